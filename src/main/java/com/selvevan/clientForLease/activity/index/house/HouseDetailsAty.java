/*
 * Shows the details page for one rental listing and lets the user collect it, book a viewing, call
 * the store or the keeper, and open related screens. initParams reads the listing id from the
 * launching intent, then sends an enum request, a details request and a recommended-list request,
 * and each response fills views through its own callback. getAllEnums fills orientationMap and
 * decorationEffectMap, which setHouseData and the recommend adapter use to turn direction and
 * decoration keys into display text. getDetails stores the house, employee, community, store and
 * device sections in fields that onClick later reads before it opens call, map, inspection,
 * village and device screens. The collected state lives in flag: the details response sets it, and
 * collect flips it after each successful save or delete.
 */
package com.selvevan.clientForLease.activity.index.house;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.SeeMapAty;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.IndexPicBean;
import com.selvevan.clientForLease.bean.house_details.HouseDetailsParent;
import com.selvevan.clientForLease.bean.house_details.house.HouseDevicesBean;
import com.selvevan.clientForLease.bean.house_details.house.HouseSearchVoBean;
import com.selvevan.clientForLease.bean.house_details.house.PricListBean;
import com.selvevan.clientForLease.bean.house_details.keeper.EmployeeBean;
import com.selvevan.clientForLease.bean.house_details.store.StoreBean;
import com.selvevan.clientForLease.bean.house_details.village.CommunityBean;
import com.selvevan.clientForLease.bean.index.search.DataBean;
import com.selvevan.clientForLease.bean.index.search.RecordsBean;
import com.selvevan.clientForLease.bean.index.search.SearchParent;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.single.SingleLineFT;
import com.selvevan.clientForLease.view.single.SingleTagAdp;
import com.selvevan.clientForLease.view.single.SingleTagFL;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity whose layout comes from getLayoutId and whose setup runs in initParams; the view fields
 * below are used there, in the response callbacks and in onClick.
 */
public class HouseDetailsAty extends BaseAty {

    /**
     * Bottom sheet built once in initPOP and reused for both the store call and the keeper call;
     * its text and the number it dials are set in onClick just before it is shown.
     */
    BottomSheetDialog callPhoneDialog = null;
    View callPhoneView = null;
    /**
     * Backing list of recommendAdapter; it is replaced as a whole on each successful
     * recommendation response and read by the item click to find the tapped listing's id.
     */
    List<RecordsBean> dataList = new ArrayList<>();
    BaseQuickAdapter recommendAdapter;
    /**
     * Whole details response, null until a successful details call; onClick uses null as its "no
     * listing loaded" guard and passes the object itself to the inspection screen.
     */
    HouseDetailsParent houseParent = null;
    HouseSearchVoBean houseBean = null;
    CommunityBean communityBean = null;
    StoreBean storeBean = null;
    EmployeeBean employeeBean = null;
    /**
     * Number the call sheet dials when tapped; it holds whichever of the store or keeper phone
     * onClick chose last.
     */
    public String callPhone = "";
    /**
     * Collected state of this listing: true makes the collect button send "delete", false makes it
     * send "save".
     */
    boolean flag = false;
    /**
     * Devices from the details response; all of them go to the device screen, and at most five are
     * shown as icons here.
     */
    List<HouseDevicesBean> houseDevices = new ArrayList<>();
    /**
     * Enum key to display text maps, filled by getAllEnums; a lookup done before that response
     * arrives finds no entry.
     */
    HashMap<String, String> orientationMap = new HashMap<>();
    HashMap<String, String> decorationEffectMap = new HashMap<>();
    Dialog infoDialog;
    /**
     * Store telephone copied from the details response and sent to the map screen; it stays empty
     * when the response has no store section.
     */
    String storePhone = "";
    TextView phonePopTv;
    /**
     * Community name set by setHouseData and sent as the name extra to the map screen.
     */
    String titleName = "";
    /**
     * Listing id taken from the launching intent; both the details request and collect send it.
     */
    private String valueId;
    private String isWho;
    private Intent getIntent;
    XBanner xBanner;
    View statusBar;
    ImageView backIv;
    ImageView rightIv;
    ImageView collectionIv;
    TextView titleTv;
    TextView priceTv;
    SingleTagFL labelFL;
    TextView areaTv;
    TextView directionTv;
    TextView houseTypeTv;
    TextView decorationTv;
    TextView floorTv;
    TextView elevatorTv;
    TextView smartLockTv;
    TextView greenTv;
    TextView yearsTv;
    TextView createTimeTv;
    LinearLayout deviceLLT;
    RecyclerView iconRv;
    TextView collectTv;
    SimpleDraweeView villageSDV;
    TextView villageTv;
    TextView peripheryTv;
    SimpleDraweeView mapViewSDV;
    SimpleDraweeView keeperSDV;
    TextView houseKeeperTv;
    RecyclerView descRv;
    ImageView bannerDefaultIv;

    /**
     * Layout resource for this screen, returned to the base class.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_details_aty;
    }

    /**
     * Sets up layout managers before any adapter is attached, starts the enum request, applies the
     * status bar, then loads details for the id in the intent. initPOP must run before any click,
     * because onClick shows infoDialog and writes phonePopTv; initRecommend must run before
     * getData, because the recommendation callback calls notifyDataSetChanged on recommendAdapter.
     */
    @Override
    protected void initParams() {

        collectionIv.setBackgroundResource(R.drawable.ic_house_desc_collection);

        descRv.setLayoutManager(new LinearLayoutManager(this));
        // Five columns, matching the cap of five icons in setDeviceInfoData, so the device icons
        // fit in one row.
        iconRv.setLayoutManager(new GridLayoutManager(this, 5));
        backIv.setBackgroundResource(R.drawable.ic_back);

        getAllEnums();

        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);

        // Caches the intent while checking for the isWho extra. Every listed source reads valueId
        // and loads details the same way; an isWho value not listed here, or an intent without it,
        // starts no details request, so houseParent stays null and onClick's guards answer with
        // toasts.
        if ((getIntent = getIntent()).hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            switch (isWho) {
                case "NewHouseFrg"://新房
                    valueId = getIntent.getStringExtra("valueId");
                    getDetails(valueId);
                    break;
                case "NearbyHouseFrg"://周边
                    valueId = getIntent.getStringExtra("valueId");
                    getDetails(valueId);
                    break;
                case "MyCollectionAty"://我的收藏
                    valueId = getIntent.getStringExtra("valueId");
                    getDetails(valueId);
                    break;
                case "RecommendFrg"://推荐
                    valueId = getIntent.getStringExtra("valueId");
                    getDetails(valueId);
                    break;
                case "IndexSearchAty"://首页搜索
                    valueId = getIntent.getStringExtra("valueId");
                    getDetails(valueId);
                    break;
                case "BoutiqueHouseAty"://精品房源
                    valueId = getIntent.getStringExtra("valueId");
                    getDetails(valueId);
                    break;
            }
        }

        // Builds the dialogs and the recommend adapter whether or not a details request was
        // started.
        initPOP();
        initRecommend();

        // The recommendation list loads independently of the details, so it appears even when the
        // listing itself fails to load.
        getData();
    }

    /**
     * Asks for both enum types in one request. The response's data object has one array per enum
     * name, each item holding a key and a value; for an item with key "K" and value "V",
     * orientationMap maps K to V and the views show 朝V.
     */
    private void getAllEnums() {
        List<String> typeList = new ArrayList<>();
        typeList.add(KeyWord.OrientationEnum.getName());
        typeList.add(KeyWord.DecorationEffectEnum.getName());
        ApiTools.getEnum(HouseDetailsAty.this, typeList, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String bodyString = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(bodyString);
                // A non-JSON body is dropped silently here, unlike the other requests, which show
                // a toast; the maps then stay empty and the direction and decoration views show
                // their fallbacks.
                if (!bean.isJson()) {
                    return;
                }
                if (bean.getCode().equals("200")) {
                    try {
                        // The data field is read as a string and parsed again, so dataObj can be
                        // checked with has() for each enum name; a missing name leaves that map
                        // empty.
                        JSONObject jsonObject = new JSONObject(bodyString);
                        String dataString = jsonObject.getString("data");

                        JSONObject dataObj = new JSONObject(dataString);
                        if (dataObj.has(KeyWord.OrientationEnum.getName())) {
                            JSONArray jsonArray = dataObj.getJSONArray(KeyWord.OrientationEnum.getName());
                            // Later duplicates of a key overwrite earlier ones, because this is a
                            // plain put.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String key = jsonArray.getJSONObject(i).getString("key");
                                String value = jsonArray.getJSONObject(i).getString("value");
                                orientationMap.put(key, value);
                            }
                        }
                        if (dataObj.has(KeyWord.DecorationEffectEnum.getName())) {
                            JSONArray jsonArray2 = dataObj.getJSONArray(KeyWord.DecorationEffectEnum.getName());
                            for (int j = 0; j < jsonArray2.length(); j++) {
                                String key = jsonArray2.getJSONObject(j).getString("key");
                                String value = jsonArray2.getJSONObject(j).getString("value");
                                decorationEffectMap.put(key, value);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Nothing is retried on failure, and lookups keep finding no entry. Only lookups made
            // after a successful callback see the entries; views that setHouseData already filled
            // are not redrawn here.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Creates the two dialogs once per screen: the info dialog, which the appointment flow shows
     * when the verify status is empty, and the call sheet that the store and keeper buttons share.
     */
    private void initPOP() {
        View popView = LayoutInflater.from(HouseDetailsAty.this).inflate(R.layout.pop_personal_details, null);
        infoDialog = new Dialog(HouseDetailsAty.this, R.style.AlertDialogCommont);
        infoDialog.setCancelable(true);
        infoDialog.setContentView(popView);

        SuperTextView posStv = popView.findViewById(R.id.pos_STV);
        posStv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.dismiss();
            }
        });


        callPhoneDialog = new BottomSheetDialog(HouseDetailsAty.this, R.style.BottomSheetDialog);
        callPhoneView = LayoutInflater.from(HouseDetailsAty.this).inflate(R.layout.pop_call_phone, null);
        callPhoneDialog.setContentView(callPhoneView);
        callPhoneDialog.setCancelable(true);

        phonePopTv = callPhoneView.findViewById(R.id.phone_Tv);
        // Dismisses the sheet first, then dials callPhone as it is at tap time, which is the
        // number onClick wrote into the sheet's text.
        phonePopTv.setOnClickListener(v -> {
            callPhoneDialog.dismiss();
            ToolsUtils.userCallPhone(HouseDetailsAty.this, callPhone);
        });

        View cancelTv = callPhoneView.findViewById(R.id.cancel_Tv);
        cancelTv.setOnClickListener(v -> callPhoneDialog.dismiss());
    }

    private void initRecommend() {
        // Binds each recommended listing to a row; the adapter shares dataList, so the
        // recommendation callback only has to refill that list and notify.
        recommendAdapter = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_house_desc_recommmend, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, RecordsBean item) {

                // Separator rule: the first row and the middle rows show the line, and the last
                // row hides it. With a single item, position 0 is both first and last, and the
                // first branch wins, so the line stays visible.
                View lineView = helper.getView(R.id.line_View);
                helper.setVisible(R.id.line_View, true);
                if (helper.getLayoutPosition() == 0) {
                    lineView.setVisibility(View.VISIBLE);
                } else if (helper.getLayoutPosition() == getItemCount() - 1) {
                    helper.setGone(R.id.line_View, false);
                    lineView.setVisibility(View.GONE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                }

                SingleTagFL labelFL = helper.getView(R.id.label_FL);
                List<String> labelList = new ArrayList<>();

                SimpleDraweeView itemSDV = helper.getView(R.id.item_SDV);
                if (item.getPicList() != null && item.getPicList().size() > 0) {
                    String url = item.getPicList().get(0).getUrl();
                    String type = item.getPicList().get(0).getType();
                    // Only a first media item of type "picture" is loaded; a video first leaves
                    // the image unset, as does a missing type.
                    if (!StringTools.isEmpty(url) && "picture".equals(type)) {
                        itemSDV.setImageURI(url);
                    }
                }

                TextView itemNameTv = helper.getView(R.id.item_name_Tv);
                // Joins only the parts that are present. For community "A", 2 rooms, 1 living room
                // and an orientation text "S", the name reads "A2室1厅-朝S"; with no orientation text
                // the suffix is left out.
                String nameValue = "";
                if (!StringTools.isEmpty(item.getCommunity())) {
                    nameValue += item.getCommunity();
                }
                if (!StringTools.isEmpty(item.getRoomQty())) {
                    nameValue += item.getRoomQty() + "室";
                }
                if (!StringTools.isEmpty(item.getLivingRoomQty())) {
                    nameValue += item.getLivingRoomQty() + "厅";
                }
                // Looked up once and reused for the name, the description and the label below; it
                // finds no text while the enum map is still empty.
                String orientationValue = ToolsUtils.getMapValue(orientationMap, item.getDirection());
                if (!StringTools.isEmpty(orientationValue)) {
                    nameValue += "-朝" + orientationValue;
                }
                itemNameTv.setText(nameValue);

                TextView itemDesTv = helper.getView(R.id.item_des_Tv);
                // Joins area, floor and orientation with " | ". Area 89, floor 5 of 18 and
                // orientation "S" give "89m² | 5/18层 | 朝S". Floor needs both the level and the
                // maximum level.
                String desValue = "";
                if (!StringTools.isEmpty(item.getArea())) {
                    desValue += item.getArea() + "m²";
                }
                if (!StringTools.isEmpty(item.getFloor()) && !StringTools.isEmpty(item.getMaxLevel())) {
                    desValue += " | " + item.getFloor() + "/" + item.getMaxLevel() + "层";
                }
                if (!StringTools.isEmpty(orientationValue)) {
                    desValue += " | 朝" + orientationValue;
                }
                itemDesTv.setText(desValue);

                TextView addressTv = helper.getView(R.id.address_Tv);
                if (!StringTools.isEmpty(item.getCommunityAddress())) {
                    addressTv.setText(item.getCommunityAddress());
                }

                TextView priceTv = helper.getView(R.id.price_Tv);
                String priceValue = "";
                // Takes the amount of the first price entry whose period is "month" and ignores
                // the rest; with no such entry the price stays empty and the row shows "价格待定".
                if (item.getPricList() != null && item.getPricList().size() > 0) {
                    List<PricListBean> pricListBeans = new ArrayList<>();
                    pricListBeans.addAll(item.getPricList());
                    for (int i = 0; i < pricListBeans.size(); i++) {
                        if (pricListBeans.get(i).getPeriod().equals("month")) {
                            priceValue += pricListBeans.get(i).getAmount();
                            break;
                        }
                    }
                }
                if (!StringTools.isEmpty(priceValue)) {
                    // Cuts at the decimal point instead of rounding, so "2500.90" is shown as
                    // 2500.
                    if (priceValue.contains(".")) {
                        priceValue = priceValue.split("\\.")[0];
                    }
                    ToolsUtils.setPrice(priceTv, priceValue, 12);
                } else {
                    priceTv.setText("价格待定");
                }

                //楼层
                if (!StringTools.isEmpty(item.getFloor()) && !StringTools.isEmpty(item.getMaxLevel())) {
                    labelList.add(item.getFloor() + "/" + item.getMaxLevel() + "层");
                }
                //智能锁
                if (item.isIntelligentLocks()) {
                    labelList.add("智能锁");
                }
                //朝向
                if (!StringTools.isEmpty(orientationValue)) {
                    labelList.add("朝" + orientationValue);
                }
                //装修
                String decorationValue = ToolsUtils.getMapValue(decorationEffectMap, item.getDecorationEffect());
                if (!StringTools.isEmpty(decorationValue)) {
                    labelList.add(decorationValue);
                }
                // A new tag adapter is built on every bind, so a recycled row only shows the tags
                // of the item now bound to it.
                SingleTagAdp tagAdapter = new SingleTagAdp<String>(labelList) {
                    @Override
                    public View getView(SingleLineFT parent, int position, String s) {
                        TextView tagTv = (TextView) LayoutInflater.from(HouseDetailsAty.this).inflate(R.layout.item_label, labelFL, false);
                        tagTv.setText(s);
                        return tagTv;
                    }
                };
                labelFL.setAdapter(tagAdapter);
            }
        };
        descRv.setAdapter(recommendAdapter);
        // Opens another instance of this screen with isWho "RecommendFrg", which initParams
        // handles, so the new screen loads the tapped listing's id.
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("isWho", "RecommendFrg");
                intent.putExtra("valueId", dataList.get(position).getId());
                startToActivity(HouseDetailsAty.class, intent);
            }
        });
    }

    //获取推荐列表
    private void getData() {
        //请求参数map集合
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("current", 1);
        paramMap.put("size", 20);
        paramMap.put("status", "2");
        paramMap.put("houseLock", false);
        paramMap.put("recommendFlag", true);

        //网络请求 - 推荐房源
        ApiTools.findRecommendHouse(HouseDetailsAty.this, new JSONObject(paramMap).toString(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String bodyString = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(bodyString);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                if (bean.getCode().equals("200")) {
                    try {
                        SearchParent parent = mGson.fromJson(bodyString, SearchParent.class);
                        if (parent.getCode().equals("200")) {
                            DataBean data = parent.getData();
                            // The list is replaced only when records are present; an empty result
                            // keeps the current list, which starts out empty.
                            if (data.getRecords() != null && data.getRecords().size() > 0) {
                                dataList.clear();
                                dataList.addAll(data.getRecords());
                                recommendAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showToast(parent.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-200 code from the envelope check is handed to showErrorCode; a non-200
                    // code inside the parsed body only shows its message as a toast.
                    showErrorCode(bean.getCode(), bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Fetches one listing and fills the page. An empty id only shows a toast and sends no request,
     * so houseParent stays null.
     */
    private void getDetails(String valueId) {
        if (StringTools.isEmpty(valueId)) {
            showToast("未获取到房源id!");
            return;
        }
        // The loading dialog is dismissed first thing in both onSuccess and onError, so every path
        // that returns a response closes it.
        showLoadingDialog();
        ApiTools.getHouseDetails(HouseDetailsAty.this, valueId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String bodyString = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(bodyString);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                if (bean.getCode().equals("200")) {
                    try {
                        houseParent = mGson.fromJson(bodyString, HouseDetailsParent.class);
                        if (houseParent.getCode().equals("200")) {
                            // A success with no data shows the default banner image and leaves
                            // every other view as it was.
                            if (houseParent.getData() == null) {
                                //没有数据
                                bannerDefaultIv.setVisibility(View.VISIBLE);
                                xBanner.setVisibility(View.GONE);
                                return;
                            }
                            // Each section is handled separately: a missing one leaves its field
                            // null and its views untouched, and onClick checks those fields before
                            // using them.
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
                            if (houseParent.getData().getHouseDevices() != null) {
                                // Devices are appended to the shared list before setDeviceInfoData
                                // reads it, and the same list is later passed to the device
                                // screen.
                                houseDevices.addAll(houseParent.getData().getHouseDevices());
                                setDeviceInfoData();
                            }
                            if (houseParent.getData().getStore() != null) {
                                storeBean = houseParent.getData().getStore();
                                storePhone = storeBean.getTelephone();
                            }
                            // Sets the collected state and the button appearance from the server,
                            // so the next collect tap sends the matching operation.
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
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(bean.getCode(), bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // Shows the exception message from the failed response as a toast after the
                // default handling.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Fills the house section from houseBean, which must already be set. The title is the
     * community followed by the unit; the community alone becomes titleName for the map screen.
     */
    private void setHouseData() {
        String titleValue = "";
        String commValue = houseBean.getCommunity();
        String unitValue = houseBean.getUnit();
        titleValue = commValue + unitValue;
        titleName = commValue;

        titleTv.setText(titleValue);

        // With at least one picture the banner shows and the default image hides; an empty or
        // missing list does the opposite.
        if (houseBean.getPicList() != null && houseBean.getPicList().size() > 0) {
            //Banner
            initBanner(houseBean.getPicList());
            bannerDefaultIv.setVisibility(View.GONE);
            xBanner.setVisibility(View.VISIBLE);
        } else {
            //没有数据
            bannerDefaultIv.setVisibility(View.VISIBLE);
            xBanner.setVisibility(View.GONE);
        }

        // With no price entries the text falls back to "价格待定"; otherwise ToolsUtils.getHousePrice
        // picks the value to show.
        String priceValue = "";
        if (houseBean.getPricList() != null && houseBean.getPricList().size() > 0) {
            priceValue = ToolsUtils.getHousePrice(houseBean.getPricList());
        }
        if (!StringTools.isEmpty(priceValue)) {
            ToolsUtils.setPrice(priceTv, priceValue, 12);
        } else {
            priceTv.setText("价格待定");
        }

        //房源标签
        List<String> labelList = new ArrayList<>();
        String orientationKey = houseBean.getDirection();
        String decorationKey = houseBean.getDecorationEffect();
        boolean isIntelligentLocks = houseBean.isIntelligentLocks();
        //智能门锁
        if (isIntelligentLocks) {
            labelList.add("智能门锁");
        }
        //朝向
        String orientationValue = ToolsUtils.getMapValue(orientationMap, orientationKey);
        if (!StringTools.isEmpty(orientationValue)) {
            labelList.add("朝" + orientationValue);
        }
        //装修
        String decorationValue = ToolsUtils.getMapValue(decorationEffectMap, decorationKey);
        if (!StringTools.isEmpty(decorationValue)) {
            labelList.add(decorationValue);

            decorationTv.setText(decorationValue);
        } else {
            decorationTv.setText("-");
        }
        SingleTagAdp tagAdapter = new SingleTagAdp<String>(labelList) {
            @Override
            public View getView(SingleLineFT parent, int position, String s) {
                TextView tagTv = (TextView) LayoutInflater.from(HouseDetailsAty.this).inflate(R.layout.tag_house_desc, labelFL, false);
                tagTv.setText(s);
                return tagTv;
            }
        };
        labelFL.setAdapter(tagAdapter);

        //面积
        if (!StringTools.isEmpty(houseBean.getArea())) {
            areaTv.setText(houseBean.getArea() + "m²");
        } else {
            areaTv.setText("—m²");
        }
        //朝向
        if (!StringTools.isEmpty(orientationValue)) {
            directionTv.setText("朝" + orientationValue);
        } else {
            directionTv.setText("-");
        }
        //户型
        String houseTypeValue = "";
        if (!StringTools.isEmpty(houseBean.getRoomQty())) {
            houseTypeValue += houseBean.getRoomQty() + "室";
        } else {
            houseTypeValue += "0室";
        }
        if (!StringTools.isEmpty(houseBean.getLivingRoomQty())) {
            houseTypeValue += houseBean.getLivingRoomQty() + "厅";
        } else {
            houseTypeValue += "0厅";
        }
        if (!StringTools.isEmpty(houseBean.getBathRoomQty())) {
            houseTypeValue += houseBean.getBathRoomQty() + "卫";
        } else {
            houseTypeValue += "0卫";
        }
        houseTypeTv.setText(houseTypeValue);
        //楼层
        if (!StringTools.isEmpty(houseBean.getThisLevel()) && !StringTools.isEmpty(houseBean.getAllLevel())) {
            floorTv.setText(houseBean.getThisLevel() + "/" + houseBean.getAllLevel() + "层");
        } else {
            floorTv.setText("-");
        }
        //电梯
        boolean isElevator = houseBean.isElevator();
        if (isElevator) {
            elevatorTv.setText("有");
        } else {
            elevatorTv.setText("无");
        }
        //智能锁
        if (isIntelligentLocks) {
            smartLockTv.setText("智能门锁");
        } else {
            smartLockTv.setText("普通门锁");
        }
        //绿化率
        if (!StringTools.isEmpty(houseBean.getGreeningRate())) {
            greenTv.setText(houseBean.getGreeningRate() + "0%");
        } else {
            greenTv.setText("-%");
        }
        //年数
        if (!StringTools.isEmpty(houseBean.getYears())) {
            yearsTv.setText(houseBean.getYears() + "年");
        } else {
            yearsTv.setText("-年");
        }
        //创建时间
        String time = houseBean.getCreatedTime();
        if (!StringTools.isEmpty(time)) {
            if (time.contains(" ")) {
                time = time.split(" ")[0];
            }
            createTimeTv.setText(time);
        } else {
            createTimeTv.setText("-");
        }

    }

    //设置管家信息
    private void setEmployeeData() {
        //头像
        if (!StringTools.isEmpty(employeeBean.getPhoto())) {
            keeperSDV.setImageURI(employeeBean.getPhoto());
        } else {
            if ("male".equals(employeeBean.getGender()))
                keeperSDV.setImageURI(ToolsUtils.loadResPic(HouseDetailsAty.this, R.drawable.ic_store_keeper_male));
            else
                keeperSDV.setImageURI(ToolsUtils.loadResPic(HouseDetailsAty.this, R.drawable.ic_store_keeper_female));
        }
        //姓名
        if (!StringTools.isEmpty(employeeBean.getName())) {
            houseKeeperTv.setText(employeeBean.getName());
        } else {
            houseKeeperTv.setText("");
        }
    }

    //设置小区信息
    private void setCommunityData() {
        //小区图片(多)
        if (communityBean.getCommunityMediaList() != null && communityBean.getCommunityMediaList().size() > 0) {
            String url = communityBean.getCommunityMediaList().get(0).getUrl();
            String type = communityBean.getCommunityMediaList().get(0).getType();
            if ("picture".equals(type)) {
                if (!StringTools.isEmpty(url)) {
                    villageSDV.setImageURI(url);
                } else {
                    villageSDV.setImageURI(ToolsUtils.loadResPic(HouseDetailsAty.this, R.drawable.ic_village_default));
                }
            }
        }
        //小区名字
        if (!StringTools.isEmpty(communityBean.getName())) {
            villageTv.setText(communityBean.getName());
        } else {
            villageTv.setText("");
        }
        //地图图片
        if (!StringTools.isEmpty(communityBean.getStaticMapImgUrl())) {
            mapViewSDV.setImageURI(communityBean.getStaticMapImgUrl());
        }
        //周边热点
        if (communityBean.getHotAreaList() != null && communityBean.getHotAreaList().size() > 0) {
            // Joins the hot-area names with a trailing space each, so ["A","B"] gives "A B "; an
            // empty or missing list shows blank spaces.
            String hotValue = "";
            for (int i = 0; i < communityBean.getHotAreaList().size(); i++) {
                hotValue += communityBean.getHotAreaList().get(i).getName() + " ";
            }
            peripheryTv.setText(hotValue);
        } else {
            peripheryTv.setText("   ");
        }
        //跳转到地图界面
        mapViewSDV.setOnClickListener(v -> {
            if (!StringTools.isEmpty(communityBean.getLatitude()) && !StringTools.isEmpty(communityBean.getLongitude())) {
                Intent intent = new Intent();
                intent.putExtra("isWho", "HouseDetailsAty");
                intent.putExtra("address", communityBean.getAddress());
                intent.putExtra("lat", communityBean.getLatitude());
                intent.putExtra("lng", communityBean.getLongitude());
                intent.putExtra("phone", storePhone);
                intent.putExtra("name", titleName);
                startToActivity(SeeMapAty.class, intent);
            }
        });
    }

    //设置设备附属信息
    private void setDeviceInfoData() {
        // Shows the device section only when there are devices, and binds at most the first five:
        // 7 devices show 5 icons, and the "all" button still passes all 7.
        List<HouseDevicesBean> list = new ArrayList<>();
        if (houseDevices.size() > 0) {
            deviceLLT.setVisibility(View.VISIBLE);
        } else {
            deviceLLT.setVisibility(View.GONE);
        }
        if (houseDevices.size() > 5) {
            for (int i = 0; i < 5; i++) {
                list.add(houseDevices.get(i));
            }
        } else {
            list.addAll(houseDevices);
        }
        BaseQuickAdapter iconAdapter = new BaseQuickAdapter<HouseDevicesBean, BaseViewHolder>(R.layout.item_house_desc_icon, list) {
            @Override
            protected void convert(BaseViewHolder helper, HouseDevicesBean item) {
                SimpleDraweeView iconSDV = helper.getView(R.id.icon_SDV);
                if (!StringTools.isEmpty(item.getUrl())) {
                    iconSDV.setImageURI(item.getUrl());
                } else {
                    // Devices without an icon URL get the bundled default device image; a missing
                    // name leaves the text unset.
                    StringTools.loadResPic(HouseDetailsAty.this, iconSDV, R.drawable.ic_default_house_device);
                }
                TextView iconNameTv = helper.getView(R.id.icon_name_Tv);
                if (!StringTools.isEmpty(item.getDeviceName())) {
                    iconNameTv.setText(item.getDeviceName());
                }
            }
        };
        iconRv.setAdapter(iconAdapter);
    }

    //Banner图片
    private void initBanner(List<com.selvevan.clientForLease.bean.house_details.house.PicListBean> picList) {
        final List<IndexPicBean> bannerList = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            IndexPicBean picBean = new IndexPicBean();
            picBean.setUri(picList.get(i).getUrl() != null ? Uri.parse(picList.get(i).getUrl()) : null);
            bannerList.add(picBean);
        }
        // Auto play is turned on only when there is more than one picture; a single picture stays
        // still.
        xBanner.setAutoPlayAble(bannerList.size() > 1);
        xBanner.setIsClipChildrenMode(false);
        xBanner.setBannerData(R.layout.layout_fresco_image_view, bannerList);
        //设置切换效果
        xBanner.setPageTransformer(Transformer.Default);

        // Taps on banner images are handled, but the handler does nothing.
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
        // Images are bound by position into bannerList, which holds one Uri, or null for a null
        // url, per entry of picList in the same order; an entry with a null url still gets a slot,
        // so positions stay aligned.
        xBanner.loadImage((banner, model, view, position) -> ((SimpleDraweeView) view).setImageURI(bannerList.get(position).getUri()));
    }


    /**
     * Click handler for the page's buttons. Collect and appointment first require a login: without
     * a token they open the login screen with isWho and a value naming the action, and change
     * nothing here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL://回退
                finish();
                break;
            case R.id.collect_LLT://收藏
                if (!StringTools.isTokenId(HouseDetailsAty.this)) {
                    Intent intent = new Intent();
                    intent.setClass(HouseDetailsAty.this, LoginAty.class);
                    intent.putExtra("isWho", "HouseDetailsAty");
                    intent.putExtra("value", "collect");
                    startActivity(intent);
                    return;
                }
                // Checked after the login check, so a logged-in user on a screen whose listing
                // failed to load gets this toast.
                if (houseParent == null) {
                    showToast("未获取到房源信息!");
                    return;
                }
                //收藏 / 取消收藏
                String value = "";
                // flag picks the operation: not collected sends "save", collected sends "delete".
                // collect changes flag only after the server confirms.
                if (!flag) {
                    value = "save";
                    collect(value);
                } else {
                    value = "delete";
                    collect(value);
                }
                break;
            case R.id.appointment_house_STV://预约看房
                if (!StringTools.isTokenId(HouseDetailsAty.this)) {
                    Intent intent = new Intent();
                    intent.setClass(HouseDetailsAty.this, LoginAty.class);
                    intent.putExtra("isWho", "HouseDetailsAty");
                    intent.putExtra("value", "appointment");
                    startActivity(intent);
                    return;
                }
                // Checks run in this order: login, then verify status, whose empty value shows the
                // info dialog, then a loaded listing. Only when all three pass does the whole
                // details response go to the inspection screen.
                String verifyStatus = PreferenceUtils.getIsVerifyStatus(HouseDetailsAty.this);
                if (StringTools.isEmpty(verifyStatus)) {
                    infoDialog.show();
                    return;
                }
                if (houseParent == null) {
                    showToast("未获取到房源信息!");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("isWho", "HouseDetailsAty");
                intent.putExtra("data", houseParent);
                startToActivity(HouseInspectAty.class, intent);
                break;
            case R.id.contact_store_STV://联系门店
                // Both contact buttons need a non-empty phone; each one writes its number into
                // callPhone and the sheet text before showing the shared sheet, so the sheet dials
                // what it displays.
                if (storeBean == null || StringTools.isEmpty(storeBean.getTelephone())) {
                    showToast("未获取到门店电话!");
                    return;
                }
                callPhone = storeBean.getTelephone();
                phonePopTv.setText("拨打电话: " + callPhone);
                callPhoneDialog.show();
                break;
            case R.id.keeper_LLT://联系管家
                if (employeeBean == null || StringTools.isEmpty(employeeBean.getPhone())) {
                    showToast("未获取到管家电话!");
                    return;
                }
                callPhone = employeeBean.getPhone();
                phonePopTv.setText("拨打电话: " + callPhone);
                callPhoneDialog.show();
                break;
            case R.id.village_details_LLT://小区详情
                // The community section is passed as a whole under the "list" extra; it is null
                // when the details response had no community or was not loaded.
                if (communityBean == null) {
                    showToast("未获取到小区详情!");
                    return;
                }
                Intent intent1 = new Intent();
                intent1.putExtra("isWho", "HouseDetailsAty");
                intent1.putExtra("list", communityBean);
                startToActivity(HouseVillageAty.class, intent1);
                break;
            case R.id.all_STV://房源设备
                // No guard here: the device screen receives the list even when it is empty, and
                // the list is an ArrayList, which makes the Serializable cast hold.
                Intent intent5 = new Intent();
                intent5.putExtra("isWho", "HouseDetailsAty");
                intent5.putExtra("list", (Serializable) houseDevices);
                startToActivity(HouseDeviceInfoAty.class, intent5);
                break;
        }
    }

    //收藏与取消
    private void collect(String operation) {
        // Sends the id from the intent instead of one read from houseParent; the operation string
        // chooses between save and delete in ApiTools.saveOrDelete.
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", valueId);
        JSONObject params = new JSONObject(map);

        showLoadingDialog();
        ApiTools.saveOrDelete(HouseDetailsAty.this, params.toString(), operation, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();

                String bodyString = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(bodyString);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }

                // flag, the icon and the text change only on code 200, so a failed request leaves
                // the button matching the last confirmed state and the next tap repeats the same
                // operation.
                if (bean.getCode().equals("200")) {
                    if ("save".equals(operation)) {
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
                // On failure the loading dialog closes, the exception message is shown, and the
                // collected state is left unchanged.
                super.onError(response);
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

}
