/*
 * Shows the user's exchange records as three swipeable tabs: 待兑换, 已兑换 and 已取消. The view fields are
 * filled by ExchangeRecordAty_ViewBinding, and initParams then sets the status bar and title,
 * builds the tab titles and attaches MyPagerAdapter to the ViewPager and SlidingTabLayout. The
 * adapter creates each tab's fragment on first request and stores it in the activity's fields, so
 * later requests get the same instance back. Tapping a tab jumps straight to that page, and the
 * back area's click ends the activity.
 */
package com.selvevan.clientForLease.activity.mine.shop;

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
import com.selvevan.clientForLease.activity.mine.shop.fragment.CancelledFrg;
import com.selvevan.clientForLease.activity.mine.shop.fragment.ConvertedFrg;
import com.selvevan.clientForLease.activity.mine.shop.fragment.ToBeExchangedFrg;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;

/**
 * 兑换记录界面
 */
public class ExchangeRecordAty extends BaseAty {

    View statusBar;
    ImageView backIv;
    TextView titleTv;
    SlidingTabLayout appointSTL;
    ViewPager dataVP;//ViewPager


    /**
     * Tab titles in page order; their count is what getCount reports, so it must match the three
     * cases in getItem.
     */
    ArrayList<String> mTitleList;
    /**
     * Each fragment field stays null until getItem first asks for its page, then holds that
     * instance for reuse.
     */
    Fragment toBeExchangedFrg = null;//待兑换
    Fragment convertedFrg = null;//已兑换
    Fragment cancelledFrg = null;//已取消

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);

        titleTv.setText("兑换记录");
        backIv.setBackgroundResource(R.drawable.ic_back);

        mTitleList = new ArrayList<>();
        mTitleList.add("待兑换");
        mTitleList.add("已兑换");
        mTitleList.add("已取消");

        //配置适配器
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mTitleList);
        //给ViewPager设置适配器
        dataVP.setAdapter(adapter);

        // With only three pages, a limit of 3 keeps every page within range of the current one, so
        // the pager keeps all three alive.
        dataVP.setOffscreenPageLimit(3);
        //将TabLayout和ViewPager关联起来
        appointSTL.setViewPager(dataVP);
        dataVP.setAdapter(adapter);
        appointSTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false switches pages without the smooth-scroll animation.
                dataVP.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Wired to the back_RL click by ExchangeRecordAty_ViewBinding.
     */
    public void onClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_record;
    }

    //标题、fragment
    class MyPagerAdapter extends FragmentStatePagerAdapter {


        private ArrayList<String> titleList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<String> tabList) {
            super(fm);
            this.titleList = tabList;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0, 1 or 2 returns the cached fragment, creating it first if needed; other
            // positions fall outside the range given by getCount for the three titles built in
            // initParams.
            switch (position) {
                case 0://待兑换
                    toBeExchangedFrg = toBeExchangedFrg == null ? new ToBeExchangedFrg() : toBeExchangedFrg;
                    return toBeExchangedFrg;
                case 1://已兑换
                    convertedFrg = convertedFrg == null ? new ConvertedFrg() : convertedFrg;
                    return convertedFrg;
                case 2://已取消
                    cancelledFrg = cancelledFrg == null ? new CancelledFrg() : cancelledFrg;
                    return cancelledFrg;
                default:
                    return null;
            }
        }


        @Override
        public int getCount() {
            // The page count follows the title list, so adding a title also needs a matching case
            // in getItem.
            return titleList.size();
        }

        /**
         * 此方法可用来显示tab上的名字
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }
}
