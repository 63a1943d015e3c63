/*
 * Hosts the entrust screen as a tab strip over a pager, where the titles list drives both the tab
 * count and the page titles and the inner adapter builds pages from it. Only one title is added,
 * so the pager holds a single page backed by a cached PersonalEntrustFrg. Tab taps jump the pager
 * to the chosen page, and onClick finishes the activity.
 */
package com.selvevan.clientForLease.activity.home.entrust;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.CustomViewPager;

import java.util.ArrayList;

/**
 * @类名: EntrustedRentalAty
 * @包名: com.selvevan.clientForLease.activity.home.entrust
 * @描述: 委托租房页面
 */
public class EntrustedRentalAty extends BaseAty{
    View statusBar;
    ImageView backIv;
    TextView titleTv;
    SlidingTabLayout entrustSTL;
    CustomViewPager customVP;

    /**
     * Shared with MyPagerAdapter by reference, so its size is the page count.
     */
    ArrayList<String> mTitleList;

    /**
     * Created on first request and reused afterwards by getItem.
     */
    Fragment personalFrg = null;
    Fragment enterpriseFrg = null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrusted_rental;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this,mImmersionBar,statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("个人委托");
        //顶部滑动选项卡布局
        mTitleList = new ArrayList<>();
        mTitleList.add("个人委托");
        MyPagerAdapter pa = new MyPagerAdapter(getSupportFragmentManager(), mTitleList);
        customVP.setAdapter(pa);
        // Keeps one page on each side of the current one alive.
        customVP.setOffscreenPageLimit(1);

        // The strip builds its tabs from the pager adapter's titles, so the adapter is attached
        // first.
        entrustSTL.setViewPager(customVP);
        customVP.setAdapter(pa);
        entrustSTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false switches pages without the scroll animation.
                customVP.setCurrentItem(position,false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public void onClick(){
        finish();
    }
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> titleList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<String> titleList) {
            super(fm);
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    // Returns the same instance on later calls; with one title, getCount is 1 and
                    // only position 0 is requested.
                    personalFrg = personalFrg == null ? new PersonalEntrustFrg() : personalFrg;
                    return personalFrg;
                case 1:
                    return null;
            }
            return null;
        }

        @Override
        public int getCount() {
            return titleList.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 yields "个人委托", matching the title bar text.
            return titleList.get(position);
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
