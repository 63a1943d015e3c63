/*
 * Shows the door-lock screen for one house handed over in the intent, and from it lets the user
 * open the lock record list, set a custom password or request a password. setDisPlay copies the
 * intent extras into houseBean, and setLayoutData then shows either the device panel or an empty
 * placeholder. When a door device is present, setLayoutData also asks the server through
 * getUserIOTLockStatus whether the lock is frozen. The answer is stored in dataFlag, and a later
 * tap on the custom-password button reads it to choose between the frozen dialog and
 * CustomPassWordAty. The apply-password tap runs getIotDeviceStatus, which either opens
 * ApplyPwdAty or shows the wait dialog built in initDialog.
 */
package com.selvevan.clientForLease.activity.mine.intellect;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PassWordLockAty extends BaseAty {
    @BindView(R.id.tab_LLT)
    LinearLayout tabLLT;
    @BindView(R.id.tab_Bar)
    View tabBar;
    @BindView(R.id.tab_Back_Iv)
    ImageView tabBackIv;
    @BindView(R.id.tab_Title_Tv)
    TextView tabTitleTv;
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.applyPwd_TV)
    TextView applyPwdTV;
    @BindView(R.id.content_FL)
    FrameLayout contentFL;
    @BindView(R.id.online_Iv)
    ImageView onlineIv;
    @BindView(R.id.status_Tv)
    TextView statusTv;
    @BindView(R.id.electricity_Tv)
    TextView electricityTv;
    @BindView(R.id.custom_passWord_STV)
    SuperTextView customPwdSTV;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.content_LLT)
    LinearLayout contentLLT;
    Intent getIntent;
    /**
     * The house whose lock is shown, taken from the "dataBean" extra; it stays null when the
     * caller tag is missing or unrecognised, and the click handlers check it before using it.
     */
    MyFamilyParent.DataBean.ListBean houseBean = null;
    String isWho = "";
    /**
     * Non-cancelable dialog shown when the device-status query returns false; it is built once in
     * initDialog and reused on every tap.
     */
    Dialog timeDialog = null;
    /**
     * Text view inside timeDialog, kept so a countdown can write into it.
     */
    TextView popTimeTv;
    /**
     * Password type passed on to CustomPassWordAty; only the "JointRentalAty" caller supplies it,
     * so other callers pass the empty string.
     */
    String pwdType = "";
    /**
     * Dialog telling the user the lock is frozen; getUserIOTLockStatus shows or hides it, and the
     * custom-password click shows it again.
     */
    Dialog lockStatusDialog = null;

    /**
     * Last "data" value from the lock-status response (true means frozen); it stays false until
     * that response arrives.
     */
    boolean dataFlag = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass_word_lock_aty;
    }

    /**
     * setDisPlay runs before initDialog, so the status request it may start is sent before the
     * dialogs exist. Its callback and every click use those dialogs only after initParams returns.
     */
    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, tabBar);
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        tabBackIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("密码锁");
        tabTitleTv.setText("密码锁");
        generalIv.setBackgroundResource(R.drawable.ic_my_water_noon_img);
        generalTv.setText("暂无设备");
        setDisPlay();
        initDialog();
        // Adds the status bar height to the header's fixed height so its content sits below the
        // status bar; for example, 200 px plus a 60 px status bar gives 260 px. This assumes the
        // layout gives the view a fixed pixel height rather than a match or wrap constant.
        ViewGroup.LayoutParams l = contentFL.getLayoutParams();
        l.height = l.height + ImmersionBar.getStatusBarHeight(this);
        contentFL.setLayoutParams(l);
    }

    /**
     * One handler for all bound clicks: both back areas close the screen, and the other two
     * buttons need a loaded house before they do anything.
     */
    @OnClick({R.id.tab_Back_RL, R.id.back_RL, R.id.applyPwd_TV, R.id.lock_record_STV})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tab_Back_RL:
            case R.id.back_RL:
                finish();
                break;
            case R.id.lock_record_STV:
                if(houseBean == null) {
                    showToast("未获取到门锁信息!");
                    return;
                }
                // The record screen is keyed by the lock's device code, so an empty code stops
                // here with the same toast as a missing house.
                if(StringTools.isEmpty(houseBean.getDoorDevice().getDeviceCode())) {
                    showToast("未获取到门锁信息!");
                    return;
                }
                intent = new Intent();
                intent.putExtra("isWho","PassWordLockAty");
                intent.putExtra("houseBean",houseBean);
                intent.putExtra("deviceCode",houseBean.getDoorDevice().getDeviceCode());
                startToActivity(LockRecordAty.class,intent);
                break;
            // Only the house is checked here; getIotDeviceStatus checks the door device and its
            // code itself.
            case R.id.applyPwd_TV:

                if(houseBean == null) {
                    showToast("未获取到门锁信息!");
                    return;
                }
                getIotDeviceStatus();
                break;
        }
    }

    /**
     * Hides the apply-password button when the stored safe type is set to anything other than "1",
     * then loads the house for the two caller tags it knows. For any other caller, setLayoutData
     * is never called, and the views keep the visibility set in the layout.
     */
    private void setDisPlay() {
        //设置 申请密码是否显示
        if(!StringTools.isEmpty(PreferenceUtils.getSafeType(PassWordLockAty.this)) && !"1".equals(PreferenceUtils.getSafeType(PassWordLockAty.this))) {
            applyPwdTV.setVisibility(View.GONE);
        }
        getIntent = getIntent();
        if(getIntent.hasExtra("isWho")){
            isWho = getIntent.getStringExtra("isWho");
            if("MineFrg".equals(isWho)) {
                houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("dataBean");
                setLayoutData();
            }

            if("JointRentalAty".equals(isWho)) {
                houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("dataBean");
                pwdType = getIntent.getStringExtra("type");
                setLayoutData();
            }
        }
    }

    /**
     * Switches between the device panel and the "no device" placeholder. When a door device
     * exists, its enabled flag picks the online styling, which has the battery text and active
     * buttons, or the offline styling, where the apply button is disabled and no custom-password
     * listener is set here. Both styles then query the frozen state.
     */
    private void setLayoutData() {
        if(houseBean != null && houseBean.getDoorDevice() != null) {
            generalLLT.setVisibility(View.GONE);
            contentLLT.setVisibility(View.VISIBLE);
            tabLLT.setVisibility(View.GONE);
            contentFL.setVisibility(View.VISIBLE);
            if (houseBean.getDoorDevice().getEnabled()) {
                onlineIv.setBackgroundResource(R.drawable.ic_mine_lock_bg);
                statusTv.setTextColor(ToolsUtils.getColor(this, R.color.white));
                statusTv.setText("正常");
                // The battery text is only set when the value is non-empty, for example "85" gives
                // "电池电量85%". The view is made visible either way.
                if(!StringTools.isEmpty(houseBean.getDoorDevice().getElectricQuantity())) {
                    electricityTv.setText("电池电量" +houseBean.getDoorDevice().getElectricQuantity() +"%");
                }
                electricityTv.setVisibility(View.VISIBLE);
                customPwdSTV.setSolid(ToolsUtils.getColor(this, R.color.color_FFE9E9E9));
                customPwdSTV.setTextColor(ToolsUtils.getColor(this, R.color.color_FF333333));
                customPwdSTV.setEnabled(true);
                // dataFlag is read when the user taps, not when the listener is attached, so the
                // latest lock-status answer decides between the frozen dialog and the
                // custom-password screen.
                customPwdSTV.setOnClickListener(v -> {
                    if(dataFlag) {
                        lockStatusDialog.show();
                    }else {
                        Intent intent =new Intent();
                        intent.putExtra("isWho","PassWordLockAty");
                        intent.putExtra("houseBean",houseBean);
                        intent.putExtra("pwdType",pwdType);
                        startToActivity(CustomPassWordAty.class,intent);
                    }
                });
                applyPwdTV.setTextColor(ToolsUtils.getColor(this, R.color.color_FF666666));
                applyPwdTV.setEnabled(true);
            } else {
                onlineIv.setBackgroundResource(R.drawable.ic_mine_loc_off_line_bg);
                statusTv.setTextColor(ToolsUtils.getColor(this, R.color.color_FF666666));
                statusTv.setText("离线");
                electricityTv.setVisibility(View.GONE);
                customPwdSTV.setSolid(ToolsUtils.getColor(this, R.color.color_FFE9E9E9));
                customPwdSTV.setTextColor(ToolsUtils.getColor(this, R.color.color_FF999999));
                applyPwdTV.setTextColor(ToolsUtils.getColor(this, R.color.color_FF999999));
                applyPwdTV.setEnabled(false);
            }
            // The frozen-state query runs for online and offline locks alike.
            getUserIOTLockStatus();
        }else {
            generalLLT.setVisibility(View.VISIBLE);
            contentLLT.setVisibility(View.GONE);
            tabLLT.setVisibility(View.VISIBLE);
            contentFL.setVisibility(View.GONE);
        }
    }

    /**
     *  获取门锁状态
     */
    private void getUserIOTLockStatus() {
        // The request body is the logged-in mobile number from preferences plus the house id,
        // serialised to JSON with Gson.
        Map map = new HashMap();
        map.put("authorizedPhone", PreferenceUtils.getMobile(PassWordLockAty.this));
        map.put("houseId", houseBean.getHouseId());
        ApiTools.getUserIOTLockStatus(this, mGson.toJson(map), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String jsonData = response.body();
                AnalysisBean mBean = HttpCodeUtils.analysis(jsonData);
                // A body that HttpCodeUtils cannot treat as JSON is reported by its message, and
                // processing stops.
                if (!mBean.isJson()) {
                    showToast(mBean.getMsg());
                    return;
                }
                try {
                    switch (mBean.getCode()) {
                        // For code "200", the raw body is parsed again to read the top-level
                        // "data" boolean. If the field is missing, dataFlag and the dialog stay as
                        // they were. A non-boolean value throws inside the try and is only
                        // printed.
                        case "200":{
                            JSONObject result = new JSONObject(jsonData);
                            if(result.has("data")){
                                dataFlag = result.getBoolean("data");
                                if(dataFlag) {
                                    lockStatusDialog.show();
                                }else {
                                    lockStatusDialog.dismiss();
                                }
                            }
                            break;
                        }
                        // Every code other than "200" goes to showErrorCode with the server's
                        // message.
                        default:
                            showErrorCode(mBean.getCode(), mBean.getMsg());
                            break;
                    }
                }catch (Exception e) {
                    e.printStackTrace();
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
     * Checks that the house has a door device with a non-empty code, then asks the server for that
     * device's status behind a loading dialog. The loading dialog is dismissed first in both the
     * success and the error callbacks.
     */
    private void getIotDeviceStatus() {
        if(houseBean.getDoorDevice() == null) {
            showToast("未获取到门锁信息!");
            return;
        }
        if(StringTools.isEmpty(houseBean.getDoorDevice().getDeviceCode())) {
            showToast("未获取到门锁信息!");
            return;
        }
        showLoadingDialog();
        ApiTools.getIotDeviceStatus(this, houseBean.getDoorDevice().getDeviceCode(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String jsonData = response.body();
                AnalysisBean mBean = HttpCodeUtils.analysis(jsonData);
                if (!mBean.isJson()) {
                    showToast(mBean.getMsg());
                    return;
                }
                try {
                    switch (mBean.getCode()) {
                        case "200":{
                            // The body is mapped onto GetIotStatus, and only its data flag is
                            // used. A missing "data" field maps to false and therefore shows the
                            // wait dialog instead of opening ApplyPwdAty.
                            GetIotStatus status = mGson.fromJson(jsonData,GetIotStatus.class);
                            boolean flag = status.isData();
                            if(flag) {
                                Intent intent = new Intent();
                                intent.putExtra("isWho","PassWordLockAty");
                                intent.putExtra("houseBean",houseBean);
                                startToActivity(ApplyPwdAty.class, intent);
                            }else {
                                timeDialog.show();
                            }
                            break;
                        }
                        default:
                            showErrorCode(mBean.getCode(), mBean.getMsg());
                            break;
                    }
                }catch (Exception e) {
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
     * Shape of the device-status response: a code, a boolean data field, a message and a success
     * flag. Only isData is read in this class.
     */
    class GetIotStatus implements Serializable {
        private String code;
        private boolean data;
        private String message;
        private boolean successful;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isData() {
            return data;
        }

        public void setData(boolean data) {
            this.data = data;
        }

        public boolean isSuccessful() {
            return successful;
        }

        public void setSuccessful(boolean successful) {
            this.successful = successful;
        }
    }

    /**
     * Builds the two dialogs once, each with a transparent window background and no cancelling by
     * back key or outside touch. Each one closes only through its own buttons.
     */
    public void initDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_off_line_custom_pwd, null);
        timeDialog = new Dialog(this, R.style.AlertDialogCommont);
        timeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        timeDialog.setContentView(view);
        timeDialog.setCancelable(false);
        timeDialog.setCanceledOnTouchOutside(false);
        View cancelRL = (View) view.findViewById(R.id.cancel_RL);
        cancelRL.setOnClickListener(v -> timeDialog.dismiss());

        popTimeTv = (TextView) view.findViewById(R.id.time_Tv);


        // The frozen-lock dialog has a fixed message, and both its cancel area and its button just
        // dismiss it.
        View view1 = LayoutInflater.from(this).inflate(R.layout.pop_user_iot_lock_status, null);
        lockStatusDialog = new Dialog(this, R.style.AlertDialogCommont);
        lockStatusDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        lockStatusDialog.setContentView(view1);
        lockStatusDialog.setCancelable(false);
        lockStatusDialog.setCanceledOnTouchOutside(false);
        View cancelRL1 = (View) view1.findViewById(R.id.pop_cancel_RL);
        cancelRL1.setOnClickListener(v -> lockStatusDialog.dismiss());
        TextView msgTv = (TextView) view1.findViewById(R.id.pop_msg_Tv);
        msgTv.setText("您的门锁已被冻结\n请您联系管家");
        View leftBtn = view1.findViewById(R.id.pos_STV);
        leftBtn.setOnClickListener(v -> lockStatusDialog.dismiss());
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
    }

    /**
     * CountDownTimer that writes the remaining wait time into a text view and disables that view
     * until the countdown ends. millisInFuture is only stored and can be replaced with setTime.
     */
    class TimerUtils extends CountDownTimer {
        long millisInFuture;
        private TextView mTextView;

        public TimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mTextView = textView;
            this.millisInFuture = millisInFuture;
        }


        public void setTime(long millisInFuture) {
            this.millisInFuture = millisInFuture;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTextView.setEnabled(false);

            // Integer division drops the remainder, so 12345 ms left shows as "12s".
            String time = millisUntilFinished  / 1000 + "s";

            String str = "请耐心等待" + time + "后再次操作～";
            int color =ToolsUtils.getColor(PassWordLockAty.this,R.color.color_FF333333);
            int colorBlod = ToolsUtils.getColor(PassWordLockAty.this, R.color.color_FF9F7C50);
            SpannableStringBuilder spanStr = new SpannableStringBuilder(str);
            // The first five characters and the trailing text use the normal colour, while the
            // seconds part is bold in the accent colour. For example, with "12s" the bold and
            // accent span covers indices 5 to 8, and the tail runs from 8 to the end.
            spanStr.setSpan(new ForegroundColorSpan(color), 0, 5,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spanStr.setSpan(new StyleSpan(Typeface.BOLD), 5, (("请耐心等待" + time).length()),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(colorBlod), 5, (("请耐心等待" + time).length()),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spanStr.setSpan(new ForegroundColorSpan(color), (("请耐心等待" + time).length()), str.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mTextView.setText(spanStr);
        }

        /**
         * At the end, the timer closes timeDialog, re-enables the view and resets it to a fixed
         * 30-second message in white.
         */
        @Override
        public void onFinish() {
            timeDialog.dismiss();
            mTextView.setEnabled(true);
            mTextView.setText("请耐心等待30s后再次操作～");
            mTextView.setTextColor(ToolsUtils.getColor(PassWordLockAty.this,R.color.white));
        }
    }
}
