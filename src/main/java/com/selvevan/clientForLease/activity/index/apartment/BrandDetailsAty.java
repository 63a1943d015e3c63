/*
 * Shows one branded apartment community. The launching intent supplies the selected item and the
 * full list it came from. The screen fills the title, address, price and area from that item, then
 * uses the item's id to request the community media, labels and introduction, and also the list of
 * floor plans. The other entries of the list, minus the current one, fill a second list, and
 * tapping one reopens this same screen with the tapped item and the unchanged full list. An
 * orientation enum is fetched first so that rows in that second list can turn a direction key into
 * display text.
 */
package com.selvevan.clientForLease.activity.index.apartment;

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
import com.selvevan.clientForLease.activity.home.brand.HouseTypeAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.IndexPicBean;
import com.selvevan.clientForLease.bean.brand_apartment.CommunityParent;
import com.selvevan.clientForLease.bean.brand_apartment.HouseTypeParent;
import com.selvevan.clientForLease.bean.house_details.village.CommunityMediaListBean;
import com.selvevan.clientForLease.bean.house_details.village.HotAreaListBean;
import com.selvevan.clientForLease.bean.index.apartment.DataBean;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.flowlayout.FlowLayout;
import com.selvevan.clientForLease.view.flowlayout.TagAdapter;
import com.selvevan.clientForLease.view.flowlayout.TagFlowLayout;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 品牌公寓详情
 */
public class BrandDetailsAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.xBanner)
    XBanner xBanner;
    @BindView(R.id.apartment_SDV)
    SimpleDraweeView apartmentSDV;
    @BindView(R.id.number_Tv)
    TextView numHouseTv;
    @BindView(R.id.concentration_Rv)
    RecyclerView concentrationRv;
    @BindView(R.id.address_Tv)
    TextView addressTv;
    @BindView(R.id.price_Tv)
    TextView priceTv;
    @BindView(R.id.area_Tv)
    TextView areaTv;
    @BindView(R.id.label_flowLayout)
    TagFlowLayout labelFL;
    @BindView(R.id.discount_flowLayout)
    TagFlowLayout discountFL;
    @BindView(R.id.desc_Tv)
    TextView descTv;
    @BindView(R.id.other_Rv)
    RecyclerView otherRv;
    /**
     * Backing list of roomsAdapter. getHouseType appends to it, and the whole list is passed on
     * when a floor plan is opened.
     */
    List<HouseTypeParent.DataBean> houseTypeList = new ArrayList<>();
    BaseQuickAdapter roomsAdapter;
    /**
     * The apartment on display, replaced by the intent's "data" extra. Its id becomes apartmentId.
     */
    DataBean brandBean = new DataBean();
    Intent getIntent;
    /**
     * Name of the launching screen. Only "BrandHouseAty", "BrandDetailsAty" and "IndexFrg" lead to
     * any loading; any other value, or no extra, leaves the page unfilled.
     */
    String isWho;
    /**
     * Holds only the "picture" entries of the community media, which become the banner pages.
     */
    List<CommunityMediaListBean> communityList = new ArrayList<>();
    /**
     * Labels for labelFL: the server's hot areas, followed by the entries split from
     * apartmentFlag.
     */
    List<HotAreaListBean> hotAreaList = new ArrayList<>();
    /**
     * Entries split from the comma-separated preferentialFlag, shown in discountFL.
     */
    List<String> discountList = new ArrayList<>();
    BaseQuickAdapter otherAdapter;
    /**
     * Full list handed over by the caller. It is forwarded unchanged to every screen opened from
     * here.
     */
    List<DataBean> brandList = new ArrayList<>();
    /**
     * brandList without the current apartment. It backs otherAdapter.
     */
    List<DataBean> brandChildList = new ArrayList<>();
    String apartmentId;
    /**
     * Maps an orientation key to its label. getAllEnum fills it, and otherAdapter rows read it.
     */
    HashMap<String, String> orientationMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_details_aty;
    }

    @Override
    protected void initParams() {
        // Started first, but its reply arrives asynchronously, so it may land before or after the
        // rows of the other list are bound.
        getAllEnum();

        // Layout managers and adapters must be in place before setLayoutValue and setOtherList run
        // below, since both lead to notifyDataSetChanged calls on these adapters.
        concentrationRv.setLayoutManager(new LinearLayoutManager(this));
        otherRv.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();

        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);

        getIntent = getIntent();
        // All three known callers send the same extras and take the same path: "data" is the
        // apartment to show and "dataList" the list it was picked from.
        if (getIntent.hasExtra("isWho")) {
            //跳转过来
            isWho = getIntent.getStringExtra("isWho");
            if ("BrandHouseAty".equals(isWho)) {
                brandBean = (DataBean) getIntent.getSerializableExtra("data");
                brandList = (List<DataBean>) getIntent.getSerializableExtra("dataList");

                // setLayoutValue must run before setOtherList, because it sets apartmentId, which
                // setOtherList compares each list entry against.
                setLayoutValue();
                setOtherList();
            }

            if ("BrandDetailsAty".equals(isWho)) {
                brandBean = (DataBean) getIntent.getSerializableExtra("data");
                brandList = (List<DataBean>) getIntent.getSerializableExtra("dataList");

                setLayoutValue();
                setOtherList();
            }

            if ("IndexFrg".equals(isWho)) {
                brandBean = (DataBean) getIntent.getSerializableExtra("data");
                brandList = (List<DataBean>) getIntent.getSerializableExtra("dataList");

                setLayoutValue();
                setOtherList();
            }

        }
    }

    /**
     * Requests the orientation enum by name, then copies each {key, value} pair found under
     * data.<enum name> into orientationMap. A reply that is not JSON, a code other than 200, a
     * missing array or a parse error leaves the map as it was. A repeated key keeps its last
     * value; for example [{"key":"a","value":"x"},{"key":"a","value":"y"}] leaves a→y.
     */
    public void getAllEnum() {
        List<String> list = new ArrayList<>();
        list.add(KeyWord.OrientationEnum.getName());
        ApiTools.getEnum(this, list, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String resultStr = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(resultStr);
                if (!analysisBean.isJson()) {
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultStr);
                        // getString also returns a nested object as text, which is parsed again on
                        // the next line.
                        String resultData = jsonObject.getString("data");
                        JSONObject dataObj = new JSONObject(resultData);
                        JSONArray array;
                        if (dataObj.has(KeyWord.OrientationEnum.getName())) {
                            array = dataObj.getJSONArray(KeyWord.OrientationEnum.getName());
                            for (int i = 0; i < array.length(); i++) {
                                String key = array.getJSONObject(i).getString("key");
                                String value = array.getJSONObject(i).getString("value");
                                orientationMap.put(key, value);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failures go only to the base callback; no message is shown, and the map stays
                // empty.
                super.onError(response);
            }
        });
    }

    /**
     * 处理其他品牌公寓信息
     */
    private void setOtherList() {
        // An empty list returns before the adapter is touched.
        if (brandList.size() == 0) {
            return;
        }
        for (int i = 0; i < brandList.size(); i++) {
            // Keeps every entry whose id differs from the shown apartment. For example, list ids
            // [1, 2, 3] with apartmentId 2 give brandChildList [1, 3].
            if (!apartmentId.equals(brandList.get(i).getId())) {
                brandChildList.add(brandList.get(i));
            }
        }
        otherAdapter.notifyDataSetChanged();
    }

    /**
     * 设置详情内容
     */
    private void setLayoutValue() {
        // Both requests below and setOtherList use this id.
        apartmentId = brandBean.getId();
        //处理名称
        if (!StringTools.isEmpty(brandBean.getName())) {
            titleTv.setText(brandBean.getName());
        } else {
            titleTv.setText("未命名");
        }
        //处理位置
        String address1 = "";
        if (!StringTools.isEmpty(brandBean.getAddress())) {
            address1 = brandBean.getAddress();
        }

        addressTv.setText(ToolsUtils.setImg(this, address1, R.drawable.ic_house_desc_location));

        //处理价格
        ToolsUtils.setBrandPrice(brandBean.getMinAmount(), brandBean.getMaxAmount(), priceTv, 12);

        //处理建面
        String areaStr = "";

        // Area text is built only when both bounds are present. Otherwise the label shows the
        // prefix with nothing after the colon.
        if (!StringTools.isEmpty(brandBean.getMinArea()) && !StringTools.isEmpty(brandBean.getMaxArea())) {
            areaStr = ToolsUtils.setArea(brandBean.getMinArea(), brandBean.getMaxArea(), "-");
        }

        areaTv.setText("建筑面积：" + areaStr);
        //处理社区描述
        getCommunityDesc();

        getHouseType();
    }

    /**
     * 获取品牌公寓 户型列表
     */
    private void getHouseType() {
        // Each reply is checked twice: HttpCodeUtils first checks for JSON and a 200 code, then
        // Gson parses the body into HouseTypeParent, whose own code is checked again. On success
        // the plans are appended and the count text updated; for example, three plans give
        // "共3种户型".
        ApiTools.getCommunityLayoutVoList(this, apartmentId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String resultStr = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(resultStr);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        HouseTypeParent houseTypeParent = mGson.fromJson(resultStr, HouseTypeParent.class);
                        if (houseTypeParent.getCode().equals("200")) {
                            if (houseTypeParent.getData() != null && houseTypeParent.getData().size() > 0) {
                                houseTypeList.addAll(houseTypeParent.getData());
                                roomsAdapter.notifyDataSetChanged();
                                numHouseTv.setText("共" + houseTypeList.size() + "种户型");
                            } else {
                                // An empty or missing data list still sets the count, so the text
                                // never stays blank after a successful reply.
                                numHouseTv.setText("共0种户型");
                            }
                        } else {
                            showErrorCode(houseTypeParent.getCode(), houseTypeParent.getMessage());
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
                // Shows the exception message of the failed request; the floor-plan list stays as
                // it was.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * 获取社区详情
     */
    private void getCommunityDesc() {
        // The dialog opened here is closed as the first step of onSuccess and also in onError, so
        // no reply leaves it open.
        showLoadingDialog();
        ApiTools.getCommunityAndMeida(this, apartmentId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String resultStr = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(resultStr);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        CommunityParent descParent = mGson.fromJson(resultStr, CommunityParent.class);
                        if (descParent.getCode().equals("200")) {
                            if (descParent.getData() != null) {
                                if (descParent.getData().getCommunityMediaList() != null && descParent.getData().getCommunityMediaList().size() > 0) {
                                    // The list is cleared only when a new media list comes back.
                                    // Otherwise it keeps its current content, which is empty on
                                    // first load, and initBanner falls back to the single image.
                                    communityList.clear();
                                    for (int i = 0; i < descParent.getData().getCommunityMediaList().size(); i++) {
                                        // Only the "picture" type is kept. A media list with no
                                        // pictures therefore also leads to the single-image
                                        // fallback.
                                        if ("picture".equals(descParent.getData().getCommunityMediaList().get(i).getType())) {
                                            communityList.add(descParent.getData().getCommunityMediaList().get(i));
                                        }
                                    }
                                }
                                initBanner();
                                // Reset on every successful reply, before the hot areas and the
                                // flag labels are merged in.
                                hotAreaList.clear();
                                if (descParent.getData().getHotAreaList() != null && descParent.getData().getHotAreaList().size() > 0) {
                                    hotAreaList.addAll(descParent.getData().getHotAreaList());
                                }

                                String apartmentFlag = descParent.getData().getApartmentFlag();
                                if (!StringTools.isEmpty(apartmentFlag)) {
                                    List<HotAreaListBean> tiemList = new ArrayList<>();
                                    HotAreaListBean item;
                                    // Both branches give the same result for a string without
                                    // commas. split also drops trailing empty parts, so "a,b,"
                                    // becomes the two labels a and b, added after the hot areas.
                                    if (!apartmentFlag.contains(",")) {
                                        item = new HotAreaListBean();
                                        item.setName(apartmentFlag);
                                        tiemList.add(item);
                                    } else {
                                        String[] split = apartmentFlag.split(",");
                                        for (int i = 0; i < split.length; i++) {
                                            item = new HotAreaListBean();
                                            item.setName(split[i]);
                                            tiemList.add(item);
                                        }
                                    }
                                    hotAreaList.addAll(tiemList);
                                }

                                // Runs after the merge so the flag labels are included. Each call
                                // builds a new adapter from hotAreaList.
                                initLabel();
                                discountList.clear();
                                // Split the same way as apartmentFlag. For example, "x,y" gives
                                // the discount tags x and y.
                                String preferentialFlag = descParent.getData().getPreferentialFlag();
                                if (!StringTools.isEmpty(preferentialFlag)) {
                                    List<String> tieList = new ArrayList<>();
                                    if (!preferentialFlag.contains(",")) {
                                        tieList.add(preferentialFlag);
                                    } else {
                                        String[] split = preferentialFlag.split(",");
                                        for (int i = 0; i < split.length; i++) {
                                            tieList.add(split[i]);
                                        }
                                    }
                                    discountList.addAll(tieList);
                                }
                                initLabelDiscount();

                                // If the reply has no data object, none of the steps above run,
                                // and the views keep their earlier content.
                                if (!StringTools.isEmpty(descParent.getData().getIntroduction())) {
                                    descTv.setText(descParent.getData().getIntroduction());
                                } else {
                                    descTv.setText("暂无描述");
                                }
                            }
                        } else {
                            showErrorCode(descParent.getCode(), descParent.getMessage());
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
                // The error message is shown before the dialog is closed. The banner, labels and
                // description are left unset.
                showToast(response.getException().getMessage());
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 显示品牌公寓周边标签
     */
    private void initLabel() {
        // Hides the layout when there are no labels. Otherwise it copies the names into a new
        // TagAdapter.
        List<String> tagList = new ArrayList<>();

        if (hotAreaList.size() == 0) {
            labelFL.setVisibility(View.GONE);
            return;
        } else {
            labelFL.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < hotAreaList.size(); i++) {
            tagList.add(hotAreaList.get(i).getName());
        }
        TagAdapter<String> tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String t) {
                // Inflated with attachToRoot false so the TagFlowLayout can add the returned view
                // itself.
                TextView itemTv = (TextView) LayoutInflater.from(BrandDetailsAty.this).inflate(R.layout.item_brand_desc_label, labelFL, false);
                itemTv.setText(t);
                return itemTv;
            }
        };
        labelFL.setAdapter(tagAdapter);
    }

    /**
     * 显示品牌公寓活动标签
     */
    private void initLabelDiscount() {
        // An empty discount list hides the layout and sets no adapter.
        if (discountList.size() == 0) {
            discountFL.setVisibility(View.GONE);
            return;
        } else {
            discountFL.setVisibility(View.VISIBLE);
        }

        TagAdapter<String> tagAdapter = new TagAdapter<String>(discountList) {
            @Override
            public View getView(FlowLayout parent, int position, String t) {
                TextView itemTv = (TextView) LayoutInflater.from(BrandDetailsAty.this).inflate(R.layout.item_brand_desc_label, labelFL, false);

                // Styles cycle every three tags. Positions 0, 3, 6… get the first background and
                // colour, 1, 4, 7… the second, and 2, 5, 8… the third; for example, the fifth tag
                // (position 4) gets the second.
                int pos = position % 3;
                if (pos == 0) {
                    itemTv.setBackgroundResource(R.drawable.shape_discount_0_bg);
                    itemTv.setTextColor(ToolsUtils.getColor(BrandDetailsAty.this, R.color.color_FFFF1B14));
                }

                if (pos == 1) {
                    itemTv.setBackgroundResource(R.drawable.shape_discount_1_bg);
                    itemTv.setTextColor(ToolsUtils.getColor(BrandDetailsAty.this, R.color.color_FF1270FF));
                }

                if (pos == 2) {
                    itemTv.setBackgroundResource(R.drawable.shape_discount_2_bg);
                    itemTv.setTextColor(ToolsUtils.getColor(BrandDetailsAty.this, R.color.color_FFD7613));
                }

                itemTv.setText(t);
                return itemTv;
            }
        };
        discountFL.setAdapter(tagAdapter);
    }

    /**
     * 显示 banner
     */
    private void initBanner() {
        // With no pictures, the banner is hidden and a single image from the apartment's own url
        // is shown instead. If that url is empty, the image view is shown but left unset.
        if (communityList.size() == 0) {
            xBanner.setVisibility(View.GONE);
            apartmentSDV.setVisibility(View.VISIBLE);
            if (!StringTools.isEmpty(brandBean.getUrl())) {
                apartmentSDV.setImageURI(brandBean.getUrl());
            }
            return;
        } else {
            xBanner.setVisibility(View.VISIBLE);
            apartmentSDV.setVisibility(View.GONE);
        }

        //设置图片数据
        List<IndexPicBean> list = new ArrayList<>();
        for (int i = 0; i < communityList.size(); i++) {
            IndexPicBean bean = new IndexPicBean();
            // A missing url gives a null Uri, so that page loads no image.
            bean.setUri(communityList.get(i).getUrl() != null ? Uri.parse(communityList.get(i).getUrl()) : null);
            bean.setCommunityId(communityList.get(i).getCommunityId());
            bean.setId(communityList.get(i).getId());
            list.add(bean);
        }
        //都可设置是否可以自动轮播或手动滑动
        xBanner.setAutoPlayAble(list.size() > 0);
        xBanner.setIsClipChildrenMode(false);
        //设置图片的资源
        xBanner.setBannerData(R.layout.item_brand_desc_banner, list);
        // 设置切换效果,具体查看 Transformer 类
        xBanner.setPageTransformer(Transformer.Default);
        //设置广告图片点击事件
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            // Taps on banner pages do nothing.
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
        //加载广告图片
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            // The page view is cast to SimpleDraweeView, so the root of the banner item layout
            // must be one. position indexes the list built above.
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ((SimpleDraweeView) view).setImageURI(list.get(position).getUri());
            }
        });
    }

    /**
     * Builds both RecyclerView adapters over the shared field lists, so later notifyDataSetChanged
     * calls show whatever those lists then hold.
     */
    private void initAdapter() {
        //房源列表
        roomsAdapter = new BaseQuickAdapter<HouseTypeParent.DataBean, BaseViewHolder>(R.layout.item_apartment_concentration_rooms, houseTypeList) {
            @Override
            protected void convert(BaseViewHolder helper, HouseTypeParent.DataBean item) {
                // The divider is visible by default and hidden on the last row or when there is
                // only one row. For example, with three rows, rows 0 and 1 show it and row 2 does
                // not.
                helper.setVisible(R.id.line_View, true);
                if (houseTypeList.size() == 1) {
                    helper.setGone(R.id.line_View, false);
                } else {
                    if (helper.getLayoutPosition() == 0) {
                        helper.setVisible(R.id.line_View, true);
                    } else if (helper.getLayoutPosition() == getItemCount() - 1) {
                        helper.setGone(R.id.line_View, false);
                    } else {
                        helper.setVisible(R.id.line_View, true);
                    }
                }

                SimpleDraweeView itemSDV = helper.getView(R.id.house_SDV);
                String itemPicStr = "";
                if (!StringTools.isEmpty(item.getUrl())) {
                    itemPicStr = item.getUrl();
                }
                // An empty string is passed when the plan has no url.
                itemSDV.setImageURI(itemPicStr);

                TextView nameTv = helper.getView(R.id.name_Tv);
                if (!StringTools.isEmpty(item.getName())) {
                    nameTv.setText(item.getName());
                } else {
                    nameTv.setText("");
                }

                TextView areaTv = helper.getView(R.id.area_Tv);
                areaTv.setText(ToolsUtils.setBrandArea(item.getMinArea(), item.getMaxArea()));

                TextView priceTv = helper.getView(R.id.price_Tv);
                ToolsUtils.setBrandPrice(item.getMinAmount(), item.getMaxAmount(), priceTv, 12);
            }
        };
        concentrationRv.setAdapter(roomsAdapter);
        // Opens the floor-plan screen with the full context: the filtered and full apartment
        // lists, this apartment, all plans, the tapped plan and its phone. position indexes
        // houseTypeList directly, since the adapter has no header.
        roomsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "BrandDescAty");
            intent.putExtra("childList", (Serializable) brandChildList);
            intent.putExtra("dataList", (Serializable) brandList);
            intent.putExtra("brandBean", brandBean);
            intent.putExtra("houseTypeList", (Serializable) houseTypeList);
            intent.putExtra("houseType", houseTypeList.get(position));
            intent.putExtra("phone", houseTypeList.get(position).getMobile());
            startToActivity(HouseTypeAty.class, intent);
        });

        //品牌公寓列表
        otherAdapter = new BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.item_appartment_hot, brandChildList) {
            @Override
            protected void convert(BaseViewHolder helper, DataBean item) {
                // Same divider rule as the floor-plan rows, applied to brandChildList.
                helper.setVisible(R.id.line_View, true);
                if (brandChildList.size() == 1) {
                    helper.setGone(R.id.line_View, false);
                } else {
                    if (helper.getLayoutPosition() == 0) {
                        helper.setVisible(R.id.line_View, true);
                    } else if (helper.getLayoutPosition() == getItemCount() - 1) {
                        helper.setGone(R.id.line_View, false);
                    } else {
                        helper.setVisible(R.id.line_View, true);
                    }
                }

                SimpleDraweeView itemSDV = helper.getView(R.id.house_SDV);
                TextView itemNameTv = helper.getView(R.id.name_Tv);
                TextView itemDescTv = helper.getView(R.id.desc_Tv);
                TextView itemAddressTv = helper.getView(R.id.address_Tv);
                TextView itemPriceTv = helper.getView(R.id.price_Tv);

                String itemPic = "", itemDesc = "", itemAddress = "";

                if (!StringTools.isEmpty(item.getUrl())) {
                    itemPic = item.getUrl();
                }
                itemSDV.setImageURI(itemPic);

                if (!StringTools.isEmpty(item.getName())) {
                    itemNameTv.setText(item.getName());
                } else {
                    itemNameTv.setText("");
                }

                // The description is built from up to three parts. For example, area bounds 30 and
                // 60, max level 12 and a known direction give "<area> | 12层 | 朝<label>". With no
                // area bounds the text starts with " | ".
                if (!StringTools.isEmpty(item.getMinArea()) && !StringTools.isEmpty(item.getMaxArea())) {
                    itemDesc = ToolsUtils.setArea(item.getMinArea(), item.getMaxArea(), "-");
                }

                if (!StringTools.isEmpty(item.getMaxLevel())) {
                    itemDesc += " | " + item.getMaxLevel() + "层 ";
                }
                List<String> tieList = new ArrayList<>();
                // orientationMap is filled asynchronously, so the result depends on whether
                // getAllEnum's reply has arrived when the row is bound.
                String direction = ToolsUtils.getMapValue(orientationMap, item.getDirection());
                if (!StringTools.isEmpty(direction)) {
                    itemDesc += "| 朝" + direction;
                    tieList.add("朝" + direction);
                }

                itemDescTv.setText(itemDesc);

                if (!StringTools.isEmpty(item.getAddress())) {
                    itemAddress = item.getAddress();
                }
                itemAddressTv.setText(ToolsUtils.setImg(BrandDetailsAty.this, itemAddress, R.drawable.ic_mine_location));

                ToolsUtils.setBrandPrice(item.getMinAmount(), item.getMaxAmount(), itemPriceTv, 12);
            }
        };
        otherRv.setAdapter(otherAdapter);
        // Opens a fresh BrandDetailsAty with the tapped item and the original full list. The new
        // screen then builds its own filtered list without the tapped item.
        otherAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "BrandDetailsAty");
            intent.putExtra("data", brandChildList.get(position));
            intent.putExtra("dataList", (Serializable) brandList);
            startToActivity(BrandDetailsAty.class, intent);
        });
    }

    @OnClick({R.id.back_RL})
    public void onClick(View view) {
        // Only back_RL is bound, and it closes the screen.
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
        }
    }
}
