/*
 * Shows and edits a user's qualification record: their own contact address and employer, an
 * emergency contact, and a co-resident. On start it fills two fixed sex option lists and builds
 * three bottom-sheet wheel pickers. It then fires two independent requests: one loads relationship
 * options into the relationship picker, and the other loads the saved record into the string
 * fields and the screen. Confirming a picker writes an option id into a *Key field and its name
 * into a label. Saving reads the text boxes back, validates phone and ID numbers, packs everything
 * with the stored keys and record id into a DataBean, and closes the screen once the server
 * answers with code 200.
 */
package com.selvevan.clientForLease.activity.mine.set.user_info;

import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.map.label.LabelBean;
import com.selvevan.clientForLease.bean.mine.user_info.DataBean;
import com.selvevan.clientForLease.bean.mine.user_info.QualificationInfoParent;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.IdCardUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class QualificationInfoAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.user_Address_ET)
    EditText userAddressET;
    @BindView(R.id.user_Unit_ET)
    EditText userUnitET;
    @BindView(R.id.urgent_Name_ET)
    EditText urgentNameET;
    @BindView(R.id.urgent_Sex_Tv)
    TextView urgentSexTv;
    @BindView(R.id.urgent_Phone_ET)
    EditText urgentPhoneET;
    @BindView(R.id.urgent_ship_Tv)
    TextView urgentShipTv;
    @BindView(R.id.live_Name_ET)
    EditText liveNameET;
    @BindView(R.id.live_Sex_Tv)
    TextView liveSexTv;
    @BindView(R.id.live_IdCard_ET)
    EditText liveIdCardET;
    @BindView(R.id.live_Phone_ET)
    EditText livePhoneET;
    @BindView(R.id.live_Address_ET)
    EditText liveAddressET;
    @BindView(R.id.live_Unit_ET)
    EditText liveUnitET;

    /**
     * Each of the three pickers keeps a dialog, its inflated content view, the wheel inside it and
     * the option list the wheel shows. The dialogs are built once in initBottom and are only shown
     * or dismissed after that.
     */
    BottomSheetDialog urgentSexDialog = null;
    View urgentSexView = null;
    WheelPicker urgentSexWP;
    List<LabelBean> urgentSexList = new ArrayList<>();

    BottomSheetDialog urgentShipDialog = null;
    View urgentShipView = null;
    WheelPicker urgentShipWP;
    /**
     * Starts empty and is filled only by getALLEnum from the relationship enum. Until then,
     * confirming the relationship picker changes nothing, because getUrgentShipItem checks for an
     * empty list.
     */
    List<LabelBean> urgentShipList = new ArrayList<>();

    BottomSheetDialog liveSexDialog = null;
    View liveSexView = null;
    WheelPicker liveSexWP;
    List<LabelBean> liveSexList = new ArrayList<>();

    /**
     * Record id taken from the loaded data. It stays empty when nothing was loaded and is sent
     * unchanged in the save body.
     */
    String id = "";
    String userAddress = "";
    String userUnit = "";
    String urgentName = "";
    String urgentSex = "";
    /**
     * The three *Key fields carry option ids. They are the only form of sex and relationship that
     * saveQualificationInfo sends; the matching name fields hold display text.
     */
    String urgentSexKey = "";
    String urgentPhone = "";
    String urgentShip = "";
    String urgentShipKey = "";
    String liveName = "";
    String liveSex = "";
    String liveSexKey = "";
    String liveIdCard = "";
    String livePhone = "";
    String liveAddress = "";
    String liveUnit = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_qualification_info_aty;
    }


    /**
     * Order matters here. The sex lists must be filled before initBottom hands them to their
     * wheels, and initBottom must create urgentShipWP before getALLEnum's reply sets its data. The
     * two requests are not chained, so their replies can arrive in either order.
     */
    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("资质信息");

        // Both lists use the ids male and female, the same keys that setLayout maps back to labels
        // and that the save sends.
        urgentSexList.add(new LabelBean("male", "男", ""));
        urgentSexList.add(new LabelBean("female", "女", ""));
        liveSexList.add(new LabelBean("male", "男", ""));
        liveSexList.add(new LabelBean("female", "女", ""));

        initBottom();

        getALLEnum();

        getUserQualificationInfo();
    }

    /**
     * Builds three bottom sheets from the same popup layout. Each sheet's cancel button only
     * dismisses it; submit dismisses it and then copies the wheel's current item into the fields
     * and a label. setCancelable(false) also blocks the back button and outside touches, so the
     * sheet closes only through those two buttons.
     */
    private void initBottom() {
        urgentSexDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        urgentSexView = LayoutInflater.from(this).inflate(R.layout.pop_qualification_info, null);
        urgentSexDialog.setContentView(urgentSexView);
        urgentSexDialog.setCancelable(false);
        urgentSexWP = urgentSexView.findViewById(R.id.wheelPicker);
        urgentSexWP.setData(urgentSexList);
        urgentSexWP.setVisibility(View.VISIBLE);
        urgentSexView.findViewById(R.id.cancel_STV).setOnClickListener(view -> {
            urgentSexDialog.dismiss();
        });
        urgentSexView.findViewById(R.id.submit_STV).setOnClickListener(view -> {
            urgentSexDialog.dismiss();
            getUrgentSexItem();
        });
        setWheelPicker(urgentSexWP);

        urgentShipDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        urgentShipView = LayoutInflater.from(this).inflate(R.layout.pop_qualification_info, null);
        urgentShipDialog.setContentView(urgentShipView);
        urgentShipDialog.setCancelable(false);
        // No data is set here because urgentShipList is still empty; getALLEnum gives the wheel
        // its data when its reply arrives.
        urgentShipWP = urgentShipView.findViewById(R.id.wheelPicker);
        urgentShipView.findViewById(R.id.cancel_STV).setOnClickListener(view -> {
            urgentShipDialog.dismiss();
        });
        urgentShipView.findViewById(R.id.submit_STV).setOnClickListener(view -> {
            urgentShipDialog.dismiss();
            getUrgentShipItem();
        });
        setWheelPicker(urgentShipWP);

        liveSexDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        liveSexView = LayoutInflater.from(this).inflate(R.layout.pop_qualification_info, null);
        liveSexDialog.setContentView(liveSexView);
        liveSexDialog.setCancelable(false);
        liveSexWP = liveSexView.findViewById(R.id.wheelPicker);
        liveSexWP.setData(liveSexList);
        liveSexWP.setVisibility(View.VISIBLE);
        liveSexView.findViewById(R.id.cancel_STV).setOnClickListener(view -> {
            liveSexDialog.dismiss();
        });
        liveSexView.findViewById(R.id.submit_STV).setOnClickListener(view -> {
            liveSexDialog.dismiss();
            getLiveSexItem();
        });
        setWheelPicker(liveSexWP);
    }

    /**
     * Uses the wheel's current position as an index into urgentSexList, so this must be the same
     * list passed to setData. For example, position 1 gives the key female and its label. The size
     * check skips everything while the list is empty.
     */
    private void getUrgentSexItem() {
        if (urgentSexList.size() > 0) {
            int current_position = urgentSexWP.getCurrentItemPosition();
            urgentSexKey = urgentSexList.get(current_position).getId();
            urgentSex = urgentSexList.get(current_position).getName();

            urgentSexTv.setText(urgentSex);
        }
    }

    /**
     * Same pattern for the relationship. It also overwrites urgentShip, which setLayout may have
     * set to the loaded key, with the chosen display name.
     */
    private void getUrgentShipItem() {
        if (urgentShipList.size() > 0) {
            int current_position = urgentShipWP.getCurrentItemPosition();
            urgentShipKey = urgentShipList.get(current_position).getId();
            urgentShip = urgentShipList.get(current_position).getName();

            urgentShipTv.setText(urgentShip);
        }
    }

    /**
     * Same pattern for the co-resident's sex, writing liveSexKey, liveSex and the label.
     */
    private void getLiveSexItem() {
        if (liveSexList.size() > 0) {
            int current_position = liveSexWP.getCurrentItemPosition();
            liveSexKey = liveSexList.get(current_position).getId();
            liveSex = liveSexList.get(current_position).getName();

            liveSexTv.setText(liveSex);
        }
    }

    /**
     * Applies one shared look to every wheel: non-cyclic, with an indicator line one dp thick
     * converted to pixels, curved and atmospheric, with centred items and a 16 sp text size
     * converted through ToolsUtils.
     */
    private void setWheelPicker(WheelPicker wheelPicker) {
        //是否是循环模式
        wheelPicker.setCyclic(false);
        wheelPicker.isCyclic();
        //当前项的指示器
        wheelPicker.setIndicator(false);
        wheelPicker.setIndicator(true);
        //当前项的指示器颜色
        wheelPicker.setIndicatorColor(0xFFCCCCCC);
        wheelPicker.setIndicatorSize(ToolsUtils.dip2pxInt(this, 1));
        //是否有卷帘效果
        wheelPicker.setCurtain(false);
        //是否有大气效果
        wheelPicker.setAtmospheric(true);
        //是否开启卷曲效果
        wheelPicker.setCurved(true);
        // 设置item对齐方式
        wheelPicker.setItemAlign(WheelPicker.ALIGN_CENTER);
        //当前选中项的文字颜色
        wheelPicker.setSelectedItemTextColor(0xFF9F7C50);
        //除当前选中项的其他item项文字颜色
        wheelPicker.setItemTextColor(0xFF333333);
        //设置WheelPicker的文字大小
        wheelPicker.setItemTextSize(ToolsUtils.sp2px(this, 16));
    }


    /**
     * Requests only the relationship enum. A reply is used only when it parses as JSON with code
     * 200. Each entry's key and value become a LabelBean id and name. Non-JSON bodies, other
     * codes, request errors and JSON exceptions all leave the relationship list as it was, with no
     * message shown.
     */
    private void getALLEnum() {
        List<String> codes = new ArrayList<>();
        codes.add(KeyWord.RelationshipEnum.getName());

        ApiTools.getEnum(this, codes, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                if (!analysisBean.isJson())
                    return;

                if (analysisBean.getCode().equals("200")) {
                    try {
                        String result = new JSONObject(data).getString("data");
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.has(KeyWord.RelationshipEnum.getName())) {
                            JSONArray list = jsonObject.getJSONArray(KeyWord.RelationshipEnum.getName());
                            for (int i = 0; i < list.length(); i++) {
                                String key = list.getJSONObject(i).getString("key");
                                String value = list.getJSONObject(i).getString("value");
                                // Entries are appended rather than replacing earlier ones;
                                // initParams is the only caller, so the list is filled once per
                                // screen.
                                urgentShipList.add(new LabelBean(key, value, ""));
                            }

                            // An empty array hides the wheel instead of showing a blank one.
                            if (urgentShipList.size() > 0) {
                                urgentShipWP.setVisibility(View.VISIBLE);
                                urgentShipWP.setData(urgentShipList);
                            } else
                                urgentShipWP.setVisibility(View.GONE);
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
     * Loads the saved record behind a loading dialog, which both callbacks dismiss first. A
     * non-JSON body shows its message. A top-level code other than 200, or a parsed
     * QualificationInfoParent code other than 200, goes to showErrorCode. A 200 with null data
     * leaves the form as it was set up. Any exception while parsing or filling the form is only
     * printed.
     */
    private void getUserQualificationInfo() {
        showLoadingDialog();
        ApiTools.getUserQualificationInfo(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String data = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }

                try {
                    if (analysisBean.getCode().equals("200")) {
                        // The body is parsed a second time into a typed bean, and that bean's own
                        // code is checked again before its data is used.
                        QualificationInfoParent parent = mGson.fromJson(data, QualificationInfoParent.class);
                        if ("200".equals(parent.getCode())) {
                            if (parent.getData() != null) {
                                setLayout(parent.getData());
                            }
                        } else
                            showErrorCode(parent.getCode(), parent.getMessage());
                    } else
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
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
     * Copies each field that StringTools.isEmpty does not report as empty into both the matching
     * string field and its view, placing the cursor at the end of each filled text box. Skipped
     * fields keep their default empty string, and their views keep whatever they showed.
     */
    private void setLayout(DataBean data) {
        if (!StringTools.isEmpty(data.getId()))
            id = data.getId();

        if (!StringTools.isEmpty(data.getContactAddress())) {
            userAddress = data.getContactAddress();
            userAddressET.setText(userAddress);
            userAddressET.setSelection(userAddress.length());
        }

        if (!StringTools.isEmpty(data.getEmployer())) {
            userUnit = data.getEmployer();
            userUnitET.setText(userUnit);
            userUnitET.setSelection(userUnit.length());
        }

        if (!StringTools.isEmpty(data.getEmergencyContactName())) {
            urgentName = data.getEmergencyContactName();
            urgentNameET.setText(urgentName);
            urgentNameET.setSelection(urgentName.length());
        }

        // Sex arrives as a key. male and female map to the same labels as the picker lists; any
        // other key shows a blank label but is still kept in urgentSexKey for saving.
        if (!StringTools.isEmpty(data.getEmergencyContactSex())) {
            urgentSexKey = data.getEmergencyContactSex();
            String sexName;
            if ("male".equals(urgentSexKey))
                sexName = "男";
            else if ("female".equals(urgentSexKey))
                sexName = "女";
            else
                sexName = "";

            urgentSexTv.setText(sexName);
        }

        if (!StringTools.isEmpty(data.getEmergencyContactPhone())) {
            urgentPhone = data.getEmergencyContactPhone();
            urgentPhoneET.setText(urgentPhone);
            urgentPhoneET.setSelection(urgentPhone.length());
        }

        if (!StringTools.isEmpty(data.getRelationship())) {
            urgentShip = data.getRelationship();
            // 保留已有关系, 未重新选择时提交原值
            urgentShipKey = urgentShip;
            // The label is filled only if the relationship enum has already arrived and contains
            // this key. Otherwise the label stays unchanged, while the key is still kept for
            // saving.
            if (urgentShipList.size() > 0) {
                for (int i = 0; i < urgentShipList.size(); i++) {
                    if (urgentShip.equals(urgentShipList.get(i).getId())) {
                        urgentShipTv.setText(urgentShipList.get(i).getName());
                        break;
                    }
                }
            }
        }


        if (!StringTools.isEmpty(data.getResidentName())) {
            liveName = data.getResidentName();
            liveNameET.setText(liveName);
            liveNameET.setSelection(liveName.length());
        }

        // Same key-to-label mapping as for the emergency contact's sex.
        if (!StringTools.isEmpty(data.getResidentSex())) {
            liveSexKey = data.getResidentSex();
            String sexName;
            if ("male".equals(liveSexKey))
                sexName = "男";
            else if ("female".equals(liveSexKey))
                sexName = "女";
            else
                sexName = "";

            liveSexTv.setText(sexName);
        }

        if (!StringTools.isEmpty(data.getIdentityNumber())) {
            liveIdCard = data.getIdentityNumber();
            liveIdCardET.setText(liveIdCard);
            liveIdCardET.setSelection(liveIdCard.length());
        }

        if (!StringTools.isEmpty(data.getResidentPhone())) {
            livePhone = data.getResidentPhone();
            livePhoneET.setText(livePhone);
            livePhoneET.setSelection(livePhone.length());
        }

        if (!StringTools.isEmpty(data.getResidentContactAddress())) {
            liveAddress = data.getResidentContactAddress();
            liveAddressET.setText(liveAddress);
            liveAddressET.setSelection(liveAddress.length());
        }

        if (!StringTools.isEmpty(data.getResidentEmployer())) {
            liveUnit = data.getResidentEmployer();
            liveUnitET.setText(liveUnit);
            liveUnitET.setSelection(liveUnit.length());
        }
    }


    /**
     * Handles five views. The three picker rows only show dialogs prepared in initBottom, and the
     * save button starts validation and upload.
     */
    @OnClick({R.id.back_RL, R.id.urgent_Sex_LLT, R.id.urgent_ship_LLT, R.id.live_Sex_LLT, R.id.save_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.urgent_Sex_LLT:
                urgentSexDialog.show();
                break;
            case R.id.urgent_ship_LLT:
                urgentShipDialog.show();
                break;
            case R.id.live_Sex_LLT:
                liveSexDialog.show();
                break;
            case R.id.save_STV:
                saveQualificationInfo();
                break;
        }
    }

    /**
     * Reads every text box back into the fields, then validates in a fixed order: emergency phone,
     * co-resident ID number, co-resident phone. It stops at the first bad value with a toast and
     * sends no request. Each check is skipped for an empty box, so blank values pass.
     */
    private void saveQualificationInfo() {
        userAddress = userAddressET.getText().toString();
        userUnit = userUnitET.getText().toString();
        urgentName = urgentNameET.getText().toString();

        urgentPhone = urgentPhoneET.getText().toString();
        // rang marks a failed check and is reset before each one. For example, a non-empty phone
        // that StringTools.isPhone rejects sets rang to wrongful, and the method returns before
        // the ID box is read.
        String rang = "";
        if (!StringTools.isEmpty(urgentPhone)) {
            if (!StringTools.isPhone(urgentPhone))
                rang = "wrongful";
        }
        if ("wrongful".equals(rang)) {
            showToast("请输入正确的紧急人手机号");
            return;
        }

        liveName = liveNameET.getText().toString();

        liveIdCard = liveIdCardET.getText().toString();
        rang = "";
        if (!StringTools.isEmpty(liveIdCard)) {
            if (!IdCardUtils.validateCard(liveIdCard))
                rang = "wrongful";
        }
        if ("wrongful".equals(rang)) {
            showToast("请输入正确的同住人身份证号");
            return;
        }

        livePhone = livePhoneET.getText().toString();
        rang = "";
        if (!StringTools.isEmpty(livePhone)) {
            if (!StringTools.isPhone(livePhone))
                rang = "wrongful";
        }
        if ("wrongful".equals(rang)) {
            showToast("请输入正确的同住人手机号");
            return;
        }

        liveAddress = liveAddressET.getText().toString();
        liveUnit = liveUnitET.getText().toString();

        // Sex and relationship come from the *Key fields, set either by setLayout or by a picker
        // confirmation; if neither happened, they are sent as empty strings. The customer id comes
        // from PreferenceUtils, not from the loaded record.
        DataBean dataBean = new DataBean();
        dataBean.setId(id);
        dataBean.setCustomerId(PreferenceUtils.getUserID(this));
        dataBean.setContactAddress(userAddress);
        dataBean.setEmployer(userUnit);
        dataBean.setEmergencyContactName(urgentName);
        dataBean.setEmergencyContactSex(urgentSexKey);
        dataBean.setEmergencyContactPhone(urgentPhone);
        dataBean.setRelationship(urgentShipKey);
        dataBean.setResidentName(liveName);
        dataBean.setResidentSex(liveSexKey);
        dataBean.setIdentityNumber(liveIdCard);
        dataBean.setResidentPhone(livePhone);
        dataBean.setResidentContactAddress(liveAddress);
        dataBean.setResidentEmployer(liveUnit);

        // The whole bean is serialized with Gson and sent as the request body.
        String json = mGson.toJson(dataBean);
        showLoadingDialog();
        ApiTools.updateUserQualificationInfo(this, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String data = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }

                try {
                    // The screen closes only when both the top-level code and the JsonBean code
                    // are 200. A JsonBean code other than 200 shows its message and keeps the form
                    // open for another try.
                    if (analysisBean.getCode().equals("200")) {
                        JsonBean parent = mGson.fromJson(data, JsonBean.class);
                        if (parent.getCode().equals("200")) {
                            finish();
                        } else
                            showToast(parent.getMessage());
                    } else
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a request failure the loading dialog is closed and the form keeps every
                // entered value.
                super.onError(response);
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }


}
