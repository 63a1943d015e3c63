/*
 * Shows the points page as two tabs, 我的积分 and 我的权益, using the same cached-fragment pager setup as
 * ExchangeRecordAty. After wiring the pager, initParams requests the page images through
 * ApiTools.getIntegralRecordImg. On a "200" response the two image URLs are read from data and
 * posted as sticky EventBus events tagged "MorePoints" and "interests" in MsgEventUtils. Because
 * the events are sticky, a subscriber that registers after the post still gets the latest value.
 * Any other code goes to showErrorCode. A parse error is only logged, so no events are posted.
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.shop.fragment.MyEquitiesFrg;
import com.selvevan.clientForLease.activity.mine.shop.fragment.MyPointsFrg;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 积分说明
 */
public class PointsDescAty extends BaseAty {


    View statusBar;
    ImageView backIv;
    TextView titleTv;
    SlidingTabLayout appointSTL;
    ViewPager dataVP;//ViewPager

    /**
     * The two titles set the page count, and they must line up with the two cases in getItem.
     */
    ArrayList<String> mTitleList;
    Fragment myPointsFrg = null;//我的积分
    Fragment myEquitiesFrg = null;//我的权益

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);

        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("积分明细");
        mTitleList = new ArrayList<>();
        mTitleList.add("我的积分");
        mTitleList.add("我的权益");

        //配置适配器
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mTitleList);
        //给ViewPager设置适配器
        dataVP.setAdapter(adapter);

        // With two pages, a limit of 2 keeps both pages alive at once.
        dataVP.setOffscreenPageLimit(2);
        //将TabLayout和ViewPager关联起来
        appointSTL.setViewPager(dataVP);
        dataVP.setAdapter(adapter);

        appointSTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                dataVP.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Runs last, after the pager is set up. Sticky posting means the delivery order does not
        // depend on the tab fragments being registered yet.
        getIntegralRecordImg();
    }

    /**
     * app积分画面获取
     */
    private void getIntegralRecordImg() {
        ApiTools.getIntegralRecordImg(PointsDescAty.this,
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        // When analysis reports the body is not JSON, its message is shown and
                        // parsing stops.
                        AnalysisBean bean = HttpCodeUtils.analysis(json);
                        if (!bean.isJson()) {
                            showToast(bean.getMsg());
                            return;
                        }
                        try {
                            //把数据放进json对象里
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            // The code is compared as text, so only "200" counts as success.
                            if ("200".equals(code)) {
                                //把需要解析的数据放进对象
                                JSONObject jsonObjectAllData = new JSONObject(jsonObject.getString("data"));
                                // getString throws if either key is missing. The catch below then
                                // swallows it, so neither event is posted.
                                String memberUrlOne = jsonObjectAllData.getString("memberUrlOne");
                                String memberUrlTwo = jsonObjectAllData.getString("memberUrlTwo");


                                MsgEventUtils giftMsg = new MsgEventUtils();
                                // "MorePoints" and "interests" are the tags that subscribers use
                                // to tell the two URLs apart.
                                giftMsg.setIsWho("MorePoints");
                                giftMsg.setValue(memberUrlOne);
                                // postSticky keeps the latest event of this class, so later
                                // subscribers receive it on registration.
                                EventBus.getDefault().postSticky(giftMsg);

                                MsgEventUtils interestsMsg = new MsgEventUtils();
                                interestsMsg.setIsWho("interests");
                                interestsMsg.setValue(memberUrlTwo);
                                EventBus.getDefault().postSticky(interestsMsg);

                            } else {
                                showErrorCode(code, message);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void onClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_desc;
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
            // Position 0 or 1 returns the cached fragment, creating it on first use. Other
            // positions fall outside the two-page count.
            switch (position) {
                case 0:
                    myPointsFrg = myPointsFrg == null ? new MyPointsFrg() : myPointsFrg;
                    return myPointsFrg;
                case 1:
                    myEquitiesFrg = myEquitiesFrg == null ? new MyEquitiesFrg() : myEquitiesFrg;
                    return myEquitiesFrg;
                default:
                    return null;
            }
        }


        @Override
        public int getCount() {
            // The page count follows the title list, which initParams fills with two entries.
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
