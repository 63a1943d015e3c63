/*
 * Rent bill screen with two tabs, unpaid and paid, each a fragment inside a ViewPager. initParams
 * reads an optional referId from the intent, builds the house picker dialog, sets up the tabs and
 * then requests the tenant's houses. The success callback fills the picker, preselects the
 * referred house or the first one, and calls getChoiceItem, the same step the dialog's confirm
 * button takes. getChoiceItem shows the chosen house's path and sends its id to both fragments as
 * sticky EventBus events. onMessageEvent turns any of four payment-success signals into a single
 * HouseBillSuccess event.
 */
package com.selvevan.clientForLease.activity.mine.bill.house;

import android.content.Intent;
import android.graphics.Color;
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
 * 租金账单--房租账单
 */
public class HouseBillAty extends BaseAty {
    /**
     * View fields are assigned by HouseBillAty_ViewBinding and cleared by its unbind.
     */
    View statusBar;

    ImageView backIv;

    TextView titleTv;

    SlidingTabLayout tabSTL;

    TextView nameTv;

    LinearLayout selectHouseLLT;

    ViewPager dataVP;

    ArrayList<String> mTitles;

    /**
     * Created on first request by MyPagerAdapter.getItem and reused afterwards, so the adapter
     * hands back the same instance each time a page is requested.
     */
    Fragment houseToPaidFrg = null;
    Fragment housePaidFrg = null;

    BottomSheetDialog housingDialog = null;
    View housingView = null;
    WheelPicker housingWP;

    /**
     * Replaced on each successful house-list load; the picker's positions index into this list, so
     * the two must stay in step.
     */
    List<HouseListParent.DataBean> houseList = new ArrayList<>();
    HouseListParent.DataBean dataBean = null;

    /**
     * Both hold the selected house id. They are set together in getChoiceItem and sent to the
     * unpaid and paid fragments by postData.
     */
    String housePaid = "";
    String houseToPaid = "";

    Intent getIntent;
    String isWho = "";

    /**
     * Set only when the caller passes isWho "MainAty"; otherwise it stays empty and the first
     * house is preselected.
     */
    String referId = "";

    /**
     * 界面初始化
     */
    @Override
    protected void initParams() {
        getIntent = getIntent();
        if(getIntent.hasExtra("isWho")){
            isWho = getIntent.getStringExtra("isWho");
            if("MainAty".equals(isWho)){
                referId = getIntent.getStringExtra("referId"); //房源主键
            }

        }
        // initBottom must run before getHouseList, because the list callback writes into
        // housingWP.
        initBottom();
        ToolsUtils.setStatusBar(this,mImmersionBar,statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("租金账单");

        mTitles = new ArrayList<>();
        mTitles.add("待支付");
        mTitles.add("已支付");

        MyPagerAdapter mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(),mTitles);
        // With only two pages, a limit of 2 keeps both fragments attached, so neither is torn down
        // when the user switches tabs.
        dataVP.setOffscreenPageLimit(2);
        dataVP.setAdapter(mPagerAdapter);

        tabSTL.setViewPager(dataVP);

        tabSTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                dataVP.setCurrentItem(position,false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        getHouseList();
    }

    private void initBottom(){
        // The dialog and its picker are built once here and reused; onClick only calls show.
        housingDialog = new BottomSheetDialog(this,R.style.BottomSheetDialog);
        housingView = LayoutInflater.from(this).inflate(R.layout.pop_my_housing,null);
        housingDialog.setContentView(housingView);
        housingDialog.setCancelable(true);

        housingWP = housingView.findViewById(R.id.housing_WP);
        housingView.findViewById(R.id.cancel_STV).setOnClickListener(view -> housingDialog.dismiss());

        // Closes the dialog first, then applies the picker's current position as the new house.
        housingView.findViewById(R.id.submit_STV).setOnClickListener(view -> {
            housingDialog.dismiss();
            getChoiceItem();
        });

        setWheelPicker(housingWP);
    }

    private void getChoiceItem(){
        // With no houses loaded, confirming changes nothing. Example: position 2 selects
        // houseList.get(2), shows its house path and sends its id to both tabs.
        if(houseList.size() > 0) {
            int position = housingWP.getCurrentItemPosition();
            dataBean = houseList.get(position);
            nameTv.setText(dataBean.getHousePath());
            housePaid = dataBean.getId();
            houseToPaid = dataBean.getId();
            postData();

        }
    }

    /**
     * Applies the fixed look of the house wheel: non-cyclic, light-gray 1dp dividers, curved and
     * semi-transparent rows, and 16sp text with separate colors for the selected row and the
     * others.
     */
    private void setWheelPicker(WheelPicker wheelPicker){
        wheelPicker.setCyclic(false);//禁用循环
        wheelPicker.isCyclic();//判断该属性
        wheelPicker.setIndicator(false);
        wheelPicker.setIndicator(true);//显示条目之间的线
        wheelPicker.setIndicatorColor(Color.LTGRAY); //设置条目之间的线的颜色
        wheelPicker.setIndicatorSize(ToolsUtils.dip2pxInt(this, 1)); //设置条目之间的线的粗细
        wheelPicker.setCurtain(false); //当前显示条目的上下两条线换成幕布
        wheelPicker.setAtmospheric(true);//半透明效果
        wheelPicker.setCurved(true); //弯曲效果
        wheelPicker.setItemAlign(0);//文字的排列
        wheelPicker.setSelectedItemTextColor(0xFF9F7C50);//选中文字的颜色
        wheelPicker.setItemTextColor(0xFF333333);
        wheelPicker.setItemTextSize(ToolsUtils.sp2px(this,16));
    }

    private void getHouseList(){
        showLoadingDialog();
        ApiTools.getBillHouse(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();

                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                // There are two checks. HttpCodeUtils.analysis inspects the raw body and its code,
                // then the body is parsed into HouseListParent and its own code is checked. A
                // non-200 code at either step goes to showErrorCode, and a body that is not JSON
                // shows the analysis message as a toast.
                if(analysisBean.isJson()){
                    try{
                        if(analysisBean.getCode().equals("200")){
                            HouseListParent houseListParent = mGson.fromJson(result, HouseListParent.class);
                            if(houseListParent.getCode().equals("200")){
                                if(houseListParent.getData() != null && houseListParent.getData().size() > 0){
                                    // Clears before adding so a reload does not keep the previous
                                    // houses in the picker.
                                    houseList.clear();
                                    houseList.addAll(houseListParent.getData());

                                    housingWP.setVisibility(View.VISIBLE);
                                    housingWP.setData(houseList);
                                    if(!StringTools.isEmpty(referId)){
                                        // Each matching house id updates the selection, so with
                                        // duplicate ids the last match wins; with no match, no
                                        // position is set here.
                                        for(int i = 0;i < houseListParent.getData().size();i ++){
                                            if(referId.equals(houseListParent.getData().get(i).getHouseId()))
                                                housingWP.setSelectedItemPosition(i);
                                        }
                                    }else{
                                        housingWP.setSelectedItemPosition(0);
                                    }

                                    // Applies the preselection at once, so both tabs receive a
                                    // house id without the user opening the dialog.
                                    getChoiceItem();
                                }else{
                                    // With no houses the wheel is hidden and no id is posted, so
                                    // the fragments get no house event from this load.
                                    housingWP.setVisibility(View.GONE);

                                    nameTv.setText("暂无房源信息");
                                }
                            }else{
                                showErrorCode(houseListParent.getCode(),houseListParent.getMessage());
                            }

                        }else{
                            showErrorCode(analysisBean.getCode(),analysisBean.getMsg());
                        }
                    }catch (Exception e){

                        // An exception while parsing or reading the response is printed and
                        // otherwise ignored, leaving the previous list and label in place.
                        e.printStackTrace();
                    }
                }else{
                    showToast(analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On network failure only the loading dialog is closed; the list and label keep
                // their previous state.
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_RL:
                finish();
                break;
            case R.id.select_house_LLT:
                housingDialog.show();
                break;
        }
    }

    /**
     * Posts two sticky events, one addressed to HousePayFrg and one to HouseFinishFrg, each
     * carrying the house id in value. Because they are sticky, EventBus keeps them and delivers
     * them to a subscriber that registers after the post.
     */
    public void postData(){
        MsgEventUtils eventUtils = new MsgEventUtils();
        eventUtils.setIsWho("HousePayFrg");
        eventUtils.setValue(houseToPaid);
        EventBus.getDefault().postSticky(eventUtils);

        MsgEventUtils msgEventUtils = new MsgEventUtils();
        msgEventUtils.setIsWho("HouseFinishFrg");
        msgEventUtils.setValue(housePaid);
        EventBus.getDefault().postSticky(msgEventUtils);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MsgEventUtils msgEventUtils) {
        String isWho = msgEventUtils.getIsWho();

        MsgEventUtils eventUtils = new MsgEventUtils();
        // Alipay H5, WeChat pay and the two custom payment results all map to the same
        // HouseBillSuccess event. If this activity is still subscribed, that event comes back
        // here, but its name matches none of the four checks, so nothing more is posted.
        if(!StringTools.isEmpty(isWho)){
            if("AliPayH5Aty".equals(isWho)){
                eventUtils.setIsWho("HouseBillSuccess");
                EventBus.getDefault().postSticky(eventUtils);

            }
            if("WX_PAY".equals(isWho)){ //微信快捷支付
                eventUtils.setIsWho("HouseBillSuccess");
                EventBus.getDefault().postSticky(eventUtils);

            }
            if("DragonPaySuccess".equals(isWho)){ //自定义支付成功
                eventUtils.setIsWho("HouseBillSuccess");
                EventBus.getDefault().postSticky(eventUtils);
            }

            if("ZrPaySuccess".equals(isWho)){ //自定义支付成功
                eventUtils.setIsWho("HouseBillSuccess");
                EventBus.getDefault().postSticky(eventUtils);
            }
        }
    }

    /**
     * Maps page 0 to the unpaid fragment and page 1 to the paid fragment. getCount comes from the
     * title list, so the titles and the cases in getItem must change together.
     */
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> titleList;

        public MyPagerAdapter(FragmentManager fm,ArrayList<String> titleList) {
            super(fm);
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    //如果为空时才去创建新的对象
                    houseToPaidFrg = houseToPaidFrg == null ? new HousePayFrg() : houseToPaidFrg;
                    fragment = houseToPaidFrg;
                    break;
                case 1:
                    housePaidFrg = housePaidFrg == null ? new HouseFinishFrg() : housePaidFrg;
                    fragment = housePaidFrg;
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


    /**
     * 获取布局文件id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_bill_aty;
    }
}
