/*
 * Shows a lease-change confirmation form and lets the user accept or reject it. On start it reads
 * "isWho" and "value" from the launching intent and calls getData, which fetches the form and
 * fills the two addresses, the change date, a list of fee items and a sign-flipped total. The
 * DataBean it receives is kept in dataBean, and the reject and confirm requests take their ids
 * from it, so both rely on getData having succeeded first. After either decision returns code
 * "200", an "ExitRentSuccess" event is posted on EventBus and the screen closes.
 */
package com.selvevan.clientForLease.activity.mine.contract;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.contract.ChangePriceItemListBean;
import com.selvevan.clientForLease.bean.mine.contract.ChangeRentFormParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 换租确认单
 */
public class ChangeRentFormAty extends BaseAty {

    View statusBar;
    ImageView backIv;
    TextView titleTv;
    TextView oldAddressTv;
    TextView newAddressTv;
    TextView timeTv;
    RecyclerView dataRv;
    TextView totalTv;
    LinearLayout bottomLLT;
    Intent getIntent;
    /**
     * isWho names the screen that launched this one and picks the mode; id is the form id passed
     * as the "value" extra.
     */
    String isWho, id;
    /**
     * Starts as a default instance and is replaced by the server's data in getData;
     * changeRentRefuseReview and submit read getId and getProcInstId from it.
     */
    ChangeRentFormParent.DataBean dataBean = new ChangeRentFormParent.DataBean();
    /**
     * Backing list shared with dataAdapter, which reads it directly, so getData only appends and
     * then calls notifyDataSetChanged.
     */
    List<ChangePriceItemListBean> dataList = new ArrayList<>();
    BaseQuickAdapter dataAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_rent_form_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("换租确认单");
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        // If "isWho" is missing or holds any other value, no request is made and the form stays
        // blank.
        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("LeaseContractFrg".equals(isWho)) {
                id = getIntent.getStringExtra("value");
                getData();
            }
            if ("PoPLeaseContractFrg".equals(isWho)) {
                // When opened from PoPLeaseContractFrg the form is read-only, so the bar holding
                // the reject and confirm buttons is hidden.
                bottomLLT.setVisibility(View.GONE);
                id = getIntent.getStringExtra("value");
                getData();
            }
        }
    }

    //初始化换租费用明细适配器
    private void initAdapter() {
        // Binds each fee item as "name: amount元" in one row of item_change_rent_form.
        dataAdapter = new BaseQuickAdapter<ChangePriceItemListBean, BaseViewHolder>(R.layout.item_change_rent_form, dataList) {

            @Override
            protected void convert(BaseViewHolder helper, ChangePriceItemListBean item) {
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView contentTv = helper.getView(R.id.content_Tv);
                nameTv.setText(ToolsUtils.getStringValue(item.getName()) + ": ");
                String paymentType = item.getPaymentType();
                String amount = ToolsUtils.getStringValue(item.getAmount());
                // Only PAID and RECEIVED get a sign; other payment types show the bare amount. For
                // example, amount 300 with RECEIVED is shown as "-300元".
                if ("PAID".equals(paymentType)) {
                    amount = "+" + amount;
                }
                if ("RECEIVED".equals(paymentType)) {
                    amount = "-" + amount;
                }
                contentTv.setText(amount + "元");
            }
        };
        dataRv.setAdapter(dataAdapter);
    }

    //获取换租确认单
    private void getData() {
        // The dialog is dismissed in both onSuccess and onError, so it never outlives the request.
        showLoadingDialog();
        ApiTools.getChangeRentForm(this, id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String data = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                // A body that is not JSON only produces a toast, and nothing on the form changes.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                // Parse failures and a finalAmount that BigDecimal cannot read end up here and are
                // only printed, which can leave the form partly filled.
                try {
                    if (analysisBean.getCode().equals("200")) {
                        ChangeRentFormParent parent = mGson.fromJson(data, ChangeRentFormParent.class);
                        if (parent.getData() != null) {
                            dataBean = parent.getData();
                            if (dataBean.getChangePriceItemList() != null && dataBean.getChangePriceItemList().size() > 0) {
                                // Items are appended without clearing the list, so this relies on
                                // getData running once per screen.
                                dataList.addAll(parent.getData().getChangePriceItemList());
                                dataAdapter.notifyDataSetChanged();
                            }
                            //原房源
                            if (!StringTools.isEmpty(dataBean.getOldHousePath())) {
                                oldAddressTv.setText(dataBean.getOldHousePath());
                            } else {
                                // Empty values clear the field rather than leaving layout
                                // placeholder text.
                                oldAddressTv.setText("");
                            }
                            //新房源
                            if (!StringTools.isEmpty(dataBean.getNewHousePath())) {
                                newAddressTv.setText(dataBean.getNewHousePath());
                            } else {
                                newAddressTv.setText("");
                            }
                            //日期
                            if (!StringTools.isEmpty(dataBean.getChangeDate())) {
                                timeTv.setText(dataBean.getChangeDate());
                            } else {
                                timeTv.setText("");
                            }
                            //总额(取反后显示)
                            String finalAmount = "";
                            if (!StringTools.isEmpty(dataBean.getFinalAmount())) {
                                finalAmount = parent.getData().getFinalAmount();
                                // The server total is negated before display. "-150.50" becomes
                                // 150.50 and shows "+150.50 元"; "200" shows "-200 元"; zero fails
                                // the > 0.0 test and shows "0 元" with no sign.
                                BigDecimal decimal = new BigDecimal(finalAmount).multiply(new BigDecimal(-1));
                                if (decimal.doubleValue() > 0.0) {
                                    finalAmount = "+" + decimal.toString();
                                } else {
                                    finalAmount = decimal.toString();
                                }
                            }
                            // When finalAmount is empty the label reads just " 元".
                            totalTv.setText(finalAmount + " 元");
                        }
                    } else {
                        // Any code other than "200" is passed to showErrorCode together with the
                        // server message.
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
                // Network failures show the exception message from the response.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Bound to back_RL, cancel_STV and sure_STV by ChangeRentFormAty_ViewBinding.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.cancel_STV:
                // Reject goes through the refuse-review endpoint with state REJECT, while confirm
                // goes through the user-confirm endpoint with AGREE.
                changeRentRefuseReview("REJECT");
                break;
            case R.id.sure_STV:
                //换租用户确认(用户确认换租/拒绝换租)
                submit("AGREE");
                break;
        }
    }

    //换租拒绝审核(用户拒绝换租)
    private void changeRentRefuseReview(String state) {
        showLoadingDialog();
        // Request body of entityId, state, processInstanceId and an empty opinion, sent as JSON
        // through mGson.
        Map map = new HashMap<>();
        map.put("entityId", dataBean.getId());
        map.put("state", state);
        map.put("processInstanceId", dataBean.getProcInstId());
        map.put("opinion", "");
        ApiTools.changeRentRefuseReview(this, mGson.toJson(map), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String data = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        //通知合同界面刷新页面
                        MsgEventUtils msgEventUtils = new MsgEventUtils();
                        msgEventUtils.setValue("ExitRentSuccess");
                        EventBus.getDefault().post(msgEventUtils);
                        // The screen closes only after the event is posted, so listeners learn of
                        // the change before it goes away.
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

    //换租用户确认(用户确认换租/拒绝换租)
    private void submit(String state) {
        showLoadingDialog();
        // Unlike the reject request, this body carries no processInstanceId.
        Map map = new HashMap<>();
        map.put("entityId", dataBean.getId());
        map.put("opinion", "");
        map.put("state", state);
        ApiTools.changeRentUserConfirm(this, mGson.toJson(map), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String data = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        //通知合同界面刷新页面
                        MsgEventUtils msgEventUtils = new MsgEventUtils();
                        msgEventUtils.setValue("ExitRentSuccess");
                        EventBus.getDefault().post(msgEventUtils);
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
