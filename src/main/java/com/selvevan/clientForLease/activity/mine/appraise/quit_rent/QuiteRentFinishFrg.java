/*
 * Shows a paged, pull-to-refresh list of evaluation records fetched from the server, with a
 * placeholder when the first page is empty. initParams sets up the list and placeholder, builds
 * the adapter over quiteRentFinishList and loads page 1. Refresh, load-more and a
 * "QuiteRentSuccess" event all lead into getData, which appends each page's records to that shared
 * list. current is the page counter that getData sends and that setEmpty reads to choose between
 * the list and the placeholder. Views are bound in onCreateView and nulled in onDestroyView, so
 * the async callbacks check dataSRF before touching them.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.selvevan.clientForLease.bean.mine.my_evaluate.GetEvaluateListParent.DataBean.RecordsBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuiteRentFinishFrg extends BaseFrg {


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
     * 1-based page number sent with each request; refresh and the event handler reset it to 1, and
     * load-more advances it.
     */
    int current = 1;
    /**
     * Number of records requested per page.
     */
    int size = 10;

    BaseQuickAdapter quiteRentFinishAdp;
    /**
     * Backing list of the adapter; code changes it in place and then calls notifyDataSetChanged,
     * so it must stay the same list object.
     */
    List<RecordsBean> quiteRentFinishList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quit_rent_finish_frg;
    }

    @Override
    protected void initParams() {
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(),R.color.color_FFF5F5F5));
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        initAdapter();
        current = 1;
        getData();
        dataSRF.setOnRefreshListener(refreshLayout -> {
            // Clearing and notifying before the request removes old rows at once. Resetting
            // current to 1 lets setEmpty show the placeholder if page 1 comes back empty.
            quiteRentFinishList.clear();
            quiteRentFinishAdp.notifyDataSetChanged();
            current = 1;
            getData();
        });
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            // Load-more only advances the page and appends the results; if the request fails,
            // onError steps current back so the next load-more retries that page.
            ++current;
            getData();
        });
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        // Each row takes its title, status and worker name straight from the record, and its
        // picture, time, price and identifier from businessContent.
        quiteRentFinishAdp = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_my_rent_evaluated,quiteRentFinishList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                TextView titleTv = helper.getView(R.id.title_Tv);
                TextView statusTv = helper.getView(R.id.status_Tv);
                SimpleDraweeView itemSDV = helper.getView(R.id.item_SDV);
                TextView identifierTv = helper.getView(R.id.identifier_Tv);
                TextView timeTv = helper.getView(R.id.time_Tv);
                TextView priceTv = helper.getView(R.id.price_Tv);
                TextView nameTv = helper.getView(R.id.name_Tv);
                RelativeLayout detailsRl = helper.getView(R.id.details_RL);

                titleTv.setText(ToolsUtils.getStringValue(item.getTitle()));
                statusTv.setText(ToolsUtils.getStringValue(item.getRealStatus()));

                String picStr = "";
                // businessContent is read as four comma-separated parts: picture, time, price and
                // identifier, in that order. Only an exact count of four fills them. For example,
                // "p,t,9,ID" sets all four, while "p,t,9" has three parts and sets none; because
                // split drops trailing empty parts, "p,t,9," also gives three.
                if(!StringTools.isEmpty(item.getBusinessContent())&&item.getBusinessContent().contains(",")){
                    String str[] = item.getBusinessContent().split(",");
                    if(str.length==4){
                        picStr = ToolsUtils.getStringValue(str[0]);
                        timeTv.setText(ToolsUtils.getStringValue(str[1]));
                        priceTv.setText(ToolsUtils.getStringValue(str[2]));
                        identifierTv.setText(ToolsUtils.getStringValue(str[3]));
                    }
                }
                itemSDV.setImageURI(picStr);
                nameTv.setText(ToolsUtils.getStringValue(item.getWorkName()));
                // Opens EstimateAty for the tapped record; isWho, type and display are fixed
                // strings, and the record itself is passed as dataList.
                detailsRl.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("isWho", "QuiteRentAty");
                    intent.putExtra("type", "2");
                    intent.putExtra("display", "see");
                    intent.putExtra("dataList", item);
                    startToAty(EstimateAty.class,intent);
                });
            }

        };
        dataRv.setAdapter(quiteRentFinishAdp);
    }
    /**
     * 请求数据
     */
    private void getData() {
        // Request body built from the current page, the page size and two fixed arguments; the
        // loading dialog stays up until the success or error callback dismisses it.
        String json = ToolsUtils.getEvaluationJson(getActivity(),current, size,"3","1");
        showLoadingDialog();
        ApiTools.getEvaluationList(getActivity(), json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // A null dataSRF means the views were unbound in onDestroyView, so a late response
                // is dropped without touching the UI.
                if (dataSRF == null) {
                    return;
                }
                finishRefreshLoad();
                dismissLoadingDialog();
                String json = response.body();
                final AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                // A response that is not JSON only produces a toast; the list and placeholder stay
                // as they were.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        GetEvaluateListParent parent = mGson.fromJson(json,GetEvaluateListParent.class);
                        // Records are appended only when the parsed body also reports code 200 and
                        // has a non-empty records list; an empty page adds nothing but still
                        // reaches setEmpty.
                        if (parent.getCode().equals("200")&& parent.getData()!=null&&parent.getData().getRecords()!=null&&parent.getData().getRecords().size()>0) {
                            quiteRentFinishList.addAll(parent.getData().getRecords());
                            quiteRentFinishAdp.notifyDataSetChanged();
                        }
                        setEmpty();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(analysisBean.getCode(),analysisBean.getMsg());
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (current > 1) {
                    --current;
                }
                finishRefreshLoad();
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Ends whichever animation is running, load-more or refresh, with no delay, so the layout can
     * accept the next pull; both the success and error callbacks call it.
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

    private void setEmpty() {
        // On page 1 an empty list shows the placeholder, so a refresh that returns zero records
        // hides dataRv. Past page 1 the list stays visible even when the new page added nothing.
        if (current == 1) {
            if (quiteRentFinishList.size() > 0) {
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
        // Binding after super.onCreateView fills the annotated fields from the returned view; the
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is why getData's callbacks and finishRefreshLoad check
        // dataSRF first.
        unbinder.unbind();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils msgEventUtils) {
        // A "QuiteRentSuccess" event reloads from page 1, the same way pull-to-refresh does.
        if("QuiteRentSuccess".equals(msgEventUtils.getIsWho())){
            quiteRentFinishList.clear();
            quiteRentFinishAdp.notifyDataSetChanged();
            current = 1;
            getData();
        }
    }


}
