/*
 * Lists brand properties page by page from the server, filtered by the brand type passed in
 * through the intent, and opens a detail screen when a row is tapped. Pull-to-refresh resets
 * current to 1 and empties brandList before fetching; load-more increments current and fetches
 * again, and getData appends each returned page to the same brandList the adapter displays.
 * current, size and brandType are shared between the listeners and getData, and setEmpty reads
 * current to decide whether to show the empty-state panel.
 */
package com.selvevan.clientForLease.activity.home.brand;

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
import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.home.brand.HomeHotBrandParent;
import com.selvevan.clientForLease.bean.home.brand.RecordsBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HomeBrandAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;
    BaseQuickAdapter brandAdp;
    /**
     * size is the page size sent with every request; current is the 1-based page number, bumped by
     * load-more and reset by refresh.
     */
    int size = 10;
    int current = 1;
    List<RecordsBean> brandList = new ArrayList<>();
    /**
     * Stays empty when the intent carries no isWho extra; then the title is not set and requests
     * go out with an empty brandType.
     */
    String brandType = "";//LongTermApartment  , ConcentratedCommunity
    Intent getIntent;
    String isWho;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_brand_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        getIntent = getIntent();
        // brandType is read only when isWho is present; the title follows brandType, and any other
        // value leaves the title unset.
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            brandType = getIntent.getStringExtra("value");
            if ("LongTermApartment".equals(brandType)) {
                titleTv.setText("品牌公寓");
            }
            if ("ConcentratedCommunity".equals(brandType)) {
                titleTv.setText("租赁社区");
            }
        }

        initAdapter();
        dataSRF.setOnRefreshListener(refreshLayout -> {
            // Page 1 with an empty list makes the next response replace rather than append;
            // notifying at once stops the list from showing rows just removed.
            current = 1;
            brandList.clear();
            brandAdp.notifyDataSetChanged();
            getData();
        });
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            // Advances to the next page before fetching, so the response is appended after the
            // rows already loaded.
            current++;
            getData();
        });
        getData();
    }

    private void initAdapter() {
        brandAdp = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_hot_rental, brandList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                SimpleDraweeView brandSDV = helper.getView(R.id.brand_SDV);
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView priceTv = helper.getView(R.id.price_Tv);
                TextView addressTv = helper.getView(R.id.address_Tv);
                SuperTextView renTableST = helper.getView(R.id.renTable_STV);
                String url = "";
                if (!StringTools.isEmpty(item.getUrl())) {
                    url = item.getUrl();
                    // Only the first of several comma-separated picture URLs is shown, for example
                    // "a.jpg,b.jpg" gives "a.jpg"; an empty URL leaves url as the empty string.
                    if (url.contains(",")) {
                        String[] urls = url.split(",");
                        url = urls[0];
                    }
                }
                brandSDV.setImageURI(url);
                nameTv.setText(!StringTools.isEmpty(item.getName()) ? item.getName() : "");
                ToolsUtils.setOneHouseOnePrice(item.getMinAmount(), item.getMaxAmount(), priceTv, 12);
                addressTv.setText(!StringTools.isEmpty(item.getAddress()) ? item.getAddress() : "");
                // The label defaults to the fully-occupied text; a numeric unrentedNo above zero
                // replaces it, so "3" gives 可租3套, while "0" or an empty value keeps the default.
                String ukRTxt = "已住满";
                if (!StringTools.isEmpty(item.getUnrentedNo())) {
                    Integer unRentedNo = Integer.valueOf(item.getUnrentedNo());
                    if (unRentedNo > 0) {
                        ukRTxt = "可租" + unRentedNo + "套";
                    }
                }
                renTableST.setText(ukRTxt);
            }
        };
        dataRv.setAdapter(brandAdp);
        brandAdp.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // Both known brand types open BrandDescAty with the tapped record; any other brandType
            // makes the tap do nothing.
            if ("LongTermApartment".equals(brandType)) {
                intent.putExtra("isWho", "HomeBrandAty");
                intent.putExtra("data", brandList.get(position));
                startToActivity(BrandDescAty.class, intent);
            }
            if ("ConcentratedCommunity".equals(brandType)) {
                intent.putExtra("isWho", "HomeBrandAty");
                intent.putExtra("data", brandList.get(position));
                startToActivity(BrandDescAty.class, intent);
            }
        });
    }

    private void getData() {

        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("brandType", brandType);
        // The three parameters travel as one JSON string body, for example carrying current 1,
        // size 10 and the brand type.
        JSONObject jsonObject = new JSONObject(params);
        showLoadingDialog();
        ApiTools.getHotRent(this, jsonObject.toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The refresh indicators and the dialog are stopped first, on both success and
                // error, so they close whichever branch follows.
                finishRefreshLoad();
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(result);
                if (bean.isJson()) {
                    // Only code "200" is parsed; other codes go to showErrorCode and non-JSON
                    // replies show their message as a toast, leaving the list unchanged.
                    if (bean.getCode().equals("200")) {
                        try {
                            HomeHotBrandParent brandParent = mGson.fromJson(result, HomeHotBrandParent.class);
                            if (brandParent.getData() != null) {
                                if (brandParent.getData().getRecords() != null) {
                                    if (brandParent.getData().getRecords().size() > 0) {
                                        // Records are appended and earlier pages are kept; a null
                                        // or empty records list adds nothing.
                                        brandList.addAll(brandParent.getData().getRecords());
                                    }
                                }
                            }
                            brandAdp.notifyDataSetChanged();
                            setEmpty();
                        } catch (Exception e) {
                            // A parse failure is only printed, so neither the notify nor setEmpty
                            // runs for that response.
                            e.printStackTrace();
                        }
                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
                    }
                } else showToast(bean.getMsg());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                finishRefreshLoad();
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    public void finishRefreshLoad() {
        if (dataSRF.isLoading()) {
            // Zero delay closes the footer or header at once; each is finished only if it is
            // actually active.
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }


    /**
     * 数据为0时的页面
     */
    private void setEmpty() {
        // The empty panel shows only for an empty first page; once later pages are requested the
        // list stays visible even if they add nothing.
        if (current == 1 && brandList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        finish();
    }
}
