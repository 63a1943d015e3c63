/*
 * Shows rent-refund bills on two pager pages, a RefundPayFrg for unpaid and a RefundFinishFrg for
 * paid bills, switched by a sliding tab bar. A house is picked from a bottom-sheet wheel filled by
 * a house-list request. The chosen house id is stored in paid and finished, then pushed to both
 * pages as sticky MsgEventUtils events tagged with each page's name. housingWP is only created in
 * initBottom, so that must run before getHouseList or getChoiceItem use the wheel. The activity
 * also listens for payment results and turns four payment-success tags into one refund-success
 * event.
 */
package com.selvevan.clientForLease.activity.mine.bill.refund;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import butterknife.OnClick;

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

public class RentRefundAty extends BaseAty {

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
    @BindView(R.id.name_Tv)
    TextView nameTv;
    @BindView(R.id.select_house_LLT)
    LinearLayout selectHouseLLT;


    /**
     * Cached page instances: the adapter creates each fragment once and returns the same object on
     * every later getItem call for that position.
     */
    Fragment toPayFrg = null;
    Fragment paidFrg = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_refund_aty;
    }

    ArrayList<String> mTitles;
    BottomSheetDialog housingDialog = null;
    View housingView = null;
    WheelPicker housingWP;
    /**
     * houseList holds the wheel's items in the same order, so a wheel position indexes straight
     * into it; dataBean is the last entry chosen from it.
     */
    List<HouseListParent.DataBean> houseList = new ArrayList<>();
    HouseListParent.DataBean dataBean = null;

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(RentRefundAty.this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("退租账单");

        mTitles = new ArrayList<>();
        mTitles.add("待支付");
        mTitles.add("已支付");

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), mTitles);
        dataVP.setAdapter(adapter);
        tabSTL.setViewPager(dataVP);
        // With two titles the limit is 2, so neither page's fragment is torn down when the other
        // tab is shown.
        dataVP.setOffscreenPageLimit(mTitles.size());
        tabSTL.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false jumps to the page without the swipe animation.
                dataVP.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * Both start empty, so a postData before any house is chosen sends empty values; after a
     * choice both hold the same house id.
     */
    String paid = "", finished = "";

    private void initBottom() {
        // Builds the sheet and its wheel; cancel only hides the sheet, while submit hides it and
        // then applies the wheel's current row through getChoiceItem.
        housingDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        housingView = LayoutInflater.from(this).inflate(R.layout.pop_my_housing, null);
        housingDialog.setContentView(housingView);
        housingDialog.setCancelable(true);
        housingWP = housingView.findViewById(R.id.housing_WP);
        housingView.findViewById(R.id.cancel_STV).setOnClickListener(v -> housingDialog.dismiss());
        housingView.findViewById(R.id.submit_STV).setOnClickListener(v -> {housingDialog.dismiss();getChoiceItem();});
        setWheelPicker(housingWP);
    }

    private void getChoiceItem() {
        // Guards the empty list, where get(current) would throw; with nothing loaded the label,
        // paid and finished keep their previous values.
        if (houseList.size() > 0) {
            int current = housingWP.getCurrentItemPosition();
            dataBean = houseList.get(current);
            nameTv.setText(dataBean.getHousePath());

            // The same house id feeds both pages; postData sends paid to RefundFinishFrg and
            // finished to RefundPayFrg.
            paid = dataBean.getHouseId();
            finished = dataBean.getHouseId();

            postData();
        }
    }

    private void setWheelPicker(WheelPicker wheelPicker) {
        // Sets up a non-cyclic wheel with a curved, atmospheric look, a 1dp indicator line,
        // centred 16sp text, and ARGB colours that set the selected row apart from the others; dp
        // and sp are converted to pixels for the current screen.
        wheelPicker.setCyclic(false);
        wheelPicker.isCyclic();
        wheelPicker.setIndicator(false);
        wheelPicker.setIndicator(true);
        wheelPicker.setIndicatorColor(0xFFCCCCCC);
        wheelPicker.setIndicatorSize(ToolsUtils.dip2pxInt(this, 1));
        wheelPicker.setCurtain(false);
        wheelPicker.setAtmospheric(true);
        wheelPicker.setCurved(true);
        wheelPicker.setItemAlign(WheelPicker.ALIGN_CENTER);
        wheelPicker.setSelectedItemTextColor(0xFF9F7C50);
        wheelPicker.setItemTextColor(0xFF333333);
        wheelPicker.setItemTextSize(ToolsUtils.sp2px(this, 16));
    }

    class MyPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> titleList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<String> titleList) {
            super(fm);
            this.titleList = titleList;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;

            switch (position) {
                case 0:
                    // Creates the page on the first call only; any later getItem(0) hands back the
                    // cached instance.
                    toPayFrg = toPayFrg == null ? new RefundPayFrg() : (RefundPayFrg) toPayFrg;

                    fragment = toPayFrg;
                    break;
                case 1:
                    paidFrg = paidFrg == null ? new RefundFinishFrg() : (RefundFinishFrg) paidFrg;

                    fragment = paidFrg;
                    break;
                default:
                    // Only positions 0 and 1 have pages, which matches getCount because mTitles
                    // holds exactly two titles.
                    fragment = null;
            }

            return fragment;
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
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }
    }

    private void getHouseList() {
        // The loading dialog is dismissed on both the success and the error path.
        showLoadingDialog();
        ApiTools.getBillHouse(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                // A reply that HttpCodeUtils does not treat as JSON only shows its message as a
                // toast and stops here.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    // Both the pre-parsed code and the Gson-parsed code must be "200"; a mismatch
                    // at either level goes to showErrorCode with that level's code and message.
                    if (analysisBean.getCode().equals("200")) {
                        HouseListParent parent = mGson.fromJson(body, HouseListParent.class);
                        if (parent.getCode().equals("200")) {
                            // A non-empty list refills the wheel and resets it to row 0, and
                            // getChoiceItem then takes that row; for example, a three-house reply
                            // shows the first house's path and posts its id.
                            if (parent.getData()!=null && parent.getData().size()>0){
                                houseList.clear();
                                houseList.addAll(parent.getData());
                                housingWP.setVisibility(View.VISIBLE);
                                housingWP.setData(houseList);
                                housingWP.setSelectedItemPosition(0);
                                getChoiceItem();
                            }else {
                                // An empty list hides the wheel and shows the no-houses label,
                                // leaving paid and finished unchanged.
                                housingWP.setVisibility(View.GONE);
                                nameTv.setText("暂无房源信息");
                            }
                            // Runs on both branches, so with a non-empty list the ids are posted
                            // twice, once inside getChoiceItem and once here.
                            postData();
                        } else {
                            showErrorCode(parent.getCode(), parent.getMessage());
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } catch (Exception e) {
                    // Parsing or lookup failures are only logged, because the loading dialog was
                    // already dismissed at the top of onSuccess.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }

    public void postData() {
        // Each event names its receiving page in isWho and carries the house id as its value;
        // postSticky makes EventBus keep the most recent event of this type for subscribers that
        // register later.
        MsgEventUtils eventUtils1 = new MsgEventUtils();
        eventUtils1.setIsWho("RefundFinishFrg");
        eventUtils1.setValue(paid);
        EventBus.getDefault().postSticky(eventUtils1);

        MsgEventUtils eventUtils2 = new MsgEventUtils();
        eventUtils2.setIsWho("RefundPayFrg");
        eventUtils2.setValue(finished);
        EventBus.getDefault().postSticky(eventUtils2);
    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        // The back row only closes the activity.
        finish();
    }

    // Any payment-success event is re-posted as a refund payment success.
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils eventUtils) {
        // Only the four tags tested below cause a re-post, and any other or empty tag is ignored;
        // the new event sets no value, only the RentRefundPaySuccess tag.
        String isWho = eventUtils.getIsWho();
        MsgEventUtils eventUtils1 = new MsgEventUtils();
        if (!StringTools.isEmpty(isWho)) {
            if ("AliPayH5Aty".equals(isWho)) {
                eventUtils1.setIsWho("RentRefundPaySuccess");
                EventBus.getDefault().postSticky(eventUtils1);
            }
            if ("WX_PAY".equals(isWho)) {
                eventUtils1.setIsWho("RentRefundPaySuccess");
                EventBus.getDefault().postSticky(eventUtils1);
            }
            if ("DragonPaySuccess".equals(isWho)) {
                eventUtils1.setIsWho("RentRefundPaySuccess");
                EventBus.getDefault().postSticky(eventUtils1);
            }
            if ("ZrPaySuccess".equals(isWho)) {
                eventUtils1.setIsWho("RentRefundPaySuccess");
                EventBus.getDefault().postSticky(eventUtils1);
            }
        }
    }

}
