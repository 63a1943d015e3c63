/*
 * Shows the user's appointments as two tabs, booked and finished, each a fragment in a ViewPager.
 * initParams builds the title list, hands it to MyPagerAdapter and links the SlidingTabLayout to
 * the pager, and tapping a tab switches pages without animation. The adapter creates ReservedFrg
 * and ReservedFinishFrg on first request and keeps them in the activity's fields, so later calls
 * return the same instances.
 */
package com.selvevan.clientForLease.activity.mine.appoint;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;

/**
 * 我的预约
 */

public class MyAppointAty extends BaseAty {
    View statusBar;
    ImageView backIv;
    TextView titleTv;
    SlidingTabLayout appointSTL;
    ViewPager dataVP;

    ArrayList<String> mTitleList;
    /**
     * Filled by MyPagerAdapter.getItem and null until that page is first requested.
     */
    Fragment reservedFrg = null, reservedFinishFrg = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_appoint_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("我的预约");

        // The list size sets the page count, so the titles must match the getItem cases: two
        // titles for positions 0 and 1.
        mTitleList = new ArrayList<>();
        mTitleList.add("已预约");
        mTitleList.add("已完成");
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mTitleList);
        dataVP.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both alive while either one is shown.
        dataVP.setOffscreenPageLimit(2);//设置多少个预加载
        appointSTL.setViewPager(dataVP);
        dataVP.setAdapter(adapter);
        appointSTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false switches pages without the scroll animation.
                dataVP.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> titleList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<String> titleList) {
            super(fm);
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // The same instance is returned again if the adapter asks for this position a
                    // second time.
                    reservedFrg = (reservedFrg == null) ? new ReservedFrg() : reservedFrg;
                    return reservedFrg;
                case 1:
                    reservedFinishFrg = (reservedFinishFrg == null) ? new ReservedFinishFrg() : reservedFinishFrg;
                    return reservedFinishFrg;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Called for back_RL clicks through MyAppointAty_ViewBinding.
     */
    public void onClick() {
        finish();
    }

}
