/*
 * Shows a paged, pull-to-refresh list of brand apartments and opens a detail screen when one is
 * tapped. initParams sets up the header, the empty-state texts and the adapter, then loads page 1.
 * Both refresh and load-more call initGetData, which posts the current page and size as JSON. On
 * success it appends the records to brandList, the list the adapter renders. Every response path
 * stops the refresh or load spinner, hides the loading dialog and re-evaluates the empty view.
 * Paging depends on the shared current counter, which refresh resets and failures roll back.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HotRentalAty extends BaseAty {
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
    @BindView(R.id.brand_Rv)
    RecyclerView brandRv;
    @BindView(R.id.brand_SRF)
    SmartRefreshLayout brandSRF;

    /**
     * current is the 1-based page number sent to the server, and size is the page length. For
     * example, the third load-more with no failures requests current=4, size=10.
     */
    int size = 10;
    int current = 1;

    BaseQuickAdapter brandAdp;
    /**
     * The adapter holds this same list instance, so it is mutated in place with clear and addAll
     * and never reassigned. Otherwise the adapter would keep rendering a stale list.
     */
    List<RecordsBean> brandList = new ArrayList<>();

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("品牌公寓");

        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");

        brandRv.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();

        // Clearing and notifying before the request removes the old rows at once. current must be
        // reset to 1 before initGetData, because initGetData reads the field when it builds the
        // request.
        brandSRF.setOnRefreshListener(refreshLayout -> {
            current = 1;
            brandList.clear();
            brandAdp.notifyDataSetChanged();
            initGetData();
        });
        brandSRF.setOnLoadmoreListener(refreshLayout -> {
            // The page is advanced before the request and rolled back if the request fails, so a
            // failed load-more retries that page next time.
            current++;
            initGetData();
        });
        initGetData();
    }

    private void initAdapter() {
        brandAdp = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_hot_rental, brandList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean bean) {
                SimpleDraweeView brandSDV = helper.getView(R.id.brand_SDV);
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView priceTv = helper.getView(R.id.price_Tv);
                TextView addressTv = helper.getView(R.id.address_Tv);
                SuperTextView renTableSTV = helper.getView(R.id.renTable_STV);

                // A null or empty URL becomes "" rather than null. When the server sends several
                // comma-separated images, only the first is shown, so "a.jpg,b.jpg" displays
                // a.jpg.
                String url = StringTools.isEmpty(bean.getUrl()) ? "" : bean.getUrl();
                if (url.contains(",")) url = url.split(",")[0];
                brandSDV.setImageURI(url);
                nameTv.setText(StringTools.isEmpty(bean.getName()) ? "" : bean.getName());
                ToolsUtils.setHousePrice(bean.getMinAmount(), bean.getMaxAmount(), priceTv, 12, " - ");
                addressTv.setText(StringTools.isEmpty(bean.getAddress()) ? "" : bean.getAddress());
                // Shows the count of units still available, or the full label. For example,
                // UnrentedNo "3" gives "可租3套", while "0", a negative value, or an empty value
                // keeps "已住满".
                String str = "已住满";
                if (!StringTools.isEmpty(bean.getUnrentedNo())) {
                    Integer houseCount = Integer.valueOf(bean.getUnrentedNo());
                    if (houseCount > 0) str = "可租" + houseCount + "套";
                }
                renTableSTV.setText(str);
            }
        };
        brandRv.setAdapter(brandAdp);

        // Passes the whole loaded list and the tapped record, with a tag naming this screen, so
        // the detail screen can tell where it was opened from. brandList is cast to Serializable,
        // which holds for the ArrayList created above.
        brandAdp.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "HotRentalAty");
            intent.putExtra("dataList", (Serializable) brandList);
            intent.putExtra("data", brandList.get(position));
            startToActivity(BrandDescAty.class, intent);
        });
    }

    private void initGetData() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        // The map becomes the JSON request body, for example {"current":1,"size":10}.
        JSONObject jsonObject = new JSONObject(map);

        showLoadingDialog();
        ApiTools.getHotRent(HotRentalAty.this, jsonObject.toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                finishRefreshLoad();
                dismissLoadingDialog();
                String bodyStr = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(bodyStr);
                // A body that is not JSON counts as a failed page. A load-more page is rolled
                // back, but page 1 is never decremented below 1.
                if (!analysisBean.isJson()) {
                    if (current > 1) current--;
                    setEmpty();
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        HomeHotBrandParent parent = mGson.fromJson(bodyStr, HomeHotBrandParent.class);
                        // A null data object, null records or an empty records list appends
                        // nothing. The adapter is still notified and the empty view is rechecked.
                        if (parent.getData() != null && parent.getData().getRecords() != null && parent.getData().getRecords().size() > 0) {
                            brandList.addAll(parent.getData().getRecords());
                        }
                        brandAdp.notifyDataSetChanged();
                        setEmpty();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (current > 1) current--;
                    setEmpty();
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (current > 1) current--;
                setEmpty();
                finishRefreshLoad();
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Finishes whichever gesture is active with zero delay. It is safe to call when neither is
     * running, such as on the first load started from initParams.
     */
    public void finishRefreshLoad() {
        if (brandSRF.isLoading()) brandSRF.finishLoadmore(0);
        if (brandSRF.isRefreshing()) brandSRF.finishRefresh(0);
    }

    private void setEmpty() {
        // The empty-state view appears only when page 1 has no rows. A failed load-more that
        // rolled back to page 1 still shows the existing rows, because the list is not empty.
        if (current == 1 && brandList.size() == 0) {
            brandRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            brandRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the back row, and closes the screen.
     */
    @OnClick({R.id.back_RL})
    public void onClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_rental_aty;
    }
}
