/*
 * Shows one residential community's details (header, photo banner, hot-area tags, greening rate,
 * house type, introduction) above a list of recommended houses. initParams starts up to three
 * independent requests: getAllEnum fills four code-to-text maps, getCommunityDesc loads the
 * community when launched from the map, and getData loads the recommendations. When launched from
 * house details, the community arrives in the intent instead and is shown at once. Because the
 * responses may arrive in any order, the house-type text is set both by setLayoutData and by the
 * enum callback. List rows look up the maps when they bind and are not rebound when the enum
 * response arrives.
 */
package com.selvevan.clientForLease.activity.index.house;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.SeeMapAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.IndexPicBean;
import com.selvevan.clientForLease.bean.brand_apartment.CommunityParent;
import com.selvevan.clientForLease.bean.house_details.village.CommunityBean;
import com.selvevan.clientForLease.bean.house_details.village.CommunityMediaListBean;
import com.selvevan.clientForLease.bean.house_details.village.HotAreaListBean;
import com.selvevan.clientForLease.bean.index.search.DataBean;
import com.selvevan.clientForLease.bean.index.search.PicListBean;
import com.selvevan.clientForLease.bean.index.search.RecordsBean;
import com.selvevan.clientForLease.bean.index.search.SearchParent;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.single.SingleLineFT;
import com.selvevan.clientForLease.view.single.SingleTagAdp;
import com.selvevan.clientForLease.view.single.SingleTagFL;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 小区
 */
@SuppressWarnings("all")
public class HouseVillageAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.banner_default_Iv)
    ImageView bannerDefaultIv;
    @BindView(R.id.xBanner)
    XBanner xBanner;
    @BindView(R.id.community_name_Tv)
    TextView communityNameTv;
    @BindView(R.id.address_Tv)
    TextView addressTv;
    @BindView(R.id.label_FL)
    SingleTagFL labelFL;
    @BindView(R.id.green_Tv)
    TextView greenTv;
    @BindView(R.id.store_Tv)
    TextView storeTv;
    @BindView(R.id.house_type_Tv)
    TextView houseTypeTv;
    @BindView(R.id.desc_Tv)
    TextView descTv;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;

    /**
     * Launching intent, kept in a field and read only in initParams.
     */
    Intent getIntent;
    /**
     * Backing list handed to the adapter itself, so getData refills this same instance and then
     * notifies; the row click handler also indexes it by adapter position.
     */
    List<RecordsBean> dataList = new ArrayList<>();
    BaseQuickAdapter recommendAdapter;
    /**
     * Launcher tag; "HouseDetailsAty" reads the community from the extras, "Map" fetches it by id,
     * and any other value leaves communityBean null.
     */
    String isWho = "";
    /**
     * Stays null until set from the intent or by getCommunityDesc; while null, setLayoutData and
     * the location click do nothing.
     */
    CommunityBean communityBean = null;
    /**
     * The four maps go from enum key to display text, filled by getAllEnum; a repeated key keeps
     * the value read last.
     */
    HashMap<String, String> orientationMap = new HashMap<>();//朝向
    HashMap<String, String> decorationEffectMap = new HashMap<>();//装修
    HashMap<String, String> houseTypeMap = new HashMap<>();//户型
    HashMap<String, String> houseClassificationMap = new HashMap<>();//房屋分类

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_village_aty;
    }

    @Override
    protected void initParams() {
        // Started before the community is known; its callback sets the house-type text again if a
        // community is already present.
        getAllEnum();
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("HouseDetailsAty".equals(isWho)) {
                // A missing extra gives null here, so setLayoutData then leaves the header
                // untouched.
                communityBean = (CommunityBean) getIntent.getSerializableExtra("list");
                setLayoutData();
            }
            if ("Map".equals(isWho)) {
                getCommunityDesc(getIntent.getStringExtra("id"));
            }

        }
        // initRecommend runs before getData so recommendAdapter already exists when the
        // recommendation response notifies it.
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        initRecommend();
        getData();
    }

    /**
     * Asks for all four enum groups in one call; the response's data object holds one array of
     * {key, value} entries per group name. Groups missing from the response are skipped, and a
     * non-JSON body or non-200 code is ignored without any message.
     */
    public void getAllEnum() {
        List<String> urls = new ArrayList();
        urls.add(KeyWord.OrientationEnum.getName());
        urls.add(KeyWord.DecorationEffectEnum.getName());
        urls.add(KeyWord.HouseTypeEnum.getName());
        urls.add(KeyWord.HouseClassificationEnum.getName());
        ApiTools.getEnum(this, urls, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        JSONObject object = new JSONObject(json);
                        String data = object.getString("data");
                        JSONObject dataObj = new JSONObject(data);
                        if (dataObj.has(KeyWord.OrientationEnum.getName())) {
                            JSONArray orientationArray = dataObj.getJSONArray(KeyWord.OrientationEnum.getName());
                            for (int i = 0; i < orientationArray.length(); i++) {
                                String key = orientationArray.getJSONObject(i).getString("key");
                                String value = orientationArray.getJSONObject(i).getString("value");
                                orientationMap.put(key, value);
                            }
                        }
                        if (dataObj.has(KeyWord.DecorationEffectEnum.getName())) {
                            JSONArray decorationArray = dataObj.getJSONArray(KeyWord.DecorationEffectEnum.getName());
                            for (int i = 0; i < decorationArray.length(); i++) {
                                String key = decorationArray.getJSONObject(i).getString("key");
                                String value = decorationArray.getJSONObject(i).getString("value");
                                decorationEffectMap.put(key, value);
                            }
                        }
                        if (dataObj.has(KeyWord.HouseTypeEnum.getName())) {
                            JSONArray houseArray = dataObj.getJSONArray(KeyWord.HouseTypeEnum.getName());
                            for (int i = 0; i < houseArray.length(); i++) {
                                String key = houseArray.getJSONObject(i).getString("key");
                                String value = houseArray.getJSONObject(i).getString("value");
                                houseTypeMap.put(key, value);
                            }
                            // Covers the case where the community was set before this response
                            // arrived; a community that arrives later reads the filled map in
                            // setLayoutData.
                            if (communityBean != null) {
                                houseTypeTv.setText(ToolsUtils.getMapValue(houseTypeMap, communityBean.getHouseType()));
                            }
                        }
                        if (dataObj.has(KeyWord.HouseClassificationEnum.getName())) {
                            JSONArray classArray = dataObj.getJSONArray(KeyWord.HouseClassificationEnum.getName());
                            for (int i = 0; i < classArray.length(); i++) {
                                String key = classArray.getJSONObject(i).getString("key");
                                String value = classArray.getJSONObject(i).getString("value");
                                houseClassificationMap.put(key, value);
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure part way through leaves the groups already read in their
                        // maps and the rest empty.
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

    //获取小区详情
    private void getCommunityDesc(String cId) {
        showLoadingDialog();
        ApiTools.getCommunityAndMeida(this, cId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        CommunityParent parent = mGson.fromJson(json, CommunityParent.class);
                        if (parent.getCode().equals("200")) {
                            if (parent.getData() != null) {
                                // A new bean replaces any earlier one; the media and hot-area
                                // lists are copied only when non-empty, so they otherwise keep the
                                // new bean's defaults.
                                communityBean = new CommunityBean();
                                communityBean.setName(parent.getData().getName());
                                communityBean.setAddress(parent.getData().getAddress());
                                communityBean.setLatitude(parent.getData().getLatitude());
                                communityBean.setLongitude(parent.getData().getLongitude());
                                if (parent.getData().getCommunityMediaList() != null && parent.getData().getCommunityMediaList().size() > 0) {
                                    communityBean.setCommunityMediaList(parent.getData().getCommunityMediaList());
                                }
                                if (parent.getData().getHotAreaList() != null && parent.getData().getHotAreaList().size() > 0) {
                                    communityBean.setHotAreaList(parent.getData().getHotAreaList());
                                }
                                communityBean.setGreeningRate(parent.getData().getGreeningRate());
                                communityBean.setHouseType(parent.getData().getHouseType());
                                communityBean.setIntroduction(parent.getData().getIntroduction());
                                // Called inside the try, so an exception thrown while rendering is
                                // caught below and printed.
                                setLayoutData();
                            }
                        } else {
                            showErrorCode(parent.getCode(), parent.getMessage());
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
                // Shows the request exception's message as a toast.
                showToast(response.getException().getMessage());
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Fills the header from communityBean. Name, address and introduction views keep their current
     * text when the value is empty, while greenTv and houseTypeTv are always set.
     */
    private void setLayoutData() {
        if (communityBean != null) {
            if (!StringTools.isEmpty(communityBean.getName())) {
                titleTv.setText(communityBean.getName());
                communityNameTv.setText(communityBean.getName());
            }

            // With at least one media item the banner replaces the default image; otherwise the
            // default image is shown and the banner hidden.
            if (communityBean.getCommunityMediaList() != null && communityBean.getCommunityMediaList().size() > 0) {
                //图片&&视频
                initBanner(communityBean.getCommunityMediaList());
                bannerDefaultIv.setVisibility(View.GONE);
                xBanner.setVisibility(View.VISIBLE);
            } else {
                bannerDefaultIv.setVisibility(View.VISIBLE);
                xBanner.setVisibility(View.GONE);
            }
            if (!StringTools.isEmpty(communityBean.getAddress())) {
                addressTv.setText(communityBean.getAddress());
            }
            // Tags come from the hot-area names; an empty list still sets a fresh adapter, so no
            // tags are shown.
            final List<String> labelList = new ArrayList<>();
            if (communityBean.getHotAreaList() != null && communityBean.getHotAreaList().size() > 0) {
                for (int i = 0; i < communityBean.getHotAreaList().size(); i++) {
                    labelList.add(communityBean.getHotAreaList().get(i).getName());
                }
            }
            SingleTagAdp<String> labelAdp = new SingleTagAdp<String>(labelList) {
                @Override
                public View getView(SingleLineFT parent, int position, String s) {
                    TextView label = (TextView) LayoutInflater.from(HouseVillageAty.this).inflate(R.layout.tag_house_community_layout, labelFL, false);
                    label.setText(s);
                    return label;
                }
            };
            labelFL.setAdapter(labelAdp);
            // Placeholder shown when no greening rate is given.
            String green = "-%";
            if (!StringTools.isEmpty(communityBean.getGreeningRate())) {
                // The rate is read as an integer code n and shown as (n + 1) * 10 percent, e.g.
                // "3" gives 40% and "0" gives 10%. Text that is not an integer makes parseInt
                // throw; from getCommunityDesc that lands in its catch, from initParams it is not
                // caught here.
                green = ((Integer.parseInt(communityBean.getGreeningRate()) + 1) * 10) + "%";
            }
            greenTv.setText(green);
            if (!StringTools.isEmpty(communityBean.getName())) {
                storeTv.setText(communityBean.getName());
            }
            // The house type code is looked up in houseTypeMap, which is filled asynchronously by
            // getAllEnum; getAllEnum sets this text again once the map arrives.
            houseTypeTv.setText(ToolsUtils.getMapValue(houseTypeMap, communityBean.getHouseType()));
            if (!StringTools.isEmpty(communityBean.getIntroduction())) {
                descTv.setText(communityBean.getIntroduction());
            }
        }
    }

    //初始化轮播图
    private void initBanner(List<CommunityMediaListBean> pictureList) {
        final List<IndexPicBean> bannerList = new ArrayList<>();
        for (int i = 0; i < pictureList.size(); i++) {
            IndexPicBean bean = new IndexPicBean();
            bean.setUri(pictureList.get(i).getUrl() != null ? Uri.parse(pictureList.get(i).getUrl()) : null);
            bannerList.add(bean);
        }
        // Auto-play only with two or more pages; a single image stays still.
        xBanner.setAutoPlayAble(bannerList.size() > 1);
        xBanner.setIsClipChildrenMode(false);
        xBanner.setBannerData(R.layout.layout_fresco_image_view, bannerList);
        xBanner.setPageTransformer(Transformer.Default); //设置XBanner页面切换的动画效果
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
        xBanner.loadImage((banner, model, view, position) -> {
            SimpleDraweeView imageSDV = (SimpleDraweeView) view;
            imageSDV.setImageURI(bannerList.get(position).getUri());
        });
    }

    /**
     * The back area finishes the activity. The location area opens SeeMapAty with the address and
     * coordinates, but only when a community is loaded and both latitude and longitude are
     * non-empty; otherwise the tap does nothing.
     */
    @OnClick({R.id.back_RL, R.id.location_LLT})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.location_LLT:
                if (communityBean != null) {
                    if (!StringTools.isEmpty(communityBean.getLatitude()) && !StringTools.isEmpty(communityBean.getLongitude())) {
                        Intent in = new Intent();
                        in.putExtra("isWho", "HouseVillageAty");
                        in.putExtra("address", communityBean.getAddress());
                        in.putExtra("lat", communityBean.getLatitude());
                        in.putExtra("lng", communityBean.getLongitude());
                        startToActivity(SeeMapAty.class, in);
                    }
                }
                break;
        }
    }

    /**
     * Builds the adapter for recommended houses. Each row shows the first picture, community name,
     * a description line, the path text, a price and a row of tags. Direction and decoration text
     * come from the enum maps at bind time. A row click opens HouseDetailsAty for that record's
     * id.
     */
    private void initRecommend() {
        recommendAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_house_desc_recommmend, dataList) {
            @Override
            protected void convert(BaseViewHolder holder, RecordsBean item) {
                View line_View = holder.getView(R.id.line_View);
                holder.setVisible(R.id.line_View, true);
                // The divider shows on every row but the last; a one-row list takes the position-0
                // branch, so its only row keeps the divider.
                if (holder.getLayoutPosition() == 0) {
                    line_View.setVisibility(View.VISIBLE);
                } else if (holder.getLayoutPosition() == getItemCount() - 1) {
                    holder.setGone(R.id.line_View, false);
                    line_View.setVisibility(View.GONE);
                } else {
                    line_View.setVisibility(View.VISIBLE);
                }
                SingleTagFL labelFL = holder.getView(R.id.label_FL);
                List<String> labels = new ArrayList<>();
                SimpleDraweeView imageSDV = holder.getView(R.id.item_SDV);
                String url = "";
                // Only the first picture is used, and only when its type is "picture". Any other
                // type, a null type or an empty URL gives setImageURI an empty string.
                if (item.getPicList() != null && item.getPicList().size() > 0) {
                    url = item.getPicList().get(0).getUrl();
                    String type = item.getPicList().get(0).getType();
                    if (StringTools.isEmpty(url) || !"picture".equals(type)) {
                        url = "";
                    }
                }
                imageSDV.setImageURI(url);
                TextView item_name_Tv = holder.getView(R.id.item_name_Tv);
                String name = "";
                if (!StringTools.isEmpty(item.getCommunity())) {
                    name = name + item.getCommunity();
                }
                // Used both in the description and as a tag; it is empty text only when the
                // orientation lookup gives nothing, as it may before getAllEnum has returned.
                String directionStr = ToolsUtils.getMapValue(orientationMap, item.getDirection());
                item_name_Tv.setText(name);
                TextView item_des_Tv = holder.getView(R.id.item_des_Tv);
                String des = "";
                // Parts are joined with " | ", e.g. area "89", floor "5", max level "18" and
                // direction text "X" give "89m² | 5/18层 | 朝X".
                if (!StringTools.isEmpty(item.getArea())) {
                    des = des + item.getArea() + "m²";
                }
                if (!StringTools.isEmpty(item.getFloor()) && !StringTools.isEmpty(item.getMaxLevel())) {
                    des = des + " | " + item.getFloor() + "/" + item.getMaxLevel() + "层";
                }
                if (!StringTools.isEmpty(directionStr)) {
                    des = des + " | 朝" + directionStr;
                }
                item_des_Tv.setText(des);
                TextView address_Tv = holder.getView(R.id.address_Tv);
                address_Tv.setText(!StringTools.isEmpty(item.getPath()) ? item.getPath() : "");
                TextView price_Tv = holder.getView(R.id.price_Tv);
                String price = "";
                if (item.getPricList() != null && item.getPricList().size() > 0) {
                    // A non-empty price list is formatted by getHousePrice; an empty result falls
                    // back to the fixed pending-price text.
                    price = ToolsUtils.getHousePrice(item.getPricList());
                }
                if (!StringTools.isEmpty(price)) {
                    ToolsUtils.setPrice(price_Tv, price, 12);
                } else {
                    price_Tv.setText("价格待定");
                }
                // Tags are added in the order floor, smart lock, direction, decoration, each only
                // when present.
                if (!StringTools.isEmpty(item.getFloor()) && !StringTools.isEmpty(item.getMaxLevel())) {
                    labels.add(item.getFloor() + "/" + item.getMaxLevel() + "层");
                }
                if (item.isIntelligentLocks()) {
                    labels.add("智能锁");
                }
                if (!StringTools.isEmpty(directionStr)) {
                    labels.add("朝" + directionStr);
                }
                String decorationEffectStr = ToolsUtils.getMapValue(decorationEffectMap, item.getDecorationEffect());
                if (!StringTools.isEmpty(decorationEffectStr)) {
                    labels.add(decorationEffectStr);
                }
                // A new tag adapter is made on every bind, so a recycled row never keeps the
                // previous item's tags.
                SingleTagAdp<String> labelAdp = new SingleTagAdp<String>(labels) {
                    @Override
                    public View getView(SingleLineFT parent, int position, String s) {
                        TextView label = (TextView) LayoutInflater.from(HouseVillageAty.this).inflate(R.layout.item_label, labelFL, false);
                        label.setText(s);
                        return label;
                    }
                };
                labelFL.setAdapter(labelAdp);
            }
        };
        dataRv.setAdapter(recommendAdapter);
        // Passes the clicked record's id as "valueId", with "RecommendFrg" as the launcher tag.
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "RecommendFrg");
            intent.putExtra("valueId", dataList.get(position).getId());
            startToActivity(HouseDetailsAty.class,intent);
        });
    }

    /**
     * Requests the first page of up to 20 records with fixed filter values. The list is replaced
     * only when records come back, so an empty result leaves the rows already shown. A non-200
     * body code shows its message as a toast, while envelope errors go to showErrorCode.
     */
    private void getData() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("current", 1);
        maps.put("size", 20);
        maps.put("status", "2");
        maps.put("houseLock", false);
        maps.put("recommendFlag", true);
        ApiTools.findRecommendHouse(this, new JSONObject(maps).toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        SearchParent parent = mGson.fromJson(json, SearchParent.class);
                        if (parent.getCode().equals("200")) {
                            DataBean dataBean = parent.getData();
                            if (dataBean.getRecords() != null && dataBean.getRecords().size() > 0) {
                                dataList.clear();
                                dataList.addAll(dataBean.getRecords());
                                recommendAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showToast(parent.getMessage());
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
            }
        });
    }
}
