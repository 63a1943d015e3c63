/*
 * Shows the withdrawal records screen: a back button, a title, and a two-tab strip driving a
 * ViewPager whose pages are a WithdrawalInfoFrg and a ConsultFailedFrg. initParams sets up the
 * pager and tabs, then reads a wallet bean and a house bean from the launching intent. The inner
 * adapter hands both beans to each page as arguments under "walletBean" and "houseBean". onEvent
 * listens on EventBus: a withdrawal result makes this screen rebroadcast and close, and a failed
 * payment or an edit posts a sticky refresh event tagged "WithdrawalRecordAtyFrg".
 */
package com.selvevan.clientForLease.activity.mine.enterprise.frg;

import android.content.Intent;
import android.os.Bundle;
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
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.bean.mine.wallet.GetWalletByMobile;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WithdrawalRecordAty extends BaseAty {

    View statusBar;
    ImageView backIv;
    TextView titleTv;
    SlidingTabLayout tabSTL;
    ViewPager dataVP;

    /**
     * fragment
     */
    Fragment withdrawalInfoFrg = null;
    /**
     * Page fragments are cached in these fields by the adapter, so each tab reuses one instance
     * for the life of the activity.
     */
    Fragment consultFailedFrg = null;
    /**
     * 数组
     */
    ArrayList<String> mTitles;

    /**
     * intent
     */
    Intent getIntent;
    /**
     * Stays "" unless the intent carries an "isWho" extra; only the value "WalletAty" leads to the
     * beans below being read.
     */
    String isWho = "";
    /**
     * Both beans stay null unless the screen was opened with isWho "WalletAty"; when they are
     * null, each page receives null entries in its arguments.
     */
    GetWalletByMobile.DataBean walletBean = null;
    MyFamilyParent.DataBean.ListBean houseBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_record;
    }

    @Override
    protected void initParams() {
        backIv.setBackgroundResource(R.drawable.ic_back);
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        titleTv.setText("提现记录");

        // The list size sets getCount, so these two titles mean the pager has exactly two pages,
        // matching the two cases in getItem.
        mTitles = new ArrayList<>();
        mTitles.add("提现信息");
        mTitles.add("协商失败");

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mTitles);
        // With two pages a limit of 2 covers every other page (2 is at least 2 - 1 = 1), so
        // neither page is torn down when the user switches tabs.
        dataVP.setOffscreenPageLimit(2);
        dataVP.setAdapter(adapter);

        tabSTL.setViewPager(dataVP);

        tabSTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false jumps straight to the tapped page with no scroll animation.
                dataVP.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("WalletAty".equals(isWho)) {
                // The adapter reads walletBean and houseBean at the moment it builds each page, so
                // the fragments get whatever these fields hold at that time.
                walletBean = (GetWalletByMobile.DataBean) getIntent.getSerializableExtra("bean");
                houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("dataBean");

            }
        }
    }

    /**
     * Builds pages on demand from the activity's cached fragment fields and labels tabs from the
     * given title list.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> titleList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<String> mTitles) {
            super(fm);
            this.titleList = mTitles;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Creates the info page once and then reuses it; the arguments bundle is
                    // rebuilt from the current beans every time this page is requested.
                    withdrawalInfoFrg = withdrawalInfoFrg == null ? new WithdrawalInfoFrg() : withdrawalInfoFrg;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("walletBean", walletBean);
                    bundle.putSerializable("houseBean", houseBean);
                    withdrawalInfoFrg.setArguments(bundle);
                    return withdrawalInfoFrg;
                case 1:
                    consultFailedFrg = consultFailedFrg == null ? new ConsultFailedFrg() : consultFailedFrg;
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("walletBean", walletBean);
                    bundle1.putSerializable("houseBean", houseBean);
                    consultFailedFrg.setArguments(bundle1);
                    return consultFailedFrg;
                // Positions other than 0 and 1 fall through to null; getCount is 2, so the pager
                // only asks for those two.
                default:
                    break;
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


    /**
     * Wired to the back row by the view binding; other view ids are ignored.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.back_RL) {
            finish();
        }
    }

    @Override
    @Subscribe
    public void onEvent(MsgEventUtils utils) {
        //提现结果返回，通知后关闭当前页面
        if ("WithdrawalResultAty".equals(utils.getIsWho())) {
            MsgEventUtils eventUtils = new MsgEventUtils();
            eventUtils.setIsWho("WithdrawalRecordAty");
            EventBus.getDefault().post(eventUtils);
            finish();
        }
        //转帐失败回界面刷新列表
        if ("WithdrawalPaymentFailedAty".equals(utils.getIsWho())) {
            MsgEventUtils eventUtils = new MsgEventUtils();
            eventUtils.setIsWho("WithdrawalRecordAtyFrg");
            // Posted sticky, so a subscriber that registers after the post still receives the
            // refresh request.
            EventBus.getDefault().postSticky(eventUtils);
        }
        //编辑之后回界面刷新列表
        if ("ReWalletAty".equals(utils.getIsWho())) {
            MsgEventUtils eventUtils = new MsgEventUtils();
            eventUtils.setIsWho("WithdrawalRecordAtyFrg");
            EventBus.getDefault().postSticky(eventUtils);
        }
    }
}
