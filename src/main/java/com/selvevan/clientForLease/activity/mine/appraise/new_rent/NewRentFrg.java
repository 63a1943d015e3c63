/*
 * Lists evaluation orders fetched page by page from the evaluation-list endpoint, one row per
 * record. initParams sets up the empty-state placeholder and the adapter, requests page 1, and
 * attaches the pull-to-refresh and load-more handlers. getData posts the request, and its callback
 * appends the returned records to newRentList, which the adapter renders directly. The fields
 * current and newRentList are shared by refresh, load-more and the event handler. Every reset
 * therefore clears the list and sets current back to 1 before fetching again. Tapping a row's
 * button opens EstimateAty with that row's record.
 */
package com.selvevan.clientForLease.activity.mine.appraise.new_rent;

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
import com.selvevan.clientForLease.activity.mine.appraise.EstimateAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.my_evaluate.GetEvaluateListParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewRentFrg extends BaseFrg {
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
     * Set in onCreateView and released in onDestroyView; unbinding nulls every bound view field,
     * which is why the callbacks below check dataSRF before touching views.
     */
    Unbinder unbinder;

    /**
     * Built once in initAdapter over newRentList itself, so rows change only by editing that list
     * and then calling notifyDataSetChanged.
     */
    BaseQuickAdapter newRentAdp;
    /**
     * 页数
     */
    int current = 1;
    /**
     * 数量
     */
    int size = 10;

    /**
     * Holds every page loaded since the last reset, in request order; appending here is what
     * load-more relies on.
     */
    List<GetEvaluateListParent.DataBean.RecordsBean> newRentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_rent_finish;
    }

    @Override
    protected void initParams() {
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The placeholder's colour, text and image are set once here; setEmpty afterwards only
        // toggles its visibility against the list.
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        initAdapter();
        // Page 1 is requested before either listener is attached, so the first load is neither a
        // refresh nor a load-more and finishRefreshLoad has nothing to stop.
        current = 1;
        getData();
        dataSRF.setOnRefreshListener(refreshlayout -> {
            // The list is emptied before the request, so rows disappear while the reload is in
            // flight and the response refills them from page 1.
            newRentList.clear();
            newRentAdp.notifyDataSetChanged();
            current = 1;
            getData();
        });

        dataSRF.setOnLoadmoreListener(refreshlayout -> {
            // The page is raised before the request and lowered again if the request fails.
            current++;
            getData();
        });
    }

    private void initAdapter() {
        // Each row binds one RecordsBean from newRentList into the item_my_rent_evaluate layout.
        newRentAdp = new BaseQuickAdapter<GetEvaluateListParent.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_my_rent_evaluate, newRentList) {
            @Override
            protected void convert(BaseViewHolder helper, GetEvaluateListParent.DataBean.RecordsBean item) {
                TextView titleTv = (TextView) helper.getView(R.id.title_Tv);
                TextView statusTv = (TextView) helper.getView(R.id.status_Tv);
                SimpleDraweeView itemSdv = (SimpleDraweeView) helper.getView(R.id.item_SDV);
                TextView identifierTv = (TextView) helper.getView(R.id.identifier_Tv);
                TextView timeTv = (TextView) helper.getView(R.id.time_Tv);
                TextView priceTv = (TextView) helper.getView(R.id.price_Tv);
                TextView nameTv = (TextView) helper.getView(R.id.name_Tv);
                SuperTextView appraiseStv = (SuperTextView) helper.getView(R.id.appraise_STV);
                titleTv.setText(ToolsUtils.getStringValue(item.getTitle()));
                statusTv.setText(ToolsUtils.getStringValue(item.getRealStatus()));
                String orderImg = "", busContent;
                String[] split;
                // businessContent packs four comma-separated fields: image URI, time, price and
                // identifier. For "a,b,c,d" the split gives four parts and all four are used.
                // "a,b,c" gives three parts, and so does "a,b,c," because String.split drops
                // trailing empty parts; in both cases none of the four fields is used.
                if (!StringTools.isEmpty(item.getBusinessContent()) && item.getBusinessContent().contains(",")) {
                    busContent = item.getBusinessContent();
                    split = busContent.split(",");
                    if (split.length == 4) {
                        orderImg = ToolsUtils.getStringValue(split[0]);
                        timeTv.setText(ToolsUtils.getStringValue(split[1]));
                        priceTv.setText(ToolsUtils.getStringValue(split[2]));
                        identifierTv.setText(ToolsUtils.getStringValue(split[3]));
                    }
                }
                // Called for every row; orderImg keeps its initial value whenever the four-part
                // parse above did not run.
                itemSdv.setImageURI(orderImg);
                nameTv.setText(ToolsUtils.getStringValue(item.getWorkName()));
                // The listener is replaced on each bind and captures that bind's item, so a
                // recycled row opens the record it currently shows.
                appraiseStv.setOnClickListener(view -> {
                    Intent intent = new Intent();
                    intent.putExtra("isWho", "NewRentAty");
                    intent.putExtra("type", "0");
                    intent.putExtra("display", "add");
                    // Passing the bean as an extra requires RecordsBean to be Serializable or
                    // Parcelable, since those are the object overloads of putExtra.
                    intent.putExtra("dataList", item);
                    startToAty(EstimateAty.class, intent);
                });
            }
        };
        dataRv.setAdapter(newRentAdp);
    }


    /**
     * 获取评价订单列表
     */
    private void getData() {
        // Asks for page current with size rows; the last two arguments are fixed values passed
        // through to getEvaluationJson.
        String json = ToolsUtils.getEvaluationJson(getActivity(), current, size, "1", "2");
        showLoadingDialog();
        ApiTools.getEvaluationList(getActivity(), json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is dismissed before the null check, so it is closed even when the
                // response arrives after the view was unbound.
                dismissLoadingDialog();
                // dataSRF is null once onDestroyView has unbound the fields; the response is then
                // dropped without touching any view.
                if (dataSRF == null) {
                    return;
                }
                finishRefreshLoad();
                dismissLoadingDialog();
                String json = response.body();
                // analysis decides whether the body is JSON and extracts its code and message; a
                // non-JSON body only produces a toast.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                // Only code "200" is parsed into the list; any other code goes to showErrorCode.
                if (analysisBean.getCode().equals("200")) {
                    try {
                        GetEvaluateListParent getEvaluateListParent = mGson.fromJson(json, GetEvaluateListParent.class);
                        if (getEvaluateListParent.getCode().equals("200")) {
                            if (getEvaluateListParent.getData() != null) {
                                // A missing or empty records page appends nothing, so a load-more
                                // past the last page leaves the list unchanged.
                                if (getEvaluateListParent.getData().getRecords() != null && getEvaluateListParent.getData().getRecords().size() > 0) {
                                    newRentList.addAll(getEvaluateListParent.getData().getRecords());
                                    newRentAdp.notifyDataSetChanged();
                                }
                            }
                        }
                        // Runs after any parse that did not throw, even if the inner code was not
                        // "200" or data was null; an exception from Gson skips it.
                        setEmpty();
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
                // Only a failed load-more rolls the page back. For example, current 2 becomes 1,
                // so the next load-more asks for page 2 again. After a refresh or the first load,
                // current is already 1 and stays there.
                if (dataSRF != null && dataSRF.isLoading() && current > 1) {
                    current--;
                }
                finishRefreshLoad();
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }


    /**
     * Stops whichever indicator is running, with no delay; both states are checked because either
     * gesture may have started the request. The null check covers callbacks arriving after the
     * view was unbound.
     */
    public void finishRefreshLoad() {
        if (dataSRF == null) {
            return;
        }
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    /**
     * On page 1 the placeholder shows exactly when the list is empty; on any later page the list
     * is shown. For example, a refresh returning no records at current 1 shows the placeholder,
     * while a load-more at current 3 keeps the list visible.
     */
    private void setEmpty() {
        if (current == 1) {
            if (newRentList.size() > 0) {
                dataRv.setVisibility(View.VISIBLE);
                generalLLT.setVisibility(View.GONE);
            } else {
                dataRv.setVisibility(View.GONE);
                generalLLT.setVisibility(View.VISIBLE);
            }
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated view; they stay non-null until unbind in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Delivered on the main thread, so the list and adapter are changed on the UI thread. Only
     * events whose isWho is NewRentSuccess trigger a reload from page 1; every other event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MsgEventUtils utils) {
        if ("NewRentSuccess".equals(utils.getIsWho())) {
            newRentList.clear();
            newRentAdp.notifyDataSetChanged();
            current = 1;
            getData();
        }
    }

}
