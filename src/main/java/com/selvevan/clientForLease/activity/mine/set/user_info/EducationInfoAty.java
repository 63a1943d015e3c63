/*
 * Shows and edits the user's education record. On start it builds two year-only pickers and two
 * bottom-sheet wheel pickers, then sends two independent requests: one fills the wheel lists with
 * option enumerations, the other prefills the form from the server. Each picker's confirm handler
 * writes the chosen text both into a String field and into the matching TextView, so the five
 * String fields hold the current form state. onClick receives taps on the layout rows and either
 * opens a picker or runs saveInfo. saveInfo reads the school text box, sends the user id and only
 * the non-empty fields, and closes the screen on success.
 */
package com.selvevan.clientForLease.activity.mine.set.user_info;

import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.map.label.LabelBean;
import com.selvevan.clientForLease.bean.mine.user_info.EducationParent;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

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
 * Uses the inherited mGson, mImmersionBar, showLoadingDialog, dismissLoadingDialog, showToast and
 * showErrorCode, which are not declared in this class.
 */
public class EducationInfoAty extends BaseAty {

    /**
     * These fields are package-private so that EducationInfoAty_ViewBinding can assign them from
     * the layout and clear them on unbind.
     */
    View statusBar;
    ImageView backIv;
    TextView titleTv;

    TextView educationTv;
    EditText schoolET;
    TextView enrollmentTv;
    TextView graduationTv;
    TextView typeTv;


    /*学历*/
    BottomSheetDialog educationDialog = null;
    /**
     * Inflated content of educationDialog, which holds the wheel and its cancel and confirm
     * buttons.
     */
    View educationView = null;
    WheelPicker educationWP = null;
    /**
     * Options loaded by getALLEnum. The wheel's current position is used directly as an index into
     * this list, so the list must be the same object passed to educationWP.setData.
     */
    List<LabelBean> educationList = new ArrayList<>();
    /*入学时间*/
    TimePickerView enrollmentPV = null;
    /*毕业时间*/
    TimePickerView graduationPV = null;
    /*学历类别*/
    BottomSheetDialog eduTypeDialog = null;
    View eduTypeView = null;
    WheelPicker eduTypeWP = null;
    /**
     * Same role as educationList, but for the wheel in eduTypeDialog.
     */
    List<LabelBean> eduTypeList = new ArrayList<>();

    /**
     * An empty string means "not set". saveInfo leaves any field that is still empty out of the
     * request. Prefill and picker confirmations both overwrite these fields.
     */
    String education = "";
    String school = "";
    String enrollmentTime = "";
    String graduationTime = "";
    String educationType = "";

    @Override
    protected void initParams() {

        // ToolsUtils.setStatusBar is given the inherited mImmersionBar and the statusBar view.
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);

        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("学历信息");

        // The pickers and dialogs must exist before the requests below start, because the enum
        // callback calls setData and setVisibility on educationWP and eduTypeWP.
        initTime();
        initBottom();

        /*获取枚举项*/
        getALLEnum();
        /*获取学历信息*/
        getUserEducationInfo();
    }

    /*获取学历信息*/
    private void getUserEducationInfo() {
        // The loading dialog shown here is dismissed by both onSuccess and onError.
        showLoadingDialog();
        ApiTools.getUserEducationInfo(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                // HttpCodeUtils.analysis reports whether the body is JSON and extracts its code. A
                // non-JSON body only shows the analysis message and leaves the form untouched.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        // The body is parsed a second time into EducationParent, and that bean's
                        // own code is checked again before its data is used.
                        EducationParent educationParent = mGson.fromJson(result, EducationParent.class);
                        if ("200".equals(educationParent.getCode())) {
                            if (educationParent.getData() != null) {
                                /*学历*/
                                if (!StringTools.isEmpty(educationParent.getData().getEducation())) {
                                    education = educationParent.getData().getEducation();
                                    educationTv.setText(education);
                                }
                                /*学校名称*/
                                if (!StringTools.isEmpty(educationParent.getData().getUniversityName())) {
                                    school = educationParent.getData().getUniversityName();
                                    schoolET.setText(school);
                                    // Puts the caret after the prefilled name; for example, "ABC"
                                    // places it at index 3.
                                    schoolET.setSelection(school.length());
                                }
                                /*入学年份*/
                                if (!StringTools.isEmpty(educationParent.getData().getAdmissionYears())) {
                                    enrollmentTime = educationParent.getData().getAdmissionYears();
                                    enrollmentTv.setText(enrollmentTime);
                                }
                                /*毕业年份*/
                                if (!StringTools.isEmpty(educationParent.getData().getGraduationYears())) {
                                    graduationTime = educationParent.getData().getGraduationYears();
                                    graduationTv.setText(graduationTime);
                                }
                                /*学历类别*/
                                if (!StringTools.isEmpty(educationParent.getData().getEducationType())) {
                                    educationType = educationParent.getData().getEducationType();
                                    typeTv.setText(educationType);
                                }
                            }
                        } else {
                            showErrorCode(educationParent.getCode(), educationParent.getMessage());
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
     * Both pickers offer years from 1 January 1950 to the current date and open on today. In
     * setType only the first flag (the year column) is true, so users pick a year only.
     */
    private void initTime() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January.
        startDate.set(1950, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();

        // The selection callback stores only the year text; for example, any date in 2015 becomes
        // "2015".
        enrollmentPV = new TimePickerBuilder(this, (date, v) -> {
            enrollmentTime = getTime(date);
            enrollmentTv.setText(enrollmentTime);
        }).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
            TextView submit_Tv = v.findViewById(R.id.submit_Tv);
            TextView cancel_Tv = v.findViewById(R.id.cancel_Tv);
            submit_Tv.setOnClickListener(v1 -> {
                enrollmentPV.returnData();
                enrollmentPV.dismiss();
            });
            cancel_Tv.setOnClickListener(v1 -> enrollmentPV.dismiss());
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(ToolsUtils.getColor(this, R.color.color_FFCCCCCC))
                .setTextColorCenter(ToolsUtils.getColor(this, R.color.color_FF9F7C50))
                .build();


        // The graduation picker gets its own Calendar instances with the same 1950-to-today range.
        Calendar startDate1 = Calendar.getInstance();
        startDate1.set(1950, 0, 1);
        Calendar endDate1 = Calendar.getInstance();
        Calendar selectedDate1 = Calendar.getInstance();

        graduationPV = new TimePickerBuilder(this, (date, v) -> {
            graduationTime = getTime(date);
            graduationTv.setText(graduationTime);
        }).setDate(selectedDate1).setRangDate(startDate1, endDate1).setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
            TextView submit_Tv = v.findViewById(R.id.submit_Tv);
            TextView cancel_Tv = v.findViewById(R.id.cancel_Tv);
            submit_Tv.setOnClickListener(v12 -> {
                graduationPV.returnData();
                graduationPV.dismiss();
            });
            cancel_Tv.setOnClickListener(v12 -> graduationPV.dismiss());
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(ToolsUtils.getColor(this, R.color.color_FFCCCCCC))
                .setTextColorCenter(ToolsUtils.getColor(this, R.color.color_FF9F7C50))
                .build();
    }

    /**
     * Formats only the four-digit year, so the month and day of the picked date are discarded.
     */
    private String getTime(Date date) {
        SimpleDateFormat formatTime = new SimpleDateFormat("yyyy");
        return formatTime.format(date);
    }

    /**
     * Both dialogs inflate the same layout as separate instances, so each has its own wheel and
     * buttons. setCancelable(false) means only the cancel or confirm button closes them.
     */
    private void initBottom() {
        educationDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        educationView = LayoutInflater.from(this).inflate(R.layout.pop_education_layout, null);
        educationDialog.setContentView(educationView);
        educationDialog.setCancelable(false);
        educationWP = educationView.findViewById(R.id.wheelPicker);
        educationView.findViewById(R.id.cancel_STV).setOnClickListener(v -> educationDialog.dismiss());
        // Confirm closes the sheet first and then reads the wheel's current position.
        educationView.findViewById(R.id.submit_STV).setOnClickListener(v -> {
            educationDialog.dismiss();
            getChoiceEduItem();
        });
        // The wheel is styled here, and its data arrives later from getALLEnum.
        setWheelPicker(educationWP);


        eduTypeDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        eduTypeView = LayoutInflater.from(this).inflate(R.layout.pop_education_layout, null);
        eduTypeDialog.setContentView(eduTypeView);
        eduTypeDialog.setCancelable(false);
        eduTypeWP = eduTypeView.findViewById(R.id.wheelPicker);
        eduTypeView.findViewById(R.id.cancel_STV).setOnClickListener(v -> eduTypeDialog.dismiss());
        eduTypeView.findViewById(R.id.submit_STV).setOnClickListener(v -> {
            eduTypeDialog.dismiss();
            getChoiceEduTypeItem();
        });
        // The type wheel gets the same styling as the education wheel.
        setWheelPicker(eduTypeWP);
    }

    /**
     * Confirming before any options have loaded changes nothing, because of the size check.
     * Otherwise the wheel position indexes the list: position 2 takes the name of the third
     * LabelBean.
     */
    private void getChoiceEduItem() {
        if (educationList.size() > 0) {
            int index = educationWP.getCurrentItemPosition();
            education = educationList.get(index).getName();
            educationTv.setText(education);
        }
    }
    /**
     * Same as getChoiceEduItem, applied to eduTypeList, educationType and typeTv.
     */
    private void getChoiceEduTypeItem() {
        if (eduTypeList.size() > 0) {
            int index = eduTypeWP.getCurrentItemPosition();
            educationType = eduTypeList.get(index).getName();
            typeTv.setText(educationType);
        }
    }

    /**
     * Shared look for both wheels: non-cyclic scrolling, 1dp indicator lines, faded edges, curved
     * rendering and 16sp text.
     */
    private void setWheelPicker(WheelPicker mWheelPicker) {
        mWheelPicker.setCyclic(false);  // 是否可循环滑动
        mWheelPicker.isCyclic();// 是否循环
        mWheelPicker.setIndicator(false);  // 是否有指示器
        mWheelPicker.setIndicator(true);// 是否有指示器
        mWheelPicker.setIndicatorColor(0xFFCCCCCC); // 设置指示器颜色值
        mWheelPicker.setIndicatorSize(ToolsUtils.dip2pxInt(this, 1));  // 设置指示器大小值,单位px
        mWheelPicker.setCurtain(false);  // 是否有幕布
        mWheelPicker.setAtmospheric(true);  // 是否有空气感（边缘渐隐）
        mWheelPicker.setCurved(true);   // 是否卷曲效果
        mWheelPicker.setItemAlign(0); // 对齐方式
        mWheelPicker.setSelectedItemTextColor(0xFF9F7C50);  // 选中项的文字颜色
        mWheelPicker.setItemTextColor(0xFF333333);  // 后景色，选中项之外的颜色
        mWheelPicker.setItemTextSize(ToolsUtils.sp2px(this, 16));    // 项目的文字大小
    }

    /*获取枚举项*/
    private void getALLEnum() {
        List<String> keyList = new ArrayList<>();
        keyList.add(KeyWord.EducationLevelEnum.getName());
        keyList.add(KeyWord.EducationTypeEnum.getName());
        ApiTools.getEnum(this, keyList, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                // Failures here are silent: no toast is shown and no loading dialog is used.
                if (!analysisBean.isJson()) {
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String dataStr = jsonObject.getString("data");
                        JSONObject dataJSON = new JSONObject(dataStr);
                        // If a key is absent from data, its list and wheel stay as they were.
                        if (dataJSON.has(KeyWord.EducationLevelEnum.getName())) {
                            JSONArray recycleMatterJA = dataJSON.getJSONArray(KeyWord.EducationLevelEnum.getName());
                            for (int i = 0; i < recycleMatterJA.length(); i++) {
                                String key = recycleMatterJA.getJSONObject(i).getString("key");
                                String value = recycleMatterJA.getJSONObject(i).getString("value");
                                // Entries are appended, so the list order follows the server's
                                // array order.
                                educationList.add(new LabelBean(key, value, ""));
                            }
                            // An empty array hides the wheel. Its dialog can still open, but
                            // confirm does nothing because the list is empty.
                            if (educationList.size() > 0) {
                                educationWP.setVisibility(View.VISIBLE);
                                educationWP.setData(educationList);
                            } else {
                                educationWP.setVisibility(View.GONE);
                            }
                        }
                        if (dataJSON.has(KeyWord.EducationTypeEnum.getName())) {
                            JSONArray recycleMatterJA = dataJSON.getJSONArray(KeyWord.EducationTypeEnum.getName());
                            for (int i = 0; i < recycleMatterJA.length(); i++) {
                                String key = recycleMatterJA.getJSONObject(i).getString("key");
                                String value = recycleMatterJA.getJSONObject(i).getString("value");
                                eduTypeList.add(new LabelBean(key, value, ""));
                            }
                            if (eduTypeList.size() > 0) {
                                eduTypeWP.setVisibility(View.VISIBLE);
                                eduTypeWP.setData(eduTypeList);
                            } else {
                                eduTypeWP.setVisibility(View.GONE);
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
            }
        });
    }

    /**
     * Called by the view binding for six rows; any other view id falls through the switch with no
     * effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.education_LLT:
                educationDialog.show();
                break;
            case R.id.enrollment_LLT:
                enrollmentPV.show();
                break;
            case R.id.graduation_LLT:
                graduationPV.show();
                break;
            case R.id.type_LLT:
                eduTypeDialog.show();
                break;
            case R.id.save_STV:
                saveInfo();
                break;
        }
    }

    /**
     * The school name is read from the EditText only when saving, because no listener tracks
     * typing into it.
     */
    private void saveInfo() {
        school = schoolET.getText().toString();
        // When all five values are empty, the screen closes without sending a request.
        if (StringTools.isEmpty(education)&&
                StringTools.isEmpty(school)&&
                StringTools.isEmpty(enrollmentTime)&&
                StringTools.isEmpty(graduationTime)&&
                StringTools.isEmpty(educationType)){
            finish();
            return;
        }
        // The body always contains the user id, plus only the fields that are set. For example,
        // with only education and enrollment year "2015" set, it contains id, education and
        // admissionYears.
        Map<String, Object> map = new HashMap<>();
        map.put("id", PreferenceUtils.getUserID(EducationInfoAty.this));
        if (!StringTools.isEmpty(education)) {
            map.put("education", education);
        }
        if (!StringTools.isEmpty(school)) {
            map.put("universityName", school);
        }
        if (!StringTools.isEmpty(enrollmentTime)) {
            map.put("admissionYears", enrollmentTime);
        }
        if (!StringTools.isEmpty(graduationTime)) {
            map.put("graduationYears", graduationTime);
        }
        if (!StringTools.isEmpty(educationType)) {
            map.put("educationType", educationType);
        }
        // Gson turns the map into the JSON string that updateUserEducationInfo sends.
        String json = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.updateUserEducationInfo(this, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(result);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        JsonBean jsonBean = mGson.fromJson(result, JsonBean.class);
                        // The screen closes only when both the analysed code and the JsonBean code
                        // are "200". Otherwise the server's message is shown and the user stays on
                        // the form.
                        if (jsonBean.getCode().equals("200")) {
                            finish();
                        } else {
                            showToast(jsonBean.getMessage());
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
                dismissLoadingDialog();
                // The exception's message is shown as the toast text.
                showToast(response.getException().getMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_education_info;
    }
}
