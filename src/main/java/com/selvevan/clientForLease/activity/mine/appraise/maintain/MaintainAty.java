/*
 * Hosts the maintenance-evaluation screen: a sliding tab strip over a two-page ViewPager, with the
 * pending list (MaintainFrg) on the first page and the evaluated list (MaintainFinishFrg) on the
 * second. MaintainAty_ViewBinding fills the view fields, which initParams then reads directly.
 * When the bus delivers an event whose value is "EvaluationSuccess", the activity posts a new
 * sticky event tagged "MaintainSuccess". Both tab fragments handle that tag by reloading from page
 * 1.
 */
package com.selvevan.clientForLease.activity.mine.appraise.maintain;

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
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaintainAty extends BaseAty {
    View statusBar;
    ImageView backIv;
    TextView titleTv;
    SlidingTabLayout appraiseSTL;
    ViewPager dataVP;

    /**
     * Tab titles. Their count also sets the adapter's page count and the pager's offscreen limit.
     */
    ArrayList<String> mTitleList;
    /**
     * Page instances are created on first request in MyPagerAdapter.getItem and kept here, so a
     * page the pager rebuilds gets back the same fragment object.
     */
    Fragment toBeMaintainFrg = null, maintainFrg = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintain_evaluation_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("维修评价");
        mTitleList = new ArrayList<>();
        mTitleList.add("待评价");
        mTitleList.add("已评价");
        MyPagerAdapter myPagerAdapter =
                new MyPagerAdapter(getSupportFragmentManager(), mTitleList);
        dataVP.setAdapter(myPagerAdapter);
        // With two titles the limit is 2, so both pages stay alive once created rather than being
        // torn down when the user swipes away.
        dataVP.setOffscreenPageLimit(mTitleList.size());
        appraiseSTL.setViewPager(dataVP);
        dataVP.setAdapter(myPagerAdapter);
        appraiseSTL.setOnTabSelectListener(new OnTabSelectListener() {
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
     * The back_RL click listener attached by the view binding calls this, and it closes the
     * screen.
     */
    public void onClick() {
        finish();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils messageEvent) {
        // Forward a finished evaluation to the tab fragments so they reload
        if ("EvaluationSuccess".equals(messageEvent.getValue())) {
            MsgEventUtils msgEvent = new MsgEventUtils();
            // The fragments match on getIsWho rather than getValue, so the new event is tagged
            // through setIsWho.
            msgEvent.setIsWho("MaintainSuccess");
            EventBus.getDefault().postSticky(msgEvent);
        }
    }

    /**
     * getCount follows titleList. getItem maps position 0 to the pending list and position 1 to
     * the evaluated list, creating each only the first time it is asked for.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> titleList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<String> title) {
            super(fm);
            titleList = title;
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    toBeMaintainFrg =
                            toBeMaintainFrg == null ? new MaintainFrg() : toBeMaintainFrg;
                    return toBeMaintainFrg;
                case 1:
                    maintainFrg =
                            maintainFrg == null ? new MaintainFinishFrg(): maintainFrg;
                    return maintainFrg;
            }
            return null;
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
}
