/*
 * Lets the user book a viewing for one apartment layout by choosing a date, an hour and minute,
 * and a phone number, then sending the booking. initParams builds both pickers first. It then
 * reads the layout object from the intent, but only when the caller tags itself as "HouseTypeAty",
 * and fills the header card and a saved phone number. The pickers write their choices into
 * startDateTime and startTime. apply() checks those fields and the phone, joins date and time into
 * one timestamp, and posts it with the layout's ID and rent range. On success it opens the
 * confirmation screen and closes this one.
 */
package com.selvevan.clientForLease.activity.home.brand;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.index.house.HouseInspectSuccessAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.brand_apartment.HouseTypeParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HouseTypeApplyAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;

    @BindView(R.id.img_SDV)
    SimpleDraweeView imgSDV;
    @BindView(R.id.name_Tv)
    TextView nameTv;
    @BindView(R.id.price_Tv)
    TextView priceTv;
    @BindView(R.id.select_date_Tv)
    TextView selectDateTv;
    @BindView(R.id.select_time_Tv)
    TextView selectTimeTv;
    @BindView(R.id.content_ET)
    EditText contentET;
    @BindView(R.id.phone_ET)
    EditText phoneET;

    TimePickerView datePV;
    TimePickerView timePV;

    /**
     * houseTypeBean stays null unless the caller passed the expected tag. The submit button checks
     * it before calling apply, because apply dereferences it directly.
     */
    Intent getIntent;
    String isWho = "";
    HouseTypeParent.DataBean houseTypeBean = null;

    String startDateTime = "";//开始时间
    String startTime = "";//开始时间

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("预约看房");

        initDate();
        initTime();

        // The pickers are built before the intent is read, so they exist even when no layout
        // arrives and the card stays empty.
        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("HouseTypeAty".equals(isWho)) {
                houseTypeBean = (HouseTypeParent.DataBean) getIntent.getSerializableExtra("value");
                setLayout();
            }
        }
    }

    //填充布局
    private void setLayout() {
        // The phone prefill below runs even without a layout object. Placing the cursor at the end
        // lets the user keep typing after the saved number.
        if (houseTypeBean != null) {
            String imageUrl = StringTools.isEmpty(houseTypeBean.getUrl()) ? "" : houseTypeBean.getUrl();
            imgSDV.setImageURI(imageUrl);
            String nameStr = StringTools.isEmpty(houseTypeBean.getName()) ? "" : houseTypeBean.getName();
            nameTv.setText(nameStr);
            // An empty minimum rent leaves the price blank. Otherwise a value of "1500" shows as
            // "¥1500/月".
            String priceStr = StringTools.isEmpty(houseTypeBean.getMinAmount()) ? "" : "¥" + houseTypeBean.getMinAmount() + "/月";
            priceTv.setText(priceStr);
        }
        String phoneStr = PreferenceUtils.getMobile(this);
        if (!StringTools.isEmpty(phoneStr)) {
            phoneET.setText(phoneStr);
            phoneET.setSelection(phoneStr.length());//将光标移至新文本的末尾
        }
    }

    //时间选择器
    public void initDate() {
        Calendar selectedDate = Calendar.getInstance();

        //获取当前时期的年份
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        //设置最大时间（今天开始，未来20年）
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January. The upper bound is January 1 at
        // 22:00, twenty years after the current year, and the lower bound is the current moment.
        endDate.set(nowYear + 20, 0, 1, 22, 0);
        // Runs when returnData is called. It stores the date as yyyy-MM-dd for apply and shows the
        // same text in the date field.
        datePV = new TimePickerBuilder(this, (date, v) -> {
            startDateTime = "";
            startDateTime = getTime(date, "1");
            selectDateTv.setText(getTime(date, "1"));
        }).setDate(selectedDate).setRangDate(now, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
                    TextView submitTv = v.findViewById(R.id.submit_Tv);
                    TextView cancelTv = v.findViewById(R.id.cancel_Tv);
                    submitTv.setOnClickListener(view -> {
                        // The custom layout replaces the picker's own buttons. Submit must call
                        // returnData to fire the selection callback, and dismiss alone would
                        // discard the choice.
                        datePV.returnData();
                        datePV.dismiss();
                    });
                    cancelTv.setOnClickListener(view -> datePV.dismiss());
                })
                .setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(false)
                .setDividerColor(ToolsUtils.getColor(this, R.color.color_FFCCCCCC))//分割线颜色
                .setTextColorCenter(ToolsUtils.getColor(this, R.color.color_FF9F7C50))//字体选中颜色
                .build();
    }

    public void initTime() {
        Calendar selectedDate = Calendar.getInstance();

        //获取当前时期的年份
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        //设置最大时间（今天开始，未来20年）
        Calendar endDate = Calendar.getInstance();
        // Range mirrors the date picker; only hour and minute wheels are shown, so the date part
        // is unused, and the range starts at midnight today so every hour can be picked.
        endDate.set(nowYear + 20, 0, 1);
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        // Receives a Date from a picker that shows only hour and minute wheels. The HH:mm text is
        // split on ":" and the hour is parsed, so "09:30" yields 9.
        timePV = new TimePickerBuilder(this, (date, v) -> {
            String time = getTime(date, "2");
            if (!StringTools.isEmpty(time)) {
                String[] str = time.split(":");
                int begin = Integer.valueOf(str[0]);
                // Accepts hours 8 through 22. Any other hour shows the allowed window and keeps
                // the previous startTime, so "07:45" is rejected and "08:00" is kept.
                if (begin <= 7 || begin >= 23) {
                    showToast("请选择时间为8:00~22:00");
                    return;
                }
                startTime = "";
                startTime = time;
                selectTimeTv.setText(time);
            }
        }).setDate(selectedDate).setRangDate(now, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
                    TextView submitTv = v.findViewById(R.id.submit_Tv);
                    TextView cancelTv = v.findViewById(R.id.cancel_Tv);
                    submitTv.setOnClickListener(view -> {
                        timePV.returnData();
                        timePV.dismiss();
                    });
                    cancelTv.setOnClickListener(view -> timePV.dismiss());
                })
                .setType(new boolean[]{false, false, false, true, true, false}).isCenterLabel(false)
                .setDividerColor(ToolsUtils.getColor(this, R.color.color_FFCCCCCC))//分割线颜色
                .setTextColorCenter(ToolsUtils.getColor(this, R.color.color_FF9F7C50))//字体选中颜色
                .build();
    }

    /**
     * Type "1" formats as a date, and any other value as a 24-hour time. Each call creates its own
     * formatter in the device's default locale and time zone.
     */
    private String getTime(Date date, String type) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (!"1".equals(type)) format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    @OnClick({R.id.back_RL, R.id.select_date_Tv, R.id.select_time_Tv, R.id.see_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.select_date_Tv:
                datePV.show();
                break;
            case R.id.select_time_Tv:
                timePV.show();
                break;
            case R.id.see_STV:
                // Blocks submission when no layout was passed in, which also keeps apply from
                // reading a null bean.
                if (houseTypeBean == null) {
                    showToast("未获取到户型对象");
                    return;
                }
                apply();
                break;
        }
    }

    private void apply() {
        String remarks = contentET.getText().toString();
        // Built before validation, so it can be incomplete here, but it is only sent after both
        // parts pass the checks below. The result looks like yyyy-MM-dd HH:mm:00, with the seconds
        // fixed at 00.
        String appointDate = startDateTime + " " + startTime + ":00";
        String mobile = phoneET.getText().toString();
        String layoutId = houseTypeBean.getId();
        String layoutRentStart = StringTools.isEmpty(houseTypeBean.getMinAmount()) ? "" : houseTypeBean.getMinAmount();
        String layoutRentEnd = StringTools.isEmpty(houseTypeBean.getMaxAmount()) ? "" : houseTypeBean.getMaxAmount();

        // The checks run in the order the messages appear: phone present, phone format, date
        // chosen, time chosen. Only the first failure is shown.
        if (StringTools.isEmpty(mobile)) {
            showToast("请输入手机号码!");
            return;
        }
        if (!StringTools.isPhone(mobile)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (StringTools.isEmpty(startDateTime)) {
            showToast("请选择看房日期");
            return;
        }
        if (StringTools.isEmpty(startTime)) {
            showToast("请选择看房时间");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("appointDate", appointDate);
        map.put("mobile", mobile);
        map.put("layoutId", layoutId);
        map.put("remarks", remarks);
        map.put("layoutRentStart", layoutRentStart);
        map.put("layoutRentEnd", layoutRentEnd);
        // Serialised with the activity's Gson, so the body is a flat JSON object holding these six
        // string fields.
        String json = mGson.toJson(map);

        showLoadingDialog();
        ApiTools.applyLayoutAppointment(this, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String bodyStr = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(bodyStr);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                // Success requires both the pre-analysis code and the code parsed into JsonBean to
                // be "200". A parse exception is only logged and leaves the form open with no
                // message.
                if (analysisBean.getCode().equals("200")) {
                    try {
                        JsonBean bean = mGson.fromJson(bodyStr, JsonBean.class);
                        if (bean.getCode().equals("200")) {
                            // Finishing after opening the confirmation screen keeps the back
                            // button from returning to the submitted form.
                            startToActivity(HouseInspectSuccessAty.class);
                            finish();
                        } else {
                            showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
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
                // On a network error the dialog is closed and nothing is shown beyond what the
                // parent callback does. The form keeps its values so the user can retry.
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_type_apply_aty;
    }
}
