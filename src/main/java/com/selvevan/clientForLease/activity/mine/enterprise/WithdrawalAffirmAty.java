/*
 * Runs the screen where a co-resident confirms or refuses a house-account withdrawal. When opened
 * with isWho "MyFrg", it draws the record from the intent at once and then refetches it by id and
 * redraws it. The adapter shows each person's confirmation status from dataList. A button opens a
 * confirm dialog, agreeOrRefuse sends the decision, and on success it posts an EventBus tag and
 * closes the page.
 */
package com.selvevan.clientForLease.activity.mine.enterprise;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.bean.mine.wallet.withdrawal.DetailListBean;
import com.selvevan.clientForLease.bean.mine.wallet.withdrawal.RecordsBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.dialog.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 提现确认：同住人发起房屋账户提现后，其他同住人在此同意或拒绝
 */
public class WithdrawalAffirmAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.head_SDV)
    SimpleDraweeView headSDV;
    @BindView(R.id.name_Tv)
    TextView nameTv;
    @BindView(R.id.price_Tv)
    TextView priceTv;
    @BindView(R.id.time_Tv)
    TextView timeTv;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;

    /**
     * Built over the dataList instance itself. setLayout changes that list in place and notifies,
     * so replacing the list object would leave the adapter showing the old one.
     */
    BaseQuickAdapter adapter;
    List<DetailListBean> dataList = new ArrayList<>();
    RecordsBean recordsBean = null;
    /**
     * Supplies the enterpriseEmployeeId sent with this user's decision.
     */
    MyFamilyParent.DataBean.ListBean houseBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_affirm_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("提现确认");
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before setLayout runs, because setLayout calls
        // notifyDataSetChanged on it.
        initAdapter();
        Intent getIntent = getIntent();
        // Any other isWho leaves the record null, so nothing is drawn or loaded.
        if ("MyFrg".equals(getIntent.getStringExtra("isWho"))) {
            recordsBean = (RecordsBean) getIntent.getSerializableExtra("dataBean");
            houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("houseBean");
            // Draws the intent copy first so the page is not blank while getDetails is running.
            setLayout();
            getDetails();
        }
    }

    private void setLayout() {
        // Passes an empty URI when there is no portrait.
        headSDV.setImageURI(!StringTools.isEmpty(recordsBean.getHeadPortrait()) ? recordsBean.getHeadPortrait() : "");
        nameTv.setText("发起人：" + (StringTools.isEmpty(recordsBean.getName()) ? "" : recordsBean.getName()));
        priceTv.setText("提现金额：¥" + (StringTools.isEmpty(recordsBean.getAmount()) ? "" : recordsBean.getAmount()));
        timeTv.setText(StringTools.isEmpty(recordsBean.getCreatedTime()) ? "" : recordsBean.getCreatedTime());
        // Clearing before adding makes each refresh replace the rows instead of appending
        // duplicates.
        dataList.clear();
        if (recordsBean.getDetailList() != null) {
            dataList.addAll(recordsBean.getDetailList());
        }
        adapter.notifyDataSetChanged();
    }

    /** 按 id 取最新的申请和每位同住人的确认状态 */
    private void getDetails() {
        showLoadingDialog();
        ApiTools.getEnterpriseWithDrawFindById(this, recordsBean.getId(), new StringCallback() {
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
                    if ("200".equals(analysisBean.getCode())) {
                        // The "data" object is taken as raw text and then parsed by Gson. A
                        // missing "data" gives "", which keeps the current record on screen.
                        String data = new JSONObject(body).optString("data");
                        if (!StringTools.isEmpty(data)) {
                            recordsBean = mGson.fromJson(data, RecordsBean.class);
                            setLayout();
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

    private void initAdapter() {
        adapter = new BaseQuickAdapter<DetailListBean, BaseViewHolder>(R.layout.item_withdrawal_result, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, DetailListBean item) {
                SimpleDraweeView itemHeadSDV = helper.getView(R.id.head_SDV);
                ImageView statusIv = helper.getView(R.id.status_Iv);
                TextView statusTv = helper.getView(R.id.status_Tv);
                // Hides the divider under the last row; for example, with 3 rows only position 2
                // hides it.
                helper.getView(R.id.line_View).setVisibility(helper.getLayoutPosition() == getItemCount() - 1 ? View.GONE : View.VISIBLE);
                itemHeadSDV.setImageURI(!StringTools.isEmpty(item.getHeadPortrait()) ? item.getHeadPortrait() : "");
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView promoterTv = helper.getView(R.id.promoter_Tv);
                nameTv.setText(StringTools.isEmpty(item.getName()) ? "" : item.getName());
                // The flag marks the initiator; everyone else is labelled as a co-resident.
                promoterTv.setText(item.isFlag() ? "发起人" : "同住人");
                // Only "AGREE" and "REFUSE" are matched. Any other status, including null, shows
                // as pending.
                if ("AGREE".equals(item.getStatus())) {
                    statusTv.setText("已同意");
                    statusTv.setTextColor(ToolsUtils.getColor(WithdrawalAffirmAty.this, R.color.color_FF17B000));
                    statusIv.setBackgroundResource(R.drawable.ic_mine_withdrawal_agree);
                } else if ("REFUSE".equals(item.getStatus())) {
                    statusTv.setText("已拒绝");
                    statusTv.setTextColor(ToolsUtils.getColor(WithdrawalAffirmAty.this, R.color.color_FFD90000));
                    statusIv.setBackgroundResource(R.drawable.ic_mine_withdrawal_refuse);
                } else {
                    statusTv.setText("确认中");
                    statusTv.setTextColor(ToolsUtils.getColor(WithdrawalAffirmAty.this, R.color.color_FFFF9100));
                    statusIv.setBackgroundResource(R.drawable.ic_mine_withdrawal_affirm);
                }
            }
        };
        dataRv.setAdapter(adapter);
    }

    @OnClick({R.id.back_RL, R.id.refuse_STV, R.id.agree_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.refuse_STV:
                // The status string is passed unchanged into the request body.
                showAffirmDialog("REFUSE", "拒绝后本次提现将无法进行，确定拒绝吗？");
                break;
            case R.id.agree_STV:
                showAffirmDialog("AGREE", "同意后，待全部同住人同意将开始提现，确定同意吗？");
                break;
        }
    }

    private void showAffirmDialog(String status, String msg) {
        DialogUtils dialogUtils = new DialogUtils(this).builder();
        dialogUtils.setTitle("提现确认");
        dialogUtils.setMsg(msg);
        dialogUtils.setNegativeButton("取消", null);
        // The decision is sent only from the positive button, after the user has confirmed.
        dialogUtils.setPositiveButton("确定", v -> agreeOrRefuse(status));
        dialogUtils.show();
    }

    /**
     * 提交本人的同意/拒绝，成功后通知我的页面刷新待确认列表
     */
    private void agreeOrRefuse(String status) {
        Map<String, Object> map = new HashMap<>();
        // The request identifies the withdrawal by id and the responder by the house's
        // enterpriseEmployeeId.
        map.put("id", recordsBean.getId());
        map.put("enterpriseEmployeeId", houseBean.getEnterpriseEmployeeId());
        map.put("status", status);
        showLoadingDialog();
        ApiTools.agreeOrRefuse(this, mGson.toJson(map), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(response.body());
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if ("200".equals(analysisBean.getCode())) {
                    showToast("AGREE".equals(status) ? "已同意" : "已拒绝");
                    MsgEventUtils eventUtils = new MsgEventUtils();
                    // Posted before finish() so the page that opened this one can refresh its
                    // pending list.
                    eventUtils.setIsWho("WithdrawalAffirmAty");
                    EventBus.getDefault().post(eventUtils);
                    finish();
                } else {
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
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
