/*
 * Hosts the new-rent evaluation screen as two swipeable pages, pending and evaluated, under a
 * sliding tab strip. initParams fills the title list, whose size sets the page count, then wires
 * the pager to the tab strip and the tabs back to the pager. The adapter reuses fragment instances
 * held in activity fields, so each page keeps one object even when the pager drops and recreates
 * it. An EvaluationSuccess message is turned into a sticky NewRentSuccess message, which
 * NewRentFinishFrg listens for to reload its list.
 */
package com.selvevan.clientForLease.activity.mine.appraise.new_rent;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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

/*****************
 * @function 我的评价 新租评价
 ****************/
public class NewRentAty extends BaseAty {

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

    /************************ 其他 *********************/
    Fragment newRentEvaluate = null;
    /**
     * Cached page fragments; getItem fills them on first request and returns the same instance
     * afterwards.
     */
    Fragment newRentEvaluated = null;

    ArrayList<String> mTitleList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_rent_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("新租评价");


        mTitleList = new ArrayList<>();
        mTitleList.add("待评价");
        mTitleList.add("已评价");

        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mTitleList);
        //准备视图填充
        dataVP.setAdapter(mAdapter);
        //限制缓存个数
        dataVP.setOffscreenPageLimit(2);
        // The tab strip takes its tab titles from the adapter's getPageTitle, so the adapter has
        // to be set on the pager before this call.
        appraiseSTL.setViewPager(dataVP);
        dataVP.setAdapter(mAdapter);
        appraiseSTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab jumps straight to the page without the smooth-scroll animation.
                dataVP.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> titleList;

        public MyPagerAdapter(@NonNull FragmentManager fm, ArrayList<String> titleList) {
            super(fm);
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Even after FragmentStatePagerAdapter destroys this page, the field still
                    // holds the old instance, so the pager gets the same fragment back rather than
                    // a new one.
                    newRentEvaluate = (newRentEvaluate == null) ? new NewRentFrg() : newRentEvaluate;
                    return newRentEvaluate;
                case 1:
                    newRentEvaluated = (newRentEvaluated == null) ? new NewRentFinishFrg() : newRentEvaluated;
                    return newRentEvaluated;
            }
            // Unreached while the title list holds two entries, since getCount limits positions to
            // 0 and 1.
            return null;
        }

        @Override
        public int getCount() {
            return titleList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            //FragmentStatePagerAdapter是适合多个相同的Fragment循环的情况，
            // 这样可以节省更多的内存。当不需要当前的Fragment的时候，会销毁当前的Fragment，只保留Fragment的状态。
        }
    }

    /**
     * 判断消息是来自于哪个页面(謹慎貼紙方法)
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils msgEventUtils) {
        // Only the value field is checked here; the outgoing message sets isWho instead, and isWho
        // is what the evaluated page matches on.
        if ("EvaluationSuccess".equals(msgEventUtils.getValue())) {
            //发送评价成功的通知
            MsgEventUtils msg = new MsgEventUtils();
            msg.setIsWho("NewRentSuccess");
            // Posting sticky keeps the event for subscribers that register after it is sent.
            EventBus.getDefault().postSticky(msg);

        }
    }


    /**
     * Bound to clicks on the back_RL view by the view binding; closes the screen.
     */
    public void onClick() {
        finish();
    }

}
