/*
 * Shows the detail page for one rental listing and lets the user call staff, book a viewing or
 * toggle a saved flag. initParams first requests enum lookup tables, then sets up views, dialogs
 * and adapters, and finally reads the launch Intent for a listing id to request the details and
 * the picture groups. It also requests a page of recommended listings. Network callbacks fill
 * shared fields such as houseParent, the phone numbers, the device lists and the collected flag,
 * which the click handler reads later. The enum maps are filled asynchronously, and the binding
 * code resolves labels from whatever the maps hold at the moment it runs.
 */
package com.selvevan.clientForLease.activity.home.house;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.index.house.HouseInspectAty;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.activity.picture.LookPictureZoomAty;
import com.selvevan.clientForLease.adapter.banner.BannerAdapter;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.house_banner.BannerParent;
import com.selvevan.clientForLease.bean.house_banner.DataBean;
import com.selvevan.clientForLease.bean.house_details.HouseDetailsParent;
import com.selvevan.clientForLease.bean.house_details.house.HouseDevicesBean;
import com.selvevan.clientForLease.bean.house_details.house.HouseSearchVoBean;
import com.selvevan.clientForLease.bean.house_details.keeper.EmployeeBean;
import com.selvevan.clientForLease.bean.house_details.store.StoreBean;
import com.selvevan.clientForLease.bean.house_details.village.CommunityBean;
import com.selvevan.clientForLease.bean.house_details.village.CommunityMediaListBean;
import com.selvevan.clientForLease.bean.index.search.RecordsBean;
import com.selvevan.clientForLease.bean.index.search.SearchParent;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.flowlayout.FlowLayout;
import com.selvevan.clientForLease.view.flowlayout.TagAdapter;
import com.selvevan.clientForLease.view.flowlayout.TagFlowLayout;
import com.selvevan.clientForLease.view.image.GlideImageLoader;
import com.selvevan.clientForLease.view.single.SingleLineFT;
import com.selvevan.clientForLease.view.single.SingleTagAdp;
import com.selvevan.clientForLease.view.single.SingleTagFL;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 功能：房源详情页
 */
public class HouseDescAty extends BaseAty {

    /**
     * Holds the launch Intent, captured once in initParams and read only there.
     */
    Intent getIntent;


    /**
     * Bottom sheet that confirms a phone call; it is built once in initBottom and shown again for
     * either number.
     */
    BottomSheetDialog callPhoneDialog = null;
    View callPhoneView = null;
    /**
     * Dialog shown from the appointment button when the stored verify status is empty; built in
     * initBottom, closed by its confirm button.
     */
    Dialog infoDialog;

    /**
     * Picture groups that have at least one picture. bannerAdapter is built over this same list
     * instance, so appending to it and calling notifyDataSetChanged is enough to show new groups.
     */
    List<DataBean> bannerList = new ArrayList<>();
    /**
     * Backing list of recommendAdapter. It is refilled in place with clear and addAll so the
     * adapter keeps the same reference, and item clicks index into it by adapter position.
     */
    List<RecordsBean> dataList = new ArrayList<>();

    /**
     * Full details response. The appointment and collect handlers treat null as "details not
     * loaded yet", and the whole object is passed on to the inspection screen.
     */
    HouseDetailsParent houseParent = null;
    /**
     * Sections of the details response; each is assigned only when the response contains it,
     * otherwise it stays null.
     */
    HouseSearchVoBean houseBean = null;
    CommunityBean communityBean = null;
    StoreBean storeBean = null;
    EmployeeBean employeeBean = null;

    /**
     * All devices of the listing. setDeviceInfoData splits them into the first five (always
     * visible) and the rest (shown on demand). For example, 7 devices give 5 in firstDevices and 2
     * in secondDevices.
     */
    List<HouseDevicesBean> houseDevices = new ArrayList<>();
    List<HouseDevicesBean> firstDevices = new ArrayList<>();
    List<HouseDevicesBean> secondDevices = new ArrayList<>();


    /**
     * Numbers taken from the employee and store sections; they may stay empty or become null,
     * which callPhone checks before dialing.
     */
    String keeperPhone = "";
    String storePhone = "";
    /**
     * The number the call dialog dials. callPhone sets it just before the dialog is shown, so the
     * dialog always dials the last requested number.
     */
    String callPhone = "";
    /**
     * Community location data copied from the community section in setCommunityData.
     */
    String villageAddress = "", longitude = "", latitude = "";

    /**
     * Whether the listing is currently saved by the user. It is set from the details response and
     * flipped after each successful collect request, and it selects "save" or "delete" on the next
     * click.
     */
    boolean flag = false;
    /**
     * isWho is the caller tag from the Intent. houseId is read only for the tags accepted in
     * initParams and stays empty otherwise.
     */
    String isWho = "", houseId = "";

    /**
     * Lookup tables from enum keys to display names, filled by getAllEnums and read through
     * ToolsUtils.getMapValue when data is bound.
     */
    HashMap<String, String> orientationMap = new HashMap<>();
    HashMap<String, String> decorationEffectMap = new HashMap<>();
    HashMap<String, String> picTypeMap = new HashMap<>();

    /**
     * bannerAdapter lists the picture groups; recommendAdapter lists the recommended listings.
     * Both are created in initAdapter before any response can arrive.
     */
    BannerAdapter bannerAdapter;
    BaseQuickAdapter recommendAdapter;

    /**
     * Entry point for setup. Adapters and dialogs are created before any request is sent, because
     * the callbacks call notifyDataSetChanged and read phonePopTv.
     */
    @Override
    protected void initParams() {
        // Sent first so the enum maps have the best chance of being filled before details and
        // recommendations are bound; nothing waits for it.
        getAllEnums();
        ToolsUtils.setStatusBar(HouseDescAty.this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);

        // Horizontal strip of picture group tabs above the banner.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bannerRv.setLayoutManager(manager);
        initBottom();
        initView();
        initAdapter();

        getIntent = getIntent();
        // Without an isWho extra, neither details nor pictures are requested, and only
        // recommendations load.
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            // Only these caller tags make the screen read valueId. Any other tag leaves houseId
            // empty, so getDetails stops with a toast.
            if ("HomeFrg".equals(isWho) || "HouseDescAty".equals(isWho) ||
                    "Map".equals(isWho) || "MineFrg".equals(isWho) || "HomeSearchAty".equals(isWho) ||
                    "RentalDescAty".equals(isWho) || "HomeSearchHouseAty".equals(isWho)) {
                houseId = getIntent.getStringExtra("valueId");
            }
            // getDetails refuses an empty id, but getPicListBanner sends its request with whatever
            // houseId holds.
            getDetails();
            getPicListBanner();
        }
        // Recommendations do not depend on houseId, so they load in every case.
        getRecommendData();
    }

    /**
     * Loads the listing's picture groups, keeps those that have pictures, and shows the first
     * group in the banner. When no group has pictures, it shows a static placeholder image
     * instead.
     */
    private void getPicListBanner() {
        ApiTools.getPicListBanner(HouseDescAty.this, houseId, "1", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismisses the loading dialog that getDetails shows. This method shows none
                // itself, so whichever callback finishes first closes it.
                dismissLoadingDialog();
                String json = response.body();
                // HttpCodeUtils.analysis classifies the body. A body that is not JSON ends here
                // with its message as a toast.
                AnalysisBean bean = HttpCodeUtils.analysis(json);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                try {
                    // The code is checked twice: once on the generic analysis result and again on
                    // the parsed BannerParent, and each level reports its own error.
                    if (bean.getCode().equals("200")) {
                        BannerParent parent = mGson.fromJson(json, BannerParent.class);
                        if (parent.getCode().equals("200")) {
                            // Groups with a null or empty picture list are dropped. For example,
                            // with three groups where the second is empty, two are kept and the
                            // third becomes index 1, so tab position i always refers to
                            // bannerList.get(i).
                            if (parent.getData() != null && parent.getData().size() > 0) {
                                for (int i = 0; i < parent.getData().size(); i++) {
                                    if (parent.getData().get(i).getPicList() != null && parent.getData().get(i).getPicList().size() > 0) {
                                        bannerList.add(parent.getData().get(i));
                                    }
                                }
                            }
                            // The first group is preselected: the adapter highlights position 0
                            // and the banner is loaded with that group's pictures.
                            if (bannerList.size() > 0) {
                                bannerRv.setVisibility(View.VISIBLE);
                                bannerAdapter.setMap(picTypeMap);
                                bannerAdapter.setClickPosition(0);
                                initBanner(bannerList.get(0).getPicList());
                                bannerIv.setVisibility(View.GONE);
                                adViewPager.setVisibility(View.VISIBLE);

                            } else {
                                // Fallback when no group has pictures: loadImage gets an empty URL
                                // and the placeholder drawable, and the banner and tab strip are
                                // hidden.
                                bannerIv.setVisibility(View.VISIBLE);
                                ToolsUtils.loadImage(HouseDescAty.this, "", bannerIv, R.drawable.ic_house_desc_banner);
                                adViewPager.setVisibility(View.GONE);
                                bannerRv.setVisibility(View.GONE);
                            }
                            bannerAdapter.notifyDataSetChanged();
                        } else {
                            showErrorCode(parent.getCode(), parent.getMessage());
                        }
                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network failure: the loading dialog is closed and the exception message is
                // shown.
                super.onError(response);
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Requests the three enum categories by name in one call. The data object is keyed by category
     * name, and each entry is an array of key/value pairs copied into the matching map. Every
     * failure is silent and leaves the maps as they were.
     */
    private void getAllEnums() {
        List<String> list = new ArrayList<>();
        list.add(KeyWord.OrientationEnum.getName());
        list.add(KeyWord.DecorationEffectEnum.getName());
        list.add(KeyWord.PicTypeEnum.getName());
        ApiTools.getEnum(HouseDescAty.this, list, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(json);
                if (!bean.isJson()) {
                    return;
                }
                if (bean.getCode().equals("200")) {
                    try {
                        // getString returns the nested data object as text, which is then parsed
                        // again into a JSONObject.
                        JSONObject jo = new JSONObject(json);
                        String datas = jo.getString("data");
                        JSONObject data = new JSONObject(datas);

                        String key, value;
                        // A category missing from the response leaves its map untouched. Duplicate
                        // keys in an array keep the last value.
                        if (data.has(KeyWord.OrientationEnum.getName())) {
                            JSONArray direction = data.getJSONArray(KeyWord.OrientationEnum.getName());
                            for (int i = 0; i < direction.length(); i++) {
                                key = direction.getJSONObject(i).getString("key");
                                value = direction.getJSONObject(i).getString("value");
                                orientationMap.put(key, value);
                            }
                        }

                        if (data.has(KeyWord.DecorationEffectEnum.getName())) {
                            JSONArray decorationEffect = data.getJSONArray(KeyWord.DecorationEffectEnum.getName());
                            for (int i = 0; i < decorationEffect.length(); i++) {
                                key = decorationEffect.getJSONObject(i).getString("key");
                                value = decorationEffect.getJSONObject(i).getString("value");
                                decorationEffectMap.put(key, value);
                            }
                        }

                        if (data.has(KeyWord.PicTypeEnum.getName())) {
                            JSONArray picType = data.getJSONArray(KeyWord.PicTypeEnum.getName());
                            for (int i = 0; i < picType.length(); i++) {
                                key = picType.getJSONObject(i).getString("key");
                                value = picType.getJSONObject(i).getString("value");
                                picTypeMap.put(key, value);
                            }
                        }
                    } catch (Exception e) {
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
     * Requests one page of recommended listings (page 1, 20 items) with fixed filter values, and
     * rebuilds the list under the details.
     */
    private void getRecommendData() {
        Map map = new HashMap();
        map.put("current", 1);
        map.put("size", 20);
        map.put("status", "2");
        map.put("houseLock", false);
        map.put("recommendFlag", true);
        // The map becomes a JSON body with typed values, so current and size are sent as numbers
        // and the flags as booleans, while status stays a string.
        JSONObject jsonObject = new JSONObject(map);
        ApiTools.findRecommendHouse(HouseDescAty.this, jsonObject.toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(json);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                try {
                    if (bean.getCode().equals("200")) {
                        SearchParent parent = mGson.fromJson(json, SearchParent.class);
                        if (parent.getCode().equals("200")) {
                            com.selvevan.clientForLease.bean.index.search.DataBean data = parent.getData();
                            // An empty or missing record list leaves the previous items in place
                            // rather than clearing them.
                            if (data.getRecords() != null && data.getRecords().size() > 0) {
                                dataList.clear();
                                dataList.addAll(data.getRecords());
                                recommendAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showToast(parent.getMessage());
                        }
                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Both device grids use five columns, which matches the five-item split in setDeviceInfoData,
     * so the always-visible grid fills exactly one row.
     */
    private void initView() {
        allFacilitiesCB.setText("全部设施");
        facilitiesRv.setLayoutManager(new GridLayoutManager(HouseDescAty.this, 5));
        allFacilitiesRv.setLayoutManager(new GridLayoutManager(HouseDescAty.this, 5));
        descRv.setLayoutManager(new LinearLayoutManager(HouseDescAty.this));
        // The "not collected" icon is the default until the details response says otherwise.
        collectionIv.setBackgroundResource(R.drawable.ic_house_desc_collection);
    }

    /**
     * Builds the recommendation adapter and the picture group adapter, and wires their item
     * clicks.
     */
    private void initAdapter() {
        recommendAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_house_desc_recommmend,
                dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {
                // Divider rule: every row shows it except the last. The first and middle branches
                // do the same thing.
                View viewLine = helper.getView(R.id.line_View);
                helper.setVisible(R.id.line_View, true);
                if (helper.getLayoutPosition() == 0) {//表示第一条
                    viewLine.setVisibility(View.VISIBLE);
                } else if (helper.getLayoutPosition() == getItemCount() - 1) {//表示最后一条
                    helper.setGone(R.id.line_View, false);
                    viewLine.setVisibility(View.GONE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                }

                // A fresh tag list is built for each bind, so tags never carry over from a
                // recycled row.
                SingleTagFL labelFL = helper.getView(R.id.label_FL);
                List<String> list = new ArrayList<>();
                SimpleDraweeView itemSDV = helper.getView(R.id.item_SDV);
                if (item.getPicList() != null && item.getPicList().size() > 0) {
                    String url = item.getPicList().get(0).getUrl(), type = item.getPicList().get(0).getType();
                    // Only the first media entry is used, and only when its type is "picture". A
                    // null type is treated as not a picture.
                    if (!StringTools.isEmpty(url) && "picture".equals(type)) {
                        itemSDV.setImageURI(url);
                    }
                }

                // Title is community plus room counts. For example, community "A", rooms "2" and
                // living rooms "1" give "A2室1厅".
                TextView itenNameTv = helper.getView(R.id.item_name_Tv);
                String name = "";
                if (!StringTools.isEmpty(item.getCommunity())) {
                    name += item.getCommunity();
                }
                if (!StringTools.isEmpty(item.getRoomQty())) {
                    name += item.getRoomQty() + "室";
                }
                if (!StringTools.isEmpty(item.getLivingRoomQty())) {
                    name += item.getLivingRoomQty() + "厅";
                }
                // Resolved once and reused for both the description line and the tag list.
                String orientationName = ToolsUtils.getMapValue(orientationMap, item.getDirection());
                itenNameTv.setText(name);

                TextView itemDesTv = helper.getView(R.id.item_des_Tv);
                // The server's own house information text wins. Otherwise a line is built from
                // parts: area "80", floor "5" of "18" and an orientation name "南" give "80m² |
                // 5/18层 | 朝南".
                String houseInfo = "";
                if (!StringTools.isEmpty(item.getHouseInformation())) {
                    houseInfo = item.getHouseInformation();
                } else {
                    if (!StringTools.isEmpty(item.getArea())) {
                        houseInfo += item.getArea() + "m²";
                    }
                    if (!StringTools.isEmpty(item.getFloor()) && !StringTools.isEmpty(item.getMaxLevel())) {
                        houseInfo += " | " + item.getFloor() + "/" + item.getMaxLevel() + "层";
                    }
                    if (!StringTools.isEmpty(orientationName)) {
                        houseInfo += " | 朝" + orientationName;
                    }
                }
                itemDesTv.setText(houseInfo);

                // Community address first, then path as a fallback, else empty text.
                TextView addressTv = helper.getView(R.id.address_Tv);
                String communityAddress = "";
                if (!StringTools.isEmpty(item.getCommunityAddress())) {
                    communityAddress = item.getCommunityAddress();
                } else {
                    if (!StringTools.isEmpty(item.getPath())) {
                        communityAddress = item.getPath();
                    }
                }
                addressTv.setText(communityAddress);

                String housePrice = "";
                TextView priceTv = helper.getView(R.id.price_Tv);
                // ToolsUtils.getHousePrice derives the display price from the price list. An empty
                // result shows "价格待定" in place of a price.
                if (item.getPricList() != null && item.getPricList().size() > 0) {
                    housePrice = ToolsUtils.getHousePrice(item.getPricList());
                }
                if (!StringTools.isEmpty(housePrice)) {
                    ToolsUtils.setPrice(priceTv, housePrice, 12);
                } else {
                    priceTv.setText("价格待定");
                }

                // Tag order is fixed: floor, smart lock, orientation, then decoration. Floor needs
                // both floor and max level.
                String table = "";
                if (!StringTools.isEmpty(item.getFloor()) && !StringTools.isEmpty(item.getMaxLevel())) {
                    table = item.getFloor() + "/" + item.getMaxLevel() + "层";
                    list.add(table);
                }
                if (item.isIntelligentLocks()) {
                    list.add("智能锁");
                }
                if (!StringTools.isEmpty(orientationName)) {
                    list.add("朝" + orientationName);
                }
                String decorationName = ToolsUtils.getMapValue(decorationEffectMap, item.getDecorationEffect());
                if (!StringTools.isEmpty(decorationName)) {
                    list.add(decorationName);
                }
                // A new tag adapter is set on every bind because each row has its own list.
                labelFL.setAdapter(new SingleTagAdp<String>(list) {
                    @Override
                    public View getView(SingleLineFT parent, int position, String s) {
                        TextView tvTuiJian = (TextView) LayoutInflater.from(HouseDescAty.this).
                                inflate(R.layout.item_house_desc_tui_jian_label, labelFL, false);
                        tvTuiJian.setText(s);
                        return tvTuiJian;
                    }
                });
            }
        };
        descRv.setAdapter(recommendAdapter);
        // Opens another instance of this screen. The tag "HouseDescAty" is in the accepted list in
        // initParams, so the new screen reads valueId and loads that listing.
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent houseDesc = new Intent();
            houseDesc.putExtra("isWho", "HouseDescAty");
            houseDesc.putExtra("valueId", dataList.get(position).getId());
            startToActivity(HouseDescAty.class, houseDesc);
        });

        // Tapping a group tab marks it selected, reloads the banner with that group's pictures,
        // and refreshes the tabs so the highlight moves.
        bannerAdapter = new BannerAdapter(R.layout.item_house_banner_img, bannerList);
        bannerRv.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemClickListener((adapter, view, position) -> {
            bannerAdapter.setClickPosition(position);
            initBanner(bannerList.get(position).getPicList());
            bannerAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 获取房源详情
     */
    private void getDetails() {
        // Stops before showing the loading dialog, so an empty id never leaves a spinner open.
        if (StringTools.isEmpty(houseId)) {
            showToast("未获取到房源id!");
            return;
        }
        // Closed in both callbacks here and also in the banner callbacks.
        showLoadingDialog();
        ApiTools.getHouseDetails(HouseDescAty.this, houseId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(json);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                try {
                    if (bean.getCode().equals("200")) {
                        // Stored on the field before the inner code check, so any parsed response
                        // counts as loaded for the click handlers.
                        houseParent = mGson.fromJson(json, HouseDetailsParent.class);
                        if (houseParent.getCode().equals("200")) {
                            // Null data returns before the collected state is applied, so the icon
                            // keeps the default from initView.
                            if (houseParent.getData() == null) {
                                return;
                            }
                            // Each section is bound only when present. Any exception thrown inside
                            // a setter jumps to the catch below and skips all later sections.
                            if (houseParent.getData().getHouseSearchVo() != null) {
                                houseBean = houseParent.getData().getHouseSearchVo();
                                setHouseData();
                            }
                            if (houseParent.getData().getEmployee() != null) {
                                employeeBean = houseParent.getData().getEmployee();
                                setEmployeeData();
                            }
                            if (houseParent.getData().getCommunity() != null) {
                                communityBean = houseParent.getData().getCommunity();
                                setCommunityData();
                            }
                            // Devices are appended, not replaced. With no devices, the checkbox is
                            // left visible but disabled and shows "暂无设施".
                            if (houseParent.getData().getHouseDevices() != null && houseParent.getData().getHouseDevices().size() > 0) {
                                houseDevices.addAll(houseParent.getData().getHouseDevices());
                                setDeviceInfoData();
                            } else {
                                allFacilitiesCB.setVisibility(View.VISIBLE);
                                allFacilitiesCB.setText("暂无设施");
                                allFacilitiesCB.setEnabled(false);
                            }
                            if (houseParent.getData().getStore() != null) {
                                storeBean = houseParent.getData().getStore();
                                setStoreData();
                            }
                            // Server-side collected state drives both the icon and the label text.
                            flag = houseParent.getData().isCollected();
                            if (flag) {
                                collectionIv.setBackgroundResource(R.drawable.ic_house_desc_collected);
                                collectTv.setText("已收藏");
                            } else {
                                collectionIv.setBackgroundResource(R.drawable.ic_house_desc_collection);
                                collectTv.setText("收藏");
                            }
                        } else {
                            showErrorCode(houseParent.getCode(), houseParent.getMessage());
                        }
                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
                    }
                } catch (Exception e) {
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

    /**
     * 设置房源数据
     */
    private void setHouseData() {
        String typeName = "", title = "";
        // The title starts from the community name and gets room and living room counts; bathrooms
        // appear only in the type text.
        String houseName = houseBean.getCommunity();
        String housePrice = "";
        if (houseBean.getPricList() != null && houseBean.getPricList().size() > 0) {
            housePrice = ToolsUtils.getHousePrice(houseBean.getPricList());
        }
        if (!StringTools.isEmpty(housePrice)) {
            ToolsUtils.setPrice(priceTv, housePrice, 12);
        } else {
            priceTv.setText("价格待定");
        }
        String direction = houseBean.getDirection(), decorationEffect = houseBean.getDecorationEffect();
        boolean intelligentLocks = houseBean.isIntelligentLocks();

        String directionName = ToolsUtils.getMapValue(orientationMap, direction);
        String decorationEffectName = ToolsUtils.getMapValue(decorationEffectMap, decorationEffect);

        if (!StringTools.isEmpty(decorationEffectName)) {
            decorationTv.setText(decorationEffectName);
        } else {
            decorationTv.setText("-");
        }

        if (!StringTools.isEmpty(houseBean.getArea())) {
            areaTv.setText(houseBean.getArea() + "m²");
        } else {
            areaTv.setText("—m²");
        }

        if (!StringTools.isEmpty(directionName)) {
            directionTv.setText("朝" + directionName);
        } else {
            directionTv.setText("-");
        }

        // Example: rooms "3", living rooms "2" and bathrooms "1" give the type "3室2厅1卫" and the
        // title community plus "3室2厅".
        if (!StringTools.isEmpty(houseBean.getRoomQty())) {
            typeName += houseBean.getRoomQty() + "室";
            houseName += houseBean.getRoomQty() + "室";
        }
        if (!StringTools.isEmpty(houseBean.getLivingRoomQty())) {
            typeName += houseBean.getLivingRoomQty() + "厅";
            houseName += houseBean.getLivingRoomQty() + "厅";
        }
        if (!StringTools.isEmpty(houseBean.getBathRoomQty())) {
            typeName += houseBean.getBathRoomQty() + "卫";
        }
        houseTypeTv.setText(typeName);
        title = houseName;
        titleTv.setText(title);

        // Uses thisLevel here, whereas the recommendation rows use floor. Both parts are needed,
        // otherwise "-" is shown.
        if (!StringTools.isEmpty(houseBean.getThisLevel()) && !StringTools.isEmpty(houseBean.getMaxLevel())) {
            floorTv.setText(houseBean.getThisLevel() + "/" + houseBean.getMaxLevel() + "层");
        } else {
            floorTv.setText("-");
        }

        if (houseBean.isElevator()) {
            elevatorTv.setText("有");
        } else {
            elevatorTv.setText("无");
        }

        if (intelligentLocks) {
            smartLockTv.setText("智能门锁");
        } else {
            smartLockTv.setText("普通门锁");
        }

        String greeningRate = "";
        if (!StringTools.isEmpty(houseBean.getGreeningRate())) {
            // The stored value is a step index, and n is shown as (n + 1) * 10 percent, so "4"
            // becomes "50%". A non-numeric value throws NumberFormatException, which the catch in
            // getDetails prints, and the remaining sections stay unbound.
            greeningRate = (Integer.parseInt(houseBean.getGreeningRate()) + 1) * 10 + "%";
        } else {
            greeningRate = "-%";
        }
        greenTv.setText(greeningRate);

        if (!StringTools.isEmpty(houseBean.getYears())) {
            yearsTv.setText(houseBean.getYears() + "年");
        } else {
            yearsTv.setText("-年");
        }

        if (!StringTools.isEmpty(houseBean.getCreatedTime())) {
            String createdTime = houseBean.getCreatedTime();
            // Keeps only the text before the first space, which drops a time part when present.
            if (createdTime.contains(" ")) {
                String times[] = createdTime.split(" ");
                createTimeTv.setText(times[0]);
            } else {
                createTimeTv.setText(createdTime);
            }
        } else {
            createTimeTv.setText("-");
        }

        // A non-empty description goes through setContent so the expandable view can collapse it;
        // the fallback text uses setText.
        if (!StringTools.isEmpty(houseBean.getDescription())) {
            introductionETV.setContent(houseBean.getDescription());
        } else {
            introductionETV.setText("暂无简介");
        }
    }

    /**
     * 设置管家数据
     */
    private void setEmployeeData() {
        if (!StringTools.isEmpty(employeeBean.getPhoto())) {
            keeperSDV.setImageURI(employeeBean.getPhoto());
        } else {
            if ("male".equals(employeeBean.getGender())) {
                keeperSDV.setImageURI(ToolsUtils.loadResPic(this, R.drawable.ic_store_keeper_male));
            } else {
                keeperSDV.setImageURI(ToolsUtils.loadResPic(this, R.drawable.ic_store_keeper_female));
            }
        }
        if (!StringTools.isEmpty(employeeBean.getName())) {
            houseKeeperTv.setText(employeeBean.getName());
        } else {
            houseKeeperTv.setText("");
        }
        // Copied as is, even null. callPhone checks for emptiness before dialing.
        keeperPhone = employeeBean.getPhone();
    }

    /**
     * 设置设备信息数据
     */
    private void setDeviceInfoData() {
        // Undoes the disabled "暂无设施" state in case an earlier bind set it.
        allFacilitiesCB.setText("全部设施");
        allFacilitiesCB.setEnabled(true);

        if (houseDevices.size() <= 5) {
            firstDevices.addAll(houseDevices);
            allFacilitiesCB.setVisibility(View.GONE);
        } else {
            allFacilitiesCB.setVisibility(View.VISIBLE);
            for (int i = 0; i < houseDevices.size(); i++) {
                if (i < 5) {
                    firstDevices.add(houseDevices.get(i));
                } else {
                    secondDevices.add(houseDevices.get(i));
                }
            }
        }

        // Each adapter is bound directly to its list, so the split must be done before setting the
        // adapters. Empty URLs and names are shown as empty strings.
        facilitiesRv.setAdapter(new BaseQuickAdapter<HouseDevicesBean, BaseViewHolder>(
                R.layout.item_single_family_desc_icon, firstDevices) {
            @Override
            protected void convert(BaseViewHolder helper, HouseDevicesBean item) {
                SimpleDraweeView iconSDV = helper.getView(R.id.icon_SDV);
                iconSDV.setImageURI(StringTools.isEmpty(item.getUrl()) ? "" : item.getUrl());

                TextView iconTv = helper.getView(R.id.icon_name_Tv);
                iconTv.setText(StringTools.isEmpty(item.getDeviceName()) ? "" : item.getDeviceName());
            }
        });

        allFacilitiesRv.setAdapter(new BaseQuickAdapter<HouseDevicesBean, BaseViewHolder>(
                R.layout.item_brand_desc_house_type_devices, secondDevices) {
            @Override
            protected void convert(BaseViewHolder helper, HouseDevicesBean item) {
                SimpleDraweeView iconSDV = helper.getView(R.id.icon_SDV);
                iconSDV.setImageURI(StringTools.isEmpty(item.getUrl()) ? "" : item.getUrl());

                TextView iconTv = helper.getView(R.id.icon_name_Tv);
                iconTv.setText(StringTools.isEmpty(item.getDeviceName()) ? "" : item.getDeviceName());
            }
        });
    }

    /**
     * 设置门店信息数据
     */
    private void setStoreData() {
        storePhone = storeBean.getTelephone();
    }

    /**
     * 设置小区信息数据
     */
    private void setCommunityData() {
        String villageImg = "";
        String villageTitle = "";
        String greeningRate = "";
        List<String> villageList = new ArrayList<>();
        List<CommunityMediaListBean> villageImgs = new ArrayList<>();
        List<String> hotLabels = new ArrayList<>();

        // Only the first media entry's URL is shown, and an empty string is passed when there is
        // none.
        if (communityBean.getCommunityMediaList() != null && communityBean.getCommunityMediaList().size() > 0) {
            villageImgs.addAll(communityBean.getCommunityMediaList());
        }
        if (villageImgs.size() > 0) {
            villageImg = villageImgs.get(0).getUrl();
        }
        villageSDV.setImageURI(villageImg);
        if (!StringTools.isEmpty(communityBean.getName())) {
            villageTitle = communityBean.getName();
        }
        villageNameTv.setText(villageTitle);

        // Same index scale as the house greening rate: "2" becomes "30%". Integer.valueOf throws
        // on non-numeric text.
        if (!StringTools.isEmpty(communityBean.getGreeningRate())) {
            Integer rate = Integer.valueOf(communityBean.getGreeningRate());
            greeningRate = (rate + 1) * 10 + "%";
        } else {
            greeningRate = "-%";
        }
        villageRateTv.setText("绿化率 " + greeningRate);

        // The apartment flag is a comma-separated label string. "a,b" gives two tags and "a" gives
        // one, and split drops trailing empty parts. An empty flag hides the label row but still
        // sets an empty adapter.
        String label = communityBean.getApartmentFlag();
        if (!StringTools.isEmpty(label)) {
            villageLabelFL.setVisibility(View.VISIBLE);
            if (!label.contains(",")) {
                villageList.add(label);
            } else {
                String ss[] = label.split(",");
                for (int i = 0; i < ss.length; i++) {
                    villageList.add(ss[i]);
                }
            }
        } else {
            villageLabelFL.setVisibility(View.GONE);
        }
        SingleTagAdp villageTagAdapter = new SingleTagAdp<String>(villageList) {
            @Override
            public View getView(SingleLineFT parent, int position, String s) {
                TextView tvTag = (TextView) LayoutInflater.from(HouseDescAty.this).inflate(R.layout.item_label_community, villageLabelFL, false);
                tvTag.setText(s);
                return tvTag;
            }
        };
        villageLabelFL.setAdapter(villageTagAdapter);

        String mapUrl = "";
        if (!StringTools.isEmpty(communityBean.getStaticMapImgUrl())) {
            mapUrl = communityBean.getStaticMapImgUrl();
        }
        // The map image is loaded and then hidden right away.
        mapViewSDV.setImageURI(mapUrl);
        mapViewSDV.setVisibility(View.GONE);

        // Hot area names become tags, and the row is hidden after the adapter is set.
        if (communityBean.getHotAreaList() != null && communityBean.getHotAreaList().size() > 0) {
            for (int i = 0; i < communityBean.getHotAreaList().size(); i++) {
                hotLabels.add(communityBean.getHotAreaList().get(i).getName());
            }
        }
        TagAdapter hotTagAdp = new TagAdapter<String>(hotLabels) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tvTag = (TextView) LayoutInflater.from(HouseDescAty.this).inflate(R.layout.item_label_community, hotLabelFL, false);
                tvTag.setText(s);
                return tvTag;
            }
        };
        hotLabelFL.setAdapter(hotTagAdp);
        hotLabelFL.setVisibility(View.GONE);

        villageAddress = communityBean.getAddress();
        longitude = communityBean.getLongitude();
        latitude = communityBean.getLatitude();
    }

    /**
     * 初始化轮播图
     */
    private void initBanner(List<String> list) {
        adViewPager.setImages(list);
        adViewPager.setImageLoader(new GlideImageLoader());
        adViewPager.start();
        adViewPager.setOnBannerListener(position -> {
            Intent lookPicture = new Intent();
            lookPicture.putExtra("isWho", "HouseDescAty");
            lookPicture.putExtra("pos", position);
            // The extra needs the runtime list to be Serializable; the cast fails otherwise.
            lookPicture.putExtra("ZoomPictureList", (Serializable) list);
            startToActivity(LookPictureZoomAty.class, lookPicture);
            overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        });
    }

    /**
     * 弹窗
     */
    private void initBottom() {
        View view = LayoutInflater.from(HouseDescAty.this).inflate(R.layout.pop_personal_details, null);
        infoDialog = new Dialog(HouseDescAty.this, R.style.AlertDialogCommont);
        infoDialog.setCancelable(true);
        infoDialog.setContentView(view);
        SuperTextView confirmSTV = view.findViewById(R.id.pos_STV);
        confirmSTV.setOnClickListener(view1 -> {
            infoDialog.dismiss();
        });

        callPhoneDialog = new BottomSheetDialog(HouseDescAty.this, R.style.BottomSheetDialog);
        callPhoneView = LayoutInflater.from(HouseDescAty.this).inflate(R.layout.pop_call_phone, null);
        callPhoneDialog.setContentView(callPhoneView);
        callPhoneDialog.setCancelable(true);
        // phonePopTv is reassigned to the text view inside the call sheet. callPhone writes the
        // number into this view.
        phonePopTv = callPhoneView.findViewById(R.id.phone_Tv);
        phonePopTv.setOnClickListener(view1 -> {
            callPhoneDialog.dismiss();
            // Dismisses first, then dials whichever number callPhone stored last.
            ToolsUtils.userCallPhone(HouseDescAty.this, callPhone);
        });
        View cancelTv = callPhoneView.findViewById(R.id.cancel_Tv);
        cancelTv.setOnClickListener(view1 -> {
            callPhoneDialog.dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout that all the @BindView fields below are bound from.
        return R.layout.activity_house_desc_aty;
    }

    @BindView(R.id.status_bar_view)
    View statusBar;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;

    @BindView(R.id.house_type_Tv)
    TextView houseTypeTv;
    @BindView(R.id.price_Tv)
    TextView priceTv;
    @BindView(R.id.show_banner_RIc)
    RecyclerView bannerRv;
    @BindView(R.id.banner_iv)
    ImageView bannerIv;
    @BindView(R.id.ad_viewPage)
    Banner adViewPager;
    @BindView(R.id.decoration_Tv)
    TextView decorationTv;
    @BindView(R.id.area_Tv)
    TextView areaTv;
    @BindView(R.id.direction_Tv)
    TextView directionTv;

    @BindView(R.id.floor_Tv)
    TextView floorTv;
    @BindView(R.id.elevator_Tv)
    TextView elevatorTv;
    @BindView(R.id.smart_lock_Tv)
    TextView smartLockTv;
    @BindView(R.id.show_facilities_RIc)
    RecyclerView facilitiesRv;
    @BindView(R.id.all_facilities_CB)
    CheckBox allFacilitiesCB;
    @BindView(R.id.all_facilities_show_RIc)
    RecyclerView allFacilitiesRv;
    @BindView(R.id.desc_Rv)
    RecyclerView descRv;

    @BindView(R.id.greenTv)
    TextView greenTv;
    @BindView(R.id.years_Tv)
    TextView yearsTv;
    @BindView(R.id.create_time_Tv)
    TextView createTimeTv;

    @BindView(R.id.introduction_Tv)
    ExpandableTextView introductionETV;

    @BindView(R.id.village_desc_SDV)
    SimpleDraweeView villageSDV;
    @BindView(R.id.village_name_Tv)
    TextView villageNameTv;
    @BindView(R.id.village_percentage_Tv)
    TextView villageRateTv;
    @BindView(R.id.village_label_FL)
    SingleTagFL villageLabelFL;
    @BindView(R.id.hot_label_FL)
    TagFlowLayout hotLabelFL;

    @BindView(R.id.map_view_Img)
    SimpleDraweeView mapViewSDV;

    @BindView(R.id.keeper_SDV)
    SimpleDraweeView keeperSDV;
    @BindView(R.id.house_keeper_Tv)
    TextView houseKeeperTv;

    //---------------------------------------pop--------------------------------------
    @BindView(R.id.phone_Tv)
    TextView phonePopTv;

    /**
     * Click dispatch for the page buttons. Login and data-loaded checks run before any action that
     * needs them.
     */
    @OnClick({R.id.back_RL, R.id.collect_LLT, R.id.appointment_house_STV, R.id.contact_store_STV, R.id.village_desc_LLT,
            R.id.all_facilities_CB, R.id.keeper_LLT})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contact_store_STV://联系门店
                callPhone(storePhone, "2");
                break;
            case R.id.appointment_house_STV://立即预约
                // A user who is not logged in goes to login with a value tag naming the pending
                // action, and nothing else happens here.
                if (!StringTools.isTokenId(this)) {
                    Intent login = new Intent();
                    login.setClass(HouseDescAty.this, LoginAty.class);
                    login.putExtra("isWho", "HouseDetailsAty");
                    login.putExtra("value", "appointment");
                    startActivity(login);
                    return;
                }
                // An empty verify status opens the info dialog instead of the booking screen.
                if (StringTools.isEmpty(PreferenceUtils.getIsVerifyStatus(this))) {
                    infoDialog.show();
                    return;
                }
                // Booking needs the loaded details, because the whole response object is passed
                // on.
                if (houseParent == null) {
                    showToast("未获取到房源信息!");
                    return;
                }
                Intent inspect = new Intent();
                inspect.putExtra("isWho", "HouseDetailsAty");
                inspect.putExtra("data", houseParent);
                startToActivity(HouseInspectAty.class, inspect);
                break;
            case R.id.back_RL://返回
                finish();
                break;
            case R.id.keeper_LLT://管家
                callPhone(keeperPhone, "1");
                break;
            case R.id.all_facilities_CB://全部设施
                // The CheckBox has already toggled its own state when this runs. The early exits
                // reset it to unchecked so the label and the grid stay in sync.
                if (firstDevices.size() == 0) {
                    showToast("暂无房间设施");
                    allFacilitiesCB.setChecked(false);
                    return;
                } else {
                    if (secondDevices.size() == 0) {
                        showToast("已展示全部房源设施");
                        allFacilitiesCB.setChecked(false);
                        return;
                    }
                }
                // isChecked is the new state after the tap: checked shows the extra devices and
                // the text "收起设施", unchecked hides them again.
                if (allFacilitiesCB.isChecked()) {
                    allFacilitiesRv.setVisibility(View.VISIBLE);
                    allFacilitiesCB.setText("收起设施");
                } else {
                    allFacilitiesRv.setVisibility(View.GONE);
                    allFacilitiesCB.setText("全部设施");
                }
                break;
            case R.id.collect_LLT://收藏
                if (!StringTools.isTokenId(this)) {
                    Intent login = new Intent();
                    login.setClass(HouseDescAty.this, LoginAty.class);
                    login.putExtra("isWho", "HouseDetailsAty");
                    login.putExtra("value", "collect");
                    startActivity(login);
                    return;
                }
                if (houseParent == null) {
                    showToast("未获取到房源信息!");
                    return;
                }
                // The request type follows the current flag; the flag itself changes only after a
                // successful response.
                if (flag == false) {
                    collect("save");
                } else {
                    collect("delete");
                }
                break;
            case R.id.village_desc_LLT://小区详情
                // The community screen needs communityBean, which is set only when the details
                // response contained a community.
                if (communityBean == null) {
                    showToast("未获取到小区信息!");
                    return;
                }
                Intent vllageDesc = new Intent();
                vllageDesc.putExtra("isWho", "HouseDescAty");
                vllageDesc.putExtra("storePhone", storePhone);
                vllageDesc.putExtra("list", communityBean);
                startToActivity(HouseEstateAty.class, vllageDesc);
                break;
            default:
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone(String phone, String value) {
        if ("1".equals(value)) {
            if (StringTools.isEmpty(phone)) {
                showToast("未获取到管家电话!");
                return;
            }
            callPhone = phone;
            phonePopTv.setText("拨打电话: " + callPhone);
            callPhoneDialog.show();
        }
        if ("2".equals(value)) {
            if (StringTools.isEmpty(phone)) {
                showToast("未获取到联系门店!");
                return;
            }
            callPhone = phone;
            phonePopTv.setText("拨打电话: " + callPhone);
            callPhoneDialog.show();
        }
    }

    /**
     * Sends a save or delete request for houseId. The model string selects the operation in
     * ApiTools.saveOrDelete. On code 200, flag, icon and label switch to match. Any other result
     * leaves them unchanged and shows the error.
     */
    private void collect(String model) {
        Map map = new HashMap();
        map.put("houseId", houseId);
        JSONObject jsonObject = new JSONObject(map);
        showLoadingDialog();
        ApiTools.saveOrDelete(HouseDescAty.this, jsonObject.toString(), model, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                AnalysisBean bean = HttpCodeUtils.analysis(response.body());
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                if (bean.getCode().equals("200")) {
                    if ("save".equals(model)) {
                        flag = true;
                        collectionIv.setBackgroundResource(R.drawable.ic_house_desc_collected);
                        showToast("收藏成功!");
                        collectTv.setText("已收藏");
                    } else {
                        flag = false;
                        collectionIv.setBackgroundResource(R.drawable.ic_house_desc_collection);
                        showToast("取消收藏!");
                        collectTv.setText("收藏");
                    }
                } else {
                    showErrorCode(bean.getCode(), bean.getMsg());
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

    /**
     * Collect button views. They are declared after their first use, which works because
     * ButterKnife binds all fields before initParams runs.
     */
    @BindView(R.id.collect_Tv)
    TextView collectTv;
    @BindView(R.id.collection_Iv)
    ImageView collectionIv;

}
