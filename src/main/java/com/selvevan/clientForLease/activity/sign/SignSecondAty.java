/*
 * Second step of a lease signing form. It shows the tenant's stored name, phone and ID number, and
 * lets the user fill in an address, an employer, an emergency contact and an optional cohabitant
 * before moving on to SignThirdAty. On start it builds three bottom-sheet wheel pickers and then
 * sends two requests whose responses may arrive in either order: one fills the relationship
 * dictionary and its picker, the other pre-fills the form from saved qualification data. Picker
 * confirmations and prefills write keys and labels into shared String fields, while typed values
 * are read from the edit texts only when the next button is pressed. An EventBus message from
 * SignThirdAty makes this screen post its own message and close.
 */
package com.selvevan.clientForLease.activity.sign;

import android.animation.ValueAnimator;
import android.content.Intent;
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
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.map.label.LabelBean;
import com.selvevan.clientForLease.bean.mine.user_info.DataBean;
import com.selvevan.clientForLease.bean.mine.user_info.QualificationInfoParent;
import com.selvevan.clientForLease.bean.sign_brand.SignLayoutHoseParent;
import com.selvevan.clientForLease.bean.sign_brand.SignRequest;
import com.selvevan.clientForLease.bean.sign_brand.TenantInformation;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.UMExpandLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignSecondAty extends BaseAty {

    @BindView(R.id.title_TV)
    TextView titleTv;
    @BindView(R.id.back_IV)
    ImageView backIv;

    //承租人信息
    @BindView(R.id.rent_Name_TV)
    TextView rentNameTv;
    @BindView(R.id.rent_Phone_TV)
    TextView rentPhoneTv;
    @BindView(R.id.rent_Card_TV)
    TextView rentCardTv;
    @BindView(R.id.rent_Address_ET)
    EditText rentAddressET;
    @BindView(R.id.rent_Unit_ET)
    EditText rentUnitET;

    //紧急联系人
    @BindView(R.id.urgent_Name_ET)
    EditText urgentNameET;
    @BindView(R.id.urgent_Sex_Tv)
    TextView urgentSexTv;
    @BindView(R.id.urgent_Phone_ET)
    EditText urgentPhoneET;
    @BindView(R.id.urgent_ship_Tv)
    TextView urgentShipTv;

    //同住人
    @BindView(R.id.cohabit_Name_ET)
    EditText cohabitNameET;
    @BindView(R.id.cohabit_Sex_Tv)
    TextView cohabitSexTv;
    @BindView(R.id.cohabit_ID_ET)
    EditText cohabitIDET;
    @BindView(R.id.cohabit_Tip_IV)
    ImageView cohabitTipIv;
    @BindView(R.id.cohabit_Phone_ET)
    EditText cohabitPhoneET;
    @BindView(R.id.cohabit_Address_ET)
    EditText cohabitAddressET;
    @BindView(R.id.cohabit_Unit_ET)
    EditText cohabitUnitET;

    @BindView(R.id.statusBar)
    View statusBar;
    // The pickers live in the bottom sheet dialogs and are set in initSelectPop
    WheelPicker urSexWP;
    WheelPicker urgentShipWP;
    WheelPicker coSexWP;

    Intent getIntent;
    /**
     * Each dialog is built once in initSelectPop and reused; onClick only shows it again, so a
     * dialog keeps its last wheel position between openings.
     */
    BottomSheetDialog urSexDialog = null, shipDialog = null, coSexDialog = null;
    View shipView = null;
    /**
     * The two sex lists hold fixed entries with keys male and female and Chinese labels.
     * urgentShipList starts empty, is filled by getEnum, and is later forwarded to the next
     * screen.
     */
    List<LabelBean> urSexList = new ArrayList<>();
    List<LabelBean> urgentShipList = new ArrayList<>();
    List<LabelBean> coSexList = new ArrayList<>();
    /**
     * Form state shared by setLayout, the picker callbacks and nextStep. The ...Key fields hold
     * the values sent to the server, and an empty string means nothing has been chosen. urgentShip
     * holds the raw server value after a prefill but the display name after a picker choice; only
     * urgentShipKey is sent.
     */
    String userName = "", userPhone = "", userCard = "", userAddress = "", userUnit = "", urgentName = "",
            urgentSex = "", urgentSexKey = "", urgentPhone = "", urgentShip = "", urgentShipKey = "",
            liveName = "", liveSex = "", liveSexKey = "", liveIdCard = "", livePhone = "", liveAddress = "", liveUnit = "",
            isWho = "", signDays = "";

    /**
     * House passed in as the houseBean extra. It stays null when the intent has no isWho extra,
     * yet nextStep reads its id, so this screen relies on the caller supplying both extras.
     */
    SignLayoutHoseParent.DataBean dataBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_second_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("签约申请");
        // initSelectPop must run before getEnum, because getEnum's callback writes into
        // urgentShipWP, which initSelectPop creates.
        initSelectPop();
        getEnum();
        // The prefill request is sent after the dictionary request, but nothing orders their
        // responses. setLayout can only resolve the relationship if the dictionary has already
        // arrived.
        getUserQualificationInfo();

        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            signDays = getIntent.getStringExtra("signDays");
            // signDays and houseBean are read only when isWho is present, and they are passed on
            // unchanged in nextStep.
            dataBean = (SignLayoutHoseParent.DataBean) getIntent.getSerializableExtra("houseBean");
        }

        //租客信息
        userName = PreferenceUtils.getUserRealName(this);
        userPhone = PreferenceUtils.getMobile(this);
        userCard = PreferenceUtils.getUserIdCard(this);
        rentNameTv.setText("" + userName);
        rentPhoneTv.setText("" + userPhone);
        rentCardTv.setText("" + userCard);
    }

    //获取租客信息
    private void getUserQualificationInfo() {
        // The loading dialog is dismissed at the top of both onSuccess and onError, so a parse
        // failure further down cannot leave it showing.
        showLoadingDialog();
        ApiTools.getUserQualificationInfo(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String data = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                // A body that HttpCodeUtils does not recognise as JSON only produces a toast with
                // its message; the form keeps its current content.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    // The code is checked twice: first on the generic envelope, then on the typed
                    // QualificationInfoParent parsed with Gson. A failure at either level goes to
                    // showErrorCode.
                    if (analysisBean.getCode().equals("200")) {
                        QualificationInfoParent responseParent = mGson.fromJson(data, QualificationInfoParent.class);
                        if ("200".equals(responseParent.getCode())) {
                            // A 200 response with null data leaves the form blank for the user to
                            // fill in.
                            if (responseParent.getData() != null) {
                                setLayout(responseParent.getData());
                            }
                        } else {
                            showErrorCode(responseParent.getCode(), responseParent.getMessage());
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
                // Network failures surface as a toast with the exception's own message.
                showToast(response.getException().getMessage());
            }
        });
    }

    //设置以前填写的资料内容
    private void setLayout(DataBean dataBean) {
        // Each field is overwritten only when the server value is non-empty, so blank server
        // values keep what is already there. setSelection moves the cursor to the end of the
        // pre-filled text.
        if (!StringTools.isEmpty(dataBean.getContactAddress())) {
            userAddress = dataBean.getContactAddress();
            rentAddressET.setText(userAddress);
            rentAddressET.setSelection(userAddress.length());
        }

        if (!StringTools.isEmpty(dataBean.getEmployer())) {
            userUnit = dataBean.getEmployer();
            rentUnitET.setText(userUnit);
            rentUnitET.setSelection(userUnit.length());
        }

        if (!StringTools.isEmpty(dataBean.getEmergencyContactName())) {
            urgentName = dataBean.getEmergencyContactName();
            urgentNameET.setText(urgentName);
            urgentNameET.setSelection(urgentName.length());
        }

        // The server key is kept even when it is neither male nor female. In that case the label
        // is blank, but urgentSexKey is non-empty, so nextStep's sex check still passes.
        if (!StringTools.isEmpty(dataBean.getEmergencyContactSex())) {
            urgentSexKey = dataBean.getEmergencyContactSex();
            urgentSex = "";
            if ("male".equals(urgentSexKey)) {
                urgentSex = "男";
            } else if ("female".equals(urgentSexKey)) {
                urgentSex = "女";
            }
            urgentSexTv.setText(urgentSex);
        }

        if (!StringTools.isEmpty(dataBean.getEmergencyContactPhone())) {
            urgentPhone = dataBean.getEmergencyContactPhone();
            urgentPhoneET.setText(urgentPhone);
            urgentPhoneET.setSelection(urgentPhone.length());
        }

        // The relationship is matched against dictionary ids. If the dictionary has not loaded yet
        // or no id matches, the label stays blank and urgentShipKey stays empty, so nextStep asks
        // the user to pick one.
        if (!StringTools.isEmpty(dataBean.getRelationship())) {
            urgentShip = dataBean.getRelationship();
            if (urgentShipList.size() > 0) {
                for (int i = 0; i < urgentShipList.size(); i++) {
                    if (urgentShip.equals(urgentShipList.get(i).getId())) {
                        urgentShipTv.setText(urgentShipList.get(i).getName());
                        urgentShipKey = urgentShipList.get(i).getId();
                        break;
                    }
                }
            }
        }

        if (!StringTools.isEmpty(dataBean.getResidentName())) {
            liveName = dataBean.getResidentName();
            cohabitNameET.setText(liveName);
            cohabitNameET.setSelection(liveName.length());
        }

        if (!StringTools.isEmpty(dataBean.getResidentSex())) {
            liveSexKey = dataBean.getResidentSex();
            liveSex = "";
            if ("male".equals(liveSexKey)) {
                liveSex = "男";
            } else if ("female".equals(liveSexKey)) {
                liveSex = "女";
            }
            cohabitSexTv.setText(liveSex);
        }

        if (!StringTools.isEmpty(dataBean.getIdentityNumber())) {
            liveIdCard = dataBean.getIdentityNumber();
            cohabitIDET.setText(liveIdCard);
            cohabitIDET.setSelection(liveIdCard.length());
        }

        if (!StringTools.isEmpty(dataBean.getResidentPhone())) {
            livePhone = dataBean.getResidentPhone();
            cohabitPhoneET.setText(livePhone);
            cohabitPhoneET.setSelection(livePhone.length());
        }

        if (!StringTools.isEmpty(dataBean.getResidentContactAddress())) {
            liveAddress = dataBean.getResidentContactAddress();
            cohabitAddressET.setText(liveAddress);
            cohabitAddressET.setSelection(liveAddress.length());
        }

        if (!StringTools.isEmpty(dataBean.getResidentEmployer())) {
            liveUnit = dataBean.getResidentEmployer();
            cohabitUnitET.setText(liveUnit);
            cohabitUnitET.setSelection(liveUnit.length());
        }
    }

    //获取字典
    private void getEnum() {
        // Only the relationship enum is requested, so the response's data object is expected to
        // contain just that one array.
        List<String> enumList = new ArrayList<>();
        enumList.add(KeyWord.RelationshipEnum.getName());

        ApiTools.getEnum(this, enumList, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                // Unlike the prefill request, this one fails silently: a non-JSON body or a
                // non-200 code leaves the relationship picker empty.
                if (!analysisBean.isJson()) {
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        JSONObject object = new JSONObject(data);
                        // The data member is read as text and then parsed again into its own
                        // JSONObject.
                        String json = object.getString("data");
                        JSONObject dataObject = new JSONObject(json);
                        // A response without the relationship key leaves both the list and the
                        // picker untouched.
                        if (dataObject.has(KeyWord.RelationshipEnum.getName())) {
                            JSONArray json1 = dataObject.getJSONArray(KeyWord.RelationshipEnum.getName());
                            for (int i = 0; i < json1.length(); i++) {
                                String key = json1.getJSONObject(i).getString("key");
                                String value = json1.getJSONObject(i).getString("value");
                                // Each dictionary item becomes a LabelBean built from its key and
                                // value. The picker callback and setLayout later read them back
                                // through getId and getName.
                                LabelBean labelBean = new LabelBean(key, value, "");
                                urgentShipList.add(labelBean);
                            }
                            if (urgentShipList.size() > 0) {
                                // The picker is hidden when the dictionary is empty; its confirm
                                // button ignores a position outside the list.
                                urgentShipWP.setVisibility(View.VISIBLE);
                                urgentShipWP.setData(urgentShipList);
                            } else {
                                urgentShipWP.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Nothing beyond the default handling happens on failure, so the relationship
                // picker stays empty and the user cannot get past nextStep's relationship check.
                super.onError(response);
            }
        });
    }

    /**
     * The three dialogs cannot be closed by Back or by touching outside, so only their cancel and
     * confirm buttons dismiss them.
     */
    private void initSelectPop() {
        urSexList.add(new LabelBean("male", "男", ""));
        urSexList.add(new LabelBean("female", "女", ""));
        urSexDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View levyView = LayoutInflater.from(this).inflate(R.layout.pop_select_sex, null);
        urSexDialog.setContentView(levyView);
        urSexDialog.setCancelable(false);
        urSexDialog.setCanceledOnTouchOutside(false);
        urSexWP = levyView.findViewById(R.id.sex_WP);
        setWheelPicker(urSexWP);
        urSexWP.setVisibility(View.VISIBLE);
        urSexWP.setData(urSexList);
        // Cancel only dismisses the dialog; the previously chosen key and label remain in place.
        levyView.findViewById(R.id.cancel_STV).setOnClickListener(v -> urSexDialog.dismiss());
        levyView.findViewById(R.id.submit_STV).setOnClickListener(v -> {
            urSexDialog.dismiss();
            // The wheel position indexes urSexList. For example, position 0 gives key male and
            // label 男, and position 1 gives female and 女.
            int position = urSexWP.getCurrentItemPosition();
            urgentSexKey = urSexList.get(position).getId();
            urgentSex = "";
            if ("male".equals(urgentSexKey)) {
                urgentSex = "男";
            } else if ("female".equals(urgentSexKey)) {
                urgentSex = "女";
            }
            urgentSexTv.setText(urgentSex);
        });

        coSexList.add(new LabelBean("male", "男", ""));
        coSexList.add(new LabelBean("female", "女", ""));
        coSexDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        // The cohabitant sheet uses its own layout but the same sex_WP id, which is looked up
        // within that inflated view.
        View coSexView = LayoutInflater.from(this).inflate(R.layout.pop_co_select_sex, null);
        coSexDialog.setContentView(coSexView);
        coSexDialog.setCancelable(false);
        coSexDialog.setCanceledOnTouchOutside(false);
        coSexWP = coSexView.findViewById(R.id.sex_WP);
        setWheelPicker(coSexWP);
        coSexWP.setVisibility(View.VISIBLE);
        coSexWP.setData(coSexList);
        coSexView.findViewById(R.id.cancel_STV).setOnClickListener(v -> coSexDialog.dismiss());
        coSexView.findViewById(R.id.submit_STV).setOnClickListener(v -> {
            coSexDialog.dismiss();
            int position = coSexWP.getCurrentItemPosition();
            liveSexKey = coSexList.get(position).getId();
            liveSex = "";
            if ("male".equals(liveSexKey)) {
                liveSex = "男";
            } else if ("female".equals(liveSexKey)) {
                liveSex = "女";
            }
            cohabitSexTv.setText(liveSex);
        });

        shipDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        shipView = LayoutInflater.from(this).inflate(R.layout.pop_relation_ship, null);
        shipDialog.setContentView(shipView);
        shipDialog.setCancelable(false);
        shipDialog.setCanceledOnTouchOutside(false);
        // The relationship picker receives no data here; getEnum supplies its items and makes it
        // visible.
        urgentShipWP = shipView.findViewById(R.id.relation_ship_WP);
        setWheelPicker(urgentShipWP);
        shipView.findViewById(R.id.cancel_STV).setOnClickListener(v -> shipDialog.dismiss());
        shipView.findViewById(R.id.submit_STV).setOnClickListener(v -> {
            shipDialog.dismiss();
            int position = urgentShipWP.getCurrentItemPosition();
            if (position < 0 || position >= urgentShipList.size()) {
                return;
            }
            // The key goes to urgentShipKey, which nextStep sends, while the display name goes to
            // urgentShip and the TextView.
            urgentShipKey = urgentShipList.get(position).getId();
            urgentShip = urgentShipList.get(position).getName();
            urgentShipTv.setText(urgentShip);
        });
    }

    /**
     * All three pickers share this styling: no cyclic scrolling, a divider indicator one dp thick,
     * and a curved, atmospheric wheel. The indicator and text sizes are converted from dp and sp
     * so they scale with screen density.
     */
    private void setWheelPicker(WheelPicker wheelPicker) {
        wheelPicker.setCyclic(false);
        wheelPicker.isCyclic();
        wheelPicker.setIndicator(true);
        wheelPicker.setIndicatorColor(-3355444);
        wheelPicker.setIndicatorSize(ToolsUtils.dip2pxInt(this, 1));
        wheelPicker.setCurtain(false);
        wheelPicker.setAtmospheric(true);
        wheelPicker.setCurved(true);
        wheelPicker.setItemAlign(0);
        wheelPicker.setSelectedItemTextColor(-13421773);
        wheelPicker.setItemTextColor(-6710887);
        wheelPicker.setItemTextSize(ToolsUtils.sp2px(this, 16));
    }

    /**
     * ButterKnife routes clicks on these six views here after the layout is bound.
     */
    @OnClick({R.id.back_RL, R.id.urgent_Sex_Tv, R.id.urgent_ship_Tv, R.id.cohabit_Sex_Tv, R.id.next_step_STV,
            R.id.last_step_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the back area and the previous-step button close this screen without saving any
            // input.
            case R.id.back_RL:
                finish();
            case R.id.last_step_STV:
                finish();
                break;
            case R.id.urgent_Sex_Tv:
                urSexDialog.show();
                break;
            case R.id.urgent_ship_Tv:
                shipDialog.show();
                break;
            case R.id.cohabit_Sex_Tv:
                coSexDialog.show();
                break;
            case R.id.next_step_STV:
                nextStep();
                break;
        }
    }

    //下一步
    private void nextStep() {
        // Only the tenant and emergency-contact edit texts are read before validation. Picker
        // choices are already in urgentSexKey and urgentShipKey.
        userAddress = rentAddressET.getText().toString();
        userUnit = rentUnitET.getText().toString();
        urgentName = urgentNameET.getText().toString();
        urgentPhone = urgentPhoneET.getText().toString();

        // Checks stop at the first failure, in this order: name, sex, phone presence, phone
        // format, relationship. For example, with an empty name and a bad phone, only the name
        // message is shown.
        if (StringTools.isEmpty(urgentName)) {
            showToast("请输入紧急联系人姓名!");
            return;
        }

        if (StringTools.isEmpty(urgentSexKey)) {
            showToast("请选择性别!");
            return;
        }

        if (StringTools.isEmpty(urgentPhone)) {
            showToast("请输入联系手机号!");
            return;
        }

        // The format check runs only after the empty check, so a blank field gets the more
        // specific prompt.
        if (!StringTools.isPhone(urgentPhone)) {
            showToast("请输入正确的手机号");
            return;
        }

        if (StringTools.isEmpty(urgentShipKey)) {
            showToast("请选择关系!");
            return;
        }
        // Cohabitant fields are optional and are read only after the required contact passes
        // validation.
        liveName = cohabitNameET.getText().toString();
        liveIdCard = cohabitIDET.getText().toString();
        livePhone = cohabitPhoneET.getText().toString();
        liveAddress = cohabitAddressET.getText().toString();
        liveUnit = cohabitUnitET.getText().toString();

        SignRequest request = new SignRequest();
        // The customer id is read from preferences separately for the request and for the tenant
        // block.
        request.setCustomerId(PreferenceUtils.getUserID(this));
        request.setCustomerName(userName);
        request.setCustomerPhone(userPhone);
        request.setIdNo(userCard);
        request.setHouseId(dataBean.getId());

        TenantInformation tenantInfo = new TenantInformation();
        tenantInfo.setCustomerId(PreferenceUtils.getUserID(this));
        tenantInfo.setTenantName(userName);
        // Optional setters are skipped for blank input, so an empty address or employer is never
        // set on the TenantInformation.
        if (!StringTools.isEmpty(userAddress)) {
            tenantInfo.setTenantAddress(userAddress);
        }
        if (!StringTools.isEmpty(userUnit)) {
            tenantInfo.setTenantWork(userUnit);
        }
        tenantInfo.setUrgentName(urgentName);
        // The gender and relationship are sent as keys, such as male, rather than the Chinese
        // labels shown on screen.
        tenantInfo.setUrgentGender(urgentSexKey);
        tenantInfo.setUrgentPhone(urgentPhone);
        tenantInfo.setRelationship(urgentShipKey);
        if (!StringTools.isEmpty(liveName)) {
            tenantInfo.setRoommateName(liveName);
        }
        if (!StringTools.isEmpty(liveSexKey)) {
            tenantInfo.setRoommateGender(liveSexKey);
        }
        if (!StringTools.isEmpty(liveIdCard)) {
            tenantInfo.setRoommateIdNumber(liveIdCard);
        }
        if (!StringTools.isEmpty(livePhone)) {
            tenantInfo.setRoommatePhone(livePhone);
        }
        if (!StringTools.isEmpty(liveAddress)) {
            tenantInfo.setRoommateAddress(liveAddress);
        }
        if (!StringTools.isEmpty(liveUnit)) {
            tenantInfo.setRoommateWork(liveUnit);
        }

        request.setTenantInformation(tenantInfo);

        Intent intent = new Intent();
        // isWho tells the next screen which screen launched it; signDays and the house are passed
        // through from this screen's own intent.
        intent.putExtra("isWho", "SignSecondAty");
        intent.putExtra("signDays", signDays);
        intent.putExtra("houseBean", dataBean);
        intent.putExtra("infoBean", request);
        // The cast is needed because putExtra has no overload for List; the ArrayList behind the
        // field is Serializable.
        intent.putExtra("shipList", (Serializable) urgentShipList);
        startToActivity(SignThirdAty.class, intent);
    }

    /**
     * toggleExpand runs first, so isExpand reports the new state and the arrow matches it. The 100
     * ms animator sets the same drawable on each update; its int values are never read.
     */
    public void expandLayout(UMExpandLayout umExpandLayout, ImageView imageView) {
        umExpandLayout.toggleExpand();
        if (umExpandLayout.isExpand()) {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(-2, -1);
            valueAnimator.addUpdateListener(animation -> imageView.setBackgroundResource(R.drawable.ic_sign_down_arrow));
            valueAnimator.setDuration(100);
            valueAnimator.start();
        } else {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(-1, -2);
            valueAnimator.addUpdateListener(animation -> imageView.setBackgroundResource(R.drawable.ic_sign_up_arrow));
            valueAnimator.setDuration(100);
            valueAnimator.start();
        }
    }

    /**
     * This overrides BaseAty's handler and runs on the main thread. When SignThirdAty announces
     * itself, this screen posts a message naming itself before finishing, so other subscribers can
     * react to it closing in turn.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils messageEvent) {
        if ("SignThirdAty".equals(messageEvent.getIsWho())) {
            MsgEventUtils msgEvent = new MsgEventUtils();
            msgEvent.setIsWho("SignSecondAty");
            EventBus.getDefault().post(msgEvent);
            finish();
        }
    }
}
