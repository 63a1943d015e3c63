/*
 * Shows the signed-in customer's feedback records as a paged, pull-to-refresh list. initParams
 * sets up the header, builds the adapter over dataList and fetches page 1; the refresh and
 * load-more listeners adjust current and then call getFeedBackList again. Each successful response
 * is appended to dataList, the adapter is notified, and setEmpty switches between the list and the
 * empty-state panel. Each row shows up to three pictures in its own nested grid that opens a zoom
 * screen, and tapping a record whose status is "1" opens FeedBackDescAty with that record.
 */
package com.selvevan.clientForLease.activity.mine.feed_back;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.picture.LookPictureZoomAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.mine.feed_back.list.MyFeedBackListParent;
import com.selvevan.clientForLease.bean.mine.feed_back.list.RecordsBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class MyFeedBackListAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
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
     * Backing list handed to the adapter in initAdapter. It is changed in place (cleared on
     * refresh, appended on success), so the adapter must be notified after each change.
     */
    List<RecordsBean> dataList = new ArrayList<>();
    BaseQuickAdapter adapter;
    /**
     * Page size and 1-based page number sent with each request; current also drives setEmpty,
     * which shows the empty panel only while on page 1.
     */
    int size = 10;
    int current = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_feed_back_list;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("我的反馈");

        dataRv.setLayoutManager(new LinearLayoutManager(this));
        generalTv.setText("暂无数据！");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        // The adapter has to exist before the first fetch, because the success callback calls
        // adapter.notifyDataSetChanged on it.
        initAdapter();

        getFeedBackList();

        // Pull-to-refresh empties the list and notifies the adapter first so stale rows are not
        // shown, then restarts from page 1.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            dataList.clear();
            adapter.notifyDataSetChanged();
            current = 1;
            getFeedBackList();
        });

        // Load-more asks for the next page, and its results are appended rather than replacing the
        // list. For example, after two load-mores current is 3 and the request carries current 3
        // with size 10.
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            current++;
            getFeedBackList();
        });
    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        finish();
    }

    /**
     * Sends current, size and the stored customer id as a JSON body. Both callbacks dismiss the
     * loading dialog and stop any running refresh or load-more animation before handling the
     * reply.
     */
    private void getFeedBackList() {
        Map map = new HashMap();
        map.put("current", current);
        map.put("size", size);
        map.put("customerId", PreferenceUtils.getUserID(this));
        String mapString = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.getFeedBackList(this, mapString, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                finishRefreshLoad();
                String result = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                // A body that HttpCodeUtils does not recognise as JSON only raises a toast; the
                // list and the empty state are left as they were.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    // The code is checked twice, first on the generic analysis and then on the
                    // typed bean parsed from the same body. A non-200 at either level goes to
                    // showErrorCode instead of touching the list.
                    if (analysisBean.getCode().equals("200")) {
                        MyFeedBackListParent bean = mGson.fromJson(result, MyFeedBackListParent.class);
                        if (bean.getCode().equals("200")) {
                            // Null data, null records or an empty page add nothing, but the
                            // adapter is still notified and setEmpty still runs, so an empty first
                            // page shows the empty panel.
                            if (bean.getData() != null && bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                                dataList.addAll(bean.getData().getRecords());
                            }
                            adapter.notifyDataSetChanged();
                            setEmpty();
                        } else {
                            showErrorCode(bean.getCode(), bean.getMessage());
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception while parsing or appending is printed and swallowed, which
                    // leaves the list as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                finishRefreshLoad();
                // A failed load-more steps current back, so the next one asks for the same page
                // again.
                if (current > 1) {
                    current--;
                }
                showToast(response.getException().getMessage());
            }
        });

    }

    private void initAdapter() {

        // Row binding for one feedback record. Text fields fall back to an empty string when
        // blank, so recycled rows don't keep earlier text.
        adapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_my_feed_back_list, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView contentTv = helper.getView(R.id.content_Tv);
                TextView status_Tv = helper.getView(R.id.status_Tv);
                TextView descTv = helper.getView(R.id.desc_Tv);
                LinearLayout imgLLT = helper.getView(R.id.img_LLT);
                RecyclerView imgRv = helper.getView(R.id.img_Rv);
                TextView addressTv = helper.getView(R.id.address_Tv);
                TextView phoneTv = helper.getView(R.id.phone_Tv);
                TextView timeTv = helper.getView(R.id.time_Tv);

                LinearLayout handleLLT = helper.getView(R.id.handle_LLT);
                TextView handleResultTv = helper.getView(R.id.handle_Result_Tv);

                // Each bind gives the row a fresh three-column grid for its pictures.
                imgRv.setLayoutManager(new GridLayoutManager(MyFeedBackListAty.this, 3));

                nameTv.setText(!StringTools.isEmpty(item.getFeedbackType()) ? item.getFeedbackType() : "");
                contentTv.setText(!StringTools.isEmpty(item.getFeedbackItem()) ? item.getFeedbackItem() : "");

                // Status "0" and "1" each set their own label and colour. Any other value, or a
                // blank one, leaves the label empty.
                String status = "";
                if (!StringTools.isEmpty(item.getStatus())) {
                    if ("0".equals(item.getStatus())) {
                        status_Tv.setTextColor(ToolsUtils.getColor(MyFeedBackListAty.this, R.color.color_FFFF9100));
                        status = "待处理";

                    }
                    if ("1".equals(item.getStatus())) {
                        status_Tv.setTextColor(ToolsUtils.getColor(MyFeedBackListAty.this, R.color.color_FF17B000));
                        status = "已处理";
                    }
                }
                status_Tv.setText(status);
                descTv.setText(!StringTools.isEmpty(item.getItemDetail()) ? item.getItemDetail() : "");
                List<String> imgList = new ArrayList<>();
                if (!StringTools.isEmpty(item.getPictureUrl())) {
                    imgLLT.setVisibility(View.VISIBLE);
                    String str = item.getPictureUrl();
                    // Comma-separated URLs are split and capped at three, so "a,b,c,d" yields a, b
                    // and c. A value without a comma is used as a single URL.
                    if (str.contains(",")) {
                        // show at most the first three pictures
                        for (int i = 0; i < str.split(",").length; i++) {
                            if (i < 3) {
                                imgList.add(str.split(",")[i]);
                            }
                        }
                    } else {
                        imgList.add(str);
                    }
                } else {
                    imgLLT.setVisibility(View.GONE);
                }

                // Nested adapter over this row's imgList; a blank entry leaves its ImageView
                // without a load.
                BaseQuickAdapter imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_my_feed_back_img, imgList) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        ImageView display_Iv = helper.getView(R.id.display_Iv);
                        if (!StringTools.isEmpty(item)) {
                            RoundedCorners roundedCorners = new RoundedCorners(10);
                            // Center crop runs before the rounded-corner transform, so the corners
                            // are cut from the already cropped image.
                            RequestOptions options = new RequestOptions().transforms(new CenterCrop(), roundedCorners)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用磁盘缓存
                                    .skipMemoryCache(true);//跳过内存缓存
                            Glide.with(mContext).asBitmap().load(item).apply(options).into(display_Iv);
                        }
                    }
                };
                imgRv.setAdapter(imgAdapter);
                // Tapping a picture opens the zoom screen with this row's capped list and the
                // tapped index, using the alpha enter and exit animations.
                imgAdapter.setOnItemClickListener((adapter1, view1, position1) -> {
                    Intent intent=new Intent();
                    intent.putExtra("isWho","ZoomPicture");
                    intent.putExtra("pos",position1);
                    intent.putExtra("ZoomPictureList", (Serializable) imgList);
                    startToActivity(LookPictureZoomAty.class,intent);
                    overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                });
                addressTv.setText(!StringTools.isEmpty(item.getHousePath()) ? item.getHousePath() : "");
                phoneTv.setText(!StringTools.isEmpty(item.getMobile()) ? item.getMobile() : "");
                timeTv.setText(!StringTools.isEmpty(item.getCreatedTime()) ? item.getCreatedTime() : "");


                // The handling-result block is shown only when the record has a result; otherwise
                // the block is hidden and its text cleared.
                String result = "";
                if (!StringTools.isEmpty(item.getResult())) {
                    handleLLT.setVisibility(View.VISIBLE);
                    result = item.getResult();
                } else {
                    handleLLT.setVisibility(View.GONE);
                }
                handleResultTv.setText(result);
            }
        };
        dataRv.setAdapter(adapter);
        // Only records whose status is "1" open the detail screen. The record itself goes into the
        // intent as "data", so RecordsBean must be Parcelable or Serializable for putExtra to
        // accept it.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!StringTools.isEmpty(dataList.get(position).getStatus())) {
                if ("1".equals(dataList.get(position).getStatus())) {
                    Intent intent = new Intent();
                    intent.putExtra("isWho", "MyFeedBackListAty");
                    intent.putExtra("data", dataList.get(position));
                    startToActivity(FeedBackDescAty.class, intent);
                }
            }
        });
    }

    /**
     * Ends whichever of load-more or refresh is running, with no delay. Both callbacks call it, so
     * the spinner stops on success and on failure.
     */
    public void finishRefreshLoad() {
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    /**
     * The empty panel appears only when page 1 comes back empty; a load-more that adds nothing
     * keeps the existing rows on screen.
     */
    private void setEmpty() {
        if (current == 1 && (dataList != null && dataList.size() == 0)) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }
}
