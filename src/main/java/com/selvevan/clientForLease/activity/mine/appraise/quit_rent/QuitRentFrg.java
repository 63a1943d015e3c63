/*
 * Lists the quit-rent orders awaiting evaluation, loading them page by page from the
 * evaluation-list endpoint into quitRentList, which the adapter renders directly. initParams
 * configures the placeholder and the adapter, requests page 1, and installs the refresh and
 * load-more handlers. Each response appends its records and then updates the placeholder through
 * setEmpty. A refresh, or the QuiteRentSuccess event posted by QuitRentAty after an evaluation,
 * clears the list and starts again from page 1. Each row's button opens EstimateAty to add an
 * evaluation for that record.
 */
package com.selvevan.clientForLease.activity.mine.appraise.quit_rent;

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

public class QuitRentFrg extends BaseFrg {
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
     * Set in onCreateView; unbinding in onDestroyView nulls every bound view, which
     * finishRefreshLoad and setEmpty check for.
     */
    Unbinder unbinder;

    /**
     * Wraps quitRentList itself, so rows change only by editing that list and then calling
     * notifyDataSetChanged.
     */
    BaseQuickAdapter quitRentAdp;
    /**
     * 页数
     */
    int current = 1;
    /**
     * 数量
     */
    int size = 10;

    /**
     * Holds every page fetched since the last reset, appended in response order.
     */
    List<GetEvaluateListParent.DataBean.RecordsBean> quitRentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quit_rent_frg;
    }

    @Override
    protected void initParams() {
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));
        // Placeholder text, image and colour are fixed here; setEmpty only switches visibility
        // between it and the list.
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        initAdapter();
        current = 1;
        // The first page is requested before the listeners exist, so neither refresh indicator is
        // running when this response arrives.
        getData();
        dataSRF.setOnRefreshListener(refreshlayout -> {
            // The list is cleared before the request, so the reload rebuilds it from page 1
            // instead of appending duplicates.
            quitRentList.clear();
            quitRentAdp.notifyDataSetChanged();
            current = 1;
            getData();
        });

        dataSRF.setOnLoadmoreListener(refreshlayout -> {
            // current is raised before getData so the request carries the next page number; for
            // example, after page 1 this asks for page 2.
            current++;
            getData();
        });
    }

    private void initAdapter() {
        // Binds one RecordsBean from quitRentList into the shared item_my_rent_evaluate row
        // layout.
        quitRentAdp = new BaseQuickAdapter<GetEvaluateListParent.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_my_rent_evaluate, quitRentList) {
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
                String orderImg = "";
                String busContent;
                String[] split;
                // Only a businessContent that splits into exactly four parts fills image, time,
                // price and identifier. "a,b,c,d" fills all four. "a,b,c," splits into three
                // parts, because String.split drops trailing empty parts, and so fills none.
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
                // Called for every row; orderImg keeps its initial value unless the four-part
                // parse ran.
                itemSdv.setImageURI(orderImg);
                nameTv.setText(ToolsUtils.getStringValue(item.getWorkName()));
                // The listener captures this bind's item, so a recycled row opens the record it
                // currently shows.
                appraiseStv.setOnClickListener(view -> {
                    Intent intent = new Intent();
                    //0 首租 1 续租   2 退租
                    intent.putExtra("isWho", "QuiteRentAty");
                    // Type "2" selects quit-rent under the code list above, while isWho names the
                    // requesting screen.
                    intent.putExtra("type", "2");
                    intent.putExtra("display", "add");
                    intent.putExtra("dataList", item);
                    startToAty(EstimateAty.class, intent);
                });
            }
        };
        dataRv.setAdapter(quitRentAdp);
    }


    /**
     * 获取待评价订单列表
     */
    private void getData() {
        // Same request as the other list's, except that the fourth argument is "3"; paging comes
        // from current and size.
        String json = ToolsUtils.getEvaluationJson(getActivity(), current, size, "3", "2");
        showLoadingDialog();
        ApiTools.getEvaluationList(getActivity(), json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // finishRefreshLoad checks dataSRF for null itself, so this call tolerates an
                // unbound view.
                finishRefreshLoad();
                dismissLoadingDialog();
                String json = response.body();
                // analysis decides whether the body is JSON and extracts its code and message; a
                // non-JSON body ends with a toast.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                // Only code "200" is parsed; other codes are passed to showErrorCode with the
                // server message.
                if (analysisBean.getCode().equals("200")) {
                    try {
                        GetEvaluateListParent getEvaluateListParent = mGson.fromJson(json, GetEvaluateListParent.class);
                        if (getEvaluateListParent.getCode().equals("200")) {
                            if (getEvaluateListParent.getData() != null) {
                                // A missing or empty records page appends nothing, so loading past
                                // the last page leaves the list unchanged.
                                if (getEvaluateListParent.getData().getRecords() != null && getEvaluateListParent.getData().getRecords().size() > 0) {
                                    quitRentList.addAll(getEvaluateListParent.getData().getRecords());
                                    quitRentAdp.notifyDataSetChanged();
                                }
                            }
                        }
                        // Runs after any parse that did not throw; a Gson exception is printed and
                        // skips it.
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
                // Stops the indicators and the dialog and shows the exception message; current is
                // left as it is.
                finishRefreshLoad();
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Ends whichever of refresh or load-more is active, with no delay; the null check covers
     * callbacks arriving after the view was unbound.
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
     * Returns early once the views are unbound. Otherwise, on page 1 the placeholder shows only
     * when the list is empty, and on later pages the list stays visible. For example, a refresh
     * with no records at current 1 shows the placeholder.
     */
    private void setEmpty() {
        if (dataRv == null || generalLLT == null) {
            return;
        }
        if (current == 1) {
            if (quitRentList.size() > 0) {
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
        // Fills the @BindView fields from the view built by the base class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null; a request still in flight checks for that when
        // it returns.
        unbinder.unbind();
    }

    /**
     * Runs on the main thread and reacts only to isWho QuiteRentSuccess, resetting to page 1 and
     * reloading; all other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MsgEventUtils utils) {
        if ("QuiteRentSuccess".equals(utils.getIsWho())) {
            quitRentList.clear();
            quitRentAdp.notifyDataSetChanged();
            current = 1;
            getData();
        }
    }
}
