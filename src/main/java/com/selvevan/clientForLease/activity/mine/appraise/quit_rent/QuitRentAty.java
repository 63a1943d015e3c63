/*
 * Hosts the quit-rent evaluation screen: a title bar and two tabs, pending and finished
 * evaluations, each backed by a fragment in a ViewPager. initParams builds the title list, which
 * supplies both the page count and the tab labels, and links the SlidingTabLayout to the pager.
 * The activity also relays an evaluation-complete event as a sticky QuiteRentSuccess event, which
 * QuitRentFrg listens for in order to reload its list.
 */
package com.selvevan.clientForLease.activity.mine.appraise.quit_rent;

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
 * 退租评价
 */
public class QuitRentAty extends BaseAty {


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
     * Its size is the pager's page count and its entries are the tab labels, so its order has to
     * match the positions handled in getItem.
     */
    ArrayList<String> mTitleList;

    /**
     * 待评价
     */
    Fragment quiteRentFrg = null;

    /**
     * 已评价
     */
    Fragment quiteRentFinishFrg = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_appraise_status_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(QuitRentAty.this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("退租评价");
        mTitleList = new ArrayList<>();
        mTitleList.add("待评价");
        mTitleList.add("已评价");
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), mTitleList);
        dataVP.setAdapter(myPagerAdapter);
        // The tab strip reads its tabs from the pager's adapter, so the adapter must already be
        // set when setViewPager runs.
        appraiseSTL.setViewPager(dataVP);
        dataVP.setAdapter(myPagerAdapter);
        appraiseSTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab jumps straight to its page, without the scroll animation.
                dataVP.setCurrentItem(position, false);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        // Bound to the back_RL container by the view binding, so the whole back area closes the
        // screen.
        finish();
    }

    /**
     * Hands out the fragments held in the activity's two fields, so every getItem call for a
     * position returns the same instance.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> titleList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<String> titleList) {
            super(fm);
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0://待评价
                    // Created lazily on first request and then reused, including when the state
                    // adapter asks for the page again after destroying its view.
                    if (quiteRentFrg == null) {
                        quiteRentFrg = new QuitRentFrg();
                    }
                    return quiteRentFrg;

                case 1://已评价
                    if (quiteRentFinishFrg == null) {
                        quiteRentFinishFrg = new QuiteRentFinishFrg();
                    }
                    return quiteRentFinishFrg;

                // Positions beyond 1 get null; getCount keeps requests within the two titles added
                // in initParams.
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


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils utils) {
        // Matches on getValue rather than getIsWho, then answers with an event whose isWho is
        // QuiteRentSuccess. Because the event is sticky, subscribers that register after it was
        // posted still receive it.
        if ("EvaluationSuccess".equals(utils.getValue())) {
            MsgEventUtils eventBusUtils = new MsgEventUtils();
            eventBusUtils.setIsWho("QuiteRentSuccess");
            EventBus.getDefault().postSticky(eventBusUtils);
        }
    }
}
