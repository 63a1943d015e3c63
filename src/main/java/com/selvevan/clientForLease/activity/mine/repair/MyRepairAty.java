/*
 * Shows the user's repair orders in four tabs (pending, to confirm, assessed, completed), each
 * backed by its own fragment in a ViewPager linked to a SlidingTabLayout. initParams builds the
 * title list and attaches MyPagerAdapter, which takes its page count from that list. The adapter
 * creates each fragment once and stores it in the activity's fields for reuse. Tapping a tab
 * switches pages directly, and the right header button opens RepairAty.
 */
package com.selvevan.clientForLease.activity.mine.repair;

import android.content.Intent;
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
import com.selvevan.clientForLease.activity.index.repair.RepairAty;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;

/*
 *
 * 功能描述：我的---维修界面-----待处理、待确定、已评估、已完成
 */
public class MyRepairAty extends BaseAty {
    View statusBar;
    ImageView backIv;
    TextView titleTv;
    ImageView rightIv;
    SlidingTabLayout tabSTL;
    ViewPager dataVP;
    /**
     * getItem creates each page fragment on its first request and keeps it here, so later requests
     * for the same position return the same instance.
     */
    Fragment handleFrg = null;
    Fragment determineFrg = null;
    Fragment assessmentFrg = null;
    Fragment completeFrg = null;
    /**
     * Tab titles in page order: the adapter reads the size as the page count and each entry as a
     * label, so the entries must stay in step with the four cases in getItem.
     */
    ArrayList<String> mTitles;

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        rightIv.setBackgroundResource(R.drawable.ic_bank_add);
        titleTv.setText("维修");
        mTitles = new ArrayList<>();
        mTitles.add("待处理");
        mTitles.add("待确定");
        mTitles.add("已评估");
        mTitles.add("已完成");
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mTitles);
        dataVP.setAdapter(pagerAdapter);
        // A limit of 4 covers the three other pages of any page, so all four pages stay alive once
        // created and are not rebuilt when switching tabs.
        dataVP.setOffscreenPageLimit(4);
        // The tab layout reads titles and count from the adapter already set on dataVP, so the
        // adapter must be attached before this call.
        tabSTL.setViewPager(dataVP);
        dataVP.setAdapter(pagerAdapter);
        tabSTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false jumps straight to the page without scroll animation, so tapping the fourth
                // tab from the first does not slide past the middle pages.
                dataVP.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.right_RL:
                Intent intent = new Intent();
                intent.putExtra("isWho","MyRepairAty");
                startToActivity(RepairAty.class, intent);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_repair_aty;
    }

    /**
     * 描述：维修状态分页切换
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> mList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<String> mList) {
            super(fm);
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 3 map to the tabs in mTitles order; any other position returns null,
            // and getCount (4 here) keeps the pager from asking for one.
            switch (position) {
                case 0:
                    handleFrg = handleFrg == null ? new HandleFrg() : handleFrg;
                    return handleFrg;
                case 1:
                    determineFrg = determineFrg == null ? new DetermineFrg() : determineFrg;
                    return determineFrg;
                case 2:
                    assessmentFrg = assessmentFrg == null ? new AssessmentFrg() : assessmentFrg;
                    return assessmentFrg;
                case 3:
                    completeFrg = completeFrg == null ? new CompleteFrg() : completeFrg;
                    return completeFrg;
            }
            return null;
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
