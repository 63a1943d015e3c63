/*
 * Collects a repair request for one of the customer's houses and sends it to the server.
 * initParams fills in the stored name and phone, builds a bottom-sheet wheel picker for each
 * choice, then loads the customer's houses and the fault-area and range lists. Each picker's
 * confirm button copies the chosen entry into the string fields, which submit checks and addData
 * posts. The choices must come in order: house first, then fault area, which decides the
 * specific-range list, then the range. Photos are picked from the gallery and uploaded before the
 * form is sent, and the returned URLs go into the request.
 */
package com.selvevan.clientForLease.activity.index.repair;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.coorchice.library.SuperTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.adapter.add_img.RepairAdapter;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.add_img.PictureBean;
import com.selvevan.clientForLease.bean.map.label.LabelBean;
import com.selvevan.clientForLease.bean.repair.DataBean;
import com.selvevan.clientForLease.bean.repair.FileUploadParent;
import com.selvevan.clientForLease.bean.repair.RepairParent;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报修申请
 */
public class RepairAty extends BaseAty {

    ImageView backIv;
    TextView titleTv;
    RecyclerView imgRv;
    EditText nameET;
    EditText phoneET;
    ImageView addIv;
    TextView picNumTv;
    TextView housingInfoTv;
    EditText descET;
    EditText remarksET;
    /**
     * The four wheel pickers sit inside bottom-sheet layouts, not the activity layout, and the
     * init dialog methods look them up there, so they are null until initParams has run those
     * methods.
     */
    WheelPicker addressPicker;
    WheelPicker repairPicker;
    WheelPicker specificPicker;
    WheelPicker waitingPicker;
    TextView timeTv;
    /**
     * Built once by setTimeData. Its custom layout buttons call back into this same instance.
     */
    TimePickerView timePV;
    TextView carefulTipTv;
    TextView carefulTv;
    TextView waitingRepairTv;
    /**
     * The popup views below are looked up by initAlertDialog. display fills them in again each
     * time the dialog is shown.
     */
    ImageView popAlertIv;
    TextView popContentTv;
    SuperTextView popCancelSTV;
    SuperTextView popOkSTV;
    Dialog warningDialog;
    View statusBar;
    TextView repairAreaTv;
    TextView specificAreaTv;
    /**
     * Holds the launch intent so its optional "isWho" extra can be read and passed on to the
     * success screen.
     */
    Intent getIntent;


    /**
     * Photos the user has picked, in display order. Its size controls the add icon, the counter
     * text and how many more images the gallery may return.
     */
    List<PictureBean> personList = new ArrayList<>();
    RepairAdapter repairAdapter = null;
    /**
     * Upper limit on photos. selectMyPic is asked for photoNum minus the current count, so with 4
     * picked the gallery allows 6 more.
     */
    int photoNum = 10;
    /**
     * Houses from findHouseInfoByCustomerId. Their order matches the addressPicker rows, so a
     * picker position indexes straight into this list.
     */
    List<DataBean> dataList = new ArrayList<>();//房源数据
    BottomSheetDialog addressDialog = null;
    View addressView = null;
    /**
     * Fault areas from getEnumData, in the same order as the repairPicker rows.
     */
    List<LabelBean> repairList = new ArrayList<>();
    BottomSheetDialog repairDialog = null;
    View repairView = null;
    /**
     * Candidate specific ranges. getChoiceRepairItem copies privateList or publicList into
     * specificAreaList, depending on the chosen area id.
     */
    List<LabelBean> privateList = new ArrayList<>();
    List<LabelBean> publicList = new ArrayList<>();
    BottomSheetDialog specificDialog = null;
    View specificView = null;
    /**
     * Yes/no entries for "someone at home", added in initParams with ids "0" (yes) and "1" (no).
     */
    List<LabelBean> waitingList = new ArrayList<>();
    BottomSheetDialog waitingDialog = null;
    View waitingView = null;
    View warningView = null;

    /**
     * Display name of the chosen fault area. onClick checks it before it opens the specific-range
     * picker, and it is cleared when no fault areas were loaded.
     */
    String repairArea = "";
    /**
     * Ranges offered by the specific picker. It is rebuilt only when the chosen area id is
     * "private" or "public".
     */
    List<LabelBean> specificAreaList = new ArrayList<>();
    /**
     * Upload results from filesUpload. It is cleared before each upload, and addData joins its
     * URLs.
     */
    List<FileUploadParent.DataBean> uploadFileList = new ArrayList<>();
    String customerName = "";
    String mobile = "";
    String houseAddress = "";
    String houseId = "";
    String housekeeperId = "";
    String housekeeperName = "";
    /**
     * Holds the fault area id. repairArea holds the matching display name.
     */
    String faultArea = "";
    String faultDescription = "";
    String maintainRange = "";
    String applyImageUrl = "";
    /**
     * Date-only form ("yyyy-MM-dd") of the visit time. appointmentTimeStr keeps hours and minutes.
     */
    String appointmentTime = "";
    String appointmentTimeStr = "";
    /**
     * "0" means someone is at home, "1" means nobody is, and "" means not chosen yet. submit
     * rejects the empty value.
     */
    String isAtHome = "";
    String remark = "";
    String isWho = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN moves the window so the focused text field stays visible above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * The dialog builders must run before findHouseInfoByCustomerId and getEnumData, because those
     * methods' response callbacks call setData on addressPicker and repairPicker.
     */
    @Override
    protected void initParams() {
        if (!StringTools.isEmpty(PreferenceUtils.getUserRealName(this))) {
            nameET.setText(PreferenceUtils.getUserRealName(this));
            // Puts the cursor after the prefilled name, so typing adds to the end.
            nameET.setSelection(PreferenceUtils.getUserRealName(this).length());
        }
        if (!StringTools.isEmpty(PreferenceUtils.getMobile(this))) {
            phoneET.setText(PreferenceUtils.getMobile(this));
            phoneET.setSelection(PreferenceUtils.getMobile(this).length());
        }
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("维修申请");
        // Shows the picked photos three to a row. The add icon is the adapter's footer.
        imgRv.setLayoutManager(new GridLayoutManager(this, 3));
        initAdapter();
        setTimeData();
        initHousingInfoDialog();
        initRepair();
        initSpecific();
        initWaiting();
        initAlertDialog();
        findHouseInfoByCustomerId();
        // These entries are added after initWaiting, whose confirm handler treats id "0" as "at
        // home" and any other id as "nobody home".
        waitingList.add(new LabelBean("0", "是", ""));
        waitingList.add(new LabelBean("1", "否", ""));
        waitingPicker.setData(waitingList);
        waitingPicker.setVisibility(View.VISIBLE);
        setWheelPicker(waitingPicker);
        getEnumData();
        getIntent = getIntent();
        // The extra is optional. Without it isWho stays empty, and that empty value is still
        // passed to the success screen.
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
        }
    }
    /**
     * 获取枚举数据
     */
    private void getEnumData() {
        List<String> roomTypes = new ArrayList<>();
        roomTypes.add(KeyWord.MaintainFaultAreaEnum.getName());
        roomTypes.add(KeyWord.MaintainRangeEnum.getName());
        roomTypes.add(KeyWord.MaintainExternalRangeEnum.getName());
        showLoadingDialog();
        ApiTools.getEnum(this, roomTypes, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean mAnalysisBean = HttpCodeUtils.analysis(result);
                if (!mAnalysisBean.isJson()) {
                    return;
                }
                if (mAnalysisBean.getCode().equals("200")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // "data" is read as a string and then parsed again as an object. An array
                        // or a missing key throws JSONException and is caught below.
                        String data = jsonObject.getString("data");
                        JSONObject jsonObjectData = new JSONObject(data);
                        if (jsonObjectData.has(KeyWord.MaintainFaultAreaEnum.getName())) {
                            JSONArray jsonArray = jsonObjectData.getJSONArray(KeyWord.MaintainFaultAreaEnum.getName());
                            {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    LabelBean labelBean = new LabelBean();
                                    String key = jsonArray.getJSONObject(i).getString("key");
                                    String value = jsonArray.getJSONObject(i).getString("value");
                                    labelBean.setId(key);
                                    labelBean.setName(value);
                                    repairList.add(labelBean);
                                }

                                // INVISIBLE hides an empty picker but keeps its space in the
                                // sheet.
                                if (repairList.size() > 0) {
                                    repairPicker.setData(repairList);
                                    repairPicker.setVisibility(View.VISIBLE);
                                } else {
                                    repairPicker.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                        // These ranges are not shown yet. getChoiceRepairItem copies them into
                        // specificAreaList when the fault area id is "private".
                        if (jsonObjectData.has(KeyWord.MaintainRangeEnum.getName())) {
                            JSONArray jsonArray = jsonObjectData.getJSONArray(KeyWord.MaintainRangeEnum.getName());
                            {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    LabelBean labelBean = new LabelBean();
                                    String key = jsonArray.getJSONObject(i).getString("key");
                                    String value = jsonArray.getJSONObject(i).getString("value");
                                    labelBean.setId(key);
                                    labelBean.setName(value);
                                    privateList.add(labelBean);
                                }

                            }
                        }
                        if (jsonObjectData.has(KeyWord.MaintainExternalRangeEnum.getName())) {
                            JSONArray jsonArray = jsonObjectData.getJSONArray(KeyWord.MaintainExternalRangeEnum.getName());
                            {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    LabelBean labelBean = new LabelBean();
                                    String key = jsonArray.getJSONObject(i).getString("key");
                                    String value = jsonArray.getJSONObject(i).getString("value");
                                    labelBean.setId(key);
                                    labelBean.setName(value);
                                    publicList.add(labelBean);
                                }

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // Shows the request's exception message as a toast.
                showToast(response.getException().getMessage());
            }
        });
    }
    /**
     * 房产地址
     */
    private void initHousingInfoDialog() {
        addressDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        addressView = LayoutInflater.from(this).inflate(R.layout.pop_repair_housing_info, null);
        addressDialog.setContentView(addressView);
        addressDialog.setCancelable(false);
        addressDialog.setCanceledOnTouchOutside(false);
        addressPicker = (WheelPicker) addressView.findViewById(R.id.address_WP);
        addressView.findViewById(R.id.cancel_STV).setOnClickListener(view -> addressDialog.dismiss());
        addressView.findViewById(R.id.submit_STV).setOnClickListener(view -> {
            addressDialog.dismiss();
            getChoiceHouseAddressItem();
        });
        setWheelPicker(addressPicker);
    }

    /**
     * 获取选中的地址
     */
    public void getChoiceHouseAddressItem() {
        if (dataList.size() > 0) {
            int position = addressPicker.getCurrentItemPosition();
            houseAddress = dataList.get(position).getPath();//房屋地址path
            houseId = dataList.get(position).getId();//房屋ID
            housekeeperId = dataList.get(position).getWorkNumber();//管家工号
            housekeeperName = dataList.get(position).getWorkName();//管家姓名
            housingInfoTv.setText(houseAddress);
        }
    }

    /**
     * 报修区域
     */
    private void initRepair() {
        repairDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        repairView = LayoutInflater.from(this).inflate(R.layout.pop_repair_area_layout, null);
        repairDialog.setContentView(repairView);
        repairDialog.setCancelable(false);
        repairDialog.setCanceledOnTouchOutside(false);
        repairPicker = (WheelPicker) repairView.findViewById(R.id.repair_area_WP);
        repairView.findViewById(R.id.cancel_STV).setOnClickListener(view -> repairDialog.dismiss());
        repairView.findViewById(R.id.submit_STV).setOnClickListener(view -> {
            repairDialog.dismiss();
            getChoiceRepairItem();
        });
        setWheelPicker(repairPicker);
    }

    /**
     * 获取选中报修区域
     */
    private void getChoiceRepairItem() {
        if (repairList.size() > 0) {
            int position = repairPicker.getCurrentItemPosition();
            faultArea = repairList.get(position).getId();//报修区域
            repairArea = repairList.get(position).getName();//报修区域名称
            repairAreaTv.setText(repairArea);
            if ("private".equals(repairList.get(position).getId())) {
                specificAreaList.clear();
                specificAreaList.addAll(privateList);
            }
            if ("public".equals(repairList.get(position).getId())) {
                specificAreaList.clear();
                specificAreaList.addAll(publicList);
            }
            specificAreaTv.setText("");
            maintainRange = "";//选择前，先清除后备数据
        } else {
            // With nothing loaded, repairArea is emptied so the specific-range picker stays
            // locked.
            repairArea = "";//未取到数据时，清除后备数据
        }
    }

    /**
     * 初始化具体区域
     */
    private void initSpecific() {
        specificDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        specificView = LayoutInflater.from(this).inflate(R.layout.pop_specific_area_layout, null);
        specificDialog.setContentView(specificView);
        specificDialog.setCancelable(false);
        specificPicker = (WheelPicker) specificView.findViewById(R.id.specific_area_WP);
        specificView.findViewById(R.id.cancel_STV).setOnClickListener(view -> specificDialog.dismiss());
        specificView.findViewById(R.id.submit_STV).setOnClickListener(view -> {
            specificDialog.dismiss();
            getChoiceSpecificItem();
        });
        setWheelPicker(specificPicker);
    }

    /**
     * Leaves maintainRange empty if the list is empty, so submit will stop at the range check.
     */
    private void getChoiceSpecificItem() {
        if (specificAreaList.size() > 0) {
            int position = specificPicker.getCurrentItemPosition();
            specificAreaTv.setText(specificAreaList.get(position).getName());
            maintainRange = specificAreaList.get(position).getId();
        }
    }

    /**
     * 初始化是否有人在家
     */
    private void initWaiting() {
        waitingDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        waitingView = LayoutInflater.from(this).inflate(R.layout.pop_waiting_area_layout, null);
        waitingDialog.setContentView(waitingView);
        waitingDialog.setCancelable(false);
        waitingPicker = (WheelPicker) waitingView.findViewById(R.id.waiting_area_WP);
        waitingView.findViewById(R.id.cancel_STV).setOnClickListener(view -> waitingDialog.dismiss());
        waitingView.findViewById(R.id.submit_STV).setOnClickListener(view -> {
            waitingDialog.dismiss();
            // 上门时间 是否有人员在家
            if (waitingList.size() > 0) {
                int position1 = waitingPicker.getCurrentItemPosition();
                isAtHome = waitingList.get(position1).getId();
                waitingRepairTv.setText(waitingList.get(position1).getName());
                carefulTipTv.setVisibility(View.VISIBLE);
                carefulTv.setVisibility(View.VISIBLE);
                if ("0".equals(isAtHome)) {
                    carefulTv.setText(getResources().getString(R.string.at_home));
                    carefulTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF9F7C50));
                    carefulTipTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF9F7C50));
                } else {
                    carefulTv.setText(getResources().getString(R.string.not_at_home));
                    carefulTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FFD90000));
                    carefulTipTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FFD90000));
                    display("0");
                }
            }
        });
        setWheelPicker(specificPicker);
    }

    /**
     * 设置滚动控件属性
     */
    private void setWheelPicker(WheelPicker wheelPicker) {
        wheelPicker.setCyclic(false);
        wheelPicker.isCyclic();
        wheelPicker.setIndicator(true);
        wheelPicker.setIndicatorColor(0xFFCCCCCC);
        wheelPicker.setIndicatorSize(ToolsUtils.dip2pxInt(this, 1));
        wheelPicker.setCurtain(false);
        wheelPicker.setAtmospheric(true);
        wheelPicker.setCurved(true);
        wheelPicker.setItemAlign(WheelPicker.ALIGN_CENTER);
        wheelPicker.setSelectedItemTextColor(0xFF333333);
        wheelPicker.setItemTextColor(0xFF999999);
        wheelPicker.setItemTextSize(ToolsUtils.sp2px(this, 16));
    }

    /**
     * 初始化弹框
     */
    private void initAlertDialog() {
        warningView = LayoutInflater.from(this).inflate(R.layout.pop_repair_alert, null);
        warningDialog = new Dialog(this, R.style.AlertDialogCommont);
        warningDialog.setContentView(warningView);
        warningDialog.setCancelable(false);
        popAlertIv = (ImageView) warningView.findViewById(R.id.pop_alert_Iv);
        popContentTv = (TextView) warningView.findViewById(R.id.pop_content_Tv);
        popOkSTV = (SuperTextView) warningView.findViewById(R.id.ok_STV);
        popCancelSTV = (SuperTextView) warningView.findViewById(R.id.cancel_STV);
    }

    /**
     * 根据客户id查询房源信息
     */
    private void findHouseInfoByCustomerId() {
        String customerId = PreferenceUtils.getUserID(this);
        if (StringTools.isEmpty(customerId)) {
            showToast("未获取到用户id!");
            return;
        }
        showLoadingDialog();
        ApiTools.findHouseInfoByCustomerId(this, customerId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean mAnalysisBean = HttpCodeUtils.analysis(result);
                // Unlike getEnumData, a non-JSON body here shows the parser's message.
                if (!mAnalysisBean.isJson()) {
                    showToast(mAnalysisBean.getMsg());
                    return;
                }
                if (mAnalysisBean.getCode().equals("200")) {
                    try {
                        RepairParent repairParent = mGson.fromJson(result, RepairParent.class);
                        // The code is checked twice: in the generic envelope and again in the
                        // typed RepairParent. Each failure goes to showErrorCode.
                        if ("200".equals(repairParent.getCode())) {
                            if (repairParent.getData() != null && repairParent.getData().size() > 0) {
                                addressPicker.setVisibility(View.VISIBLE);
                                dataList.addAll(repairParent.getData());
                                addressPicker.setData(dataList);
                                addressPicker.setSelectedItemPosition(0);
                                getChoiceHouseAddressItem();
                            } else {
                                addressPicker.setVisibility(View.GONE);
                            }
                        } else {
                            showErrorCode(repairParent.getCode(), repairParent.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(mAnalysisBean.getCode(), mAnalysisBean.getMsg());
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
     * Allows times from now up to 1 January of the year twenty years ahead (Calendar months start
     * at 0, so 0 is January). The type flags show year, month, day, hour and minute but no
     * seconds. On confirm both time fields are set: for example, hour 14 and minute 30 give
     * "yyyy-MM-dd 14:30" in appointmentTimeStr and just the date in appointmentTime.
     */
    public void setTimeData() {
        //时间选择器
        Calendar nowCalendar = Calendar.getInstance();
        int year = nowCalendar.get(Calendar.YEAR);
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.set(year + 20, 0, 1);
        Calendar selectCalendar = Calendar.getInstance();
        timePV = new TimePickerBuilder(this, (date, v) -> {
            appointmentTimeStr = getTime1(date);
            appointmentTime = getTime2(date);
            timeTv.setText(getTime1(date));
        }).setDate(selectCalendar)
                .setRangDate(nowCalendar, maxCalendar)
                .setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
                    final TextView submitTV = (TextView) v.findViewById(R.id.submit_Tv);
                    final TextView cancelTV = (TextView) v.findViewById(R.id.cancel_Tv);
                    submitTV.setOnClickListener(v12 -> {
                        timePV.returnData();
                        timePV.dismiss();
                    });
                    cancelTV.setOnClickListener(v1 -> timePV.dismiss());
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(false)
                .setDividerColor(ToolsUtils.getColor(this, R.color.color_FFCCCCCC))
                .setTextColorCenter(ToolsUtils.getColor(this, R.color.color_FF9F7C50))
                .build();
    }

    /**
     * Uses the device's default locale and time zone. A new formatter is made on each call.
     */
    private String getTime1(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    private String getTime2(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * The add icon sits in a footer view owned by the adapter. Its visibility is set from the
     * photo count, which is still zero at this point, so it starts visible.
     */
    private void initAdapter() {
        View v = LayoutInflater.from(this).inflate(R.layout.item_footer_repair_add_img, imgRv, false);
        addIv = (ImageView) v.findViewById(R.id.add_Iv);
        if (personList.size() == photoNum) {
            addIv.setVisibility(View.GONE);
        } else {
            addIv.setVisibility(View.VISIBLE);
        }
        repairAdapter = new RepairAdapter(this, personList);
        imgRv.setAdapter(repairAdapter);
        repairAdapter.setFooterView(v);
        repairAdapter.setDeletePhotoListener(position -> deletePhoto(position));
        addIv.setOnClickListener(this::clickPermission);
    }

    /**
     * Tapping the add icon goes through the camera-permission check before the gallery opens.
     */
    private void clickPermission(View v) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The camera permission is checked for this tap, so each tap on the add icon asks or
        // checks before the gallery opens. A refusal shows the settings hint instead.
        Observable.just(v)
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA))
                .subscribe(aBoolean -> {
                    // After permission, a house must be loaded and chosen. The gallery is then
                    // limited to the slots left, for example 10 - 3 = 7. Request code 101 is what
                    // onActivityResult looks for.
                    if (aBoolean) {
                        if (dataList.size() == 0) {
                            showToast("未获取到房源地址");
                            return;
                        }
                        if (StringTools.isEmpty(houseId)) {
                            showToast("请先选择房源地址");
                            return;
                        }
                        selectMyPic(photoNum - personList.size(), 101);
                    } else {
                        showToast("您没有授权该权限，请在设置中打开授权");
                    }
                });
    }

    /**
     * Removes the photo and animates the removal. displayAddIv then refreshes the whole list, the
     * icon and the counter, so the icon comes back once below the limit.
     */
    private void deletePhoto(int position) {
        personList.remove(position);
        repairAdapter.notifyItemRemoved(position);
        repairAdapter.notifyItemRangeChanged(0, personList.size() - position);
        if (personList.size() < photoNum) {
            addIv.setVisibility(View.VISIBLE);
        }
        displayAddIv();
    }

    /**
     * Only images can be chosen, and compression is on, so each result has the compressed path
     * that onActivityResult reads.
     */
    private void selectMyPic(int maxSelectNum, int CHOOSE_REQUEST) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .compress(true)
                .forResult(CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < PictureSelector.obtainMultipleResult(data).size(); i++) {
                        // 图片路径
                        String path = selectList.get(i).getCompressPath();//压缩图
                        Uri uri = Uri.fromFile(new File(path));
                        if (uri != null) {
                            PictureBean pictureBean = new PictureBean();
                            pictureBean.setPath(path);
                            personList.add(pictureBean);
                        }
                    }
                    displayAddIv();
                }
                break;
        }
    }

    /**
     * The add icon is hidden only once the count reaches photoNum.
     */
    private void displayAddIv() {
        repairAdapter.notifyDataSetChanged();
        if (personList.size() < photoNum) {
            addIv.setVisibility(View.VISIBLE);
        } else {
            addIv.setVisibility(View.GONE);
        }
        setNumColor();
    }

    /**
     * Writes the count as "n/10", colouring only the count digits: grey at zero, red otherwise.
     * With 3 photos the text is "3/10" and the span covers just "3". The total shown is the
     * literal 10.
     */
    public void setNumColor() {
        String num = String.valueOf(personList.size());
        String contents = num + "/" + "10";
        int color = 0;
        if (personList.size() == 0) {
            color = ToolsUtils.getColor(this, R.color.color_FF666666);
        } else {
            color = ToolsUtils.getColor(this, R.color.color_FFD90000);
        }
        SpannableString span = new SpannableString(contents);
        span.setSpan(new ForegroundColorSpan(color), 0, num.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        picNumTv.setText(span);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_aty;
    }

    /**
     * 界面点击事件
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.time_Tv:
                timePV.show();
                break;
            case R.id.housing_info_Tv:
                if (dataList.size() == 0) {
                    showToast("未获取到房源地址信息");
                    return;
                }
                addressDialog.show();
                break;
            case R.id.repair_area_Tv:
                if (dataList.size() == 0) {
                    showToast("未获取到房源地址");
                    return;
                }
                if (StringTools.isEmpty(houseId)) {
                    showToast("请先选择房源地址");
                    return;
                }
                repairDialog.show();
                break;
            case R.id.specific_area_Tv:
                if (StringTools.isEmpty(repairArea)) {
                    showToast("请先选择报修区域!");
                    return;
                }
                if (specificAreaList.size() > 0) {
                    specificPicker.setData(specificAreaList);
                    specificPicker.setVisibility(View.VISIBLE);
                } else {
                    specificPicker.setVisibility(View.INVISIBLE);
                }
                specificDialog.show();
                break;
            case R.id.waiting_repair_Tv:
                waitingDialog.show();
                break;
            case R.id.submit_STV:
                submit();
                break;
        }
    }

    /**
     * Checks the required fields in order, and the first missing one shows a toast and stops. The
     * phone is lower-cased but not trimmed. Description, remarks and photos are optional. When
     * everything passes, filesUpload runs, and it posts the form through addData.
     */
    private void submit() {
        //姓名
        customerName = nameET.getText().toString().trim();
        if (StringTools.isEmpty(customerName)) {
            showToast("请输入姓名");
            return;
        }
        //联系人
        mobile = phoneET.getText().toString().toLowerCase();
        if (StringTools.isEmpty(mobile)) {
            showToast("请输入联系人");
            return;
        }
        //房源地址
        if (dataList.size() == 0) {
            showToast("未获取到房源信息");
            return;
        }
        //报修地址
        if (StringTools.isEmpty(houseAddress)) {
            showToast("请选择房源地址");
            return;
        }
        if (StringTools.isEmpty(houseAddress)) {
            showToast("请选择房源地址");
            return;
        }
        //报修区域
        if (StringTools.isEmpty(faultArea)) {
            showToast("请选择报修区域");
            return;
        }
        //具体区域
        if (StringTools.isEmpty(maintainRange)) {
            showToast("请选择具体区域");
            return;
        }

        //上门时间
        if (StringTools.isEmpty(appointmentTime)) {
            showToast("请选择上门时间");
            return;
        }
        //是否有人员在家
        if (StringTools.isEmpty(isAtHome)) {
            showToast("请选择是否有人员在家等待");
            return;
        }
        filesUpload();
    }

    /**
     * 提交数据
     */
    public void addData() {
        // Reset first, so a repeat submission does not add the URLs to an earlier string.
        applyImageUrl = "";
        remark = remarksET.getText().toString().trim();//备注
        faultDescription = descET.getText().toString().trim();//详细描述
        if (uploadFileList.size() > 0) {
            for (int i = 0; i < uploadFileList.size(); i++) {
                applyImageUrl += uploadFileList.get(i).getUrl() + ",";//图片链接
            }
            applyImageUrl = applyImageUrl.substring(0, applyImageUrl.length() - 1);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("customerName", customerName);//客户姓名
        map.put("mobile", mobile);//手机号
        map.put("houseAddress", houseAddress);//报修地址
        map.put("houseId", houseId);//房源ID
        map.put("housekeeperId", housekeeperId);//管家ID
        map.put("housekeeperName", housekeeperName);//管家姓名
        map.put("faultArea", faultArea);//报修区域标识
        map.put("faultDescription", faultDescription);//故障描述
        map.put("maintainRange", maintainRange);//维修标识
        map.put("applyImageUrl", applyImageUrl);//图片，逗号隔开
        map.put("appointmentTime", appointmentTime);//上门时间
        // Adds seconds to the minute-level text, so "yyyy-MM-dd HH:mm" becomes "yyyy-MM-dd
        // HH:mm:00".
        map.put("appointmentTimeStr", appointmentTimeStr + ":00");//上门时间详细
        // The customer id is read again from preferences at send time.
        map.put("customerId", PreferenceUtils.getUserID(this));//客户id
        map.put("isAtHome", isAtHome);
        map.put("remark", remark);//备注
        String json = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.maintainAdd(this, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean mAnalysisBean = HttpCodeUtils.analysis(result);
                if (!mAnalysisBean.isJson()) {
                    showToast(mAnalysisBean.getMsg());
                    return;
                }
                try {
                    if (mAnalysisBean.getCode().equals("200")) {
                        showToast("提交成功!");
                        Intent intent = new Intent();
                        intent.putExtra("isWho", isWho);
                        startToActivity(RepairApplySuccessAty.class, intent);
                        finish();
                    } else {
                        showErrorCode(mAnalysisBean.getCode(), mAnalysisBean.getMsg());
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
     * 上传图片
     */
    public void filesUpload() {
        if (personList.size() == 0) {
            addData();
            return;
        }
        // Clears results from any earlier attempt, so a retry does not post old URLs together with
        // new ones.
        uploadFileList.clear();
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < personList.size(); i++) {
            File file = new File(personList.get(i).getPath());
            fileList.add(file);
        }
        showLoadingDialog();
        ApiTools.filesUpload(this, fileList, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean mAnalysisBean = HttpCodeUtils.analysis(result);
                if (!mAnalysisBean.isJson()) {
                    showToast(mAnalysisBean.getMsg());
                    return;
                }
                if (mAnalysisBean.getCode().equals("200")) {
                    try {
                        FileUploadParent file = mGson.fromJson(result, FileUploadParent.class);
                        if (file.getCode().equals("200")) {
                            if (file.getData() != null && file.getData().size() > 0) {
                                uploadFileList.addAll(file.getData());
                                addData();
                            }
                        } else {
                            showErrorCode(file.getCode(), file.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(mAnalysisBean.getCode(), mAnalysisBean.getMsg());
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
     * Two-step confirmation for "nobody home". Flag "0" asks the first question in dark text, and
     * its OK opens step "1", which shows the not-at-home text in red. OK on step "1" just closes,
     * keeping isAtHome "1". Cancel on either step takes back the choice: it hides the notes,
     * blanks the field and empties isAtHome, so submit asks again. The listeners are set again on
     * each call, so each one uses that call's flag.
     */
    public void display(String flag) {
        if ("0".equals(flag)) {
            popAlertIv.setBackgroundResource(R.drawable.ic_attestation_sf_fail);
            popContentTv.setText("确认您的房屋在上门维修时无人在家？");
            popContentTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));
        }
        if ("1".equals(flag)) {
            popAlertIv.setBackgroundResource(R.drawable.ic_attestation_sf_fail_red);
            popContentTv.setText(getResources().getString(R.string.not_at_home));
            popContentTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FFD90000));
        }
        popOkSTV.setOnClickListener(view -> {
            warningDialog.dismiss();
            if ("0".equals(flag)) {
                display("1");
            }
        });
        popCancelSTV.setOnClickListener(view -> {
            carefulTv.setVisibility(View.GONE);
            carefulTipTv.setVisibility(View.GONE);
            waitingRepairTv.setText("");
            isAtHome = "";
            warningDialog.dismiss();
        });
        warningDialog.show();
    }
}
