/*
 * Shows a read-only summary of a lease signing application that earlier pages pass in as intent
 * extras. On submit, it posts that application to the server and then starts the signing process.
 * initParams builds the fee list adapter, copies the extras into fields, and calls setLayout to
 * fill the views. The adapter reads descList and periodMap, which are filled from the extras. On
 * submit, onClick calls submitSignRequestSave. If the server returns an entity id, that id goes to
 * startSignRequest. On success, startSignRequest opens the success page and finishAty broadcasts
 * an event before closing.
 */
package com.selvevan.clientForLease.activity.sign;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.map.label.LabelBean;
import com.selvevan.clientForLease.bean.sign_brand.SignLayoutHoseParent;
import com.selvevan.clientForLease.bean.sign_brand.SignRequest;
import com.selvevan.clientForLease.bean.sign_brand.price_case.DetailListBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：信息核对
 */
public class SignInfoCheckAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.house_info_Tv)
    TextView houseInfoTv;
    @BindView(R.id.user_Name_Tv)
    TextView userNameTv;
    @BindView(R.id.user_Phone_Tv)
    TextView userPhoneTv;
    @BindView(R.id.user_Card_Tv)
    TextView userCardTv;
    @BindView(R.id.user_Address_Tv)
    TextView userAddressTv;
    @BindView(R.id.user_Unit_Tv)
    TextView userUnitTv;
    @BindView(R.id.zl_Time_Tv)
    TextView zlTimeTv;
    @BindView(R.id.zl_Cycle_Tv)
    TextView zlCycleTv;
    @BindView(R.id.zl_Pay_Tv)
    TextView zlPayTv;
    @BindView(R.id.cost_Rv)
    RecyclerView costRv;
    @BindView(R.id.urgent_name_Tv)
    TextView urgentNameTv;
    @BindView(R.id.urgent_sex_Tv)
    TextView urgentSexTv;
    @BindView(R.id.urgent_phone_Tv)
    TextView urgentPhoneTv;
    @BindView(R.id.urgent_ship_Tv)
    TextView urgentShipTv;
    @BindView(R.id.live_Name_Tv)
    TextView liveNameTv;
    @BindView(R.id.live_Sex_Tv)
    TextView liveSexTv;
    @BindView(R.id.live_Card_Tv)
    TextView liveCardTv;
    @BindView(R.id.live_Phone_Tv)
    TextView livePhoneTv;
    @BindView(R.id.live_Address_Tv)
    TextView liveAddressTv;
    @BindView(R.id.live_Unit_Tv)
    TextView liveUnitTv;

    /**
     * Adapter for the fee rows, built over descList in intAdapter before the extras fill that
     * list; setLayout's notifyDataSetChanged makes the filled rows appear.
     */
    BaseQuickAdapter priceCaseAdapter;
    //判断从哪里跳转至该页面
    String isWho = "";

    Intent getIntent;//跳转参数
    //申请请求参数bean
    SignRequest request = null;
    /**
     * House data from the "houseBean" extra; only its path is shown, in houseInfoTv.
     */
    SignLayoutHoseParent.DataBean dataBean = null;

    //紧急联系人关系，付款方式，费用明细---由上一页面传递
    List<LabelBean> urgentShipList = new ArrayList<>();
    List<LabelBean> payTypeList = new ArrayList<>();
    List<DetailListBean> descList = new ArrayList<>();
    //费用缴费周期单位
    Map<String, String> periodMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_info_check_aty;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(SignInfoCheckAty.this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("信息核对");

        costRv.setLayoutManager(new LinearLayoutManager(SignInfoCheckAty.this));
        intAdapter();
        getIntent = getIntent();
        // All extras are read only when "isWho" is present; otherwise request stays null, the
        // views keep their layout defaults and both action buttons only show a toast.
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            dataBean = (SignLayoutHoseParent.DataBean) getIntent.getSerializableExtra("houseBean");
            request = (SignRequest) getIntent.getSerializableExtra("infoBean");
            // With "isWho" present, the list and map extras must be present too, because
            // addAll/putAll on a missing (null) extra throws NullPointerException.
            urgentShipList.addAll((List<LabelBean>) getIntent.getSerializableExtra("shipList"));
            payTypeList.addAll((List<LabelBean>) getIntent.getSerializableExtra("payType"));
            descList.addAll((List<DetailListBean>) getIntent.getSerializableExtra("priceCase"));
            periodMap.putAll((Map<String, String>) getIntent.getSerializableExtra("periodMap"));
            //设置data数据
            setLayout();
        }
    }

    /**
     * 设置data数据
     */
    @SuppressLint("SetTextI18n")
    private void setLayout() {
        // Redraws the fee list now that descList holds the rows from the "priceCase" extra.
        priceCaseAdapter.notifyDataSetChanged();
        if (dataBean != null) {
            // An empty path leaves the house line blank.
            String address = "";
            if (!StringTools.isEmpty(dataBean.getPath())) {
                address = dataBean.getPath();
            }

            houseInfoTv.setText(address);
        }

        if (request != null) {

            // Required tenant fields keep the layout's default text when empty, while optional
            // ones (address, work unit, roommate details) fall back to "—".
            if (!StringTools.isEmpty(request.getCustomerName())) {
                userNameTv.setText(request.getCustomerName());
            }

            if (!StringTools.isEmpty(request.getCustomerPhone())) {
                userPhoneTv.setText(request.getCustomerPhone());
            }

            if (!StringTools.isEmpty(request.getIdNo())) {
                userCardTv.setText(request.getIdNo());
            }

            // Assumes getTenantInformation() is non-null whenever request is; every tenant,
            // urgent-contact and roommate field below reads through it.
            if (!StringTools.isEmpty(request.getTenantInformation().getTenantAddress())) {
                userAddressTv.setText(request.getTenantInformation().getTenantAddress());
            } else {
                userAddressTv.setText("—");
            }

            if (!StringTools.isEmpty(request.getTenantInformation().getTenantWork())) {
                userUnitTv.setText(request.getTenantInformation().getTenantWork());
            } else {
                userUnitTv.setText("—");
            }

            // Both dates are parsed as yyyy-MM-dd and shown as yyyy年MM月dd日, joined by " — ". A
            // date that is empty or fails to parse is skipped, so with only an end date the text
            // starts with " — ".
            String ptTime = "";
            SimpleDateFormat startSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat endSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            if (!StringTools.isEmpty(request.getStartDate())) {
                try {
                    Date startDate = startSimpleDateFormat.parse(request.getStartDate());
                    ptTime = endSimpleDateFormat.format(startDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (!StringTools.isEmpty(request.getEndDate())) {
                try {
                    Date endDate = startSimpleDateFormat.parse(request.getEndDate());
                    String future = endSimpleDateFormat.format(endDate);
                    ptTime = ptTime + " — " + future;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            zlTimeTv.setText(ptTime);

            if (!StringTools.isEmpty(request.getPeriod())) {
                zlCycleTv.setText(request.getPeriod());
            }

            // Finds the payment-period id in payTypeList and shows its name followed by "付". If
            // nothing matches, zlPayTv is left unchanged; if several entries share the id, the
            // last one wins.
            if (!StringTools.isEmpty(request.getPaymentPeriod())) {
                if (payTypeList.size() > 0) {
                    for (int i = 0; i < payTypeList.size(); i++) {
                        if (request.getPaymentPeriod().equals(payTypeList.get(i).getId())) {
                            String name = payTypeList.get(i).getName();
                            zlPayTv.setText(name + "付");
                        }
                    }
                }
            }

            if (!StringTools.isEmpty(request.getTenantInformation().getUrgentName())) {
                urgentNameTv.setText(request.getTenantInformation().getUrgentName());
            }


            // Only "male" and "female" are mapped, to 男 and 女; any other non-empty value shows an
            // empty text.
            if (!StringTools.isEmpty(request.getTenantInformation().getUrgentGender())) {
                String sex = "";
                if ("male".equals(request.getTenantInformation().getUrgentGender())) {
                    sex = "男";
                } else if ("female".equals(request.getTenantInformation().getUrgentGender())) {
                    sex = "女";
                }
                urgentSexTv.setText(sex);
            }

            if (!StringTools.isEmpty(request.getTenantInformation().getUrgentPhone())) {
                urgentPhoneTv.setText(request.getTenantInformation().getUrgentPhone());
            }

            // Shows the relationship's display name from urgentShipList, matched by id, with the
            // last match winning; an unmatched id leaves the view unchanged.
            if (!StringTools.isEmpty(request.getTenantInformation().getRelationship())) {
                if (urgentShipList.size() > 0) {
                    for (int i = 0; i < urgentShipList.size(); i++) {
                        if (request.getTenantInformation().getRelationship().equals(urgentShipList.get(i).getId())) {
                            String id = urgentShipList.get(i).getName();
                            urgentShipTv.setText(id);
                        }
                    }
                }
            }


            if (!StringTools.isEmpty(request.getTenantInformation().getRoommateName())) {
                liveNameTv.setText(request.getTenantInformation().getRoommateName());
            } else {
                liveNameTv.setText("—");
            }

            // Same gender mapping as the urgent contact, but an empty value shows "—".
            if (!StringTools.isEmpty(request.getTenantInformation().getRoommateGender())) {
                String livePeopleGender = "";
                if ("male".equals(request.getTenantInformation().getRoommateGender())) {
                    livePeopleGender = "男";
                } else if ("female".equals(request.getTenantInformation().getRoommateGender())) {
                    livePeopleGender = "女";
                }
                liveSexTv.setText(livePeopleGender);
            } else {
                liveSexTv.setText("—");
            }

            if (!StringTools.isEmpty(request.getTenantInformation().getRoommateIdNumber())) {
                liveCardTv.setText(request.getTenantInformation().getRoommateIdNumber());
            } else {
                liveCardTv.setText("—");
            }

            if (!StringTools.isEmpty(request.getTenantInformation().getRoommatePhone())) {
                livePhoneTv.setText(request.getTenantInformation().getRoommatePhone());
            } else {
                livePhoneTv.setText("—");
            }

            if (!StringTools.isEmpty(request.getTenantInformation().getRoommateAddress())) {
                liveAddressTv.setText(request.getTenantInformation().getRoommateAddress());
            } else {
                liveAddressTv.setText("—");
            }

            if (!StringTools.isEmpty(request.getTenantInformation().getRoommateWork())) {
                liveUnitTv.setText(request.getTenantInformation().getRoommateWork());
            } else {
                liveUnitTv.setText("—");
            }

        }

    }


    /**
     * Each row shows a name, a price or billing-mode label, and, for utilities, a unit rate. The
     * row's layout is chosen from configCode, configType and chargeType.
     */
    private void intAdapter() {
        priceCaseAdapter = new BaseQuickAdapter<DetailListBean, BaseViewHolder>(R.layout.item_price_case, descList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, DetailListBean item) {
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView priceTv = helper.getView(R.id.price_Tv);
                TextView unitTv = helper.getView(R.id.unit_Tv);

                if (!StringTools.isEmpty(item.getName())) {
                    nameTv.setText(item.getName());
                }
                //费用
                String price = "";
                //信息配置code
                String configCode = item.getConfigCode();
                //费用类型
                String configType = item.getConfigType();
                //收费类型
                String chargeType = item.getChargeType();
                //费用缴费周期
                String period = item.getPeriod();

                // && binds tighter than ||, so this is (hotwater and LIFE) or (water and LIFE); a
                // utility code with any other configType falls through to the rent/other branch.
                if ("hotwater".equals(configCode) && "LIFE".equals(configType)
                        || "water".equals(configCode) && "LIFE".equals(configType)) {//热水、自来水
                    // A lump-sum fee is priced per period. For example, amount 30 with a period
                    // that periodMap labels 月 gives "30元/月" and price "按包干计费". Any other charge
                    // type is metered per ton: "30元/吨", "按实数计费".
                    if ("lump_sum".equals(chargeType)) {//包干

                        unitTv.setText(item.getAmount() + "元/" + getPeriodMap(period));
                        price = "按包干计费";
                    } else {//实数
                        unitTv.setText(item.getAmount() + "元/吨");
                        price = "按实数计费";
                    }
                } else if ("electricity".equals(configCode) && "LIFE".equals(configType)) {//电费
                    // Same lump-sum versus metered split as water; the metered unit is 度.
                    if ("lump_sum".equals(chargeType)) {//包干
                        unitTv.setText(item.getAmount() + "元/" + getPeriodMap(period));
                        price = "按包干计费";
                    } else {//实数
                        unitTv.setText(item.getAmount() + "元/度");
                        price = "按实数计费";
                    }
                } else if ("gas".equals(configCode) && "LIFE".equals(configType)) {//煤气
                    // Same split again; the metered unit is m³.
                    if ("lump_sum".equals(chargeType)) {//包干
                        unitTv.setText(item.getAmount() + "元/" + getPeriodMap(period));
                        price = "按包干计费";
                    } else {//实数
                        unitTv.setText(item.getAmount() + "元/m³");
                        price = "按实数计费";
                    }
                } else {//租金及其它
                    if ("rent".equals(configCode)) {
                        price = item.getAmount() + "元/月";
                    } else {
                        price = item.getAmount() + "元";
                    }
                }

                priceTv.setText(price);
            }
        };
        costRv.setAdapter(priceCaseAdapter);
    }

    /**
     * Returns the label for the period code, or "" when periodMap is empty. A code missing from a
     * non-empty map yields null.
     */
    public String getPeriodMap(String period) {
        if (periodMap != null && periodMap.size() > 0) {
            return periodMap.get(period);
        }
        return "";
    }

    /**
     * Three click targets routed here by the generated binding; both actions that need the
     * application data first check that request was supplied.
     */
    @OnClick({R.id.back_RL, R.id.zl_Bill_LLT, R.id.submit_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL://返回
                finish();
                break;

            case R.id.zl_Bill_LLT:
                if (request == null) {
                    showToast("未获取到传递参数");
                    return;
                }
                Intent intent = new Intent();
                // Marks the caller so SignAccountInfoAty can tell it was opened from this page,
                // and passes the current request along.
                intent.putExtra("isWho", "SignInfoCheckAty");
                intent.putExtra("SignRequest",request);
                startToActivity(SignAccountInfoAty.class, intent);
                break;

            case R.id.submit_STV://提交
                if (request == null) {
                    showToast("未获取到传递参数");
                    return;
                }
                submitSignRequestSave();
                break;


        }
    }

    /**
     * Serializes the whole request with Gson as the save body. The response is checked twice:
     * HttpCodeUtils.analysis must report JSON with code "200", then the parsed JsonBean must also
     * have code "200". Only a non-empty data value, used as the saved entity id, continues to
     * startSignRequest. Empty data ends silently after the dialog closes, and a parse exception is
     * only printed.
     */
    private void submitSignRequestSave() {

        String jsonStr = mGson.toJson(request);
        showLoadingDialog();
        ApiTools.submitSignRequestSave(this, jsonStr, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the loading dialog first, so every outcome below, including a silent one,
                // leaves the screen interactive.
                dismissLoadingDialog();
                String jsonData = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(jsonData);
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            JsonBean jsonBean = mGson.fromJson(jsonData, JsonBean.class);
                            if (jsonBean.getCode().equals("200")) {
                                if (!StringTools.isEmpty(jsonBean.getData())) {
                                    startSignRequest(jsonBean.getData());
                                }
                            } else {
                                showErrorCode(jsonBean.getCode(), jsonBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-"200" code from the first check is reported with analysisBean's
                        // message, and one from the full parse with jsonBean's message.
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } else {
                    showToast(analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // Transport failures show the exception message from the response.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Starts the signing process for the saved entity id, sending the signed-in user's mobile and
     * real name from preferences as creator and creatorName. The response uses the same two-level
     * "200" check as the save call.
     */
    private void startSignRequest(String id) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("entityId", id);
        maps.put("creator", PreferenceUtils.getMobile(SignInfoCheckAty.this));
        maps.put("creatorName", PreferenceUtils.getUserRealName(SignInfoCheckAty.this));
        String jsonStr = mGson.toJson(maps);
        showLoadingDialog();
        ApiTools.startSignRequest(this, jsonStr, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String jsonData = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(jsonData);
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            JsonBean jsonBean = mGson.fromJson(jsonData, JsonBean.class);
                            if (jsonBean.getCode().equals("200")) {
                                // The success page is started before finishAty closes this one, so
                                // the user lands on it rather than on the previous page.
                                startToActivity(SignApplySuccessAty.class);
                                finishAty();
                            } else {
                                showErrorCode(jsonBean.getCode(), jsonBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } else {
                    showToast(analysisBean.getMsg());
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
     * Posts a MsgEventUtils tagged "SignInfoCheckAty" on the default EventBus before finishing, so
     * any subscribed screen can react to the completed submission.
     */
    public void finishAty() {
        MsgEventUtils msgEventUtils = new MsgEventUtils();
        msgEventUtils.setIsWho("SignInfoCheckAty");
        EventBus.getDefault().post(msgEventUtils);
        finish();
    }


}
