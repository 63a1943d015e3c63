/*
 * Shows the details page for one residential community: a photo banner, name, greening rate, tags,
 * address, static map, hot-area tags, introduction and the rental centre linked to it. initParams
 * reads the launching intent and takes one of two paths: it uses a CommunityBean passed in
 * directly, or it fetches the community by id and copies the response into the same bean. Both
 * paths end in initLayoutValue, which fills the views and then starts a second request for the
 * rental centre, drawn by initRentalCenter. The address, coordinates, phone and title saved while
 * filling the page are later read by onClick to open the map screen.
 */
package com.selvevan.clientForLease.activity.home.house;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.SeeMapAty;
import com.selvevan.clientForLease.activity.home.rental_center.RentalDescAty;
import com.selvevan.clientForLease.activity.picture.LookPictureZoomAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.brand_apartment.CommunityParent;
import com.selvevan.clientForLease.bean.home.rental_center.list.RecordsBean;
import com.selvevan.clientForLease.bean.home.rental_center.list.village.VillageRentalCenterParent;
import com.selvevan.clientForLease.bean.house_details.village.CommunityBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.flowlayout.FlowLayout;
import com.selvevan.clientForLease.view.flowlayout.TagAdapter;
import com.selvevan.clientForLease.view.flowlayout.TagFlowLayout;
import com.selvevan.clientForLease.view.image.GlideImageLoader;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class HouseEstateAty extends BaseAty {
    @BindView(R.id.banner_IV)
    ImageView bannerIv;
    @BindView(R.id.adViewPager)
    Banner adViewPager;
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_IV)
    ImageView backIv;
    @BindView(R.id.title_TV)
    TextView titleTv;
    @BindView(R.id.toolbar)
    Toolbar homeTB;
    @BindView(R.id.village_name_TV)
    TextView villageNameTv;
    @BindView(R.id.green_rate_TV)
    TextView greenRateTv;
    @BindView(R.id.village_label_FL)
    TagFlowLayout villageLabelFL;
    @BindView(R.id.address_TV)
    TextView addressTv;
    @BindView(R.id.address_STV)
    SuperTextView addressSTV;
    @BindView(R.id.map_SDV)
    SimpleDraweeView mapSDV;
    @BindView(R.id.hotLabel_FL)
    TagFlowLayout hotLabelFL;
    @BindView(R.id.rental_center_SDV)
    SimpleDraweeView rentalCenterSDV;
    @BindView(R.id.rental_title_TV)
    TextView rentalTitleTv;
    @BindView(R.id.region_center_TV)
    TextView regionCenterTv;
    @BindView(R.id.house_number_TV)
    TextView houseNumberTv;
    @BindView(R.id.rental_address_TV)
    TextView rentalAddressTv;
    @BindView(R.id.introduction_ETV)
    ExpandableTextView introductionETV;
    @BindView(R.id.rental_LLT)
    LinearLayout rentalLLT;
    @BindView(R.id.content_NSV)
    NestedScrollView contentNSV;

    /**
     * Filled by initLayoutValue and read by onClick when opening the map; isWho records which
     * screen launched this one and picks how the community data is obtained.
     */
    String villageAddress = "", longitude = "", latitude = "", isWho = "";
    Intent getIntent;
    /**
     * Starts as an empty bean so the fetch-by-id path can copy fields into it; the HouseDescAty
     * path replaces it with the bean from the intent, which may be null.
     */
    CommunityBean communityBean = new CommunityBean();
    /**
     * storePhone comes from the intent or from the fetched telephones, and titleName from the
     * community name; both are forwarded to the map screen.
     */
    String storePhone = "", titleName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_estate_aty;
    }

    @Override
    protected void initParams() {
        // Status bar styling and the scroll listener in initView are set up before any data
        // arrives, so the toolbar starts fully transparent whichever path fills the page.
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        initView();
        getIntent = getIntent();
        // When the intent has no "isWho" extra, or its value is neither "HouseDescAty" nor "Map",
        // no data is loaded and the page keeps its layout defaults.
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if (getIntent.hasExtra("storePhone")) {
                storePhone = getIntent.getStringExtra("storePhone");
            }
            if ("HouseDescAty".equals(isWho)) {
                // The whole community arrives serialized under "list", so no network call is made
                // for it; only the rental centre lookup in initLayoutValue goes out.
                this.communityBean = (CommunityBean) getIntent.getSerializableExtra("list");
                initLayoutValue();
            }
            if ("Map".equals(isWho)) {
                String id = getIntent.getStringExtra("id");
                // Only the "Map" path reads "id"; the detail request fills communityBean and then
                // calls initLayoutValue itself.
                getCommunityDesc(id);
            }
        }
    }

    /**
     * 根据id获取小区详情
     */
    private void getCommunityDesc(String id) {
        showLoadingDialog();
        ApiTools.getCommunityAndMeida(this, id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    // The response is checked twice: first the code read by
                    // HttpCodeUtils.analysis, then the code in the parsed CommunityParent. Only
                    // when both are "200" and data is present is the page filled; with null data
                    // nothing is shown and no error appears.
                    if (analysisBean.getCode().equals("200")) {
                        CommunityParent mParent = mGson.fromJson(result, CommunityParent.class);
                        if (mParent.getCode().equals("200")) {
                            if (mParent.getData() != null) {
                                CommunityParent.DataBean mBean = mParent.getData();
                                // Fields are copied one by one into the existing communityBean
                                // instead of replacing it, so the rest of the class keeps a single
                                // bean whatever path filled it.
                                communityBean.setName(mBean.getName());
                                communityBean.setHouseType(mBean.getHouseType());
                                communityBean.setAddress(mBean.getAddress());
                                communityBean.setLongitude(mBean.getLongitude());
                                communityBean.setLatitude(mBean.getLatitude());
                                communityBean.setOrgCode(mBean.getOrgCode());
                                communityBean.setIntroduction(mBean.getIntroduction());
                                communityBean.setRankingCode(mBean.getRankingCode());
                                communityBean.setGreeningRate(mBean.getGreeningRate());
                                communityBean.setCommunityMediaList(mBean.getCommunityMediaList());
                                communityBean.setHotAreaList(mBean.getHotAreaList());
                                communityBean.setParentId(mBean.getParentId());
                                communityBean.setSortNo(mBean.getSortNo());
                                communityBean.setLayoutList(mBean.getLayoutList());
                                communityBean.setBrandType(mBean.getBrandType());
                                communityBean.setTelephones(mBean.getTelephones());
                                communityBean.setConstructionTime(mBean.getConstructionTime());
                                communityBean.setArchitecturalStructure(mBean.getArchitecturalStructure());
                                communityBean.setRealEstateDevelopers(mBean.getRealEstateDevelopers());
                                communityBean.setPropertyCompany(mBean.getPropertyCompany());
                                communityBean.setPropertyCosts(mBean.getPropertyCosts());
                                communityBean.setBuildingNum(mBean.getBuildingNum());
                                communityBean.setHouseNum(mBean.getHouseNum());
                                communityBean.setBillName(mBean.getBillName());
                                communityBean.setStaticMapImgUrl(mBean.getStaticMapImgUrl());
                                communityBean.setApartmentFlag(mBean.getApartmentFlag());
                                communityBean.setPreferentialFlag(mBean.getPreferentialFlag());
                                // Overrides any storePhone from the intent, so the map screen gets
                                // the telephones string from the server.
                                storePhone = mBean.getTelephones();

                                initLayoutValue();
                            }
                        } else {
                            showErrorCode(mParent.getCode(), mParent.getMessage());
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception thrown while parsing or filling the page, including from
                    // initLayoutValue, ends here and leaves the page partly filled.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The toast is shown before the loading dialog is dismissed; both happen on every
                // failed request.
                showToast(response.getException().getMessage());
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Fills every section from communityBean and then starts the rental centre request. It must
     * run after communityBean is set, because the banner, map clicks and rental lookup all read
     * from it.
     */
    private void initLayoutValue() {
        if (communityBean == null) {
            return;
        }

        // 轮播图设置
        if (communityBean != null) {
            // With at least one media entry the banner replaces the static image; with a null or
            // empty list the default community image is shown instead and initBanner is never
            // called.
            if (communityBean.getCommunityMediaList() != null && communityBean.getCommunityMediaList().size() > 0) {
                adViewPager.setVisibility(View.VISIBLE);
                bannerIv.setVisibility(View.GONE);
                initBanner();
            } else {
                adViewPager.setVisibility(View.GONE);
                bannerIv.setVisibility(View.VISIBLE);
                bannerIv.setBackgroundResource(R.drawable.ic_village_default);
            }
        }

        // 社区名称
        String name = "";
        if (!StringTools.isEmpty(communityBean.getName())) {
            name = communityBean.getName();
        }
        // An empty name still sets titleName, so the map screen gets "" rather than null when the
        // community has no name.
        titleName = name;
        villageNameTv.setText(name);
        titleTv.setText(name);

        // 绿化率
        String greenRate = "-%";
        if (!StringTools.isEmpty(communityBean.getGreeningRate())) {
            // The stored value is read as an integer step and turned into a percentage: "3" gives
            // (3 + 1) * 10 = 40, shown as "40%". A value that is not a number makes
            // Integer.parseInt throw; on the fetch path that is caught in getCommunityDesc, on the
            // intent path it is not.
            greenRate = String.valueOf((Integer.parseInt(communityBean.getGreeningRate()) + 1) * 10) + "%";
        }
        greenRateTv.setText("绿化率 " + greenRate);

        // 社区标签
        String apartmentFlag = communityBean.getApartmentFlag();
        List<String> labelList = new ArrayList<>();
        if (!StringTools.isEmpty(apartmentFlag)) {
            villageLabelFL.setVisibility(View.VISIBLE);
            // A comma-separated flag becomes one tag per piece, so "a,b" gives two tags "a" and
            // "b"; a value with no comma becomes a single tag.
            if (apartmentFlag.contains(",")) {
                String[] strArray = apartmentFlag.split(",");
                for (int i = 0; i < strArray.length; i++) {
                    labelList.add(strArray[i]);
                }
            } else {
                labelList.add(apartmentFlag);
            }
        } else {
            villageLabelFL.setVisibility(View.GONE);
        }
        // The adapter is set even when the list is empty and the layout hidden, so any tags from
        // an earlier fill are replaced.
        TagAdapter labelAdapter = new TagAdapter<String>(labelList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(HouseEstateAty.this).inflate(R.layout.item_label_community,
                        villageLabelFL, false);

                tv.setText(o);
                return tv;
            }
        };
        villageLabelFL.setAdapter(labelAdapter);


        // 地址
        villageAddress = communityBean.getAddress();
        // Coordinates are kept as strings and only checked for emptiness in onClick before being
        // passed to the map screen.
        longitude = communityBean.getLongitude();
        latitude = communityBean.getLatitude();
        // With an empty address both address views keep whatever text the layout gives them, and
        // addressSTV stays in its layout visibility.
        if (!StringTools.isEmpty(villageAddress)) {
            addressTv.setText(villageAddress);
            addressSTV.setVisibility(View.VISIBLE);
            addressSTV.setText(villageAddress);
        }

        // 地图 图片
        String mapUrl = "";
        if (!StringTools.isEmpty(communityBean.getStaticMapImgUrl())) {
            mapUrl = communityBean.getStaticMapImgUrl();
        }
        // An empty URL is passed on as well, so the map image view is always given a value.
        mapSDV.setImageURI(mapUrl);

        // 热点标签
        List<String> hotAreaList = new ArrayList<>();
        if (communityBean.getHotAreaList() != null && communityBean.getHotAreaList().size() > 0) {
            hotLabelFL.setVisibility(View.VISIBLE);
            for (int i = 0; i < communityBean.getHotAreaList().size(); i++) {
                // Only each hot area's name is shown; the list of names keeps the server's order.
                hotAreaList.add(communityBean.getHotAreaList().get(i).getName());
            }
        } else {
            hotLabelFL.setVisibility(View.GONE);
        }

        TagAdapter adapter = new TagAdapter<String>(hotAreaList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(HouseEstateAty.this).inflate(R.layout.item_label_community,
                        hotLabelFL, false);

                tv.setText(o);
                return tv;
            }
        };
        hotLabelFL.setAdapter(adapter);

        // 品住行一体分中心
        getRentalCenter(communityBean.getOrgCode());

        // 小区简介
        String intro = "暂无小区简介";
        if (!StringTools.isEmpty(communityBean.getIntroduction())) {
            intro = communityBean.getIntroduction();
        }
        introductionETV.setContent(intro);
    }

    /**
     * 根据小区编号查询品住行一体化中心
     */
    private void getRentalCenter(String orgCode) {
        showLoadingDialog();
        // A failed parse or a non-"200" code leaves the rental section in its layout state;
        // onError only closes the dialog, without a toast.
        ApiTools.getVillageRentalCenter(this, orgCode, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        VillageRentalCenterParent mParent = mGson.fromJson(result, VillageRentalCenterParent.class);

                        // The parsed object goes straight to initRentalCenter, which hides the
                        // section itself when data is null.
                        initRentalCenter(mParent);
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }

    private void initRentalCenter(VillageRentalCenterParent mParent) {
        if (mParent.getData() == null) {
            rentalLLT.setVisibility(View.GONE);
            return;
        }

        rentalLLT.setVisibility(View.VISIBLE);

        VillageRentalCenterParent.DataBean mBean = mParent.getData();
        String pictureUrl = "";
        // Picture URLs may come comma-separated; only the first is shown, so "a.jpg,b.jpg"
        // displays "a.jpg". The full string is still copied into tempBean below.
        if (!StringTools.isEmpty(mBean.getPictureUrl())) {
            pictureUrl = mBean.getPictureUrl();
            if (pictureUrl.contains(",")) {
                String[] photos = pictureUrl.split(",");
                pictureUrl = photos[0];
            }
        }
        rentalCenterSDV.setImageURI(pictureUrl);

        String name = "";
        if (!StringTools.isEmpty(mBean.getName())) {
            name = mBean.getName();
        }
        rentalTitleTv.setText(name);

        String rankName = "";
        if (!StringTools.isEmpty(mBean.getRankingName())) {
            rankName = mBean.getRankingName();
        }
        regionCenterTv.setText(rankName);

        // Defaults to "0" so the label reads "可租0套" when the count is missing.
        String houseNum = "0";
        if (!StringTools.isEmpty(mBean.getUnrentedNo())) {
            houseNum = mBean.getUnrentedNo();
        }

        houseNumberTv.setText("可租" + houseNum + "套");

        String address = "";
        if (!StringTools.isEmpty(mBean.getAddress())) {
            address = mBean.getAddress();
        }
        rentalAddressTv.setText(address);

        // The rental centre fields are copied into a RecordsBean, the type the rental detail
        // screen reads from its "dataBean" extra; the lambda captures this bean, so each fill sets
        // a new click target.
        RecordsBean tempBean = new RecordsBean();

        tempBean.setId(mBean.getId());
        tempBean.setName(mBean.getName());
        tempBean.setRankingCode(mBean.getRankingCode());
        tempBean.setRankingName(mBean.getRankingName());
        tempBean.setOrgCode(mBean.getOrgCode());
        tempBean.setOrgName(mBean.getOrgName());
        tempBean.setPictureUrl(mBean.getPictureUrl());
        tempBean.setTelephone(mBean.getTelephone());
        tempBean.setAddress(mBean.getAddress());
        tempBean.setManager(mBean.getManager());
        tempBean.setWorkNumber(mBean.getWorkNumber());
        tempBean.setCreatedBy(mBean.getCreatedBy());
        tempBean.setCreatedTime(mBean.getCreatedTime());
        tempBean.setHouseNo(mBean.getHouseNo());
        tempBean.setAgentNo(mBean.getAgentNo());
        tempBean.setCollectingHouse(mBean.isCollectingHouse());
        tempBean.setBillName(mBean.getBillName());
        tempBean.setMinAmount(mBean.getMinAmount());
        tempBean.setMaxAmount(mBean.getMaxAmount());
        tempBean.setCurrent(mBean.getCurrent());
        tempBean.setSize(mBean.getSize());
        tempBean.setUnrentedNo(mBean.getUnrentedNo());

        // Setting the listener again on a later fill replaces the earlier one, so a click always
        // opens the latest rental centre.
        rentalLLT.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "HouseEstateAty");
            intent.putExtra("dataBean", tempBean);
            startToActivity(RentalDescAty.class, intent);
        });

    }


    /**
     * Reads communityBean's media list, which initLayoutValue has already checked is non-null and
     * non-empty; calling it otherwise would fail.
     */
    private void initBanner() {
        List<String> banners = new ArrayList<>();
        for (int i = 0; i < communityBean.getCommunityMediaList().size(); i++) {
            banners.add(communityBean.getCommunityMediaList().get(i).getUrl());
        }

        // Image list and loader are set before start(), which the banner needs in order to draw
        // its pages.
        adViewPager.setImages(banners);
        adViewPager.setImageLoader(new GlideImageLoader());
        adViewPager.start();

        // The same URL list backs both the banner and the zoom screen, so the tapped position
        // indexes the same picture there; ArrayList is Serializable, which makes the cast valid.
        adViewPager.setOnBannerListener(pos -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "HouseEstateAty");
            intent.putExtra("pos", pos);
            intent.putExtra("ZoomPictureList", (Serializable) banners);
            startToActivity(LookPictureZoomAty.class, intent);
            overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        });
    }

    private void initView() {
        // Fades the title text and toolbar background in as the page scrolls over the first h
        // pixels (100 dp). Alpha is mScrollY * 255 / h moved into the top byte and ORed with the
        // colour's RGB. For example, with h = 300 px and scrollY = 150 the alpha is 150 * 255 /
        // 300 = 127, so both are about half opaque.
        contentNSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            //通过设置全局的滚动监听处理
            private int mScrollY = 0;
            private int lastScrollY = 0;
            private int h = DensityUtil.dp2px(100);
            // Masking with 0x00ffffff drops the resource colour's own alpha, leaving only RGB for
            // the computed alpha to be ORed onto.
            private int color = ContextCompat.getColor(HouseEstateAty.this, R.color.white) & 0x00ffffff;
            private int fontColor = ContextCompat.getColor(HouseEstateAty.this, R.color.color_FF333333) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Updates run only while the previous position was inside the fade range. A jump
                // from below h to past it is clamped to h, giving full opacity, and further
                // scrolling past h changes nothing until the page comes back.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    titleTv.setTextColor(mScrollY * 255 / h << 24 | fontColor);
                    homeTB.setBackgroundColor(mScrollY * 255 / h << 24 | color);
                }
                // Records the unclamped position when already past h, so the check above stops
                // updates until the view scrolls back above h.
                lastScrollY = scrollY;
            }
        });
        // Alpha 0 makes the title and toolbar invisible at first, matching the scroll listener's
        // value at position 0.
        titleTv.setTextColor(0);
        homeTB.setBackgroundColor(0);

    }

    /**
     * The location row and the static map image open the same map screen with the same extras; the
     * back area closes this page.
     */
    @OnClick({R.id.back_RL, R.id.location_LLT, R.id.map_SDV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.location_LLT:
                // Both coordinates must be non-empty or the tap does nothing, as when the
                // community has no location or the page was never filled.
                if (StringTools.isEmpty(latitude)
                        || StringTools.isEmpty(longitude)) {
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("isWho", "HouseEstateAty");
                intent.putExtra("address", villageAddress);
                intent.putExtra("lat", latitude);
                intent.putExtra("lng", longitude);
                intent.putExtra("phone", storePhone);
                intent.putExtra("name", titleName);
                startToActivity(SeeMapAty.class, intent);
                break;
            case R.id.back_RL:
                finish();
                break;
            case R.id.map_SDV:
                // Same check as for the location row; both entries read the shared fields saved by
                // initLayoutValue and getCommunityDesc.
                if (StringTools.isEmpty(latitude)
                        || StringTools.isEmpty(longitude)) {
                    return;
                }

                Intent it = new Intent();
                it.putExtra("isWho", "HouseEstateAty");
                it.putExtra("address", villageAddress);
                it.putExtra("lat", latitude);
                it.putExtra("lng", longitude);
                it.putExtra("phone", storePhone);
                it.putExtra("name", titleName);
                startToActivity(SeeMapAty.class, it);
                break;
        }
    }

}
