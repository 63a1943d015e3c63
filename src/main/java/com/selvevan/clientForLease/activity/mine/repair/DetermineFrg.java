/*
 * Shows the signed-in user's repair records whose status is 4, 121, 999 or 16, loaded ten per page
 * through ApiTools.myMaintainList, with pull-to-refresh and load-more on a SmartRefreshLayout.
 * Tapping a row's button stores that row's adapter position and record in pos and reBean, then
 * opens one shared dialog whose text depends on the record's status code. The dialog's reject
 * button sends a new status through editStatus. Its confirm button calls userConfirmAndApprove, or
 * startChangeContentProcess for code 121. When a reply has code "200", the row is removed from
 * determineList and the empty view is updated, so both actions rely on the row button having set
 * pos, reBean and statusCode first.
 */
package com.selvevan.clientForLease.activity.mine.repair;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.repair.MyRepairListParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的维修
 * 申请维修 变更内容
 */
public class DetermineFrg extends BaseFrg {

    /**
     * Set in onCreateView and released in onDestroyView, which nulls the bound views below.
     */
    Unbinder unbinder;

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
     * Raw-typed adapter that shows determineList directly, so every change to that list must be
     * followed by a notify call.
     */
    BaseQuickAdapter determineAdp;

    /**
     * Page number sent to the server, starting at 1; refresh resets it and load-more raises it.
     */
    int current = 1;
    int size = 10;
    String maiFindType = "1";
    /**
     * Comma-joined status codes sent as the list filter; they are the same four codes the dialog
     * actions handle.
     */
    String status = "4,121,999,16";
    /**
     * The list the adapter reads from: pages are appended to it, and confirmed or rejected rows
     * are removed from it.
     */
    List<MyRepairListParent.DataBean.RecordsBean> determineList = new ArrayList<>();
    /**
     * Built once in initDialog and reused for every row.
     */
    Dialog dialog = null;

    /**
     * The record of the row tapped last; it stays an empty bean until a row button is pressed.
     */
    MyRepairListParent.DataBean.RecordsBean reBean = new MyRepairListParent.DataBean.RecordsBean();
    /**
     * Adapter position of that row, used to remove it after a successful action.
     */
    int pos = 0;
    /**
     * Copied from reBean in showDialogLayout, and read by cancelItem and sureItem to pick the
     * status to send.
     */
    String statusCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_determine_frg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view that the base class inflated from getLayoutId.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, which is why finishRefreshLoad checks dataSRF
        // before using it in late callbacks.
        unbinder.unbind();
    }

    @Override
    protected void initParams() {
        // The dialog and its text views must exist before any row button can call
        // showDialogLayout.
        initDialog();

        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);

        initAdapter();

        // Loads the first page when the fragment starts.
        current = 1;
        determineList.clear();
        getHandleData();
        // Refresh empties the list and notifies the adapter before asking for page 1 again, so old
        // rows are not shown beside the new ones.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            determineList.clear();
            determineAdp.notifyDataSetChanged();
            current = 1;
            getHandleData();
        });
        // current is raised before the request and lowered again if the load-more request fails.
        dataSRF.setOnLoadmoreListener(loadMoreLayout -> {
            current++;
            getHandleData();
        });
    }

    TextView popTitleTv;
    TextView popMsgTv;

    private void initDialog() {
        // Inflated with no parent; the dialog becomes its container through setContentView.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.pop_mine_repairt, null);
        dialog = new Dialog(mContext, R.style.AlertDialogCommont);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(dialogView);//自定义布局应该在这里添加，要在dialog.show()的前面
        // With both flags false, neither the back key nor an outside touch closes the dialog, so
        // it closes only through its two buttons.
        dialog.setCancelable(false);//点击外部不可dismiss
        dialog.setCanceledOnTouchOutside(false);//点击外部不可dismiss

        popTitleTv = dialogView.findViewById(R.id.pop_title_Tv);
        popMsgTv = dialogView.findViewById(R.id.pop_msg_Tv);

        SuperTextView nesSTV = dialogView.findViewById(R.id.pop_nes_STV);
        nesSTV.setText("拒绝");
        // Each button closes the dialog before starting its request, so the loading dialog is not
        // shown on top of it.
        nesSTV.setOnClickListener(v -> {
            dialog.dismiss();
            cancelItem();//拒绝
        });
        dialogView.findViewById(R.id.pop_sure_STV).setOnClickListener(v -> {
            dialog.dismiss();
            sureItem();//确定
        });
    }

    /**
     * 拒绝 取消
     */
    private void cancelItem() {
        // Sends the record id with a reject status chosen from statusCode: 4 or 16 sends "3", 121
        // sends "11", and 999 sends "17". For any other code the body holds only the id.
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("id", reBean.getId());
        if ("4".equals(statusCode) || "16".equals(statusCode)) {//用户待确认
            map.put("status", "3");
        }
        if ("121".equals(statusCode)) {//变更内容中
            map.put("status", "11");
        }
        if ("999".equals(statusCode)) {//待用户确认
            map.put("status", "17");
        }
        String jsonStr = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.editStatus(getActivity(), jsonStr, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(response.body());
                // A body that is not JSON shows its message and leaves the list unchanged.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        // Removes the row at the position saved when it was tapped; an index error
                        // here is caught and only printed.
                        determineList.remove(pos);
                        determineAdp.notifyItemRemoved(pos);
                        determineAdp.notifyItemRangeChanged(0, determineList.size() - pos);
                        setEmpty();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {//其他错误动作
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // A network failure shows the exception message and keeps the row.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * 确定  通过
     */
    private void sureItem() {
        // Approves with one of two requests. For 4 or 16, status "5" goes to
        // userConfirmAndApprove; for 999, status "19" does. For 121, the record's house and
        // housekeeper fields go to startChangeContentProcess. Any other code sends no request.
        Map<String, Object> map = new HashMap<>();
        map.clear();
        map.put("id", reBean.getId());
        if ("4".equals(statusCode) || "999".equals(statusCode) || "16".equals(statusCode)) {//用户待确认提交申请
            if ("4".equals(statusCode) || "16".equals(statusCode)) {//用户待确认
                map.put("status", "5");
            }
            if ("999".equals(statusCode)) {//完成确认
                map.put("status", "19");
            }
            String jsonStr = mGson.toJson(map);
            showLoadingDialog();
            ApiTools.userConfirmAndApprove(getActivity(), jsonStr, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoadingDialog();
                    AnalysisBean analysisBean = HttpCodeUtils.analysis(response.body());
                    if (!analysisBean.isJson()) {
                        showToast(analysisBean.getMsg());
                        return;
                    }
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            determineList.remove(pos);
                            determineAdp.notifyItemRemoved(pos);
                            determineAdp.notifyItemRangeChanged(0, determineList.size() - pos);
                            setEmpty();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {//其他错误动作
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

        // This branch reuses the map, so the id put earlier is sent along with the house and
        // housekeeper fields.
        if ("121".equals(statusCode)) {//变更内容中
            map.put("houseId", reBean.getHouseId());
            map.put("housekeeperId", reBean.getHousekeeperId());
            map.put("housekeeperName", reBean.getHousekeeperName());
            String jsonStr = mGson.toJson(map);
            showLoadingDialog();
            ApiTools.startChangeContentProcess(getActivity(), jsonStr, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoadingDialog();
                    AnalysisBean analysisBean = HttpCodeUtils.analysis(response.body());
                    if (!analysisBean.isJson()) {
                        showToast(analysisBean.getMsg());
                        return;
                    }
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            determineList.remove(pos);
                            determineAdp.notifyItemRemoved(pos);
                            determineAdp.notifyItemRangeChanged(0, determineList.size() - pos);
                            setEmpty();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {//其他错误动作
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


    /**
     * adapter
     */
    private void initAdapter() {
        // Binds each record to item_repair_determine; when a field is empty, its label is still
        // shown with no value.
        determineAdp = new BaseQuickAdapter<MyRepairListParent.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_repair_determine, determineList) {
            @Override
            protected void convert(BaseViewHolder helper, MyRepairListParent.DataBean.RecordsBean item) {
                TextView titleTv = helper.getView(R.id.title_Tv);
                TextView statusTv = helper.getView(R.id.status_Tv);
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView phoneTv = helper.getView(R.id.phone_Tv);
                TextView reTimeTv = helper.getView(R.id.reTime_Tv);
                TextView addressTv = helper.getView(R.id.address_Tv);
                TextView priceTv = helper.getView(R.id.price_Tv);
                SuperTextView btnStv = helper.getView(R.id.btn_STV);  //确定
                TextView cTimeTv = helper.getView(R.id.cTime_Tv);
                TextView lookTv = helper.getView(R.id.look_Tv);

                // For example, maintainNo "A1" shows as "预约编号:A1", and an empty value shows
                // "预约编号:" alone.
                titleTv.setText(!StringTools.isEmpty(item.getMaintainNo()) ? "预约编号:" + item.getMaintainNo() : "预约编号:");
                statusTv.setText(ToolsUtils.getStringValue(item.getStatus()));
                nameTv.setText(!StringTools.isEmpty(item.getCustomerName()) ? "客户姓名:" + item.getCustomerName() : "客户姓名:");
                phoneTv.setText(!StringTools.isEmpty(item.getMobile()) ? "联系方式:" + item.getMobile() : "联系方式:");
                reTimeTv.setText(!StringTools.isEmpty(item.getAppointmentTimeStr()) ? item.getAppointmentTimeStr() : " ");
                addressTv.setText(!StringTools.isEmpty(item.getHouseAddress()) ? item.getHouseAddress() : "");
                priceTv.setText(!StringTools.isEmpty(item.getWxPrice()) ? "维修费用: ¥" + item.getWxPrice() : "维修费用: ");
                cTimeTv.setText(!StringTools.isEmpty(item.getCreatedTimeStr()) ? item.getCreatedTimeStr() : "");

                btnStv.setOnClickListener(v -> {
                    // The position is read when the button is clicked, not when the row is bound,
                    // so it is still correct after earlier rows have been removed.
                    pos = helper.getAdapterPosition();
                    reBean = item;
                    showDialogLayout();
                });
                lookTv.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("isWho", "DetermineFrg");
                    // Puts the whole record into the Intent, which the overloads of putExtra allow
                    // only for Serializable or Parcelable values.
                    intent.putExtra("dataBean", item);
                    startToAty(MaintenanceReportAty.class, intent);
                });
            }
        };
        dataRv.setAdapter(determineAdp);
    }

    /**
     * Sets the dialog text for codes 4, 121, 999 and 16. Code 16 shares the text of code 4, as
     * both actions treat the two codes alike.
     */
    private void showDialogLayout() {
        // Reads the code from the record that was just tapped; for a code other than the four
        // handled here, the dialog keeps whatever text it showed last.
        statusCode = reBean.getStatusCode();
        if ("4".equals(statusCode) || "16".equals(statusCode)) {
            popTitleTv.setText("用户待确认");
            popMsgTv.setText("请确认提交申请？");
        }
        if ("121".equals(statusCode)) {
            popTitleTv.setText("维修费用确认中");
            // For example, wxPrice "120" gives the text "本次维修费用为¥120?" on the line after "请确认".
            popMsgTv.setText("请确认\n本次维修费用为¥" + reBean.getWxPrice() + "?");
        }
        if ("999".equals(statusCode)) {
            popTitleTv.setText("维修完成确认");
            popMsgTv.setText("请确认本次维修是否完成\n且符合完工标准？");
        }
        dialog.show();
    }

    /**
     * Requests page current of size records, filtered by status. For example, the second load-more
     * after page 1 sends current 3 and size 10. The user id is sent both as customerId and as
     * maiFindData.
     */
    private void getHandleData() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("status", status);
        map.put("maiFindType", maiFindType);
        map.put("customerId", PreferenceUtils.getUserID(getActivity()));
        map.put("maiFindData", PreferenceUtils.getUserID(getActivity()));
        String json = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.myMaintainList(getActivity(), json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // Stops the refresh or load-more spinner before the reply is checked, so the
                // spinner ends even on error replies.
                finishRefreshLoad();
                dismissLoadingDialog();
                String maiData = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(maiData);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        MyRepairListParent listBean = mGson.fromJson(maiData, MyRepairListParent.class);
                        // Records are appended only when the page holds at least one; an empty
                        // page leaves the list as it is but still runs setEmpty.
                        if (listBean.getCode().equals("200") && listBean.getData() != null &&
                                listBean.getData().getRecords() != null &&
                                listBean.getData().getRecords().size() > 0) {
                            determineList.addAll(listBean.getData().getRecords());
                            determineAdp.notifyDataSetChanged();
                        }
                        setEmpty();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {//其他错误动作
                    // Any code other than "200" is passed to the base class handler together with
                    // the server message.
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Closes the loading dialog, finishes the refresh or load-more indicator and
                // steps the page counter back after a failed load-more.
                dismissLoadingDialog();
                if (current > 1) {
                    current--;
                }
                finishRefreshLoad();
            }
        });
    }

    /**
     * Returns at once after onDestroyView has nulled the bound layout, because a request can
     * finish after the view is gone.
     */
    public void finishRefreshLoad() {
        if (dataSRF == null) {
            return;
        }
        if (dataSRF.isLoading()) {
            // A delay of 0 closes the footer or header at once.
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    //无数据时显示空布局
    private void setEmpty() {
        // The empty view appears only when current is 1 and the list is empty. For example, after
        // a load-more has moved current to 2, removing every row leaves current at 2, so the else
        // branch keeps the RecyclerView visible.
        if (current == 1 && determineList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }

    }
}
