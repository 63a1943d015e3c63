/*
 * "My contracts" screen: a SlidingTabLayout over a ViewPager with two pages, lease contracts and
 * commission contracts, plus a button that opens InvalidContractAty. It also listens for EventBus
 * messages and posts some of them again as sticky events under new values, so subscribers that
 * register later still get them.
 */
package com.selvevan.clientForLease.activity.mine.contract;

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
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的合同
 */
public class MyContractAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.tab_STL)
    SlidingTabLayout tabSTL;
    @BindView(R.id.data_VP)
    ViewPager dataVP;

    ArrayList<String> mTitles;

    Fragment leaseFrg = null;
    Fragment commissionFrg = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_contract_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(MyContractAty.this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("我的合同");

        mTitles = new ArrayList<>();
        mTitles.add("租赁合同");
        mTitles.add("委托合同");

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mTitles);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        dataVP.setOffscreenPageLimit(2);
        dataVP.setAdapter(adapter);
        tabSTL.setViewPager(dataVP);
        dataVP.setAdapter(adapter);

        tabSTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // false switches pages without the smooth scroll animation.
                dataVP.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @OnClick({R.id.back_RL, R.id.end_RL})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.end_RL://已失效
                startToActivity(InvalidContractAty.class);
                break;
            default:
                break;
        }
    }

    class MyPagerAdapter extends FragmentStatePagerAdapter {

        private ArrayList<String> titleList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<String> titleList) {
            super(fm);
            this.titleList = titleList;
        }


        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            switch (position) {
                case 0:
                    leaseFrg = (leaseFrg == null ? new LeaseContractFrg() : leaseFrg);
                    return leaseFrg;
                case 1:
                    commissionFrg = (commissionFrg == null ? new CommissionContractFrg() : commissionFrg);
                    return commissionFrg;
                default:
                    break;
            }
            return null;
        }

        @Override
        public int getCount() {
            // The page count comes from mTitles, which initParams fills with two entries.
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
    public void onMessageEvent(MsgEventUtils event) {
        if ("ExitRentSuccess".equals(event.getValue())){
            MsgEventUtils msgEventUtils = new MsgEventUtils();
            msgEventUtils.setValue("success");
            EventBus.getDefault().postSticky(msgEventUtils);
        }
        if (!StringTools.isEmpty(event.getIsWho())) {
            if ("SignatureWebAty".equals(event.getIsWho())) {
                MsgEventUtils msgEventUtils = new MsgEventUtils();
                msgEventUtils.setIsWho("SignatureWebAtySuccess");
                EventBus.getDefault().postSticky(msgEventUtils);
            }
        }
    }
}
