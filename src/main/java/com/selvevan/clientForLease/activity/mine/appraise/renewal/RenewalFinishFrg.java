/*
 * Shows a paged, pull-to-refresh list of evaluation records fetched with the request arguments "2"
 * and "1", where each row opens EstimateAty in "see" mode. initParams prepares the list and its
 * empty-state view, then getData asks for page current. Results are appended to renewalFinishList,
 * which the adapter renders directly, and setEmpty then chooses between the list and the
 * placeholder. Pull-to-refresh and a "RenewalSuccess" event both clear the list and restart at
 * page 1, while load-more advances current. Views are bound in onCreateView and nulled in
 * onDestroyView, so network callbacks check dataSRF before touching the UI.
 */
package com.selvevan.clientForLease.activity.mine.appraise.renewal;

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
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description：已完成
 */

public class RenewalFinishFrg extends BaseFrg {
    /**
     * Placeholder icon, text and container, shown instead of the list when the first page comes
     * back empty; these and the two fields below are filled by RenewalFinishFrg_ViewBinding.
     */
    ImageView generalIv;
    TextView generalTv;
    LinearLayout generalLLT;

    RecyclerView dataRv;
    SmartRefreshLayout dataSRF;

    /**
     * Built in initAdapter over renewalFinishList itself, so clearing or appending to that list
     * shows on screen only after notifyDataSetChanged.
     */
    BaseQuickAdapter renewalFinishAdp;
    List<GetEvaluateListParent.DataBean.RecordsBean> renewalFinishList = new ArrayList();

    /**
     * One-based page number sent with each request, with size as the page length; refresh and the
     * event handler reset it to 1 and load-more raises it.
     */
    int current = 1;
    int size = 10;

    @Override
    protected void initParams() {
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The empty-state view is styled once here; setEmpty later only toggles its visibility.
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");

        // The adapter has to exist before getData runs, because the success callback notifies it.
        initAdapter();
        current = 1;
        getData();


        dataSRF.setOnRefreshListener(refreshLayout -> {
            // Clearing before the new page 1 arrives makes a refresh replace the rows rather than
            // append to them.
            renewalFinishList.clear();
            renewalFinishAdp.notifyDataSetChanged();
            current = 1;
            getData();
        });
        // The page counter advances before the request; it is rolled back when the request
        // errors, but not when it returns no records.
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            current++;
            getData();
        });
    }

    /**
     * 列表数据的适配器
     */
    private void initAdapter() {
        // Each record is bound into an item_my_rent_evaluated row.
        renewalFinishAdp = new BaseQuickAdapter<GetEvaluateListParent.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_my_rent_evaluated, renewalFinishList) {
            @Override
            protected void convert(BaseViewHolder helper, GetEvaluateListParent.DataBean.RecordsBean item) {
                TextView titleTv = helper.getView(R.id.title_Tv);
                TextView statusTv = helper.getView(R.id.status_Tv);
                SimpleDraweeView pictureSDV = helper.getView(R.id.item_SDV);
                TextView identifierTv = helper.getView(R.id.identifier_Tv);
                TextView timeTv = helper.getView(R.id.time_Tv);
                TextView priceTv = helper.getView(R.id.price_Tv);
                TextView nameTv = helper.getView(R.id.name_Tv);
                RelativeLayout detailsRL = helper.getView(R.id.details_RL);

                titleTv.setText(ToolsUtils.getStringValue(item.getTitle()));
                statusTv.setText(ToolsUtils.getStringValue(item.getRealStatus()));
                String imgUrl = "";
                // businessContent is read as four comma-separated parts: image URL, time, price
                // and identifier, filled only when the split yields exactly four. For example
                // "u,t,p,i" fills all four, while "u,t,p," gives three parts because String.split
                // drops trailing empty strings, so no text field is set.
                if (!StringTools.isEmpty(item.getBusinessContent()) && item.getBusinessContent().contains(",")) {
                    String[] businessContent = item.getBusinessContent().split(",");
                    if (businessContent.length == 4) {
                        imgUrl = ToolsUtils.getStringValue(businessContent[0]);
                        timeTv.setText(ToolsUtils.getStringValue(businessContent[1]));
                        priceTv.setText(ToolsUtils.getStringValue(businessContent[2]));
                        identifierTv.setText(ToolsUtils.getStringValue(businessContent[3]));
                    }
                }
                // The picture gets imgUrl even when the parts did not match, in which case it is
                // the initial value.
                pictureSDV.setImageURI(imgUrl);
                nameTv.setText(ToolsUtils.getStringValue(item.getWorkName()));
                // Tapping the details area opens EstimateAty with the whole record and display
                // "see"; RenewalFrg opens the same screen with "add".
                detailsRL.setOnClickListener(v -> {
                    Intent data = new Intent();
                    data.putExtra("isWho", "RenewalAty");
                    data.putExtra("type", "1");
                    data.putExtra("display", "see");
                    data.putExtra("dataList", item);
                    startToAty(EstimateAty.class, data);
                });
            }
        };
        dataRv.setAdapter(renewalFinishAdp);
    }

    private void getData() {
        // current and size go into the request body together with "2" and "1", while RenewalFrg
        // passes "2" and "2". The loading dialog shown next is dismissed in both callbacks.
        String requestBody = ToolsUtils.getEvaluationJson(getActivity(), current, size, "2", "1");
        showLoadingDialog();
        ApiTools.getEvaluationList(getActivity(), requestBody, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // dataSRF is null once onDestroyView has unbound the views, so a response that
                // arrives after the view is gone is dropped here.
                if (dataSRF == null) {
                    return;
                }
                // Ends whichever refresh or load-more animation started this request.
                finishRefreshLoad();
                dismissLoadingDialog();
                String data = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                // A body judged not to be JSON only produces a toast; the list and current keep
                // their values.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        //返回200
                        GetEvaluateListParent dataParent = mGson.fromJson(data, GetEvaluateListParent.class);
                        if (dataParent.getCode().equals("200")) {
                            // Records are always appended. A page with null or empty records adds
                            // nothing but still reaches setEmpty, which on page 1 shows the
                            // placeholder.
                            if (dataParent.getData() != null && dataParent.getData().getRecords() != null && dataParent.getData().getRecords().size() > 0) {
                                renewalFinishList.addAll(dataParent.getData().getRecords());
                                renewalFinishAdp.notifyDataSetChanged();
                            }
                        }
                        setEmpty();
                    } catch (Exception e) {
                        // A Gson parse failure or a null field met above ends here and is only
                        // printed, so the list and the empty view keep their previous state.
                        e.printStackTrace();
                    }
                } else {
                    // A non-200 code is passed with its message to BaseFrg's showErrorCode.
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the load-more increment, so current 3 goes back to 2 and the next
                // load-more asks for page 3 again; page 1 is never lowered.
                if (current > 1) {
                    current--;
                }
                finishRefreshLoad();
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Null-checked because it runs from network callbacks; the 0 argument ends each animation with
     * no delay.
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
     * 是否刷新之后更改view显示
     */
    private void setEmpty() {
        // Only page 1 decides emptiness. A refresh that returns no records hides dataRv and shows
        // the placeholder, while an empty page 3 keeps the list visible with the rows already
        // loaded.
        if (current == 1) {
            if (renewalFinishList.size() > 0) {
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

    /**
     * Holds the binding created in onCreateView until onDestroyView releases it.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the five view fields to the view from BaseFrg; they are null before this point and
        // after onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, dataSRF and the other bound fields are null, which the null checks in
        // getData and finishRefreshLoad rely on.
        unbinder.unbind();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils msgEventUtils) {
        // Runs on the main thread. Only an event whose isWho is "RenewalSuccess" reloads from page
        // 1, the same as a pull-to-refresh, and RenewalFrg reacts to the same event.
        if ("RenewalSuccess".equals(msgEventUtils.getIsWho())) {
            renewalFinishList.clear();
            renewalFinishAdp.notifyDataSetChanged();
            current = 1;
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout resource handed to BaseFrg for this fragment.
        return R.layout.fragment_renewal_finish_frg;
    }
}
