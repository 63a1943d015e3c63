/*
 * Shows a paged list of rental-center records fetched from the server, with pull-to-refresh,
 * load-more and an empty-data placeholder. initParams sets up the header, the adapter and the
 * refresh listeners, then requests page 1. Each request sends the current page and size, and its
 * callback appends the returned records to dataList, which the adapter also renders. The page
 * counter current is shared by the refresh, load-more and error paths, and setEmpty reads it to
 * choose between the list and the placeholder. Tapping a row opens RentalDescAty with that record.
 */
package com.selvevan.clientForLease.activity.home.rental_center;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.home.rental_center.list.RecordsBean;
import com.selvevan.clientForLease.bean.home.rental_center.list.RentalCenterParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description : 租赁中心_更多
 */
public class RentalMoreAty extends BaseAty {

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
    @BindView(R.id.data_SRL)
    SmartRefreshLayout dataSRL;

    /**
     * Created in initAdapter over dataList itself, so changes to the list appear on screen once
     * notifyDataSetChanged is called.
     */
    BaseQuickAdapter dataAdapter;
    List<RecordsBean> dataList = new ArrayList<>();

    /**
     * 1-based page number sent as current; size is the page length sent with it.
     */
    int current = 1;
    int size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rental_more_aty;
    }

    @Override
    protected void initParams() {
        // 设置状态栏
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("租住中心");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");

        dataRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the first request, so the callback's notifyDataSetChanged
        // always has an adapter to update.
        initAdapter();

        getRentalCenter();

        // Refresh empties the list and updates the adapter before the request, so old rows vanish
        // at once, then restarts paging from page 1.
        dataSRL.setOnRefreshListener(refreshLayout -> {
            dataList.clear();
            dataAdapter.notifyDataSetChanged();
            current = 1;
            getRentalCenter();
        });
        // Load-more advances the page before requesting; the error callback steps it back if the
        // request fails.
        dataSRL.setOnLoadmoreListener(refreshLayout -> {
            current++;
            getRentalCenter();
        });
    }

    private void getRentalCenter() {
        // The body carries the current and size keys, for example current 2 and size 10 for the
        // second page.
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        JSONObject jsonObject = new JSONObject(map);
        showLoadingDialog();
        ApiTools.getRentalCenter(this, jsonObject.toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both indicators and the loading dialog are closed before the body is examined,
                // so they close whatever the result.
                finishLoadAndRefresh();
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean analysis = HttpCodeUtils.analysis(result);
                if (analysis.isJson()) {
                    // Only code "200" leads to parsing. Other codes go to showErrorCode and
                    // non-JSON bodies to a toast, and in both cases dataList stays unchanged.
                    if (analysis.getCode().equals("200")) {
                        try {
                            RentalCenterParent centerParent = mGson.fromJson(result, RentalCenterParent.class);
                            if (centerParent.getData() != null) {
                                if (centerParent.getData().getRecords() != null && centerParent.getData().getRecords().size() > 0) {
                                    // Records are appended, not replaced: page 3 adds up to 10
                                    // rows after the 20 already shown. A null data object or an
                                    // empty record list adds nothing.
                                    dataList.addAll(centerParent.getData().getRecords());
                                }
                            }
                            dataAdapter.notifyDataSetChanged();
                            // Runs after each successful parse, so an empty page 1 switches the
                            // screen to the placeholder.
                            setEmpty();
                        } catch (Exception e) {
                            // A parse failure is only printed; the list and views keep their
                            // previous state.
                            e.printStackTrace();
                        }
                    } else {
                        showErrorCode(analysis.getCode(), analysis.getMsg());
                    }
                } else {
                    showToast(analysis.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the increment made by load-more, so the next load-more asks for the same
                // page again; the page never drops below 1.
                if (current > 1) {
                    current--;
                }
                finishLoadAndRefresh();
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * 设置空数据状态
     */
    private void setEmpty() {
        // The placeholder appears only on page 1 with no rows. Once a later page has loaded, the
        // list stays visible even if that page adds nothing.
        if (current == 1 && dataList.size() == 0) {
            generalLLT.setVisibility(View.VISIBLE);
            dataRv.setVisibility(View.GONE);
        } else {
            generalLLT.setVisibility(View.GONE);
            dataRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 结束刷新
     */
    public void finishLoadAndRefresh() {
        // Each check ends only the indicator that is running, with no delay, so the same method
        // serves both refresh and load-more results.
        if (dataSRL.isRefreshing()) {
            dataSRL.finishRefresh(0);
        }
        if (dataSRL.isLoading()) {
            dataSRL.finishLoadmore(0);
        }
    }

    private void initAdapter() {
        dataAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_rental_more, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                SimpleDraweeView rental_SDV = helper.getView(R.id.rental_SDV);
                TextView title_Tv = helper.getView(R.id.title_Tv);
                TextView region_Tv = helper.getView(R.id.region_Tv);
                TextView house_number_Tv = helper.getView(R.id.house_number_Tv);
                TextView address_Tv = helper.getView(R.id.address_Tv);

                // pictureUrl may list several addresses separated by commas, and only the first is
                // shown, so "a.jpg,b.jpg" becomes "a.jpg". An empty value leaves the image URI as
                // an empty string.
                String pictureUrl = "";
                if (!StringTools.isEmpty(item.getPictureUrl())) {
                    pictureUrl = item.getPictureUrl();
                    if (pictureUrl.contains(",")) {
                        pictureUrl = pictureUrl.split(",")[0];
                    }
                }
                rental_SDV.setImageURI(pictureUrl);
                title_Tv.setText(!StringTools.isEmpty(item.getName()) ? item.getName() : "");
                region_Tv.setText(!StringTools.isEmpty(item.getRankingName()) ? item.getRankingName() : "");
                // A missing unrented count reads as 0: a value of "3" renders 可租3套, and an empty
                // one renders 可租0套.
                house_number_Tv.setText("可租" + (!StringTools.isEmpty(item.getUnrentedNo()) ? item.getUnrentedNo() : "0") + "套");
                address_Tv.setText(!StringTools.isEmpty(item.getAddress()) ? item.getAddress() : "");
            }
        };
        dataRv.setAdapter(dataAdapter);

        // position indexes dataList directly, which works because the adapter was built on that
        // same list and no header views are added.
        dataAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // Sends the tapped record under dataBean, together with isWho set to this class's
            // name.
            intent.putExtra("isWho", "RentalMoreAty");
            intent.putExtra("dataBean", dataList.get(position));
            startToActivity(RentalDescAty.class, intent);
        });
    }

    // 返回
    @OnClick({R.id.back_RL})
    public void onClick() {
        // Bound to back_RL only; this closes the screen.
        finish();
    }

}
