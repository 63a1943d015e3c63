/*
 * Shows one rental house and its community, loaded from the backend by house id when the launching
 * intent's "isWho" extra is "FineDetailsAty". initParams starts two independent requests. One
 * fills four key-to-label enum maps, and the other loads the house details. The details response
 * is split into house, community and device sections. Each section fills its own views: the banner
 * and text fields, the community block with its map and phone list, and a five-column icon grid.
 * The click handlers lead from this data to the community page, the map screen, the full device
 * list or a bottom-sheet list of phone numbers.
 */
package com.selvevan.clientForLease.activity.index.community;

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
import com.selvevan.clientForLease.activity.index.house.HouseDeviceInfoAty;
import com.selvevan.clientForLease.activity.index.house.HouseVillageAty;
import com.selvevan.clientForLease.adapter.CallAdp;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.IndexPicBean;
import com.selvevan.clientForLease.bean.house_details.HouseDetailsParent;
import com.selvevan.clientForLease.bean.house_details.house.HouseDevicesBean;
import com.selvevan.clientForLease.bean.house_details.house.HouseSearchVoBean;
import com.selvevan.clientForLease.bean.house_details.house.PicListBean;
import com.selvevan.clientForLease.bean.house_details.keeper.EmployeeBean;
import com.selvevan.clientForLease.bean.house_details.store.StoreBean;
import com.selvevan.clientForLease.bean.house_details.village.CommunityBean;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Views are bound by ButterKnife from the ids below, and the screen is built through the
 * getLayoutId and initParams overrides of BaseAty.
 */
public class FineCommunityDetailsAty extends BaseAty {
    @BindView(R.id.status_bar)
    View statusBar;                 // 状态栏

    @BindView(R.id.back_iv)
    ImageView backIv;               // 返回


    @BindView(R.id.villageSDV)
    SimpleDraweeView villageSDV;    // 小区图
    @BindView(R.id.villageTv)
    TextView villageTv;             // 小区名称
    @BindView(R.id.mapViewSDV)
    SimpleDraweeView mapViewSDV;    // 小区位置地图
    @BindView(R.id.peripheryTv)
    TextView peripheryTv;           // 片区


    @BindView(R.id.x_banner)
    XBanner xBanner;
    @BindView(R.id.defaultIv)
    ImageView defaultIv;            // 默认图
    @BindView(R.id.titleTv)
    TextView titleTv;               // 标题
    @BindView(R.id.priceTv)
    TextView priceTv;               // 价格
    @BindView(R.id.areaTv)
    TextView areaTv;                // 面积
    @BindView(R.id.directionTv)
    TextView directionTv;           // 朝向
    @BindView(R.id.decorationTv)
    TextView decorationTv;          // 装修
    @BindView(R.id.houseTypeTv)
    TextView houseTypeTv;           // 户型
    @BindView(R.id.floorTv)
    TextView floorTv;               // 楼层
    @BindView(R.id.elevatorTv)
    TextView elevatorTv;            // 电梯
    @BindView(R.id.smartLockTv)
    TextView smartLockTv;           // 门锁
    @BindView(R.id.greenTv)
    TextView greenTv;               // 绿化
    @BindView(R.id.yearsTv)
    TextView yearsTv;               // 房龄
    @BindView(R.id.createTimeTv)
    TextView createTimeTv;             // 日期
    @BindView(R.id.iconRv)
    RecyclerView iconRv;


    @BindView(R.id.deviceLLT)
    LinearLayout deviceLLT;         // 设备 装箱清单
    @BindView(R.id.all_STV)
    SuperTextView allSTV;           // 查看全部


    @BindView(R.id.contentFL)
    LinearLayout contentFL;        // 内容父布局

    /**
     * Holds the launching Intent, read once in initParams.
     */
    Intent getIntent;
    /**
     * isWho picks the loading path, and only "FineDetailsAty" leads to getDetails. houseId comes
     * from the "id" extra and must be non-empty for the request to run.
     */
    String isWho, houseId;
    /**
     * The whole parsed details response, stored before its code is checked.
     */
    HouseDetailsParent houseParent = null;
    HouseSearchVoBean houseBean = null;    // 房源数据
    CommunityBean communityBean = null;    // 小区数据
    StoreBean storeBean = null;
    EmployeeBean employeeBean = null;
    /**
     * Filled by addAll on each successful details load. The first five entries go to the icon
     * grid, and the whole list is passed on by the all_STV click.
     */
    List<HouseDevicesBean> houseDevices = new ArrayList<>();    // 房源的装箱清单数据
    // 联系电话
    BottomSheetDialog callDialog = null;
    /**
     * The dialog's content view, inflated once in initCallPOP.
     */
    View callView = null;
    RecyclerView callRv;
    /**
     * The raw telephone string from the community. An empty value makes the call_LLT click show a
     * toast instead of the dialog.
     */
    String callPhone = "";
    /**
     * The phone numbers split out of callPhone. setCommunityData adds to it and then notifies
     * callAdp, which was built from it, so the dialog's rows follow this list.
     */
    List<String> phoneList = new ArrayList<>();
    CallAdp callAdp = null;
    // 枚举
    HashMap<String, String> orientationMap = new HashMap<>();  // 房间朝向 枚举
    HashMap<String, String> decorationEffectMap = new HashMap<>();    // 装修效果 枚举
    HashMap<String, String> houseTypeMap = new HashMap<>();   // 户型分布 枚举
    HashMap<String, String> houseClassificationMap = new HashMap<>(); // 房屋类型 枚举

    /**
     * Supplies the layout that the bound views above are looked up in.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fine_community_details_aty;
    }

    /**
     * initCallPOP must run before initCallAdapter, because the adapter is attached to callRv and
     * callRv is only created in initCallPOP.
     */
    @Override
    protected void initParams() {
        // Starts the enum request first. Its callback checks houseBean, so it can also redraw
        // house fields that were loaded earlier.
        getAllEnum();

        // 设备图标列表 每行5个
        iconRv.setLayoutManager(new GridLayoutManager(this, 5));

        // 返回按钮图标
        backIv.setBackgroundResource(R.drawable.ic_back);
        // 设置状态栏
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        // 获取传递的数据
        getIntent = getIntent();
        // With no "isWho" extra, or any other value, no details request is made and the views keep
        // their layout defaults.
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("FineDetailsAty".equals(isWho)) {
                houseId = getIntent.getStringExtra("id");
                getDetails();
            }
        }

        // 初始化联系电话弹窗
        initCallPOP();
        // 初始化联系电话适配器
        initCallAdapter();
    }

    // 获取 后端枚举
    public void getAllEnum() {
        // All four enum names go in one request, and the response's data object is keyed by the
        // same names.
        List<String> keyList = new ArrayList<>();
        keyList.add(KeyWord.OrientationEnum.getName());
        keyList.add(KeyWord.DecorationEffectEnum.getName());
        keyList.add(KeyWord.HouseTypeEnum.getName());
        keyList.add(KeyWord.HouseClassificationEnum.getName());
        // Only the success path fills the maps. A failure leaves them empty, so the direction and
        // decoration fields keep showing their fallback text.
        ApiTools.getEnum(this, keyList, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String responseResult = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(responseResult);
                // A non-JSON body is dropped silently here, unlike getDetails, which shows the
                // message.
                if (!analysisBean.isJson()) {
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    // 请求成功
                    try {
                        // The body is parsed again with org.json. "data" is read as a string and
                        // re-parsed, so it must hold a JSON object.
                        JSONObject jsonObject = new JSONObject(responseResult);
                        String dataStr = jsonObject.getString("data");
                        // 解析 data 中的数据
                        JSONObject dataObject = new JSONObject(dataStr);
                        // 房产朝向 枚举
                        if (dataObject.has(KeyWord.OrientationEnum.getName())) {
                            // Each array element must have "key" and "value" strings. For example,
                            // {"key":"k1","value":"v1"} stores k1 -> v1, and a repeated key keeps
                            // the last value read.
                            JSONArray jsonArray = dataObject.getJSONArray(KeyWord.OrientationEnum.getName());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String key = jsonArray.getJSONObject(i).getString("key");
                                String value = jsonArray.getJSONObject(i).getString("value");
                                orientationMap.put(key, value);
                            }
                        }
                        // 装修效果 枚举
                        if (dataObject.has(KeyWord.DecorationEffectEnum.getName())) {
                            // Same element shape as the orientation list, stored in
                            // decorationEffectMap.
                            JSONArray jsonArray = dataObject.getJSONArray(KeyWord.DecorationEffectEnum.getName());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String key = jsonArray.getJSONObject(i).getString("key");
                                String value = jsonArray.getJSONObject(i).getString("value");
                                decorationEffectMap.put(key, value);
                            }
                        }
                        // 户型分布 枚举
                        if (dataObject.has(KeyWord.HouseTypeEnum.getName())) {
                            // Fills houseTypeMap the same way.
                            JSONArray jsonArray = dataObject.getJSONArray(KeyWord.HouseTypeEnum.getName());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String key = jsonArray.getJSONObject(i).getString("key");
                                String value = jsonArray.getJSONObject(i).getString("value");
                                houseTypeMap.put(key, value);
                            }
                        }
                        // 房屋类型 枚举
                        if (dataObject.has(KeyWord.HouseClassificationEnum.getName())) {
                            // Fills houseClassificationMap the same way.
                            JSONArray jsonArray = dataObject.getJSONArray(KeyWord.HouseClassificationEnum.getName());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String key = jsonArray.getJSONObject(i).getString("key");
                                String value = jsonArray.getJSONObject(i).getString("value");
                                houseClassificationMap.put(key, value);
                            }
                        }
                        // 详情已先返回时 用枚举刷新房屋数据
                        if (houseBean != null) {
                            setHouseData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Only the base handling runs on failure; no message is shown for the enum request.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 初始化电话列表数据适配器
     */
    private void initCallAdapter() {
        // Rows use pop_item_call_phone.
        callAdp = new CallAdp(R.layout.pop_item_call_phone, phoneList);
        callRv.setAdapter(callAdp);

        // Choosing a number closes the dialog, records that number on the adapter, and hands it to
        // ToolsUtils.userCallPhone.
        callAdp.setOnItemClickListener((adapter, view, position) -> {
            callDialog.dismiss();
            callAdp.setClickPosition(phoneList.get(position));
            // 拨打电话
            ToolsUtils.userCallPhone(this, phoneList.get(position));
        });
    }

    /**
     * 初始化电话弹窗
     */
    private void initCallPOP() {
        // Back presses and outside touches don't close the sheet, so it closes only through
        // cancel_LLT or by choosing a number.
        callDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        // Inflated with no parent because the dialog's setContentView supplies the container.
        callView = LayoutInflater.from(this).inflate(R.layout.pop_fine_phone_list, null);
        callDialog.setContentView(callView);
        callDialog.setCancelable(false);
        callDialog.setCanceledOnTouchOutside(false);

        // callRv exists only from this point on, which is why initCallAdapter has to follow this
        // method.
        callRv = callView.findViewById(R.id.phone_Rv);
        callRv.setLayoutManager(new LinearLayoutManager(FineCommunityDetailsAty.this));

        // 退出弹窗
        callView.findViewById(R.id.cancel_LLT).setOnClickListener(v -> {
            callDialog.dismiss();
        });
        callDialog.setOnDismissListener(dialog -> {
            callDialog.dismiss();
        });
    }

    /**
     * 房源详情 获取数据
     */
    private void getDetails() {
        // With no id, the method returns before the loading dialog is shown, so nothing needs
        // dismissing.
        if (StringTools.isEmpty(houseId)) {
            showToast("未获取到房源id!");
            return;
        }
        // The loading dialog is dismissed at the top of both onSuccess and onError.
        showLoadingDialog();
        ApiTools.getHouseDetails(this, houseId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String responseResult = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(responseResult);
                // A non-JSON body shows the message from HttpCodeUtils.analysis and stops.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    // 请求成功
                    try {
                        // The outer code has been checked through AnalysisBean, and the
                        // Gson-parsed code is checked again below.
                        houseParent = mGson.fromJson(responseResult, HouseDetailsParent.class);
                        if (houseParent.getCode().equals("200")) {
                            // 如果房源没有数据
                            if (houseParent.getData() == null) {
                                defaultIv.setVisibility(View.VISIBLE);
                                xBanner.setVisibility(View.GONE);
                                return;
                            }
                            // 房屋信息
                            if (houseParent.getData().getHouseSearchVo() != null) {
                                houseBean = houseParent.getData().getHouseSearchVo();
                                // The enum maps may still be empty here; getAllEnum redraws these
                                // fields once they arrive.
                                setHouseData();
                            }

                            if (houseParent.getData().getEmployee() != null) {
                                employeeBean = houseParent.getData().getEmployee();
                            }

                            // 小区信息
                            if (houseParent.getData().getCommunity() != null) {
                                communityBean = houseParent.getData().getCommunity();
                                setCommunityData();
                            }

                            // 设备信息
                            if (houseParent.getData().getHouseDevices() != null) {
                                // Appends rather than replaces, then rebuilds the grid from the
                                // list's first five entries.
                                houseDevices.addAll(houseParent.getData().getHouseDevices());
                                setDeviceInfoData();
                            }

                            // 门店信息
                            if (houseParent.getData().getStore() != null) {
                                storeBean = houseParent.getData().getStore();
                            }
                        } else {
                            showErrorCode(houseParent.getCode(), houseParent.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-"200" outer code goes to showErrorCode with the analysed code and
                    // message.
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // Shows the message of the exception that the failed response carries.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * 设置 device数据
     */
    private void setDeviceInfoData() {
        // 前五个
        List<HouseDevicesBean> shortList = new ArrayList<>();
        // For example, 8 devices show entries 0 to 4 in one row of the five-column grid, while
        // all_STV still passes all 8. With 0 devices the block is hidden and the grid gets an
        // empty list.
        if (houseDevices.size() > 0) {
            deviceLLT.setVisibility(View.VISIBLE);
            // 如果大小大于5  只取前五个
            if (houseDevices.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    shortList.add(houseDevices.get(i));
                }
            } else {
                shortList.addAll(houseDevices);
            }
        } else {
            // 如果为0 则隐藏装箱清单模块
            deviceLLT.setVisibility(View.GONE);
        }

        // A new adapter is built and attached on every call, replacing any earlier one.
        BaseQuickAdapter iconAdp = new BaseQuickAdapter<HouseDevicesBean, BaseViewHolder>(R.layout.item_house_desc_icon, shortList) {
            @Override
            protected void convert(BaseViewHolder helper, HouseDevicesBean item) {
                // 图标
                SimpleDraweeView iconSDV = helper.getView(R.id.icon_SDV);
                // A null or empty URL is passed on as "".
                String iconPath = !StringTools.isEmpty(item.getUrl()) ? item.getUrl() : "";
                iconSDV.setImageURI(iconPath);

                // 名称
                TextView nameTv = helper.getView(R.id.icon_name_Tv);
                // A missing name clears the text instead of leaving stale text in a reused row.
                if (!StringTools.isEmpty(item.getDeviceName())) {
                    nameTv.setText(item.getDeviceName());
                } else {
                    nameTv.setText("");
                }
            }
        };
        iconRv.setAdapter(iconAdp);
    }

    /**
     * 设置 房屋数据
     */
    private void setHouseData() {
        // 标题
        String title = houseBean.getCommunity() + houseBean.getBlock() + houseBean.getUnit() + houseBean.getHouseNumber();
        // The parts are joined with no separator; for example, community "A", block "3", unit "2"
        // and number "501" give "A32501".
        titleTv.setText(title);
        // 轮播图
        if (houseBean.getPicList() != null && houseBean.getPicList().size() > 0) {
            initBanner(houseBean.getPicList());
            defaultIv.setVisibility(View.GONE);
            xBanner.setVisibility(View.VISIBLE);
        } else {
            defaultIv.setVisibility(View.VISIBLE);
            xBanner.setVisibility(View.GONE);
        }
        // 价格
        String priceStr = "";
        // Uses the amount of the first price entry whose period is "month". If none matches,
        // priceStr stays "" and "价格待定" is shown.
        if (houseBean.getPricList() != null && houseBean.getPricList().size() > 0) {
            for (int i = 0; i < houseBean.getPricList().size(); i++) {
                if (houseBean.getPricList().get(i).getPeriod().equals("month")) {
                    priceStr = houseBean.getPricList().get(i).getAmount();
                    break;
                }
            }
        }
        if (!StringTools.isEmpty(priceStr)) {
            // 去掉小数部分
            if (priceStr.contains(".")) {
                priceStr = priceStr.split("\\.")[0];
            }
            ToolsUtils.setPrice(priceTv, priceStr, 12);
        } else {
            priceTv.setText("价格待定");
        }
        // 面积
        if (!StringTools.isEmpty(houseBean.getArea())) {
            // For example, area "85" is shown as "85m²".
            areaTv.setText(houseBean.getArea() + "m²");
        } else {
            areaTv.setText("—m²");
        }

        String direction = houseBean.getDirection();
        String decorationEffect = houseBean.getDecorationEffect();
        // Read here and used below for the lock text.
        boolean intelligentLocks = houseBean.isIntelligentLocks();

        // The enum maps are filled by a separate request that may finish after this one; if
        // details arrive first the lookup misses and the fields show "-" until the enums arrive
        // and this method runs again.
        String directionStr = ToolsUtils.getMapValue(orientationMap, direction);
        String decorationStr = ToolsUtils.getMapValue(decorationEffectMap, decorationEffect);

        // 房屋朝向
        if (!StringTools.isEmpty(directionStr)) {
            directionTv.setText(directionStr); // 朝向
        } else {
            directionTv.setText("-"); // 朝向
        }
        // 装修
        if (!StringTools.isEmpty(decorationStr)) {
            decorationTv.setText(decorationStr); // 装修
        } else {
            decorationTv.setText("-"); // 装修
        }
        // 户型
        String houseTypeStr = "";
        // Missing counts are shown as 0. For example, rooms "2", living rooms "1" and an empty
        // bathroom count give "2室1厅0卫".
        if (!StringTools.isEmpty(houseBean.getRoomQty())) {
            houseTypeStr = houseTypeStr + houseBean.getRoomQty() + "室";
        } else {
            houseTypeStr = houseTypeStr + "0室";
        }

        if (!StringTools.isEmpty(houseBean.getLivingRoomQty())) {
            houseTypeStr = houseTypeStr + houseBean.getLivingRoomQty() + "厅";
        } else {
            houseTypeStr = houseTypeStr + "0厅";
        }
        if (!StringTools.isEmpty(houseBean.getBathRoomQty())) {
            houseTypeStr = houseTypeStr + houseBean.getBathRoomQty() + "卫";
        } else {
            houseTypeStr = houseTypeStr + "0卫";
        }
        houseTypeTv.setText(houseTypeStr);
        // 楼层
        if (!StringTools.isEmpty(houseBean.getThisLevel()) && !StringTools.isEmpty(houseBean.getAllLevel())) {
            floorTv.setText(houseBean.getThisLevel() + "/" + houseBean.getAllLevel() + "层");
        } else {
            floorTv.setText("-");
        }
        // 电梯
        if (houseBean.isElevator()) {
            elevatorTv.setText("有");
        } else {
            elevatorTv.setText("无");
        }
        // 门锁
        if (intelligentLocks) {
            smartLockTv.setText("智能门锁");
        } else {
            smartLockTv.setText("普通门锁");
        }
        // 绿化
        if (!StringTools.isEmpty(houseBean.getGreeningRate())) {
            greenTv.setText(houseBean.getGreeningRate() + "0%");
        } else {
            greenTv.setText("-%");
        }
        // 年限
        if (!StringTools.isEmpty(houseBean.getYears())) {
            // For example, years "10" is shown as "10年".
            yearsTv.setText(houseBean.getYears() + "年");
        } else {
            yearsTv.setText("-年");
        }
        // 时间
        String dateStr = houseBean.getCreatedTime();
        // Keeps only the text before the first space, which drops the time part of a date-time
        // value.
        if (!StringTools.isEmpty(dateStr)) {
            if (dateStr.contains(" ")) {
                dateStr = dateStr.split(" ")[0];
            }
            createTimeTv.setText(dateStr);
        } else {
            createTimeTv.setText("-");
        }
    }

    /**
     * 设置小区信息
     */
    private void setCommunityData() {
        // 处理小区图片
        if (communityBean.getCommunityMediaList() != null && communityBean.getCommunityMediaList().size() > 0) {
            // Only the first media item is used, and only when its type is "picture". Any other
            // type leaves villageSDV as it was.
            String picPath = communityBean.getCommunityMediaList().get(0).getUrl();
            // 如果是图片
            if ("picture".equals(communityBean.getCommunityMediaList().get(0).getType())) {
                if (!StringTools.isEmpty(picPath)) {
                    villageSDV.setImageURI(picPath);
                } else {
                    // A picture entry with an empty URL falls back to the bundled default village
                    // image.
                    villageSDV.setImageURI(ToolsUtils.loadResPic(this, R.drawable.ic_village_default));
                }
            }
        }

        // 小区名称
        if (!StringTools.isEmpty(communityBean.getName())) {
            villageTv.setText(communityBean.getName());
        } else {
            villageTv.setText("");
        }
        // 小区位置地图
        if (!StringTools.isEmpty(communityBean.getStaticMapImgUrl())) {
            mapViewSDV.setImageURI(communityBean.getStaticMapImgUrl());
        }
        // 片区
        String areaStr = "";
        // Each hot-area name is followed by one space; for example, names "East" and "Lake" give
        // "East Lake ".
        if (communityBean.getHotAreaList() != null && communityBean.getHotAreaList().size() > 0) {
            for (int i = 0; i < communityBean.getHotAreaList().size(); i++) {
                areaStr = areaStr + communityBean.getHotAreaList().get(i).getName() + " ";
            }
            peripheryTv.setText(areaStr);
        } else {
            peripheryTv.setText("   ");
        }

        // 位置截图点击事件
        mapViewSDV.setOnClickListener(v -> {
            if (!StringTools.isEmpty(communityBean.getLatitude()) && !StringTools.isEmpty(communityBean.getLongitude())) {
                Intent intent = new Intent();
                intent.putExtra("isWho", "FineCommunityDetailsAty");
                intent.putExtra("address", communityBean.getAddress()); // 地址名称
                intent.putExtra("lat", communityBean.getLatitude());   // 纬度
                intent.putExtra("lng", communityBean.getLongitude());  // 经度
                // SeeMapAty gets the address and coordinates as strings, with "isWho" marking this
                // screen as the caller.
                startToActivity(SeeMapAty.class, intent);
            }
        });

        // 联系电话
        callPhone = communityBean.getTelephones();
        // An empty value adds nothing, and the call_LLT click then shows a toast.
        if (!StringTools.isEmpty(callPhone)) {
            //英文逗号判断
            if (callPhone.contains(",")) {
                //分割，每个联系号码添加到列表中
                String[] strings = callPhone.split(",");
                Collections.addAll(phoneList, strings);
            } else if (callPhone.contains("，")) {
                //分割中文逗号，每个联系号码添加到列表中
                String[] strings = callPhone.split("，");
                Collections.addAll(phoneList, strings);
            } else {
                //单个号码直接添加到列表中
                phoneList.add(callPhone);
            }
            //更新弹窗列表
            callAdp.notifyDataSetChanged();
        }
    }

    /**
     * 初始化轮播图
     */
    private void initBanner(List<PicListBean> list) {
        // Each PicListBean is turned into an IndexPicBean carrying a Uri, which the loader below
        // reads by position.
        List<IndexPicBean> bannerList;
        bannerList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each picture URL becomes a parsed Uri for Fresco; a null URL gives a null Uri.
            IndexPicBean picBean = new IndexPicBean();
            picBean.setUri(list.get(i).getUrl() != null ? Uri.parse(list.get(i).getUrl()) : null);
            bannerList.add(picBean);
        }

        // A single picture stays still; auto-play is on only from two pictures up.
        xBanner.setAutoPlayAble(bannerList.size() > 1);
        // 关闭剪裁子视图模式
        xBanner.setIsClipChildrenMode(false);
        // The loader below casts each page view to SimpleDraweeView, so this item layout's root
        // must be one.
        xBanner.setBannerData(R.layout.layout_fresco_image_view, bannerList);
        xBanner.setPageTransformer(Transformer.Default);
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
        // position indexes the captured bannerList, which has the same order and size as the data
        // passed to setBannerData.
        xBanner.loadImage((banner, model, view, position) -> ((SimpleDraweeView) view).setImageURI(bannerList.get(position).getUri()));
    }

    /**
     * One handler serves the four bound click targets.
     */
    @OnClick({R.id.back_RL, R.id.village_details_LLT, R.id.call_LLT, R.id.all_STV
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                // 退出
                finish();
                break;
            case R.id.village_details_LLT:
                // 跳转小区详情
                if (communityBean == null) {
                    showToast("未获取到小区详情!");
                    return;
                }
                Intent villageIntent = new Intent();
                villageIntent.putExtra("isWho", "HouseDetailsAty");
                // The bean goes under the "list" key, and "isWho" is set to "HouseDetailsAty" for
                // the target screen.
                villageIntent.putExtra("list", communityBean);
                startToActivity(HouseVillageAty.class, villageIntent);
                break;
            case R.id.call_LLT:
                // 拨打电话
                if (StringTools.isEmpty(callPhone)) {
                    showToast("未获取联系方式!");
                    return;
                }
                // The dialog lists the numbers that setCommunityData split out of callPhone.
                callDialog.show();
                break;
            case R.id.all_STV:
                // 查看全部设备信息
                Intent intent = new Intent();
                intent.putExtra("isWho", "HouseDetailsAty");
                // Passes every loaded device, not just the five in the grid. The ArrayList is cast
                // to Serializable, and the list may be empty.
                intent.putExtra("list", (Serializable) houseDevices);
                startToActivity(HouseDeviceInfoAty.class, intent);
                break;
            default:
                break;
        }
    }
}
