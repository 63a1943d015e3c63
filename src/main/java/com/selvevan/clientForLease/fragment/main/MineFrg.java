/*
 * Builds the "mine" tab: a profile header, a menu of shortcuts, a picker for the user's houses
 * with links to their smart devices, and a pull-to-refresh list of recommended houses. Setup
 * requests two enum lookup tables, then posts a handler message that loads recommendations and,
 * only with a login token, the user profile; a successful profile reply stores the user, fills the
 * header and then requests the user's houses. mineDataList backs the list adapter and houseList
 * backs the wheel picker; getChoiceItem copies the picked house and its devices into fields that
 * the click handler checks. EventBus messages rerun the same loads after login or profile edits
 * and toggle the unread-message badge.
 */
package com.selvevan.clientForLease.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.home.MsgNoticeAty;
import com.selvevan.clientForLease.activity.home.house.HouseDescAty;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.activity.mine.CleaningAty;
import com.selvevan.clientForLease.activity.mine.MyCollectionAty;
import com.selvevan.clientForLease.activity.mine.MyReservationAty;
import com.selvevan.clientForLease.activity.mine.appoint.MyAppointAty;
import com.selvevan.clientForLease.activity.mine.appraise.MyAppraiseAty;
import com.selvevan.clientForLease.activity.mine.bill.ConsolidatedBillAty;
import com.selvevan.clientForLease.activity.mine.ccb_bank.CcbOpenBankAty;
import com.selvevan.clientForLease.activity.mine.contract.MyContractAty;
import com.selvevan.clientForLease.activity.mine.coupon.CouponListAty;
import com.selvevan.clientForLease.activity.mine.house_moving.MovingAty;
import com.selvevan.clientForLease.activity.mine.intellect.PassWordLockAty;
import com.selvevan.clientForLease.activity.mine.intellect.SmokeAty;
import com.selvevan.clientForLease.activity.mine.intellect.WaterMeterAty;
import com.selvevan.clientForLease.activity.mine.intellect.WattHourMeterAty;
import com.selvevan.clientForLease.activity.mine.repair.MyRepairAty;
import com.selvevan.clientForLease.activity.mine.set.PersonalAty;
import com.selvevan.clientForLease.activity.mine.set.SetAty;
import com.selvevan.clientForLease.activity.mine.set.attestation.AttestationAty;
import com.selvevan.clientForLease.activity.mine.set.attestation.AttestationSuccessAty;
import com.selvevan.clientForLease.activity.mine.water_balance.AmountDetailsAty;
import com.selvevan.clientForLease.activity.mine.water_balance.MyBankCardAty;
import com.selvevan.clientForLease.activity.mine.water_balance.WaterElectricityBalanceAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.index.search.DataBean;
import com.selvevan.clientForLease.bean.index.search.RecordsBean;
import com.selvevan.clientForLease.bean.index.search.SearchParent;
import com.selvevan.clientForLease.bean.mine.house.DoorDeviceBean;
import com.selvevan.clientForLease.bean.mine.house.EleDeviceBean;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.bean.mine.house.SomkeDeviceBean;
import com.selvevan.clientForLease.bean.mine.house.WaterDeviceBean;
import com.selvevan.clientForLease.bean.mine.user.EntityBean;
import com.selvevan.clientForLease.bean.mine.user.UserInfoParent;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.utils.WeakHandler;
import com.selvevan.clientForLease.view.single.SingleLineFT;
import com.selvevan.clientForLease.view.single.SingleTagAdp;
import com.selvevan.clientForLease.view.single.SingleTagFL;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的页面
 */
public class MineFrg extends BaseFrg {
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields below are usable
     * only between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.mine_RL)
    RelativeLayout mineRL;
    @BindView(R.id.top_RL)
    RelativeLayout topRL;
    @BindView(R.id.top_Iv)
    ImageView topIv;
    @BindView(R.id.my_head_SDV)
    SimpleDraweeView myHeadSDV;
    @BindView(R.id.nick_name_Tv)
    TextView nickNameTv;
    @BindView(R.id.rz_status_STV)
    SuperTextView rzStatusSTV;
    @BindView(R.id.personal_info_Tv)
    TextView personalInfoTv;
    @BindView(R.id.card_LLT)
    LinearLayout cardLLT;
    @BindView(R.id.coupon_LLT)
    LinearLayout couponLLT;
    @BindView(R.id.my_balance_LLT)
    LinearLayout myBalanceLLT;
    @BindView(R.id.recharge_LLT)
    LinearLayout rechargeLLT;
    @BindView(R.id.my_collect_LLT)
    LinearLayout myCollectLLT;
    @BindView(R.id.my_bill_LLT)
    LinearLayout myBillLLT;
    @BindView(R.id.my_contract_LLT)
    LinearLayout myContractLLT;
    @BindView(R.id.my_appointment_LLT)
    LinearLayout myAppointmentLLT;
    @BindView(R.id.my_evaluate_LLT)
    LinearLayout myEvaluateLLT;
    @BindView(R.id.repair_LLT)
    LinearLayout repairLLT;
    @BindView(R.id.moving_LLT)
    LinearLayout movingLLT;

    @BindView(R.id.cleaning_LLT)
    LinearLayout cleaningLLT;
    @BindView(R.id.my_order_LLT)
    LinearLayout myOrderLLT;
    @BindView(R.id.price_detailed_LLT)
    LinearLayout priceDetailedLLT;

    @BindView(R.id.house_life_LLT)
    LinearLayout houseLifeLLT;//房源信息隐藏和显示
    /**
     * Not bound by ButterKnife: initBottom finds it inside the inflated bottom-sheet layout, so it
     * is null until initBottom runs.
     */
    WheelPicker housingWP;//房源选择
    @BindView(R.id.select_house_Tv)
    TextView selectHouseTv;
    @BindView(R.id.choose_house_LLT)
    LinearLayout chooseHouseLLT;

    @BindView(R.id.mine_RV)
    RecyclerView mineRv;
    @BindView(R.id.my_NSV)
    NestedScrollView myNSV;
    @BindView(R.id.mine_title_Tv)
    TextView mTitleTv;//标题
    @BindView(R.id.mine_Bar)
    View mineBar;
    @BindView(R.id.top_status_bar)
    View topStatusBar; //状态高度

    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;
    /**
     * Backing list handed to mineAdapter; it is cleared on pull-to-refresh and replaced by getData
     * only when a reply carries records, and each change needs a notifyDataSetChanged to reach the
     * screen.
     */
    List<RecordsBean> mineDataList = new ArrayList<>();
    BaseQuickAdapter mineAdapter;

    @BindView(R.id.account_balance_LLT)
    LinearLayout accountBalanceLLT;

    @BindView(R.id.tab_msg_RL)
    RelativeLayout tabMsgRL;
    @BindView(R.id.un_read_STV)
    SuperTextView unReadSTV;

    BottomSheetDialog housingDialog = null;
    View housingView = null;
    /**
     * Houses shown in the wheel picker, in the same order, so a picker position is also an index
     * into this list; getChoiceItem depends on that.
     */
    List<MyFamilyParent.DataBean.ListBean> houseList = new ArrayList<>();
    /**
     * Copied from the last successful profile reply; it decides whether the verification row and
     * the bank-account row open the verified screen or the verification flow.
     */
    boolean isVerifyStatus = false;
    BottomSheetDialog callDialog = null;
    View callView = null;
    TextView callPhoneTv;
    /**
     * Number shown in the service dialog and passed to the dialer when the dialog's number is
     * tapped.
     */
    String callPhone = "13000000000";
    /**
     * The house last picked through getChoiceItem, and below it that house's devices; a device
     * field left null means the house has no such device, and the matching menu row then shows a
     * toast instead of opening its screen.
     */
    MyFamilyParent.DataBean.ListBean houseBean = null;
    DoorDeviceBean doorDevice = null;
    WaterDeviceBean waterDevice = null;
    EleDeviceBean eleDevice = null;
    SomkeDeviceBean somkeDevice = null;

    /**
     * Message 0 loads recommendations plus, when logged in, the profile; message 1 reloads only
     * the profile.
     */
    WeakHandler mWeakHandler = null;

    /**
     * Enum key to display text for orientation and decoration, filled by getAllEnums and read only
     * when a list row is bound.
     */
    HashMap<String, String> orientationMap = new HashMap<>();
    HashMap<String, String> decorationEffectMap = new HashMap<>();

    public static MineFrg newInstance() {
        return new MineFrg();
    }

    @Override
    protected void initParams() {
        // The enum request is started first so the maps are more likely to be filled before rows
        // bind; both replies are asynchronous, though, so this order does not guarantee it.
        getAllEnums();
        initNestScrollView();
        initCallDialog();
        ToolsUtils.setStatusBar(getActivity(), mImmersionBar, topStatusBar);
        ViewGroup.LayoutParams layoutParams = topRL.getLayoutParams();
        // Grows the header by a third of the status-bar height; with a 72 px status bar the header
        // gains 24 px, and the background image below gets the same increase so the two stay the
        // same height.
        layoutParams.height = layoutParams.height + mImmersionBar.getStatusBarHeight((Activity) mContext) / 3;
        topRL.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = topIv.getLayoutParams();
        layoutParams1.height = layoutParams1.height + mImmersionBar.getStatusBarHeight((Activity) mContext) / 3;
        topIv.setLayoutParams(layoutParams1);
        myHeadSDV.setImageURI(StringTools.getResourcesUri(getActivity(), R.drawable.ic_mine_head_portrait));

        mineRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        initBottom();
        // A pull clears both lists at once, so the screen empties before new data arrives; a
        // logged-out user gets only recommendations reloaded, and whichever reply returns first
        // ends the refresh animation through finishRefresh.
        dataSRF.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mineDataList.clear();
                mineAdapter.notifyDataSetChanged();
                houseList.clear();
                getData();
                if (StringTools.isTokenId(getActivity())) {
                    getInfo();
                }
            }
        });

        // The callback returns false for every message, including unknown codes, which fall
        // through the default branch and do nothing.
        mWeakHandler = new WeakHandler(msg -> {
            switch (msg.what) {
                case 0:
                    getData();
                    if (StringTools.isTokenId(getActivity())) {
                        getInfo();
                    }
                    break;
                case 1:
                    getInfo();
                    break;
                default:
                    break;
            }
            return false;
        });

        if (mWeakHandler != null) {
            // The first data load goes through message 0 rather than a direct call, so it runs
            // from the handler's queue after setup finishes and onDestroyView can cancel it.
            mWeakHandler.sendEmptyMessage(0);
        }
    }

    //获取房子楼的编码键值对
    private void getAllEnums() {
        // Asks for both enum tables in a single request, keyed by enum name.
        List<String> codes = new ArrayList<>();
        codes.add(KeyWord.OrientationEnum.getName());
        codes.add(KeyWord.DecorationEffectEnum.getName());
        ApiTools.getEnum(getActivity(), codes, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                // A body that is not JSON, or a code other than "200", leaves both maps as they
                // were, with no message to the user.
                if (!analysisBean.isJson()) return;
                String code = analysisBean.getCode();
                if (code.equals("200")) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String data = jsonObject.getString("data");
                        // "data" is read as text and parsed again into an object whose members are
                        // arrays of key/value pairs, one array per requested enum name.
                        JSONObject jsonObject2 = new JSONObject(data);
                        //朝向
                        if (jsonObject2.has(KeyWord.OrientationEnum.getName())) {
                            JSONArray jsonArray = jsonObject2.getJSONArray(KeyWord.OrientationEnum.getName());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String key = jsonArray.getJSONObject(i).getString("key");
                                String value = jsonArray.getJSONObject(i).getString("value");
                                // A repeated key overwrites the earlier value, so the last pair in
                                // the array wins.
                                orientationMap.put(key, value);
                            }
                        }
                        //装修
                        if (jsonObject2.has(KeyWord.DecorationEffectEnum.getName())) {
                            JSONArray jsonArray = jsonObject2.getJSONArray(KeyWord.DecorationEffectEnum.getName());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String key = jsonArray.getJSONObject(i).getString("key");
                                String value = jsonArray.getJSONObject(i).getString("value");
                                decorationEffectMap.put(key, value);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    private void initNestScrollView() {
        ToolsUtils.setStatusBar(getActivity(), mImmersionBar, mineBar);
        myNSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Scroll state lives inside the listener object, so it survives between scroll events
            // for as long as the listener is attached.
            private int mScrollY = 0;//滑动距离

            private int lastScrollY = 0;//上一次滑动距离
            //title 渐变高度
            private int h = DensityUtil.dp2px(60f);

            // Keeps white's RGB bits and clears the alpha byte, so an alpha can be ORed in as the
            // top byte.
            private int color = ContextCompat.getColor(getActivity(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldX, int oldY) {
                // The bar is recalculated only when the previous position was below the fade
                // height; once the user passes it, later events just record the position until one
                // lands below it again.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    // Alpha is scroll distance as a share of 255: with h of 180 px and scrollY of
                    // 90, alpha is 255*90/180 = 127, giving 0x7FFFFFFF, half-transparent white,
                    // and the title alpha becomes 0.5.
                    mineBar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    mineRL.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    mTitleTv.setAlpha(1f * mScrollY / h);
                }
                lastScrollY = scrollY;
            }
        });
        // Bar, header and title start fully transparent, which matches a scroll position of zero
        // before any scroll event arrives.
        mineBar.setBackgroundColor(0);
        mineRL.setBackgroundColor(0);
        mTitleTv.setAlpha(0);
    }

    //初始客服电话对话框
    private void initCallDialog() {
        // Dialog is built once and reused; the click handler only updates its text before showing
        // it.
        callDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        callView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_mine_call_phone, null);
        callDialog.setContentView(callView);
        callDialog.setCancelable(true);
        callPhoneTv = (TextView) callView.findViewById(R.id.call_Phone_Tv);
        callView.findViewById(R.id.call_cancel_Tv).setOnClickListener(view -> callDialog.dismiss());
        callPhoneTv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                callDialog.dismiss();
                // The dialog closes before the dialer is launched.
                ToolsUtils.userCallPhone(getActivity(), callPhone);
            }
        });
    }

    private void initBottom() {
        // Picker dialog is built once; getHouseFamily later supplies its data.
        housingDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        housingView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_my_housing, null);
        housingDialog.setContentView(housingView);
        housingDialog.setCancelable(true);
        housingWP = (WheelPicker) housingView.findViewById(R.id.housing_WP);
        housingView.findViewById(R.id.cancel_STV).setOnClickListener(view -> housingDialog.dismiss());
        // Confirm closes the sheet, then reads the picker position; cancel closes it without
        // changing the current house.
        housingView.findViewById(R.id.submit_STV).setOnClickListener(view -> {
            housingDialog.dismiss();
            getChoiceItem();
        });
        setWheelPicker(housingWP);
    }

    /**
     * 获取选择房源内容
     */
    public void getChoiceItem() {
        // With an empty house list nothing changes, so the previous house and device fields, if
        // any, stay in place.
        if (houseList.size() > 0) {
            int currentItemPosition = housingWP.getCurrentItemPosition();
            // The picker position indexes houseList directly, so picker data and houseList must
            // stay the same list in the same order.
            houseBean = houseList.get(currentItemPosition);
            selectHouseTv.setText(houseBean.getName());
            doorDevice = houseBean.getDoorDevice();
            waterDevice = houseBean.getWaterDevice();
            eleDevice = houseBean.getEleDevice();
            somkeDevice = houseBean.getSomkeDevice();
        }
    }

    private void setWheelPicker(WheelPicker wp) {
        wp.setCyclic(false);  //是否循环显示
        wp.isCyclic();
        wp.setIndicator(false);  //是否设置指示器
        // The later call wins, so the picker draws an indicator, one dp wide and light grey.
        wp.setIndicator(true);
        wp.setIndicatorColor(Color.LTGRAY);
        wp.setIndicatorSize(ToolsUtils.dip2pxInt(getActivity(), 1)); //指定指示器的宽度（int pixel）
        wp.setCurtain(false);  //是否设置幕布
        wp.setAtmospheric(true);
        wp.setCurved(true); //弧形
        wp.setItemAlign(0);
        // Colors are ARGB ints: the selected row is drawn in a fully opaque brown and other rows
        // in dark grey.
        wp.setSelectedItemTextColor(0xFF9F7C50);
        wp.setItemTextColor(0xFF333333);
        wp.setItemTextSize(ToolsUtils.sp2px(getActivity(), 16));
    }

    public void finishRefresh() {
        // Only a refresh that is actually in progress is closed, so loads started by the handler
        // or by events leave the layout alone; the null check covers views that are no longer
        // bound.
        if (dataSRF != null && dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    /**
     * Requests the logged-in user's profile; a successful reply is handed to analysisData, which
     * goes on to load the user's houses.
     */
    private void getInfo() {
        ApiTools.myUserInfo(getActivity(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The refresh is ended before the body is checked, so a bad reply still stops the
                // spinner.
                finishRefresh();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                String code = analysisBean.getCode();
                if (code.equals("200")) {
                    analysisData(json);
                } else {
                    // A non-"200" code is passed with its message to showErrorCode.
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
                finishRefresh();
            }
        });
    }

    private void analysisData(String json) {
        try {
            // The body is parsed a second time into the full model; a code other than "200", or a
            // missing data or entity, returns with nothing saved and the header unchanged.
            UserInfoParent userInfoParent = mGson.fromJson(json, UserInfoParent.class);
            if (!userInfoParent.getCode().equals("200")) {
                return;
            }
            if (userInfoParent.getData() == null || userInfoParent.getData().getEntity() == null) {
                return;
            }
            // The raw reply is saved to preferences under "hf_sql"/"user_info" before the header
            // is filled.
            PreferenceUtils.write(getActivity(), "hf_sql", "user_info", json);
            ToolsUtils.saveInfo(getActivity(), userInfoParent);
            EntityBean entity = userInfoParent.getData().getEntity();

            // Display name prefers the real name, then the account name, then an empty string;
            // with no real name and a name of "Amy", "Amy" is shown.
            String realName = "";
            if (!StringTools.isEmpty(entity.getRealName())) {
                realName = entity.getRealName();
            } else if (!StringTools.isEmpty(entity.getName())) {
                realName = entity.getName();
            }
            nickNameTv.setText(realName);
            //设置姓名显示
            personalInfoTv.setVisibility(View.VISIBLE);
            // Saved for the click handler's verification and bank-account decisions; the badge
            // text and color are chosen from the same flag.
            isVerifyStatus = entity.isVerifyStatus();
            if (entity.isVerifyStatus()) {
                rzStatusSTV.setText("已认证");
                rzStatusSTV.setVisibility(View.VISIBLE);
                rzStatusSTV.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF9F7C50));
            } else {
                rzStatusSTV.setVisibility(View.VISIBLE);
                rzStatusSTV.setText("未认证");
                rzStatusSTV.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FFD90000));
            }
            String headPortrait = entity.getHeadPortrait();
            myHeadSDV.setImageURI(headPortrait);
            String id = entity.getId();
            // House data is requested only after a valid profile has been parsed, and uses the
            // entity id as the resident id.
            getHouseFamily(id);

        } catch (Exception e) {
            // A failure part way through leaves whatever header fields were already set.
            e.printStackTrace();
        }
    }

    //查询家庭数据
    private void getHouseFamily(String residentId) {
        // Loads the houses tied to a resident id and refreshes the house picker section.
        ApiTools.getHouseFamily(getActivity(), residentId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    String code = analysisBean.getCode();
                    if (code.equals("200")) {
                        MyFamilyParent myFamilyParent = mGson.fromJson(json, MyFamilyParent.class);
                        String parentCode = myFamilyParent.getCode();
                        if (parentCode.equals("200")) {
                            // The list is replaced only when the reply has at least one house; an
                            // empty reply keeps the previous contents, which a pull-to-refresh has
                            // already cleared.
                            if (myFamilyParent.getData() != null && myFamilyParent.getData().getList() != null && myFamilyParent.getData().getList().size() > 0) {
                                houseList.clear();
                                houseList.addAll(myFamilyParent.getData().getList());
                            }
                            if (houseList.size() > 0) {
                                housingWP.setVisibility(View.VISIBLE);
                                housingWP.setData(houseList);
                                houseLifeLLT.setVisibility(View.VISIBLE);
                                // Each load resets the picker to its first row and selects that
                                // house, so device fields follow the first house even if the user
                                // had picked another one.
                                housingWP.setSelectedItemPosition(0);
                                getChoiceItem();
                            } else {
                                // With no houses the section is hidden, but houseBean and the
                                // device fields keep any earlier selection.
                                houseLifeLLT.setVisibility(View.GONE);
                                housingWP.setVisibility(View.GONE);
                            }
                        } else {
                            showErrorCode(myFamilyParent.getCode(), myFamilyParent.getMessage());
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
            }
        });
    }

    private void getData() {
        // Request body for the recommendation list: page 1 of 20 records, with status "2",
        // houseLock false and recommendFlag true.
        Map<String, Object> map = new HashMap<>();
        map.put("current", 1);
        map.put("size", 20);
        map.put("status", "2");
        map.put("houseLock", false);
        map.put("recommendFlag", true);
        String json = new JSONObject(map).toString();
        ApiTools.findRecommendHouse(getActivity(), json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                finishRefresh();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                String code = analysisBean.getCode();
                if (code.equals("200")) {
                    try {
                        SearchParent searchParent = mGson.fromJson(json, SearchParent.class);
                        String parentCode = searchParent.getCode();
                        if (parentCode.equals("200")) {
                            DataBean data = searchParent.getData();
                            // Records replace the list only when the reply has at least one; an
                            // empty result leaves the previous rows, or an empty list after a
                            // refresh.
                            if (data.getRecords() != null && data.getRecords().size() > 0) {
                                mineDataList.clear();
                                mineDataList.addAll(data.getRecords());
                                mineAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showToast(searchParent.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure only ends the refresh; no toast is shown.
                finishRefresh();
            }
        });
    }

    private void initAdapter() {
        mineAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_mine_list, mineDataList) {
            @Override
            protected void convert(BaseViewHolder holder, RecordsBean item) {
                View lineView = holder.getView(R.id.line_View);
                // Each row shows its divider except the last; a single row is both first and last,
                // and the first branch wins, so it keeps its divider.
                if (holder.getLayoutPosition() == 0) {
                    lineView.setVisibility(View.VISIBLE);
                } else if (holder.getLayoutPosition() == getItemCount() - 1) {
                    lineView.setVisibility(View.GONE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                }
                SingleTagFL labelFL = (SingleTagFL) holder.getView(R.id.label_FL);
                List<String> labelList = new ArrayList<>();
                SimpleDraweeView draweeView = (SimpleDraweeView) holder.getView(R.id.item_SDV);
                String picUrl = "";
                // Only the first picture is used, and only when its url is non-empty and its type
                // is "picture"; otherwise an empty URI is set.
                if (item.getPicList() != null && item.getPicList().size() > 0) {
                    picUrl = item.getPicList().get(0).getUrl();
                    String type = item.getPicList().get(0).getType();
                    if (!StringTools.isEmpty(picUrl) && type.equals("picture")) {
                        picUrl = item.getPicList().get(0).getUrl();
                    } else {
                        picUrl = "";
                    }
                }
                draweeView.setImageURI(picUrl);
                TextView nameTv = (TextView) holder.getView(R.id.item_name_Tv);
                // The title joins community, rooms and living rooms, for example "Garden2室1厅" for
                // community "Garden", 2 rooms and 1 living room; empty parts are skipped.
                String houseName = "";
                if (!StringTools.isEmpty(item.getCommunity())) {
                    houseName += item.getCommunity();
                }
                if (!StringTools.isEmpty(item.getRoomQty())) {
                    houseName += item.getRoomQty() + "室";
                }
                if (!StringTools.isEmpty(item.getLivingRoomQty())) {
                    houseName += item.getLivingRoomQty() + "厅";
                }
                // The direction code is turned into display text through the orientation map
                // filled by getAllEnums.
                String orientation = ToolsUtils.getMapValue(orientationMap, item.getDirection()); //朝向
                nameTv.setText(houseName);
                TextView desTv = (TextView) holder.getView(R.id.item_des_Tv);
                // With area 80, floor 5 of 18 and orientation "南", the description reads "80m² |
                // 5/18层|朝南"; the floor part appears only when both floor and top floor are
                // present.
                String houseDes = "";
                if (!StringTools.isEmpty(item.getArea())) {
                    houseDes += item.getArea() + "m²";
                }
                if (!StringTools.isEmpty(item.getFloor()) && !StringTools.isEmpty(item.getMaxLevel())) {
                    houseDes += " | " + item.getFloor() + "/" + item.getMaxLevel() + "层|";
                }
                if (!StringTools.isEmpty(orientation)) {
                    houseDes += "朝" + orientation;
                }
                desTv.setText(houseDes);
                TextView addressTv = (TextView) holder.getView(R.id.address_Tv);
                String address = "";
                if (!StringTools.isEmpty(item.getPath())) {
                    address = item.getPath();
                }
                addressTv.setText(address);
                TextView priceTv = (TextView) holder.getView(R.id.price_Tv);
                String houseMonthPrice = "";
                if (item.getPricList() != null && item.getPricList().size() > 0) {
                    // The price text comes from ToolsUtils.getHousePrice over the price list; an
                    // empty result shows the placeholder "价格待定" instead.
                    houseMonthPrice = ToolsUtils.getHousePrice(item.getPricList());
                }
                if (!StringTools.isEmpty(houseMonthPrice)) {
                    ToolsUtils.setPrice(priceTv, houseMonthPrice, 13);
                } else {
                    priceTv.setText("价格待定");
                }

                // Tags are added in a fixed order of floor, smart lock, orientation, decoration,
                // and a new tag adapter is built on each bind.
                if (!StringTools.isEmpty(item.getFloor()) && !StringTools.isEmpty(item.getMaxLevel())) {
                    labelList.add(item.getFloor() + "/" + item.getMaxLevel() + "层");
                }
                if (item.isIntelligentLocks()) {
                    labelList.add("智能锁");
                }
                if (!StringTools.isEmpty(orientation)) {
                    labelList.add("朝" + orientation);
                }
                String decoration = ToolsUtils.getMapValue(decorationEffectMap, item.getDecorationEffect());
                if (!StringTools.isEmpty(decoration)) {
                    labelList.add(decoration);
                }
                labelFL.setAdapter(new SingleTagAdp<String>(labelList) {
                    @Override
                    public View getView(SingleLineFT parent, int position, String labelText) {
                        // Each tag view is inflated from item_label and used directly as a
                        // TextView, so that layout's root must be a TextView.
                        android.view.View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_label, labelFL, false);
                        TextView labelTv = (TextView) view;
                        labelTv.setText(labelText);
                        return view;
                    }
                });
            }
        };
        mineRv.setAdapter(mineAdapter);
        mineAdapter.setOnItemClickListener((adapter, view, position) -> {
            //去房源详情
            Intent intent = new Intent();
            intent.putExtra("isWho", "MineFrg");
            // The position indexes mineDataList, the same list the adapter shows, so the clicked
            // row's id is passed to the detail screen together with the "MineFrg" origin tag.
            intent.putExtra("valueId", mineDataList.get(position).getId());
            startToAty(HouseDescAty.class, intent);
        });
    }


    //msg
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils msgEventUtils) {
        // Sticky subscription on the main thread: the last event of this type posted before this
        // subscriber is registered is still delivered once it is.
        boolean tokenId = StringTools.isTokenId(getActivity()); //true 表示已经登录
        String isWho = msgEventUtils.getIsWho();
        if (!StringTools.isEmpty(isWho)) {
            // Three event names cause the same reload of profile and recommendations, each only
            // with a login token; without one they do nothing.
            if ("MineFrgSuccess".equals(isWho)) {
                if (tokenId) {
                    getInfo();
                    getData();
                }
            }
            if ("PersonalUploadSuccess".equals(isWho)) {
                if (tokenId) {
                    getInfo();
                    getData();
                }
            }
            if ("loginSuccess".equals(isWho)) {
                if (tokenId) {
                    getInfo();
                    getData();
                }
            }
            // Badge shows only when the value is exactly "unRead"; any other value, including
            // null, hides it.
            if ("msgNotice".equals(isWho)) {
                if ("unRead".equals(msgEventUtils.getValue())) {
                    unReadSTV.setVisibility(View.VISIBLE);
                } else {
                    unReadSTV.setVisibility(View.GONE);
                }
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_frg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the layout, so every @BindView field
        // refers to views in that layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending handler messages are removed after the views are unbound, so a queued message 0
        // or 1 never starts a load for a destroyed view.
        unbinder.unbind();
        if (mWeakHandler != null) {
            mWeakHandler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({R.id.account_balance_LLT, R.id.card_LLT, R.id.ccb_LLT, R.id.choose_house_LLT, R.id.cleaning_LLT,
            R.id.coupon_LLT, R.id.mine_key_LLT, R.id.mine_smoke_LLT, R.id.mine_water_LLT, R.id.moving_LLT,
            R.id.my_appointment_LLT, R.id.my_balance_LLT, R.id.my_bill_LLT, R.id.my_collect_LLT,
            R.id.my_contract_LLT, R.id.my_evaluate_LLT, R.id.my_order_LLT, R.id.my_points_LLT,
            R.id.my_reservation_LLT, R.id.my_service_RL, R.id.my_set_RL, R.id.personal_LLT,
            R.id.personal_info_RL, R.id.price_detailed_LLT, R.id.recharge_LLT, R.id.repair_LLT,
            R.id.rz_status_LLT, R.id.tab_msg_RL, R.id.watt_hour_LLT})
    public void onClick(android.view.View v) {
        // Bill and order open the same screen, as do balance, recharge and account balance; points
        // only shows a not-yet-available notice.
        switch (v.getId()) {
            case R.id.cleaning_LLT:
                //保洁
                startToAty(CleaningAty.class);
                break;
            case R.id.my_collect_LLT:
                //我的收藏
                startToAty(MyCollectionAty.class);
                break;
            case R.id.my_bill_LLT:
                //账单
                startToAty(ConsolidatedBillAty.class);
                break;
            case R.id.my_contract_LLT:
                //我的合同
                startToAty(MyContractAty.class);
                break;
            case R.id.my_appointment_LLT:
                //我的预约
                startToAty(MyAppointAty.class);
                break;
            case R.id.my_reservation_LLT:
                //我的约看
                startToAty(MyReservationAty.class);
                break;
            case R.id.my_evaluate_LLT:
                //评价
                startToAty(MyAppraiseAty.class);
                break;
            case R.id.repair_LLT:
                //报修
                startToAty(MyRepairAty.class);
                break;
            case R.id.my_order_LLT:
                //订单
                startToAty(ConsolidatedBillAty.class);
                break;
            case R.id.moving_LLT:
                //搬家
                startToAty(MovingAty.class);
                break;
            case R.id.card_LLT:
                //我的银行卡
                startToAty(MyBankCardAty.class);
                break;
            case R.id.coupon_LLT:
                //我的卡券
                startToAty(CouponListAty.class);
                break;
            case R.id.my_points_LLT:
                //我的积分
                ToolsUtils.showUndeveloped(getActivity());
                break;
            case R.id.my_balance_LLT:
                //我的余额
                startToAty(WaterElectricityBalanceAty.class);
                break;
            case R.id.recharge_LLT:
                //充值
                startToAty(WaterElectricityBalanceAty.class);
                break;
            case R.id.price_detailed_LLT:
                //账目明细
                startToAty(AmountDetailsAty.class);
                break;
            case R.id.choose_house_LLT:
                //房源选择
                housingDialog.show();
                break;
            case R.id.watt_hour_LLT:
                //电表
                if (eleDevice == null) {
                    showToast("该房源暂未绑定智能电表!");
                    return;
                }
                Intent intent2 = new Intent();
                intent2.putExtra("isWho", "MineFrg");
                intent2.putExtra("dataBean", houseBean);
                startToAty(WattHourMeterAty.class, intent2);
                break;
            case R.id.mine_water_LLT:
                //水表
                if (waterDevice == null) {
                    showToast("该房源暂未绑定智能水表!");
                    return;
                }
                Intent intent1 = new Intent();
                intent1.putExtra("isWho", "MineFrg");
                intent1.putExtra("dataBean", houseBean);
                startToAty(WaterMeterAty.class, intent1);
                break;
            case R.id.mine_smoke_LLT:
                //烟感
                if (somkeDevice == null) {
                    showToast("该房源暂未绑定烟感设备!");
                    return;
                }
                Intent intent3 = new Intent();
                intent3.putExtra("isWho", "MineFrg");
                intent3.putExtra("dataBean", houseBean);
                startToAty(SmokeAty.class, intent3);
                break;
            case R.id.mine_key_LLT:
                //钥匙
                if (doorDevice == null) {
                    showToast("该房源暂未绑定智能门锁!");
                    return;
                }
                Intent intent4 = new Intent();
                intent4.putExtra("isWho", "MineFrg");
                intent4.putExtra("dataBean", houseBean);
                startToAty(PassWordLockAty.class, intent4);
                break;
            case R.id.personal_LLT:
                //个人资料
                if (StringTools.isTokenId(getActivity())) {
                    startToAty(PersonalAty.class);
                }
                break;
            case R.id.personal_info_RL:
                //个人资料
                if (StringTools.isTokenId(getActivity())) {
                    startToAty(PersonalAty.class);
                }
                break;
            case R.id.my_service_RL:
                //客服
                callPhoneTv.setText("拨打电话:  " + callPhone);
                callDialog.show();
                break;
            case R.id.my_set_RL:
                startToAty(SetAty.class);
                break;
            case R.id.rz_status_LLT:
                //去认证或已认证
                if (isVerifyStatus) {
                    startToAty(AttestationSuccessAty.class);
                    break;
                }
                startToAty(AttestationAty.class);
                break;
            case R.id.tab_msg_RL:
                //消息
                if (!StringTools.isTokenId(getActivity())) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginAty.class);
                    intent.putExtra("isWho", "HomeFrg");
                    intent.putExtra("value", "MsgNoticeAty");
                    startActivity(intent);
                    return;
                }
                startToAty(MsgNoticeAty.class);
                break;
            case R.id.account_balance_LLT:
                //账户余额
                startToAty(WaterElectricityBalanceAty.class);
                break;
            case R.id.ccb_LLT:
                //开户
                if (!isVerifyStatus) {
                    startToAty(AttestationAty.class);
                    return;
                }
                startToAty(CcbOpenBankAty.class);
                break;
            default:
                break;
        }

    }
}
