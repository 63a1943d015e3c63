/*
 * Shows a paged list of repair records requested for the stored user with status "17", with
 * pull-to-refresh and load-more. initParams sets up the empty-state view and the adapter, then
 * asks for page 1. The refresh and load-more listeners adjust current and call getHandleData,
 * whose callback appends the returned records to handleList, the list the adapter draws from. A
 * page-1 response clears the list before appending, and setEmpty then switches between the
 * RecyclerView and the empty-state layout. Tapping a row's look view opens MaintenanceReportAty
 * with that record.
 */
package com.selvevan.clientForLease.activity.mine.repair;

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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

public class AssessmentFrg extends BaseFrg {
    Unbinder unbinder;
    ImageView generalIv;
    TextView generalTv;
    LinearLayout generalLLT;
    RecyclerView dataRv;
    SmartRefreshLayout dataSRF;

    /**
     * 1-based page number sent as current; load-more raises it before the request, and initParams
     * or refresh reset it to 1.
     */
    int current = 1;
    /**
     * Records per page, sent as size with every request.
     */
    int size = 10;
    /**
     * Fixed filter values sent as maiFindType and status; of the two, only status differs from
     * CompleteFrg.
     */
    String maiFindType = "1";
    String status = "17";
    BaseQuickAdapter handleAdp;
    /**
     * The same list instance backs handleAdp and is only changed in place, never reassigned, so
     * the adapter sees every change once notified.
     */
    List<MyRepairListParent.DataBean.RecordsBean> handleList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills generalIv, dataRv, dataSRF and the other view fields through
        // AssessmentFrg_ViewBinding, and initParams relies on them being set.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references by setting each bound field back to null.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assessment_frg;
    }

    @Override
    protected void initParams() {
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        // The adapter must exist before the first request, because the response callback notifies
        // it.
        initAdapter();
        current = 1;
        getHandleData();

        /* 刷新 */
        dataSRF.setOnRefreshListener(refresh -> {
            // The list is kept until a successful page-1 response replaces it and calls
            // notifyDataSetChanged.
            current = 1;
            getHandleData();
        });

        /* 加载更多 */
        dataSRF.setOnLoadmoreListener(load -> {
            current++;
            getHandleData();
        });
    }

    private void initAdapter() {
        // Rows are drawn from handleList. Each labelled field shows its label followed by the
        // value, or the label alone when StringTools.isEmpty reports the value empty.
        handleAdp = new BaseQuickAdapter<MyRepairListParent.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_repair_assessment, handleList) {
            @Override
            protected void convert(BaseViewHolder helper, MyRepairListParent.DataBean.RecordsBean item) {
                TextView titleTv = helper.getView(R.id.title_Tv);
                TextView statusTv = helper.getView(R.id.status_Tv);
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView phoneTv = helper.getView(R.id.phone_Tv);
                TextView reTimeTv = helper.getView(R.id.reTime_Tv);
                TextView addressTv = helper.getView(R.id.address_Tv);
                TextView priceTv = helper.getView(R.id.price_Tv);
                TextView cTimeTv = helper.getView(R.id.cTime_Tv);
                TextView lookTv = helper.getView(R.id.look_Tv);

                titleTv.setText(!StringTools.isEmpty(item.getMaintainNo()) ? "预约编号:" + item.getMaintainNo() : "预约编号:");
                String sStatus = item.getStatus();
                if (!StringTools.isEmpty(sStatus)) {
                    statusTv.setText(sStatus);
                    // A status containing the failure text gets color_FFD90000 and any other
                    // non-empty status gets color_FFFF9100; an empty status sets neither text nor
                    // color here.
                    if (sStatus.contains("失败")) {
                        statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FFD90000));
                    } else {
                        statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FFFF9100));
                    }
                }
                nameTv.setText(!StringTools.isEmpty(item.getCustomerName()) ? "客户姓名:" + item.getCustomerName() : "客户姓名:");
                phoneTv.setText(!StringTools.isEmpty(item.getMobile()) ? "联系方式:" + item.getMobile() : "联系方式:");
                reTimeTv.setText(!StringTools.isEmpty(item.getAppointmentTimeStr()) ? item.getAppointmentTimeStr() : " ");
                addressTv.setText(!StringTools.isEmpty(item.getHouseAddress()) ? item.getHouseAddress() : "");
                priceTv.setText(!StringTools.isEmpty(item.getWxPrice()) ? "维修费用: ¥" + item.getWxPrice() : "维修费用: ");
                cTimeTv.setText(!StringTools.isEmpty(item.getCreatedTimeStr()) ? item.getCreatedTimeStr() : "");
                // Each bind sets a fresh listener that captures this row's item, so a recycled
                // view opens the record it now shows. The record goes out as the dataBean extra,
                // which requires RecordsBean to be Serializable or Parcelable.
                lookTv.setOnClickListener(view -> {
                    Intent intent = new Intent();
                    intent.putExtra("isWho", "CompleteFrg");
                    intent.putExtra("dataBean", item);
                    startToAty(MaintenanceReportAty.class, intent);
                });
            }
        };
        dataRv.setAdapter(handleAdp);
    }

    private void getHandleData() {
        // Both customerId and maiFindData carry the stored user ID, and the whole map is sent as
        // one JSON string.
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("status", status);
        map.put("maiFindType", maiFindType);
        map.put("customerId", PreferenceUtils.getUserID(getActivity()));
        map.put("maiFindData", PreferenceUtils.getUserID(getActivity()));
        String strToJson = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.myMaintainList(getActivity(), strToJson, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // The indicators stop before parsing, so every outcome below, including the early
                // return, ends the refresh or load-more.
                finishRefreshLoad();
                dismissLoadingDialog();
                String bodyStr = response.body();
                AnalysisBean analysis = HttpCodeUtils.analysis(bodyStr);
                // A body the helper can't read as JSON ends here with a toast of its message,
                // leaving the list and the empty view unchanged.
                if (!analysis.isJson()) {
                    showToast(analysis.getMsg());
                    return;
                }
                // The outer code comes from HttpCodeUtils; for "200" the body is parsed in full
                // and the bean's own code is checked again.
                if (analysis.getCode().equals("200")) {
                    try {
                        MyRepairListParent bean = mGson.fromJson(bodyStr, MyRepairListParent.class);
                        if (bean.getCode().equals("200")) {
                            // A page-1 response replaces the list. For example, a refresh that
                            // returns 3 records leaves exactly those 3.
                            if (current == 1) {
                                handleList.clear();
                                handleAdp.notifyDataSetChanged();
                            }
                            if (bean.getData() != null) {
                                if (bean.getData().getRecords() != null) {
                                    if (bean.getData().getRecords().size() > 0) {
                                        handleList.addAll(bean.getData().getRecords());
                                        handleAdp.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        // Runs after any successful parse, even when the inner code isn't "200"; a
                        // parse exception skips it.
                        setEmpty();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(analysis.getCode(), analysis.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the dialog and the refresh or load-more indicator are dismissed, and a
                // failed load-more steps current back.
                dismissLoadingDialog();
                if (dataSRF != null) {
                    // Example: load-more from page 2 sets current to 3; if that request fails,
                    // current goes back to 2, so the next load-more asks for page 3 again.
                    if (dataSRF.isLoading()) current--;
                    finishRefreshLoad();
                }
            }
        });
    }

    /* 停止刷新或加载更多 */
    public void finishRefreshLoad() {
        // A delay of zero ends the animation at once. Both states are checked because either
        // gesture may have started the request.
        if (dataSRF.isLoading()) dataSRF.finishLoadmore(0);
        if (dataSRF.isRefreshing()) dataSRF.finishRefresh(0);
    }

    /* 切换空数据视图 */
    private void setEmpty() {
        // Only an empty first page shows the empty view; a later page with no records keeps the
        // earlier rows visible.
        if (current == 1 && handleList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }
}
