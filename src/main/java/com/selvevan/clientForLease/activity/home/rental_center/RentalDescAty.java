/*
 * Shows one rental store passed in through the launching Intent: a picture banner, name, count of
 * units to rent and address, then a horizontal strip of its housekeepers and a paged vertical list
 * of its houses. initParams drives everything: it asks for the two enum maps, builds the adapters,
 * layout managers and call dialog, then reads the serialized store record and starts the
 * housekeeper and house requests. The adapters are built around keeperList and houseList
 * themselves, so each callback adds to a list and then notifies its adapter. orientationMap and
 * decorationEffectMap are filled asynchronously and read while house rows are bound, so rows bound
 * before that response arrives look up maps that are still empty. current is the page counter
 * shared by the refresh and load-more handlers and the request callbacks, and callPhone holds the
 * number the shared dial dialog will call.
 */
package com.selvevan.clientForLease.activity.home.rental_center;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.SeeMapAty;
import com.selvevan.clientForLease.activity.home.house.HouseDescAty;
import com.selvevan.clientForLease.activity.picture.LookPictureZoomAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.home.rental_center.list.RecordsBean;
import com.selvevan.clientForLease.bean.index.search.SearchParent;
import com.selvevan.clientForLease.bean.store.housekeeper.DataBean;
import com.selvevan.clientForLease.bean.store.housekeeper.HouseKeeper;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.image.GlideImageLoader;
import com.selvevan.clientForLease.view.single.SingleLineFT;
import com.selvevan.clientForLease.view.single.SingleTagAdp;
import com.selvevan.clientForLease.view.single.SingleTagFL;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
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
 * mGson, mImmersionBar, showLoadingDialog, showToast, showErrorCode and startToActivity are not
 * declared here and are inherited.
 */
public class RentalDescAty extends BaseAty {

    @BindView(R.id.back_IV)
    ImageView backIv;
    @BindView(R.id.title_TV)
    TextView titleTv;
    @BindView(R.id.toolbar)
    Toolbar homeTB;
    @BindView(R.id.content_NSV)
    NestedScrollView contentNSV;
    @BindView(R.id.banner_RL)
    RelativeLayout bannerRL;
    @BindView(R.id.banner_IV)
    ImageView bannerIv;
    @BindView(R.id.ad_view_banner)
    Banner adViewBanner;
    @BindView(R.id.name_Tv)
    TextView nameTv;
    @BindView(R.id.rent_num_Tv)
    TextView rentNumTv;
    @BindView(R.id.address_IV)
    ImageView addressIv;
    @BindView(R.id.address_Tv)
    TextView addressTv;
    @BindView(R.id.keeper_LLT)
    LinearLayout keeperLLT;
    @BindView(R.id.keeper_num_Tv)
    TextView keeperNumTv;
    @BindView(R.id.keeper_Rv)
    RecyclerView keeperRv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.house_Rv)
    RecyclerView houseRv;
    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;
    @BindView(R.id.general_ImgView)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;

    /**
     * Placeholder view that ToolsUtils.setStatusBar sizes for the status bar area.
     */
    @BindView(R.id.stat_Bar)
    View statusBar;

    /**
     * Each adapter wraps one of the two lists below directly, so clearing or adding to a list
     * followed by notifyDataSetChanged is how the screen is refreshed.
     */
    BaseQuickAdapter keeperAdapter, houseAdapter;
    List<DataBean> keeperList = new ArrayList<>();
    List<com.selvevan.clientForLease.bean.index.search.RecordsBean> houseList = new ArrayList<>();
    Intent getIntent;
    /**
     * Names the launching screen; a record is read from the Intent only for the three sources
     * checked in initParams.
     */
    String isWho;

    BottomSheetDialog callPhoneDialog = null;
    View callPhoneView = null;
    TextView phonePopTv;

    String storePhone = "";
    /**
     * Number the dialog's phone text dials; contactPhone overwrites it before each show, for the
     * store and for a keeper alike.
     */
    String callPhone = "";

    /**
     * Starts as an empty bean, so when isWho is present but is not one of the three sources, the
     * name, count and address steps read this default instead of an Intent record.
     */
    RecordsBean recordsBean = new RecordsBean();

    String orgCode = "";
    /**
     * current is 1-based and size is the page length sent with every house request.
     */
    int current = 1, size = 10;

    /**
     * latitude and longitude stay empty unless the record has both, and the address click checks
     * exactly that before opening the map.
     */
    String latitude = "", longitude = "", villageAddress = "", titleName = "";

    /**
     * Key-to-label map for house orientation, filled by getAllEnums and read by house rows for the
     * description and a tag.
     */
    HashMap<String, String> orientationMap = new HashMap<>();//房屋朝向
    /**
     * Key-to-label map for decoration effect, filled by getAllEnums and read when house row tags
     * are built.
     */
    HashMap<String, String> decorationEffectMap = new HashMap<>();//房屋装修

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rental_desc_aty;
    }

    @Override
    protected void initParams() {
        getAllEnums();

        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);

        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);

        // Grows the banner by the status bar height so the picture also covers the area behind the
        // status bar.
        ViewGroup.LayoutParams layoutParams = bannerRL.getLayoutParams();
        layoutParams.height += ImmersionBar.getStatusBarHeight(this);
        bannerRL.setLayoutParams(layoutParams);

        initAdapter();
        initView();
        initBottom();

        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            // Only these three callers put a store record under "dataBean".
            if ("RentalMoreAty".equals(isWho) || "HomeFrg".equals(isWho) || "HouseEstateAty".equals(isWho)) {
                recordsBean = (RecordsBean) getIntent.getSerializableExtra("dataBean");

                String pictureUrl = recordsBean.getPictureUrl();
                if (!StringTools.isEmpty(pictureUrl)) {
                    adViewBanner.setVisibility(View.VISIBLE);
                    bannerIv.setVisibility(View.GONE);
                    // A single URL becomes a one-element array; a comma list such as "a.jpg,b.jpg"
                    // is split into two banner pages.
                    String[] pictureStr = {pictureUrl};
                    if (pictureUrl.contains(",")) {
                        pictureStr = pictureUrl.split(",");
                    }
                    initBanner(pictureStr);
                } else {
                    adViewBanner.setVisibility(View.GONE);
                    bannerIv.setVisibility(View.VISIBLE);
                    // Loads an empty URL with the default store banner resource, so the
                    // placeholder picture is shown.
                    ToolsUtils.loadImage(this, "", bannerIv, R.drawable.ic_default_store_banner);
                }
            }

            String name = "";
            if (!StringTools.isEmpty(recordsBean.getName())) {
                name = recordsBean.getName();
            }
            titleName = name;
            titleTv.setText(name);
            nameTv.setText(name);

            String rentNum = "";
            // Empty, null or "0" all give "可租0套"; a value such as "5" gives "可租5套".
            if (StringTools.isEmpty(recordsBean.getUnrentedNo()) || "0".equals(recordsBean.getUnrentedNo())) {
                rentNum = "可租0套";
            } else {
                rentNum = "可租" + recordsBean.getUnrentedNo() + "套";
            }
            rentNumTv.setText(rentNum);

            villageAddress = "";
            if (!StringTools.isEmpty(recordsBean.getAddress())) {
                villageAddress = recordsBean.getAddress();
            }
            addressTv.setText(villageAddress);

            // Both coordinates are needed; the icon is set INVISIBLE rather than GONE, so it keeps
            // its space in the row.
            if (!StringTools.isEmpty(recordsBean.getLatitude()) &&
                    !StringTools.isEmpty(recordsBean.getLongitude())) {
                latitude = recordsBean.getLatitude();
                longitude = recordsBean.getLongitude();
                addressIv.setVisibility(View.VISIBLE);
            } else {
                addressIv.setVisibility(View.INVISIBLE);
            }

            storePhone = recordsBean.getTelephone();

            orgCode = recordsBean.getOrgCode();

            // The two requests run at the same time: keepers are fetched by the record id, houses
            // by its orgCode.
            getHouseKeeper(recordsBean.getId());

            getHouseData(orgCode);
        }

        // Pull to refresh empties the list and goes back to page 1 before asking again, so the new
        // results replace the old ones instead of adding to them.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            houseList.clear();
            houseAdapter.notifyDataSetChanged();
            current = 1;
            getHouseData(orgCode);
        });
        // The page number is raised before the request; onError lowers it again if the request
        // fails.
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            current++;
            getHouseData(orgCode);
        });
    }

    /**
     * Fetches both enum groups in one call. The "data" object is keyed by enum name and holds
     * arrays of {key, value} pairs. A non-JSON body, a non-200 code or a parse failure only leaves
     * the maps empty, with no message to the user.
     */
    private void getAllEnums() {
        List<String> list = new ArrayList<>();
        list.add(KeyWord.OrientationEnum.getName());
        list.add(KeyWord.DecorationEffectEnum.getName());
        ApiTools.getEnum(this, list, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String responseStr = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(responseStr);
                if (!analysisBean.isJson()) {
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        JSONObject object = new JSONObject(responseStr);
                        String data = object.getString("data");
                        JSONObject objectData = new JSONObject(data);
                        // Each group is optional, so a missing one leaves only its own map empty.
                        if (objectData.has(KeyWord.OrientationEnum.getName())) {
                            JSONArray jsonArray = objectData.getJSONArray(KeyWord.OrientationEnum.getName());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String key = jsonArray.getJSONObject(i).getString("key");
                                String value = jsonArray.getJSONObject(i).getString("value");
                                orientationMap.put(key, value);
                            }
                        }
                        if (objectData.has(KeyWord.DecorationEffectEnum.getName())) {
                            JSONArray jsonArray = objectData.getJSONArray(KeyWord.DecorationEffectEnum.getName());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String key = jsonArray.getJSONObject(i).getString("key");
                                String value = jsonArray.getJSONObject(i).getString("value");
                                decorationEffectMap.put(key, value);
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
     * Posts one page query for the store's houses as JSON: page, size, houseLock "false", status
     * "2" and orgCode. Records are added to the end of houseList, which is why refresh clears the
     * list first.
     */
    private void getHouseData(String orgCode) {
        Map map = new HashMap();
        map.put("current", current);
        map.put("size", size);
        map.put("houseLock", "false");
        map.put("orgCode", orgCode);
        map.put("status", "2");
        String jsonStr = mGson.toJson(map);

        showLoadingDialog();
        ApiTools.complexSearch(this, jsonStr, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Stops the refresh or load-more spinner and the dialog before parsing, so they
                // end even when the body is rejected below.
                finishLoadAndRefresh();
                dismissLoadingDialog();
                String responseStr = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(responseStr);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        SearchParent searchParent = mGson.fromJson(responseStr, SearchParent.class);
                        if (searchParent.getCode().equals("200")) {
                            com.selvevan.clientForLease.bean.index.search.DataBean dataBean = searchParent.getData();
                            // An empty page adds nothing but still notifies the adapter and checks
                            // the empty state again.
                            if (dataBean.getRecords() != null && dataBean.getRecords().size() > 0) {
                                houseList.addAll(dataBean.getRecords());
                            }
                            houseAdapter.notifyDataSetChanged();
                            setEmpty();
                        } else {
                            showErrorCode(searchParent.getCode(), searchParent.getMessage());
                        }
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
                // Undoes the early increment from load more: if page 3 fails, current goes back to
                // 2, so the next load more asks for page 3 again. It never goes below 1.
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
     * A delay of 0 ends the animation at once; each finish call runs only in its own active state,
     * so both request callbacks can call this whichever gesture started the request.
     */
    public void finishLoadAndRefresh() {
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
    }

    private void setEmpty() {
        // The empty view appears only when the first page brought nothing. If page 2 comes back
        // empty, the list from page 1 stays visible.
        if (current == 1 && houseList.size() == 0) {
            generalLLT.setVisibility(View.VISIBLE);
            houseRv.setVisibility(View.GONE);
        } else {
            generalLLT.setVisibility(View.GONE);
            houseRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the store's keepers to keeperList and shows the section only when the response has at
     * least one. The count line is made from the list size, so three keepers read "管家3人".
     */
    private void getHouseKeeper(String storeId) {
        ApiTools.getStoreHouseKeeper(this, storeId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String responseStr = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(responseStr);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        HouseKeeper houseKeeper = mGson.fromJson(responseStr, HouseKeeper.class);
                        if ("200".equals(houseKeeper.getCode())) {
                            if (houseKeeper.getData() != null && houseKeeper.getData().size() > 0) {
                                keeperLLT.setVisibility(View.VISIBLE);
                                keeperList.addAll(houseKeeper.getData());
                            } else {
                                keeperLLT.setVisibility(View.GONE);
                            }
                            String keeperNumStr = "管家" + keeperList.size() + "人";
                            keeperNumTv.setText(keeperNumStr);
                            keeperAdapter.notifyDataSetChanged();
                        } else {
                            showErrorCode(houseKeeper.getCode(), houseKeeper.getMessage());
                        }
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
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * The same list feeds the banner and the zoom viewer, so a tap opens the viewer at the tapped
     * position with every picture.
     */
    private void initBanner(String[] pictureStr) {
        List<String> pictureList = new ArrayList<>();
        for (int j = 0; j < pictureStr.length; j++) {
            pictureList.add(pictureStr[j]);
        }
        adViewBanner.setImages(pictureList);
        adViewBanner.setImageLoader(new GlideImageLoader());
        adViewBanner.start();
        adViewBanner.setOnBannerListener(position -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "RentalDescAty");
            intent.putExtra("pos", position);
            // The cast works because pictureList is an ArrayList, which is Serializable.
            intent.putExtra("ZoomPictureList", (Serializable) pictureList);
            startToActivity(LookPictureZoomAty.class, intent);
            overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        });
    }

    private void initAdapter() {
        keeperAdapter = new BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.item_rental_desc_keeper, keeperList) {
            @Override
            protected void convert(BaseViewHolder helper, DataBean item) {
                SimpleDraweeView photoSDV = helper.getView(R.id.img_SDV);
                LinearLayout callPhoneLLT = helper.getView(R.id.call_phone_LLT);
                TextView nameTv = helper.getView(R.id.name_Tv);
                View endView = helper.getView(R.id.end_View);

                // Without a photo, a "male" gender gets the man icon; any other value, null
                // included, gets the woman icon.
                if (!StringTools.isEmpty(item.getPhoto())) {
                    photoSDV.setImageURI(item.getPhoto());
                } else {
                    if ("male".equals(item.getGender())) {
                        photoSDV.setImageURI(ToolsUtils.loadResPic(RentalDescAty.this, R.drawable.ic_rental_center_man));
                    } else {
                        photoSDV.setImageURI(ToolsUtils.loadResPic(RentalDescAty.this, R.drawable.ic_rental_center_woman));
                    }
                }

                String name = "";
                if (!StringTools.isEmpty(item.getName())) {
                    name = item.getName();
                }
                nameTv.setText(name);

                // The first row hides endView, the last row shows it, and middle rows hide it.
                // With a single keeper, position 0 is checked first, so endView stays hidden.
                if (helper.getLayoutPosition() == 0) {
                    endView.setVisibility(View.GONE);
                } else {
                    if (helper.getLayoutPosition() == getItemCount() - 1) {
                        endView.setVisibility(View.VISIBLE);
                    } else {
                        endView.setVisibility(View.GONE);
                    }
                }

                // The listener is set again on every bind, so a recycled row always calls the
                // number of the item it now shows.
                callPhoneLLT.setOnClickListener(v -> {
                    contactPhone(item.getPhone(), "2");
                });
            }
        };
        keeperRv.setAdapter(keeperAdapter);

        houseAdapter = new BaseQuickAdapter<com.selvevan.clientForLease.bean.index.search.RecordsBean, BaseViewHolder>
                (R.layout.item_rental_desc_house, houseList) {
            @Override
            protected void convert(BaseViewHolder helper, com.selvevan.clientForLease.bean.index.search.RecordsBean item) {
                SimpleDraweeView imageSDV = helper.getView(R.id.item_SDV);
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView descTv = helper.getView(R.id.desc_Tv);
                TextView addressTv = helper.getView(R.id.address_Tv);
                SingleTagFL labelLayout = helper.getView(R.id.label_FL);
                TextView priceTv = helper.getView(R.id.price_Tv);

                // Only the first list entry is used, and only when it has a URL and its type is
                // "picture"; otherwise an empty URI is set on the image.
                String HouseLink = "";
                if (item.getPicList() != null && item.getPicList().size() > 0) {
                    HouseLink = item.getPicList().get(0).getUrl();
                    String linkType = item.getPicList().get(0).getType();
                    if (StringTools.isEmpty(HouseLink) || !linkType.equals("picture")) {
                        HouseLink = "";
                    }
                }
                imageSDV.setImageURI(HouseLink);

                // Parts that are present are joined with their unit, so community "Sunny", 2 rooms
                // and 1 living room give "Sunny2室1厅".
                String name = "";
                if (!StringTools.isEmpty(item.getCommunity())) {
                    name = name + item.getCommunity();
                }
                if (!StringTools.isEmpty(item.getRoomQty())) {
                    name = name + item.getRoomQty() + "室";
                }
                if (!StringTools.isEmpty(item.getLivingRoomQty())) {
                    name = name + item.getLivingRoomQty() + "厅";
                }
                nameTv.setText(name);

                // Looked up once and used both in the description and as a tag.
                String directionStr = ToolsUtils.getMapValue(orientationMap, item.getDirection());

                String descStr = "";
                // When the house has its own information text, it replaces the composed
                // description.
                if (!StringTools.isEmpty(item.getHouseInformation())) {
                    descStr = item.getHouseInformation();
                } else {
                    // Each part adds its own " | " prefix, so area "50" with orientation label "南"
                    // gives "50m² | 朝南"; without an area the text starts with " | ".
                    if (!StringTools.isEmpty(item.getArea())) {
                        descStr = descStr + item.getArea() + "m²";
                    }
                    if (!StringTools.isEmpty(item.getThisLevel()) && !StringTools.isEmpty(item.getAllLevel())) {
                        descStr = descStr + " | " + item.getThisLevel() + "/" + item.getMaxLevel() + "层";
                    }
                    if (!StringTools.isEmpty(directionStr)) {
                        descStr = descStr + " | 朝" + directionStr;
                    }
                }
                descTv.setText(descStr);

                String addressStr = "";
                // The path is preferred; the community address is the fallback, and an empty
                // string is used when neither is set.
                if (!StringTools.isEmpty(item.getPath())) {
                    addressStr = item.getPath();
                } else {
                    if (!StringTools.isEmpty(item.getCommunityAddress())) {
                        addressStr = item.getCommunityAddress();
                    }
                }
                addressTv.setText(addressStr);

                //房源标签
                List<String> strList = new ArrayList<>();
                if (item.isIntelligentLocks()) {
                    strList.add("智能锁");
                }
                if (!StringTools.isEmpty(directionStr)) {
                    strList.add(directionStr);
                }
                String decorationEffectStr = ToolsUtils.getMapValue(
                        decorationEffectMap, item.getDecorationEffect());
                if (!StringTools.isEmpty(decorationEffectStr)) {
                    strList.add(decorationEffectStr);
                }

                // A new tag adapter is built on every bind, and each label is inflated from its
                // own layout.
                labelLayout.setAdapter(new SingleTagAdp<String>(strList) {
                    @Override
                    public View getView(SingleLineFT parent, int position, String bean) {
                        TextView textView = (TextView) LayoutInflater.from(RentalDescAty.this)
                                .inflate(R.layout.item_rental_desc_house_label, labelLayout, false);
                        textView.setText(bean);
                        return textView;
                    }
                });

                String priceStr = "";
                // The price text comes from ToolsUtils.getHousePrice over the price list; when it
                // is empty, "价格待定" is shown instead of calling setPrice.
                if (item.getPricList() != null && item.getPricList().size() > 0) {
                    priceStr = ToolsUtils.getHousePrice(item.getPricList());
                }
                if (!StringTools.isEmpty(priceStr)) {
                    ToolsUtils.setPrice(priceTv, priceStr, 12);
                } else {
                    priceTv.setText("价格待定");
                }

                // Opposite of the keeper divider: shown on the first row, hidden on the last,
                // shown in between. A single row is position 0, so its line is shown.
                View lineView = helper.getView(R.id.line_View);
                if (helper.getLayoutPosition() == 0) {
                    lineView.setVisibility(View.VISIBLE);
                } else {
                    if (helper.getLayoutPosition() == getItemCount() - 1) {
                        lineView.setVisibility(View.GONE);
                    } else {
                        lineView.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        houseRv.setAdapter(houseAdapter);
        // The click position indexes houseList directly, and the detail screen receives the house
        // id as "valueId".
        houseAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "RentalDescAty");
            intent.putExtra("valueId", houseList.get(position).getId());
            startToActivity(HouseDescAty.class, intent);
        });
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Keepers scroll horizontally; houses use a vertical list.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        keeperRv.setLayoutManager(layoutManager);
        houseRv.setLayoutManager(new LinearLayoutManager(this));

        contentNSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int mScrollY = 0;
            private int lastScrollY = 0;
            // h is the scroll distance in pixels over which the title and toolbar fade in.
            private int h = DensityUtil.dp2px(150);//150dp为渐变的滚动距离
            // The alpha byte is masked off both colors, so a computed alpha can be ORed into the
            // top 8 bits.
            private int color = ContextCompat.getColor(RentalDescAty.this, R.color.white) & 0x00ffffff;
            private int fontColor = ContextCompat.getColor(RentalDescAty.this, R.color.color_FF333333) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The check uses the previous event's position, and scrollY is capped at h, so a
                // fling that goes far past h still ends at full opacity. Example: if h is 300 px
                // and scrollY is 150, alpha is 255*150/300 = 127, so the top byte is 0x7F.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    titleTv.setTextColor(((255 * mScrollY / h) << 24) | fontColor);
                    homeTB.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                }
                // When the previous event was at or past h, the colors stay as they are until an
                // event starts below h again.
                lastScrollY = scrollY;
            }
        });

        // 0 is fully transparent, so the toolbar and title start hidden over the banner until
        // scrolling fades them in.
        titleTv.setTextColor(0);
        homeTB.setBackgroundColor(0);
    }

    private void initBottom() {
        // One dialog is built once and reused for both store and keeper calls. contactPhone sets
        // the number and its text before showing it.
        callPhoneDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        callPhoneView = LayoutInflater.from(this).inflate(R.layout.pop_call_phone, null);
        callPhoneDialog.setContentView(callPhoneView);
        // Back dismisses the sheet, but a tap outside it does not.
        callPhoneDialog.setCancelable(true);
        callPhoneDialog.setCanceledOnTouchOutside(false);
        phonePopTv = callPhoneView.findViewById(R.id.phone_Tv);
        // Dismisses the sheet and then dials whichever number contactPhone stored last.
        phonePopTv.setOnClickListener(v -> {
            callPhoneDialog.dismiss();
            ToolsUtils.userCallPhone(this, callPhone);
        });
        callPhoneView.findViewById(R.id.cancel_Tv).setOnClickListener(v -> {
            callPhoneDialog.dismiss();
        });
    }

    @OnClick({R.id.back_RL, R.id.contact_STV, R.id.address_Tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;

            case R.id.contact_STV:
                contactPhone(storePhone, "1");
                break;

            // Does nothing until a store with both coordinates has been read; then it passes
            // address, coordinates, phone and name to the map screen.
            case R.id.address_Tv:
                if (StringTools.isEmpty(latitude) || StringTools.isEmpty(longitude)) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("isWho", "RentalDescAty");
                intent.putExtra("address", villageAddress);
                intent.putExtra("lat", latitude);
                intent.putExtra("lng", longitude);
                intent.putExtra("phone", storePhone);
                intent.putExtra("name", titleName);
                startToActivity(SeeMapAty.class, intent);
                break;
        }
    }

    /**
     * Type "1" is the store and "2" a keeper; the two differ only in the toast shown for a missing
     * number. callPhone is assigned before the empty check, but the dialog is shown only for a
     * non-empty number.
     */
    private void contactPhone(String phone, String type) {
        callPhone = phone;
        if ("1".equals(type)) {
            if (StringTools.isEmpty(phone)) {
                showToast("未获取到门店电话!");
                return;
            }
            phonePopTv.setText("拨打: " + phone);
            callPhoneDialog.show();
        }
        if ("2".equals(type)) {
            if (StringTools.isEmpty(phone)) {
                showToast("未获取到管家电话!");
                return;
            }
            phonePopTv.setText("拨打: " + phone);
            callPhoneDialog.show();
        }
    }
}
