/*
 * Shows the member's exchange records whose status is TO_EXCHANGE in a pull-to-refresh list, and
 * lets the user cancel one of them. initParams sets up the empty-state view, the confirmation
 * dialog and the adapter, then loads records into dataList, which the adapter renders directly; a
 * refresh clears the list before reloading. Tapping cancel on a row stores that row's position and
 * id in dialogPosition and dialogId and shows the dialog. On confirm, sureSubmit sends the cancel
 * request, removes that row and posts an EventBus message.
 */
package com.selvevan.clientForLease.activity.mine.shop.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.shop.LookCouponExchangeAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.shop.exchange_record.DataBean;
import com.selvevan.clientForLease.bean.shop.exchange_record.ExChangeRecordParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ToBeExchangedFrg extends BaseFrg {

    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.toBeExchanged_Rv)
    RecyclerView toBeExchangedRv;
    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;
    Unbinder unbinder;
    /**
     * Backing list handed to the adapter by reference, so every change to it must be followed by
     * an adapter notify call for the screen to match.
     */
    List<DataBean> dataList = new ArrayList<>();
    BaseQuickAdapter baseQuickAdapter;
    /**
     * Built once in initDialog and reused for every cancel; dialogId and dialogPosition carry the
     * chosen row from the row's click handler to sureSubmit.
     */
    Dialog dialog = null;
    TextView popMsgTv;
    String dialogId = "";
    int dialogPosition = 0;
    /**
     * Sent as the status filter on every fetch; every row is labelled 待兑换 regardless of its data.
     */
    String exchangeStatus = "TO_EXCHANGE";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_to_be_exchanged;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields stay null until this binding runs on the inflated view; the
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initParams() {
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        toBeExchangedRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataSRF.setEnableRefresh(true);
        // Only pull-to-refresh is enabled, because one fetch returns the whole list with no
        // paging.
        dataSRF.setEnableLoadmore(false);
        initDialog();
        initAdapter();
        getIntegralExChangeRecord();
        dataSRF.setOnRefreshListener(refreshLayout -> {
            // The list is cleared first because onSuccess appends with addAll; without this, every
            // refresh would duplicate all rows.
            dataList.clear();
            baseQuickAdapter.notifyDataSetChanged();
            setEmpty();
            getIntegralExChangeRecord();
        });
    }

    /**
     * 获取数据
     */
    private void getIntegralExChangeRecord() {
        // The request body is JSON of the form {"memberId": ..., "exchangeStatus": "TO_EXCHANGE"}.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", PreferenceUtils.getMemberId(getActivity()));
        map.put("exchangeStatus", exchangeStatus);
        String data = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.getIntegralExChangeRecord(getActivity(), data, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The refresh spinner and loading dialog are stopped before any parsing, so they
                // also end when the body is not JSON or carries an error code.
                finishRefresh();
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                // A body that is not JSON only shows a toast, and the list is left as it was.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    // The code is checked twice: first on the generic parse of the body, then on
                    // the fully parsed ExChangeRecordParent.
                    if (analysisBean.getCode().equals("200")) {
                        ExChangeRecordParent parent = mGson.fromJson(body, ExChangeRecordParent.class);
                        if (parent.getCode().equals("200")) {
                            // Null or empty data adds nothing, but the notify and setEmpty calls
                            // still run, so the empty view shows.
                            if (null != parent.getData() && parent.getData().size() > 0) {
                                dataList.addAll(parent.getData());
                            }
                            baseQuickAdapter.notifyDataSetChanged();
                            setEmpty();
                        } else {
                            showErrorCode(parent.getCode(), parent.getMessage());
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception during parsing is only printed; the dialog and spinner were
                    // already stopped above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // The exception message from the response is shown as a toast, and the list is
                // left unchanged.
                showToast(response.getException().getMessage());
                finishRefresh();
            }
        });
    }

    /**
     * 完成更新
     */
    public void finishRefresh() {
        // dataSRF becomes null once the bindings are cleared in onDestroyView, so a callback
        // arriving after that returns here without touching views.
        if (dataSRF == null) {
            return;
        }
        if (dataSRF.isRefreshing()) {
            // A delay of 0 ends the refresh animation immediately.
            dataSRF.finishRefresh(0);
        }
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
    }

    /**
     * 无数据
     */
    private void setEmpty() {
        // Exactly one of the empty-state layout and the list is visible, chosen by whether
        // dataList has rows.
        if (dataList.size() == 0) {
            generalLLT.setVisibility(View.VISIBLE);
            toBeExchangedRv.setVisibility(View.GONE);
        } else {
            generalLLT.setVisibility(View.GONE);
            toBeExchangedRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 弹框
     */
    private void initDialog() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_to_be_exchanged, null);
        dialog = new Dialog(mContext, R.style.AlertDialogCommont);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(contentView);
        // The dialog cannot be dismissed by back or by an outside touch, so it closes only through
        // its two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        popMsgTv = contentView.findViewById(R.id.pop_msg_Tv);
        SuperTextView nesSTV = contentView.findViewById(R.id.pop_nes_STV);
        SuperTextView sureSTV = contentView.findViewById(R.id.pop_sure_STV);
        popMsgTv.setText("是否确认取消兑换？");
        nesSTV.setText("取消");
        sureSTV.setText("确认");
        //取消
        nesSTV.setOnClickListener(v -> dialog.dismiss());
        //确定
        sureSTV.setOnClickListener(v -> {
            // The dialog closes before the request starts; sureSubmit then reads the dialogId
            // stored by showDialog.
            dialog.dismiss();
            sureSubmit();
        });
    }


    private void initAdapter() {
        // convert runs each time a row is bound, filling the row's views from that row's DataBean.
        baseQuickAdapter = new BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.item_to_be_exchanged, dataList) {
            @Override
            protected void convert(BaseViewHolder holder, DataBean item) {
                SimpleDraweeView imgSDV = holder.getView(R.id.img_SDV);
                TextView titleTv = holder.getView(R.id.title_Tv);
                TextView statusTv = holder.getView(R.id.status_Tv);
                TextView timeTv = holder.getView(R.id.time_Tv);
                TextView storeNameTv = holder.getView(R.id.store_Name_Tv);
                TextView numTv = holder.getView(R.id.num_Tv);
                TextView payNumTv = holder.getView(R.id.pay_num_Tv);
                TextView cancelSTV = holder.getView(R.id.cancel_STV);
                SuperTextView lookSTV = holder.getView(R.id.look_STV);
                /**
                 * 状态
                 */
                statusTv.setText("待兑换");
                /**
                 * 名字
                 */
                String title = "";
                if (!StringTools.isEmpty(item.getCommodityExchangeSnapshot().getCategoryName())) {
                    title = item.getCommodityExchangeSnapshot().getCategoryName();
                }
                titleTv.setText(title);
                /**
                 * 图片
                 */
                String imgUrl = "";
                if (!StringTools.isEmpty(item.getCommodityExchangeSnapshot().getCommodityUrl())) {
                    imgUrl = item.getCommodityExchangeSnapshot().getCommodityUrl();
                    // A comma-separated URL list keeps only its first entry: "a.jpg,b.jpg" becomes
                    // "a.jpg".
                    if (imgUrl.contains(",")) {
                        imgUrl = imgUrl.split(",")[0];
                    }
                }
                imgSDV.setImageURI(imgUrl);
                /**
                 * 时间
                 */
                String time = "";
                if (!StringTools.isEmpty(item.getCreatedTime())) {
                    time = item.getCreatedTime();
                }
                timeTv.setText("申请时间：" + time);
                /**
                 * 门店
                 */
                String storeName = "";
                if (!StringTools.isEmpty(item.getStoreName())) {
                    storeName = item.getStoreName();
                }
                storeNameTv.setText("兑换门店：" + storeName);
                /**
                 * 数量
                 */
                String num = "";
                if (!StringTools.isEmpty(item.getExchangeNum())) {
                    num = item.getExchangeNum();
                }
                numTv.setText("数量：" + num);
                /**
                 * 积分
                 */
                String integral = "";
                if (!StringTools.isEmpty(item.getPayIntegral())) {
                    integral = item.getPayIntegral();
                }
                // An empty integral shows only "实付："; a value of 50 shows "实付：50积分".
                payNumTv.setText(integral.isEmpty() ? "实付：" : "实付：" + integral + "积分");
                /**
                 * 取消
                 */
                cancelSTV.setOnClickListener(view -> {
                    // The position is read when the button is tapped, not when the row was bound,
                    // so it reflects rows removed since then.
                    dialogPosition = holder.getAdapterPosition();
                    showDialog(dataList.get(dialogPosition).getId());
                });
                /**
                 * 查看
                 */
                lookSTV.setOnClickListener(view -> {
                    Intent intent = new Intent();
                    intent.putExtra("isWho", "ToBeExchangedFrg");
                    // The tapped row's DataBean is sent as the "value" extra, with isWho naming
                    // this fragment as the caller.
                    intent.putExtra("value", dataList.get(holder.getAdapterPosition()));
                    startToAty(LookCouponExchangeAty.class, intent);
                });
            }
        };
        toBeExchangedRv.setAdapter(baseQuickAdapter);
    }

    /**
     * The id is stored so that sureSubmit can send it once the user confirms in the dialog.
     */
    private void showDialog(String id) {
        dialogId = id;
        dialog.show();
    }


    /**
     * 取消兑换
     */
    private void sureSubmit() {
        showLoadingDialog();
        ApiTools.userCancelExchange(getActivity(), dialogId, new StringCallback() {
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
                    if (analysisBean.getCode().equals("200")) {
                        // The row is removed only when the envelope code is "200". For example,
                        // with 5 rows and position 2, the list drops to 4 rows, and the range
                        // notify covers 4 - 2 = 2 rows starting at 0.
                        dataList.remove(dialogPosition);
                        baseQuickAdapter.notifyItemRemoved(dialogPosition);
                        baseQuickAdapter.notifyItemRangeChanged(0, dataList.size() - dialogPosition);
                        setEmpty();
                        // An EventBus message with isWho "ToBeExchangedFrgCancel" is posted so
                        // that subscribers elsewhere learn a cancellation succeeded.
                        MsgEventUtils msgEventUtils = new MsgEventUtils();
                        msgEventUtils.setIsWho("ToBeExchangedFrgCancel");
                        EventBus.getDefault().post(msgEventUtils);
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
                // On a network error, the row stays in the list and only the exception message is
                // shown.
                showToast(response.getException().getMessage());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null; a second unbind throws.
        unbinder.unbind();
    }
}
