/*
 * Shows rental listings as markers on a map and narrows them with four drop-down filter popups:
 * location, room count, rent range and a multi-group screen. When a map move or zoom finishes, the
 * map is cleared and the centre and zoom go to the presenter. The getMarkerDataSuccess callback
 * maps the zoom to a band from 1 to 3, and getMapList posts the JSON from addJson and hands the
 * parsed points to addLayerMarkers, which draws only those inside the visible screen. Filters only
 * store strings in fields. Confirming a filter animates the map, so the reload runs through the
 * status-change listener, while reset buttons reload in place through resetGetDataJson. The fields
 * pathKey, areaId, rankingRegionId and rankingStreetId are cleared after every response that
 * parses as JSON, so each one applies to a single request.
 */
package com.selvevan.clientForLease.activity.home.map;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.home.brand.BrandDescAty;
import com.selvevan.clientForLease.activity.map.BottomDialogWidget;
import com.selvevan.clientForLease.activity.map.MainContract;
import com.selvevan.clientForLease.activity.map.MainMapBean;
import com.selvevan.clientForLease.activity.map.MainPresenter;
import com.selvevan.clientForLease.adapter.DadAdp;
import com.selvevan.clientForLease.adapter.GrandpaAdp;
import com.selvevan.clientForLease.adapter.HouseAdp;
import com.selvevan.clientForLease.adapter.RentAdp;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.App;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.home.brand.RecordsBean;
import com.selvevan.clientForLease.bean.map.MapBeanParent;
import com.selvevan.clientForLease.bean.map.MapCountsBean;
import com.selvevan.clientForLease.bean.map.business.BusinessParent;
import com.selvevan.clientForLease.bean.map.business.ChildrenBean;
import com.selvevan.clientForLease.bean.map.business.DataBean;
import com.selvevan.clientForLease.bean.map.label.LabelBean;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.flowlayout.FlowLayout;
import com.selvevan.clientForLease.view.flowlayout.TagAdapter;
import com.selvevan.clientForLease.view.flowlayout.TagFlowLayout;
import com.zyyoona7.popup.EasyPopup;
import com.zyyoona7.popup.XGravity;
import com.zyyoona7.popup.YGravity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class MapFindHouseAty extends BaseAty implements MainContract {

    View statusBar;
    RelativeLayout backRL;
    ImageView backIv;
    TextView searchTv;
    TextView rentHouseTv, allHouseTv;
    CheckBox layerCB, siteCB, houseTypeCB, screenCB, rentCB;
    LinearLayout layerLLT, contentLLT;
    LayoutInflater mInflater;
    EasyPopup seatPop, housePop, screenPop, rentPop;
    View seatView, houseView, screenView, rentView;
    RecyclerView grandpaRv, dadRv, houseRv, rentRv;
    /**
     * Each adapter below is built over the list field that follows it, so code changes the list in
     * place and then calls notifyDataSetChanged instead of replacing the list.
     */
    GrandpaAdp grandpaAdp = null;
    /**
     * Left column of the location popup: one group per area, with the distance group put at index
     * 0 by addSeatList.
     */
    List<DataBean> grandpaList = new ArrayList<>();
    DadAdp dadAdp = null;
    /**
     * Right column of the location popup: the children of whichever group is selected in the left
     * column.
     */
    List<ChildrenBean> dadList = new ArrayList<>();
    HouseAdp houseAdp = null;
    List<LabelBean> houseList = new ArrayList<>();
    RentAdp rentAdp = null;
    List<LabelBean> rentList = new ArrayList<>();
    /**
     * The five tag groups of the screen popup. okSubmit reads the selection of each group, and
     * setTagOnClick reads the selections of all five.
     */
    TagFlowLayout rentStyleTFL, areaTFL, directionTFL, fixturesTFL, floorTFL;
    TagAdapter<LabelBean> rentStyleTagAdp, areaTagAdp, directionTagAdp, fixturesTagAdp, floorTagAdp;
    List<LabelBean> rentStyleList = new ArrayList<>();
    List<LabelBean> areaList = new ArrayList<>();
    List<LabelBean> directionList = new ArrayList<>();
    List<LabelBean> fixturesList = new ArrayList<>();
    List<LabelBean> floorList = new ArrayList<>();
    /**
     * locNameSTV is one shared template view. For each marker, its text and background are set and
     * then turned into a bitmap, so it must be filled right before each fromView call.
     */
    SuperTextView screenOkSTV, locNameSTV;
    /**
     * Paging values sent by addJson. current is set back to 1 whenever a search, location pick or
     * search-screen result starts a new view.
     */
    int size = 10;
    int current = 1;
    /**
     * Key-to-label maps for the decoration and orientation enums, filled by getAllEnums before the
     * tag lists are built from them.
     */
    HashMap<String, String> styleMap = new HashMap<>();
    HashMap<String, String> directionMap = new HashMap<>();
    /**
     * Filter state for the request. A null or empty value leaves its key out of the JSON built by
     * addJson.
     */
    String hotAreaType = "";
    String areaId = "";
    String roomQty = "";
    String startAmount;
    String endAmount;
    /**
     * status starts at "2" and the screen reset sets it back to "2", so it is sent unless a
     * rent-style tag supplies an empty status.
     */
    String status = "2";
    String startArea;
    String endArea;
    String direction;
    String decorationEffect;
    String floorMin;
    String floorMax;
    /**
     * One-shot request keys: set by a search event or a marker click, sent once by addJson, and
     * cleared in getMapList's success callback.
     */
    String pathKey = "";
    String rankingRegionId = "";
    String rankingStreetId = "";
    TextureMapView mapTMV;
    MainPresenter mMainPresenter;
    BaiduMap mBaiDuMap;
    /**
     * Holds the zoom band mZoom, the parsed marker list, the markers already drawn (keyed by
     * position) and the four screen-corner coordinates.
     */
    MainMapBean mMainMapBean = new MainMapBean();
    /**
     * Marker highlighted by the last tap at band 3. A second tap on the same marker opens its
     * details instead of highlighting it again.
     */
    Marker mMarker;
    /**
     * Map centre recorded when the last move finished. addJson sends it when no area filter is
     * set, and the search screen receives it.
     */
    double latitude;
    double longitude;
    BottomDialogWidget dialogWidget;
    /**
     * Bundle key under which each marker carries its MapCountsBean, so the click listener can read
     * the bean back.
     */
    private static final String mMARKERDATA = "MARKERDATA";

    /**
     * false selects the rent tab and true the all-houses tab. It sets switchLayers and decides
     * whether setValue shows getCount or getCountAll.
     */
    boolean isRentHouse = false;
    /**
     * Selected positions in the popups, with -1 meaning nothing chosen. The confirm buttons act
     * only when the matching value is above -1.
     */
    int parentSeat = -1;
    int childSeat = -1;
    int selectTypePos = -1;
    int selectRentPos = -1;
    /**
     * 2 for the rent tab and 1 for the all-houses tab, set by setDefaultSelect and sent as-is in
     * the request.
     */
    int switchLayers;
    /**
     * Points returned by a keyboard search. addLayerMarkers marks any fetched marker at the same
     * coordinate strings so it is drawn highlighted.
     */
    List<MapCountsBean> baiDuList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_find_house_aty;
    }

    @Override
    protected void initParams() {
        // The steps run in a fixed order. Each get*Data call notifies an adapter that the matching
        // init*Pop call creates, and getAllEnums notifies the direction and decoration tag
        // adapters made in initScreenPop, so calling the getters first would hit null adapters.
        mInflater = LayoutInflater.from(this);
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backRL.setVisibility(View.VISIBLE);
        backIv.setBackgroundResource(R.drawable.ic_back);
        isRentHouse = false;
        layerCB.setChecked(false);
        setDefaultSelect();
        initMap();
        initSeatPop();
        initHouseTypePop();
        initRentPop();
        initScreenPop();
        getSeatData();
        getHouseTypeData();
        getHouseRentData();
        getAllEnums();
    }

    /**
     * Loads the area dictionary for the location popup. If the response is not JSON or has a
     * non-200 code, a toast or error is shown and the lists are left as they are.
     */
    private void getSeatData() {
        ApiTools.findDataDicAll(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        BusinessParent parent = mGson.fromJson(body, BusinessParent.class);
                        if (parent.getCode().equals("200")) {
                            // addSeatList runs even when the server sends no groups, so the
                            // distance group is present after any 200 response.
                            if (parent.getData() != null && parent.getData().size() > 0) {
                                grandpaList.clear();
                                grandpaList.addAll(parent.getData());
                            }
                            addSeatList();
                        } else {
                            showErrorCode(analysisBean.getCode(), parent.getMessage());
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
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Builds the fixed distance group. Its six children are the no-limit entry with areaId "0",
     * then 1 km to 5 km with areaId equal to the distance in metres, so i = 3 gives "3km" and
     * "3000".
     */
    private void addSeatList() {
        DataBean bean = new DataBean();
        bean.setName("距离");
        bean.setHotAreaType("nearby");
        List<ChildrenBean> childrenBeans = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            ChildrenBean childrenBean = new ChildrenBean();
            childrenBean.setHotAreaType("nearby");
            if (i == 0) {
                childrenBean.setName("不限");
                childrenBean.setAreaId("0");
            } else {
                childrenBean.setName(i + "km");
                childrenBean.setAreaId("" + i * 1000);
            }
            childrenBeans.add(childrenBean);
        }
        bean.setChildren(childrenBeans);
        // set(0) replaces the first server group rather than shifting the list. With no server
        // groups, the distance group becomes the only entry.
        if (grandpaList.size() > 0) {
            grandpaList.set(0, bean);
        } else {
            grandpaList.add(bean);
        }

        grandpaAdp.notifyDataSetChanged();
        // Marks the first group as selected and shows its children, so the popup opens on the
        // distance choices.
        grandpaAdp.setClickPosition(grandpaList.get(0).getName());
        dadList.addAll(grandpaList.get(0).getChildren());
        dadAdp.notifyDataSetChanged();
    }

    /**
     * Five room-count entries with ids "0" to "4". The id becomes roomQty, except that id "0" (no
     * limit) is turned into an empty filter by the item click handler.
     */
    private void getHouseTypeData() {
        for (int i = 0; i < 5; i++) {
            LabelBean labelBean = new LabelBean();
            labelBean.setId("" + i);
            if (i == 0) {
                labelBean.setName("不限");
            } else {
                labelBean.setName(i + "居室");
            }
            houseList.add(labelBean);
        }
        houseAdp.notifyDataSetChanged();
    }


    /**
     * Five rent ranges. Index 0 has both bounds empty, index 1 is 0–1000, indexes 2 and 3 give
     * (i-1)*1000 to i*1000 (so i = 2 is 1000–2000), and index 4 starts at 3000 with an empty end,
     * leaving the range open at the top.
     */
    private void getHouseRentData() {
        for (int i = 0; i < 5; i++) {
            LabelBean labelBean = new LabelBean();
            if (i == 0) {
                labelBean.setId("0");
                labelBean.setStartAmount("");
                labelBean.setEndAmount("");
                labelBean.setName("不限");
            } else if (i == 1) {
                labelBean.setId("1");
                labelBean.setStartAmount("0");
                labelBean.setEndAmount("1000");
                labelBean.setName("1000元以下");
            } else if (i > 1 && i < 4) {
                labelBean.setId(i + "");
                labelBean.setStartAmount((i - 1) * 1000 + "");
                labelBean.setEndAmount(i * 1000 + "");
                labelBean.setName((i - 1) * 1000 + "-" + i * 1000 + "元");
            } else {
                labelBean.setId(i + "");
                labelBean.setStartAmount(3000 + "");
                labelBean.setEndAmount("");
                labelBean.setName("3000元以上");
            }
            rentList.add(labelBean);
        }
        rentAdp.notifyDataSetChanged();
    }

    /**
     * Sets switchLayers from isRentHouse and swaps the highlight colour between the two tab
     * labels. The callers reload the markers afterwards.
     */
    private void setDefaultSelect() {
        if (!isRentHouse) {
            switchLayers = 2;
            rentHouseTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF9F7C50));
            allHouseTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF666666));
        } else {
            switchLayers = 1;
            rentHouseTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF666666));
            allHouseTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF9F7C50));
        }
    }

    /**
     * Requests the orientation and decoration enums together. Each key/value pair in data goes
     * into its map, and ToolsUtils turns the map into tag entries. Any failure leaves the two tag
     * groups empty with no message.
     */
    private void getAllEnums() {
        List<String> strings = new ArrayList<>();
        strings.add(KeyWord.OrientationEnum.getName());
        strings.add(KeyWord.DecorationEffectEnum.getName());
        ApiTools.getEnum(this, strings, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        String jsonData = jsonObject.getString("data");
                        JSONObject object = new JSONObject(jsonData);
                        if (object.has(KeyWord.OrientationEnum.getName())) {
                            JSONArray jsonArray = object.getJSONArray(KeyWord.OrientationEnum.getName());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String id = jsonArray.getJSONObject(i).getString("key");
                                String name = jsonArray.getJSONObject(i).getString("value");
                                directionMap.put(id, name);
                            }
                            directionList.addAll(ToolsUtils.getDirectionList(directionMap));
                            directionTagAdp.notifyDataChanged();
                        }
                        if (object.has(KeyWord.DecorationEffectEnum.getName())) {
                            JSONArray jsonArray = object.getJSONArray(KeyWord.DecorationEffectEnum.getName());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String id = jsonArray.getJSONObject(i).getString("key");
                                String name = jsonArray.getJSONObject(i).getString("value");
                                styleMap.put(id, name);
                            }
                            fixturesList.addAll(ToolsUtils.getFixturesList(styleMap));
                            fixturesTagAdp.notifyDataChanged();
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
     * Width -1 and height -2 are MATCH_PARENT and WRAP_CONTENT. The dismiss listener unchecks
     * siteCB, so closing by an outside touch also resets the checkbox that opened the popup.
     */
    private void initSeatPop() {
        seatView = mInflater.inflate(R.layout.pop_seat_layout, null);
        seatPop = EasyPopup.create()
                .setContentView(seatView, -1, -2)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setDimColor(Color.BLACK)
                .setDimView(contentLLT)
                .setOnDismissListener(() -> siteCB.setChecked(false))
                .apply();

        // Checking the box opens the popup below it. Unchecking it closes the popup only if still
        // showing, because a dismiss already unchecks the box and comes back through this
        // listener.
        siteCB.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                seatPop.showAtAnchorView(compoundButton, YGravity.BELOW, XGravity.LEFT);
            } else {
                if (seatPop.isShowing()) {
                    seatPop.dismiss();
                }
            }
        });

        grandpaRv = seatView.findViewById(R.id.grandpa_Rv);
        grandpaRv.setLayoutManager(new LinearLayoutManager(this));
        dadRv = seatView.findViewById(R.id.dad_Rv);
        dadRv.setLayoutManager(new LinearLayoutManager(this));

        grandpaAdp = new GrandpaAdp(R.layout.pop_item_grandpa, grandpaList);
        grandpaRv.setAdapter(grandpaAdp);
        dadAdp = new DadAdp(R.layout.pop_item_dad, dadList);
        dadRv.setAdapter(dadAdp);

        LinearLayout resetLLt = seatView.findViewById(R.id.reset_LLT);
        SuperTextView resetSTV = seatView.findViewById(R.id.reset_STV);
        SuperTextView okSTV = seatView.findViewById(R.id.submit_STV);

        resetLLt.setVisibility(View.VISIBLE);
        // Clears the area filter, selects the first group again with no child chosen, and reloads
        // at the current map position without moving the map.
        resetSTV.setOnClickListener(v -> {
            hotAreaType = "";
            areaId = "";
            if (grandpaList.size() > 0) {
                childSeat = -1;
                siteCB.setText("位置");
                siteCB.setTextColor(ToolsUtils.getColor(MapFindHouseAty.this, R.color.color_FF333333));
                grandpaAdp.setClickPosition(grandpaList.get(0).getName());
                grandpaAdp.notifyDataSetChanged();
                dadList.clear();
                dadList.addAll(grandpaList.get(0).getChildren());
                dadAdp.setClickPosition("");
                dadAdp.notifyDataSetChanged();
            }
            seatPop.dismiss();
            resetGetDataJson();//重置
        });

        // Does nothing unless a child was picked. A child with coordinates moves the map there
        // through seatLoc. A child without them, such as any distance entry, goes through
        // searchMapHouse, and either way the reload that follows uses areaId in addJson.
        okSTV.setOnClickListener(v -> {
            seatPop.dismiss();
            if (childSeat > -1) {
                siteCB.setText(dadList.get(childSeat).getName());
                siteCB.setTextColor(ToolsUtils.getColor(MapFindHouseAty.this, R.color.color_FF9F7C50));
                String latitude = dadList.get(childSeat).getLatitude();
                String longitude = dadList.get(childSeat).getLongitude();
                if (!StringTools.isEmpty(latitude) && !StringTools.isEmpty(longitude)) {
                    LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
                    seatLoc(latLng);
                } else {
                    searchMapHouse();
                }
            }
        });

        // Picking a group clears childSeat, so confirm stays inert until a child in the new group
        // is chosen, and the right column is refilled with that group's children.
        grandpaAdp.setOnItemClickListener((adapter, view, position) -> {
            parentSeat = position;
            childSeat = -1;
            dadList.clear();
            dadAdp.notifyDataSetChanged();
            grandpaAdp.setClickPosition(grandpaList.get(position).getName());
            adapter.notifyDataSetChanged();
            dadList.addAll(grandpaList.get(position).getChildren());
            dadAdp.notifyDataSetChanged();
        });

        // Records the chosen child's hotAreaType and areaId, which addJson later turns into a
        // distance, hotAreaIds or nothing.
        dadAdp.setOnItemClickListener((adapter, view, position) -> {
            childSeat = position;
            dadAdp.setClickPosition(dadList.get(position).getName());
            adapter.notifyDataSetChanged();
            hotAreaType = dadList.get(position).getHotAreaType();
            areaId = dadList.get(position).getAreaId();
        });
    }


    private void initHouseTypePop() {
        houseView = mInflater.inflate(R.layout.pop_house, null);
        housePop = EasyPopup.create()
                .setContentView(houseView, -1, -2)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setDimColor(Color.BLACK)
                .setDimView(contentLLT)
                .setOnDismissListener(() -> houseTypeCB.setChecked(false))
                .apply();

        houseTypeCB.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                housePop.showAtAnchorView(compoundButton, YGravity.BELOW, XGravity.LEFT);
            } else {
                if (housePop.isShowing()) {
                    housePop.dismiss();
                }
            }
        });

        houseRv = houseView.findViewById(R.id.house_Rv);
        houseRv.setLayoutManager(new LinearLayoutManager(this));

        LinearLayout resetLLt = houseView.findViewById(R.id.reset_LLT);
        SuperTextView resetSTV = houseView.findViewById(R.id.reset_STV);
        SuperTextView okSTV = houseView.findViewById(R.id.submit_STV);

        resetLLt.setVisibility(View.VISIBLE);

        houseAdp = new HouseAdp(R.layout.pop_item_rent, houseList);
        houseRv.setAdapter(houseAdp);

        // Removes the room-count filter, clears the selection and label, and reloads in place.
        resetSTV.setOnClickListener(v -> {
            roomQty = "";
            housePop.dismiss();
            selectTypePos = -1;
            houseAdp.setClickPosition("");
            houseAdp.notifyDataSetChanged();
            houseTypeCB.setText("户型");
            houseTypeCB.setTextColor(ToolsUtils.getColor(MapFindHouseAty.this, R.color.color_FF333333));
            resetGetDataJson();//重置
        });

        okSTV.setOnClickListener(v -> {
            housePop.dismiss();
            if (selectTypePos > -1) {
                houseTypeCB.setText(houseList.get(selectTypePos).getName());
                houseTypeCB.setTextColor(ToolsUtils.getColor(MapFindHouseAty.this, R.color.color_FF9F7C50));
                searchMapHouse();
            }
        });

        // Stores the chosen id as roomQty. The no-limit id "0" becomes "", so addJson sends no
        // roomQty key.
        houseAdp.setOnItemClickListener((adapter, view, position) -> {
            selectTypePos = position;
            houseAdp.setClickPosition(houseList.get(position).getName());
            houseAdp.notifyDataSetChanged();
            roomQty = houseList.get(position).getId();
            if ("0".equals(roomQty)) {
                roomQty = "";
            }
        });

    }

    private void initRentPop() {
        rentView = mInflater.inflate(R.layout.pop_rent_layout, null);
        rentPop = EasyPopup.create()
                .setContentView(rentView, -1, -2)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setDimColor(Color.BLACK)
                .setDimView(contentLLT)
                .setOnDismissListener(() -> rentCB.setChecked(false))
                .apply();
        rentCB.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                rentPop.showAtAnchorView(compoundButton, YGravity.BELOW, XGravity.LEFT);
            } else {
                if (rentPop.isShowing()) {
                    rentPop.dismiss();
                }
            }
        });

        rentRv = rentView.findViewById(R.id.rent_Rv);
        rentRv.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout resetLLt = rentView.findViewById(R.id.reset_LLT);
        SuperTextView resetSTV = rentView.findViewById(R.id.reset_STV);
        SuperTextView okSTV = rentView.findViewById(R.id.submit_STV);
        resetLLt.setVisibility(View.VISIBLE);

        rentAdp = new RentAdp(R.layout.pop_item_rent, rentList);
        rentRv.setAdapter(rentAdp);

        // Empties both rent bounds, clears the selection and label, and reloads in place.
        resetSTV.setOnClickListener(v -> {
            rentPop.dismiss();
            selectRentPos = -1;
            startAmount = "";
            endAmount = "";
            rentAdp.setClickPosition("");
            rentAdp.notifyDataSetChanged();
            rentCB.setText("租金");
            rentCB.setTextColor(ToolsUtils.getColor(MapFindHouseAty.this, R.color.color_FF333333));
            resetGetDataJson();//重置
        });

        okSTV.setOnClickListener(v -> {
            rentPop.dismiss();
            if (selectRentPos > -1) {
                rentCB.setText(rentList.get(selectRentPos).getName());
                rentCB.setTextColor(ToolsUtils.getColor(MapFindHouseAty.this, R.color.color_FF9F7C50));
                searchMapHouse();

            }
        });
        // This adapter highlights by id, not by name. Id "0" clears both bounds. Other entries
        // copy their bounds, so the last entry sends only startAmount "3000".
        rentAdp.setOnItemClickListener((adapter, view, position) -> {
            selectRentPos = position;
            rentAdp.setClickPosition(rentList.get(position).getId());
            adapter.notifyDataSetChanged();
            if ("0".equals(rentList.get(position).getId())) {
                startAmount = "";
                endAmount = "";
            } else {
                startAmount = rentList.get(position).getStartAmount();
                endAmount = rentList.get(position).getEndAmount();
            }
        });
    }

    /**
     * Rent-style, area and floor tags come from fixed lists in ToolsUtils. Direction and
     * decoration start empty and are filled when getAllEnums returns. All five layouts must be
     * assigned before setTagOnClick, because its listener reads every one of them.
     */
    private void initScreenPop() {
        screenView = mInflater.inflate(R.layout.pop_screen_layout, null);
        screenPop = EasyPopup.create()
                .setContentView(screenView, -1, -2)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setDimColor(Color.BLACK)
                .setDimView(contentLLT)
                .setOnDismissListener(() -> screenCB.setChecked(false))
                .apply();

        screenCB.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                screenPop.showAtAnchorView(compoundButton, YGravity.BELOW, XGravity.LEFT);
            } else {
                if (screenPop.isShowing()) {
                    screenPop.dismiss();
                }
            }
        });

        rentStyleTFL = screenView.findViewById(R.id.screen_rent_TFL);
        rentStyleList.addAll(ToolsUtils.getRentStyleList());
        rentStyleTagAdp = getTagAdp(rentStyleTagAdp, rentStyleList, rentStyleTFL);
        rentStyleTFL.setAdapter(rentStyleTagAdp);

        areaTFL = screenView.findViewById(R.id.screen_area_TFL);
        areaList.addAll(ToolsUtils.getAreaList());
        areaTagAdp = getTagAdp(areaTagAdp, areaList, areaTFL);
        areaTFL.setAdapter(areaTagAdp);

        directionTFL = screenView.findViewById(R.id.direction_TFL);
        directionTagAdp = getTagAdp(directionTagAdp, directionList, directionTFL);
        directionTFL.setAdapter(directionTagAdp);

        fixturesTFL = screenView.findViewById(R.id.fixtures_TFL);
        fixturesTagAdp = getTagAdp(fixturesTagAdp, fixturesList, fixturesTFL);
        fixturesTFL.setAdapter(fixturesTagAdp);

        floorTFL = screenView.findViewById(R.id.screen_floor_TFL);
        floorList.addAll(ToolsUtils.getFloorList());
        floorTagAdp = getTagAdp(floorTagAdp, floorList, floorTFL);
        floorTFL.setAdapter(floorTagAdp);
        setTagOnClick(rentStyleTFL);
        setTagOnClick(areaTFL);
        setTagOnClick(directionTFL);
        setTagOnClick(fixturesTFL);
        setTagOnClick(floorTFL);

        SuperTextView resetSTV = screenView.findViewById(R.id.screen_reset_STV);
        // Besides refreshing each tag layout, the reset greys the confirm button, sets every
        // screen field back to empty with status "2", and reloads in place.
        resetSTV.setOnClickListener(v -> {
            if (rentStyleTFL != null) {
                rentStyleTFL.onChanged();
            }
            if (areaTFL != null) {
                areaTFL.onChanged();
            }
            if (directionTFL != null) {
                directionTFL.onChanged();
            }
            if (fixturesTFL != null) {
                fixturesTFL.onChanged();
            }
            if (floorTFL != null) {
                floorTFL.onChanged();
            }
            setSTV(false);
            status = "2";
            startArea = "";
            endArea = "";
            direction = "";
            decorationEffect = "";
            floorMin = "";
            floorMax = "";

            screenPop.dismiss();
            resetGetDataJson();//重置
        });

        screenOkSTV = screenView.findViewById(R.id.screen_ok_STV);
        screenOkSTV.setOnClickListener(v -> okSubmit());
        setSTV(false);
    }

    /**
     * true shows the confirm button and the screen checkbox in the highlight colour, and false
     * greys them. setTagOnClick calls it whenever any tag selection changes.
     */
    private void setSTV(boolean b) {
        if (b) {
            screenOkSTV.setTextColor(ToolsUtils.getColor(this, R.color.white));
            screenOkSTV.setSolid(ToolsUtils.getColor(this, R.color.color_FF9F7C50));
            screenCB.setTextColor(ToolsUtils.getColor(this, R.color.color_FF9F7C50));
        } else {
            screenOkSTV.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));
            screenOkSTV.setSolid(ToolsUtils.getColor(this, R.color.color_FFE9E9E9));
            screenCB.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));
        }
    }

    /**
     * For each group, the loop takes the first entry of the selected set and then breaks, so one
     * value per group is used. A group with nothing selected keeps its earlier value until the
     * reset button clears it.
     */
    private void okSubmit() {
        if (rentStyleTFL.getSelectedList().size() > 0) {
            for (Integer integer : rentStyleTFL.getSelectedList()) {
                status = rentStyleList.get(integer).getStatus();
                break;
            }
        }

        if (areaTFL.getSelectedList().size() > 0) {
            for (Integer integer : areaTFL.getSelectedList()) {
                startArea = areaList.get(integer).getStartArea();
                endArea = areaList.get(integer).getEndArea();
                break;
            }
        }

        if (directionTFL.getSelectedList().size() > 0) {
            for (Integer integer : directionTFL.getSelectedList()) {
                direction = directionList.get(integer).getId();
                break;
            }
        }
        if (fixturesTFL.getSelectedList().size() > 0) {
            for (Integer integer : fixturesTFL.getSelectedList()) {
                decorationEffect = fixturesList.get(integer).getId();
                break;
            }
        }

        if (floorTFL.getSelectedList().size() > 0) {
            for (Integer integer : floorTFL.getSelectedList()) {
                floorMin = floorList.get(integer).getFloorMin();
                floorMax = floorList.get(integer).getFloorMax();
                break;
            }
        }

        screenPop.dismiss();
        searchMapHouse();
    }

    //标签的对应适配器
    public TagAdapter<LabelBean> getTagAdp(TagAdapter<LabelBean> tagAdp, List<LabelBean> list, TagFlowLayout tfl) {
        tagAdp = new TagAdapter<LabelBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, LabelBean o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tag_select_layout, tfl, false);
                tv.setText(o.getName());
                return tv;
            }
        };
        return tagAdp;
    }

    /**
     * Any selection change in any of the five groups re-evaluates the confirm button: highlighted
     * if at least one group has a selection, greyed otherwise.
     */
    public void setTagOnClick(TagFlowLayout tfl) {
        tfl.setOnSelectListener(selectPosSet -> {
            if (rentStyleTFL.getSelectedList().size() > 0
                    || areaTFL.getSelectedList().size() > 0
                    || directionTFL.getSelectedList().size() > 0
                    || fixturesTFL.getSelectedList().size() > 0
                    || floorTFL.getSelectedList().size() > 0) {
                setSTV(true);
            } else {
                setSTV(false);
            }
        });
    }


    private void initMap() {
        dialogWidget = new BottomDialogWidget(this);
        mMainPresenter = new MainPresenter(this);
        mBaiDuMap = mapTMV.getMap();
        // Zoom is limited to 11 through 19. The band thresholds in getMapRequestData (above 13 and
        // above 14) fall inside this range.
        mBaiDuMap.setMaxAndMinZoomLevel(19.0f, 11.0f);
        //缩放的东西
        View child = mapTMV.getChildAt(1);
        // The map view's second child is hidden only when it is an ImageView or ZoomControls, so a
        // different child at that index is left visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //隐藏比例尺
        mapTMV.showScaleControl(false);
        mMainPresenter.startLocation(mBaiDuMap);
        //禁止地图旋转
        mBaiDuMap.getUiSettings().setRotateGesturesEnabled(false);
        mBaiDuMap.setMyLocationEnabled(false);
        intListener();
    }

    private void intListener() {
        // Band 1 zooms to 13.1, which falls into band 2, and band 2 zooms to 14.5, which falls
        // into band 3. Each records the clicked id as a one-shot region or street filter for the
        // load that follows. At band 3, the first tap redraws the previous marker as unselected
        // and the tapped one as selected, and a repeat tap on the same marker opens its details.
        mBaiDuMap.setOnMarkerClickListener(marker -> {
            MapCountsBean bean = (MapCountsBean) marker.getExtraInfo().getSerializable(mMARKERDATA);
            if (mMainMapBean.mZoom != 3) {
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(bean.getPosition()).zoom(mMainMapBean.mZoom == 1 ? 13.1f : 14.5f);
                MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(builder.build());
                mBaiDuMap.animateMapStatus(status);
                if (mMainMapBean.mZoom == 1) {
                    rankingRegionId = bean.getId();
                }
                if (mMainMapBean.mZoom == 2) {
                    rankingStreetId = bean.getId();
                }
            } else {
                if (mMarker != marker) {
                    if (mMarker != null) {
                        setPopTextView(1);
                        mMarker.setIcon(BitmapDescriptorFactory.fromView(locNameSTV));
                    }
                    if (locNameSTV != null) {
                        setValue(bean);
                        setPopTextView(2);
                        marker.setIcon(BitmapDescriptorFactory.fromView(locNameSTV));
                        skipBrandAty(bean, "0");
                    }
                    mMarker = marker;
                } else {
                    skipBrandAty(bean, "1");
                }
            }
            // Returning false leaves the map's own marker-click handling in place.
            return false;
        });
        mBaiDuMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            //地图状态改变开始
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            //地图状态改变结束
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // On every finished move or zoom, the centre is recorded and all overlays and the
                // drawn-marker cache are cleared. The band is recomputed before the presenter gets
                // the new centre and zoom.
                longitude = mapStatus.target.longitude;
                latitude = mapStatus.target.latitude;
                mapTMV.getMap().clear();
                mMainMapBean.showMakerList.clear();
                mMainMapBean.mZoom = mMainMapBean.zoomType(mapStatus.zoom);
                mMainPresenter.getMarkerData(longitude, latitude, mBaiDuMap.getMapStatus().zoom);
            }

            //地图状态发生变化
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }


        });
    }


    /**
     * CENTRALIZED listings open the brand detail screen, but only when who is "1" (a repeat tap).
     * For "0" the RecordsBean is built and not used. Any other house type passes the bean and who
     * to the bottom dialog and collapses it.
     */
    private void skipBrandAty(MapCountsBean bean, String who) {
        Intent intent = new Intent();
        RecordsBean recordsBean = new RecordsBean();
        if (!StringTools.isEmpty(bean.getHouseType()) && "CENTRALIZED".equals(bean.getHouseType())) {
            recordsBean.setRankingId(bean.getCommunityRankingId());
            recordsBean.setId(bean.getId());
            intent.putExtra("isWho", "MapFindHouseAty");
            intent.putExtra("data", recordsBean);
            if ("1".equals(who)) {
                startToActivity(BrandDescAty.class, intent);
            }
        } else {
            dialogWidget.setData(bean, who);
            dialogWidget.collapsed();
        }
    }


    @Override
    public void onResume() {
        // TextureMapView has to receive the activity's resume, pause and destroy calls to manage
        // its rendering.
        super.onResume();
        mapTMV.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapTMV.onPause();
    }


    @Override
    synchronized protected void onDestroy() {
        super.onDestroy();
        mapTMV.onDestroy();
    }

    @Override
    public void getMarkerDataSuccess(double latitude, double longitude, Float zoom) {
        //获取网络数据
        getMapRequestData(zoom);
    }

    /**
     * Maps the zoom to a band. For example, 15 gives band 3, 13.5 gives band 2, and 13 gives band
     * 1, because the middle band excludes 13 and includes 14. The band is stored in the presenter
     * and sent as the request's zoom string.
     */
    private void getMapRequestData(Float zoom) {
        if (zoom > 14) {
            mMainPresenter.setZoom(3);
            getMapList("3");
        } else if (zoom > 13 && zoom <= 14) {
            mMainPresenter.setZoom(2);
            getMapList("2");
        } else {
            mMainPresenter.setZoom(1);
            getMapList("1");
        }
    }

    /**
     * Reloads for the current zoom without moving the map. The filter reset buttons use it, since
     * an unchanged map would not fire the status-change listener.
     */
    public void resetGetDataJson() {
        mMainMapBean.showMakerList.clear();
        mapTMV.getMap().clear();
        getMapRequestData(mBaiDuMap.getMapStatus().zoom);//重置
    }

    /**
     * Clears the drawn markers, forces band 3 and moves to the location at zoom 15. The finished
     * animation then fires the status-change listener, which loads markers for that spot.
     */
    public void seatLoc(LatLng location) {
        //清除所有图层
        mapTMV.getMap().clear();
        mMainMapBean.showMakerList.clear();
        current = 1;
        mMainPresenter.setZoom(3);
        mMainMapBean.mZoom = 3;
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(location);
        builder.zoom(15f);
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(builder.build());
        mBaiDuMap.animateMapStatus(status);
    }

    /**
     * Same as seatLoc but with no target, used after a filter is confirmed so the listener reloads
     * with the new filters at zoom 15.
     */
    private void searchMapHouse() {
        //清除所有图层
        mapTMV.getMap().clear();
        mMainMapBean.showMakerList.clear();
        current = 1;
        mMainPresenter.setZoom(3);
        mMainMapBean.mZoom = 3;
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(15f);
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(builder.build());
        mBaiDuMap.animateMapStatus(status);
    }


    /**
     * Builds the request body. An areaId in the nearby group other than "0" sends the distance in
     * metres, such as "3000", with the device location, and also moves the map there. "0" sends
     * neither a location nor an area. Any other group sends hotAreaIds. With no areaId, the last
     * map centre is sent.
     */
    private String addJson() {
        List<String> stringList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("houseLock", false);
        map.put("current", String.valueOf(current));
        map.put("size", String.valueOf(size));
        map.put("switchLayers", switchLayers);
        if (!StringTools.isEmpty(areaId)) {//热点区域
            if ("nearby".equals(hotAreaType)) {
                if (!"0".equals(areaId)) {
                    map.put("distance", areaId);
                    BDLocation bdLocation = App.getInstance().bdLocation;
                    if (bdLocation != null) {
                        map.put("latitude", bdLocation.getLatitude());//纬度
                        map.put("longitude", bdLocation.getLongitude());//经度
                        LatLng location = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                        mBaiDuMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(location)
                                .zoom(15f).build()));
                    }
                }
            } else {
                stringList.add(areaId);
                map.put("hotAreaIds", stringList);
            }
        } else {
            map.put("latitude", latitude);
            map.put("longitude", longitude);
        }
        if (!StringTools.isEmpty(roomQty)) {
            map.put("roomQty", roomQty);//房间数量
        }
        if (!StringTools.isEmpty(startAmount)) {
            map.put("startAmount", startAmount);
        }
        if (!StringTools.isEmpty(endAmount)) {
            map.put("endAmount", endAmount);
        }
        if (!StringTools.isEmpty(status)) {
            map.put("status", status);
        }
        if (!StringTools.isEmpty(startArea)) {
            map.put("startArea", startArea);
        }
        if (!StringTools.isEmpty(endArea)) {
            map.put("endArea", endArea);
        }
        if (!StringTools.isEmpty(direction)) {
            map.put("direction", direction);
        }
        if (!StringTools.isEmpty(decorationEffect)) {
            map.put("decorationEffect", decorationEffect);
        }
        if (!StringTools.isEmpty(floorMin)) {
            map.put("floorMin", floorMin);
        }
        if (!StringTools.isEmpty(floorMax)) {
            map.put("floorMax", floorMax);
        }
        if (!StringTools.isEmpty(pathKey)) {
            map.put("pathKey", pathKey);
        }
        if (!StringTools.isEmpty(rankingRegionId)) {
            map.put("rankingRegionId", rankingRegionId);
        }
        if (!StringTools.isEmpty(rankingStreetId)) {
            map.put("rankingStreetId", rankingStreetId);
        }
        return mGson.toJson(map).toString();
    }

    /**
     * 获取所有地图信息
     */
    public void getMapList(String zoom) {
        ApiTools.getMapList(this, zoom, addJson(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    // The one-shot keys are cleared once the body parses as JSON, whatever the
                    // response code, so a failed request does not resend them.
                    pathKey = "";
                    areaId = "";
                    rankingRegionId = "";
                    rankingStreetId = "";
                    if (analysisBean.getCode().equals("200")) {
                        MapBeanParent parent = mGson.fromJson(body, MapBeanParent.class);
                        // Entries without both coordinates are dropped. mMakerList is cleared on
                        // every successful response, so an empty response leaves it empty.
                        mMainMapBean.mMakerList.clear();
                        if (parent.getData() != null && parent.getData().getMapCounts() != null && parent.getData().getMapCounts().size() > 0) {
                            mMainMapBean.mMakerList.clear();
                            for (int i = 0; i < parent.getData().getMapCounts().size(); i++) {
                                String latitude = parent.getData().getMapCounts().get(i).getLatitude();
                                String longitude = parent.getData().getMapCounts().get(i).getLongitude();
                                if (!StringTools.isEmpty(latitude) && !StringTools.isEmpty(longitude)) {
                                    // Each kept point gets a LatLng built from its string
                                    // coordinates. addLayerMarkers and the marker click listener
                                    // use this position for drawing and zooming.
                                    parent.getData().getMapCounts().get(i).setPosition(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)));
                                    mMainMapBean.mMakerList.add(parent.getData().getMapCounts().get(i));
                                }
                            }
                        }
                        if (mMainMapBean.mMakerList.size() > 0) {
                            addLayerMarkers();
                        } else {
                            mMainMapBean.mMakerList.clear();
                            showToast("暂无房源信息!");
                        }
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
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Draws the fetched points for the current band. Each point is checked for a matching
     * keyboard-search result and for whether it lies on screen, and is skipped if a marker is
     * already drawn at its position.
     */
    private void addLayerMarkers() {
        if (baiDuList.size() > 0) {
            //标记与搜索结果位置相同的点
            for (int i = 0; i < mMainMapBean.mMakerList.size(); i++) {
                for (int j = 0; j < baiDuList.size(); j++) {
                    // Coordinates are compared as strings, so a point counts as the same location
                    // only if its text matches a search result's text exactly.
                    if (mMainMapBean.mMakerList.get(i).getLatitude().equals(baiDuList.get(j).getLatitude())
                            && mMainMapBean.mMakerList.get(i).getLongitude().equals(baiDuList.get(j).getLongitude())) {
                        mMainMapBean.mMakerList.get(i).setSameLoc(true);
                    }
                }
            }
        }

        mMainMapBean.mScreenLatLng.clear();
        // The four screen corners, taken from the screen size stored in App, form the polygon used
        // to skip points that lie off screen.
        if (mBaiDuMap.getProjection() != null) {
            int screenH = App.getInstance().screenH;
            int screenW = App.getInstance().screenW;
            //1.获取屏幕的四个点
            LatLng southeast = mBaiDuMap.getProjection().fromScreenLocation(new Point(0, 0));//左上
            mMainMapBean.mScreenLatLng.add(southeast);
            southeast = mBaiDuMap.getProjection().fromScreenLocation(new Point(0, screenH));//左下
            mMainMapBean.mScreenLatLng.add(southeast);
            southeast = mBaiDuMap.getProjection().fromScreenLocation(new Point(screenW, screenH));//右下
            mMainMapBean.mScreenLatLng.add(southeast);
            southeast = mBaiDuMap.getProjection().fromScreenLocation(new Point(screenW, 0));//右上
            mMainMapBean.mScreenLatLng.add(southeast);
        }
        if (mMainMapBean.mMakerList.size() == 0) return;
        // The template view is inflated once and reused for every marker icon after that.
        if (locNameSTV == null) {
            View markerTvView = LayoutInflater.from(MapFindHouseAty.this).inflate(R.layout.pop_marke_search_circle, null);
            locNameSTV = markerTvView.findViewById(R.id.loc_Name_STV);
        }
        // Bands 1 and 2 use the circle background for every marker. Band 3 starts unselected and
        // switches per marker to selected for points flagged as matching a search result.
        if (mMainPresenter.getZoom() == 1 || mMainPresenter.getZoom() == 2) {
            setPopTextView(0);
        } else {
            setPopTextView(1);
        }
        for (int i = 0; i < mMainMapBean.mMakerList.size(); i++) {
            if (mMainMapBean.mMakerList.get(i).getPosition() == null) {
                continue;
            }
            LatLng latLng = mMainMapBean.mMakerList.get(i).getPosition();
            if (latLng == null) return;
            // The cache key joins latitude and longitude as text, for example 31.2 and 121.4
            // giving "31.2121.4". Because of this cache, a point already drawn is not drawn a
            // second time until a reload clears the map.
            if (mMainMapBean.showMakerList.get("" + latLng.latitude + latLng.longitude) == null) {
                if (SpatialRelationUtil.isPolygonContainsPoint(mMainMapBean.mScreenLatLng,
                        mMainMapBean.mMakerList.get(i).getPosition())) {
                    if (mMainPresenter.getZoom() == 3) {
                        if (mMainMapBean.mMakerList.get(i).isSameLoc()) {
                            setPopTextView(2);
                        } else {
                            setPopTextView(1);
                        }
                    }
                    setValue(mMainMapBean.mMakerList.get(i));
                    locNameSTV.setGravity(Gravity.CENTER);
                    // setValue has to run before this line, because the bitmap is a snapshot of
                    // the shared template view with its current text and background.
                    BitmapDescriptor mBDA = BitmapDescriptorFactory.fromView(locNameSTV);  //点
                    MarkerOptions options = new MarkerOptions().icon(mBDA).position(mMainMapBean.mMakerList.get(i).getPosition());
                    options.animateType(MarkerOptions.MarkerAnimateType.grow);
                    Bundle arg0 = new Bundle();
                    arg0.putSerializable(mMARKERDATA, mMainMapBean.mMakerList.get(i));
                    options.extraInfo(arg0);
                    mBaiDuMap.addOverlay(options);
                    mMainMapBean.showMakerList.put("" + latLng.latitude + latLng.longitude, mMainMapBean.mMakerList.get(i));
                    options.zIndex(i);
                }
            }
        }
    }

    /**
     * Sets the template's background: 0 for the circle, 1 for unselected and anything else for
     * selected.
     */
    public void setPopTextView(int type) {
        if (0 == type) {
            locNameSTV.setBackgroundResource(R.drawable.shape_map_circle);
        } else if (1 == type) {
            locNameSTV.setBackgroundResource(R.drawable.shape_map_select);
        } else {
            locNameSTV.setBackgroundResource(R.drawable.shape_map_selected);
        }
    }

    /**
     * Fills the template text by band. Bands 1 and 2 show the name, cut to four characters plus
     * "..", above a count. Band 3 puts name, starting rent and count on one line. A count longer
     * than four digits is divided by 10000 with the ten-thousand suffix, so "12345" shows as
     * "1.2".
     */
    private void setValue(MapCountsBean bean) {
        if (mMainPresenter.getZoom() == 1) {//区域
            String name = "未命名\n";
            if (!StringTools.isEmpty(bean.getName())) {
                name = bean.getName();
                if (name.length() > 4) {
                    name = name.substring(0, 4) + "..\n";
                } else {
                    name = name + "\n";
                }
            }

            String houseSum = "0套";
            String count = "";
            // The rent tab shows getCount and the all-houses tab shows getCountAll.
            if (!isRentHouse) {
                count = bean.getCount();
            } else {
                count = bean.getCountAll();
            }

            if (!StringTools.isEmpty(count)) {
                if (count.length() > 4) {
                    houseSum = String.format("%.1f", Double.valueOf(count) / 10000) + "万套";
                } else {
                    houseSum = count + "套";
                }
            }
            String str = name + houseSum;
            SpannableStringBuilder ssb = new SpannableStringBuilder(str);
            // The name part is set to 12 sp and the count part to 11 sp. Both spans are measured
            // from name.length(), which includes the trailing newline.
            AbsoluteSizeSpan absSpan = new AbsoluteSizeSpan(12, true);// 字号 SP
            ssb.setSpan(absSpan, 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan nameSpan = new AbsoluteSizeSpan(11, true);// 字号 SP
            ssb.setSpan(nameSpan, name.length(), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            locNameSTV.setText(ssb);
        } else if (mMainPresenter.getZoom() == 2) {//街道
            String name = "未命名\n";
            if (!StringTools.isEmpty(bean.getName())) {
                name = bean.getName();
                if (name.length() > 4) {
                    name = name.substring(0, 4) + "..\n";
                } else {
                    name = name + "\n";
                }
            }

            String houseSum = "0套";
            String count = "";
            if (!isRentHouse) {
                count = bean.getCount();
            } else {
                count = bean.getCountAll();
            }
            if (!StringTools.isEmpty(count)) {
                if (count.length() > 4) {
                    houseSum = String.format("%.1f", Double.valueOf(count) / 10000) + "万套";
                } else {
                    houseSum = count + "套";
                }
            }

            String price = "0";
            if (!StringTools.isEmpty(bean.getMinMonthlyRent())) {
                price = bean.getMinMonthlyRent();
                if (price.length() > 4) {
                    price = String.format("%.2f", Double.valueOf(price) / 10000);
                }
            }

            String str = name + houseSum;
            SpannableStringBuilder ssb = new SpannableStringBuilder(str);
            AbsoluteSizeSpan absSpan = new AbsoluteSizeSpan(12, true);// 字号 SP
            ssb.setSpan(absSpan, 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan nameSpan = new AbsoluteSizeSpan(11, true);// 字号 SP
            ssb.setSpan(nameSpan, name.length(), (name + houseSum).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            locNameSTV.setText(ssb);
        } else {
            String name = "未命名";
            if (!StringTools.isEmpty(bean.getName())) {
                name = bean.getName();
                if (name.length() > 4) {
                    name = name.substring(0, 4) + "..";
                } else {
                    name = name + " ";
                }
            }
            // A rent longer than four digits is shown in ten-thousands with two decimals, so
            // "15000" gives "1.50". Otherwise the raw value is followed by the starting-price
            // suffix. An empty rent shows the placeholder text.
            String price = "价格待定";
            if (!StringTools.isEmpty(bean.getMinMonthlyRent())) {
                price = bean.getMinMonthlyRent();
                if (price.length() > 4) {
                    price = String.format("%.2f", Double.valueOf(price) / 10000) + "万起";
                } else {
                    price = price + "元起";
                }
            }
            String houseSum = "(0套)";
            String count = "";
            if (!isRentHouse) {
                count = bean.getCount();
            } else {
                count = bean.getCountAll();
            }
            if (!StringTools.isEmpty(count)) {
                if (count.length() > 4) {
                    houseSum = "(" + String.format("%.1f", Double.valueOf(count) / 10000) + "万套)  ";
                } else {
                    houseSum = "(" + count + "套) ";
                }
            } else {
                houseSum = "(0套)";
            }
            SpannableStringBuilder mapSSB = ToolsUtils.getMapBuilder(name, price, name + price + houseSum, 12, 11);
            locNameSTV.setText(mapSSB);
        }
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils eventUtils) {
        // Runs on the main thread. A list pick from the search screen sets pathKey and moves to
        // its location at zoom 15. A keyboard search also stores the returned points so matching
        // markers are drawn highlighted, and centres on the first point that has a position. The
        // move then triggers the reload.
        if (!StringTools.isEmpty(eventUtils.getIsWho())) {
            if ("MapSearchKeyAty_List_Loc".equals(eventUtils.getIsWho())) {
                searchTv.setText(ToolsUtils.getStringValue(eventUtils.getValue()));
                // pathKey is sent by the next request only and then cleared in getMapList.
                pathKey = ToolsUtils.getStringValue(eventUtils.getValue());
                //清除所有图层
                mapTMV.getMap().clear();
                mMainMapBean.showMakerList.clear();
                current = 1;
                mMainPresenter.setZoom(3);
                mMainMapBean.mZoom = 3;
                MapStatus.Builder builder = new MapStatus.Builder();
                LatLng latLng = eventUtils.getLocation();
                if (latLng != null) {
                    builder.target(latLng);
                }
                builder.zoom(15f);
                MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(builder.build());
                mBaiDuMap.animateMapStatus(status);
            }

            if ("MapSearchKeyAty_Keyboard_Loc".equals(eventUtils.getIsWho())) {
                searchTv.setText(ToolsUtils.getStringValue(eventUtils.getValue()));
                pathKey = ToolsUtils.getStringValue(eventUtils.getValue());

                baiDuList.clear();
                baiDuList.addAll(eventUtils.getMapCountsBeans());
                mMainMapBean.showMakerList.clear();
                mapTMV.getMap().clear();
                current = 1;
                mMainPresenter.setZoom(3);
                mMainMapBean.mZoom = 3;
                MapStatus.Builder builder = new MapStatus.Builder();
                if (baiDuList.size() > 0) {
                    LatLng latLng = baiDuList.get(0).getPosition();
                    if (latLng != null) {
                        builder.target(latLng);
                    }
                }
                builder.zoom(15f);
                MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(builder.build());
                mBaiDuMap.animateMapStatus(status);
            }
        }
    }

    /**
     * Back closes the screen, and search opens the search screen with the current centre. The tab
     * labels switch isRentHouse and reload in place. The layer checkbox shows or hides the layer
     * panel.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.search_Tv:
                Intent intent = new Intent();
                intent.putExtra("isWho", "MapFindHouseAty");
                intent.putExtra("lat", latitude);
                intent.putExtra("lng", longitude);
                startToActivity(MapSearchKeyAty.class, intent);
                break;
            case R.id.rent_house_Tv:
                isRentHouse = false;
                setDefaultSelect();
                mMainMapBean.showMakerList.clear();
                mapTMV.getMap().clear();
                getMapRequestData(mBaiDuMap.getMapStatus().zoom);
                break;
            case R.id.all_house_Tv:
                isRentHouse = true;
                setDefaultSelect();
                mMainMapBean.showMakerList.clear();
                mapTMV.getMap().clear();
                getMapRequestData(mBaiDuMap.getMapStatus().zoom);
                break;
            case R.id.layer_CB:
                if (layerCB.isChecked()) {
                    layerLLT.setVisibility(View.VISIBLE);
                } else {
                    layerLLT.setVisibility(View.GONE);
                }
                break;
        }
    }


}
