/*
 * Shows the user's house-moving orders as three swipeable pages, one per order state, under a
 * sliding tab strip. initParams reads view fields that HouseMoveOrderAty_ViewBinding fills, so it
 * must run after that binding. It builds the title list, whose size sets the page count, and hands
 * it to an inner pager adapter that creates and caches one fragment per position. Tapping a tab
 * jumps the pager straight to that page, and a click on the back row ends the activity.
 */
package com.selvevan.clientForLease.activity.mine.order.move;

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

public class HouseMoveOrderAty extends BaseAty {
    View statusBar;
    ImageView backIv;
    TextView titleTv;
    //标签数据源
    ArrayList<String> mTitles;
    SlidingTabLayout tabSTL;
    ViewPager dataVP;

    /**
     * The adapter creates each page's fragment the first time it is asked for and keeps it here,
     * so later getItem calls for that position return the same instance.
     */
    Fragment acceptFrg = null;
    Fragment acceptedFrg = null;
    Fragment cancelFrg = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_move_order;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("搬家");

        mTitles = new ArrayList<>();
        mTitles.add("受理中");
        mTitles.add("已受理");
        mTitles.add("已取消");
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mTitles);
        dataVP.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every created page alive, so switching tabs does
        // not rebuild them.
        dataVP.setOffscreenPageLimit(3);
        // The tab strip reads its titles from the pager's adapter through getPageTitle, so the
        // adapter has to be set before this call.
        tabSTL.setViewPager(dataVP);
        dataVP.setAdapter(adapter);
        tabSTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false switches pages without the scroll animation.
                dataVP.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * The view binding wires this to the back row's click; it closes the screen.
     */
    public void onClick() {
        finish();
    }

    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> mList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<String> list) {
            super(fm);
            this.mList = list;
        }

        /**
         * Returns the cached fragment for position 0, 1 or 2 and creates it on first request. Any
         * other position returns null, but getCount limits positions to 0..2 for the three titles.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    acceptFrg = acceptFrg == null ? new AcceptFrg() : acceptFrg;
                    fragment = acceptFrg;
                    break;
                case 1:
                    acceptedFrg = acceptedFrg == null ? new AcceptedFrg() : acceptedFrg;
                    fragment = acceptedFrg;
                    break;
                case 2:
                    cancelFrg = cancelFrg == null ? new CancelFrg() : cancelFrg;
                    fragment = cancelFrg;
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

}
