/*
 * Shows a list of long-term brand apartments and opens a detail screen for the tapped one.
 * initParams sets up the title and empty-state views and starts the orientation enum request that
 * fills orientationMap. It then builds the list adapter over brandList and requests the listings.
 * Each successful listing reply appends to brandList, notifies the adapter and lets setEmpty
 * choose between the list and the empty layout. The row binder formats area, floors, orientation,
 * address and price for each item, and the loading dialog and pull indicators are closed on both
 * success and failure.
 */
package com.selvevan.clientForLease.activity.index.apartment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.selvevan.clientForLease.bean.index.apartment.ApartmentData;
import com.selvevan.clientForLease.bean.index.apartment.DataBean;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.single.SingleLineFT;
import com.selvevan.clientForLease.view.single.SingleTagAdp;
import com.selvevan.clientForLease.view.single.SingleTagFL;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 品牌公寓
 */

public class BrandHouseAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.brand_Rv)
    RecyclerView brandRv;
    @BindView(R.id.brand_SRF)
    SmartRefreshLayout brandSRF;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;

    /**
     * Built over brandList itself in initAdapter, so any change to brandList needs a notify call
     * before it shows.
     */
    BaseQuickAdapter brandAdp;
    int size = 10;
    /**
     * Page counter: 1 on first load and after a refresh, incremented by load-more; in this class
     * only setEmpty reads it.
     */
    int current = 1;

    /**
     * Accumulated rows. Each successful reply appends to it, so only the refresh path clears it.
     */
    List<DataBean> brandList = new ArrayList<>();

    /**
     * Maps orientation keys from the enum reply to display text. getAllEnum fills it
     * asynchronously, and it stays empty until that reply arrives.
     */
    HashMap<String, String> orientationMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_house_aty;
    }

    @Override
    protected void initParams() {
        // The enum request goes out before the list request, and the two replies are handled
        // independently. Rows bound before the enum reply therefore find no orientation.
        getAllEnum();
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("品牌公寓");

        // Empty-state content is set once here; setEmpty only toggles visibility between it and
        // the list.
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");

        brandRv.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        // With both gestures disabled, pulling does not trigger the listeners below. They define
        // what refresh and load-more do when enabled.
        brandSRF.setEnableLoadmore(false);
        brandSRF.setEnableRefresh(false);
        //刷新
        brandSRF.setOnRefreshListener(refreshlayout -> {
            // Refresh resets to the first page and empties the list before requesting, because
            // onSuccess appends to brandList.
            current = 1;
            brandList.clear();
            brandAdp.notifyDataSetChanged();
            initGetData();
        });

        //加载更多
        brandSRF.setOnLoadmoreListener(refreshlayout -> {
            // Load-more keeps the existing rows and lets the reply append to them.
            current += 1;
            initGetData();
        });
        initGetData();
    }

    /**
     * 获取所有枚举
     */
    public void getAllEnum() {
        // Asks only for the orientation enum by name; the reply's data object is keyed by the same
        // names.
        List<String> list = new ArrayList<>();
        list.add(KeyWord.OrientationEnum.getName());
        ApiTools.getEnum(this, list, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                AnalysisBean analysis = HttpCodeUtils.analysis(result);
                // Non-JSON replies are dropped silently here, while initGetData shows a toast for
                // them.
                if (!analysis.isJson()) {
                    return;
                }
                if (analysis.getCode().equals("200")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String data = jsonObject.getString("data");
                        JSONObject data1 = new JSONObject(data);
                        //房屋朝向
                        if (data1.has(KeyWord.OrientationEnum.getName())) {
                            JSONArray orientationEnum = data1.getJSONArray(KeyWord.OrientationEnum.getName());
                            for (int i = 0; i < orientationEnum.length(); i++) {
                                // Each array element is an object with key and value strings; a
                                // repeated key keeps the last value.
                                orientationMap.put(orientationEnum.getJSONObject(i).getString("key"), orientationEnum.getJSONObject(i).getString("value"));
                            }
                        }
                    } catch (Exception e) {
                        // Parse errors are only logged, leaving orientationMap with whatever
                        // entries were put before the failure.
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        //设置适配器
        brandAdp = new BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.item_brand_apartment_layout, brandList) {
            @Override
            protected void convert(BaseViewHolder helper, DataBean item) {
                // The divider shows on every row except the last one, and it is hidden when the
                // list holds a single row. For three rows, positions 0 and 1 show it and position
                // 2 hides it.
                helper.setVisible(R.id.line_View, true);
                if (brandList.size() == 1) {
                    helper.setGone(R.id.line_View, false);
                } else if (helper.getLayoutPosition() == 0) {
                    helper.setVisible(R.id.line_View, true);
                } else if (helper.getLayoutPosition() == getItemCount() - 1) {
                    helper.setGone(R.id.line_View, false);
                } else {
                    helper.setVisible(R.id.line_View, true);
                }
                SimpleDraweeView itemSDV = helper.getView(R.id.item_SDV);
                // An empty string is passed when there is no url, so the view always gets a new
                // value instead of keeping a recycled row's image.
                itemSDV.setImageURI(!StringTools.isEmpty(item.getUrl()) ? item.getUrl() : "");
                TextView nameTv = helper.getView(R.id.name_Tv);
                if (!StringTools.isEmpty(item.getName())) {
                    nameTv.setText(item.getName());
                } else {
                    nameTv.setText("");
                }
                TextView desc_Tv = helper.getView(R.id.desc_Tv);
                // desc is built piecewise: the area range only when both bounds exist, then the
                // floor count, then the orientation. With maxLevel 12 and an orientation found in
                // the map it reads "<area> | 12层 | 朝<orientation>". With no area it starts with "
                // | ".
                String desc = "";
                if (!StringTools.isEmpty(item.getMinArea()) && !StringTools.isEmpty(item.getMaxArea())) {
                    desc = ToolsUtils.setArea(item.getMinArea(), item.getMaxArea(), "-");
                }
                if (!StringTools.isEmpty(item.getMaxLevel())) {
                    desc = desc + " | " + item.getMaxLevel() + "层 ";
                }
                //匹配朝向
                List<String> tagList = new ArrayList<>();
                // Looks up the item's direction key in orientationMap; an empty result skips both
                // the text and the tag.
                String downOrientation = ToolsUtils.getMapValue(orientationMap, item.getDirection());
                if (!StringTools.isEmpty(downOrientation)) {
                    desc = desc + "| " + "朝" + downOrientation;
                    // The orientation is the only entry tagList ever gets, so the tag row is empty
                    // when no orientation is found.
                    tagList.add("朝" + downOrientation);
                }
                desc_Tv.setText(desc);
                //地址
                TextView address_Tv = helper.getView(R.id.address_Tv);
                // The location icon is added even when the address is empty, so every row shows
                // it.
                if (!StringTools.isEmpty(item.getAddress())) {
                    address_Tv.setText(ToolsUtils.setImg(BrandHouseAty.this, item.getAddress(), R.drawable.ic_apartment_list_location_icon));
                } else {
                    if (StringTools.isEmpty(item.getAddress())) {
                        address_Tv.setText(ToolsUtils.setImg(BrandHouseAty.this, "", R.drawable.ic_apartment_list_location_icon));
                    }
                }

                SingleTagFL labelFL = helper.getView(R.id.label_FL);

                // A new tag adapter is set on each bind, so a recycled row shows only this item's
                // tags.
                labelFL.setAdapter(new SingleTagAdp<String>(tagList) {
                    @Override
                    public View getView(SingleLineFT parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(BrandHouseAty.this).inflate(R.layout.item_label,
                                labelFL, false);
                        tv.setText(s);
                        return tv;
                    }
                });
                TextView priceTv = helper.getView(R.id.price_Tv);
                ToolsUtils.setBrandPrice(item.getMinAmount(), item.getMaxAmount(), priceTv, 12);
            }
        };
        brandRv.setAdapter(brandAdp);
        // The clicked position indexes brandList directly, which holds because the adapter shows
        // that same list and no headers are added.
        brandAdp.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "BrandHouseAty");
            intent.putExtra("data", brandList.get(position));
            // The whole list is passed along with the clicked item. The cast holds because
            // brandList is an ArrayList, which is Serializable.
            intent.putExtra("dataList", (Serializable) brandList);

            startToActivity(BrandDetailsAty.class, intent);
        });
        
    }

    /**
     * 请求接口
     */
    private void initGetData() {
        Map<String, Object> map = new HashMap<>();
        map.put("houseLock", false);
        map.put("status", "2");
        map.put("brandType", "LongTermApartment");
        // The fixed filters are sent as a JSON string built with the shared Gson instance.
        String params = mGson.toJson(map);
        if (!brandSRF.isLoading() || !brandSRF.isRefreshing()) {
            showLoadingDialog();
        }
        ApiTools.getBrand(this, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!brandSRF.isLoading() || !brandSRF.isRefreshing()) {
                    dismissLoadingDialog();
                }
                // Refresh and load-more indicators are stopped before any parsing, so they end
                // even if the reply is rejected below.
                finishRefreshLoad();
                String result = response.body();
                AnalysisBean analysis = HttpCodeUtils.analysis(result);
                if (!analysis.isJson()) {
                    showToast(analysis.getMsg());
                    return;
                }
                // The code is checked twice: first from the generic analysis of the raw text, then
                // from the parsed ApartmentData, which shows its own message on failure.
                if (analysis.getCode().equals("200")) {
                    try {
                        ApartmentData apartmentData = mGson.fromJson(result, ApartmentData.class);
                        if ("200".equals(apartmentData.getCode())) {
                            if (apartmentData.getData() != null && apartmentData.getData().size() > 0) {
                                // Appends rather than replaces; a null or empty data list leaves
                                // brandList unchanged.
                                brandList.addAll(apartmentData.getData());
                                brandAdp.notifyDataSetChanged();
                            }
                            // Runs for empty replies too, so a first page with no rows switches to
                            // the empty layout.
                            setEmpty();
                        } else {
                            showToast(apartmentData.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Non-200 codes from the analysis go to the shared handler together with the
                    // parsed message.
                    showErrorCode(analysis.getCode(), analysis.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Mirrors the onSuccess cleanup so the dialog and indicators do not stay up after
                // a network failure. The toast then shows the exception message.
                if (!brandSRF.isLoading() || !brandSRF.isRefreshing()) {
                    dismissLoadingDialog();
                }
                finishRefreshLoad();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * 刷新加载完成
     */
    public void finishRefreshLoad() {
        // A zero delay ends each indicator at once, and each finish is called only for the state
        // that is active.
        if (brandSRF.isLoading()) {
            brandSRF.finishLoadmore(0);
        }
        if (brandSRF.isRefreshing()) {
            brandSRF.finishRefresh(0);
        }
    }

    /**
     * 设置空布局
     */
    private void setEmpty() {
        // The empty layout appears only when the list is empty on the first page; a load-more that
        // adds nothing keeps the list visible.
        if (current == 1 && brandList.size() == 0) {
            brandRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            brandRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the screen when the back area is tapped; the view binding connects it through the
     * back_RL id.
     */
    @OnClick({R.id.back_RL})
    public void onClick() {
        finish();
    }
}
