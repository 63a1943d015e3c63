/*
 * Lists housing-type pictures fetched from the server and opens a different screen depending on
 * the type of the tapped item. initParams prepares the title bar, the empty-state panel and the
 * list, then builds the adapter over dataList before getData runs, so the adapter and the network
 * callback share one list instance. On a "200" reply the parsed items are appended to dataList,
 * the adapter is refreshed and setEmpty decides whether the list or the empty panel shows. Refresh
 * and load-more are both switched off, so the request runs once each time the screen is created.
 */
package com.selvevan.clientForLease.activity.home;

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
import com.selvevan.clientForLease.activity.home.brand.HomeBrandAty;
import com.selvevan.clientForLease.activity.index.house.BoutiqueHouseAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.HousingTypeChoice;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择类型的信息
 */

public class HousingTypeChoiceAty extends BaseAty {

    View statusBar;
    ImageView backIv;
    TextView titleTv;
    ImageView generalIv;
    TextView generalTv;
    LinearLayout generalLLT;
    RecyclerView dataRv;
    SmartRefreshLayout dataSRL;

    /**
     * Backing list for the adapter. It is changed in place and never replaced, because the adapter
     * holds this exact instance.
     */
    List<HousingTypeChoice.DataBean> dataList = new ArrayList<>();
    /**
     * Created in initAdapter, and getData calls notifyDataSetChanged on it, so initAdapter must
     * run before any reply arrives.
     */
    BaseQuickAdapter adapter;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_housing_type_choice;
    }

    @Override
    protected void initParams() {

        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);

        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("承寓");

        // The empty panel's text and icon are set here once; setEmpty only toggles its visibility.
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);

        dataRv.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both disabled, so the refresh layout only hosts the
        // list.
        dataSRL.setEnableLoadmore(false);
        dataSRL.setEnableRefresh(false);

        initAdapter();

        getData();

    }

    private void getData() {
        showLoadingDialog();
        ApiTools.getBrandPictureUrl(this, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissLoadingDialog();
                        String result = response.body();
                        AnalysisBean analysis = HttpCodeUtils.analysis(result);
                        // A non-JSON reply shows a toast and returns without calling setEmpty, so
                        // the panel and the list keep the visibility the layout gave them.
                        if (!analysis.isJson()) {
                            showToast(analysis.getMsg());
                            return;
                        }
                        try {
                            if (analysis.getCode().equals("200")) {
                                HousingTypeChoice housingTypeChoice = mGson.fromJson(result, HousingTypeChoice.class);
                                // Null or empty data adds nothing; setEmpty then shows the empty
                                // panel because dataList is still at size zero.
                                if (housingTypeChoice.getData() != null && housingTypeChoice.getData().size() > 0) {
                                    dataList.addAll(housingTypeChoice.getData());
                                }
                                adapter.notifyDataSetChanged();
                                setEmpty();
                            } else {
                                showErrorCode(analysis.getCode(), analysis.getMsg());
                            }
                        } catch (Exception e) {
                            // A parse failure is only printed, and setEmpty is not reached on that
                            // path.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoadingDialog();
                        showToast(response.getException().getMessage());
                    }
                });

    }

    private void setEmpty() {
        // Example: a reply with three items leaves the size at 3, so the panel is hidden and the
        // list shown; a reply with no items gives the reverse.
        if (dataList.size() == 0) {
            generalLLT.setVisibility(View.VISIBLE);
            dataRv.setVisibility(View.GONE);
        } else {
            generalLLT.setVisibility(View.GONE);
            dataRv.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {

        adapter = new BaseQuickAdapter<HousingTypeChoice.DataBean, BaseViewHolder>(R.layout.item_housing_type_choice, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, HousingTypeChoice.DataBean item) {
                ((SimpleDraweeView) helper.getView(R.id.housing_Type_SDV))
                        .setImageURI(!StringTools.isEmpty(item.getUrl()) ? item.getUrl() : "");
            }
        };
        dataRv.setAdapter(adapter);

        // The lambda's adapter parameter shadows the field, and position indexes dataList, the
        // same list the adapter displays.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The literal is compared first, so a null type matches no branch and the tap does
            // nothing. Types "one" and "two" both open HomeBrandAty and differ only in the value
            // extra, while "three" opens BoutiqueHouseAty.
            if ("one".equals(dataList.get(position).getType())) {
                Intent intent = new Intent();
                intent.putExtra("isWho", "HousingTypeChoiceAty");
                intent.putExtra("value", "ConcentratedCommunity");
                startToActivity(HomeBrandAty.class, intent);
            } else if ("two".equals(dataList.get(position).getType())) {
                Intent intent = new Intent();
                intent.putExtra("isWho", "HousingTypeChoiceAty");
                intent.putExtra("value", "LongTermApartment");
                startToActivity(HomeBrandAty.class, intent);
            } else if ("three".equals(dataList.get(position).getType())) {
                Intent intent = new Intent();
                // The boutique branch sends only the isWho extra, with no value extra.
                intent.putExtra("isWho", "boutique");
                startToActivity(BoutiqueHouseAty.class, intent);
            }
        });

    }

}
