/*
 * Shows the user's repair requests that have status "1" as a paged list, with pull-to-refresh,
 * load-more and a cancel action on each row. getHandleData fetches one page from
 * ApiTools.myMaintainList and appends its records to handleList, which is also the adapter's data,
 * and the field current tracks the page. A row's cancel button stores that row's id and position
 * and then opens the shared confirmation dialog. Its confirm button calls cancelItem, which
 * removes that row once the server replies with code "200". Pull-to-refresh and a sticky EventBus
 * message with the value "HandleFrgAdd" both clear the list and reload it from page 1.
 */
package com.selvevan.clientForLease.activity.mine.repair;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.selvevan.clientForLease.bean.MsgEventUtils;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandleFrg extends BaseFrg {


    /**
     * These view fields are filled by HandleFrg_ViewBinding and set back to null on unbind.
     * generalLLT, generalIv and generalTv make up the empty-state panel that is shown instead of
     * dataRv.
     */
    ImageView generalIv;
    TextView generalTv;
    LinearLayout generalLLT;
    RecyclerView dataRv;
    SmartRefreshLayout dataSRF;


    /**
     * Kept from onCreateView so that onDestroyView can release the view bindings.
     */
    Unbinder unbinder;
    /**
     * The 1-based page number sent as "current". It is reset to 1 on refresh and on the reload
     * event, incremented on load-more, and read by setEmpty.
     */
    int current = 1;
    int size = 10;
    String maiFindType = "1";
    //1-待处理
    String status = "1";
    /**
     * This is the same list instance the adapter holds, so every change to it here must be
     * followed by a notify call on handleAdp.
     */
    List<MyRepairListParent.DataBean.RecordsBean> handleList = new ArrayList<>();
    BaseQuickAdapter handleAdp;
    /**
     * Built once in initDialog and reused for every row's cancel request.
     */
    Dialog dialog = null;
    /**
     * Set by a row's cancel click and read by cancelItem, so only one cancellation can be pending
     * at a time.
     */
    String posId;
    int pos = 0;


    @Override
    protected void initParams() {
        initDialog();
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        initAdapter();
        // Loads the first page. getHandleData only ever appends, so callers reset the list and the
        // page number first.
        current = 1;
        getHandleData();
        dataSRF.setOnRefreshListener(refreshLayout -> {
            // Clearing before the fetch makes page 1 replace the list instead of being appended
            // after the old rows.
            handleList.clear();
            handleAdp.notifyDataSetChanged();
            current = 1;
            getHandleData();
        });
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            // The page number is incremented before the request, and the returned records are
            // appended after the existing ones.
            current++;
            getHandleData();
        });

    }


    private void initDialog() {
        //加载布局
        View newView = LayoutInflater.from(mContext).inflate(R.layout.pop_mine_repairt, null);
        dialog = new Dialog(mContext, R.style.AlertDialogCommont);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(newView);
        // Back presses and outside touches are ignored, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView title_Tv = newView.findViewById(R.id.pop_title_Tv);
        title_Tv.setText("维修取消确认");
        TextView msg_Tv = newView.findViewById(R.id.pop_msg_Tv);
        msg_Tv.setText("请确认\n是否确认取消该维修申请？");
        newView.findViewById(R.id.pop_nes_STV).setOnClickListener(view -> {
            dialog.dismiss();
        });
        // Dismisses first, then sends the cancellation for the posId and pos captured when the row
        // was tapped.
        newView.findViewById(R.id.pop_sure_STV).setOnClickListener(view -> {
            dialog.dismiss();
            cancelItem();
        });
    }

    private void cancelItem() {
        // Sends a JSON body of the form {"id": posId, "isDeleted": 1}.
        Map<String, Object> msgMap = new HashMap<>();
        msgMap.put("id", posId);
        msgMap.put("isDeleted", 1);
        String msgtr = mGson.toJson(msgMap);
        showLoadingDialog();
        ApiTools.againMaintain(getActivity(), msgtr, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(response.body());
                // A non-JSON reply shows its message as a toast, a JSON reply with a code other
                // than "200" goes to showErrorCode, and "200" removes the row locally.
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            // Removes by the position captured at click time. If the list changed
                            // in the meantime, an IndexOutOfBoundsException is caught and only
                            // printed.
                            handleList.remove(pos);
                            handleAdp.notifyItemRemoved(pos);
                            handleAdp.notifyItemRangeChanged(0, handleList.size() - pos);
                            // If this removed the last row while on page 1, the empty-state panel
                            // is shown.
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
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }


    private void initAdapter() {
        // Binds each record to item_repair_handle, reading directly from handleList.
        handleAdp = new BaseQuickAdapter<MyRepairListParent.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_repair_handle, handleList) {
            @Override
            protected void convert(BaseViewHolder helper, MyRepairListParent.DataBean.RecordsBean item) {
                TextView title_Tv = helper.getView(R.id.title_Tv);
                TextView status_Tv = helper.getView(R.id.status_Tv);
                TextView name_Tv = helper.getView(R.id.name_Tv);
                TextView phone_Tv = helper.getView(R.id.phone_Tv);
                TextView reTime_Tv = helper.getView(R.id.reTime_Tv);
                TextView address_Tv = helper.getView(R.id.address_Tv);
                SuperTextView cancel_STV = helper.getView(R.id.cancel_STV);
                TextView cTime_Tv = helper.getView(R.id.cTime_Tv);
                // Each labelled field shows its label followed by the value, or just the label
                // when the value is empty.
                title_Tv.setText(!StringTools.isEmpty(item.getMaintainNo()) ? "预约编号:" + item.getMaintainNo() : "预约编号:");
                status_Tv.setText("待处理");
                name_Tv.setText(!StringTools.isEmpty(item.getCustomerName()) ? "客户姓名:" + item.getCustomerName() : "客户姓名:");
                phone_Tv.setText(!StringTools.isEmpty(item.getMobile()) ? "联系方式:" + item.getMobile() : "联系方式:");
                reTime_Tv.setText(!StringTools.isEmpty(item.getAppointmentTimeStr()) ? item.getAppointmentTimeStr() : " ");
                address_Tv.setText(!StringTools.isEmpty(item.getHouseAddress()) ? item.getHouseAddress() : "");
                cTime_Tv.setText(!StringTools.isEmpty(item.getCreatedTimeStr()) ? item.getCreatedTimeStr() : "");
                // The listener is set again on every bind. getAdapterPosition is read when the
                // button is clicked, so pos reflects the row's position at that moment.
                cancel_STV.setOnClickListener(v -> {
                    posId = item.getId();
                    pos = helper.getAdapterPosition();
                    dialog.show();
                });
            }
        };
        dataRv.setAdapter(handleAdp);
    }

    private void getHandleData() {
        // The user id from preferences is sent both as customerId and as maiFindData, together
        // with the paging and filter values.
        Map<String, Object> msgMap = new HashMap<>();
        msgMap.put("current", current);
        msgMap.put("size", size);
        msgMap.put("status", status);
        msgMap.put("maiFindType", maiFindType);
        msgMap.put("customerId", PreferenceUtils.getUserID(getActivity()));
        msgMap.put("maiFindData", PreferenceUtils.getUserID(getActivity()));
        String msgtr = mGson.toJson(msgMap);
        showLoadingDialog();
        ApiTools.myMaintainList(getActivity(), msgtr, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // Stops the refresh and load-more spinners whatever the reply contains.
                finishRefreshLoad();
                dismissLoadingDialog();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(response.body());
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            // The body is parsed a second time into MyRepairListParent. Records
                            // are appended only when data and records are non-null and non-empty,
                            // so an empty page leaves the list unchanged.
                            MyRepairListParent myRepairListParent = mGson.fromJson(response.body(), MyRepairListParent.class);
                            if (myRepairListParent.getCode().equals("200")) {
                                if (myRepairListParent.getData() != null) {
                                    if (myRepairListParent.getData().getRecords() != null) {
                                        if (myRepairListParent.getData().getRecords().size() > 0) {
                                            handleList.addAll(myRepairListParent.getData().getRecords());
                                            handleAdp.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                            // Runs even when nothing was appended, so the visibility of the
                            // empty-state panel always matches the list.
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
                dismissLoadingDialog();
                // On a network error the spinners are stopped, but no message is shown.
                finishRefreshLoad();
            }
        });
    }


    public void finishRefreshLoad() {
        // Each finish call is made only while that action is active, and the 0 argument ends it
        // without delay.
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    private void setEmpty() {
        // The empty panel appears only on page 1 with no rows. For example, if load-more returns
        // nothing on page 3 with 20 rows already loaded, current is 3, so the list stays visible.
        if (current == 1 && handleList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    //返回视图列表
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields through HandleFrg_ViewBinding, and the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * 数据销毁
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null. A second unbind would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * 接受通知
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils msgEventUtils) {
        String postData = msgEventUtils.getValue();
        if (!StringTools.isEmpty(postData)) {
            // Only the value "HandleFrgAdd" triggers a full reload from page 1, and every other
            // value is ignored.
            if ("HandleFrgAdd".equals(postData)) {
                handleList.clear();
                handleAdp.notifyDataSetChanged();
                current = 1;
                getHandleData();
            }
        }
    }

    //关联布局
    @Override
    protected int getLayoutId() {
        // The layout resource for this fragment, which must contain the ids that
        // HandleFrg_ViewBinding looks up.
        return R.layout.fragment_handle_frg;
    }
}
