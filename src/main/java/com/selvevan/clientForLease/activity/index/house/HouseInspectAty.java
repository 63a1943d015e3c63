/*
 * Books a house viewing: the screen shows a listing passed in from the house-details screen, lets
 * the user enter a mobile number, pick a date and a time, and posts the appointment as JSON.
 * initParams builds the call sheet and both pickers first, then copies listing and keeper data
 * from the intent into the views and into the request fields through setLayoutData and setData.
 * Only appointment reads those fields, together with the form; it validates the input and sends
 * the request. A reply whose code is 200 opens the success screen and closes this one.
 */
package com.selvevan.clientForLease.activity.index.house;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.house_details.HouseDetailsParent;
import com.selvevan.clientForLease.bean.house_details.house.HouseSearchVoBean;
import com.selvevan.clientForLease.bean.house_details.house.PicListBean;
import com.selvevan.clientForLease.bean.house_details.house.PricListBean;
import com.selvevan.clientForLease.bean.house_details.keeper.EmployeeBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 预约看房
 */

@SuppressLint("NonConstantResourceId")
public class HouseInspectAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;

    @BindView(R.id.back_Iv)
    ImageView backIv;

    @BindView(R.id.title_Tv)
    TextView titleTv;

    @BindView(R.id.item_SDV)
    SimpleDraweeView itemSDV;
    @BindView(R.id.name_Tv)
    TextView nameTv;
    @BindView(R.id.price_Tv)
    TextView priceTv;

    @BindView(R.id.phone_ET)
    EditText phoneET;

    @BindView(R.id.select_year_Tv)
    TextView selectYearTv; //选择的时间

    @BindView(R.id.select_time_Tv)
    TextView selectTimeTv;   //选择的时点

    @BindView(R.id.keeper_SDV)
    SimpleDraweeView keeperSDV;

    @BindView(R.id.house_keeper_Tv)
    TextView houseKeeperTv;

    /**
     * Bottom sheet for calling the keeper, built once in initPop and reused on every tap. phone
     * holds the keeper's number and stays empty until setLayoutData finds an employee; the keeper
     * tap checks it before showing the sheet.
     */
    BottomSheetDialog callPhoneDialog = null;
    View callPhoneView = null;
    TextView phonePopTv;
    String phone = "";

    Intent intent;
    /**
     * Caller tag from the intent; only the value "HouseDetailsAty" makes the screen read the
     * serialized listing from the data extra.
     */
    String isWho = "";
    HouseDetailsParent houseParent = null;

    /**
     * 公司编码
     **/
    String orgCode;
    /**
     * 门店名称
     **/
    String storeName;
    /**
     * 管家/跟踪人
     **/
    String tracker;

    /**
     * 管家/跟踪人名称
     **/
    String trackerName;

    /**
     * 单元楼栋+门牌号码
     **/
    String blockHouseNumber;

    /**
     * 意向小区地址（街道+小区）
     **/
    String communityAddress;

    /**
     * 签约房源ID
     **/
    String signedHouseId;

    /**
     * 业务类型
     **/
    String bizopType = "LEASE";

    /**
     * 意向小区名字
     **/
    String communityName;
    /**
     * 租金
     **/
    String rent;

    /**
     * 租金周期
     **/
    String rentPeriod;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_inspect_aty;
    }

    @Override
    protected void initParams() {
        //通用设置
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("预约看房");

        // The sheet and both pickers are built before any data is loaded, so each click target in
        // onClick has a dialog ready to show.
        initPop();

        initDate();
        initTime();

        // Listing data is loaded only for the details-screen caller. With any other caller, or no
        // isWho extra, the request fields stay null and phone stays empty.
        intent = getIntent();
        if (intent.hasExtra("isWho")) {
            isWho = intent.getStringExtra("isWho");
            if ("HouseDetailsAty".equals(isWho)) {
                houseParent = (HouseDetailsParent) intent.getSerializableExtra("data");
                setLayoutData();
            }
        }

        // Prefills the stored mobile number and puts the cursor after its last character, so the
        // user edits from the end.
        if (!StringTools.isEmpty(PreferenceUtils.getMobile(this))) {
            phoneET.setText(PreferenceUtils.getMobile(this));
            phoneET.setSelection(PreferenceUtils.getMobile(this).length());
        }
    }

    private void setLayoutData() {

        // The listing part and the keeper part are filled independently: either may be missing and
        // the other is still shown.
        if (houseParent.getData() != null) {
            if (houseParent.getData().getHouseSearchVo() != null) { //住宅空间租房
                HouseSearchVoBean houseSearchVoBean = houseParent.getData().getHouseSearchVo();

                // Only the first media entry is used, and only when it has a URL and its type is
                // "picture". Otherwise an empty URL is set, so a first entry of another type
                // leaves the image empty even if a later entry is a picture.
                String url = "";
                if (houseSearchVoBean.getPicList() != null && houseSearchVoBean.getPicList().size() > 0) {
                    url = houseSearchVoBean.getPicList().get(0).getUrl();
                    String type = houseSearchVoBean.getPicList().get(0).getType();
                    if (StringTools.isEmpty(url)) {
                        url = "";
                    } else {
                        if (!"picture".equals(type)) {
                            url = "";
                        }
                    }

                }
                itemSDV.setImageURI(url);

                String name = "";
                // Community and unit are joined with no separator.
                name = houseSearchVoBean.getCommunity() + houseSearchVoBean.getUnit();//小区+楼栋
                nameTv.setText(name);

                String pro = "";
                // Takes the amount of the first price entry whose period is "month". rentPeriod is
                // set only then, so it is either "month" or null. With no monthly entry, pro stays
                // empty, the price shows as pending and rent stays null.
                if (houseSearchVoBean.getPricList() != null && houseSearchVoBean.getPricList().size() > 0) {
                    for (int i = 0; i < houseSearchVoBean.getPricList().size(); i++) {
                        if (houseSearchVoBean.getPricList().get(i).getPeriod().equals("month")) { //月租金
                            pro = houseSearchVoBean.getPricList().get(i).getAmount();
                            rentPeriod = houseSearchVoBean.getPricList().get(i).getPeriod();
                            break;
                        }
                    }
                }

                if (!StringTools.isEmpty(pro)) {
                    // Drops the fraction without rounding, e.g. "2500.80" becomes "2500". rent is
                    // sent as the displayed whole amount, with or without a dot.
                    if (pro.contains(".")) {
                        String[] price = pro.split("\\.");
                        pro = price[0];
                        rent = price[0];
                    }
                    rent = pro;
                    ToolsUtils.setPrice(priceTv, pro, 12);
                } else {
                    priceTv.setText("价格待定");
                }
                // The request fields are filled only when a listing is present; without one,
                // appointment sends them as null.
                setData(houseSearchVoBean);
            }

            if (houseParent.getData().getEmployee() != null) {
                EmployeeBean employeeBean = houseParent.getData().getEmployee();
                // A missing photo falls back to a bundled avatar chosen by gender. Any gender
                // other than "male", including none, gets the female picture.
                if (!StringTools.isEmpty(employeeBean.getPhoto())) {
                    keeperSDV.setImageURI(employeeBean.getPhoto());
                } else {
                    if ("male".equals(employeeBean.getGender())) {    //男
                        keeperSDV.setImageURI(ToolsUtils.loadResPic(this, R.drawable.ic_store_keeper_male));
                    } else { //女
                        keeperSDV.setImageURI(ToolsUtils.loadResPic(this, R.drawable.ic_store_keeper_female));
                    }
                }

                if (!StringTools.isEmpty(employeeBean.getName())) {
                    houseKeeperTv.setText(employeeBean.getName());
                } else {
                    houseKeeperTv.setText("");
                }
                // The keeper's number feeds both the keeper-row check in onClick and the call
                // action in the sheet.
                phone = employeeBean.getPhone();
            }
        }

    }

    /**
     * Copies listing values into the request fields, each only when it is non-empty, so an empty
     * value leaves its field at the previous value (null on first load).
     */
    private void setData(HouseSearchVoBean houseSearchVoBean) {
        signedHouseId = houseSearchVoBean.getId();

        if (!StringTools.isEmpty(houseSearchVoBean.getUnit())) {
            blockHouseNumber = houseSearchVoBean.getUnit();
        }
        if (!StringTools.isEmpty(houseSearchVoBean.getHouseNumber())) {
            // Unit and house number are concatenated without a separator, e.g. unit "3-2" and
            // number "501" give "3-2501"; with no unit the field is just the number.
            blockHouseNumber = (blockHouseNumber == null ? "" : blockHouseNumber) + houseSearchVoBean.getHouseNumber();
        }
        if (!StringTools.isEmpty(houseSearchVoBean.getStreet())) {
            communityAddress = houseSearchVoBean.getStreet();
        }
        if (!StringTools.isEmpty(houseSearchVoBean.getCommunity())) {
            // Street then community are joined directly, e.g. street "A Rd" and community "B
            // Court" give "A RdB Court"; with no street it is just the community.
            communityAddress = (communityAddress == null ? "" : communityAddress) + houseSearchVoBean.getCommunity();
        }

        if (!StringTools.isEmpty(houseSearchVoBean.getCommunity())) {
            communityName = houseSearchVoBean.getCommunity();
        }

        if (!StringTools.isEmpty(houseSearchVoBean.getOrgCode())) {
            orgCode = houseSearchVoBean.getOrgCode();
        }
        if (!StringTools.isEmpty(houseSearchVoBean.getStoreName())) {
            storeName = houseSearchVoBean.getStoreName();
        }

        if (!StringTools.isEmpty(houseSearchVoBean.getWorkNumber())) {
            // tracker carries the work number and trackerName carries the work name.
            tracker = houseSearchVoBean.getWorkNumber();
        }

        if (!StringTools.isEmpty(houseSearchVoBean.getWorkName())) {
            trackerName = houseSearchVoBean.getWorkName();
        }

    }

    private void initPop() {
        callPhoneDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog); // 标准对话框
        callPhoneView = LayoutInflater.from(this).inflate(R.layout.pop_call_phone, null);
        callPhoneDialog.setContentView(callPhoneView);
        // The sheet is cancelable, so back or an outside tap closes it without dialing; choosing
        // the number closes it before dialing.
        callPhoneDialog.setCancelable(true);

        phonePopTv = callPhoneView.findViewById(R.id.phone_Tv);

        phonePopTv.setOnClickListener(v -> {
            callPhoneDialog.dismiss();
            // Reads the field phone at click time, so the number set later by setLayoutData is
            // used even though the sheet was built before that number was known.
            ToolsUtils.userCallPhone(HouseInspectAty.this, phone);
        });

        callPhoneView.findViewById(R.id.cancel_Tv).setOnClickListener(v -> callPhoneDialog.dismiss());

    }

    @OnClick({R.id.back_RL, R.id.appointment_house_STV, R.id.select_year_Tv,
            R.id.select_time_Tv, R.id.keeper_LLT})
    public void onClick(View view) {
        // Every tap routed here comes through the binding class. The picker cases only show the
        // wheel; their listeners write the chosen text later.
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;

            case R.id.appointment_house_STV:
                appointment();
                break;

            case R.id.select_year_Tv: //选择年月日
                datePV.show();
                break;

            case R.id.select_time_Tv: //选择时分
                timePV.show();
                break;

            case R.id.keeper_LLT: //联系管家
                // An empty keeper number stops here with a toast. Otherwise the sheet's label is
                // refreshed with the current number before the sheet is shown.
                if (StringTools.isEmpty(phone)) {
                    showToast("未获取到管家联系方式!");
                    return;
                }
                phonePopTv.setText(phone);
                callPhoneDialog.show();
                break;
        }
    }

    /**
     * Checks run in order (phone present, phone format, date, time) and the first failure stops
     * the submit. Note that the local phone here is the user's own number, which shadows the
     * keeper field phone; it is sent as mobile.
     */
    private void appointment() {
        String phone = phoneET.getText().toString().trim();
        if (StringTools.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (!StringTools.isPhone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        String year = selectYearTv.getText().toString().trim();
        if (StringTools.isEmpty(year)) {
            showToast("请选择日期");
            return;
        }
        String time = selectTimeTv.getText().toString().trim();
        if (StringTools.isEmpty(time)) {
            showToast("请选择时间");
            return;
        }
        // Joins the picked day and time and appends seconds, e.g. "yyyy-MM-dd" text plus "14:30"
        // gives "yyyy-MM-dd 14:30:00".
        String appointmentDate = year + " " + time + ":00";

        // The keys are the request's JSON field names. bizopType is always "LEASE"; the other
        // values come from setData, setLayoutData and the form.
        Map<String, Object> map = new HashMap<>();
        map.put("appointDate", appointmentDate);
        map.put("bizopType", bizopType);
        map.put("blockHouseNumber", blockHouseNumber);
        map.put("communityAddress", communityAddress);
        map.put("communityName", communityName);
        map.put("mobile", phone);
        map.put("orgCode", orgCode);
        map.put("rent", rent);
        map.put("rentPeriod", rentPeriod);
        map.put("signedHouseId", signedHouseId);
        map.put("storeName", storeName);
        map.put("tracker", tracker);
        map.put("trackerName", trackerName);

        String jsonData = mGson.toJson(map);

        // The loading dialog is dismissed first in both onSuccess and onError, before any other
        // handling.
        showLoadingDialog();

        ApiTools.applyAppointment(HouseInspectAty.this, jsonData, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String jsonData = response.body();

                // HttpCodeUtils.analysis first decides whether the body is JSON; a non-JSON body
                // only shows its message.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(jsonData);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }

                if (analysisBean.getCode().equals("200")) {
                    try {
                        // The body is parsed again into JsonBean and its code is checked a second
                        // time; success needs both codes to equal "200". A parse failure is
                        // printed and the screen stays as it is.
                        JsonBean jsonBean = mGson.fromJson(jsonData, JsonBean.class);
                        if (jsonBean.getCode().equals("200")) {
                            // Finishing here removes the form from the back stack, so back from
                            // the success screen does not return to it.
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
                // The base callback's error handling runs first, then the loading dialog closes;
                // no retry is made.
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Built once in initDate and initTime. Each is referenced from its own button listeners, which
     * run only on click, after build() has assigned the field.
     */
    TimePickerView datePV;
    TimePickerView timePV;

    /**
     * 初始化选择的年月日
     */
    public void initDate() {
        // The range runs from this moment to 22:00 on the first of January twenty years ahead
        // (month 0 is January), so days before today cannot be picked.
        Calendar startDate = Calendar.getInstance();
        int year = startDate.get(Calendar.YEAR);
        Calendar endDate = Calendar.getInstance();
        endDate.set(year + 20, 0, 1, 22, 0);
        Calendar selectedDate = Calendar.getInstance();

        // On confirm the picked date is written as yyyy-MM-dd, the text that appointment later
        // reads.
        datePV = new TimePickerBuilder(HouseInspectAty.this, (date, v) -> selectYearTv.setText(getTime(date, "1")))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
                    // The custom layout supplies its own confirm and cancel buttons. Confirm calls
                    // returnData, which delivers the wheel selection to the listener above, then
                    // closes the picker.
                    TextView submit = (TextView) v.findViewById(R.id.submit_Tv);
                    TextView cancel = (TextView) v.findViewById(R.id.cancel_Tv);
                    submit.setOnClickListener(v1 -> {
                        datePV.returnData();
                        datePV.dismiss();
                    });
                    cancel.setOnClickListener(v12 -> datePV.dismiss());
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(ToolsUtils.getColor(HouseInspectAty.this, R.color.color_FFCCCCCC))
                .setTextColorCenter(ToolsUtils.getColor(HouseInspectAty.this, R.color.color_FF9F7C50)) //设置选中项文字颜色
                .build();
    }

    /**
     * 初始化选择的时分
     */
    public void initTime() {
        // Only the hour and minute wheels are shown; the range starts at midnight today so every
        // hour can be picked.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        int year = startDate.get(Calendar.YEAR);
        Calendar endDate = Calendar.getInstance();
        // The end date keeps the current time of day on the first of January twenty years ahead.
        endDate.set(year + 20, 0, 1);
        Calendar selectedDate = Calendar.getInstance();

        // Accepts hours 8 through 22 only. 07:59 gives hour 7 and is refused with a toast, 22:59
        // gives 22 and is kept, and 23:00 is refused. A refused pick leaves the previous text in
        // place.
        timePV = new TimePickerBuilder(HouseInspectAty.this, (date, v) -> {
            String time = getTime(date, "2");
            if (!StringTools.isEmpty(time)) {
                String[] tt = time.split(":");
                int ti = Integer.valueOf(tt[0]);
                if (ti > 7 && ti < 23) {
                    selectTimeTv.setText(time);
                } else {
                    showToast("请选择时间为8:00~22:00");
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
                    TextView submit = (TextView) v.findViewById(R.id.submit_Tv);
                    TextView cancel = (TextView) v.findViewById(R.id.cancel_Tv);
                    submit.setOnClickListener(v1 -> {
                        timePV.returnData();
                        timePV.dismiss();
                    });
                    cancel.setOnClickListener(v12 -> timePV.dismiss());
                })
                .setType(new boolean[]{false, false, false, true, true, false})
                .isCenterLabel(false)
                .setDividerColor(ToolsUtils.getColor(HouseInspectAty.this, R.color.color_FFCCCCCC))
                .setTextColorCenter(ToolsUtils.getColor(HouseInspectAty.this, R.color.color_FF9F7C50)) //设置选中项文字颜色
                .build();
    }

    /**
     * Formats with a new SimpleDateFormat in the default locale: type "1" gives yyyy-MM-dd, and
     * any other type gives 24-hour HH:mm.
     */
    private String getTime(Date date, String type) {
        SimpleDateFormat formatter;
        if ("1".equals(type)) {
            formatter = new SimpleDateFormat("yyyy-MM-dd");
        } else {
            formatter = new SimpleDateFormat("HH:mm");
        }
        return formatter.format(date);
    }

}
