/*
 * Shows the life-bill screen: a title bar with a back button and two tabs, unpaid and paid, that
 * drive a ViewPager. initParams styles the status bar and builds the title list, which sets both
 * the page count and the tab labels. It then attaches the adapter and links the tab strip to the
 * pager. The adapter creates each page fragment on first request and keeps it in the activity's
 * fields, so later requests for that position return the same instance. Tapping the back area
 * finishes the activity.
 */
package com.selvevan.clientForLease.activity.mine.bill.life_bill;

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
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;

/**
 * 我的生活账单
 */
public class MyLifeBillAty extends BaseAty {
    @BindView( R.id.back_Iv )
    ImageView backIv;
    @BindView( R.id.title_Tv )
    TextView titleTv;
    @BindView( R.id.status_Bar )
    View statusBar;
    @BindView( R.id.bill_STL )
    SlidingTabLayout billSTL;
    @BindView( R.id.data_VP )
    ViewPager dataVP;

    /**
     * Tab labels in position order; index 0 is the unpaid page and index 1 the paid page, matching
     * the cases in getItem.
     */
    ArrayList<String> mTitleList;

    /**
     * Page fragments cached by the adapter; each stays null until the pager first asks for its
     * position.
     */
    Fragment payFrg = null;
    Fragment paidFrg = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bill_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(MyLifeBillAty.this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("生活账单");
        // The list size is what getCount reports, so adding a title here without a matching
        // getItem case would give a page with no fragment.
        mTitleList = new ArrayList<>();
        mTitleList.add("待支付");
        mTitleList.add("已支付");
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mTitleList);
        dataVP.setAdapter(adapter);
        // The tab layout reads the pager's adapter for tab count and titles, so the adapter has to
        // be set first.
        billSTL.setViewPager(dataVP);
        // With only two pages, a limit of 2 keeps both pages alive once created, so switching tabs
        // does not destroy the other page's view.
        dataVP.setOffscreenPageLimit(2);

        billSTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false jumps straight to the page without the scroll animation.
                dataVP.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> titleList;//页卡标题集合


        public MyPagerAdapter(FragmentManager fm, ArrayList<String> titleList) {
            super(fm);
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the cached fragment for positions 0 and 1, creating it on first use.
            switch (i) {


                case 0: {
                    if (payFrg == null) {
                        payFrg = new MyLifePayFrg();
                    }
                    return payFrg;

                }
                case 1: {
                    if (paidFrg == null) {
                        paidFrg = new MyLifePaidFrg();
                    }
                    return paidFrg;

                }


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
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            super.destroyItem(container, position, object);
        }
    }


    @OnClick(R.id.back_RL)
    public void onClick() {

        finish();

    }
}
