/*
 * Lists the user's signing orders page by page, letting them cancel a pending application or start
 * signing an approved one. getSignPageList posts size, current and the customer id, then appends
 * the returned records to dataList, which the adapter renders. Pull-to-refresh, a successful
 * cancel and an event from SignatureWebAty all reset current to 1 and clear the list before
 * reloading; load-more only increments current. Tapping sign on an approved row stores selectPos
 * and shows a dialog whose start button stays locked by a 15-second countdown. startSign then
 * fetches a contract address and opens it in SignatureWebAty.
 */
package com.selvevan.clientForLease.activity.mine.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.web.sign_contract.SignatureWebAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.sign_brand.order.RecordsBean;
import com.selvevan.clientForLease.bean.sign_brand.order.SignOrderParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.dialog.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：签约订单
 */
public class SignedOrderAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;
    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;

    /**
     * Page size and 1-based page number sent with every list request. current grows by one per
     * load-more and returns to 1 on each full reload.
     */
    int size = 10;
    int current = 1;
    /**
     * The adapter holds this same list, so it is changed in place and every change is followed by
     * notifyDataSetChanged.
     */
    List<RecordsBean> dataList = new ArrayList<>();
    BaseQuickAdapter dataAdapter;

    SuperTextView popStartSignSTV;
    Dialog signDialog = null;
    TimerUtils timerUtils = null;
    /**
     * Adapter position of the row whose sign button was tapped last. startSign reads dataList at
     * this index, so it must be set before the dialog is shown; it is -1 until the first tap.
     */
    int selectPos = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signed_order;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("签约订单");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        initDialog();
        // Clearing before the request stops page 1 from being appended after stale rows.
        dataSRF.setOnRefreshListener((refreshlayout) -> {
            current = 1;
            dataList.clear();
            dataAdapter.notifyDataSetChanged();
            getSignPageList();
        });

        // Load-more keeps the existing rows, and the next page's records are appended after them.
        dataSRF.setOnLoadmoreListener((refreshlayout) -> {
            current += 1;
            getSignPageList();
        });
        getSignPageList();
    }

    /**
     * Builds the sign dialog once for reuse. Because it is not cancelable, back presses and
     * outside taps leave it open; only the cancel button or a finished start request closes it.
     */
    @SuppressLint("InflateParams")
    private void initDialog() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_zu_lin_sign_contract, null);
        signDialog = new Dialog(this, R.style.AlertDialogCommont);
        signDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        signDialog.setContentView(popView);
        signDialog.setCancelable(false);
        signDialog.setCanceledOnTouchOutside(false);
        popStartSignSTV = popView.findViewById(R.id.pop_start_STV);
        // Counts 15000 ms in total, ticking about every 1000 ms.
        timerUtils = new TimerUtils(popStartSignSTV, 15000, 1000);
        popView.findViewById(R.id.pop_cancel_STV).setOnClickListener((view) -> {
            // Stopping the countdown here means the next show starts it again from the full 15
            // seconds.
            timerUtils.cancel();
            signDialog.dismiss();
        });
        // The button is disabled during onTick and re-enabled in onFinish, so startSign can only
        // run after the countdown ends.
        popStartSignSTV.setOnClickListener((view) -> {
            startSign();
        });

    }

    /**
     * Requests a signing address for the selected record. On success both dialogs close and the
     * body is parsed: code "200" with non-empty data opens SignatureWebAty with that URL, other
     * codes go to showErrorCode, and non-JSON bodies show their message.
     */
    private void startSign() {
        showLoadingDialog();
        ApiTools.startSignProcess(SignedOrderAty.this, dataList.get(selectPos).getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                signDialog.dismiss();
                dismissLoadingDialog();
                String s = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(s);
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        JsonBean jsonBean = mGson.fromJson(s, JsonBean.class);
                        if (!StringTools.isEmpty(jsonBean.getData())) {
                            Intent intent = new Intent();
                            // Tells SignatureWebAty which screen opened it, alongside the contract
                            // URL.
                            intent.putExtra("isWho", "SignedOrderAty");
                            intent.putExtra("contractUrl", jsonBean.getData());
                            startToActivity(SignatureWebAty.class, intent);
                        } else {
                            showToast("未获取到签约地址!");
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
                // The error path also closes both dialogs, so the user can tap sign again.
                super.onError(response);
                signDialog.dismiss();
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });

    }

    /**
     * Binds each order row by status. Because row views are recycled, each recognised status
     * branch sets the button's visibility, and where shown its look and click action.
     */
    private void initAdapter() {
        dataAdapter = new BaseQuickAdapter<RecordsBean,
                BaseViewHolder>(R.layout.item_sign_order_list, dataList) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                TextView nameTv, statusTv, priceTv, addressTv;
                SimpleDraweeView itemSdv;
                SuperTextView signStv;
                nameTv = ((TextView) helper.getView(R.id.name_Tv));
                statusTv = ((TextView) helper.getView(R.id.status_Tv));
                itemSdv = helper.getView(R.id.item_SDV);
                priceTv = helper.getView(R.id.price_Tv);
                addressTv = helper.getView(R.id.address_Tv);
                signStv = helper.getView(R.id.sign_STV);
                // Defaults to an empty string so a missing path clears text left on a recycled
                // row.
                String name = "";
                if (!StringTools.isEmpty(item.getHousePath())) {
                    name = item.getHousePath();
                }
                nameTv.setText(name);
                if (!StringTools.isEmpty(item.getStatus())) {
                    String status = item.getStatus();
                    // Pending rows get a grey cancel button that asks for confirmation before any
                    // request is sent.
                    if ("EXAMINING".equals(status)) {//审核中
                        statusTv.setText("签约申请");
                        statusTv.setTextColor(ToolsUtils.getColor(SignedOrderAty.this, R.color.color_FFFF9100));

                        signStv.setVisibility(View.VISIBLE);
                        signStv.setSolid(ToolsUtils.getColor(SignedOrderAty.this, R.color.color_FFE9E9E9));
                        signStv.setTextColor(ToolsUtils.getColor(SignedOrderAty.this, R.color.color_FF333333));
                        signStv.setText("取消申请");
                        signStv.setOnClickListener((view) -> {
                            // getAdapterPosition is read when tapped rather than when bound, so
                            // the row's current position is used.
                            showCancelSign(helper.getAdapterPosition());
                        });

                    } else if ("SUCCESS".equals(status)) {//签约成功
                        statusTv.setText("签约成功");
                        statusTv.setTextColor(ToolsUtils.getColor(SignedOrderAty.this, R.color.color_FF17B000));
                        signStv.setVisibility(View.GONE);

                    } else if ("PASS".equals(status)) {//已通过
                        signStv.setVisibility(View.VISIBLE);

                        statusTv.setText("已通过申请");
                        statusTv.setTextColor(ToolsUtils.getColor(SignedOrderAty.this, R.color.color_FF17B000));

                        if (!item.isFlag()) {
                            signStv.setSolid(ToolsUtils.getColor(SignedOrderAty.this, R.color.color_FF9F7C50));
                            signStv.setTextColor(ToolsUtils.getColor(SignedOrderAty.this, R.color.white));
                            signStv.setOnClickListener(view -> {
                                // The position is stored before the dialog opens because startSign
                                // reads it. timerUtils.start begins the lock on the dialog's start
                                // button.
                                selectPos = helper.getAdapterPosition();
                                signDialog.show();
                                timerUtils.start();
                            });
                        } else {
                            signStv.setSolid(ToolsUtils.getColor(SignedOrderAty.this, R.color.color_FFE9E9E9));
                            signStv.setTextColor(ToolsUtils.getColor(SignedOrderAty.this, R.color.color_FF333333));
                            // the view may be recycled from a row that had a click action
                            signStv.setOnClickListener(null);

                        }
                        signStv.setText("去签约");

                    } else if ("FAIL".equals(status)) {//未通过
                        signStv.setVisibility(View.GONE);
                        statusTv.setText("签约失败");
                        statusTv.setTextColor(ToolsUtils.getColor(SignedOrderAty.this, R.color.color_FFD90000));

                    } else if ("CANCELLATION".equals(status)) {//已失效
                        signStv.setVisibility(View.GONE);
                        statusTv.setText("已失效");
                        statusTv.setTextColor(ToolsUtils.getColor(SignedOrderAty.this, R.color.color_FFD90000));
                    }
                }
                String imageUrl = "";
                if (!StringTools.isEmpty(item.getImageUrl())) {
                    imageUrl = item.getImageUrl();
                }
                // With no image URL, an empty string is passed, so the recycled view gets no old
                // picture.
                itemSdv.setImageURI(imageUrl);
                // With no rent value the price view shows "价格待定".
                String price = item.getHouseRent();
                if (!StringTools.isEmpty(price)) {
                    ToolsUtils.setPrice(priceTv, price, 12);
                } else {
                    priceTv.setText("价格待定");
                }
                String address = "";
                if (!StringTools.isEmpty(item.getCommunityAddress())) {
                    address = item.getCommunityAddress();
                }
                addressTv.setText(address);
            }
        };
        dataRv.setAdapter(dataAdapter);
    }

    /**
     * Confirms before cancelling. Only the positive button calls cancelSign, passing the position
     * captured when the row was tapped.
     */
    private void showCancelSign(int adapterPosition) {
        DialogUtils utils = new DialogUtils(this).builder();
        utils.setCancelable(false);
        utils.setGone();
        utils.setMsg("是否确认取消申请？");
        utils.setNegativeButton("取消", v -> {
            utils.dismiss();
        });

        utils.setPositiveButton("确定", v -> {
            utils.dismiss();
            cancelSign(adapterPosition);
        });
        utils.show();
    }

    /**
     * Sends the record's id as entityId and its process instance id from the row at that position.
     * On code "200" it reloads from page 1 so the changed status shows.
     */
    private void cancelSign(int adapterPosition) {
        Map<String, Object> map = new HashMap<>();
        map.put("entityId", dataList.get(adapterPosition).getId());
        map.put("processInstanceId", dataList.get(adapterPosition).getProcInstId());
        String jsonStr = mGson.toJson(map);

        showLoadingDialog();
        ApiTools.cancelSignRequest(SignedOrderAty.this, jsonStr, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // finishRefreshLoad closes only the indicators that are active, so it does nothing
                // when no refresh or load is running.
                finishRefreshLoad();
                dismissLoadingDialog();
                String s = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(s);
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        current = 1;
                        dataList.clear();
                        dataAdapter.notifyDataSetChanged();
                        getSignPageList();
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
                finishRefreshLoad();
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Fetches the page given by current. A successful reply's records are appended, then setEmpty
     * picks between the list and the placeholder.
     */
    private void getSignPageList() {
        Map<String, Object> map = new HashMap<>();
        map.put("size", size);
        map.put("current", current);
        map.put("customerId", PreferenceUtils.getUserID(SignedOrderAty.this));
        String jsonStr = mGson.toJson(map);

        showLoadingDialog();
        ApiTools.getSignPageList(SignedOrderAty.this, jsonStr, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                finishRefreshLoad();
                dismissLoadingDialog();
                String s = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(s);
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        // A parse failure is caught and printed, leaving the list and empty state
                        // as they were.
                        try {
                            SignOrderParent parent = mGson.fromJson(s, SignOrderParent.class);
                            // A null or empty record list adds nothing. A load-more past the last
                            // page therefore keeps the rows already shown.
                            if (parent.getData() != null && parent.getData().getRecords() != null
                                    && parent.getData().getRecords().size() > 0) {
                                dataList.addAll(parent.getData().getRecords());
                                dataAdapter.notifyDataSetChanged();
                            }
                            setEmpty();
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
                finishRefreshLoad();
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    public void finishRefreshLoad() {
        if (dataSRF.isLoading()) {
            // A delay of 0 closes the indicator at once. Each state is checked separately, so
            // whichever of the two is running gets closed.
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    /**
     * 设置empty和list
     */
    private void setEmpty() {
        // The placeholder shows only on page 1 with no rows. For example, if current is 3 and that
        // page returns nothing, earlier rows stay visible with the list shown.
        if (current == 1 && dataList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        this.finish();
    }

    /**
     * Delivered on the main thread. Only events whose isWho is "SignatureWebAty" trigger a full
     * reload from page 1; all others are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils msg) {
        String who = msg.getIsWho();
        if ("SignatureWebAty".equals(who)) {
            current = 1;
            dataList.clear();
            dataAdapter.notifyDataSetChanged();
            getSignPageList();
        }
    }

    /**
     * Drives the dialog's start button. While counting it is disabled and grey with the remaining
     * seconds shown, and at the end it is enabled with the active colour.
     */
    class TimerUtils extends CountDownTimer {
        private SuperTextView mTextView;
        long millisInFuture;

        public TimerUtils(SuperTextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mTextView = textView;
            this.millisInFuture = millisInFuture;
        }

        public void setTime(long millisInFuture) {
            this.millisInFuture = millisInFuture;
        }

        @Override
        public void onFinish() {
            mTextView.setEnabled(true);
            mTextView.setText("开始签约");
            mTextView.setTextColor(ToolsUtils.getColor(SignedOrderAty.this, R.color.white));
            mTextView.setSolid(ToolsUtils.getColor(SignedOrderAty.this, R.color.color_FF9F7C50));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTextView.setEnabled(false);
            // Integer division drops the remainder; for example, 9400 ms left shows "开始签约(9s)".
            mTextView.setText("开始签约(" + millisUntilFinished / 1000 + "s)");
            mTextView.setTextColor(ToolsUtils.getColor(SignedOrderAty.this, R.color.color_FF666666));
            mTextView.setSolid(ToolsUtils.getColor(SignedOrderAty.this, R.color.color_FFE9E9E9));
        }
    }

    @Override
    synchronized protected void onDestroy() {
        super.onDestroy();
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
    }
}
