/*
 * Loads the signed-in user's profile, then that user's houses, and lays the page out in one of two
 * modes chosen by the safeType value kept in the "hf_sql" preferences: a personal layout or an
 * enterprise layout with a record list. Data flows from getInfo to analysisData, then
 * getHouseFamily, then getChoiceItem, then disPlay, and in enterprise mode on to
 * getWithDrawRequest, which fills dataList for the adapter. The selected house (houseBean,
 * selectedItemPos, houseContractId, callPhone and the device fields) is shared state that the
 * click handlers in onClick read later. getChoiceItem must store safeType before disPlay runs,
 * because disPlay reads the mode back from preferences. Pull-to-refresh, the refresh button and
 * several sticky bus events restart the same chain, and a stored safeType of "3" makes most
 * entries show the safety-agreement dialog instead of opening their screen.
 */
package com.selvevan.clientForLease.fragment.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.home.MsgNoticeAty;
import com.selvevan.clientForLease.activity.index.repair.RepairAty;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.activity.mine.CheckInHouseAty;
import com.selvevan.clientForLease.activity.mine.CleaningAty;
import com.selvevan.clientForLease.activity.mine.SecurityProtocolAty;
import com.selvevan.clientForLease.activity.mine.bill.ConsolidatedBillAty;
import com.selvevan.clientForLease.activity.mine.ccb_bank.CcbOpenBankAty;
import com.selvevan.clientForLease.activity.mine.contract.MyContractAty;
import com.selvevan.clientForLease.activity.mine.coupon.CouponListAty;
import com.selvevan.clientForLease.activity.mine.enterprise.WithdrawalAffirmAty;
import com.selvevan.clientForLease.activity.mine.face.PersonFaceFirstAty;
import com.selvevan.clientForLease.activity.mine.face.enterprise.EnterpriseFaceFirstAty;
import com.selvevan.clientForLease.activity.mine.feed_back.FeedBackAty;
import com.selvevan.clientForLease.activity.mine.house_moving.MovingAty;
import com.selvevan.clientForLease.activity.mine.intellect.JointRentalAty;
import com.selvevan.clientForLease.activity.mine.intellect.PassWordLockAty;
import com.selvevan.clientForLease.activity.mine.intellect.power.HydroPowerEnergyAty;
import com.selvevan.clientForLease.activity.mine.order.MyOrderAty;
import com.selvevan.clientForLease.activity.mine.set.SetAty;
import com.selvevan.clientForLease.activity.mine.set.attestation.AttestationAty;
import com.selvevan.clientForLease.activity.mine.set.user_info.UserInfoAty;
import com.selvevan.clientForLease.activity.mine.shop.PointsDescAty;
import com.selvevan.clientForLease.activity.mine.shop.PointsMallAty;
import com.selvevan.clientForLease.activity.mine.water_balance.WaterElectricityBalanceAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.house.DoorDeviceBean;
import com.selvevan.clientForLease.bean.mine.house.EleDeviceBean;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.bean.mine.house.SomkeDeviceBean;
import com.selvevan.clientForLease.bean.mine.house.WaterDeviceBean;
import com.selvevan.clientForLease.bean.mine.user.EntityBean;
import com.selvevan.clientForLease.bean.mine.user.UserInfoParent;
import com.selvevan.clientForLease.bean.mine.wallet.GetWalletByMobile;
import com.selvevan.clientForLease.bean.mine.wallet.withdrawal.RecordsBean;
import com.selvevan.clientForLease.bean.mine.wallet.withdrawal.WithDrawalRecordParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.utils.WeakHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class MyFrg extends BaseFrg {

    /**
     * 布局实体类参数
     */

    @BindView(R.id.Refresh_STV)
    SuperTextView RefreshSTV;

    //个人资料
    @BindView(R.id.switch_Tv)
    TextView switchTv;

    @BindView(R.id.headPortraitSDV)
    SimpleDraweeView headPortraitSDV;

    @BindView(R.id.select_house_Tv)
    TextView selectHouseTv;

    @BindView(R.id.levelTv)
    TextView levelTv;

    @BindView(R.id.nameTv)
    TextView nameTv;

    @BindView(R.id.verifyStatusTv)
    TextView verifyStatusTv;

    @BindView(R.id.dataSRF)
    SmartRefreshLayout dataSRF;

    Unbinder unbinder;

    @BindView(R.id.tabLLT)
    LinearLayout tabLLT;

    @BindView(R.id.contentStatusBar)
    View contentStatusBar;

    @BindView(R.id.tabRL)
    RelativeLayout tabRL;

    @BindView(R.id.tabStatusBar)
    View tabStatusBar;

    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.contentNSV)
    NestedScrollView contentNSV;

    @BindView(R.id.myBlackSetIv)
    ImageView myBlackSetIv;

    @BindView(R.id.myBlackMsgIv)
    ImageView myBlackMsgIv;

    @BindView(R.id.levelNumTv)
    TextView levelNumTv;

    @BindView(R.id.unReadSTV)
    SuperTextView unReadSTV;

    // 可拨打的电话
    BottomSheetDialog callDialog = null;
    View callView = null;
    TextView callPhoneTv;
    /**
     * Contact number of the selected house, copied in getChoiceItem; the contact entry in onClick
     * returns without showing the call sheet while it is empty.
     */
    String callPhone = "";

    //我的家
    @BindView(R.id.vipFL)
    FrameLayout vipFL;

    @BindView(R.id.myIv)
    ImageView myIv;

    @BindView(R.id.myHouseTv)
    TextView myHouseTv;

    @BindView(R.id.myContractTv)
    TextView myContractTv;

    @BindView(R.id.companyLLT)
    LinearLayout companyLLT;

    @BindView(R.id.companyTv)
    TextView companyTv;

    @BindView(R.id.rectangleRV)
    RecyclerView rectangleRV;

    @BindView(R.id.my_key_LLT)
    LinearLayout myKeyLLT;

    @BindView(R.id.my_face_LLT)
    LinearLayout myFaceLLT;

    @BindView(R.id.myEmptyLLT)
    LinearLayout myEmptyLLT;

    @BindView(R.id.myHouseLLT)
    LinearLayout myHouseLLT;

    @BindView(R.id.ban_jia_LLT)
    LinearLayout banJiaLLT;

    @BindView(R.id.repair_LLT)
    LinearLayout repairLLT;

    @BindView(R.id.moving_LLT)
    LinearLayout movingLLT;

    @BindView(R.id.ccb_LLT)
    LinearLayout ccbLLT;

    @BindView(R.id.myCardIv)
    ImageView myCardIv;

    @BindView(R.id.myCardTv)
    TextView myCardTv;

    @BindView(R.id.moveInto_STV)
    SuperTextView moveIntoSTV;


    /**
     * Built once in initBottom and reused; setCancelable(false) means back and outside touches do
     * not close it, so only its cancel and submit buttons do.
     */
    BottomSheetDialog housingDialog = null;

    View housingView = null;

    WheelPicker housingWP;

    // 入住弹窗
    Dialog moveIntoDialog;

    /**
     * Houses from the last getHouseFamily reply, in the order handed to housingWP, so a wheel
     * position is an index into this list.
     */
    List<MyFamilyParent.DataBean.ListBean> houseList = new ArrayList<>();
    MyFamilyParent.DataBean.ListBean houseBean = null;
    public String houseContractId = "";

    /**
     * -1 means no house has been picked; getHouseFamily then selects wheel position 0, otherwise
     * it restores this position after each reload, and switch_Tv and an empty reply set it back to
     * -1.
     */
    int selectedItemPos = -1;

    // 智能锁，水表，电表
    DoorDeviceBean doorDevice = null;
    WaterDeviceBean waterDevice = null;
    EleDeviceBean eleDevice = null;
    SomkeDeviceBean somkeDevice = null;

    WeakHandler mWeakHandler = null;


    /**
     * Taken from the server profile and used only for the label in setVerifyStatus; the click
     * checks use getIsVerifyStatus, which reads preferences instead.
     */
    boolean isVerifyStatus = false;

    // 可用积分
    String surplusIntegral = "";

    // 未实名弹窗
    Dialog userRealDialog = null;
    TextView userRealMsg;
    View userRealView;


    /**
     * Stays null until analysisData parses a successful profile; the ccb entry passes it as is to
     * CcbOpenBankAty.
     */
    EntityBean userEntityBean = null;

    TimerUtils timerUtils = null;

    /**
     * Copied from the selected house; when true the move-in button opens the countdown dialog,
     * otherwise noDueTime shows the start time from startTime.
     */
    boolean isOverTime = false;
    String startTime = "";

    /**
     * Copied from the selected house and written to preferences in getChoiceItem; disPlay and the
     * click checks read the stored value, not this field.
     */
    String safeType = "";

    //列表
    BaseQuickAdapter adapter;
    /**
     * Backing list of the adapter; getWithDrawRequest only appends to it, so every caller clears
     * it first to avoid duplicate rows.
     */
    List<RecordsBean> dataList = new ArrayList<>();


    public static MyFrg newInstance() {
        return new MyFrg();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_frg;
    }


    /**
     * The views, dialogs and adapter are built before the first profile load is queued, because
     * the load's callbacks write into housingWP, the bound views and the adapter.
     */
    @Override
    protected void initParams() {
        myCardIv.setBackgroundResource(R.drawable.ic_new_my_card);
        myCardTv.setText("我的卡包");
        setHouseArrow("0");
        initHeight();
        initCallDialog();
        initBottom();
        initAdapter();

        // Message 0 is the only case handled: it starts the profile load when a token is stored,
        // and does nothing for a signed-out user.
        mWeakHandler = new WeakHandler(msg -> {
            if (msg.what == 0) {
                if (StringTools.isTokenId(getActivity())) {
                    getInfo("");
                }
            }
            return false;
        });

        if (mWeakHandler != null) {
            mWeakHandler.sendEmptyMessage(0);
        }

        // Only pull-down refresh is enabled; it empties houseList before reloading, so a failed or
        // signed-out reload leaves no stale houses for the feedback entry.
        dataSRF.setEnableLoadmore(false);
        dataSRF.setOnRefreshListener(refreshLayout -> {
            houseList.clear();
            if (StringTools.isTokenId(getActivity())) {
                getInfo("");
            }
        });
    }


    /**
     * Sizes contentStatusBar to the title bar height plus the system status bar height, so the
     * scroll content starts below the overlaid title bar, then wires the fade of that bar to the
     * first 30dp of scrolling.
     */
    private void initHeight() {
        ToolsUtils.setStatusBar(getActivity(), mImmersionBar, tabStatusBar);
        ToolsUtils.setStatusBar(getActivity(), mImmersionBar, contentStatusBar);
        rectangleRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        rectangleRV.setNestedScrollingEnabled(false);

        ViewGroup.LayoutParams rllLP = tabRL.getLayoutParams();

        ViewGroup.LayoutParams paramsLL = contentStatusBar.getLayoutParams();
        paramsLL.height = rllLP.height + ImmersionBar.getStatusBarHeight((Activity) mContext);
        contentStatusBar.setLayoutParams(paramsLL);

        contentNSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Height of the fade band in pixels; the scroll offset is divided by it to get the
            // opacity.
            final int h = DensityUtil.dp2px(30);
            // White with its alpha byte cleared (0x00FFFFFF), so the opacity computed from
            // scrolling can be OR-ed into the top byte.
            final int color = ContextCompat.getColor(getActivity(), R.color.white) & 0x00ffffff;
            final Drawable setDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_new_my_black_set);
            final Drawable msgDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_new_my_black_msg);
            int lastScrollY = 0;
            int mScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Updates only while the previous offset was still inside the band; the event that
                // leaves the band is clamped to h and gives full opacity, and later events past h
                // change nothing until the view scrolls back under h.
                if (lastScrollY < h) {
                    mScrollY = Math.min(h, scrollY);

                    mScrollY = mScrollY > h ? h : mScrollY;

                    // Example: with h = 90 px and scrollY = 45, the alpha is 255 * 45 / 90 = 127,
                    // so the bar is about half opaque white, titleTv gets alpha 0.5 and both icons
                    // get alpha 127.
                    tabLLT.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    titleTv.setAlpha(mScrollY / (float) h);
                    setDrawable.setAlpha(255 * mScrollY / h);
                    myBlackSetIv.setBackground(setDrawable);
                    msgDrawable.setAlpha(255 * mScrollY / h);
                    myBlackMsgIv.setBackground(msgDrawable);
                }
                lastScrollY = scrollY;
            }
        });

        // 0x000000 has a zero alpha byte, so the bar and icon backgrounds start fully transparent,
        // matching scroll offset 0, and titleTv starts hidden.
        tabLLT.setBackgroundColor(0x000000);
        myBlackSetIv.setBackgroundColor(0x000000);
        myBlackMsgIv.setBackgroundColor(0x000000);
        titleTv.setAlpha(0f);

    }

    /**
     * Built once and reused; the number text is filled in by the contact entry in onClick just
     * before each show.
     */
    private void initCallDialog() {
        callDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        callView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_mine_call_phone, null);
        callDialog.setContentView(callView);
        callDialog.setCancelable(true);
        callPhoneTv = callView.findViewById(R.id.call_Phone_Tv);

        callView.findViewById(R.id.call_cancel_Tv).setOnClickListener(v -> callDialog.dismiss());
        // Dismisses first, then dials whatever callPhone holds at tap time, which follows the
        // house selected most recently.
        callPhoneTv.setOnClickListener(v -> {
            callDialog.dismiss();
            ToolsUtils.userCallPhone(getActivity(), callPhone);
        });
    }


    /**
     * Builds three reusable dialogs: the real-name prompt, the house picker and the move-in
     * countdown.
     */
    private void initBottom() {

        // 实名弹窗
        userRealView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_user_real_name, null);
        userRealDialog = new Dialog(getActivity(), R.style.AlertDialogCommont);
        userRealDialog.setCancelable(true);
        userRealDialog.setContentView(userRealView);

        userRealMsg = userRealView.findViewById(R.id.pop_msg_Tv);
        SuperTextView posSTV = userRealView.findViewById(R.id.pos_STV);
        RelativeLayout cancelRL = userRealView.findViewById(R.id.pop_cancel_RL);

        cancelRL.setOnClickListener(v -> userRealDialog.dismiss());
        // The positive button closes the prompt and opens AttestationAty with isWho
        // "MineFrgChangeCard"; cancel only closes it.
        posSTV.setOnClickListener(v -> {
            userRealDialog.dismiss();
            Intent intent = new Intent();
            intent.putExtra("isWho", "MineFrgChangeCard");
            startToAty(AttestationAty.class, intent);
        });


        housingDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        housingView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_my_housing, null);
        housingDialog.setContentView(housingView);
        housingDialog.setCancelable(false);

        housingWP = housingView.findViewById(R.id.housing_WP);

        housingView.findViewById(R.id.cancel_STV).setOnClickListener(v -> housingDialog.dismiss());
        // Submit applies the wheel's current position through getChoiceItem; cancel closes without
        // touching the selection, and either way the dismiss listener resets the arrow.
        housingView.findViewById(R.id.submit_STV).setOnClickListener(v -> {
            housingDialog.dismiss();
            getChoiceItem();
        });
        setWheelPicker(housingWP);
        //点击空白处切换箭头
        housingDialog.setOnDismissListener(dialog -> setHouseArrow("0"));


        //入住弹窗

        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_move_into_house, null);
        moveIntoDialog = new Dialog(mContext, R.style.AlertDialogCommont);
        moveIntoDialog.setCancelable(true);
        moveIntoDialog.setContentView(view);
        view.findViewById(R.id.cancel_STV).setOnClickListener(v -> moveIntoDialog.dismiss());
        SuperTextView startSTV = view.findViewById(R.id.pos_STV);
        // Countdown of 10 s with 1 s ticks bound to the start button; the button stays disabled
        // during the countdown and is enabled again by onFinish.
        timerUtils = new TimerUtils(startSTV, 10 * 1000, 1000);
        // Reads houseContractId at tap time, so the check-in screen gets the contract of the house
        // selected when the dialog was opened.
        startSTV.setOnClickListener(v -> {
            moveIntoDialog.dismiss();
            Intent intent = new Intent();
            intent.putExtra("isWho", "MyFrg");
            intent.putExtra("houseContractId", houseContractId);
            startToAty(CheckInHouseAty.class, intent);
        });
        // Closing the dialog by any path stops the countdown.
        moveIntoDialog.setOnDismissListener(dialog -> timerUtils.cancel());
    }

    /**
     * 获取房源选择值
     */
    public void getChoiceItem() {
        // Does nothing on an empty list, so the wheel position is never used to index into an
        // empty houseList.
        if (houseList.size() > 0) {
            // Also saved as selectedItemPos, so the next getHouseFamily reload keeps this house
            // selected.
            selectedItemPos = housingWP.getCurrentItemPosition();
            // 获取家庭信息，用于切换滚动前设置
            houseBean = houseList.get(selectedItemPos);
            selectHouseTv.setText(houseBean.getName());

            // 如果不没有入住则办理入住

            doorDevice = houseBean.getDoorDevice();
            waterDevice = houseBean.getWaterDevice();
            eleDevice = houseBean.getEleDevice();
            somkeDevice = houseBean.getSomkeDevice();
            callPhone = houseBean.getPhone();
            houseContractId = houseBean.getContractId();
            boolean checkIn = houseBean.isCheckIn();
            isOverTime = houseBean.isOverTime();
            startTime = houseBean.getStartTime();
            safeType = houseBean.getSafeType();

            // Must run before disPlay, which decides the layout from the stored safeType rather
            // than from the field.
            PreferenceUtils.write(getActivity(), "hf_sql", "safeType", safeType);

            disPlay();

            // A checked-in house shows the refresh button; a house not yet checked in shows the
            // move-in button only when contractType and type are both "0" and signType is "1", and
            // every other house shows the refresh button.
            if (checkIn) {
                // 已入住
                moveIntoSTV.setVisibility(View.GONE);
                RefreshSTV.setVisibility(View.VISIBLE);
            } else {
                // 是否是合租物业 ，且 未入住
                if ("0".equals(houseBean.getContractType()) && "0".equals(houseBean.getType()) &&
                        "1".equals(houseBean.getSignType())) {
                    moveIntoSTV.setVisibility(View.VISIBLE);
                    RefreshSTV.setVisibility(View.GONE);
                } else {
                    moveIntoSTV.setVisibility(View.GONE);
                    RefreshSTV.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Any stored safeType other than "1", including "2", "3" or empty, takes the enterprise
     * branch, which reads houseBean; callers that may have no house, switch_Tv and the empty reply
     * in getHouseFamily, therefore write "1" before calling.
     */
    private void disPlay() {
        if ("1".equals(PreferenceUtils.getSafeType(getActivity()))) {
            vipFL.setVisibility(View.VISIBLE);
            myIv.setVisibility(View.VISIBLE);
            companyLLT.setVisibility(View.GONE);
            rectangleRV.setVisibility(View.GONE);
            myContractTv.setText("我的合同");
            myHouseTv.setText("我的家");
            // 门锁和人脸需要已选的房源，没有时显示暂无房源
            myKeyLLT.setVisibility(houseBean != null ? View.VISIBLE : View.GONE);
            myEmptyLLT.setVisibility(houseBean != null ? View.GONE : View.VISIBLE);
            myFaceLLT.setVisibility(houseBean != null ? View.VISIBLE : View.GONE);
            myCardIv.setBackgroundResource(R.drawable.ic_new_my_card);
            myCardTv.setText("我的卡包");
            // Personal mode overwrites the stored enterprise house and contract ids with a single
            // space.
            PreferenceUtils.write(getActivity(), "hf_sql", "houseId", " ");
            PreferenceUtils.write(getActivity(), "hf_sql", "referId", " ");

            banJiaLLT.setVisibility(View.GONE);
            repairLLT.setVisibility(View.VISIBLE);
            movingLLT.setVisibility(View.VISIBLE);
            ccbLLT.setVisibility(View.VISIBLE);
        } else {
            // 企业
            myHouseTv.setText("企业房源");
            banJiaLLT.setVisibility(View.VISIBLE);
            repairLLT.setVisibility(View.GONE);

            // INVISIBLE rather than GONE keeps the two cells' space, so the other entries in the
            // row keep their positions.
            movingLLT.setVisibility(View.INVISIBLE);
            ccbLLT.setVisibility(View.INVISIBLE);

            vipFL.setVisibility(View.GONE);
            myIv.setVisibility(View.GONE);
            companyLLT.setVisibility(View.VISIBLE);
            rectangleRV.setVisibility(View.VISIBLE);
            myContractTv.setText("安全协议");
            companyTv.setText("" + houseBean.getEnterpriseName());
            myKeyLLT.setVisibility(View.VISIBLE);
            myEmptyLLT.setVisibility(View.GONE);
            myFaceLLT.setVisibility(View.VISIBLE);

            myCardIv.setBackgroundResource(R.drawable.ic_my_enterprise_wallet);
            myCardTv.setText("房屋账号");

            // Cleared here because getWithDrawRequest appends, and the list must show only the
            // newly selected house's records.
            dataList.clear();
            PreferenceUtils.write(getActivity(), "hf_sql", "houseId", houseBean.getHouseId());
            PreferenceUtils.write(getActivity(), "hf_sql", "referId", houseBean.getContractId());

            getWithDrawRequest();
        }
        // Posted sticky after every layout change, so a subscriber that registers later still
        // receives the last one; this fragment's onMessageEvent has no branch for "CompanySelect".
        MsgEventUtils msgEventUtils = new MsgEventUtils();
        msgEventUtils.setIsWho("CompanySelect");
        EventBus.getDefault().postSticky(msgEventUtils);
    }

    /**
     * 获取数据
     */
    private void getWithDrawRequest() {
        // Asks for the first page with up to 100 records for the selected house's employee id.
        Map<String, Object> map = new HashMap<>();
        map.put("size", 100);
        map.put("current", 1);
        map.put("enterpriseEmployeeId", houseBean.getEnterpriseEmployeeId());
        String json = mGson.toJson(map);
        ApiTools.getWithDrawRequestApp(getActivity(), json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                // Checks twice: HttpCodeUtils.analysis must see JSON with code "200", then the
                // parsed WithDrawalRecordParent must also carry "200", and any other code goes to
                // showErrorCode.
                if (analysisBean.getCode().equals("200")) {
                    try {
                        WithDrawalRecordParent recordParent = mGson.fromJson(body, WithDrawalRecordParent.class);
                        if (recordParent.getCode().equals("200")) {
                            if ((recordParent.getData() != null) && (recordParent.getData().getRecords() != null)
                                    && (recordParent.getData().getRecords().size() > 0)) {
                                // Appends only a non-empty page but notifies in every "200" case,
                                // so a list cleared by the caller redraws as empty when nothing
                                // comes back.
                                dataList.addAll(recordParent.getData().getRecords());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            showErrorCode(recordParent.getCode(), recordParent.getMessage());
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
                // On a failed request only the exception message is shown; dataList keeps whatever
                // the caller left in it.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Binds dataList to rows that show only the amount; it must run before the first
     * getWithDrawRequest, which calls notifyDataSetChanged on the adapter.
     */
    private void initAdapter() {
        adapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout
                .item_my_withdrawal_list, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                TextView moneyTv = helper.getView(R.id.user_Price_Tv);
                // Shows "¥" followed by the amount, or a blank row text when the amount is empty.
                moneyTv.setText(!StringTools.isEmpty(item.getAmount()) ? "¥" + item.getAmount() : "");
            }
        };
        rectangleRV.setAdapter(adapter);

        // With safeType "3" a tap shows the agreement dialog; otherwise position indexes dataList
        // directly and WithdrawalAffirmAty gets that record plus the selected house.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if ("3".equals(PreferenceUtils.getSafeType(getActivity()))) {
                showAgreement();
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("isWho", "MyFrg");
            intent.putExtra("dataBean", dataList.get(position));
            intent.putExtra("houseBean", houseBean);
            startToAty(WithdrawalAffirmAty.class, intent);
        });
    }

    /**
     * 设置 WheelPicker 样式
     */
    private void setWheelPicker(WheelPicker WheelPicker) {
        //是否循环
        WheelPicker.setCyclic(false);
        WheelPicker.isCyclic();
        //选中样式
        WheelPicker.setIndicator(false);
        // The second setIndicator call wins, so the indicator lines are shown, in light gray and
        // 1dp thick.
        WheelPicker.setIndicator(true);
        WheelPicker.setIndicatorColor(Color.LTGRAY);
        WheelPicker.setIndicatorSize(ToolsUtils.dip2pxInt(getActivity(), 1));
        //设置条目
        WheelPicker.setCurtain(false);
        WheelPicker.setAtmospheric(true);
        WheelPicker.setCurved(true);

        //设置对齐方式
        WheelPicker.setItemAlign(0);

        //设置中间文本的颜色
        WheelPicker.setSelectedItemTextColor(0xFF9F7C50);

        //设置非中间文本的颜色
        WheelPicker.setItemTextColor(0xFF333333);

        //设置文本的大小
        WheelPicker.setItemTextSize(ToolsUtils.sp2px(getActivity(), 16));

    }


    /**
     * 获取个人信息
     */
    private void getInfo(String which) {
        // The which argument plays no part in the request, so the refresh button and the event
        // reloads all send the same call.
        ApiTools.myUserInfo(getActivity(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops the pull-to-refresh spinner before any parsing, so it stops even for a
                // non-JSON body or an error code.
                finishRefresh();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    analysisData(body);
                } else {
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

    /**
     * 解析数据
     */
    private void analysisData(String body) {
        // All parsing sits in one try block; a failure is only printed and leaves the profile
        // views as they were.
        try {
            UserInfoParent userBean = mGson.fromJson(body, UserInfoParent.class);
            if (userBean.getCode().equals("200")) {
                if ((userBean.getData() != null) && (userBean.getData().getEntity() != null)) {


                    // The raw reply is cached under "user_info" before ToolsUtils.saveInfo stores
                    // the parsed user.
                    PreferenceUtils.write(getActivity(), "hf_sql", "user_info", body);

                    ToolsUtils.saveInfo(getActivity(), userBean);
                    userEntityBean = userBean.getData().getEntity();

                    //用户名称
                    String name = "" + (!StringTools.isEmpty(userEntityBean.getNickName()) ? userEntityBean.getNickName() :
                            userEntityBean.getMobile() + "用户");

                    // Without a nickname the name falls back to the mobile number followed by
                    // "用户", so an empty nickname and mobile M give "M用户".
                    nameTv.setText(name);

                    //是否已经认证
                    isVerifyStatus = userEntityBean.isVerifyStatus();
                    setVerifyStatus();


                    //头像地址
                    String headPortrait = userEntityBean.getHeadPortrait();
                    // Sets the image from the URL string as returned; the house list request
                    // follows right after, so each profile load also reloads the houses and
                    // reapplies the selection.
                    headPortraitSDV.setImageURI(headPortrait);

                    // 根据uid获取该用户家庭列表
                    getHouseFamily(userEntityBean.getId());

                    // Prefixes the level with "LV", and an empty level shows "LV0".
                    String memberLevel = !StringTools.isEmpty(userEntityBean.getMemberLevel()) ?
                            "LV" + userEntityBean.getMemberLevel() : "LV" + "0";

                    //用户会员等级
                    levelTv.setText(memberLevel);

                    // An empty integral is shown as "0", and the same string is kept in
                    // surplusIntegral.
                    if (!StringTools.isEmpty(userEntityBean.getSurplusIntegral())) {
                        surplusIntegral = userEntityBean.getSurplusIntegral();
                    } else {
                        surplusIntegral = "0";
                    }

                    //剩余积分
                    levelNumTv.setText("当前积分 " + surplusIntegral);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 设置是否实名
     */
    private void setVerifyStatus() {
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to the intrinsic size first; the icon and text follow isVerifyStatus.
        Drawable drawable;
        if (isVerifyStatus) {
            drawable = getResources().getDrawable(R.drawable.ic_my_realed);
            verifyStatusTv.setText("已实名");
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_my_real);
            verifyStatusTv.setText("未实名");
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        verifyStatusTv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 获取家庭房源信息
     */
    private void getHouseFamily(String uid) {
        // The loading dialog is dismissed in both callbacks, on success before the body is
        // checked.
        showLoadingDialog();
        ApiTools.getHouseFamily(getActivity(), uid, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    // Every reply with code "200" at both levels replaces houseList, empty or not,
                    // so no stale entries survive a reload.
                    if (analysisBean.getCode().equals("200")) {
                        MyFamilyParent parent = mGson.fromJson(body, MyFamilyParent.class);
                        if (parent.getCode().equals("200")) {
                            if ((parent.getData() != null)) {
                                if ((parent.getData().getList() != null) && (parent.getData().getList().size() > 0)) {
                                    houseList.clear();
                                    houseList.addAll(parent.getData().getList());
                                } else {
                                    houseList.clear();
                                }
                            } else {
                                houseList.clear();
                            }
                            if (houseList.size() > 0) {
                                housingWP.setVisibility(View.VISIBLE);
                                housingWP.setData(houseList);
                                myHouseLLT.setVisibility(View.VISIBLE);
                                // Restores the earlier pick when one exists, else position 0, and
                                // getChoiceItem then applies that position right away without
                                // opening the picker.
                                if (selectedItemPos == -1) {
                                    housingWP.setSelectedItemPosition(0);
                                } else {
                                    housingWP.setSelectedItemPosition(selectedItemPos);
                                }
                                getChoiceItem();
                            } else {
                                // With no houses the page is reset to personal mode: the selection
                                // is dropped, safeType "1" is stored before disPlay so that
                                // disPlay never reads a null houseBean, and the picker text shows
                                // its hint.
                                selectedItemPos = -1;
                                myHouseLLT.setVisibility(View.GONE);
                                housingWP.setVisibility(View.GONE);
                                RefreshSTV.setVisibility(View.VISIBLE);
                                selectHouseTv.setText("");
                                selectHouseTv.setHint("请选择房源");
                                myHouseTv.setText("我的家");
                                PreferenceUtils.write(getActivity(), "hf_sql", "safeType", "1");
                                PreferenceUtils.write(getActivity(), "hf_sql", "houseId", " ");
                                disPlay();
                            }
                        } else {
                            showToast(parent.getMessage());
                        }
                    } else {
                        showToast(analysisBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }


    /**
     * Stops the spinner only while a refresh is running, so loads started by the handler or by
     * events do not call finishRefresh(0) needlessly.
     */
    public void finishRefresh() {
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    /**
     * Sticky subscriber on the main thread, so it also gets the last matching event posted before
     * the fragment subscribed; every reload branch also requires a stored token.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils msgEventUtils) {
        String isWho = msgEventUtils.getIsWho();
        if (!StringTools.isEmpty(isWho)) {
            if ("MineFrgSuccess".equals(isWho)) {
                if (getTokenId()) {
                    getInfo("");
                }
            }
            if ("PersonalUploadSuccess".equals(isWho)) {
                if (getTokenId()) {
                    getInfo("");
                }
            }
            if ("RealNameSuccess".equals(isWho)) {
                if (getTokenId()) {
                    getInfo("");
                }
            }
            if ("loginSuccess".equals(isWho)) {
                if (getTokenId()) {
                    getInfo("");
                }
            }
            // The badge shows only when the event value is exactly "unRead"; any other value hides
            // it.
            if ("msgNotice".equals(isWho)) {
                if ("unRead".equals(msgEventUtils.getValue())) {
                    unReadSTV.setVisibility(View.VISIBLE);
                } else {
                    unReadSTV.setVisibility(View.GONE);
                }
            }

            // Clears the badge, the name and the avatar, which reverts to the bundled default;
            // house state and mode are left as they are.
            if ("isTokenId".equals(isWho)) {
                unReadSTV.setVisibility(View.GONE);
                nameTv.setText("");
                headPortraitSDV.setImageURI(ToolsUtils.loadResPic(getActivity(), R.drawable.ic_new_my_head_portrait));
            }

            if ("UserInfoAty".equals(isWho)) {
                if (getTokenId()) {
                    getInfo("");
                }
            }

            // Reads the integral stored by the points screen from preferences instead of asking
            // the server, and shows "0" when none is stored.
            if ("PointsMallAty".equals(isWho)) {
                surplusIntegral = PreferenceUtils.getUserIntegral(getActivity());
                if (StringTools.isEmpty(surplusIntegral)) {
                    surplusIntegral = "0";
                }
                //剩余积分
                levelNumTv.setText("当前积分 " + surplusIntegral);
            }

            if ("CheckInHouseAty".equals(isWho)) {
                if (getTokenId()) {
                    getInfo("");
                }
            }
            // Clears first, because getWithDrawRequest appends to dataList.
            if ("WithdrawalAffirmAty".equals(isWho)) {
                //加载数据
                dataList.clear();
                getWithDrawRequest();
            }


        }
    }

    /**
     * Binds ButterKnife to the view the base class inflated; the returned Unbinder is kept for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Unbinds the views and drops pending handler messages, so a queued message 0 cannot start a
     * load after the views are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mWeakHandler != null) {
            mWeakHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Most entries call ToolsUtils.getUserBrisk with their own code before the safeType "3" check,
     * so that call is made even when the agreement dialog replaces the action.
     */
    @OnClick({R.id.head_LLT, R.id.my_bill_LLT, R.id.my_contract_LLT, R.id.repair_LLT,
            R.id.my_energy_LLT, R.id.my_msg_RL, R.id.my_opinion_LLT, R.id.my_set_RL, R.id.my_face_LLT,
            R.id.my_order_LLT, R.id.cleaning_LLT, R.id.my_key_LLT, R.id.my_contact_LLT, R.id.switch_Tv,
            R.id.moving_LLT, R.id.ban_jia_LLT, R.id.my_card_LLT, R.id.moveInto_STV, R.id.points_exchange_LLT,
            R.id.select_house_Tv, R.id.detailed_LLT, R.id.my_coupon_LLT, R.id.Refresh_STV, R.id.ccb_LLT

    })
    public void onClick(View v) {
        switch (v.getId()) {
            // Same as pull-to-refresh: empties houseList, then reloads profile and houses when a
            // token is stored.
            case R.id.Refresh_STV://刷新
                houseList.clear();
                if (StringTools.isTokenId(getActivity())) {
                    getInfo("Refresh");
                }
                break;
            case R.id.head_LLT:
                if (StringTools.isTokenId(getActivity())) {
                    startToAty(UserInfoAty.class);
                }
                break;
            case R.id.points_exchange_LLT:
                ToolsUtils.getUserBrisk(getActivity(), "16");
                startToAty(PointsMallAty.class);
                break;

            case R.id.my_energy_LLT://我的能源
                ToolsUtils.getUserBrisk(getActivity(), "14");
                // Passes the selected house, which may be null in personal mode when no house is
                // picked.
                if ("3".equals(PreferenceUtils.getSafeType(getActivity()))) {
                    showAgreement();
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("isWho", "MineFrg");
                intent.putExtra("dataBean", houseBean);
                startToAty(HydroPowerEnergyAty.class, intent);
                break;
            case R.id.my_bill_LLT://合并账单
                ToolsUtils.getUserBrisk(getActivity(), "12");
                if ("3".equals(PreferenceUtils.getSafeType(getActivity()))) {
                    showAgreement();
                    return;
                }
                startToAty(ConsolidatedBillAty.class);
                break;
            case R.id.my_contract_LLT://我的合同
                ToolsUtils.getUserBrisk(getActivity(), "10");
                // safeType "1" opens the contract list, "2" the security protocol screen and "3"
                // the agreement dialog; any other value, including empty, does nothing.
                if ("1".equals(PreferenceUtils.getSafeType(getActivity()))) {
                    startToAty(MyContractAty.class);
                } else if ("2".equals(PreferenceUtils.getSafeType(getActivity()))) {
                    startToAty(SecurityProtocolAty.class);
                } else if ("3".equals(PreferenceUtils.getSafeType(getActivity()))) {
                    showAgreement();
                }
                break;
            case R.id.repair_LLT://我要维修
                ToolsUtils.getUserBrisk(getActivity(), "7");
                if ("3".equals(PreferenceUtils.getSafeType(getActivity()))) {
                    showAgreement();
                    return;
                }

                // Without a token the login screen opens, and isWho and value tell it which screen
                // was requested.
                if (!StringTools.isTokenId(getActivity())) {
                    Intent repairLLT = new Intent();
                    repairLLT.putExtra("isWho", "LifeServiceAty");
                    repairLLT.putExtra("value", "repair");
                    startToAty(LoginAty.class, repairLLT);
                    return;
                }

                startToAty(RepairAty.class);
                break;
            case R.id.my_msg_RL://消息通知
                if ("3".equals(PreferenceUtils.getSafeType(getActivity()))) {
                    showAgreement();
                    return;
                }

                if (!StringTools.isTokenId(getActivity())) {
                    Intent msgIntent = new Intent();
                    msgIntent.putExtra("isWho", "HomeFrg");
                    msgIntent.putExtra("value", "MsgNoticeAty");
                    startToAty(LoginAty.class, msgIntent);
                    return;
                }
                startToAty(MsgNoticeAty.class);
                break;
            case R.id.my_opinion_LLT://意见反馈

                ToolsUtils.getUserBrisk(getActivity(), "4");

                if ("3".equals(PreferenceUtils.getSafeType(getActivity()))) {
                    showAgreement();
                    return;
                }


                // Needs a loaded house list; it passes the whole list plus selectedItemPos, which
                // is -1 after switch_Tv.
                if (houseList.size() == 0) {
                    showToast("未获取到房源信息!");
                    return;
                }

                intent = new Intent();
                intent.putExtra("isWho", "MineFrg");
                intent.putExtra("list", (Serializable) houseList);
                intent.putExtra("pos", selectedItemPos);
                startToAty(FeedBackAty.class, intent);
                break;
            case R.id.my_set_RL://个人设置
                ToolsUtils.getUserBrisk(getActivity(), "18");
                startToAty(SetAty.class);
                break;
            case R.id.my_order_LLT://我的订单
                ToolsUtils.getUserBrisk(getActivity(), "11");
                if ("3".equals(PreferenceUtils.getSafeType(getActivity()))) {
                    showAgreement();
                    return;
                }
                startToAty(MyOrderAty.class);
                break;
            case R.id.cleaning_LLT://入户保洁
                if ("3".equals(PreferenceUtils.getSafeType(getActivity()))) {
                    showAgreement();
                    return;
                }
                startToAty(CleaningAty.class);
                break;
            case R.id.detailed_LLT://积分明细
                ToolsUtils.getUserBrisk(getActivity(), "15");
                startToAty(PointsDescAty.class);
                break;
            case R.id.my_coupon_LLT:
                ToolsUtils.getUserBrisk(getActivity(), "17");
                startToAty(CouponListAty.class);
                break;
            case R.id.my_key_LLT://我的智能锁
                ToolsUtils.getUserBrisk(getActivity(), "14");
                if ("3".equals(PreferenceUtils.getSafeType(getActivity()))) {
                    showAgreement();
                    return;
                }

                intent = new Intent();
                // Reads houseBean without a null check; this entry is shown only when a house is
                // selected, because disPlay hides it in personal mode without one and the
                // enterprise branch needs a house anyway.
                if ("JOINT_TENANCY".equals(houseBean.getRentalType())) {
                    intent.putExtra("isWho", "MineFrg");
                    intent.putExtra("dataBean", houseBean);
                    startToAty(JointRentalAty.class, intent);
                } else {
                    intent.putExtra("isWho", "MineFrg");
                    intent.putExtra("dataBean", houseBean);
                    startToAty(PassWordLockAty.class, intent);
                }


                break;
            case R.id.my_face_LLT://我的人脸
                if ("3".equals(PreferenceUtils.getSafeType(getActivity()))) {
                    showAgreement();
                    return;
                }

                hasGate();
                break;
            case R.id.my_contact_LLT://我的联系人
                if ("3".equals(PreferenceUtils.getSafeType(getActivity()))) {
                    showAgreement();
                    return;
                }

                // Shows the call sheet only when the selected house has a contact number.
                if (StringTools.isEmpty(callPhone)) {
                    return;
                }
                callPhoneTv.setText("拨打电话:  " + callPhone);
                callDialog.show();
                break;
            case R.id.moving_LLT://搬家服务
                ToolsUtils.getUserBrisk(getActivity(), "8");
                if ("3".equals(PreferenceUtils.getSafeType(getActivity()))) {
                    showAgreement();
                    return;
                }
                startToAty(MovingAty.class);
                break;
            case R.id.ban_jia_LLT://搬家服务
                ToolsUtils.getUserBrisk(getActivity(), "8");
                if ("3".equals(PreferenceUtils.getSafeType(getActivity()))) {
                    showAgreement();
                    return;
                }
                startToAty(MovingAty.class);
                break;
            case R.id.my_card_LLT://我的卡包
                ToolsUtils.getUserBrisk(getActivity(), "13");

                if ("3".equals(PreferenceUtils.getSafeType(getActivity()))) {
                    showAgreement();
                    return;
                }


                // Verification is read from preferences here; any non-empty stored value lets the
                // user through, otherwise the real-name prompt opens.
                if (!getIsVerifyStatus()) {
                    userRealMsg.setText("您的账号尚未实名认证\n 需完成实名认证");
                    userRealDialog.show();
                    return;
                }


                // An empty or "1" safeType opens the balance screen directly; any other value
                // first asks getEmployeeBalance whether a house account exists.
                if (!StringTools.isEmpty(PreferenceUtils.getSafeType(getActivity()))) {
                    if ("1".equals(PreferenceUtils.getSafeType(getActivity()))) {
                        intent = new Intent();
                        intent.putExtra("isWho", "MineFrg");
                        intent.putExtra("dataBean", houseBean);
                        startToAty(WaterElectricityBalanceAty.class, intent);
                    } else {
                        getEmployeeBalance();
                    }
                } else {
                    intent = new Intent();
                    intent.putExtra("isWho", "MineFrg");
                    intent.putExtra("dataBean", houseBean);
                    startToAty(WaterElectricityBalanceAty.class, intent);
                }

                break;
            case R.id.ccb_LLT:
                if ("3".equals(PreferenceUtils.getSafeType(getActivity()))) {
                    showAgreement();
                    return;
                }
                if (!getIsVerifyStatus()) {
                    userRealMsg.setText("您的账号尚未实名认证\n 需完成实名认证");
                    userRealDialog.show();
                    return;
                }

                intent = new Intent();
                intent.putExtra("isWho", "MyFrg");
                // Passes the cached profile entity, which is still null if no profile has loaded
                // yet.
                intent.putExtra("value", userEntityBean);
                startToAty(CcbOpenBankAty.class, intent);
                break;
            // Drops the current house and its devices and contract id, then stores safeType "1"
            // before disPlay, so the personal layout is shown and disPlay never reads the null
            // houseBean.
            case R.id.switch_Tv://切换模式
                houseBean = null;
                doorDevice = null;
                waterDevice = null;
                eleDevice = null;
                somkeDevice = null;
                houseContractId = "";
                selectedItemPos = -1;

                myHouseLLT.setVisibility(View.GONE);
                housingWP.setVisibility(View.VISIBLE);
                RefreshSTV.setVisibility(View.VISIBLE);

                selectHouseTv.setText("");
                selectHouseTv.setHint("请选择房源");
                myHouseTv.setText("我的家");


                PreferenceUtils.write(getActivity(), "hf_sql", "safeType", "1");
                PreferenceUtils.write(getActivity(), "hf_sql", "houseId", " ");
                disPlay();
                break;
            // Flips the arrow down while the picker is open; the picker's dismiss listener sets it
            // back.
            case R.id.select_house_Tv://房源选择
                setHouseArrow("1");
                housingDialog.show();
                break;
            // Without a contract id nothing opens; with one, isOverTime picks the countdown dialog
            // or the not-yet-due message.
            case R.id.moveInto_STV://点击入住
                // 如果没有合同id则不可点
                if (StringTools.isEmpty(houseContractId)) {
                    showToast("未获取到合同地址！");
                    return;
                }
                if (isOverTime) {
                    moveIntoDialog.show();
                    // The countdown starts as the dialog opens, so the start button becomes usable
                    // after 10 s.
                    timerUtils.start();
                } else {
                    noDueTime();
                }
                break;
        }
    }


    /**
     * 获取是否有门禁
     */
    private void hasGate() {
        // Needs a selected house, whose houseId is sent to the gate check.
        if (houseBean == null) {
            showToast("未获取到房源信息!");
            return;
        }
        showLoadingDialog();
        ApiTools.hasGate(getActivity(), houseBean.getHouseId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    // On code "200" the face screen follows the stored mode: "1" opens the
                    // personal flow and anything else the enterprise flow, both given the selected
                    // house.
                    if (analysisBean.getCode().equals("200")) {
                        if ("1".equals(PreferenceUtils.getSafeType(getActivity()))) {
                            Intent intent = new Intent();
                            intent.putExtra("isWho", "MyFrg");
                            intent.putExtra("value", houseBean);
                            startToAty(PersonFaceFirstAty.class, intent);

                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("isWho", "MyFrg");
                            intent.putExtra("value", houseBean);
                            startToAty(EnterpriseFaceFirstAty.class, intent);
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
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }


    /**
     * 获取企业用户余额
     */
    private void getEmployeeBalance() {
        // Returns without any message when no house is selected.
        if (houseBean == null) {
            return;
        }
        showLoadingDialog();
        ApiTools.getEmployeeBalance(getActivity(), houseBean.getHouseId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Also stops the refresh spinner, though this request starts only from a tap.
                dataSRF.finishRefresh(0);
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    GetWalletByMobile mGetWallet = mGson.fromJson(body, GetWalletByMobile.class);

                    if (mGetWallet.getCode().equals("200")) {
                        // A wallet in the reply opens the balance screen; a "200" reply without
                        // data shows the no-account dialog instead.
                        if (mGetWallet.getData() != null) {
                            Intent intent = new Intent();
                            intent.putExtra("isWho", "MineFrg");
                            intent.putExtra("dataBean", houseBean);
                            startToAty(WaterElectricityBalanceAty.class, intent);
                        } else {
                            showAccountUser();
                        }
                    } else {
                        showErrorCode(mGetWallet.getCode(), mGetWallet.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Builds a new dialog on each call; it cannot be cancelled by back or outside touch, the
     * confirm button is hidden, so only the close area dismisses it.
     */
    private void showAccountUser() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_no_due, null);
        Dialog mDialog = new Dialog(getActivity(), R.style.AlertDialogCommont);
        mDialog.setCancelable(false);
        mDialog.setContentView(view);

        TextView msgTv = view.findViewById(R.id.pop_msg_Tv);
        SuperTextView posSTV = view.findViewById(R.id.pos_STV);
        RelativeLayout cancelRL = view.findViewById(R.id.pop_cancel_RL);

        msgTv.setText("暂无房屋账户\n请联系管家");
        posSTV.setVisibility(View.GONE);
        cancelRL.setOnClickListener(v -> mDialog.dismiss());
        mDialog.show();
    }

    /**
     * Builds a new cancelable dialog on each call; with an empty startTime the message view keeps
     * the layout's own text.
     */
    private void noDueTime() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_no_due, null);
        Dialog mDialog = new Dialog(getActivity(), R.style.AlertDialogCommont);
        mDialog.setCancelable(true);
        mDialog.setContentView(view);

        TextView msgTv = view.findViewById(R.id.pop_msg_Tv);
        SuperTextView posSTV = view.findViewById(R.id.pos_STV);
        RelativeLayout cancelRL = view.findViewById(R.id.pop_cancel_RL);

        if (!StringTools.isEmpty(startTime)) {
            //判断是否包含空格
            String time = startTime;
            // For a value like "yyyy-MM-dd HH:mm" the date part is reformatted to yyyy年MM月dd日 and
            // the time part is appended right after it with no space; a value without a space is
            // shown unchanged.
            if (startTime.contains(" ")) {
                time = startTime.split(" ")[0];
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
                try {
                    // If parsing fails, time keeps only the date part split off above, without the
                    // clock time.
                    Date strToDate = sdf.parse(time);
                    time = sdf1.format(strToDate);
                    time += startTime.split(" ")[1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            String msg = "暂未到达入住时间!\r\n请于" + time + "之后办理入住流程。";

            // Colors and bolds the time inside the message; the same time string is the search
            // keyword.
            msgTv.setText(matcherSearchText(ToolsUtils.getColor(getActivity(), R.color.color_FF9F7C50), msg, time));
        }

        cancelRL.setOnClickListener(v -> mDialog.dismiss());
        posSTV.setOnClickListener(v -> mDialog.dismiss());
        mDialog.show();
    }

    /**
     * 改变指定字符串颜色
     */
    public static SpannableString matcherSearchText(int color, String text, String keyword) {
        // Compiles keyword as a regular expression and gives every match a color span and a bold
        // span; for text "aXbX" and keyword "X", spans cover indices 1-2 and 3-4.
        SpannableString ss = new SpannableString(text);
        //利用正则表达式
        final Pattern p = Pattern.compile(keyword);
        final Matcher m = p.matcher(ss);
        while (m.find()) {
            final int start = m.start();
            final int end = m.end();
            //改变字体颜色
            ss.setSpan(new ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //改变字体样式
            ss.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * "0" selects the end arrow shown while the picker is closed; any other value selects the down
     * arrow, and bounds are set because setCompoundDrawables needs them.
     */
    public void setHouseArrow(String type) {
        Drawable drawable;
        if ("0".equals(type)) {
            drawable = mContext.getResources().getDrawable(R.drawable.ic_new_my_end_arrow);
        } else {
            drawable = mContext.getResources().getDrawable(R.drawable.ic_new_my_down_arrow);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        selectHouseTv.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * True for any non-empty stored value, whatever its content.
     */
    public boolean getIsVerifyStatus() {
        return !StringTools.isEmpty(PreferenceUtils.getIsVerifyStatus(getActivity()));
    }

    /**
     * True when a token string is stored; the event handler uses it to decide whether to reload.
     */
    public boolean getTokenId() {
        return !StringTools.isEmpty(PreferenceUtils.getTokenId(getActivity()));
    }


    /**
     * Cancels the countdown and drops the timer when the fragment is destroyed.
     */
    @Override
    public synchronized void onDestroy() {
        super.onDestroy();

        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
    }


    /**
     * CountDownTimer bound to one button; it reads getActivity for colors on every tick, so it
     * relies on the fragment still being attached while it runs.
     */
    class TimerUtils extends CountDownTimer {

        private SuperTextView mTextView;
        long millisInFuture;

        public TimerUtils(SuperTextView mTextView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mTextView = mTextView;
            this.millisInFuture = millisInFuture;
        }

        public void setTime(long millisInFuture) {
            this.millisInFuture = millisInFuture;
        }

        /**
         * Integer division shows whole seconds, so 7400 ms remaining shows "开始入住(7s)", and the
         * button is greyed and disabled.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // 每隔countDownInterval毫秒会回调一次onTick()方法
            mTextView.setEnabled(false);
            mTextView.setText("开始入住" + "(" + millisUntilFinished / 1000 + "s)");
            mTextView.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF666666));
            mTextView.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FFE9E9E9));
        }

        /**
         * Restores the button's label, text color and fill and enables it, so the tap now opens
         * CheckInHouseAty.
         */
        @Override
        public void onFinish() {
            mTextView.setEnabled(true);
            mTextView.setText("开始入住");
            mTextView.setTextColor(ToolsUtils.getColor(getActivity(), R.color.white));
            mTextView.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FF9F7C50));
        }
    }


    /**
     * Builds a new non-cancelable dialog on each call; the confirm button closes it and opens
     * SecurityProtocolAty, and the close area only dismisses it.
     */
    public void showAgreement() {
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.pop_safe_agreement, null);
        Dialog mDialog = new Dialog(getActivity(), R.style.AlertDialogCommont);
        mDialog.setContentView(view1);
        mDialog.setCancelable(false);
        RelativeLayout cancelRL = view1.findViewById(R.id.pop_cancel_RL);
        TextView contentTv = view1.findViewById(R.id.pop_content_Tv);
        SuperTextView okSTV = view1.findViewById(R.id.ok_STV);
        contentTv.setText("您当前入住的企业房屋需要签署安全协议，请前往签署!");
        cancelRL.setOnClickListener(v -> mDialog.dismiss());
        okSTV.setText("立即签署");
        okSTV.setOnClickListener(v -> {
            mDialog.dismiss();
            startToAty(SecurityProtocolAty.class);
        });
        mDialog.show();
    }


}
