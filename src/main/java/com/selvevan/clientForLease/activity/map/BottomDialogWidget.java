/*
 * Shows a bottom sheet listing the houses of one community selected on the map. It loads the next
 * page when the list is scrolled to its end and opens a house's details on tap. setData picks the
 * community and restarts from page 1, collapsed shows the sheet half open, and getHouseList
 * fetches one page and appends it. The fields current, loading and hasMore are shared by the
 * scroll listener and the request callback. Together they keep at most one page request pending
 * and stop paging once a short page arrives.
 */
package com.selvevan.clientForLease.activity.map;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.home.house.HouseDescAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.home.HomeSearchParent;
import com.selvevan.clientForLease.bean.home.search.house.HouseSearchListBean;
import com.selvevan.clientForLease.bean.index.search.RecordsBean;
import com.selvevan.clientForLease.bean.map.MapCountsBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图找房底部弹窗：点中一个小区（非集中式）后列出它的房源，滑到底加载下一页，点房源进房源详情。
 * setData 的 who："0" 新选中的小区，重新加载；"1" 再次点中同一小区，只重新弹出。
 */
public class BottomDialogWidget extends BottomSheetDialog {

    /**
     * Host activity, used to start screens, show toasts and errors, and passed to the API call.
     */
    private final BaseAty aty;
    private final TextView nameTv, rentTv, emptyTv;
    private final RecyclerView houseRv;
    /**
     * The adapter's backing list. Being final, it is cleared and appended in place, never
     * replaced.
     */
    private final List<RecordsBean> houseList = new ArrayList<>();
    private final BaseQuickAdapter houseAdapter;
    /**
     * The community being shown. It stays null until setData, so setData must come before any page
     * load.
     */
    private MapCountsBean bean;
    /**
     * Page number starting at 1. The scroll listener raises it before each next-page request.
     */
    private int current = 1;
    /**
     * Page size sent with each request. A page with fewer records than this ends paging.
     */
    private final int size = 10;
    /**
     * loading blocks a second request while one is pending. hasMore turns false after a short or
     * empty page.
     */
    private boolean loading = false, hasMore = true;

    public BottomDialogWidget(@NonNull BaseAty aty) {
        super(aty, R.style.BottomSheetDialog);
        this.aty = aty;
        View view = LayoutInflater.from(aty).inflate(R.layout.dialog_map_community_house, null);
        setContentView(view);
        nameTv = view.findViewById(R.id.name_Tv);
        rentTv = view.findViewById(R.id.rent_Tv);
        emptyTv = view.findViewById(R.id.general_Tv);
        houseRv = view.findViewById(R.id.house_Rv);
        view.findViewById(R.id.close_Tv).setOnClickListener(v -> dismiss());
        houseRv.setLayoutManager(new LinearLayoutManager(aty));
        houseAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_search_hot_house, houseList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                SimpleDraweeView itemSDV = helper.getView(R.id.item_SDV);
                TextView titleTv = helper.getView(R.id.title_Tv);
                TextView descTv = helper.getView(R.id.desc_Tv);
                TextView addressTv = helper.getView(R.id.address_Tv);
                TextView priceTv = helper.getView(R.id.price_Tv);
                String url = "";
                // Only the first picture is used, and only if its type is picture. Otherwise the
                // image gets an empty URI.
                if (item.getPicList() != null && item.getPicList().size() > 0
                        && "picture".equals(item.getPicList().get(0).getType())) {
                    url = ToolsUtils.getStringValue(item.getPicList().get(0).getUrl());
                }
                itemSDV.setImageURI(url);
                String title = ToolsUtils.getStringValue(item.getCommunity());
                // Example: community X with roomQty 2 and livingRoomQty 1 gives the title X2室1厅.
                if (!StringTools.isEmpty(item.getRoomQty())) title += item.getRoomQty() + "室";
                if (!StringTools.isEmpty(item.getLivingRoomQty())) title += item.getLivingRoomQty() + "厅";
                titleTv.setText(title);
                String desc = StringTools.isEmpty(item.getArea()) ? "" : item.getArea() + "m²";
                // The floor part is added only when both floor and maxLevel are present, giving
                // for example 90m² | 5/18层.
                if (!StringTools.isEmpty(item.getFloor()) && !StringTools.isEmpty(item.getMaxLevel())) {
                    desc += " | " + item.getFloor() + "/" + item.getMaxLevel() + "层";
                }
                descTv.setText(desc);
                // Falls back to path when there is no community address.
                addressTv.setText(!StringTools.isEmpty(item.getCommunityAddress()) ? item.getCommunityAddress() : item.getPath());
                // With no price list, or an empty result, the text 价格待定 is shown instead.
                String price = item.getPricList() != null && item.getPricList().size() > 0 ? ToolsUtils.getHousePrice(item.getPricList()) : "";
                if (!StringTools.isEmpty(price)) {
                    ToolsUtils.setPrice(priceTv, price, 12);
                } else {
                    priceTv.setText("价格待定");
                }
            }
        };
        houseRv.setAdapter(houseAdapter);
        // valueId carries the house id, and isWho set to Map marks this sheet as the caller.
        houseAdapter.setOnItemClickListener((adapter, v, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "Map");
            intent.putExtra("valueId", houseList.get(position).getId());
            aty.startToActivity(HouseDescAty.class, intent);
        });
        // 滑到底加载下一页
        houseRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads more only on a downward scroll that reaches the bottom, and only if the
                // last page was full and no request is pending. After page 1 returns 10 records,
                // reaching the end asks for page 2. After a page of 7, hasMore is false and
                // nothing more loads.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !loading) {
                    current++;
                    getHouseList();
                }
            }
        });
    }

    public void setData(MapCountsBean bean, String who) {
        // Returns early only when who is not 0 and the very same bean object is passed again,
        // compared by reference. The list is then kept as is, and who 0 always reloads.
        if (!"0".equals(who) && this.bean == bean) {
            return;
        }
        this.bean = bean;
        nameTv.setText(ToolsUtils.getStringValue(bean.getName()));
        rentTv.setText(StringTools.isEmpty(bean.getMinMonthlyRent()) ? "" : bean.getMinMonthlyRent() + "元/月起");
        // Clearing before the request keeps the previous community's houses from showing while the
        // new first page loads.
        houseList.clear();
        houseAdapter.notifyDataSetChanged();
        emptyTv.setVisibility(View.GONE);
        current = 1;
        hasMore = true;
        getHouseList();
    }

    /** 以半展开状态弹出 */
    public void collapsed() {
        show();
        // The sheet is looked up by the design library's id after show. If it is not found, the
        // sheet keeps its default state.
        View sheet = findViewById(android.support.design.R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /** 小区房源：和搜索里选中小区时一样走 complexSearchApp */
    private void getHouseList() {
        // The request body asks for page current with size 10 and an empty path key. The community
        // is identified by its ranking id as id and the bean's own id as referId, with type
        // SCATTERED.
        HomeSearchParent parent = new HomeSearchParent();
        parent.setCurrent(current);
        parent.setSize(size);
        parent.setPathKey("");
        HomeSearchParent.HouseSearchAssociationVoBean vo = new HomeSearchParent.HouseSearchAssociationVoBean();
        vo.setId(bean.getCommunityRankingId());
        vo.setReferId(bean.getId());
        vo.setType("SCATTERED");
        vo.setHouseCount(bean.getCount());
        vo.setRegionName(bean.getName());
        parent.setHouseSearchAssociationVo(vo);
        // Set before sending so the scroll listener cannot start another page while this one is
        // pending. Both callbacks reset it.
        loading = true;
        ApiTools.complexSearchApp(aty, new Gson().toJson(parent), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loading = false;
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    aty.showToast(analysisBean.getMsg());
                    return;
                }
                // Only the string code 200 counts as success; other codes go to showErrorCode with
                // the list unchanged.
                if (analysisBean.getCode().equals("200")) {
                    HouseSearchListBean listBean = new Gson().fromJson(body, HouseSearchListBean.class);
                    List<RecordsBean> records = listBean.getData() == null ? null : listBean.getData().getRecords();
                    if (records != null && records.size() > 0) {
                        houseList.addAll(records);
                    }
                    // A full page of 10 means more may follow. Fewer records, or none, end paging.
                    hasMore = records != null && records.size() >= size;
                    houseAdapter.notifyDataSetChanged();
                    // The empty hint reflects the whole list, so it shows only when nothing at all
                    // has been loaded.
                    emptyTv.setVisibility(houseList.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    aty.showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // loading is cleared so a later scroll can send another request. hasMore is left
                // as it was.
                loading = false;
                aty.showToast(response.getException().getMessage());
            }
        });
    }
}
