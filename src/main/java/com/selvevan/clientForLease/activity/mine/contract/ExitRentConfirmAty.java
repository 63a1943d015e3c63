/*
 * Shows a move-out confirmation form for either a lease contract or a commission contract, picked
 * by the "isWho" intent extra, and lets the user agree to it or refuse it. initParams builds both
 * list adapters and then starts one server load by bizopId. That load fills the shared fields
 * proInstId, requestId, the price-item list, the total and the form bean that the click handlers
 * later read. Each submit call sends a JSON map with the request id and a state. On a "200" reply
 * it posts an "ExitRentSuccess" EventBus message and closes the screen. The loading dialog is
 * dismissed in both the success and the error callback of every request.
 */
package com.selvevan.clientForLease.activity.mine.contract;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.contract.ConfirmParent;
import com.selvevan.clientForLease.bean.mine.contract.WTExitRentConfirmParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.ShadowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//退租确认单
public class ExitRentConfirmAty extends BaseAty {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.back_RL)
    ImageView backIv;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.end_Tv)
    TextView endTv;
    @BindView(R.id.house_name_Tv)
    TextView houseNameTv;
    @BindView(R.id.house_time_Tv)
    TextView houseTimeTv;
    @BindView(R.id.handler_time_Tv)
    TextView handlerTimeTv;
    @BindView(R.id.housekeeper_Tv)
    TextView housekeeperTv;
    @BindView(R.id.zl_data_Rv)
    RecyclerView zlDataRv;
    @BindView(R.id.wt_data_Rv)
    RecyclerView wtDataRv;
    @BindView(R.id.total_Tv)
    TextView totalTv;
    @BindView(R.id.account_name_Tv)
    TextView accountNameTv;
    @BindView(R.id.bank_name_Tv)
    TextView bankNameTv;
    @BindView(R.id.bank_account_Tv)
    TextView bankAccountTv;
    //租赁合同
    BaseQuickAdapter zlAdapter;
    /**
     * Backing list owned by zlAdapter; it must be changed in place with addAll, because the
     * adapter keeps this same list reference.
     */
    List<ConfirmParent.DataBean.TermPriceItemListBean> zlDataList = new ArrayList<>();
    /**
     * Replaced only when the lease response has a non-null confirmation; otherwise this initial
     * value is what the "look" button passes to HouseHandoverAty.
     */
    ConfirmParent.DataBean.TerminateConfirmationBean zlDataBean = new ConfirmParent.DataBean().getTerminateConfirmation();
    //委托合同
    BaseQuickAdapter wtAdapter;
    /**
     * Holds the whole commission DataBean, not just its confirmation, so wtTerminateConfirm and
     * wtTerminateRefuse can read the request id and process id from it; it is replaced only when
     * the response carries a non-null confirmation.
     */
    WTExitRentConfirmParent.DataBean wtDataBean = new WTExitRentConfirmParent.DataBean();
    /**
     * Backing list owned by wtAdapter, appended to in place after the commission load.
     */
    List<WTExitRentConfirmParent.DataBean.WtTermPriceItemListBean> wtDataList = new ArrayList<>();

    @BindView(R.id.confirm_bottom_SLT)
    ShadowLayout bottomSLT;
    @BindView(R.id.exit_rent_confirm_submit_SLT)
    ShadowLayout exitRentSLT;
    @BindView(R.id.account_confirm_SLT)
    ShadowLayout accountSLT;
    @BindView(R.id.exit_rent_confirm_agree_iv)
    ImageView exitRentConfirmAgreeIv;

    Intent intent;
    /**
     * Starts as "" so every equals check against a literal simply fails when the extra is absent,
     * instead of throwing.
     */
    String isWho = "";
    String bizopId;
    String id;
    /**
     * Both ids start empty and are overwritten by whichever load succeeds; a submit made before
     * that sends the initial "" value.
     */
    String proInstId = "";
    String requestId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exit_rent_confirm_aty;
    }

    @Override
    protected void initParams() {
        // Status bar padding is set up before any view is shown.
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        zlDataRv.setLayoutManager(new LinearLayoutManager(this));
        wtDataRv.setLayoutManager(new LinearLayoutManager(this));
        titleTv.setText("退租确认单");
        // Must run before getData or getWTByBizopId, because their callbacks call
        // notifyDataSetChanged on the adapters created here.
        initAdapter();
        intent = getIntent();
        // Without an "isWho" extra no request is made and the form stays at its layout defaults.
        if (intent.hasExtra("isWho")) {
            isWho = intent.getStringExtra("isWho");
            // Lease variant: the lease list, the submit area and the bank-account section are
            // shown, and getData fills them.
            if ("LeaseContractFrg".equals(isWho)) {
                bizopId = intent.getStringExtra("value");
                id = intent.getStringExtra("id");
                getData();
                zlDataRv.setVisibility(View.VISIBLE);
                wtDataRv.setVisibility(View.GONE);
                exitRentSLT.setVisibility(View.VISIBLE);
                accountSLT.setVisibility(View.VISIBLE);
            }
            // Popup lease variant: same load as the lease variant, but the divider and bottom bar
            // are hidden and the agree icon is shown; the agree and refuse buttons do nothing for
            // this value.
            if ("PoPLeaseContractFrg".equals(isWho)) {
                lineView.setVisibility(View.GONE);
                bottomSLT.setVisibility(View.GONE);
                bizopId = intent.getStringExtra("value");
                id = intent.getStringExtra("id");
                getData();
                zlDataRv.setVisibility(View.VISIBLE);
                wtDataRv.setVisibility(View.GONE);
                exitRentSLT.setVisibility(View.VISIBLE);
                accountSLT.setVisibility(View.VISIBLE);
                exitRentConfirmAgreeIv.setVisibility(View.VISIBLE);
            }
            // Commission variant: the account section is hidden, since the commission load never
            // fills the bank fields.
            if ("CommissionContractFrg".equals(isWho)) {
                bizopId = intent.getStringExtra("value");
                id = intent.getStringExtra("id");
                getWTByBizopId();
                zlDataRv.setVisibility(View.GONE);
                wtDataRv.setVisibility(View.VISIBLE);
                accountSLT.setVisibility(View.GONE);
            }
            // Popup commission variant: the commission load with the divider and bottom bar
            // hidden.
            if ("PoPCommissionContractFrg".equals(isWho)) {
                lineView.setVisibility(View.GONE);
                bottomSLT.setVisibility(View.GONE);
                bizopId = intent.getStringExtra("value");
                id = intent.getStringExtra("id");
                getWTByBizopId();
                zlDataRv.setVisibility(View.GONE);
                wtDataRv.setVisibility(View.VISIBLE);
                accountSLT.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the commission move-out form. It keeps the process and request ids, stores the bean,
     * appends the price items and writes the signed total.
     */
    private void getWTByBizopId() {
        showLoadingDialog();
        ApiTools.getWTByBizopId(this, bizopId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                // A body that HttpCodeUtils does not treat as JSON only shows its message, and no
                // field is changed.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    // The code is compared as the string "200"; any other code goes to
                    // showErrorCode.
                    if (analysisBean.getCode().equals("200")) {
                        WTExitRentConfirmParent parent = mGson.fromJson(json, WTExitRentConfirmParent.class);
                        if (parent.getData() != null) {
                            // These ids are taken even when the confirmation below is null, so
                            // requestId can be set while wtDataBean keeps its default.
                            proInstId = parent.getData().getProcInstId();
                            requestId = parent.getData().getWtTerminateRequestId();
                            if (parent.getData().getWtTerminateConfirmation() != null) {
                                wtDataBean = parent.getData();
                            }
                            // Items are appended, not swapped, so the rows would repeat if this
                            // load ran twice; initParams calls it only once.
                            if (parent.getData().getWtTermPriceItemList() != null && parent.getData().getWtTermPriceItemList().size() > 0) {
                                wtDataList.addAll(parent.getData().getWtTermPriceItemList());
                                wtAdapter.notifyDataSetChanged();
                            }
                            String finalAmount = "";
                            // An empty final amount leaves finalAmount as "", so the total reads
                            // just " 元 ".
                            if (!StringTools.isEmpty(parent.getData().getFinalAmount())) {
                                String amount = parent.getData().getFinalAmount();
                                // The server amount is negated for display. For example, "150.00"
                                // shows as "-150.00" and "-80.5" shows as "+80.5". A zero result
                                // gets no sign.
                                BigDecimal src = new BigDecimal(amount).multiply(new BigDecimal(-1));
                                // Only a strictly positive result gets an explicit "+";
                                // BigDecimal.toString already prints the "-" for negatives.
                                if (src.doubleValue() > 0) {
                                    finalAmount = "+" + src.toString();
                                } else {
                                    finalAmount = src.toString();
                                }
                            }
                            totalTv.setText(finalAmount + " 元 ");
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
                // Network or HTTP failures show the exception's message as a toast, and the form
                // keeps its current contents.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Creates both list adapters over the shared item layout. Each row shows the item name and a
     * signed amount.
     */
    private void initAdapter() {
        zlAdapter = new BaseQuickAdapter<ConfirmParent.DataBean.TermPriceItemListBean, BaseViewHolder>(R.layout.item_confirm_form, zlDataList) {
            @Override
            protected void convert(BaseViewHolder holder, ConfirmParent.DataBean.TermPriceItemListBean item) {
                TextView nameTv = holder.getView(R.id.name_Tv);
                TextView valueTv = holder.getView(R.id.value_Tv);
                // Lease items take their label from getName, while commission items below use
                // getPriceName.
                nameTv.setText(ToolsUtils.getStringValue(item.getName()) + ": ");
                String paymentType = item.getPaymentType();
                String value = ToolsUtils.getStringValue(item.getAmount());
                // PAID items get "+" and RECEIVED items get "-". Any other or null type shows the
                // amount unsigned; for example, amount "200" with PAID renders "+200元".
                if ("PAID".equals(paymentType)) {
                    value = "+" + value;
                }
                if ("RECEIVED".equals(paymentType)) {
                    value = "-" + value;
                }
                valueTv.setText(value + "元");
            }
        };
        // Attached at once, while the list is still empty; rows appear when a load appends to
        // zlDataList.
        zlDataRv.setAdapter(zlAdapter);
        wtAdapter = new BaseQuickAdapter<WTExitRentConfirmParent.DataBean.WtTermPriceItemListBean, BaseViewHolder>(R.layout.item_confirm_form, wtDataList) {
            @Override
            protected void convert(BaseViewHolder holder, WTExitRentConfirmParent.DataBean.WtTermPriceItemListBean item) {
                TextView nameTv = holder.getView(R.id.name_Tv);
                TextView valueTv = holder.getView(R.id.value_Tv);
                nameTv.setText(ToolsUtils.getStringValue(item.getPriceName()) + ": ");
                String paymentType = item.getPaymentType();
                String value = ToolsUtils.getStringValue(item.getAmount());
                // Same sign rule as the lease rows: PAID is "+", RECEIVED is "-", and any other
                // type is left unsigned.
                if ("PAID".equals(paymentType)) {
                    value = "+" + value;
                }
                if ("RECEIVED".equals(paymentType)) {
                    value = "-" + value;
                }
                valueTv.setText(value + "元");
            }
        };
        wtDataRv.setAdapter(wtAdapter);
    }

    /**
     * Loads the lease move-out form by bizopId. It also fills the header, the bank fields and the
     * housekeeper contact through setLayoutUI.
     */
    private void getData() {
        showLoadingDialog();
        ApiTools.findByBizopId(this, bizopId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                // A body that is not JSON only shows its message, so setLayoutUI never runs and
                // the header keeps its defaults.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        ConfirmParent parent = mGson.fromJson(json, ConfirmParent.class);
                        if (parent.getData() != null) {
                            proInstId = parent.getData().getProcInstId();
                            // The lease response names its request id getRequestId, while the
                            // commission response uses getWtTerminateRequestId.
                            requestId = parent.getData().getRequestId();
                            if (parent.getData().getTerminateConfirmation() != null) {
                                zlDataBean = parent.getData().getTerminateConfirmation();
                            }
                            if (parent.getData().getTermPriceItemList() != null && parent.getData().getTermPriceItemList().size() > 0) {
                                zlDataList.addAll(parent.getData().getTermPriceItemList());
                                zlAdapter.notifyDataSetChanged();
                            }
                            String finalAmount = "";
                            if (!StringTools.isEmpty(parent.getData().getFinalAmount())) {
                                String amount = parent.getData().getFinalAmount();
                                // Same negation as the commission total: a server "-30" shows as
                                // "+30", and "45.5" shows as "-45.5".
                                BigDecimal src = new BigDecimal(amount).multiply(new BigDecimal(-1));
                                if (src.doubleValue() > 0) {
                                    finalAmount = "+" + src.toString();
                                } else {
                                    finalAmount = src.toString();
                                }
                            }
                            totalTv.setText(finalAmount + " 元 ");
                            // Runs only after the total is set, so a bad amount that throws above
                            // also skips every header and bank field.
                            setLayoutUI(parent.getData());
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
     * Copies the header, housekeeper and bank data into the views. Each view is written only when
     * its value is non-empty, so missing fields keep the layout's own text.
     */
    private void setLayoutUI(ConfirmParent.DataBean dataBean) {
        if (!StringTools.isEmpty(dataBean.getHouseInfo())) {
            houseNameTv.setText(dataBean.getHouseInfo());
        }
        if (!StringTools.isEmpty(dataBean.getRequestTermDate())) {
            houseTimeTv.setText(dataBean.getRequestTermDate());
        }
        if (!StringTools.isEmpty(dataBean.getHandleTime())) {
            handlerTimeTv.setText(dataBean.getHandleTime());
        }
        if (!StringTools.isEmpty(dataBean.getCreatorName())) {
            housekeeperTv.setText(dataBean.getCreatorName());
        }
        // The bank block is skipped completely when getBank() is null.
        if (dataBean.getBank() != null) {
            if (!StringTools.isEmpty(dataBean.getBank().getAccount())) {
                accountNameTv.setText(dataBean.getBank().getAccount());
            }
            if (!StringTools.isEmpty(dataBean.getBank().getAccountBank())) {
                // The bank name and bank number are joined with no separator, and the number is
                // appended even if it is empty or null.
                bankNameTv.setText(dataBean.getBank().getAccountBank() + dataBean.getBank().getBankNumber());
            }
            if (!StringTools.isEmpty(dataBean.getBank().getAccountNumber())) {
                bankAccountTv.setText(dataBean.getBank().getAccountNumber());
            }
        }
        // The "contact housekeeper" action is shown and wired only when a creator phone exists;
        // otherwise endTv keeps its layout visibility.
        if (!StringTools.isEmpty(dataBean.getCreatorPhone())) {
            endTv.setVisibility(View.VISIBLE);
            endTv.setText("联系管家");
            endTv.setTextColor(ToolsUtils.getColor(ExitRentConfirmAty.this, R.color.color_FF9F7C50));
            //底部弹窗是否拨打电话
            endTv.setOnClickListener(view -> {
                // A new bottom sheet is inflated on every tap, so no dialog state is kept between
                // taps.
                Dialog bottomDialog = new BottomSheetDialog(ExitRentConfirmAty.this, R.style.BottomSheetDialog);
                View contentView = LayoutInflater.from(ExitRentConfirmAty.this).inflate(R.layout.pop_mine_call_phone, null);
                bottomDialog.setContentView(contentView);
                bottomDialog.setCancelable(true);
                TextView callPhoneTv = contentView.findViewById(R.id.call_Phone_Tv);
                callPhoneTv.setText(dataBean.getCreatorPhone());
                contentView.findViewById(R.id.call_cancel_Tv).setOnClickListener(v -> bottomDialog.dismiss());
                callPhoneTv.setOnClickListener(v -> {
                    // The sheet is dismissed before the call is started.
                    bottomDialog.dismiss();
                    ToolsUtils.userCallPhone(ExitRentConfirmAty.this, dataBean.getCreatorPhone());
                });
                bottomDialog.show();
            });
        }
    }

    /**
     * Handles back, viewing the handover details, refusing and agreeing. The refuse and agree
     * branches act only for the two non-popup variants.
     */
    @OnClick({R.id.back_RL, R.id.look_Tv, R.id.cancel_STV, R.id.sure_STV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.look_Tv:
                Intent intent = new Intent();
                // Forwards isWho so HouseHandoverAty can tell which bean type it receives in
                // "value".
                intent.putExtra("isWho", isWho);
                if ("LeaseContractFrg".equals(isWho)) {
                    // putExtra with a bean needs it to be Serializable or Parcelable; the lease
                    // variants pass the confirmation bean, and the commission variants pass the
                    // whole DataBean.
                    intent.putExtra("value", zlDataBean);
                }
                if ("PoPLeaseContractFrg".equals(isWho)) {
                    intent.putExtra("value", zlDataBean);
                }
                if ("CommissionContractFrg".equals(isWho)) {
                    intent.putExtra("value", wtDataBean);
                }
                if ("PoPCommissionContractFrg".equals(isWho)) {
                    intent.putExtra("value", wtDataBean);
                }
                startToActivity(HouseHandoverAty.class, intent);
                break;
            case R.id.cancel_STV://拒绝
                // A lease refusal goes through refuseSubmit with "REJECT", and a commission
                // refusal goes through wtTerminateRefuse; popup variants fall through and nothing
                // is sent.
                if ("LeaseContractFrg".equals(isWho)) {
                    refuseSubmit("REJECT");
                }
                if ("CommissionContractFrg".equals(isWho)) {
                    wtTerminateRefuse();
                }
                break;
            case R.id.sure_STV://同意
                // A lease agreement goes through agreeSubmit with "AGREE", and a commission
                // agreement goes through wtTerminateConfirm.
                if ("LeaseContractFrg".equals(isWho)) {
                    agreeSubmit("AGREE");
                }
                if ("CommissionContractFrg".equals(isWho)) {
                    wtTerminateConfirm();
                }
                break;
        }
    }

    /**
     * Agrees to a commission move-out. The entity id is read from wtDataBean, not from the
     * requestId field, and the opinion is always empty.
     */
    private void wtTerminateConfirm() {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        // If the load never replaced wtDataBean, this reads the id from the default bean built at
        // field setup.
        map.put("entityId", wtDataBean.getWtTerminateRequestId());
        map.put("state", "AGREE");
        map.put("opinion", "");
        ApiTools.wtTerminateConfirm(this, mGson.toJson(map), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        MsgEventUtils event = new MsgEventUtils();
                        event.setValue("ExitRentSuccess");
                        // On success the event is posted before finish, so subscribers can refresh
                        // their lists while this screen closes.
                        EventBus.getDefault().post(event);
                        finish();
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
     * Refuses a commission move-out. Unlike the agree call, it also sends the process instance id
     * taken from wtDataBean.
     */
    private void wtTerminateRefuse() {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("entityId", wtDataBean.getWtTerminateRequestId());
        map.put("state", "REJECT");
        map.put("opinion", "");
        map.put("processInstanceId", wtDataBean.getProcInstId());
        ApiTools.wtTerminateRefuse(this, mGson.toJson(map), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        MsgEventUtils event = new MsgEventUtils();
                        event.setValue("ExitRentSuccess");
                        // Same completion as agreeing: post "ExitRentSuccess", then close.
                        EventBus.getDefault().post(event);
                        finish();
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
     * Sends the lease agreement with the given state and the requestId that getData stored.
     */
    private void agreeSubmit(String state) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        // 同意与拒绝一样，以退租申请 id 为 entityId
        map.put("entityId", requestId);
        // The caller passes "AGREE"; the state is forwarded unchanged.
        map.put("state", state);
        map.put("opinion", "");
        ApiTools.exitRentUserConfirm(this, mGson.toJson(map), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        MsgEventUtils event = new MsgEventUtils();
                        event.setValue("ExitRentSuccess");
                        // Posts "ExitRentSuccess" so listeners can refresh, then closes the form.
                        EventBus.getDefault().post(event);
                        finish();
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
                // On failure the loading dialog closes and the screen stays open, so the user can
                // retry.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Sends the lease refusal. It differs from agreeSubmit only by the endpoint and the added
     * processInstanceId taken from proInstId.
     */
    private void refuseSubmit(String state) {
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("entityId", requestId);
        map.put("state", state);
        map.put("opinion", "");
        // proInstId is "" until getData succeeds, and it stays whatever the server returned, null
        // included, afterwards.
        map.put("processInstanceId", proInstId);
        ApiTools.exitRentRefuse(this, mGson.toJson(map), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        MsgEventUtils event = new MsgEventUtils();
                        event.setValue("ExitRentSuccess");
                        // A successful refusal posts the same "ExitRentSuccess" message as an
                        // agreement, then closes.
                        EventBus.getDefault().post(event);
                        finish();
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
}
