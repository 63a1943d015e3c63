/*
 * Hosts a screen with a title bar and a ViewPager of two fragment pages linked to a
 * SlidingTabLayout. initParams sets the status bar, back icon and title, fills mTitleList and
 * connects the tabs to the pager. The pager adapter creates RenewalFrg and RenewalFinishFrg on
 * first request and keeps them in this activity's fields. The activity also turns an
 * "EvaluationSuccess" event into a sticky "RenewalSuccess" event.
 */
package com.selvevan.clientForLease.activity.mine.appraise.renewal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

/**
 * 续租评价
 */
public class RenewalAty extends BaseAty {


    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.appraise_STL)
    SlidingTabLayout appraiseSTL;
    @BindView(R.id.data_VP)
    ViewPager dataVP;


    /**
     * Tab titles in page order; their count sets the page count, and index 0 maps to RenewalFrg,
     * index 1 to RenewalFinishFrg.
     */
    ArrayList<String> mTitleList;
    /**
     * Page fragments cached by getItem, so a page that is built again reuses the same instance.
     */
    Fragment renewalFrg = null;
    Fragment renewalFinishFrg = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renewal_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(RenewalAty.this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("续租评价");
        mTitleList = new ArrayList<>();
        mTitleList.add("待评价");
        mTitleList.add("已评价");

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mTitleList);
        dataVP.setAdapter(myPagerAdapter);
        appraiseSTL.setViewPager(dataVP);
        dataVP.setAdapter(myPagerAdapter);
        appraiseSTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changes page without the scroll animation when a tab is tapped.
                dataVP.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Back
     */
    @OnClick(R.id.back_RL)
    public void onClick() {
        finish();
    }


    /**
     * getCount follows titleList, but getItem handles only positions 0 and 1 and returns null for
     * any other, so titleList must hold exactly two entries.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> titleList;

        public MyPagerAdapter(FragmentManager fragmentManager, ArrayList<String> titleList) {
            super(fragmentManager);
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    renewalFrg = renewalFrg == null ? new RenewalFrg() : renewalFrg;
                    fragment = renewalFrg;
                    break;

                case 1:
                    renewalFinishFrg = renewalFinishFrg == null ? new RenewalFinishFrg() : renewalFinishFrg;
                    fragment = renewalFinishFrg;
                    break;
            }
            return fragment;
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

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils msgEventUtils) {
        // Matches on getValue, not getIsWho, and posts the relay as a sticky event, so a
        // subscriber that registers later still receives the latest one.
        if ("EvaluationSuccess".equals(msgEventUtils.getValue())) {
            MsgEventUtils evenBus = new MsgEventUtils();
            evenBus.setIsWho("RenewalSuccess");
            EventBus.getDefault().postSticky(evenBus);
        }
    }
}
