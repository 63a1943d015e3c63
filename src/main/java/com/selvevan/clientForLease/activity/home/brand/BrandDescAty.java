/*
 * Shows the detail page for one brand apartment community: a photo banner, name and price range,
 * tags, discounts, public facilities, house types, an address with a static map, and three other
 * brand records. initParams reads the chosen RecordsBean from the launching Intent and sends four
 * separate requests: price range, community details, house types and other brands. Each success
 * callback parses the body with Gson. It then either fills a field list that an adapter already
 * observes or builds tag and banner views directly. The adapters are created before the requests
 * go out, because the callbacks call notifyDataSetChanged on them. Taps on rows, the banner, the
 * map and buttons open other screens, each carrying an "isWho" extra of "BrandDescAty".
 */
package com.selvevan.clientForLease.activity.home.brand;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.SeeMapAty;
import com.selvevan.clientForLease.activity.picture.LookPictureZoomAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.brand_apartment.CommunityParent;
import com.selvevan.clientForLease.bean.brand_apartment.HouseTypeParent;
import com.selvevan.clientForLease.bean.brand_apartment.PublicUtilitiesListBean;
import com.selvevan.clientForLease.bean.home.BrandDescParent;
import com.selvevan.clientForLease.bean.home.brand.HomeHotBrandParent;
import com.selvevan.clientForLease.bean.home.brand.RecordsBean;
import com.selvevan.clientForLease.bean.house_details.house.HouseDevicesBean;
import com.selvevan.clientForLease.bean.house_details.village.CommunityMediaListBean;
import com.selvevan.clientForLease.bean.house_details.village.HotAreaListBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.flowlayout.FlowLayout;
import com.selvevan.clientForLease.view.flowlayout.TagAdapter;
import com.selvevan.clientForLease.view.flowlayout.TagFlowLayout;
import com.selvevan.clientForLease.view.image.GlideImageLoader;
import com.selvevan.clientForLease.view.single.SingleLineFT;
import com.selvevan.clientForLease.view.single.SingleTagAdp;
import com.selvevan.clientForLease.view.single.SingleTagFL;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Apart from phoneRv and the call dialog fields, the view fields get no assignment in this class
 * and are used from initParams on, so they have to be bound before initParams runs.
 */
public class BrandDescAty extends BaseAty {
    View statusBar;
    RelativeLayout bannerRL;
    RecyclerView tenancyRv, otherRv, allFacilitiesRv, facilitiesRv;
    /**
     * Intent that started this page, kept for reading the "isWho" and "data" extras.
     */
    Intent getIntent;
    /**
     * Marker naming the launching screen; only the values listed in initParams cause the "data"
     * record to be read.
     */
    String isWho;
    BaseQuickAdapter tenancyAdapter, brandAdapter, phoneListAdapter;
    TextView titleTv, nameTv, priceTv, addressTv;
    SuperTextView addressSTV;
    LinearLayout introductionLLT, facilitiesLLT, otherLLT, tenancyLLT, favourableLLT;
    ImageView bannerIv;
    Banner adViewBanner;
    TagFlowLayout labelFL, favourableFL;
    ImageView backIv;
    Toolbar homeTB;
    SimpleDraweeView mapSDV;
    NestedScrollView contentNSV;
    ExpandableTextView introductionETV;
    CheckBox allFacilitiesCB;
    /**
     * Up to five public facilities, shown in facilitiesRv's five-column grid.
     */
    List<HouseDevicesBean> houseFirstDevices = new ArrayList<>();
    /**
     * Facilities past the fifth, shown in allFacilitiesRv only while the all-facilities checkbox
     * is checked.
     */
    List<HouseDevicesBean> houseSecondDevices = new ArrayList<>();
    /**
     * Backing list of tenancyAdapter; getHouseType appends to it and a row click passes the whole
     * list on.
     */
    List<HouseTypeParent.DataBean> houseTypeList = new ArrayList<>();
    /**
     * Only the "picture" entries of the community media, used as banner image sources.
     */
    List<CommunityMediaListBean> communityList = new ArrayList<>();
    /**
     * Tag names for labelFL: the server's hot areas followed by the community's comma-separated
     * apartment flags.
     */
    List<HotAreaListBean> hotAreaList = new ArrayList<>();
    /**
     * Discount tag texts split from the community's preferentialFlag.
     */
    List<String> discountList = new ArrayList<>();
    /**
     * Record chosen on the previous screen; its id keys three of the requests and its ranking id
     * keys the price-range request.
     */
    RecordsBean recordsBean = new RecordsBean();
    /**
     * Backing list of brandAdapter, appended to by getBrandListData.
     */
    List<RecordsBean> brandList = new ArrayList<>();
    String bannerUrl = "";
    BottomSheetDialog callPhoneDialog = null;
    View callPhoneView = null;
    RecyclerView phoneRv;
    /**
     * Raw telephone string from the community; while it is empty the contact button only shows a
     * toast.
     */
    String storePhone = "";
    /**
     * Numbers split out of storePhone, backing the call dialog's list.
     */
    List<String> phoneList = new ArrayList<>();
    String address = "";
    /**
     * Coordinates stay empty until the community details supply them; the map taps need both to be
     * non-empty.
     */
    String longitude = "";
    String latitude = "";
    /**
     * Set only when the price-range response has a name; passed to the map screen as "name".
     */
    String titleName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_desc_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_black_back);
        // Adds the status bar height to the banner container's layout height; for example, a 600
        // px container with a 72 px status bar becomes 672 px.
        ViewGroup.LayoutParams layoutParams = bannerRL.getLayoutParams();
        int height = layoutParams.height;
        layoutParams.height = height + ImmersionBar.getStatusBarHeight(this);
        bannerRL.setLayoutParams(layoutParams);

        // Order matters: initBottom creates phoneListAdapter and initAdapter creates brandAdapter
        // and tenancyAdapter, all of which are used just below and by the request callbacks.
        initBottom();
        initView();
        initAdapter();
        getIntent = getIntent();
        // Without an "isWho" extra nothing is requested and the page keeps its empty layout.
        if (!getIntent.hasExtra("isWho")) return;
        isWho = getIntent.getStringExtra("isWho");
        String houseTypeId = "";
        String id = "";
        // Only launches from these screens read the "data" record; for any other marker both ids
        // stay empty strings and the four requests are still sent with them.
        if ("MapSearchKeyAty".equals(isWho) || "HomeBrandAty".equals(isWho) || "HotRentalAty".equals(isWho)
                || "HomeFrg".equals(isWho) || "BrandDescAty".equals(isWho)
                || "HomeSearchAty".equals(isWho) || "HomeSearchHouseAty".equals(isWho)
                || "MapFindHouseAty".equals(isWho) || "MapFrg".equals(isWho)) {
            recordsBean = (RecordsBean) getIntent.getSerializableExtra("data");
            brandAdapter.notifyDataSetChanged();
            houseTypeId = recordsBean.getRankingId();
            id = recordsBean.getId();
        }
        // The four requests are independent and their callbacks can arrive in any order; each one
        // fills only its own lists and views.
        getApartmentPriceRange(houseTypeId);
        getCommunityDesc(id);
        getHouseType(id);
        getBrandListData(id);
    }

    private void getApartmentPriceRange(String id) {
        // Fetches the community's name and rent range for the title bar, the name line and the
        // price text.
        ApiTools.getApartmentPriceRange(this, id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                // Response handling repeated in every callback here: a non-JSON body toasts the
                // parsed message, a code other than "200" goes to showErrorCode, and Gson or view
                // errors inside the try are only printed.
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            BrandDescParent brandDescParent = mGson.fromJson(body, BrandDescParent.class);
                            if (brandDescParent.getData() != null) {
                                BrandDescParent.DataBean data = brandDescParent.getData();
                                // Placeholder title used when the name is empty; titleName keeps
                                // its previous value in that case.
                                String desc = "未命名";
                                if (!StringTools.isEmpty(data.getName())) {
                                    desc = data.getName();
                                    titleName = data.getName();
                                }
                                String minAmount = "";
                                if (!StringTools.isEmpty(data.getMinAmount())) {
                                    minAmount = data.getMinAmount();
                                }
                                String maxAmount = "";
                                if (!StringTools.isEmpty(data.getMaxAmount())) {
                                    maxAmount = data.getMaxAmount();
                                }
                                titleTv.setText(desc);
                                nameTv.setText(desc);
                                // Missing min or max amounts are passed on as empty strings, and
                                // ToolsUtils formats the range into priceTv.
                                ToolsUtils.setOneHouseOnePrice(minAmount, maxAmount, priceTv, 12);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } else {
                    showToast(analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
            }
        });
    }

    private void getBrandListData(String id) {
        // Requests only the first page of three records, sent as the JSON body
        // {"current":1,"size":3,"id":id}.
        int current = 1;
        int pageSize = 3;
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", pageSize);
        map.put("id", id);
        JSONObject json = new JSONObject(map);
        // This callback does not dismiss the loading dialog; dismissLoadingDialog is called from
        // getCommunityDesc's callbacks.
        showLoadingDialog();
        ApiTools.getHotRent(this, json.toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            HomeHotBrandParent homeHotBrandParent = mGson.fromJson(body, HomeHotBrandParent.class);
                            if (homeHotBrandParent.getData() != null && homeHotBrandParent.getData().getRecords() != null
                                    && homeHotBrandParent.getData().getRecords().size() > 0) {
                                // Records are appended without clearing, so brandList grows with
                                // each successful call.
                                brandList.addAll(homeHotBrandParent.getData().getRecords());
                            }
                            // The list is refreshed even when the response added nothing.
                            brandAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } else {
                    showToast(analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
            }
        });
    }

    private void initAdapter() {
        // Binds one house-type row: divider, first image, vacancy text, area range, name and price
        // range.
        tenancyAdapter = new BaseQuickAdapter<HouseTypeParent.DataBean, BaseViewHolder>(R.layout.item_brand_desc_house_type, houseTypeList) {
            @Override
            protected void convert(BaseViewHolder holder, HouseTypeParent.DataBean item) {
                TextView areaTv = holder.getView(R.id.area_Tv);
                // The divider is hidden for a single-row list and for the last row; with three
                // rows, positions 0 and 1 show it and position 2 hides it, because setGone with
                // false hides the view.
                holder.setVisible(R.id.line_View, true);
                if (houseTypeList.size() == 1) {
                    holder.setGone(R.id.line_View, false);
                } else {
                    if (holder.getLayoutPosition() == 0) {
                        holder.setVisible(R.id.line_View, true);
                    } else if (holder.getLayoutPosition() == getItemCount() - 1) {
                        holder.setGone(R.id.line_View, false);
                    } else {
                        holder.setVisible(R.id.line_View, true);
                    }
                }
                SimpleDraweeView houseSdv = holder.getView(R.id.house_SDV);
                String houseTypeUrl = "";
                // A url field can hold several comma-separated images and only the first is shown,
                // so "a.jpg,b.jpg" gives "a.jpg"; an empty field gives an empty URI.
                if (!StringTools.isEmpty(item.getUrl())) {
                    String full = item.getUrl();
                    String[] urlList;
                    if (full.contains(",")) {
                        urlList = full.split(",");
                        houseTypeUrl = urlList[0];
                    } else {
                        houseTypeUrl = full;
                    }
                }
                houseSdv.setImageURI(houseTypeUrl);

                TextView setsTv = holder.getView(R.id.sets_Tv);
                // Vacancy text: a count above zero such as "3" gives "可租3套", while zero, a
                // negative count or an empty field keeps "已住满".
                String isUnrented = "已住满";
                if (!StringTools.isEmpty(item.getUnrentedNo())) {
                    // Integer.valueOf throws NumberFormatException for a count that is not a plain
                    // integer, and nothing in this binder catches it.
                    Integer integer = Integer.valueOf(item.getUnrentedNo());
                    if (integer > 0) {
                        isUnrented = "可租" + integer + "套";
                    }
                }
                String area = ToolsUtils.setBrandHouseTypeArea(item.getMinArea(), item.getMaxArea());
                areaTv.setText(area);
                setsTv.setText(isUnrented);

                TextView houseNameTv = holder.getView(R.id.name_Tv);
                if (!StringTools.isEmpty(item.getName())) {
                    houseNameTv.setText(item.getName());
                } else {
                    houseNameTv.setText("");
                }

                TextView priceView = holder.getView(R.id.price_Tv);
                ToolsUtils.setOneHouseOnePrice(item.getMinAmount(), item.getMaxAmount(), priceView, 12);
            }
        };
        tenancyRv.setAdapter(tenancyAdapter);
        // Opens HouseTypeAty with the full list, the tapped type and that type's mobile number;
        // the list can be cast to Serializable because it is an ArrayList.
        tenancyAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "BrandDescAty");
            intent.putExtra("houseTypeList", (Serializable) houseTypeList);
            intent.putExtra("houseType", houseTypeList.get(position));
            intent.putExtra("phone", houseTypeList.get(position).getMobile());
            startToActivity(HouseTypeAty.class, intent);
        });

        // Binds one other-brand row with the same divider and first-image rules as the house-type
        // rows, plus address and flag tags.
        brandAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_brand_desc_other_brand, brandList) {
            @Override
            protected void convert(BaseViewHolder holder, RecordsBean item) {
                holder.setVisible(R.id.line_View, true);
                if (brandList.size() == 1) {
                    holder.setGone(R.id.line_View, false);
                } else {
                    if (holder.getLayoutPosition() == 0) {
                        holder.setVisible(R.id.line_View, true);
                    } else if (holder.getLayoutPosition() == getItemCount() - 1) {
                        holder.setGone(R.id.line_View, false);
                    } else {
                        holder.setVisible(R.id.line_View, true);
                    }
                }
                SimpleDraweeView houseSdv = holder.getView(R.id.house_SDV);
                String houseTypeUrl = "";
                if (!StringTools.isEmpty(item.getUrl())) {
                    String full = item.getUrl();
                    String[] urlList;
                    if (full.contains(",")) {
                        urlList = full.split(",");
                        houseTypeUrl = urlList[0];
                    } else {
                        houseTypeUrl = full;
                    }
                }
                houseSdv.setImageURI(houseTypeUrl);

                TextView houseNameTv = holder.getView(R.id.name_Tv);
                if (!StringTools.isEmpty(item.getName())) {
                    houseNameTv.setText(item.getName());
                } else {
                    houseNameTv.setText("");
                }

                TextView houseAddrTv = holder.getView(R.id.address_Tv);
                if (!StringTools.isEmpty(item.getAddress())) {
                    houseAddrTv.setText(item.getAddress());
                } else {
                    houseAddrTv.setText("");
                }

                SingleTagFL label = holder.getView(R.id.label_FL);
                List<String> list = new ArrayList<>();
                // apartmentFlag is split on commas into one tag per part, so "a,b,c" gives three
                // tags; the tag row gets a new SingleTagAdp on every bind, which replaces the tags
                // left by a recycled row.
                if (!StringTools.isEmpty(item.getApartmentFlag())) {
                    String full = item.getApartmentFlag();
                    if (!full.contains(",")) {
                        list.add(full);
                    } else {
                        for (int i = 0; i < full.split(",").length; i++) {
                            list.add(full.split(",")[i]);
                        }
                    }
                }

                label.setAdapter(new SingleTagAdp<String>(list) {

                    @Override
                    public View getView(SingleLineFT parent, int position, String str) {

                        // The tag is inflated with label as its layout parent but attachToRoot
                        // false, so the returned view is not yet added to any parent.
                        TextView labelTv = (TextView) LayoutInflater.from(BrandDescAty.this).inflate(R.layout.item_brand_desc_other_brand_label, label, false);
                        labelTv.setText(str);
                        return labelTv;
                    }
                });

                TextView priceView = holder.getView(R.id.price_Tv);
                ToolsUtils.setOneHouseOnePrice(item.getMinAmount(), item.getMaxAmount(), priceView, 12);
            }
        };
        otherRv.setAdapter(brandAdapter);
        // Opens another instance of this page for the tapped record; "BrandDescAty" is among the
        // markers initParams accepts, so the new page loads that record.
        brandAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "BrandDescAty");
            intent.putExtra("data", brandList.get(position));
            startToActivity(BrandDescAty.class, intent);
        });
    }

    private void initView() {
        // Both lists stack vertically; the facility grids use five columns, matching the five-item
        // split in setDeviceInfoData.
        tenancyRv.setLayoutManager(new LinearLayoutManager(this));
        otherRv.setLayoutManager(new LinearLayoutManager(this));
        allFacilitiesCB.setText("全部设施");
        facilitiesRv.setLayoutManager(new GridLayoutManager(this, 5));
        allFacilitiesRv.setLayoutManager(new GridLayoutManager(this, 5));
        // Fades the title text and toolbar background in over the first 150 dp of scrolling.
        contentNSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int mScrollY = 0;
            private int lastScrollY = 0;
            private int h = DensityUtil.dp2px(150);
            // Masking with 0x00ffffff drops the alpha byte, so a computed alpha can be ORed into
            // the top byte.
            private int color = (ContextCompat.getColor(BrandDescAty.this, R.color.white) & 0x00ffffff);
            private int fontColor = (ContextCompat.getColor(BrandDescAty.this, R.color.color_FF333333) & 0x00ffffff);

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Colors change only while the previous offset was below h. Once the page has
                // passed h they stay opaque; after scrolling back, the first event below h only
                // stores its offset and fading resumes with the next event.
                if (lastScrollY < h) {
                    // Clamping to h caps the alpha at 255. The expression parses as ((mScrollY *
                    // 255 / h) << 24) | color; for example, h = 450 px and scrollY = 225 give
                    // alpha 127, which is 0x7F000000 ORed with the RGB.
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY <= h ? scrollY : h;
                    titleTv.setTextColor(mScrollY * 255 / h << 24 | fontColor);
                    homeTB.setBackgroundColor(mScrollY * 255 / h << 24 | color);
                }
                // Stores the clamped offset when the branch ran and the raw offset otherwise.
                lastScrollY = scrollY;
            }
        });
        // Color 0 is fully transparent, so the title and toolbar start invisible until the page is
        // scrolled.
        titleTv.setTextColor(0);
        homeTB.setBackgroundColor(0);
    }

    //初始化拨打电话弹窗
    private void initBottom() {
        // Bottom sheet that lists the store's numbers; it can be cancelled with back but not by
        // touching outside.
        callPhoneDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        callPhoneView = LayoutInflater.from(this).inflate(R.layout.item_call_phone_list, null);
        callPhoneDialog.setContentView(callPhoneView);
        callPhoneDialog.setCancelable(true);
        callPhoneDialog.setCanceledOnTouchOutside(false);
        phoneRv = callPhoneView.findViewById(R.id.phone_Rv);
        phoneRv.setLayoutManager(new LinearLayoutManager(this));
        callPhoneView.findViewById(R.id.cancel_Tv).setOnClickListener(v -> callPhoneDialog.dismiss());
        // phoneRv has to be set before this call, because the adapter is attached to it there.
        initBottomPhoneListAdapter();
    }

    private void initBottomPhoneListAdapter() {
        phoneListAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_call_phone_list_layout, phoneList) {
            @Override
            protected void convert(BaseViewHolder holder, String phone) {
                TextView phoneTv = holder.getView(R.id.phone_Tv);
                phoneTv.setText(phone);
            }
        };
        phoneRv.setAdapter(phoneListAdapter);
        // Dismisses the sheet before handing the chosen number to ToolsUtils.userCallPhone.
        phoneListAdapter.setOnItemClickListener((adapter, view, position) -> {
            callPhoneDialog.dismiss();
            ToolsUtils.userCallPhone(BrandDescAty.this, phoneList.get(position));
        });
    }

    /**
     * Loads the community's media, phones, facilities, location, tags, discounts and introduction,
     * and fills every section except the title, price, house types and other brands.
     */
    private void getCommunityDesc(String id) {
        showLoadingDialog();
        ApiTools.getCommunityAndMeida(this, id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The loading dialog is dismissed on both success and error here.
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            CommunityParent communityParent = mGson.fromJson(body, CommunityParent.class);
                            // The code is checked twice: once by HttpCodeUtils on the raw string
                            // and once on the parsed CommunityParent, whose failure message comes
                            // from getMessage.
                            if (communityParent.getCode().equals("200")) {
                                if (communityParent.getData() != null) {
                                    if (communityParent.getData().getCommunityMediaList() != null
                                            && communityParent.getData().getCommunityMediaList().size() > 0) {
                                        // The list is cleared only when the response has media,
                                        // then refilled with the items whose type is "picture".
                                        communityList.clear();
                                        for (int i = 0; i < communityParent.getData().getCommunityMediaList().size(); i++) {
                                            if ("picture".equals(communityParent.getData().getCommunityMediaList().get(i).getType())) {
                                                communityList.add(communityParent.getData().getCommunityMediaList().get(i));
                                            }
                                        }
                                    }
                                    // Numbers are split on the ASCII comma first, otherwise on the
                                    // full-width comma "，", otherwise kept whole; "111,222" gives
                                    // two entries, and a string with both commas splits only on
                                    // the ASCII one. Results are appended to phoneList without
                                    // clearing.
                                    if (!StringTools.isEmpty(communityParent.getData().getTelephones())) {
                                        storePhone = communityParent.getData().getTelephones();
                                        if (storePhone.contains(",")) {
                                            for (int i = 0; i < storePhone.split(",").length; i++) {
                                                phoneList.add(storePhone.split(",")[i]);
                                            }
                                        } else if (storePhone.contains("，")) {
                                            for (int i = 0; i < storePhone.split("，").length; i++) {
                                                phoneList.add(storePhone.split("，")[i]);
                                            }
                                        } else {
                                            phoneList.add(storePhone);
                                        }
                                    }
                                    //公共设施
                                    setDeviceInfoData(communityParent);

                                    // Runs after communityList is filled above, since it picks the
                                    // carousel or the fallback image from that list.
                                    initBanner();
                                    // hotAreaList is rebuilt from the server's hot areas; the
                                    // apartment flags are appended below before initLabel reads
                                    // the list.
                                    hotAreaList.clear();
                                    if (communityParent.getData().getHotAreaList() != null
                                            && communityParent.getData().getHotAreaList().size() > 0) {
                                        hotAreaList.addAll(communityParent.getData().getHotAreaList());
                                    }
                                    if (!StringTools.isEmpty(communityParent.getData().getLongitude())) {
                                        longitude = communityParent.getData().getLongitude();
                                    }
                                    if (!StringTools.isEmpty(communityParent.getData().getLatitude())) {
                                        latitude = communityParent.getData().getLatitude();
                                    }
                                    if (!StringTools.isEmpty(communityParent.getData().getAddress())) {
                                        address = communityParent.getData().getAddress();
                                        // The header address view appears only for a non-empty
                                        // address, while addressTv is set either way.
                                        addressSTV.setVisibility(View.VISIBLE);
                                        addressSTV.setText(address);
                                    }
                                    addressTv.setText(address);
                                    String mapAddress = "";
                                    if (!StringTools.isEmpty(communityParent.getData().getStaticMapImgUrl())) {
                                        mapAddress = communityParent.getData().getStaticMapImgUrl();
                                    }
                                    mapSDV.setImageURI(mapAddress);
                                    // Each comma-separated apartment flag becomes a
                                    // HotAreaListBean holding only a name, so flags and hot areas
                                    // share one tag row; "A,B" adds two beans after the hot areas.
                                    String apartmentFlag = communityParent.getData().getApartmentFlag();
                                    if (!StringTools.isEmpty(apartmentFlag)) {
                                        List<HotAreaListBean> hotAreaListBeans = new ArrayList<>();
                                        if (!apartmentFlag.contains(",")) {
                                            HotAreaListBean bean = new HotAreaListBean();
                                            bean.setName(apartmentFlag);
                                            hotAreaListBeans.add(bean);
                                        } else {
                                            for (int i = 0; i < apartmentFlag.split(",").length; i++) {
                                                HotAreaListBean bean = new HotAreaListBean();
                                                bean.setName(apartmentFlag.split(",")[i]);
                                                hotAreaListBeans.add(bean);
                                            }
                                        }
                                        hotAreaList.addAll(hotAreaListBeans);
                                    }
                                    initLabel();
                                    // discountList is rebuilt from preferentialFlag before
                                    // initLabelDiscount shows or hides the discount section.
                                    discountList.clear();
                                    String preferentialFlag = communityParent.getData().getPreferentialFlag();
                                    if (!StringTools.isEmpty(preferentialFlag)) {
                                        List<String> discountLists = new ArrayList<>();
                                        if (!preferentialFlag.contains(",")) {
                                            discountLists.add(preferentialFlag);
                                        } else {
                                            for (int i = 0; i < preferentialFlag.split(",").length; i++) {
                                                discountLists.add(preferentialFlag.split(",")[i]);
                                            }
                                        }
                                        discountList.addAll(discountLists);
                                    }

                                    initLabelDiscount();
                                    // Placeholder text used when the introduction is empty.
                                    String introduction = "暂无描述";
                                    if (!StringTools.isEmpty(communityParent.getData().getIntroduction())) {
                                        introduction = communityParent.getData().getIntroduction();
                                    }
                                    introductionETV.setContent(introduction);
                                }
                            } else {
                                showErrorCode(communityParent.getCode(), communityParent.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } else {
                    showToast(analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
                dismissLoadingDialog();
            }
        });
    }

    private void setDeviceInfoData(CommunityParent communityParent) {
        // With no data, the whole facilities section is hidden and the grids are left untouched.
        if (communityParent.getData() == null) {
            facilitiesLLT.setVisibility(View.GONE);
            return;
        }
        List<PublicUtilitiesListBean> list = new ArrayList<>();
        List<HouseDevicesBean> deviceList = new ArrayList<>();
        if (communityParent.getData().getPublicUtilitiesList() != null
                && communityParent.getData().getPublicUtilitiesList().size() > 0) {
            facilitiesLLT.setVisibility(View.VISIBLE);
            list.addAll(communityParent.getData().getPublicUtilitiesList());
            for (int i = 0; i < list.size(); i++) {
                // Converts each public utility into a HouseDevicesBean so both grids share one
                // bean type: its id, name and icon url become id, deviceName and url.
                HouseDevicesBean houseDevicesBean = new HouseDevicesBean();
                houseDevicesBean.setId(list.get(i).getId());
                houseDevicesBean.setDeviceName(list.get(i).getName());
                houseDevicesBean.setUrl(list.get(i).getIconUrl());
                deviceList.add(houseDevicesBean);
            }
        } else {
            facilitiesLLT.setVisibility(View.GONE);
        }
        // The first five devices go to the visible grid and the rest to the expandable one. Seven
        // devices give 5 and 2 with the checkbox shown; five or fewer leave the second list empty
        // and hide the checkbox. Both lists are appended to, not cleared.
        if (deviceList.size() <= 5) { //第一个RV
            houseFirstDevices.addAll(deviceList);
            allFacilitiesCB.setVisibility(View.GONE);
        } else { //第二个RV
            allFacilitiesCB.setVisibility(View.VISIBLE);
            for (int i = 0; i < deviceList.size(); i++) {
                if (i < 5) {
                    houseFirstDevices.add(deviceList.get(i));
                } else {
                    houseSecondDevices.add(deviceList.get(i));
                }
            }
        }
        // The adapters are created after the lists are filled, so no notify call is needed here.
        initHouseTypeDevices();
    }

    private void initHouseTypeDevices() {
        // Both adapters bind an icon URI and a name, each empty when missing, into different item
        // layouts; the second grid's visibility is toggled from onClick.
        BaseQuickAdapter firstAdapter = new BaseQuickAdapter<HouseDevicesBean, BaseViewHolder>(R.layout.item_single_family_desc_icon, houseFirstDevices) {
            @Override
            protected void convert(BaseViewHolder holder, HouseDevicesBean item) {
                SimpleDraweeView iconSDV = holder.getView(R.id.icon_SDV);
                String iconUrl = "";
                if (!StringTools.isEmpty(item.getUrl())) {
                    iconUrl = item.getUrl();
                }
                iconSDV.setImageURI(iconUrl);
                TextView iconNameTv = holder.getView(R.id.icon_name_Tv);
                String iconName = "";
                if (!StringTools.isEmpty(item.getDeviceName())) {
                    iconName = item.getDeviceName();
                }
                iconNameTv.setText(iconName);

            }
        };
        facilitiesRv.setAdapter(firstAdapter);

        BaseQuickAdapter secondAdapter = new BaseQuickAdapter<HouseDevicesBean, BaseViewHolder>(R.layout.item_brand_desc_house_type_devices, houseSecondDevices) {
            @Override
            protected void convert(BaseViewHolder holder, HouseDevicesBean item) {
                SimpleDraweeView iconSDV = holder.getView(R.id.icon_SDV);
                String iconUrl = "";
                if (!StringTools.isEmpty(item.getUrl())) {
                    iconUrl = item.getUrl();
                }
                iconSDV.setImageURI(iconUrl);
                TextView iconNameTv = holder.getView(R.id.icon_name_Tv);
                String iconName = "";
                if (!StringTools.isEmpty(item.getDeviceName())) {
                    iconName = item.getDeviceName();
                }
                iconNameTv.setText(iconName);
            }
        };
        allFacilitiesRv.setAdapter(secondAdapter);
    }

    private void getHouseType(String itemId) {
        // Loads the community's house types into tenancyAdapter's list.
        ApiTools.getCommunityLayoutVoList(this, itemId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            HouseTypeParent houseTypeParent = mGson.fromJson(body, HouseTypeParent.class);
                            if (houseTypeParent.getCode().equals("200")) {
                                if (houseTypeParent.getData() != null && houseTypeParent.getData().size() > 0) {
                                    // Types are appended without clearing, and the adapter is
                                    // refreshed even when the response has none.
                                    houseTypeList.addAll(houseTypeParent.getData());
                                }
                                tenancyAdapter.notifyDataSetChanged();
                            } else {
                                showErrorCode(houseTypeParent.getCode(), houseTypeParent.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } else {
                    showToast(analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast(response.getException().getMessage());
            }
        });
    }

    private void initLabel() {
        List<String> categoryList = new ArrayList<>();
        // An empty hotAreaList hides labelFL and leaves its previous adapter in place.
        if (hotAreaList.size() == 0) {
            labelFL.setVisibility(View.GONE);
            return;
        }
        labelFL.setVisibility(View.VISIBLE);
        for (int i = 0; i < hotAreaList.size(); i++) {
            categoryList.add(hotAreaList.get(i).getName());
        }
        TagAdapter categoryAdapter = new TagAdapter<String>(categoryList) {

            @Override
            public View getView(FlowLayout parent, final int position, String str) {
                // Each tag is inflated from item_brand_desc_label with labelFL as its layout
                // parent and attachToRoot false.
                TextView title = (TextView) LayoutInflater.from(BrandDescAty.this).inflate(R.layout.item_brand_desc_label, labelFL, false);
                title.setText(str);
                return title;
            }

        };
        labelFL.setAdapter(categoryAdapter);
    }

    private void initLabelDiscount() {
        // With no discounts, the whole favourable section is hidden.
        if (discountList.size() == 0) {
            favourableLLT.setVisibility(View.GONE);
            return;
        }
        favourableLLT.setVisibility(View.VISIBLE);
        TagAdapter categoryAdapters = new TagAdapter<String>(discountList) {
            @Override
            public View getView(FlowLayout parent, final int position, String str) {
                TextView title = (TextView) LayoutInflater.from(BrandDescAty.this).inflate(R.layout.item_brand_desc_label, labelFL, false);
                // Tag styles cycle every three positions between shape_discount_0_bg, _1_ and _2_,
                // each with its own text color; position 4 gives 4 % 3 = 1 and uses
                // shape_discount_1_bg.
                int i = position % 3;
                if (i == 0) {
                    title.setBackgroundResource(R.drawable.shape_discount_0_bg);
                    title.setTextColor(ToolsUtils.getColor(BrandDescAty.this, R.color.color_FFFF1B14));
                }
                if (i == 1) {
                    title.setBackgroundResource(R.drawable.shape_discount_1_bg);
                    title.setTextColor(ToolsUtils.getColor(BrandDescAty.this, R.color.color_FF1270FF));
                }
                if (i == 2) {
                    title.setBackgroundResource(R.drawable.shape_discount_2_bg);
                    title.setTextColor(ToolsUtils.getColor(BrandDescAty.this, R.color.color_FFD7613));
                }
                title.setText(str);
                return title;
            }

        };
        favourableFL.setAdapter(categoryAdapters);
    }

    private void initBanner() {
        // Without pictures the carousel is hidden, and bannerIv loads bannerUrl with
        // ic_no_community as its fallback drawable.
        if (communityList.size() == 0) {
            adViewBanner.setVisibility(View.GONE);
            bannerIv.setVisibility(View.VISIBLE);
            ToolsUtils.loadImage(this, bannerUrl, bannerIv, R.drawable.ic_no_community);
        } else {
            adViewBanner.setVisibility(View.VISIBLE);
            bannerIv.setVisibility(View.GONE);
            List<String> images = new ArrayList<>();
            for (int i = 0; i < communityList.size(); i++) {
                images.add(communityList.get(i).getUrl());
            }
            // The images are the picture URLs in media order, loaded through GlideImageLoader;
            // start() comes after setImages and setImageLoader so the carousel has both when it
            // begins.
            adViewBanner.setImages(images);
            adViewBanner.setImageLoader(new GlideImageLoader());
            adViewBanner.start();
            // A tap opens the zoom viewer at the tapped index with the full image list, using a
            // fade transition.
            adViewBanner.setOnBannerListener(position -> {
                Intent intent = new Intent();
                intent.putExtra("isWho", "BrandDescAty");
                intent.putExtra("pos", position);
                intent.putExtra("ZoomPictureList", (Serializable) images);
                startToActivity(LookPictureZoomAty.class, intent);
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            });
        }
    }

    /**
     * Click handler for the page's views, dispatched on view id.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.contact_STV:
                // The dialog opens only once a telephone string has arrived; phoneList then holds
                // its split numbers.
                if (StringTools.isEmpty(storePhone)) {
                    showToast("未获取到门店电话!");
                    return;
                }
                callPhoneDialog.show();
                break;
            case R.id.address_map_LLT: //地址
                // Both coordinates must be non-empty; the map screen receives them as strings
                // along with the address, store phone and title name.
                if (!StringTools.isEmpty(latitude) && !StringTools.isEmpty(longitude)) {
                    intent = new Intent();
                    intent.putExtra("isWho", "BrandDescAty");
                    intent.putExtra("address", address);
                    intent.putExtra("lat", latitude);
                    intent.putExtra("lng", longitude);
                    intent.putExtra("phone", storePhone);
                    intent.putExtra("name", titleName);
                    startToActivity(SeeMapAty.class, intent);
                } else {
                    showToast("未获取到经纬度信息!");
                }
                break;
            // Same launch as the address row, but missing coordinates are ignored without a toast.
            case R.id.map_SDV:
                if (!StringTools.isEmpty(latitude) && !StringTools.isEmpty(longitude)) {
                    intent = new Intent();
                    intent.putExtra("isWho", "BrandDescAty");
                    intent.putExtra("address", address);
                    intent.putExtra("lat", latitude);
                    intent.putExtra("lng", longitude);
                    intent.putExtra("phone", storePhone);
                    intent.putExtra("name", titleName);
                    startToActivity(SeeMapAty.class, intent);
                }
                break;
            case R.id.other_LLT://其余品牌
                // Opens the brand list for long-term apartments, using the "HousingTypeChoiceAty"
                // marker.
                intent = new Intent();
                intent.putExtra("isWho", "HousingTypeChoiceAty");
                intent.putExtra("value", "LongTermApartment");
                startToActivity(HomeBrandAty.class, intent);
                break;
            // A CheckBox toggles before its click handler runs, so isChecked here gives the new
            // state.
            case R.id.all_facilities_CB://全部设施
                // When there is nothing to expand, the check is undone and a toast explains why;
                // this covers both no facilities and five or fewer.
                if (houseFirstDevices.size() == 0) {
                    showToast("暂无公共设施");
                    allFacilitiesCB.setChecked(false);
                    return;
                }
                if (houseSecondDevices.size() == 0) {
                    showToast("已展示全部公共设施");
                    allFacilitiesCB.setChecked(false);
                    return;
                }
                if (allFacilitiesCB.isChecked()) {
                    allFacilitiesRv.setVisibility(View.VISIBLE);
                    allFacilitiesCB.setText("收起设施");
                } else {
                    // Collapsing also resets the title and toolbar to transparent, as at startup,
                    // whatever the current scroll offset.
                    titleTv.setTextColor(0);
                    homeTB.setBackgroundColor(0);
                    allFacilitiesRv.setVisibility(View.GONE);
                    allFacilitiesCB.setText("全部设施");
                }
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils msgEventUtils) {
        // EventBus delivers this on the main thread; when an event whose isWho is "HouseTypeAty"
        // arrives, this page finishes too.
        if ("HouseTypeAty".equals(msgEventUtils.getIsWho())) {
            finish();
        }
    }
}
