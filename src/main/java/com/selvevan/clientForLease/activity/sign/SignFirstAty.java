/*
 * Drives the first step of a signing application: from a layout id passed in the intent it loads
 * building units, then the floors of the chosen unit, then the houses on that floor, and lets the
 * user pick one house before moving on. Each load's success callback auto-selects the first entry
 * and starts the next load, so one successful unit request cascades down to a preselected house.
 * Two bottom-sheet wheel dialogs let the user change the unit or floor, and the cascade restarts
 * from that level. The fields unitId, floorId and houseDataBean carry the current choice between
 * callbacks and the click handler, which forwards the house and signDays to the second step.
 */
package com.selvevan.clientForLease.activity.sign;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.sign_brand.BuildingUnitParent;
import com.selvevan.clientForLease.bean.sign_brand.FloorParent;
import com.selvevan.clientForLease.bean.sign_brand.SignLayoutHoseParent;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * mGson, showLoadingDialog, dismissLoadingDialog, showToast, showErrorCode and startToActivity are
 * inherited, since none of them is declared in this class.
 */
public class SignFirstAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.unit_Tv)
    TextView unitTv;
    @BindView(R.id.floor_Tv)
    TextView floorTv;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;

    /**
     * Backing list shared with signFirstAdapter; it is cleared and refilled in place, so the
     * adapter keeps the same list reference.
     */
    List<SignLayoutHoseParent.DataBean> houseDataList = new ArrayList<>();
    SignFirstAdapter signFirstAdapter;
    /**
     * The house the user will sign for. Null means none is chosen, which blocks the next step; it
     * is set by the first-row preselect after a house load or by a row tap.
     */
    SignLayoutHoseParent.DataBean houseDataBean = null;

    BottomSheetDialog buildDialog;
    WheelPicker buildWP;
    /**
     * Units shown in buildWP; a wheel index is used directly as an index into this list, so the
     * two must stay in the same order.
     */
    List<BuildingUnitParent.DataBean> unitList = new ArrayList<>();

    BottomSheetDialog floorDialog;
    WheelPicker floorWP;
    /**
     * Floor labels; each string is both the text shown on the wheel and the value sent as level in
     * the house request.
     */
    List<String> floorList = new ArrayList<>();

    /**
     * Request keys: layoutId comes from the intent, and unitId and floorId come from the wheels.
     * An empty unitId blocks opening the floor dialog.
     */
    String layoutId = "",isWho = "",unitId = "",floorId = "";
    Intent getIntent;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils msgEventUtils) {
        // When the second step reports itself, this screen posts its own name and closes, so a
        // subscriber waiting for SignFirstAty can react in turn.
        if ("SignSecondAty".equals(msgEventUtils.getIsWho())) {
            MsgEventUtils msgEventUtilss = new MsgEventUtils();
            msgEventUtilss.setIsWho("SignFirstAty");
            EventBus.getDefault().post(msgEventUtilss);
            finish();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_first_aty;
    }

    @Override
    protected void initParams() {
        // The enum request runs on its own and does not wait for, or feed into, the
        // unit/floor/house chain.
        getAllEnums();
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("签约申请");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据");
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and dialogs must exist before getBuildingUnit runs, because its callback
        // writes into buildWP and, further down the chain, refreshes signFirstAdapter.
        initAdapter();
        initBtmDialog();
        getIntent = getIntent();
        // Without the isWho extra nothing is loaded, so unitList stays empty and tapping the unit
        // selector only shows a toast.
        if (getIntent.hasExtra("isWho")){
            isWho = getIntent.getStringExtra("isWho");
            layoutId = getIntent.getStringExtra("value");
            signDays = getIntent.getStringExtra("signDays");
            getBuildingUnit();
        }
    }

    private void initAdapter(){
        signFirstAdapter = new SignFirstAdapter(R.layout.item_sign_first_list,houseDataList);
        dataRv.setAdapter(signFirstAdapter);
        // A tap stores the row position as a string and redraws every row, so only that row shows
        // the selected icon; that row's bean then becomes the chosen house.
        signFirstAdapter.setOnItemClickListener((adapter, view, position) -> {
            signFirstAdapter.setClickPosition(position + "");
            signFirstAdapter.notifyDataSetChanged();
            houseDataBean = houseDataList.get(position);
        });
    }

    HashMap<String,String> orientationMap = new HashMap<>();//朝向
    /**
     * Requests the orientation enum and copies each key/value pair of its array into
     * orientationMap; parse failures are only printed.
     */
    private void getAllEnums(){
        List<String> enumTypeList = new ArrayList<>();
        enumTypeList.add(KeyWord.OrientationEnum.getName());
        ApiTools.getEnum(SignFirstAty.this, enumTypeList, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String msg = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(msg);
                if (!analysisBean.isJson()) {
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        // The data field is read as a string and parsed again as an object, so a
                        // data value that is not a JSON object ends up in the catch.
                        String data = new JSONObject(msg).getString("data");
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.has(KeyWord.OrientationEnum.getName())){
                            JSONArray jsonArray = jsonObject.getJSONArray(KeyWord.OrientationEnum.getName());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String key = jsonArray.getJSONObject(i).getString("key");
                                String value = jsonArray.getJSONObject(i).getString("value");
                                orientationMap.put(key,value);
                            }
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

    private void initBtmDialog(){
        // Both dialogs inflate the same layout and get the same wheel styling; they differ only in
        // which wheel and submit action they use.
        buildDialog = new BottomSheetDialog(SignFirstAty.this, R.style.BottomSheetDialog);
        View buildDialogView = LayoutInflater.from(SignFirstAty.this).inflate(R.layout.pop_my_housing, null);
        buildDialog.setContentView(buildDialogView);//给布局创建弹窗
        buildDialog.setCancelable(false);//触摸弹窗的系统关闭外部不能触摸
        buildWP = buildDialogView.findViewById(R.id.housing_WP);
        // Cancel dismisses without touching unitId, so the previous unit choice stays in force.
        buildDialogView.findViewById(R.id.cancel_STV).setOnClickListener(v -> buildDialog.dismiss());
        // Submit dismisses first, then reads the wheel's current position and restarts the chain
        // from the unit level.
        buildDialogView.findViewById(R.id.submit_STV).setOnClickListener(v -> {
            buildDialog.dismiss();
            getChoiceBuildItem();
        });
        setWheelPicker(buildWP);

        floorDialog = new BottomSheetDialog(SignFirstAty.this, R.style.BottomSheetDialog);
        View floorDialogView = LayoutInflater.from(SignFirstAty.this).inflate(R.layout.pop_my_housing, null);
        floorDialog.setContentView(floorDialogView);//给布局创建弹窗
        floorDialog.setCancelable(false);//触摸弹窗的系统关闭外部不能触摸
        floorWP = floorDialogView.findViewById(R.id.housing_WP);
        floorDialogView.findViewById(R.id.cancel_STV).setOnClickListener(v -> floorDialog.dismiss());
        // Submit on the floor wheel keeps the unit and reloads only the houses.
        floorDialogView.findViewById(R.id.submit_STV).setOnClickListener(v -> {
            floorDialog.dismiss();
            getChoiceFloorItem();
        });
        setWheelPicker(floorWP);
    }

    private void getChoiceFloorItem(){
        // Guards against an empty list, because the wheel position is used directly as a list
        // index.
        if (floorList.size() > 0){
            int currentItemPosition = floorWP.getCurrentItemPosition();
            floorId = floorList.get(currentItemPosition);
            floorTv.setText(floorList.get(currentItemPosition));
            // Picking a floor always reloads the house list, even when the same floor is picked
            // again.
            getLayoutHouseList();
        }
    }

    /**
     * Takes the unit at the wheel's current position and shows its name. It clears the floor
     * choice before requesting that unit's floors, so a stale floorId is never sent with the new
     * unitId.
     */
    public void getChoiceBuildItem(){
        if (unitList.size() > 0){
            int currentItemPosition = buildWP.getCurrentItemPosition();
            unitId = unitList.get(currentItemPosition).getUnitId();
            unitTv.setText(unitList.get(currentItemPosition).getName());

            floorId = "";
            floorTv.setText("");
            floorTv.setHint("请选择入住楼层");
            getFloorDataList();
        }
    }

    /**
     * Gives both wheels the same look: no wrap-around, a 1dp light-grey indicator line, curved
     * rows whose colour changes with distance, and centred 16sp text with the selected row in a
     * different colour.
     */
    private void setWheelPicker(WheelPicker buildWheelPicker) {
        buildWheelPicker.setCyclic(false);        //是否循环
        buildWheelPicker.isCyclic();
        buildWheelPicker.setIndicator(false);
        buildWheelPicker.setIndicator(true);
        buildWheelPicker.setIndicatorColor(Color.LTGRAY);
        buildWheelPicker.setIndicatorSize(ToolsUtils.dip2pxInt(this, 1));
        buildWheelPicker.setCurtain(false);
        buildWheelPicker.setAtmospheric(true);    //是否前后字体颜色变化
        buildWheelPicker.setCurved(true);         //弯曲效果
        buildWheelPicker.setItemAlign(WheelPicker.ALIGN_CENTER);  //中心线对齐
        buildWheelPicker.setSelectedItemTextColor(0xFF9F7C50);
        buildWheelPicker.setItemTextColor(0xFF333333);
        buildWheelPicker.setItemTextSize(ToolsUtils.sp2px(this, 16));
    }

    /**
     * Loads the units of layoutId. On a non-empty answer it fills the wheel, selects index 0 and
     * calls getChoiceBuildItem, which goes on to floors and houses without user input.
     */
    private void getBuildingUnit(){
        showLoadingDialog();
        ApiTools.getBuildingUnit(this, layoutId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String msg = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(msg);
                // A body that is not JSON shows the parsed message and stops. A JSON body whose
                // code is not 200 goes to showErrorCode instead.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        BuildingUnitParent buildingUnitParent = mGson.fromJson(msg,BuildingUnitParent.class);
                        if (buildingUnitParent.getCode().equals("200")){
                            if (buildingUnitParent.getData() != null && buildingUnitParent.getData().size() > 0){
                                unitList.clear();
                                unitList.addAll(buildingUnitParent.getData());
                                buildWP.setVisibility(View.VISIBLE);
                                buildWP.setData(unitList);
                                buildWP.setSelectedItemPosition(0);
                                getChoiceBuildItem();
                            }else {
                                // On an empty list the wheel is hidden and no unit is selected, so
                                // no floor or house request follows.
                                buildWP.setVisibility(View.GONE);
                            }
                        }else {
                            showErrorCode(buildingUnitParent.getCode(),buildingUnitParent.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(analysisBean.getCode(),analysisBean.getMsg());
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
     * Posts layoutId and unitId as a JSON object. On success it selects floor 0, which in turn
     * loads that floor's houses.
     */
    private void getFloorDataList(){
        Map<String,String> map = new HashMap<String,String>();
        map.put("layoutId", layoutId);
        map.put("unitId", unitId);
        String json = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.getFloorList(this,json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String msg = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(msg);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        FloorParent floorParent = mGson.fromJson(msg,FloorParent.class);
                        if (floorParent.getCode().equals("200")){
                            // Unlike the unit response, an empty floor list clears floorList,
                            // the house list and the chosen house, and hides the wheel.
                            if (floorParent.getData() != null && floorParent.getData().size()>0){
                                floorWP.setVisibility(View.VISIBLE);
                                floorList.clear();
                                floorList.addAll(floorParent.getData());
                                floorWP.setData(floorList);
                                floorWP.setSelectedItemPosition(0);
                                getChoiceFloorItem();
                            }else {
                                floorWP.setVisibility(View.GONE);
                                floorList.clear();
                                houseDataList.clear();
                                houseDataBean = null;
                                // An empty clickId matches no adapter position, so no row is drawn
                                // as selected.
                                signFirstAdapter.setClickPosition("");
                                setEmpty();
                            }
                        }else {
                            showErrorCode(floorParent.getCode(),floorParent.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(analysisBean.getCode(),analysisBean.getMsg());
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
     * Posts layoutId, unitId and the floor string as level. A successful answer replaces
     * houseDataList and preselects row 0, or leaves no house chosen when the answer is empty.
     */
    private void getLayoutHouseList(){
        Map<String,String> map = new HashMap<String,String>();
        map.put("layoutId", layoutId);
        map.put("unitId", unitId);
        map.put("level", floorId);
        String json = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.getLayoutHouseList(this,json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String msg = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(msg);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        SignLayoutHoseParent layoutHoseParent = mGson.fromJson(msg,SignLayoutHoseParent.class);
                        if (layoutHoseParent.getCode().equals("200")){
                            // The list is cleared before the null check, so an empty answer still
                            // removes the previous floor's houses.
                            houseDataList.clear();
                            if (layoutHoseParent.getData() != null && layoutHoseParent.getData().size()>0){
                                houseDataList.addAll(layoutHoseParent.getData());
                                houseDataBean = houseDataList.get(0);
                                // Row 0 is marked and houseDataBean is set, so the user can go on
                                // without tapping a row.
                                signFirstAdapter.setClickPosition("0");
                                signFirstAdapter.notifyDataSetChanged();
                            }else {
                                houseDataBean = null;
                            }
                            // setEmpty also notifies the adapter, which the empty branch needs
                            // because it has not notified on its own.
                            setEmpty();
                        }else {
                            showErrorCode(layoutHoseParent.getCode(),layoutHoseParent.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(analysisBean.getCode(),analysisBean.getMsg());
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
     * Redraws the list, then shows either the RecyclerView or the no-data placeholder depending on
     * whether houseDataList is empty.
     */
    private void setEmpty(){
        signFirstAdapter.notifyDataSetChanged();
        if (houseDataList.size() == 0) {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.back_RL, R.id.select_unit_LLT, R.id.select_floor_LLT, R.id.next_step_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.select_unit_LLT:
                // The unit dialog opens only after units have been loaded at least once.
                if (unitList.size() == 0){
                    showToast("未获取到楼栋单元信息!");
                    return;
                }
                buildDialog.show();
                break;
            case R.id.select_floor_LLT:
                // Floors depend on the unit, so the floor dialog needs a unitId first. It can
                // still open with a hidden wheel if that unit returned no floors.
                if (StringTools.isEmpty(unitId)){
                    showToast("请先选择楼栋单元");
                    return;
                }
                floorDialog.show();
                break;
            case R.id.next_step_STV:
                // Both the chosen house and the day count from the intent are required before
                // moving on.
                if (houseDataBean == null){
                    showToast("请选择房屋！");
                    return;
                }
                if (StringTools.isEmpty(signDays)){
                    showToast("未获取到天数!");
                    return;
                }
                Intent infoIT = new Intent();
                infoIT.putExtra("isWho", "SignFirstAty");
                infoIT.putExtra("signDays", signDays);
                // The bean is put directly as an extra, so SignLayoutHoseParent.DataBean has to be
                // Serializable or Parcelable for this putExtra overload to apply.
                infoIT.putExtra("houseBean", houseDataBean);
                startToActivity(SignSecondAty.class, infoIT);
                break;
        }
    }

    /**
     * Day count received from the intent and passed unchanged to the second step; an empty value
     * blocks the next step.
     */
    String signDays = "";
    /**
     * Draws each house row with a selection icon, the push tag and a price. Selection is tracked
     * by position rather than by bean.
     */
    class SignFirstAdapter extends BaseQuickAdapter<SignLayoutHoseParent.DataBean, BaseViewHolder>{
        /**
         * Adapter position of the selected row, stored as a string; "" selects nothing, and for
         * example "2" marks the third row.
         */
        private String clickId = "";
        public SignFirstAdapter(int layoutResId, @Nullable List<SignLayoutHoseParent.DataBean> data) {
            super(layoutResId, data);
        }

        public void setClickPosition(String clickId){
            this.clickId = clickId;
        }

        public void getClickPosition(){
            this.clickId = clickId;
        }

        @Override
        protected void convert(BaseViewHolder helper, SignLayoutHoseParent.DataBean item) {
            ImageView selectIv = helper.getView(R.id.select_Iv);
            TextView descTv = helper.getView(R.id.desc_Tv);
            TextView priceTv = helper.getView(R.id.price_Tv);

            // The comparison uses getAdapterPosition as a string, so a change through
            // setClickPosition shows only after the adapter is notified.
            if (clickId.equals(helper.getAdapterPosition() + "")){
                selectIv.setBackgroundResource(R.drawable.ic_sign_first_select);
            }else {
                selectIv.setBackgroundResource(R.drawable.ic_sign_first_unselect);
            }

            descTv.setText(StringTools.isEmpty(item.getPushTag()) ? "" : item.getPushTag());

            // A missing amount shows placeholder text instead of a formatted price.
            if (!StringTools.isEmpty(item.getAmount())){
                ToolsUtils.setPrice(priceTv, item.getAmount(),12);
            }else {
                priceTv.setText("价格待定");
            }

        }
    }
}
