/*
 * Hosts a two-tab pager for pending and paid maintenance bills, plus a bottom sheet with a wheel
 * for choosing a house. On start it fetches the user's houses; a non-empty list selects the first
 * one, shows its path and posts its house id as sticky events addressed to each tab's fragment,
 * while an empty list posts the empty ids. Confirming another house in the sheet repeats the same
 * post. It also turns several payment-result events into one sticky "mBillPaySuccess" event.
 */
package com.selvevan.clientForLease.activity.mine.bill.maintenance;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.bill.house.HouseListParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 维修账单
 */
public class MaintenanceBillAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.tab_STL)
    SlidingTabLayout tabSTL;
    @BindView(R.id.name_Tv)
    TextView nameTv;
    @BindView(R.id.select_house_LLT)
    LinearLayout selectHouseLLT;
    @BindView(R.id.data_VP)
    ViewPager dataVP;

    /**
     * Tab titles; their count sets the number of pages the adapter reports.
     */
    ArrayList<String> mTitles;
    /**
     * Cached so getItem hands back the same fragment instance for a position once it exists.
     */
    Fragment payFrg = null, finishFrg = null;

    BottomSheetDialog housingDialog = null;
    View housingView = null;
    WheelPicker housingWP;
    /**
     * Data behind the wheel, in the same order as the wheel positions, so a position indexes
     * straight into it.
     */
    List<HouseListParent.DataBean> houseList = new ArrayList<>();
    HouseListParent.DataBean dataBean = null;

    /**
     * House ids sent to the pending and paid tabs; both are set to the same id in getChoiceItem
     * and stay empty strings until a house is chosen.
     */
    String paid = "", finished = "";

    @Override
    protected void initParams() {
        // The bottom sheet and wheel are built first, because getHouseList fills housingWP when
        // the reply arrives.
        initBottom();
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("维修账单");

        mTitles = new ArrayList<>();
        mTitles.add("待支付");
        mTitles.add("已支付");
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mTitles);
        dataVP.setAdapter(adapter);
        tabSTL.setViewPager(dataVP);
        // A limit of 2 with only two pages keeps both tab fragments attached while switching tabs.
        dataVP.setOffscreenPageLimit(2);
        tabSTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The second argument turns off the scroll animation when a tab is tapped.
                dataVP.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        getHouseList();
    }

    private void initBottom() {
        housingDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        housingView = LayoutInflater.from(this).inflate(R.layout.pop_my_housing, null);
        housingDialog.setContentView(housingView);
        housingDialog.setCancelable(true);

        housingWP = housingView.findViewById(R.id.housing_WP);
        housingView.findViewById(R.id.cancel_STV).setOnClickListener(view -> {
            housingDialog.dismiss();
        });
        housingView.findViewById(R.id.submit_STV).setOnClickListener(view -> {
            // Confirm dismisses the sheet and then reads the wheel position; cancel only
            // dismisses, so the previous selection stays.
            housingDialog.dismiss();
            getChoiceItem();
        });

        setWheelPicker(housingWP);
    }

    private void getChoiceItem() {
        // With an empty list the wheel is hidden and nothing can be picked, so neither the name
        // nor the events change.
        if (houseList.size() > 0) {
            // The wheel was given houseList itself, so its position maps straight to the list; for
            // example, position 2 picks the third house.
            int n = housingWP.getCurrentItemPosition();
            dataBean = houseList.get(n);
            nameTv.setText(dataBean.getHousePath());

            paid = dataBean.getHouseId();
            finished = dataBean.getHouseId();
            postData();
        }
    }

    private void setWheelPicker(WheelPicker wheelPicker) {
        wheelPicker.setCyclic(false); //是否支持循环，默认false
        wheelPicker.isCyclic(); //判断是否支持循环
        wheelPicker.setIndicator(false); //设置显示指示器，默认false
        wheelPicker.setIndicator(true);
        wheelPicker.setIndicatorColor(0xFFCCCCCC); //设置指示器颜色(int)
        wheelPicker.setIndicatorSize(ToolsUtils.dip2pxInt(this, 1)); //设置指示器大小(dp)
        wheelPicker.setCurtain(false); //设置显示幕布，上下文字部分的幕布，默认false
        wheelPicker.setAtmospheric(true); //设置ture时，会有隐隐的纱的感觉盖在项目上
        wheelPicker.setCurved(true); //设置ture会有卷曲的效果
        wheelPicker.setItemAlign(WheelPicker.ALIGN_CENTER); //数据项对其方式
        wheelPicker.setSelectedItemTextColor(0xFF9F7C50); //设置选中项的颜色(int)
        wheelPicker.setItemTextColor(0xFF333333); //设置数据项的颜色(int)
        wheelPicker.setItemTextSize(ToolsUtils.sp2px(this, 16)); //设置数据项的文字大小(px)
    }

    private void getHouseList() {
        showLoadingDialog();
        ApiTools.getBillHouse(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String s = response.body();
                AnalysisBean this_bean = HttpCodeUtils.analysis(s);
                if (!this_bean.isJson()) {
                    showToast(this_bean.getMsg());
                    return;
                }
                if (this_bean.getCode().equals("200")) {
                    try {
                        if (this_bean.getCode().equals("200")) {
                            HouseListParent dataBean = mGson.fromJson(s, HouseListParent.class);
                            if (dataBean.getCode().equals("200")) {
                                // A non-empty list selects the first house; getChoiceItem
                                // broadcasts it.
                                if (dataBean.getData() != null && dataBean.getData().size() > 0) {
                                    // Clearing first keeps repeated loads from duplicating houses
                                    // in the wheel.
                                    houseList.clear();
                                    houseList.addAll(dataBean.getData());
                                    housingWP.setVisibility(View.VISIBLE);
                                    housingWP.setData(houseList);
                                    // Resetting the wheel to the first item makes the following
                                    // getChoiceItem pick index 0.
                                    housingWP.setSelectedItemPosition(0);

                                    getChoiceItem();
                                } else {
                                    // With no houses the wheel is hidden and a placeholder is
                                    // shown; postData still sends both events, carrying the empty
                                    // ids.
                                    housingWP.setVisibility(View.GONE);
                                    nameTv.setText("暂无房源信息");
                                    //房源没有值的处理
                                    postData();
                                }
                            } else {
                                showErrorCode(dataBean.getCode(), dataBean.getMessage());
                            }
                        } else {
                            showErrorCode(this_bean.getCode(), this_bean.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(this_bean.getCode(), this_bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_bill_aty;
    }

    /**
     * Called by the binding class for taps on the house selector and the back area.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_house_LLT:
                housingDialog.show();
                break;
            case R.id.back_RL:
                finish();
                break;
        }
    }

    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> titleList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<String> arrayList) {
            super(fm);
            this.titleList = arrayList;
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    // Pages are created lazily: position 0 is the pending tab and position 1 the
                    // paid tab; any other position gets null.
                    payFrg = payFrg == null ? new MaintenancePayFrg() : payFrg;
                    return payFrg;
                case 1:
                    finishFrg = finishFrg == null ? new MaintenanceFinishFrg() : finishFrg;
                    return finishFrg;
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
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }
    }

    public void postData() {
        // Each tab gets its own event, marked by isWho with the receiving fragment's class name
        // and carrying that tab's house id.
        MsgEventUtils msgEventUtils = new MsgEventUtils();
        msgEventUtils.setIsWho("MaintenancePayFrg");
        msgEventUtils.setValue(paid);
        // postSticky delivers to current subscribers and keeps the latest event of this type for
        // subscribers that register later.
        EventBus.getDefault().postSticky(msgEventUtils);

        MsgEventUtils msgEventUtils2 = new MsgEventUtils();
        msgEventUtils2.setIsWho("MaintenanceFinishFrg");
        msgEventUtils2.setValue(finished);
        EventBus.getDefault().postSticky(msgEventUtils2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MsgEventUtils msgEvent) {
        // Four payment-source tags are each answered with the same sticky "mBillPaySuccess" event
        // with no value set; any other tag, or an empty one, posts nothing.
        String msg = msgEvent.getIsWho();
        MsgEventUtils msgEventUtils = new MsgEventUtils();
        if (!StringTools.isEmpty(msg)) {
            if ("AliPayH5Aty".equals(msg)) {
                msgEventUtils.setIsWho("mBillPaySuccess");
                EventBus.getDefault().postSticky(msgEventUtils);
            }
            if ("WX_PAY".equals(msg)) {
                msgEventUtils.setIsWho("mBillPaySuccess");
                EventBus.getDefault().postSticky(msgEventUtils);
            }
            if ("DragonPaySuccess".equals(msg)) {
                msgEventUtils.setIsWho("mBillPaySuccess");
                EventBus.getDefault().postSticky(msgEventUtils);
            }
            if ("ZrPaySuccess".equals(msg)) {
                msgEventUtils.setIsWho("mBillPaySuccess");
                EventBus.getDefault().postSticky(msgEventUtils);
            }
        }
    }
}
