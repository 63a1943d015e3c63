/*
 * Runs the screen where a customer fills in a house-moving request. The request holds two
 * addresses, a floor for each, an appointment time, a contact name and phone, a packing choice and
 * a moving-service flag. At start it builds the explanation dialog, three bottom-sheet wheel
 * pickers and a date-time picker, then fetches the explanation image and the floor and packing
 * option lists that fill those pickers. Each picker's confirm button writes the chosen value into
 * a String field and its label. nestStep checks those fields in a fixed order, then packs them
 * into a RecordsBean and opens HouseMoveConfirmAty with it.
 */
package com.selvevan.clientForLease.activity.mine.house_moving;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.house_moving.RecordsBean;
import com.selvevan.clientForLease.bean.map.label.LabelBean;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.ClearEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 申请搬家
 */
public class MovingAty extends BaseAty {

    ImageView backIv;


    /*-----------------------------   弹窗   ---------------------------*/
    Dialog popDialog;//弹窗
    RelativeLayout popCancelRL;
    ImageView popExplainIv;
    LinearLayout popInflater; //弹窗布局

    /*-----------------------------   申请搬家   ---------------------------*/

    ClearEditText startCET;
    ClearEditText endCET;
    TextView startFloorTv;
    TextView endFloorTv;

    /*-----------------------------   起始楼层   ---------------------------*/
    BottomSheetDialog startDialog = null;
    View startView = null;
    WheelPicker startWP;
    /**
     * Floor options from getAllEnum; the wheel shows this list, so the wheel's selected index is
     * also an index into it.
     */
    List<LabelBean> startList = new ArrayList<>();

    /*-----------------------------   结束楼层   ---------------------------*/
    BottomSheetDialog endDialog = null;
    View endView = null;
    WheelPicker endWP;
    /**
     * Filled with the very same LabelBean objects as startList, so both floor wheels offer
     * identical choices.
     */
    List<LabelBean> endList = new ArrayList<>();


    /*-----------------------------   打包服务   ---------------------------*/
    BottomSheetDialog cartonDialog = null;
    View cartonView = null;
    WheelPicker cartonWP;
    /**
     * Packing options from getAllEnum; it stays empty if the response lacks that enum, and then no
     * packing value can be picked.
     */
    List<LabelBean> cartonList = new ArrayList<>();

    /*-----------------------------   时间选择器   ---------------------------*/
    TimePickerView timePV;
    TextView timeTv;

    EditText userCET;
    EditText phoneCET;

    TextView selectCartonTv;

    CheckBox movingCB;

    /**
     * Mirrors movingCB's checked state, updated only when the box is clicked; it stays false until
     * then.
     */
    boolean moveService;


    /**
     * Form values sent on to the next screen; an empty string means "not set yet" for nestStep's
     * checks. The floors, time and carton are set only by picker confirm callbacks, while
     * addresses, name and mobile are read from their edit texts in nestStep.
     */
    String
            moveInAddress = "",//搬入地址
            moveInFloor = "",//搬入楼层
            moveOutAddress = "",//搬出地址
            moveOutFloor = "",//搬出楼层
            appointmentTime = "",//预约时间
            customerName = "",//下单客户姓名
            mobile = "",//预约人联系方式
            carton = "";//选择打包方式

    View statusBar;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_moving_aty;
    }


    @Override
    protected void initParams() {
        // Needs statusBar already bound by MovingAty_ViewBinding.
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        // initDialog must come before initData, because the request callbacks started by initData
        // write into startWP, endWP, cartonWP and popExplainIv, all of which initDialog creates.
        initDialog();//弹窗
        initTime();
        initData();

        // Prefills name and phone from stored preferences with the cursor at the end of the text;
        // an empty stored value leaves the field untouched.
        if (!StringTools.isEmpty(PreferenceUtils.getUserRealName(this))) {
            userCET.setText(PreferenceUtils.getUserRealName(this));
            userCET.setSelection(PreferenceUtils.getUserRealName(this).length());
        }
        if (!StringTools.isEmpty(PreferenceUtils.getMobile(this))) {
            phoneCET.setText(PreferenceUtils.getMobile(this));
            phoneCET.setSelection(PreferenceUtils.getMobile(this).length());
        }
    }

    /**
     * Builds the appointment picker, limited from now to January 1st twenty years after the
     * current year. Calendar months count from 0, so set(startYear + 20, 0, 1) means January; for
     * a start year Y the last selectable day is January 1st of Y+20, keeping the current clock
     * time.
     */
    public void initTime() {
        Calendar selectedDate = Calendar.getInstance();
        //时间范围：当前至20年后的1月1日
        int startYear = selectedDate.get(Calendar.YEAR);
        Calendar endDate = Calendar.getInstance();
        endDate.set((startYear + 20), 0, 1);

        // Fires when returnData is called. The chosen Date is formatted once for appointmentTime,
        // which nestStep checks, and once for the visible label.
        timePV = new TimePickerBuilder(this, (date, v) -> {//选中事件回调

            appointmentTime = getTime(date);
            timeTv.setText(getTime(date));
        }).setDate(selectedDate)
                .setRangDate(selectedDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.submit_Tv);
                    final TextView tvCancel = (TextView) v.findViewById(R.id.cancel_Tv);

                    tvSubmit.setOnClickListener((View.OnClickListener) view -> {
                        timePV.returnData();
                        timePV.dismiss();
                    });

                    tvCancel.setOnClickListener((View.OnClickListener) view -> timePV.dismiss());
                })
                // 年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabel("年", "月", "日", "时", "分", null)
                .setDividerColor(ToolsUtils.getColor(this, R.color.color_FFCCCCCC))//分割线
                .setTextColorCenter(ToolsUtils.getColor(this, R.color.color_FF9F7C50))//设置选中项的颜色
                .build();
    }

    /**
     * 格式化类型( yyyy-MM-dd HH:mm)
     */
    @SuppressLint("SimpleDateFormat")
    private String getTime(Date date) {
        // Four-digit year, two-digit month and day, 24-hour hour and minute; for example, nine
        // past five in the afternoon shows as 17:09.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Both requests start at once, and neither waits for the other.
     */
    private void initData() {
        getMovingDetailed();
        getAllEnum();
    }


    /**
     * 获取所有枚举
     */
    private void getAllEnum() {
        // Both enums are requested in one call; the response's data object is keyed by these same
        // names.
        List<String> enumNameList = new ArrayList<>();
        enumNameList.add(KeyWord.MoveHouseFloorEnum.getName());//搬家楼层
        enumNameList.add(KeyWord.MoveHouseCartonEnum.getName());//打包服务

        ApiTools.getEnum(this, enumNameList, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                // A body that is not JSON is dropped silently here, unlike in getMovingDetailed.
                if (!analysisBean.isJson()) {
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        // The data member is read as a string and parsed again. Each enum name
                        // maps to an array of objects with key and value fields.
                        JSONObject jsonObject = new JSONObject(body);
                        String data = jsonObject.getString("data");

                        JSONObject jsonObjectData = new JSONObject(data);
                        //搬家楼层（搬出、搬入共用）
                        if (jsonObjectData.has(KeyWord.MoveHouseFloorEnum.getName())) {
                            // Each floor entry becomes one LabelBean added to both start and end
                            // lists. The lists are never cleared, so calling this more than once
                            // would append the floors again; only initData calls it.
                            JSONArray cityArray = jsonObjectData.getJSONArray(KeyWord.MoveHouseFloorEnum.getName());
                            for (int j = 0; j < cityArray.length(); j++) {
                                String CD = cityArray.getJSONObject(j).getString("key");
                                String str = cityArray.getJSONObject(j).getString("value");

                                LabelBean cityBean = new LabelBean(CD, str,"");
                                startList.add(cityBean);
                                endList.add(cityBean);

                                startWP.setData(startList);
                                endWP.setData(endList);
                            }
                        }
                        //打包方式
                        if (jsonObjectData.has(KeyWord.MoveHouseCartonEnum.getName())) {
                            JSONArray cityArray = jsonObjectData.getJSONArray(KeyWord.MoveHouseCartonEnum.getName());
                            for (int j = 0; j < cityArray.length(); j++) {
                                String CD = cityArray.getJSONObject(j).getString("key");
                                String str = cityArray.getJSONObject(j).getString("value");

                                LabelBean cityBean = new LabelBean(CD, str,"");
                                cartonList.add(cityBean);
                                cartonWP.setData(cartonList);
                            }
                        }

                        // A wheel is hidden when its list is empty, for example when the response
                        // lacks that enum name; the matching getChoice method then leaves its
                        // field empty.
                        if (startList != null && startList.size() > 0) {
                            startWP.setVisibility(View.VISIBLE);
                        } else {
                            startWP.setVisibility(View.GONE);
                        }

                        if (endList != null && endList.size() > 0) {
                            endWP.setVisibility(View.VISIBLE);
                        } else {
                            endWP.setVisibility(View.GONE);
                        }
                        if (cartonList != null && cartonList.size() > 0) {
                            cartonWP.setVisibility(View.VISIBLE);
                        } else {
                            cartonWP.setVisibility(View.GONE);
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
                // Closes any loading dialog and shows the network exception's message.
                super.onError(response);
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }


    /**
     * 搬家说明
     */
    private void getMovingDetailed() {
        // Fetches the moving explanation; a success response carries a non-empty data string,
        // which Glide loads into popExplainIv.
        ApiTools.getMovingDetailed(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the loading dialog on every response, before the body is checked.
                dismissLoadingDialog();
                String body = response.body();

                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    // Unlike getAllEnum, a body that is not JSON shows its message as a toast.
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        JsonBean jsonBean = mGson.fromJson(body, JsonBean.class);
                        if (!StringTools.isEmpty(jsonBean.getData())) {
                            loadPic(jsonBean.getData());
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
            }
        });
    }


    /**
     * 初始化弹窗
     */
    private void initDialog() {

        // Explanation dialog that touches outside do not close; the key listener below takes every
        // key, including back, so only popCancelRL closes it.
        popDialog = new Dialog(this, R.style.UpdateAppDialog);
        popDialog.setOwnerActivity(this);
        popDialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        popInflater = (LinearLayout) inflater.inflate(R.layout.pop_moving_detailed, null);
        popDialog.setContentView(popInflater);

        popCancelRL = popInflater.findViewById(R.id.pop_cancel_RL);
        popExplainIv = popInflater.findViewById(R.id.pop_explain_Iv);



        //获取弹窗所在的窗体
        Window dialogWindow = popDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is 90% of the screen height; for example, a 2000-pixel-tall screen gives
        // 1800.
        lp.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9f);
        dialogWindow.setAttributes(lp);
        // Returning true marks every key event as handled, so back never reaches the dialog.
        popDialog.setOnKeyListener((dialog, keyCode, event) -> true);

        popCancelRL.setOnClickListener(view -> popDialog.dismiss());

        // The three bottom sheets each inflate their own copy of pop_my_housing, so each gets its
        // own wheel and buttons. setCancelable(false) leaves their cancel and submit buttons as
        // the only way to close them.
        startDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        startView = LayoutInflater.from(this).inflate(R.layout.pop_my_housing, null);
        startDialog.setContentView(startView);
        startDialog.setCancelable(false);

        startWP = startView.findViewById(R.id.housing_WP);
        final View cancel_STV = startView.findViewById(R.id.cancel_STV);
        final View submit_STV = startView.findViewById(R.id.submit_STV);

        cancel_STV.setOnClickListener(view -> startDialog.dismiss());
        // Submit closes the sheet and then copies the wheel's current item into the form; cancel
        // keeps the previous choice.
        submit_STV.setOnClickListener(view -> {
            startDialog.dismiss();
            getChoiceStart();
        });
        setWheelPicker(startWP);


        endDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        endView = LayoutInflater.from(this).inflate(R.layout.pop_my_housing, null);
        endDialog.setContentView(endView);
        endDialog.setCancelable(false);

        endWP = endView.findViewById(R.id.housing_WP);
        final View cancel_STV1 = endView.findViewById(R.id.cancel_STV);
        final View submit_STV1 = endView.findViewById(R.id.submit_STV);

        cancel_STV1.setOnClickListener(view -> endDialog.dismiss());
        submit_STV1.setOnClickListener(view -> {
            endDialog.dismiss();
            getChoiceEnd();
        });
        setWheelPicker(endWP);

        cartonDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        cartonView = LayoutInflater.from(this).inflate(R.layout.pop_my_housing, null);
        cartonDialog.setContentView(cartonView);
        cartonDialog.setCancelable(false);

        cartonWP = cartonView.findViewById(R.id.housing_WP);
        final View cancel_STV2 = cartonView.findViewById(R.id.cancel_STV);
        final View submit_STV2 = cartonView.findViewById(R.id.submit_STV);

        cancel_STV2.setOnClickListener(view -> cartonDialog.dismiss());
        submit_STV2.setOnClickListener(view -> {
            cartonDialog.dismiss();
            getChoiceCarton();
        });
        setWheelPicker(cartonWP);
    }


    /**
     * Reads the wheel's index and takes that item from startList; the size check avoids get on an
     * empty list when the floors never loaded.
     */
    private void getChoiceStart() {
        if (startList.size() > 0) {
            int position = startWP.getCurrentItemPosition();

            moveOutFloor = startList.get(position).getName();
            startFloorTv.setText(moveOutFloor);
        }
    }

    /**
     * Same as getChoiceStart, but for the move-in floor; it reads endWP and endList.
     */
    private void getChoiceEnd() {
        if (endList.size() > 0) {
            int position = endWP.getCurrentItemPosition();

            moveInFloor = endList.get(position).getName();
            endFloorTv.setText(moveInFloor);
        }
    }

    /**
     * Same pattern for packing; carton stays empty until a choice is confirmed here.
     */
    private void getChoiceCarton() {
        if (cartonList.size() > 0) {
            int position = cartonWP.getCurrentItemPosition();

            carton = cartonList.get(position).getName();
            selectCartonTv.setText(carton);
        }
    }

    /**
     * 选择器设置
     */
    private void setWheelPicker(WheelPicker wp) {
        // Gives all three wheels one look: no wrap-around, a 1 dp indicator line and ARGB colours
        // matching the time picker's divider and selected-text colours.
        wp.setCyclic(false);//关闭循环滚动
        wp.isCyclic();//是否是循环滚动
        wp.setIndicator(false);//设置选中项指示器
        wp.setIndicator(true);//显示选中项指示器
        wp.setIndicatorColor(0xffCCCCCC);//设置指示器的颜色
        wp.setIndicatorSize(ToolsUtils.dip2pxInt(this, 1));//设置指示器的大小
        wp.setCurtain(false);//设置选中item效果的帘子
        wp.setAtmospheric(true);
        wp.setCurved(true);//设置卷曲item效果
        wp.setItemAlign(WheelPicker.ALIGN_CENTER);//设置item对齐方式
        wp.setSelectedItemTextColor(0xff9F7C50);//设置选中项文字的颜色
        wp.setItemTextColor(0xff333333);//设置文字的颜色
        wp.setItemTextSize(ToolsUtils.sp2px(this, 16));//设置文字的大小
    }


    /**
     * 加载搬家说明图片
     */
    public void loadPic(String SecurityAgreement) {
        // While the image loads, and if loading fails, the view shows a plain grey colour.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.color.color_FF999999)
                .error(R.color.color_FF999999);
        Glide.with(this).load(SecurityAgreement).apply(myOptions).into(popExplainIv);
    }


    /**
     * Shared click handler that MovingAty_ViewBinding wires to eight views. By the time the
     * checkbox case runs, the checkbox has already toggled, so isChecked gives the new state.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.tip_LLT:
                popDialog.show();
                break;
            case R.id.start_floor_RL:
                startDialog.show();
                break;
            case R.id.end_floor_RL:
                endDialog.show();
                break;
            case R.id.select_carton_Tv:
                cartonDialog.show();
                break;
            case R.id.time_Tv:
                timePV.show();
                break;
            case R.id.moving_CB:
                if (movingCB.isChecked()) {
                    moveService = true;
                } else {
                    moveService = false;
                }
                break;
            case R.id.next_step_STV:
                nestStep();
                break;

        }
    }

    /**
     * Checks run in order: move-out address, move-out floor, move-in address, move-in floor, time,
     * name, mobile, then phone format. The first failure shows a toast and stops, and carton and
     * moveService are never checked. Text fields are read only here, so edits made after opening
     * the pickers are still captured.
     */
    private void nestStep() {

        moveOutAddress = startCET.getText().toString();
        if (StringTools.isEmpty(moveOutAddress)) {
            showToast("请输入你要搬出的地址");
            return;
        }
        if (StringTools.isEmpty(moveOutFloor)) {
            showToast("请选择你要搬出地址的楼层");
            return;
        }

        moveInAddress = endCET.getText().toString();
        if (StringTools.isEmpty(moveInAddress)) {
            showToast("请输入你要搬入的地址");
            return;
        }
        if (StringTools.isEmpty(moveInFloor)) {
            showToast("请选择你要搬入地址的楼层");
            return;
        }

        if (StringTools.isEmpty(appointmentTime)) {
            showToast("请选择预约时间");
            return;
        }
        customerName = userCET.getText().toString();
        if (StringTools.isEmpty(customerName)) {
            showToast("请输入预约人姓名");
            return;
        }
        mobile = phoneCET.getText().toString();
        if (StringTools.isEmpty(mobile)) {
            showToast("请输入预约人联系方式");
            return;
        }
        // An entry that is not empty but fails StringTools.isPhone stops here, after the empty
        // check above.
        if (!StringTools.isPhone(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }

        RecordsBean recordsBean = new RecordsBean();

        // The customer id comes from stored preferences, not from the form.
        recordsBean.setCustomerId(PreferenceUtils.getUserID(this));
        recordsBean.setMoveOutAddress(moveOutAddress);
        recordsBean.setMoveOutFloor(moveOutFloor);
        recordsBean.setMoveInAddress(moveInAddress);
        recordsBean.setMoveInFloor(moveInFloor);
        recordsBean.setAppointmentTime(appointmentTime);
        recordsBean.setCustomerName(customerName);
        recordsBean.setCustomerName(customerName);
        recordsBean.setMobile(mobile);
        recordsBean.setCarton(carton);
        recordsBean.setMoveService(moveService);

        // The "isWho" extra tells HouseMoveConfirmAty which screen sent it; the RecordsBean
        // travels as the "data" extra.
        Intent intent = new Intent();
        intent.putExtra("isWho", "MovingAty");
        intent.putExtra("data", recordsBean);
        startToActivity(HouseMoveConfirmAty.class, intent);
    }


}
