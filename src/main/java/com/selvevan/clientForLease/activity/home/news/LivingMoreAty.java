/*
 * Shows a paged list of news records of type 1 in a pull-to-refresh RecyclerView, and opens a
 * record's detail page when it is tapped. The adapter renders dataList itself, so each fetched
 * page is appended to that list and then notifyDataSetChanged is called. A refresh clears the list
 * and resets current to 1, while load-more increments current before fetching. Each request posts
 * current, size, newsTypeId and isPublish as JSON through ApiTools.selectPageNews. Its callback
 * stops the loading dialog and the refresh or load animation before it reads the body, and
 * setEmpty then picks between the list and the no-data panel.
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
 * 生活资讯列表
 */
public class LivingMoreAty extends BaseAty {

    View statusBar;
    ImageView backIv;
    TextView titleTv;
    ImageView generalIv;
    TextView generalTv;
    LinearLayout generalLLT;
    RecyclerView dataRv;
    SmartRefreshLayout dataSRL;

    /**
     * Backing list shared with dataAdapter; it grows one page at a time until a refresh clears it,
     * so an adapter position is also an index into this list.
     */
    List<RecordsBean> dataList = new ArrayList<>();
    /**
     * 1-based page number sent as "current"; for example, after a refresh and two load-mores it is
     * 3.
     */
    int current = 1;
    int size = 10;
    int newsTypeId = 1;//新闻类型  1生活资讯  2 品牌新闻
    BaseQuickAdapter dataAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_living_more_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("栖居时光");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");

        dataRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before the first fetch, because the success callback calls
        // dataAdapter.notifyDataSetChanged.
        initAdapter();

        getLivingTime();

        dataSRL.setOnRefreshListener(refreshLayout -> {
            // Clearing and notifying right away removes the old rows before page 1 arrives, so the
            // new page is not appended after stale records.
            dataList.clear();
            dataAdapter.notifyDataSetChanged();
            current = 1;
            getLivingTime();
        });

        dataSRL.setOnLoadmoreListener(refreshLayout -> {
            // The page number is advanced before the request, so the fetch asks for the page after
            // the last one loaded.
            current = current + 1;
            getLivingTime();
        });

    }

    /**
     * 生活方式列表
     */
    private void getLivingTime() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("current", current);
        stringObjectMap.put("size", size);
        stringObjectMap.put("newsTypeId", newsTypeId);
        stringObjectMap.put("isPublish", true);
        String toJson = mGson.toJson(stringObjectMap);
        // The dialog is dismissed in both onSuccess and onError.
        showLoadingDialog();
        ApiTools.selectPageNews(this, toJson, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // The animations are ended before any parsing, so a non-JSON or unparseable body
                // still stops the spinner.
                finishLoadAndRefresh();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                // A non-JSON body only shows the parsed message as a toast; the list and the empty
                // panel are left as they were.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                // Success is the string code "200"; any other code goes to showErrorCode and the
                // list is not touched.
                if (analysisBean.getCode().equals("200")) {
                    try {
                        HomeNewsParent homeNewsParent = mGson.fromJson(body, HomeNewsParent.class);
                        // An empty records array adds nothing but still reaches the notify and
                        // setEmpty calls; a null data or records value throws, is caught below,
                        // and setEmpty is skipped.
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
        dataAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_living_more, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                TextView titleTv = helper.getView(R.id.title_Tv);
                TextView contentTv = helper.getView(R.id.content_Tv);
                SimpleDraweeView imgSDV = helper.getView(R.id.img_SDV);
                // Each field is set on every bind, with an empty string as the fallback, so a
                // reused row does not keep a previous item's values.
                imgSDV.setImageURI(StringTools.isEmpty(item.getPictureUrl()) ? "" : item.getPictureUrl());
                titleTv.setText(StringTools.isEmpty(item.getTitle()) ? "" : item.getTitle());
                contentTv.setText(StringTools.isEmpty(item.getSummary()) ? "" : item.getSummary());
            }
        };
        dataRv.setAdapter(dataAdapter);
        // position indexes dataList directly, because the adapter was built on that same list.
        dataAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // isWho is "LivingTime" here and "BrandNews" in NewMoreAty; the title and id come from
            // the tapped record.
            intent.putExtra("isWho", "LivingTime");
            intent.putExtra("title", dataList.get(position).getTitle());
            intent.putExtra("id", dataList.get(position).getId());
            startToActivity(RichTextWebViewAty.class, intent);
        });
    }

    /**
     * 关闭刷新和加载
     */
    public void finishLoadAndRefresh() {
        // Each finish call is guarded by the matching state and uses zero delay, so calling this
        // when no animation is running does nothing.
        if (dataSRL.isRefreshing()) {
            dataSRL.finishRefresh(0);
        }
        if (dataSRL.isLoading()) {
            dataSRL.finishLoadmore(0);
        }
    }

    private void setEmpty() {
        // The no-data panel shows only when the first page is empty; for example, page 1 with 0
        // records hides the list, while an empty page 3 keeps the earlier rows visible.
        if (current == 1 && dataList.size() == 0) {
            generalLLT.setVisibility(View.VISIBLE);
            dataRv.setVisibility(View.GONE);
        } else {
            generalLLT.setVisibility(View.GONE);
            dataRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bound to the back_RL click in LivingMoreAty_ViewBinding; it closes the screen.
     */
    public void onClick() {
        finish();
    }

}
