/*
 * Lists exchanged records in the same way as CancelledFrg; only the status sent, the layouts and
 * the second time label differ. initParams creates the adapter over dataList, runs the first fetch
 * and sets pull-to-refresh to clear and refetch. getIntegralExChangeRecord sends memberId with
 * "EXCHANGED", appends the parsed rows and calls setEmpty to choose between the list and the
 * no-data placeholder. The view fields are bound in onCreateView and cleared in onDestroyView,
 * which is why finishRefresh checks for a null dataSRF.
 */
package com.selvevan.clientForLease.activity.mine.shop.fragment;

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
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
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

public class ConvertedFrg extends BaseFrg {
    /**
     * Kept from ButterKnife.bind in onCreateView so onDestroyView can release the views.
     */
    Unbinder unbinder;
    /**
     * Rows shown by the adapter. The list is changed only by clear on refresh and by addAll after
     * a good reply, with notifyDataSetChanged after each change.
     */
    List<DataBean> dataList = new ArrayList<>();

    BaseQuickAdapter baseQuickAdapter;
    /**
     * Filter value sent with each request. It is what separates this screen's records from the
     * cancelled ones in CancelledFrg.
     */
    String exchangeStatus = "EXCHANGED";


    @BindView(R.id.converted_Rv)
    RecyclerView convertedRv;
    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_converted_frg;
    }

    @Override
    protected void initParams() {
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        convertedRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Load-more is disabled, so one request always supplies the whole list.
        dataSRF.setEnableRefresh(true);
        dataSRF.setEnableLoadmore(false);

        // The adapter has to be created before the first fetch and before the refresh listener,
        // since both reach notifyDataSetChanged on it.
        initAdapter();
        getIntegralExChangeRecord();

        // The old rows are dropped before the new request. On failure the list stays empty and
        // setEmpty is not called, so the placeholder is not updated.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            dataList.clear();
            baseQuickAdapter.notifyDataSetChanged();
            getIntegralExChangeRecord();
        });
    }

    /**
     * Sends a JSON object such as {"memberId":"…","exchangeStatus":"EXCHANGED"}. The loading
     * dialog shown here is dismissed by whichever callback runs.
     */
    private void getIntegralExChangeRecord() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("memberId", PreferenceUtils.getMemberId(getActivity()));
        hashMap.put("exchangeStatus", exchangeStatus);

        String jsonString = mGson.toJson(hashMap);
        showLoadingDialog();
        ApiTools.getIntegralExChangeRecord(getActivity(), jsonString, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Done first so that the spinner and dialog stop on every success path, including
                // the early returns below.
                finishRefresh();
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean analysis = HttpCodeUtils.analysis(result);
                // A reply that HttpCodeUtils does not flag as JSON stops here after a toast,
                // leaving the list untouched.
                if (!analysis.isJson()) {
                    showToast(analysis.getMsg());
                    return;
                }
                try {
                    // Rows are added only when both the pre-parsed code and the code of the parsed
                    // ExChangeRecordParent equal "200". A null code throws inside the try and is
                    // caught below.
                    if (analysis.getCode().equals("200")) {
                        ExChangeRecordParent exChangeRecordParent
                                = mGson.fromJson(result, ExChangeRecordParent.class);
                        if (exChangeRecordParent.getCode().equals("200")) {
                            // With no data, nothing is appended, but the adapter is still notified
                            // and setEmpty still runs, so an empty reply shows the placeholder.
                            if (exChangeRecordParent.getData() != null && exChangeRecordParent.getData() != null
                                    && exChangeRecordParent.getData().size() > 0) {
                                dataList.addAll(exChangeRecordParent.getData());
                            }
                            baseQuickAdapter.notifyDataSetChanged();
                            setEmpty();
                        } else {
                            showErrorCode(exChangeRecordParent.getCode(), exChangeRecordParent.getMessage());
                        }
                    } else {
                        showErrorCode(analysis.getCode(), analysis.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // Shows the message of the exception carried by the failed response.
                showToast(response.getException().getMessage());
                finishRefresh();
            }
        });

    }

    /**
     * Ends an active refresh or load-more immediately. The null check covers replies that arrive
     * after unbind cleared dataSRF.
     */
    public void finishRefresh() {
        if (dataSRF == null) {
            return;
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
    }

    /**
     * Shows the placeholder when dataList has no rows and the list otherwise, never both.
     */
    private void setEmpty() {
        if (dataList.size() == 0) {
            generalLLT.setVisibility(View.VISIBLE);
            convertedRv.setVisibility(View.GONE);
        } else {
            generalLLT.setVisibility(View.GONE);
            convertedRv.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        // One item_converted row per DataBean. The status text is always the exchanged label
        // because only that status is requested.
        baseQuickAdapter = new BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.item_converted, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, DataBean item) {
                SimpleDraweeView simpleDraweeView;
                TextView titleTv, statusTv, timeTv, convertTv, storeNameTv, numTv, payNumTv;
                simpleDraweeView = helper.getView(R.id.img_SDV);
                titleTv = helper.getView(R.id.title_Tv);
                statusTv = helper.getView(R.id.status_Tv);
                timeTv = helper.getView(R.id.time_Tv);
                convertTv = helper.getView(R.id.convert_Tv);
                storeNameTv = helper.getView(R.id.store_Name_Tv);
                numTv = helper.getView(R.id.num_Tv);
                payNumTv = helper.getView(R.id.pay_num_Tv);

                statusTv.setText("已兑换");
                //商品分类名称
                titleTv.setText(StringTools.isEmpty(item.getCommodityExchangeSnapshot().getCategoryName())?
                        "":item.getCommodityExchangeSnapshot().getCategoryName());
                String url = "";
                // Keeps url as "" when no image is given. With several comma-separated addresses
                // only the first is used, so "x.png,y.png" gives "x.png".
                if (!StringTools.isEmpty(item.getCommodityExchangeSnapshot().getCommodityUrl())){
                    url = item.getCommodityExchangeSnapshot().getCommodityUrl();
                    if (url.contains(",")) {
                        String[] pic = url.split(",");
                        url = pic[0];
                    }
                }
                simpleDraweeView.setImageURI(url);
                // Blank values leave the bare label; otherwise the value follows it. For example,
                // exchangeTime "2020-01-01 10:00" yields 兑换时间：2020-01-01 10:00, and payIntegral
                // "80" yields 实付：80积分.
                timeTv.setText(StringTools.isEmpty(item.getCreatedTime()) ? "申请时间：" : "申请时间：" + item.getCreatedTime());
                convertTv.setText(StringTools.isEmpty(item.getExchangeTime()) ? "兑换时间：" : "兑换时间：" + item.getExchangeTime());
                storeNameTv.setText(StringTools.isEmpty(item.getStoreName()) ? "兑换门店：" : "兑换门店：" + item.getStoreName());
                numTv.setText(StringTools.isEmpty(item.getExchangeNum()) ? "数量：" : "数量：" + item.getExchangeNum());
                payNumTv.setText(StringTools.isEmpty(item.getPayIntegral()) ? "实付：" : "实付：" + item.getPayIntegral() + "积分");

            }
        };
        convertedRv.setAdapter(baseQuickAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated view and keeps the Unbinder for later
        // release.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super. It nulls the bound fields and throws if the bindings were already
        // cleared.
        unbinder.unbind();
    }
}
