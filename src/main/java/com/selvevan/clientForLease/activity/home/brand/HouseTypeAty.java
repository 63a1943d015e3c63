/*
 * Shows the detail screen for one apartment layout and builds it from Intent extras instead of a
 * detail request. initParams first creates the views, dialogs and adapters. When isWho is
 * "BrandDescAty" it reads the extras, fills the other-layouts list and the header fields, and
 * splits the store phone string into phoneList. It then starts three requests that fill shared
 * fields: picture-type enums into picTypeMap, devices split into a first five and the rest, and
 * banner picture groups. Clicks lead to login, real-name verification, signing, applying or a call
 * sheet, and a SignFirstAty event on the EventBus closes the screen.
 */
package com.selvevan.clientForLease.activity.home.brand;

import android.app.Dialog;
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
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.activity.mine.set.attestation.AttestationAty;
import com.selvevan.clientForLease.activity.picture.LookPictureZoomAty;
import com.selvevan.clientForLease.activity.sign.SignFirstAty;
import com.selvevan.clientForLease.adapter.banner.BannerAdapter;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.brand_apartment.GetDeviceByLayout;
import com.selvevan.clientForLease.bean.brand_apartment.HouseTypeParent;
import com.selvevan.clientForLease.bean.house_banner.BannerParent;
import com.selvevan.clientForLease.bean.house_banner.DataBean;
import com.selvevan.clientForLease.bean.house_details.house.HouseDevicesBean;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.ShadowLayout;
import com.selvevan.clientForLease.view.image.GlideImageLoader;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 户型详情界面
 */
public class HouseTypeAty extends BaseAty {

    @BindView(R.id.status_bar_View)
    View statusBar;
    @BindView(R.id.home_TB)
    Toolbar homeTB;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.back_RL)
    ImageView backIv;
    @BindView(R.id.banner_RL)
    RelativeLayout bannerRL;
    /**
     * Shown with the default drawable when the banner request returns no picture group that has
     * images, and hidden when at least one such group exists.
     */
    @BindView(R.id.banner_iv)//无图片此ImageView默认显示
            ImageView bannerIv;
    @BindView(R.id.ad_banner)
    Banner adViewPager;
    @BindView(R.id.banner_Rv)
    RecyclerView bannerRv;
    @BindView(R.id.content_NSV)
    NestedScrollView contentNSV;
    @BindView(R.id.home_name_Tv)
    TextView homeNameTv;
    @BindView(R.id.price_Tv)
    TextView priceTv;
    @BindView(R.id.btm_View)
    View btmView;
    @BindView(R.id.sign_STL)
    ShadowLayout signSTL;
    @BindView(R.id.sign_STV)
    SuperTextView signSTV;
    @BindView(R.id.apply_STV)
    SuperTextView applySTV;
    @BindView(R.id.area_Tv)
    TextView areaTv;
    @BindView(R.id.available_Tv)
    TextView availableTv;
    @BindView(R.id.direction_Tv)
    TextView directionTv;
    @BindView(R.id.introduction_ETV)
    ExpandableTextView introductionETV;
    @BindView(R.id.facilities_LLT)
    LinearLayout facilitiesLLT;
    @BindView(R.id.facilities_Rv)
    RecyclerView facilitiesRv;
    @BindView(R.id.all_facilities_CB)
    CheckBox allFacilitiesCB;
    @BindView(R.id.all_facilities_Rv)
    RecyclerView allFacilitiesRv;
    @BindView(R.id.rental_type_Rv)
    RecyclerView rentalTypeRv;
    /**
     * One prompt dialog serves both the "not logged in" and "not verified" cases; onClick sets its
     * message and button text before each show.
     */
    View userLoginView;
    TextView userLoginMsg;//用户登录提示文字
    SuperTextView userLoginSTV;//立即登录
    Dialog userLoginDialog = null;

    /**
     * Bottom sheet that lists phoneList; the contact button shows it only when storePhone is not
     * empty.
     */
    BottomSheetDialog callPhoneDialog = null;
    View callPhoneView = null;
    RecyclerView phoneRv = null;
    BaseQuickAdapter phoneListAdapter = null;
    /**
     * Raw phone extra, which may hold several numbers separated by ASCII or full-width commas; it
     * is split into phoneList in initParams.
     */
    String storePhone = "";
    /**
     * The same list object is handed to phoneListAdapter in initBottom, so it must be filled
     * before the sheet is first shown.
     */
    List<String> phoneList = new ArrayList<>();

    /**
     * Caller tag from the Intent; data is loaded only when it equals "BrandDescAty".
     */
    String isWho = "";
    /**
     * Every layout of the apartment, including the one shown; it is passed on unchanged when
     * another layout is opened.
     */
    List<HouseTypeParent.DataBean> houseTypeList = new ArrayList<>();
    /**
     * houseTypeList minus the layout on screen (matched by id); it backs tenancyAdapter.
     */
    List<HouseTypeParent.DataBean> houseTypeChildList = new ArrayList<>();
    BaseQuickAdapter tenancyAdapter = null;
    /**
     * Starts as an empty bean and is replaced by the "houseType" extra before initLayoutValue
     * reads it.
     */
    HouseTypeParent.DataBean houseTypeBean = new HouseTypeParent.DataBean();
    /**
     * Up to the first five devices, bound to facilitiesRv.
     */
    List<HouseDevicesBean> houseFirstDevices = new ArrayList<>();
    /**
     * Devices from the sixth onward, bound to allFacilitiesRv, which the all_facilities_CB
     * checkbox shows or hides.
     */
    List<HouseDevicesBean> houseSecondDevices = new ArrayList<>();
    /**
     * Taken from houseTypeBean in initLayoutValue and forwarded to the sign and verification
     * screens.
     */
    String signDays = "";
    /**
     * Set from houseTypeBean's id just before the banner request; the dialog and sign handlers
     * read it when clicked, so they see this value.
     */
    String layoutId = "";
    Intent getIntent = null;
    /**
     * Picture-type key to value pairs from the enum request, handed to bannerAdapter.
     */
    HashMap<String, String> picTypeMap = new HashMap<>();
    BannerAdapter bannerAdapter;
    /**
     * Picture groups that have at least one image, each tagged "Layout"; it backs bannerAdapter
     * and the first entry feeds the banner.
     */
    List<DataBean> bannerList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_type_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(HouseTypeAty.this, mImmersionBar, statusBar);
        //设置初始
        backIv.setBackgroundResource(R.drawable.ic_back);

        // Adds the status bar height to the banner container's height, so a 600px container on a
        // 72px status bar becomes 672px; this relies on the layout giving banner_RL a fixed pixel
        // height.
        ViewGroup.LayoutParams params = bannerRL.getLayoutParams();
        params.height = params.height + ImmersionBar.getStatusBarHeight(HouseTypeAty.this);
        bannerRL.setLayoutParams(params);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A horizontal strip of picture-group tabs above the banner.
        bannerRv.setLayoutManager(linearLayoutManager);
        //获取全部枚举
        getAllEnums();
        initDialog();//弹窗初始化
        initBottom();//拨号弹窗初始化
        //初始
        initView();
        // Must run before the Intent block below, which calls tenancyAdapter.notifyDataSetChanged
        // and starts the banner request whose callback uses bannerAdapter.
        initAdapter();

        //获取上个页面穿过来的数据
        getIntent = getIntent();
        // With no isWho extra, or any other value, nothing is loaded and the views keep their
        // initial state.
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("BrandDescAty".equals(isWho)) {//品牌公寓详情界面，切换
                storePhone = getIntent.getStringExtra("phone");
                // Both extras are required here: the loop below dereferences the list and compares
                // against the bean's id.
                houseTypeBean = (HouseTypeParent.DataBean) getIntent.getSerializableExtra("houseType");
                houseTypeList = (List<HouseTypeParent.DataBean>) getIntent.getSerializableExtra("houseTypeList");
                // Keeps every layout except the current one, so ids A, B, C with B on screen give
                // a child list of A, C.
                for (int i = 0; i < houseTypeList.size(); i++) {
                    if (houseTypeBean.getId().equals(houseTypeList.get(i).getId())) {
                        //筛选出非当前显示的
                    } else {
                        houseTypeChildList.add(houseTypeList.get(i));
                    }
                }
                // The adapter was built on the empty child list in initAdapter, so it must be told
                // the list has been filled.
                tenancyAdapter.notifyDataSetChanged();

                //初始化布局数据
                initLayoutValue();

                // ASCII commas are checked first: "a,b" gives two entries and "a，b" gives two, but
                // in a string that has both kinds only the ASCII commas split it.
                if (!StringTools.isEmpty(storePhone)) {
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
                //获取户型图片
                layoutId = houseTypeBean.getId();
                // Reads the layoutId field, so the assignment above must come first.
                getPicListBanner();
            }
        }
    }

    /*获取banner图*/
    private void getPicListBanner() {
        // Requests the picture groups for the current layoutId.
        ApiTools.getPicListBanner(HouseTypeAty.this, layoutId, "2", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Also closes the loading dialog that getDeviceByLayoutId opened.
                dismissLoadingDialog();
                String result = response.body();
                // Two checks in turn: HttpCodeUtils.analysis decides whether the body is JSON and
                // reads its code, then the Gson-parsed bean is checked for "200" again; a non-JSON
                // body only shows its message as a toast.
                AnalysisBean bean = HttpCodeUtils.analysis(result);
                if (bean.isJson()) {
                    try {
                        if (bean.getCode().equals("200")) {
                            BannerParent parent = mGson.fromJson(result, BannerParent.class);
                            if (parent.getCode().equals("200")) {
                                if (parent.getData() != null && parent.getData().size() > 0) {
                                    for (int i = 0; i < parent.getData().size(); i++) {
                                        // Groups whose picList is null or empty are dropped, so no
                                        // tab appears that has nothing to show.
                                        if (parent.getData().get(i).getPicList() != null && parent.getData().get(i).getPicList().size() > 0) {
                                            parent.getData().get(i).setIsType("Layout");
                                            bannerList.add(parent.getData().get(i));
                                        }
                                    }
                                }
                                // Selects the first group: its tab is marked with
                                // setClickPosition(0) and its pictures are loaded into the banner.
                                if (bannerList.size() > 0) {
                                    bannerRv.setVisibility(View.VISIBLE);
                                    bannerAdapter.setMap(picTypeMap);
                                    bannerAdapter.setClickPosition(0);
                                    initBanner(bannerList.get(0).getPicList());
                                    bannerIv.setVisibility(View.GONE);
                                    adViewPager.setVisibility(View.VISIBLE);
                                } else {
                                    // No usable group, so the strip and the banner are hidden and
                                    // the placeholder image is loaded from an empty URL with the
                                    // default drawable.
                                    bannerIv.setVisibility(View.VISIBLE);
                                    adViewPager.setVisibility(View.GONE);
                                    ToolsUtils.loadImage(HouseTypeAty.this, "", bannerIv, R.drawable.ic_mine_list_default);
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
                        // Parse failures are only printed, and the banner area keeps whatever
                        // state it had.
                        e.printStackTrace();
                    }
                } else {
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // Shows the transport exception's message.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Requests only the picture-type enum. It opens no loading dialog, and any failure leaves
     * picTypeMap empty without telling the user.
     */
    private void getAllEnums() {
        List<String> list = new ArrayList<>();
        list.add(KeyWord.PicTypeEnum.getName());

        ApiTools.getEnum(HouseTypeAty.this, list, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(result);
                if (bean.isJson()) {
                    if (bean.getCode().equals("200")) {
                        try {
                            // Expects a body shaped like {"data": {"<enum name>": [{"key": ...,
                            // "value": ...}, ...]}}; "data" is read as a string and parsed a
                            // second time as an object.
                            JSONObject jsonObject = new JSONObject(result);
                            String data = jsonObject.getString("data");
                            JSONObject jsonObject1 = new JSONObject(data);
                            if (jsonObject1.has(KeyWord.PicTypeEnum.getName())) {
                                JSONArray jsonArray = jsonObject1.getJSONArray(KeyWord.PicTypeEnum.getName());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String picKey = jsonArray.getJSONObject(i).getString("key");
                                    String picValue = jsonArray.getJSONObject(i).getString("value");
                                    // A repeated key keeps the value that comes later in the
                                    // array.
                                    picTypeMap.put(picKey, picValue);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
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
     * Builds the shared prompt dialog once; onClick fills in its message and button text before
     * showing it.
     */
    private void initDialog() {
        userLoginView = LayoutInflater.from(this).inflate(R.layout.pop_user_go_question, null);
        userLoginDialog = new Dialog(this, R.style.AlertDialogCommont);
        userLoginDialog.setCancelable(true);
        userLoginDialog.setContentView(userLoginView);
        userLoginMsg = userLoginView.findViewById(R.id.pop_msg_Tv);
        userLoginSTV = userLoginView.findViewById(R.id.pos_STV);
        RelativeLayout popCancelRL = userLoginView.findViewById(R.id.pop_cancel_RL);

        // The cancel area only closes the dialog.
        popCancelRL.setOnClickListener(view -> userLoginDialog.dismiss());

        // Rechecks login state when tapped instead of relying on the text that was shown. With no
        // token it opens login with "SignHouseType" as both isWho and value. With a token but no
        // verify status it opens verification with layoutId and signDays. If both are present it
        // only closes the dialog.
        userLoginSTV.setOnClickListener(view -> {
            userLoginDialog.dismiss();
            if (StringTools.isEmpty(PreferenceUtils.getTokenId(HouseTypeAty.this))) {//未登录
                Intent intent = new Intent();
                intent.putExtra("isWho", "SignHouseType");
                intent.putExtra("value", "SignHouseType");
                startToActivity(LoginAty.class, intent);
            } else {
                if (StringTools.isEmpty(PreferenceUtils.getIsVerifyStatus(HouseTypeAty.this))) {//未实名认证
                    Intent intent = new Intent();
                    intent.putExtra("isWho", "SignHouseType");
                    intent.putExtra("value", layoutId);
                    intent.putExtra("signDays", signDays);
                    startToActivity(AttestationAty.class, intent);
                }
            }
        });

    }

    /**
     * Fills the header and bottom bar from houseTypeBean and ends by requesting its devices, so it
     * is called once after the bean is set.
     */
    private void initLayoutValue() {
        // The toolbar title is set only when the name is not empty; otherwise only the body name
        // is cleared.
        if (!StringTools.isEmpty(houseTypeBean.getName())) {
            homeNameTv.setText(houseTypeBean.getName());
            titleTv.setText(houseTypeBean.getName());
        } else {
            homeNameTv.setText("");
        }

        signDays = houseTypeBean.getDays();
        //价格
        ToolsUtils.setOneHouseOnePrice(houseTypeBean.getMinAmount(), houseTypeBean.getMaxAmount(), priceTv, 12);
        //可选套数
        boolean isAvailable = false;
        int available = 0;
        String nums = "已住满";
        // When not empty, unrentedNo must be a whole-number string. "3" gives "可租3套" and shows the
        // bottom bar; "0" or an empty value keeps "已住满" and hides it.
        if (!StringTools.isEmpty(houseTypeBean.getUnrentedNo())) {
            available = Integer.valueOf(houseTypeBean.getUnrentedNo());
            if (available > 0) {
                isAvailable = true;
                nums = "可租" + available + "套";
            } else {
                isAvailable = false;
            }
        }

        // Signing is offered only when rooms are free and the bean allows it. apply_STV gets one
        // fill and text color pair when sign_STV is also shown, and another when it is the only
        // action.
        if (isAvailable) {
            signSTL.setVisibility(View.VISIBLE);
            btmView.setVisibility(View.VISIBLE);
            applySTV.setVisibility(View.VISIBLE);
            if (houseTypeBean.isSign()) {
                //可签约
                signSTV.setVisibility(View.VISIBLE);
                applySTV.setSolid(ToolsUtils.getColor(HouseTypeAty.this, R.color.color_FFE9E9E9));
                applySTV.setTextColor(ToolsUtils.getColor(HouseTypeAty.this, R.color.color_FF666666));
            } else {
                //不可签约
                signSTV.setVisibility(View.GONE);
                applySTV.setSolid(ToolsUtils.getColor(HouseTypeAty.this, R.color.color_FF9F7C50));
                applySTV.setTextColor(ToolsUtils.getColor(HouseTypeAty.this, R.color.white));
            }
        } else {
            // With nothing free, the sign area and the bar above it are hidden.
            btmView.setVisibility(View.GONE);
            signSTL.setVisibility(View.GONE);
        }

        String areaStr = ToolsUtils.setBrandHouseTypeArea(houseTypeBean.getMinArea(), houseTypeBean.getMaxArea());
        areaTv.setText(areaStr);
        availableTv.setText(nums);

        // Shows "无" when the layout has no direction.
        String direction = "无";
        if (!StringTools.isEmpty(houseTypeBean.getDirection())) {
            direction = houseTypeBean.getDirection();
        }
        directionTv.setText(direction);

        // Shows "暂无描述" when the layout has no introduction.
        String introduction = "暂无描述";
        if (!StringTools.isEmpty(houseTypeBean.getLayoutIntroduce())) {
            introduction = houseTypeBean.getLayoutIntroduce();
        }

        introductionETV.setContent(introduction);

        //请求户型设备
        getDeviceByLayoutId(houseTypeBean.getId());
    }

    /*获取户型设备*/
    private void getDeviceByLayoutId(String layoutId) {
        // The parameter hides the layoutId field; initLayoutValue passes houseTypeBean's id. The
        // dialog opened here is closed by either callback.
        showLoadingDialog();
        ApiTools.getDeviceByLayoutId(HouseTypeAty.this, layoutId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(result);
                if (bean.isJson()) {
                    if (bean.getCode().equals("200")) {
                        try {
                            GetDeviceByLayout layoutBean = mGson.fromJson(result, GetDeviceByLayout.class);
                            if (layoutBean.getCode().equals("200")) {
                                // An empty device list hides the whole facilities section and
                                // turns the checkbox into a disabled "暂无设施" label.
                                if (layoutBean.getData() != null && layoutBean.getData().size() > 0) {
                                    facilitiesLLT.setVisibility(View.VISIBLE);
                                    setDeviceInfoData(layoutBean.getData());
                                } else {
                                    facilitiesLLT.setVisibility(View.GONE);

                                    allFacilitiesCB.setText("暂无设施");
                                    allFacilitiesCB.setEnabled(false);
                                }
                            } else {
                                showErrorCode(layoutBean.getCode(), layoutBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
                    }
                } else {
                    showToast(bean.getMsg());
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
     * Converts the response items into HouseDevicesBean and splits them at five. With 8 devices, 5
     * go first and 3 second, and the checkbox is shown; with 4, all go first and the checkbox is
     * hidden. Both lists are appended to, not cleared.
     */
    private void setDeviceInfoData(List<GetDeviceByLayout.DataBean> list) {
        List<HouseDevicesBean> beanList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HouseDevicesBean bean = new HouseDevicesBean();
            bean.setId(list.get(i).getId());
            bean.setDeviceName(list.get(i).getDeviceName());
            bean.setUrl(list.get(i).getDeviceIconUrl());
            beanList.add(bean);
        }
        if (beanList.size() == 0) {
            allFacilitiesCB.setText("暂无设施");
            allFacilitiesCB.setEnabled(false);
        } else {
            allFacilitiesCB.setText("全部设施");
            allFacilitiesCB.setEnabled(true);
            if (beanList.size() <= 5) {
                allFacilitiesCB.setVisibility(View.GONE);
                houseFirstDevices.addAll(beanList);
            } else {
                allFacilitiesCB.setVisibility(View.VISIBLE);
                for (int i = 0; i < beanList.size(); i++) {
                    if (i < 5) {
                        houseFirstDevices.add(beanList.get(i));
                    } else {
                        houseSecondDevices.add(beanList.get(i));
                    }
                }
            }
        }
        // The adapters are built only after both lists are filled, so each one binds its final
        // data.
        initHouseTypeDevices();
    }

    /**
     * Two adapters with the same binding but different item layouts. A missing icon URL or name is
     * bound as "" instead of null.
     */
    private void initHouseTypeDevices() {
        //第一次展示的设施
        BaseQuickAdapter facilitiesAdapter = new BaseQuickAdapter<HouseDevicesBean, BaseViewHolder>(R.layout.item_single_family_desc_icon, houseFirstDevices) {
            @Override
            protected void convert(BaseViewHolder helper, HouseDevicesBean item) {
                SimpleDraweeView simpleDraweeView = helper.getView(R.id.icon_SDV);
                TextView iconNameTv = helper.getView(R.id.icon_name_Tv);

                String url = "";
                if (!StringTools.isEmpty(item.getUrl())) {
                    url = item.getUrl();
                }
                simpleDraweeView.setImageURI(url);
                String deviceName = "";
                if (!StringTools.isEmpty(item.getDeviceName())) {
                    deviceName = item.getDeviceName();
                }
                iconNameTv.setText(deviceName);
            }
        };
        // Shares the five-column grid set in initView, matching the five-item split.
        facilitiesRv.setAdapter(facilitiesAdapter);

        //剩余展示的设施
        BaseQuickAdapter allFacilitiesAdapter = new BaseQuickAdapter<HouseDevicesBean, BaseViewHolder>(R.layout.item_brand_desc_house_type_devices, houseSecondDevices) {
            @Override
            protected void convert(BaseViewHolder helper, HouseDevicesBean item) {
                SimpleDraweeView simpleDraweeView = helper.getView(R.id.icon_SDV);
                TextView iconNameTv = helper.getView(R.id.icon_name_Tv);

                String url = "";
                if (!StringTools.isEmpty(item.getUrl())) {
                    url = item.getUrl();
                }
                simpleDraweeView.setImageURI(url);
                String deviceName = "";
                if (!StringTools.isEmpty(item.getDeviceName())) {
                    deviceName = item.getDeviceName();
                }
                iconNameTv.setText(deviceName);
            }
        };
        // Stays hidden until the checkbox is checked in onClick.
        allFacilitiesRv.setAdapter(allFacilitiesAdapter);
    }

    /*初始化banner图*/
    private void initBanner(List<String> list) {
        //设置图片集合
        adViewPager.setImages(list);
        //设置Banner图加载方式
        adViewPager.setImageLoader(new GlideImageLoader());
        // Called only after the images and loader are set; each call replaces the banner's images
        // with the selected group.
        adViewPager.start();
        // The listener is replaced on each call, so a tap opens the zoom screen with the last
        // selected group's pictures at the tapped position.
        adViewPager.setOnBannerListener(position -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "HouseTypeAty");
            intent.putExtra("pos", position);
            intent.putExtra("ZoomPictureList", (Serializable) list);
            startToActivity(LookPictureZoomAty.class, intent);
            // Replaces the default transition with a fade.
            overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        });
    }

    /**
     * Builds the other-layouts list and the picture-group strip. Both adapters hold the field
     * lists, so later changes to those lists only need a notify.
     */
    private void initAdapter() {
        //其他户型列表
        tenancyAdapter = new BaseQuickAdapter<HouseTypeParent.DataBean, BaseViewHolder>(R.layout.item_brand_desc_house_type, houseTypeChildList) {
            @Override
            protected void convert(BaseViewHolder helper, HouseTypeParent.DataBean item) {
                TextView areaTv = helper.getView(R.id.area_Tv);

                // The divider is hidden when houseTypeList has a single layout and on the last
                // row, and shown otherwise. With 3 layouts the child list has 2 rows: row 0 keeps
                // its divider and row 1 loses it.
                helper.setVisible(R.id.line_View, true);
                if (houseTypeList.size() == 1) {//只有一个套房
                    helper.setGone(R.id.line_View, false);
                } else if (helper.getLayoutPosition() == 0) {//第一个
                    helper.setVisible(R.id.line_View, true);
                } else if (helper.getLayoutPosition() == getItemCount() - 1) {//最后一个
                    helper.setGone(R.id.line_View, false);
                } else {
                    helper.setVisible(R.id.line_View, true);
                }

                SimpleDraweeView simpleDraweeView = helper.getView(R.id.house_SDV);
                String url = "";
                if (!StringTools.isEmpty(item.getUrl())) {
                    url = item.getUrl();
                    // The image field may hold several comma-separated URLs; only the first is
                    // shown, so "a.jpg,b.jpg" shows "a.jpg".
                    if (url.contains(",")) {
                        String[] split = url.split(",");
                        url = split[0];
                    }
                }
                simpleDraweeView.setImageURI(url);
                TextView housingTotalTv = helper.getView(R.id.sets_Tv);
                // Same free-room rule as the header: a positive count gives "可租N套", and anything
                // else keeps "已住满".
                String nums = "已住满";
                if (!StringTools.isEmpty(item.getUnrentedNo())) {
                    int available = Integer.valueOf(item.getUnrentedNo());
                    if (available > 0) {
                        nums = "可租" + available + "套";
                    }
                }
                housingTotalTv.setText(nums);

                String areaStr = ToolsUtils.setBrandHouseTypeArea(item.getMinArea(), item.getMaxArea());
                areaTv.setText(areaStr);

                TextView houseTypeTv = helper.getView(R.id.name_Tv);
                String houseType = "";
                if (!StringTools.isEmpty(item.getName())) {
                    houseType = item.getName();
                    houseTypeTv.setText(houseType);
                } else {
                    houseTypeTv.setText(houseType);
                }

                TextView priceTv = helper.getView(R.id.price_Tv);
                ToolsUtils.setOneHouseOnePrice(item.getMinAmount(), item.getMaxAmount(), priceTv, 12);
            }
        };
        rentalTypeRv.setAdapter(tenancyAdapter);

        // Opens another instance of this activity with the full list, the tapped layout and that
        // layout's own mobile as the phone; this instance stays underneath.
        tenancyAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "BrandDescAty");
            intent.putExtra("houseTypeList", (Serializable) houseTypeList);
            intent.putExtra("houseType", houseTypeChildList.get(position));
            intent.putExtra("phone", houseTypeChildList.get(position).getMobile());
            startToActivity(HouseTypeAty.class, intent);
        });
        bannerAdapter = new BannerAdapter(R.layout.item_house_banner_img, bannerList);
        bannerRv.setAdapter(bannerAdapter);

        // Marks the tapped group as selected, loads its pictures into the banner and redraws the
        // strip.
        bannerAdapter.setOnItemClickListener((adapter, view, position) -> {
            bannerAdapter.setClickPosition(position);
            initBanner(bannerList.get(position).getPicList());
            bannerAdapter.notifyDataSetChanged();
        });
    }

    private void initView() {
        allFacilitiesCB.setText("全部设施");

        // Five columns per row, matching the five devices shown before expanding.
        facilitiesRv.setLayoutManager(new GridLayoutManager(HouseTypeAty.this, 5));
        allFacilitiesRv.setLayoutManager(new GridLayoutManager(HouseTypeAty.this, 5));

        rentalTypeRv.setLayoutManager(new LinearLayoutManager(this));
        //界面滚动
        contentNSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int h = DensityUtil.dp2px(150);
            private int color = ContextCompat.getColor(HouseTypeAty.this, R.color.white) & 0x00ffffff;
            private int fontColor = ContextCompat.getColor(HouseTypeAty.this, R.color.color_FF333333) & 0x00ffffff;
            private int lastScrollY = 0;
            private int mScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Tests the previous position, not the new one. The first event that crosses h
                // therefore still paints full opacity, and events while the page stays past h are
                // skipped.
                if (lastScrollY < h) {
                    mScrollY = Math.min(h, scrollY);
                    mScrollY = mScrollY <= h ? mScrollY : h;
                    // In Java, * and / bind tighter than <<, which binds tighter than |, so this
                    // is ((mScrollY * 255 / h) << 24) | fontColor.
                    titleTv.setTextColor(mScrollY * 255 / h << 24 | fontColor);
                    homeTB.setBackgroundColor(mScrollY * 255 / h << 24 | color);
                }

                lastScrollY = scrollY;
            }
        });
        // Both start fully transparent until the first scroll event.
        titleTv.setTextColor(0 << 24 | 0);
        homeTB.setBackgroundColor(0 << 24 | 0);
    }

    /**
     * Built once; the back key closes it, but a touch outside does not.
     */
    private void initBottom() {
        callPhoneDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        callPhoneView = LayoutInflater.from(this).inflate(R.layout.item_call_phone_list, null);
        callPhoneDialog.setContentView(callPhoneView);
        callPhoneDialog.setCancelable(true);
        callPhoneDialog.setCanceledOnTouchOutside(false);

        phoneRv = callPhoneView.findViewById(R.id.phone_Rv);
        phoneRv.setLayoutManager(new LinearLayoutManager(HouseTypeAty.this));
        View cancelTv = callPhoneView.findViewById(R.id.cancel_Tv);

        cancelTv.setOnClickListener(v -> callPhoneDialog.dismiss());

        // Needs phoneRv, so it must follow the findViewById above.
        initBottomPhoneListAdapter();
    }


    //展示号码列表的弹窗
    private void initBottomPhoneListAdapter() {
        phoneListAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_call_phone_list_layout, phoneList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView phoneTv = helper.getView(R.id.phone_Tv);
                phoneTv.setText(item);
            }
        };
        phoneRv.setAdapter(phoneListAdapter);

        // Closes the sheet and then dials the number in the tapped row.
        phoneListAdapter.setOnItemClickListener((adapter, view, position) -> {
            callPhoneDialog.dismiss();
            ToolsUtils.userCallPhone(HouseTypeAty.this, phoneList.get(position));
        });
    }

    /**
     * contact_STV is bound only here and has no field of its own.
     */
    @OnClick({R.id.back_RL, R.id.all_facilities_CB, R.id.sign_STV, R.id.apply_STV, R.id.contact_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL://返回键
                finish();
                break;
            case R.id.all_facilities_CB://全部设施
                // By the time this runs the click has already toggled the checkbox. With no
                // devices, or none past the first five, it shows a toast and unchecks the box so
                // it does not stay checked. Otherwise the new checked state shows or hides the
                // rest.
                if (houseFirstDevices.size() == 0) {
                    showToast("暂无房源设施");
                    allFacilitiesCB.setChecked(false);
                } else if (houseSecondDevices.size() == 0) {
                    showToast("已展示全部房源设施");
                    allFacilitiesCB.setChecked(false);
                } else if (allFacilitiesCB.isChecked()) {//展示
                    allFacilitiesRv.setVisibility(View.VISIBLE);
                    allFacilitiesCB.setText("收起设施");
                } else {//关闭
                    // Collapsing also sets the title and toolbar back to fully transparent,
                    // whatever the scroll position.
                    titleTv.setTextColor(0 << 24 | 0);
                    homeTB.setBackgroundColor(0 << 24 | 0);
                    allFacilitiesRv.setVisibility(View.GONE);
                    allFacilitiesCB.setText("全部设施");
                }
                break;
            case R.id.sign_STV://签约
                // Signing needs a token and a verify status. When one is missing, the shared
                // dialog is relabeled and shown, and its button rechecks the state in initDialog.
                if (StringTools.isEmpty(PreferenceUtils.getTokenId(HouseTypeAty.this))) {
                    userLoginMsg.setText("账号未登录，请先登录!");
                    userLoginSTV.setText("立即登录");
                    userLoginDialog.show();
                } else {
                    if (StringTools.isEmpty(PreferenceUtils.getIsVerifyStatus(HouseTypeAty.this))) {
                        userLoginMsg.setText("您的账号尚未实名认证\n签约申请需完成实名认证");
                        userLoginSTV.setText("立即认证");
                        userLoginDialog.show();
                    } else {
                        ToolsUtils.getUserBrisk(this, "3");
                        Intent intent = new Intent();
                        intent.putExtra("isWho", "SignHouseType");
                        intent.putExtra("value", layoutId);
                        intent.putExtra("signDays", signDays);
                        startToActivity(SignFirstAty.class, intent);
                    }
                }

                break;
            case R.id.apply_STV://申请
                // Applying needs only a token, and it passes the whole layout bean on.
                if (StringTools.isEmpty(PreferenceUtils.getTokenId(HouseTypeAty.this))) {
                    userLoginMsg.setText("账号未登录，请先登录!");
                    userLoginSTV.setText("立即登录");
                    userLoginDialog.show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("isWho", "HouseTypeAty");
                    intent.putExtra("value", houseTypeBean);
                    startToActivity(HouseTypeApplyAty.class, intent);
                }
                break;
            case R.id.contact_STV://管家联系方式
                // Checks the raw storePhone string, not phoneList.
                if (StringTools.isEmpty(storePhone)) {
                    showToast("未获取到管家联系方式!");
                } else {
                    callPhoneDialog.show();
                }
                break;
        }
    }

    //eventbus传输数据
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils event) {
        // When SignFirstAty reports, this screen posts its own event tagged "HouseTypeAty" and
        // then closes; events from other senders are ignored.
        if ("SignFirstAty".equals(event.getIsWho())) {
            MsgEventUtils event1 = new MsgEventUtils();
            event1.setIsWho("HouseTypeAty");
            EventBus.getDefault().post(event1);
            finish();
        }
    }
}
