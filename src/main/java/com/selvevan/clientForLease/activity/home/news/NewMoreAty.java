/*
 * Shows a paged list of news records of type 2 in a pull-to-refresh RecyclerView, and opens a
 * record's detail page when it is tapped. Its rows show picture, title and creation time. Page
 * state lives in current and dataList, which the adapter renders directly. A refresh clears the
 * list and restarts at page 1, while load-more advances current and appends the next page.
 * getBrandNews sends the page request through ApiTools.selectPageNews. Its callback first stops
 * the loading dialog and the pull animations, then checks the response code, appends the records
 * and updates the no-data panel.
 */
package com.selvevan.clientForLease.activity.home.news;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.web.RichTextWebViewAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.home.news_list.HomeNewsParent;
import com.selvevan.clientForLease.bean.home.news_list.RecordsBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌新闻列表
 */
public class NewMoreAty extends BaseAty {


    View statusBar;
    ImageView backIv;
    TextView titleTv;
    ImageView generalIv;
    TextView generalTv;
    LinearLayout generalLLT;
    RecyclerView dataRv;
    SmartRefreshLayout dataSRL;

    /**
     * The same list instance is handed to the adapter, so adding to it plus notifyDataSetChanged
     * is how new rows appear.
     */
    List<RecordsBean> dataList = new ArrayList<>();
    /**
     * Page counter starting at 1; a refresh sets it back to 1 and each load-more adds 1.
     */
    int current = 1;
    int size = 10;
    int newsTypeId = 2;//新闻类型  1生活资讯  2 品牌新闻
    BaseQuickAdapter dataAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_more_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("品牌新闻");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");

        dataRv.setLayoutManager(new LinearLayoutManager(this));
        // Created before the first request, since the success callback uses dataAdapter.
        initAdapter();

        getBrandNews();


        dataSRL.setOnRefreshListener(refreshLayout -> {
            // Old rows are dropped and shown as gone immediately; otherwise the fresh page 1 would
            // be appended after the stale ones.
            dataList.clear();
            dataAdapter.notifyDataSetChanged();
            current = 1;
            getBrandNews();
        });

        dataSRL.setOnLoadmoreListener(refreshLayout -> {
            // Incremented before the fetch, so the request targets the next unseen page.
            current = current + 1;
            getBrandNews();
        });
    }

    /**
     * 品牌新闻列表
     */
    private void getBrandNews() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("current", current);
        stringObjectMap.put("size", size);
        stringObjectMap.put("newsTypeId", newsTypeId);
        stringObjectMap.put("isPublish", true);
        String toJson = mGson.toJson(stringObjectMap);
        // Dismissed again in both callback paths.
        showLoadingDialog();
        ApiTools.selectPageNews(this, toJson, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // Runs before the body is checked, so every response ends the pull-to-refresh or
                // load-more state.
                finishLoadAndRefresh();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                // A body that is not JSON only produces a toast, and no adapter or panel update
                // happens.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                // The code is compared as the string "200"; other codes are reported through
                // showErrorCode.
                if (analysisBean.getCode().equals("200")) {
                    try {
                        HomeNewsParent homeNewsParent = mGson.fromJson(body, HomeNewsParent.class);
                        // A page with 0 records appends nothing but still refreshes the adapter
                        // and the empty check; a missing data or records field throws and is only
                        // logged by the catch.
                        if (homeNewsParent != null && homeNewsParent.getData().getRecords().size() > 0) {
                            dataList.addAll(homeNewsParent.getData().getRecords());
                        }
                        dataAdapter.notifyDataSetChanged();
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
                dismissLoadingDialog();
                finishLoadAndRefresh();
                showToast(response.getException().getMessage());
            }
        });
    }

    private void initAdapter() {
        // Built on dataList itself, so click positions below match list indices.
        dataAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_new_more, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                SimpleDraweeView imgSDV = helper.getView(R.id.img_SDV);
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView timeTv = helper.getView(R.id.time_Tv);
                // Every bind sets all three views, using an empty string when a field is empty, so
                // recycled rows never keep another item's picture, name or time.
                imgSDV.setImageURI(StringTools.isEmpty(item.getPictureUrl()) ? "" : item.getPictureUrl());
                nameTv.setText(StringTools.isEmpty(item.getTitle()) ? "" : item.getTitle());
                timeTv.setText(StringTools.isEmpty(item.getCreatedTime()) ? "" : item.getCreatedTime());
            }
        };
        dataRv.setAdapter(dataAdapter);
        dataAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // "BrandNews" marks the opened item as brand news, while LivingMoreAty passes
            // "LivingTime".
            intent.putExtra("isWho", "BrandNews");
            intent.putExtra("title", dataList.get(position).getTitle());
            intent.putExtra("id", dataList.get(position).getId());
            startToActivity(RichTextWebViewAty.class, intent);
        });
    }

    /**
     * 关闭刷新和加载
     */
    public void finishLoadAndRefresh() {
        // Each finish call runs only if that animation is active, and with no delay.
        if (dataSRL.isRefreshing()) {
            dataSRL.finishRefresh(0);
        }
        if (dataSRL.isLoading()) {
            dataSRL.finishLoadmore(0);
        }
    }

    private void setEmpty() {
        // The empty panel appears only for an empty first page; for example, when load-more
        // reaches page 4 and gets 0 records, the list stays shown with its earlier rows.
        if (current == 1 && dataList.size() == 0) {
            generalLLT.setVisibility(View.VISIBLE);
            dataRv.setVisibility(View.GONE);
        } else {
            generalLLT.setVisibility(View.GONE);
            dataRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from the back_RL click set up in NewMoreAty_ViewBinding.
     */
    public void onClick() {
        finish();
    }
}
