/*
 * Shows a paged, filterable list of rental listings and opens a listing's detail screen when a row
 * is tapped. Five checkbox-anchored popups (location, room count, rent, a multi-group screen and
 * sort) write into shared filter fields. Confirming or resetting a popup clears the list, sets the
 * page back to 1 and calls getListData, which builds the request body from those fields with
 * searchJson and appends the returned records. Pull-to-refresh starts again at page 1, and
 * load-more asks for the next page. Location parents and the direction and decoration options come
 * from the server, while room-count and rent options are built locally; the direction and
 * decoration maps also supply text shown in each row.
 */
package com.selvevan.clientForLease.activity.index.house;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.home.house.HouseDescAty;
import com.selvevan.clientForLease.adapter.DadAdp;
import com.selvevan.clientForLease.adapter.GrandpaAdp;
import com.selvevan.clientForLease.adapter.HouseAdp;
import com.selvevan.clientForLease.adapter.RentAdp;
import com.selvevan.clientForLease.adapter.SortAdp;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.App;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.index.search.RecordsBean;
import com.selvevan.clientForLease.bean.index.search.SearchParent;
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
import com.selvevan.clientForLease.view.single.SingleLineFT;
import com.selvevan.clientForLease.view.single.SingleTagAdp;
import com.selvevan.clientForLease.view.single.SingleTagFL;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:精品房源
 */
public class BoutiqueHouseAty extends BaseAty {
    /**
     * One tag adapter per screen-popup group, each built in initScreen over the matching option
     * list. The direction and fixtures adapters are notified again when getEnums fills their
     * lists.
     */
    TagAdapter<LabelBean> areaTagAdp, floorTagAdp, directionTagAdp, fixturesTagAdp, rentStyleTagAdp;
    /**
     * Row adapter over boutiqueList. Every path that reloads from page 1 clears boutiqueList and
     * notifies this adapter before fetching, so rows from the old filter never mix with the new
     * page.
     */
    BaseQuickAdapter boutiqueAdp;
    Intent intent;
    /**
     * One popup per filter checkbox. Each one's dismiss listener unchecks its checkbox.
     */
    EasyPopup seatPop, housePop, rentPop, screenPop, sortPop;
    /**
     * Left column of the location popup: the parent areas from the dictionary call, with slot 0
     * taken by the locally built distance group in addSeatList.
     */
    GrandpaAdp grandpaAdp = null;
    List<DataBean> grandpaList = new ArrayList<>();
    /**
     * Right column of the location popup. dadList holds the children of whichever parent is
     * highlighted and is refilled in place on each parent click.
     */
    DadAdp dadAdp = null;
    List<ChildrenBean> dadList = new ArrayList<>();
    HouseAdp houseAdp = null;
    List<LabelBean> houseList = new ArrayList<>();
    RentAdp rentAdp = null;
    /**
     * Option lists for the rent popup and the five screen groups. The adapters are built over
     * these lists, so the lists are filled in place and then the adapter is notified.
     */
    List<LabelBean> rentList = new ArrayList<>(), rentStyleList = new ArrayList<>(), areaList = new ArrayList<>(), directionList = new ArrayList<>(), fixturesList = new ArrayList<>(), floorList = new ArrayList<>();
    SortAdp sortAdp = null;
    List<LabelBean> sortList = new ArrayList<>();
    /**
     * Page size sent with each search, and the 1-based page number. Refresh and every filter
     * change set it back to 1, and load-more increments it before fetching.
     */
    int size = 10, current = 1;
    List<RecordsBean> boutiqueList = new ArrayList<>();
    /**
     * Filter values read by searchJson, which leaves out any that are empty. status starts at "2"
     * and the screen reset puts it back to "2". The range, direction, decoration, floor and sort
     * fields have no initializer and start unset.
     */
    String hotAreaType = "", areaId = "", roomQty = "", startAmount, endAmount, status = "2", keyword = "", startArea, endArea, direction, decorationEffect, floorMin, floorMax, amountSort, areaSort;
    /**
     * Enum key to display text for decoration and direction, filled by getEnums. Rows look up
     * their labels here, so they show no direction or decoration text until that reply arrives.
     */
    HashMap<String, String> styleMap = new HashMap<>(), directionMap = new HashMap<>();
    LayoutInflater mInflater;
    /**
     * Extra from the launching intent that picks which house category searchJson asks for. It
     * stays empty when the intent carries no isWho.
     */
    String isWho = "";
    /**
     * Index of the current pick in each popup list, with -1 meaning none. The submit buttons only
     * reload when their index is above -1, and each reset puts its index back to -1.
     */
    int parentSeat = -1, childSeat = -1, selectTypePos = -1, selectRentPos = -1, selectSortPos = -1;
    ImageView backIv, generalIv;
    View statusBar;
    RecyclerView searchRv, grandpaRv, dadRv, houseRv, rentRv, sortRv;
    LinearLayout navLLT, generalLLT, contentFL;
    TextView generalTv;
    EditText searchET;
    SmartRefreshLayout dataSRF;
    CheckBox siteCB, houseTypeCB, rentCB, screenCB, sortCB;
    View seatView, houseView, rentView, screenView, sortView;
    SuperTextView screenOkSTV;
    TagFlowLayout rentStyleTFL, areaTFL, directionTFL, fixturesTFL, floorTFL;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_boutique_house_aty;
    }

    /**
     * The setup order matters. getHouseTypeData and getHouseRentData notify houseAdp and rentAdp
     * synchronously, and those adapters only exist after initHousePop and initRentPop. getEnums
     * also notifies tag adapters that initScreen creates.
     */
    @Override
    protected void initParams() {
        intent = getIntent();
        if (intent.hasExtra("isWho")) {
            isWho = intent.getStringExtra("isWho");
        }
        initEvents();
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        navLLT.setBackgroundColor(ToolsUtils.getColor(this, R.color.white));
        backIv.setBackgroundResource(R.drawable.ic_back);
        // generalLLT is the empty-state view that setEmpty shows in place of the list. Its image
        // and text are set once here.
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        mInflater = LayoutInflater.from(this);
        searchRv.setLayoutManager(new LinearLayoutManager(this));
        // Must run before getListData, whose reply appends to boutiqueList and notifies
        // boutiqueAdp.
        initAdapter();
        getListData();
        initSeatPop();
        initHousePop();
        initRentPop();
        initScreen();
        initSortData();
        getSeatData();
        getHouseTypeData();
        getHouseRentData();
        //枚举查询
        getEnums();
        // Refresh discards every loaded page and starts again from page 1. Load-more keeps the
        // list and requests the next page, which getListData appends.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            boutiqueList.clear();
            current = 1;
            getListData();
        });
        dataSRF.setOnLoadmoreListener(refreshLayout -> {
            current++;
            getListData();
        });
        // Starts the sort checkbox with the unselected icon. setSort(true) is applied only after a
        // sort option is confirmed.
        setSort(false);
    }

    /**
     * 	获取位置数据
     */
    private void getSeatData() {
        // Loads the location dictionary. When a 200 reply parses, addSeatList runs even if the
        // data list is empty, so the distance group is present after any such reply. A reply that
        // is not JSON shows its message, a non-200 code goes to showErrorCode, and parse failures
        // are only logged.
        ApiTools.findDataDicAll(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(json);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                if (bean.getCode().equals("200")) {
                    try {
                        BusinessParent parent = mGson.fromJson(json, BusinessParent.class);
                        if (parent.getCode().equals("200")) {
                            if (null != parent.getData() && parent.getData().size() > 0) {
                                // The previous parents are replaced only when the reply carries
                                // data, so an empty data list keeps whatever was already there.
                                grandpaList.clear();
                                grandpaList.addAll(parent.getData());
                            }
                            addSeatList();
                        } else {
                            showErrorCode(bean.getCode(), parent.getMessage());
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
                // Shows the transport error text from the failed response.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * 	距离数据
     */
    private void addSeatList() {
        // Builds the distance group, whose children carry the km value times 1000 as their areaId.
        // For example, i = 0 gives the no-limit entry with areaId "0", i = 3 gives name "3km" and
        // areaId "3000", and the last child is "5km" with "5000".
        DataBean bean = new DataBean();
        bean.setName("距离");
        bean.setHotAreaType("nearby");
        List<ChildrenBean> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            ChildrenBean childrenBean = new ChildrenBean();
            childrenBean.setHotAreaType("nearby");
            if (i == 0) {
                childrenBean.setName("不限");
                childrenBean.setAreaId("0");
            } else {
                childrenBean.setName(i + "km");
                childrenBean.setAreaId(i * 1000 + "");
            }
            list.add(childrenBean);
        }
        bean.setChildren(list);
        // The distance group takes slot 0, replacing the first server parent when there is one;
        // otherwise it becomes the only parent.
        if (grandpaList.size() > 0) {
            grandpaList.set(0, bean);
        } else {
            grandpaList.add(bean);
        }
        grandpaAdp.notifyDataSetChanged();
        // Highlights the distance group by name and shows its children in the right column, so the
        // popup opens with that group selected.
        grandpaAdp.setClickPosition(grandpaList.get(0).getName());
        dadList.addAll(grandpaList.get(0).getChildren());
        dadAdp.notifyDataSetChanged();
    }

    /**
     * 户型数据
     */
    private void getHouseTypeData() {
        // Builds five room-count options with ids "0" to "4". Id "0" is the no-limit entry, and
        // the others are named from the count, e.g. i = 2 gives "2居室". The item click turns id "0"
        // into an empty roomQty, so no room filter is sent.
        for (int i = 0; i < 5; i++) {
            LabelBean bean = new LabelBean();
            bean.setId(i + "");
            if (i == 0) {
                bean.setName("不限");
            } else {
                bean.setName(i + "居室");
            }
            houseList.add(bean);
        }
        houseAdp.notifyDataSetChanged();
    }

    /**
     * 租金数据
     */
    private void getHouseRentData() {
        // Builds five rent ranges whose amounts are sent as they are. i = 1 gives 0 to 1000; the i
        // > 1 && i < 4 branch covers exactly 2 and 3, giving 1000 to 2000 and 2000 to 3000; i = 4
        // gives a start of 3000 with an empty end, so only startAmount is sent. Id "0" has both
        // ends empty.
        for (int i = 0; i < 5; i++) {
            LabelBean bean = new LabelBean();
            if (i == 0) {
                bean.setId("0");
                bean.setStartAmount("");
                bean.setEndAmount("");
                bean.setName("不限");
            } else if (i == 1){
                bean.setId("1");
                bean.setStartAmount("0");
                bean.setEndAmount("1000");
                bean.setName("1000元以下");
            } else if (i > 1 && i < 4 ){
                bean.setId(i + "");
                bean.setStartAmount((i - 1) * 1000 + "");
                bean.setEndAmount(i * 1000 + "");
                bean.setName((i - 1) * 1000 + "-" + i * 1000 + "元");
            } else {
                bean.setId(i + "");
                bean.setStartAmount("3000");
                bean.setEndAmount("");
                bean.setName("3000元以上");
            }
            rentList.add(bean);
        }
        rentAdp.notifyDataSetChanged();
    }

    /**
     * 枚举初始化查询
     */
    private void getEnums() {
        // Requests both enums in one call. The reply's data object holds one array per enum name,
        // and each element gives a key and a display value.
        List<String> statusList = new ArrayList<>();
        statusList.add(KeyWord.OrientationEnum.getName());
        statusList.add(KeyWord.DecorationEffectEnum.getName());
        ApiTools.getEnum(this, statusList, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(json);
                if (!bean.isJson()) {
                    // A reply that is not JSON, a non-200 code and the error callback all leave
                    // the direction and fixtures groups empty and the rows without those labels.
                    return;
                }
                if (bean.getCode().equals("200")) {
                    try {
                        JSONObject object = new JSONObject(json);
                        String dataJson = object.getString("data");
                        JSONObject dataObject = new JSONObject(dataJson);
                        if (dataObject.has(KeyWord.OrientationEnum.getName())) {
                            JSONArray jsonArray = dataObject.getJSONArray(KeyWord.OrientationEnum.getName());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String id = jsonArray.getJSONObject(i).getString("key");
                                String name = jsonArray.getJSONObject(i).getString("value");
                                // Maps the enum key to its display text; the list items look up
                                // their direction by key, and are redrawn once this reply arrives.
                                directionMap.put(id, name);
                            }
                            // The direction option list is built from the whole map by ToolsUtils
                            // and appended, and the tag adapter created in initScreen is then
                            // notified so the screen popup shows the new tags.
                            directionList.addAll(ToolsUtils.getDirectionList(directionMap));
                            directionTagAdp.notifyDataChanged();
                        }
                        if (dataObject.has(KeyWord.DecorationEffectEnum.getName())) {
                            JSONArray jsonArray = dataObject.getJSONArray(KeyWord.DecorationEffectEnum.getName());
                            for (int j = 0; j < jsonArray.length(); j++) {
                                String id = jsonArray.getJSONObject(j).getString("key");
                                String name = jsonArray.getJSONObject(j).getString("value");
                                styleMap.put(id, name);
                            }
                            // Decoration options follow the same path as direction, through
                            // styleMap into fixturesList.
                            fixturesList.addAll(ToolsUtils.getFixturesList(styleMap));
                            fixturesTagAdp.notifyDataChanged();
                        }
                        boutiqueAdp.notifyDataSetChanged();
                    } catch (JSONException e) {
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
     * 适配器
     */
    private void initAdapter() {
        boutiqueAdp = new BaseQuickAdapter<RecordsBean, BaseViewHolder>(R.layout.item_boutique_house, boutiqueList) {
            @Override
            protected void convert(BaseViewHolder holder, RecordsBean hireBean) {
                View line = holder.getView(R.id.line_View);
                holder.setVisible(R.id.line_View, true);
                // The divider is visible on every row except the last one in the adapter.
                if (holder.getLayoutPosition() == 0) {
                    line.setVisibility(View.VISIBLE);
                } else if (holder.getLayoutPosition() == (boutiqueAdp.getItemCount() - 1)) {
                    holder.setGone(R.id.line_View, false);
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                SingleTagFL labelSTFL = holder.getView(R.id.label_FL);
                List<String> labelList = new ArrayList<>();
                SimpleDraweeView videoSDV = holder.getView(R.id.item_SDV);
                String url = "";
                // Only the first picture entry is used, and only when its type is "picture" and
                // its URL is non-empty. Otherwise the empty string is set, so every bind gives the
                // view a new URI, including recycled rows.
                if (hireBean.getPicList() != null && hireBean.getPicList().size() > 0) {
                    url = hireBean.getPicList().get(0).getUrl();
                    String type = hireBean.getPicList().get(0).getType();
                    if (StringTools.isEmpty(url) || !type.equals("picture")) {
                        url = "";
                    }
                }
                videoSDV.setImageURI(url);
                TextView hireNameTv = holder.getView(R.id.item_name_Tv);
                // The title joins the community, the room count with "室", the living-room count
                // with "厅", and "-朝" plus the direction text, skipping empty parts. For example,
                // community C, 2 rooms, 1 living room and direction text D give "C2室1厅-朝D".
                String hireTitle = "";
                if (!StringTools.isEmpty(hireBean.getCommunity())) {
                    hireTitle = hireTitle + hireBean.getCommunity();
                }
                if (!StringTools.isEmpty(hireBean.getRoomQty())) {
                    hireTitle = hireTitle + hireBean.getRoomQty() + "室";
                }
                if (!StringTools.isEmpty(hireBean.getLivingRoomQty())) {
                    hireTitle = hireTitle + hireBean.getLivingRoomQty() + "厅";
                }
                String directionStr = ToolsUtils.getMapValue(directionMap, hireBean.getDirection());
                if (!StringTools.isEmpty(directionStr)) {
                    hireTitle = hireTitle + "-朝" + directionStr;
                }
                hireNameTv.setText(hireTitle);
                TextView areaTv = holder.getView(R.id.item_des_Tv);
                // The size line follows the same rule with " | " between parts. For example, area
                // 80, levels 5 of 18 and direction text D give "80m² | 5/18层 | 朝D"; with no area
                // the line starts with " | ".
                StringBuilder areaSb = new StringBuilder();
                if (!StringTools.isEmpty(hireBean.getArea())) {
                    areaSb.append(hireBean.getArea() + "m²");
                }
                if (!StringTools.isEmpty(hireBean.getThisLevel()) && !StringTools.isEmpty(hireBean.getAllLevel())) {
                    areaSb.append(" | " + hireBean.getThisLevel() + "/" + hireBean.getAllLevel() + "层");
                }
                if (!StringTools.isEmpty(directionStr)) {
                    areaSb.append(" | 朝" + directionStr);
                }
                areaTv.setText(areaSb.toString());
                TextView addressTv = holder.getView(R.id.address_Tv);
                String path = hireBean.getPath();
                if (!StringTools.isEmpty(path)) {
                    addressTv.setText(path);
                } else {
                    addressTv.setText("");
                }
                TextView hirePriceTv = holder.getView(R.id.price_Tv);
                String price = "";
                // The price text comes from ToolsUtils.getHousePrice over the price list. A
                // missing or empty list, or an empty result, shows the "价格待定" placeholder instead.
                if (hireBean.getPricList() != null && hireBean.getPricList().size() > 0) {
                    price = ToolsUtils.getHousePrice(hireBean.getPricList());
                }
                if (!StringTools.isEmpty(price)) {
                    ToolsUtils.setPrice(hirePriceTv, price, 12);
                } else {
                    hirePriceTv.setText("价格待定");
                }
                // Tags for floor and maxLevel (a different pair from the size line's levels),
                // smart lock, direction and decoration. Each tag is added only when its value is
                // present, and an absent decoration key yields no tag.
                if (!StringTools.isEmpty(hireBean.getFloor()) && !StringTools.isEmpty(hireBean.getMaxLevel())) {
                    labelList.add(hireBean.getFloor() + "/" + hireBean.getMaxLevel() + "层");
                }
                if (hireBean.isIntelligentLocks()) {
                    labelList.add("智能锁");
                }
                if (!StringTools.isEmpty(directionStr)) {
                    labelList.add("朝" + directionStr);
                }
                String decoration = ToolsUtils.getMapValue(styleMap, hireBean.getDecorationEffect());
                if (!StringTools.isEmpty(decoration)) {
                    labelList.add(decoration);
                }
                // A new tag adapter is built on each bind, so a recycled row's tags are replaced
                // rather than added to.
                labelSTFL.setAdapter(new SingleTagAdp<String>(labelList) {
                    @Override
                    public View getView(SingleLineFT parent, int position, String label) {
                        TextView tv = (TextView) LayoutInflater.from(BoutiqueHouseAty.this).inflate(R.layout.item_label, labelSTFL, false);
                        tv.setText(label);
                        return tv;
                    }
                });
            }
        };
        searchRv.setAdapter(boutiqueAdp);
        // Opens the detail screen for the tapped listing, passing its id as valueId and "HomeFrg"
        // as isWho. The position indexes boutiqueList, which is also the adapter's data list.
        boutiqueAdp.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "HomeFrg");
            intent.putExtra("valueId", boutiqueList.get(i).getId());
            startToActivity(HouseDescAty.class, intent);
        });
    }

    /**
     * 搜索参数
     */
    private String searchJson() {
        // Builds the request body from the current page and every filter field. Values go in as
        // strings except houseLock, the coordinates and the hotAreaIds list, and empty filters are
        // left out.
        List<String> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("current", String.valueOf(current));
        map.put("size", String.valueOf(size));
        map.put("houseLock", false);
        // A default status of "2" is written first. The status field replaces it further down
        // whenever that field is non-empty.
        map.put("status", "2");
        // isWho "boutique" limits results to houseType SCATTERED, and "sharing" sends
        // parentHouseId "1". "renting" or any other value adds nothing.
        if (!StringTools.isEmpty(isWho)) {
            if ("boutique".equals(isWho)) {
                map.put("houseType", "SCATTERED");
            } else if ("renting".equals(isWho)) {
            } else if ("sharing".equals(isWho)) {
                map.put("parentHouseId", "1");
            }
        }
        // For a distance-group pick, the areaId is sent as the distance, e.g. "2km" sends distance
        // "2000", along with the app's last known location. The no-limit "0" pick sends nothing.
        // Any other pick sends its areaId as the only element of hotAreaIds.
        if (!StringTools.isEmpty(areaId)) {
            if ("nearby".equals(hotAreaType)) {
                if (!"0".equals(areaId)) {
                    map.put("distance", areaId);
                    // The location comes from the application object. When it is null, the
                    // distance is still sent but without coordinates.
                    BDLocation bdLocation = App.getInstance().bdLocation;
                    if (null != bdLocation) {
                        map.put("latitude", bdLocation.getLatitude());
                        map.put("longitude", bdLocation.getLongitude());
                    }
                }
            } else {
                list.add(areaId);
                map.put("hotAreaIds", list);
            }
        }
        if (!StringTools.isEmpty(roomQty)) {
            map.put("roomQty", roomQty);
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
        if (!StringTools.isEmpty(amountSort)) {
            map.put("amountSort", amountSort);
        }
        if (!StringTools.isEmpty(areaSort)) {
            map.put("areaSort", areaSort);
        }
        // The keyword is read from the search box on every request. Load-more and filter reloads
        // use whatever text is there at that moment, not only the text submitted with the search
        // key.
        keyword = searchET.getText().toString().trim();
        if (!StringTools.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        return mGson.toJson(map);
    }

    /**
     * 获取房源列表
     */
    private void getListData() {
        // Fetches one page and appends its records to boutiqueList. Callers that start over must
        // clear the list and set current to 1 first, as refresh and each filter action do.
        String json = searchJson();
        if (!dataSRF.isLoading() || !dataSRF.isRefreshing()) {
            showLoadingDialog();
        }
        ApiTools.complexSearch(this, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!dataSRF.isLoading() || !dataSRF.isRefreshing()) {
                    dismissLoadingDialog();
                }
                // Stops the refresh or load-more animation before the reply is checked; the error
                // path does the same.
                finishRefreshLoad();
                String json = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(json);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                if (bean.getCode().equals("200")) {
                    try {
                        SearchParent parent = mGson.fromJson(json, SearchParent.class);
                        if (parent.getCode().equals("200")) {
                            com.selvevan.clientForLease.bean.index.search.DataBean data = parent.getData();
                            // An empty or missing records list adds nothing, but setEmpty still
                            // runs, so an empty first page shows the no-data view.
                            if (null != data.getRecords() && data.getRecords().size() > 0) {
                                boutiqueList.addAll(data.getRecords());
                                boutiqueAdp.notifyDataSetChanged();
                            }
                            setEmpty();
                        } else {
                            showToast(parent.getMessage());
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
                if (!dataSRF.isLoading() || !dataSRF.isRefreshing()) {
                    dismissLoadingDialog();
                }
                finishRefreshLoad();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * 位置Pop
     */
    private void initSeatPop() {
        seatView = mInflater.inflate(R.layout.pop_seat_layout, null);
        // Each popup dims contentFL while open. Its checkbox shows it when checked and dismisses
        // it when unchecked, and its dismiss listener unchecks the checkbox, so closing it by an
        // outside tap or a button keeps the checkbox in step.
        seatPop = EasyPopup.create().setContentView(seatView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.TopPopAnim).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.5f).setDimColor(Color.BLACK).setDimView(contentFL).setOnDismissListener(() -> siteCB.setChecked(false)).apply();
        siteCB.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                seatPop.showAtAnchorView(compoundButton, 2, 1);
            } else if (seatPop.isShowing()) {
                seatPop.dismiss();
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
        LinearLayout resetLLT = seatView.findViewById(R.id.reset_LLT);
        SuperTextView resetSTV = seatView.findViewById(R.id.reset_STV);
        SuperTextView submitSTV = seatView.findViewById(R.id.submit_STV);
        resetLLT.setVisibility(View.VISIBLE);
        // Reset clears the location filter and reloads from page 1 every time. When parents exist,
        // it also restores the first parent's highlight with its children shown and no child
        // picked.
        resetSTV.setOnClickListener(view -> {
            seatPop.dismiss();
            hotAreaType = "";
            areaId = "";
            if (grandpaList.size() > 0) {
                childSeat = -1;
                siteCB.setText("位置");
                siteCB.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));
                grandpaAdp.setClickPosition(grandpaList.get(0).getName());
                grandpaAdp.notifyDataSetChanged();
                dadList.clear();
                dadList.addAll(grandpaList.get(0).getChildren());
                dadAdp.setClickPosition("");
                dadAdp.notifyDataSetChanged();
            }
            boutiqueList.clear();
            current = 1;
            boutiqueAdp.notifyDataSetChanged();
            getListData();
        });
        submitSTV.setOnClickListener(view -> {
            seatPop.dismiss();
            // Confirm without a child pick only closes the popup. The filter values themselves
            // were already set by the child click.
            if (childSeat > -1) {
                // The label is read by index from the child list as it is now; picking another
                // parent clears the child choice, so the index always belongs to this list.
                siteCB.setText(dadList.get(childSeat).getName());
                siteCB.setTextColor(ToolsUtils.getColor(this, R.color.color_FF9F7C50));
                boutiqueList.clear();
                current = 1;
                boutiqueAdp.notifyDataSetChanged();
                getListData();
            }
        });
        // Changing the parent swaps the child list and clears the child choice; the filter values
        // stay those of the last chosen child until another child is picked.
        grandpaAdp.setOnItemClickListener((adapter, view, position) -> {
            // Clearing and notifying the child list before refilling it drops the old parent's
            // children from view first.
            parentSeat = position;
            childSeat = -1;
            dadList.clear();
            dadAdp.notifyDataSetChanged();
            grandpaAdp.setClickPosition(grandpaList.get(position).getName());
            adapter.notifyDataSetChanged();
            dadList.addAll(grandpaList.get(position).getChildren());
            dadAdp.notifyDataSetChanged();
        });
        // Picking a child sets hotAreaType and areaId right away. They go into the next request
        // even if the popup is closed without confirming.
        dadAdp.setOnItemClickListener((adapter, view, position) -> {
            childSeat = position;
            dadAdp.setClickPosition(dadList.get(position).getName());
            adapter.notifyDataSetChanged();
            hotAreaType = dadList.get(position).getHotAreaType();
            areaId = dadList.get(position).getAreaId();
        });
    }

    /**
     * 户型Pop
     */
    private void initHousePop() {
        houseView = mInflater.inflate(R.layout.pop_house, null);
        housePop = EasyPopup.create().setContentView(houseView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.TopPopAnim).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.5f).setDimColor(Color.BLACK).setDimView(contentFL).setOnDismissListener(() -> houseTypeCB.setChecked(false)).apply();
        houseTypeCB.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                housePop.showAtAnchorView(compoundButton, 2, 1);
            } else if (housePop.isShowing()) {
                housePop.dismiss();
            }
        });
        houseRv = houseView.findViewById(R.id.house_Rv);
        houseRv.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout resetLLT = houseView.findViewById(R.id.reset_LLT);
        SuperTextView resetSTV = houseView.findViewById(R.id.reset_STV);
        SuperTextView submitSTV = houseView.findViewById(R.id.submit_STV);
        resetLLT.setVisibility(View.VISIBLE);
        // Room-count options share the rent item layout. Their highlight is keyed by option name.
        houseAdp = new HouseAdp(R.layout.pop_item_rent, houseList);
        houseRv.setAdapter(houseAdp);
        // Reset clears the room filter and its label, then reloads from page 1 even if nothing was
        // chosen.
        resetSTV.setOnClickListener(view -> {
            housePop.dismiss();
            roomQty = "";
            selectTypePos = -1;
            houseAdp.setClickPosition("");
            houseAdp.notifyDataSetChanged();
            houseTypeCB.setText("户型");
            houseTypeCB.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));
            boutiqueList.clear();
            current = 1;
            boutiqueAdp.notifyDataSetChanged();
            housePop.dismiss();
            getListData();
        });
        submitSTV.setOnClickListener(view -> {
            housePop.dismiss();
            if (selectTypePos > -1) {
                houseTypeCB.setText(houseList.get(selectTypePos).getName());
                houseTypeCB.setTextColor(ToolsUtils.getColor(this, R.color.color_FF9F7C50));
                boutiqueList.clear();
                current = 1;
                boutiqueAdp.notifyDataSetChanged();
                housePop.dismiss();
                getListData();
            }
        });
        // The chosen option's id becomes roomQty, e.g. id "3" sends roomQty "3". Id "0", the
        // no-limit entry, becomes an empty value, so the filter is left out. Like the other
        // pickers, this applies on the next request even without confirming.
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

    /**
     * 租金Pop
     */
    private void initRentPop() {
        rentView = mInflater.inflate(R.layout.pop_rent_layout, null);
        rentPop = EasyPopup.create().setContentView(rentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.TopPopAnim).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.5f).setDimColor(Color.BLACK).setDimView(contentFL).setOnDismissListener(() -> rentCB.setChecked(false)).apply();
        rentCB.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                rentPop.showAtAnchorView(compoundButton, 2, 1);
            } else if (rentPop.isShowing()) {
                rentPop.dismiss();
            }
        });
        rentRv = rentView.findViewById(R.id.rent_Rv);
        rentRv.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout resetLLT = rentView.findViewById(R.id.reset_LLT);
        SuperTextView resetSTV = rentView.findViewById(R.id.reset_STV);
        SuperTextView submitSTV = rentView.findViewById(R.id.submit_STV);
        resetLLT.setVisibility(View.VISIBLE);
        rentAdp = new RentAdp(R.layout.pop_item_rent, rentList);
        rentRv.setAdapter(rentAdp);
        // Reset clears both amounts and the label, then reloads from page 1 whatever was picked
        // before.
        resetSTV.setOnClickListener(view -> {
            rentPop.dismiss();
            selectRentPos = -1;
            startAmount = "";
            endAmount = "";
            rentAdp.setClickPosition("");
            rentAdp.notifyDataSetChanged();
            rentCB.setText("租金");
            rentCB.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));
            boutiqueList.clear();
            current = 1;
            boutiqueAdp.notifyDataSetChanged();
            getListData();
        });
        submitSTV.setOnClickListener(view -> {
            rentPop.dismiss();
            if (selectRentPos > -1) {
                rentCB.setText(rentList.get(selectRentPos).getName());
                rentCB.setTextColor(ToolsUtils.getColor(this, R.color.color_FF9F7C50));
                boutiqueList.clear();
                current = 1;
                boutiqueAdp.notifyDataSetChanged();
                getListData();
            }
        });
        // The rent highlight is keyed by id. Id "0" clears both amounts, and any other pick copies
        // its range, e.g. id "2" sets 1000 and 2000.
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
     * 筛选Pop
     */
    private void initScreen() {
        screenView = mInflater.inflate(R.layout.pop_screen_layout, null);
        screenPop = EasyPopup.create().setContentView(screenView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.TopPopAnim).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.5f).setDimColor(Color.BLACK).setDimView(contentFL).setOnDismissListener(() -> screenCB.setChecked(false)).apply();
        screenCB.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                screenPop.showAtAnchorView(compoundButton, 2, 1);
            } else if (screenPop.isShowing()) {
                screenPop.dismiss();
            }
        });
        //在租状态
        rentStyleTFL = screenView.findViewById(R.id.screen_rent_TFL);
        // Rent-status, area and floor options come from ToolsUtils right away. The direction and
        // fixtures lists start empty and are filled when getEnums replies.
        rentStyleList.addAll(ToolsUtils.getRentStyleList());
        rentStyleTagAdp = getTagAdp(rentStyleTagAdp, rentStyleList, rentStyleTFL);
        rentStyleTFL.setAdapter(rentStyleTagAdp);
        //面积
        areaTFL = screenView.findViewById(R.id.screen_area_TFL);
        areaList.addAll(ToolsUtils.getAreaList());
        areaTagAdp = getTagAdp(areaTagAdp, areaList, areaTFL);
        areaTFL.setAdapter(areaTagAdp);
        //朝向
        directionTFL = screenView.findViewById(R.id.direction_TFL);
        directionTagAdp = getTagAdp(directionTagAdp, directionList, directionTFL);
        directionTFL.setAdapter(directionTagAdp);
        //装修
        fixturesTFL = screenView.findViewById(R.id.fixtures_TFL);
        fixturesTagAdp = getTagAdp(fixturesTagAdp, fixturesList, fixturesTFL);
        fixturesTFL.setAdapter(fixturesTagAdp);
        //楼层
        floorTFL = screenView.findViewById(R.id.screen_floor_TFL);
        floorList.addAll(ToolsUtils.getFloorList());
        floorTagAdp = getTagAdp(floorTagAdp, floorList, floorTFL);
        floorTFL.setAdapter(floorTagAdp);
        // Every group gets the same listener, which recolours the confirm button and screen
        // checkbox from the selection state of all five groups.
        setTagOnClick(rentStyleTFL);
        setTagOnClick(areaTFL);
        setTagOnClick(directionTFL);
        setTagOnClick(fixturesTFL);
        setTagOnClick(floorTFL);
        SuperTextView resetSTV = screenView.findViewById(R.id.screen_reset_STV);
        // Reset calls onChanged on each tag layout, puts status back to "2", clears the other
        // screen fields, greys the confirm look and reloads from page 1.
        resetSTV.setOnClickListener(view -> {
            if (null != rentStyleTFL) {
                rentStyleTFL.onChanged();
            }
            if (null != areaTFL) {
                areaTFL.onChanged();
            }
            if (null != directionTFL) {
                directionTFL.onChanged();
            }
            if (null != fixturesTFL) {
                fixturesTFL.onChanged();
            }
            if (null != floorTFL) {
                floorTFL.onChanged();
            }
            setSTV(false);
            current = 1;
            status = "2";
            startArea = "";
            endArea = "";
            direction = "";
            decorationEffect = "";
            floorMin = "";
            floorMax = "";
            screenPop.dismiss();
            boutiqueList.clear();
            boutiqueAdp.notifyDataSetChanged();
            getListData();
        });
        screenOkSTV = screenView.findViewById(R.id.screen_ok_STV);
        screenOkSTV.setOnClickListener(view -> okSubmit());
        // Starts greyed because no tag is selected yet.
        setSTV(false);
    }

    /**
     * @param isSel 是否可以点击确定
     */
    private void setSTV(boolean isSel) {
        // Only colours change here. The confirm button's click listener stays attached, so
        // okSubmit runs on a click in either state.
        if (isSel) {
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
     * 	确定
     */
    private void okSubmit() {
        // For each group, the first index in its selected set is used and the loop stops after it.
        // A group with nothing selected keeps the value it had after the last confirm or reset.
        if (rentStyleTFL.getSelectedList().size() > 0) {
            for (Integer integer : rentStyleTFL.getSelectedList()) {
                status = rentStyleList.get(integer).getStatus();
                break;
            }
        }
        if (areaTFL.getSelectedList().size() > 0) {
            for (Integer integer : areaTFL.getSelectedList()) {
                // Area and floor options each supply a min/max pair. Direction and fixtures supply
                // the option id, which getEnums took from the enum key.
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
        // Reloads from page 1 with the new screen values.
        screenPop.dismiss();
        current = 1;
        boutiqueList.clear();
        boutiqueAdp.notifyDataSetChanged();
        getListData();
    }

    /**
     * @return 标签适配器
     */
    public TagAdapter<LabelBean> getTagAdp(TagAdapter<LabelBean> adp, List<LabelBean> list, TagFlowLayout tagFL) {
        // Returns a new adapter over the given list that inflates one tag_select_layout per entry
        // and shows its name, with tagFL as the layout parent.
        return new TagAdapter<LabelBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, LabelBean s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tag_select_layout, tagFL, false);
                tv.setText(s.getName());
                return tv;
            }
        };
    }

    /**
     * @param tagFL 选中变化时刷新确定按钮状态
     */
    public void setTagOnClick(TagFlowLayout tagFL) {
        tagFL.setOnSelectListener(selectPosSet -> {
            // Reads all five layouts, not only tagFL, so it must be attached after initScreen has
            // assigned every one of them, as it is there.
            if (rentStyleTFL.getSelectedList().size() > 0 || areaTFL.getSelectedList().size() > 0 || directionTFL.getSelectedList().size() > 0 || fixturesTFL.getSelectedList().size() > 0 || floorTFL.getSelectedList().size() > 0) {
                setSTV(true);
            } else {
                setSTV(false);
            }
        });
    }

    /**
     * 	排序Pop
     */
    private void initSortData(){
        sortView = mInflater.inflate(R.layout.pop_sort, null);
        sortPop = EasyPopup.create().setContentView(sortView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.TopPopAnim).setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).setDimValue(0.5f).setDimColor(Color.BLACK).setDimView(contentFL).setOnDismissListener(() -> sortCB.setChecked(false)).apply();
        sortCB.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                sortPop.showAtAnchorView(compoundButton, 2, 1);
            } else if (sortPop.isShowing()) {
                sortPop.dismiss();
            }
        });
        LinearLayout resetLLT = sortView.findViewById(R.id.reset_LLT);
        SuperTextView resetSTV = sortView.findViewById(R.id.reset_STV);
        SuperTextView submitSTV = sortView.findViewById(R.id.submit_STV);
        resetLLT.setVisibility(View.VISIBLE);
        sortRv = sortView.findViewById(R.id.sort_Rv);
        sortRv.setLayoutManager(new LinearLayoutManager(this));
        // Sort options come from ToolsUtils. Their highlight is keyed by id.
        sortList.addAll(ToolsUtils.getSortList());
        sortAdp = new SortAdp(R.layout.pop_item_rent, sortList);
        sortRv.setAdapter(sortAdp);
        resetSTV.setOnClickListener(view -> {
            sortPop.dismiss();
            selectSortPos = -1;
            amountSort = "";
            areaSort = "";
            sortAdp.setClickPosition("");
            sortAdp.notifyDataSetChanged();
            setSort(false);
            boutiqueList.clear();
            current = 1;
            boutiqueAdp.notifyDataSetChanged();
            getListData();
        });
        submitSTV.setOnClickListener(view -> {
            sortPop.dismiss();
            // Only a confirmed pick switches the checkbox to the selected-sort icon, and reset
            // switches it back.
            if (selectSortPos > -1) {
                setSort(true);
                boutiqueList.clear();
                current = 1;
                boutiqueAdp.notifyDataSetChanged();
                getListData();
            }
        });
        // Id "0" clears both sort keys. Any other option copies its amountSort and areaSort, which
        // apply on the next request even without confirming.
        sortAdp.setOnItemClickListener((adapter, view, position) -> {
            selectSortPos = position;
            sortAdp.setClickPosition(sortList.get(position).getId());
            adapter.notifyDataSetChanged();
            if ("0".equals(sortList.get(position).getId())) {
                amountSort = "";
                areaSort = "";
            } else {
                amountSort = sortList.get(position).getAmountSort();
                areaSort = sortList.get(position).getAreaSort();
            }
        });
    }

    /**
     * 	设置图标
     */
    public void setSort(boolean isSort) {
        Drawable drawable;
        if (isSort) {
            drawable = getResources().getDrawable(R.drawable.ic_boutique_selected_sort);
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_boutique_select_sort);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; otherwise the icon would have no area to draw in.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        sortCB.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 空布局
     */
    private void setEmpty() {
        // Only an empty first page shows the no-data view. A later page with no records keeps the
        // loaded rows visible, e.g. current 2 with 10 rows loaded keeps the list shown.
        if (current == 1 && boutiqueList.size() == 0) {
            searchRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            searchRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }

    /**
     * 结束刷新加载
     */
    public void finishRefreshLoad() {
        // Ends whichever of load-more or refresh is active with no delay. When neither is running,
        // nothing is called.
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    public void onClick() {
        finish();
    }

    /**
     * 事件初始化
     */
    private void initEvents() {
        //回车键搜索
        searchET.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // On the search key, an empty query shows a toast and returns false, leaving the event
            // unhandled. Otherwise the keyboard is hidden and the list reloads from page 1, with
            // searchJson reading the text. Every other editor action returns true.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (StringTools.isEmpty(searchET.getText().toString().trim())) {
                    showToast("搜索内容不能为空!");
                    return false;
                }
                ToolsUtils.hideSoftKeyboard(searchET, BoutiqueHouseAty.this);
                boutiqueList.clear();
                current = 1;
                boutiqueAdp.notifyDataSetChanged();
                getListData();
            }
            return true;
        });
    }
}
