/*
 * Third step of a lease signing flow: the user picks a start date, enters a lease length in months
 * and chooses a payment period. When the starting intent carries isWho, the house, request and
 * contact list are read from it and the house's price case is fetched. getPriceCase fills
 * detailList, and setLayoutData splits it into descList (shown by priceCaseAdapter), priceList and
 * the rent and deposit totals. getEnum fills payList and periodMap, and setSelectPayType filters
 * payList down to the periods that divide the entered length. nextStep checks the inputs, writes
 * them and the derived end date into request and opens SignInfoCheckAty with everything collected.
 */
package com.selvevan.clientForLease.activity.sign;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.map.label.LabelBean;
import com.selvevan.clientForLease.bean.sign_brand.SignLayoutHoseParent;
import com.selvevan.clientForLease.bean.sign_brand.SignRequest;
import com.selvevan.clientForLease.bean.sign_brand.price_case.DetailListBean;
import com.selvevan.clientForLease.bean.sign_brand.price_case.PriceCaseParent;
import com.selvevan.clientForLease.constants.KeyWord;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views and the onClick wiring come from SignThirdAty_ViewBinding, so onClick below has no
 * listener setup of its own here.
 */
public class SignThirdAty extends BaseAty {

    ImageView backIv;
    View statusBar;
    TextView titleTv;
    TextView rentTimeTv;
    EditText rentPeriodET;
    TextView payTypeTv;
    LinearLayout rentInfoLLT;
    RecyclerView priceCaseRv;

    /**
     * Bottom sheet holding payWP; built once in initSelectPop and reused each time the payment
     * chooser opens.
     */
    BottomSheetDialog payDialog = null;
    View payView = null;
    WheelPicker payWP;
    TimePickerView timePV;

    /**
     * payList holds the month, quarter, halfYear and year entries from the enum response, in
     * response order. selectList is the subset valid for the current lease length and is the
     * wheel's data, so wheel positions index into it.
     */
    List<LabelBean> payList = new ArrayList<>();
    List<LabelBean> selectList = new ArrayList<>();
    BaseQuickAdapter priceCaseAdapter;

    /**
     * isWho is only read from the intent here; signDays is the number of selectable start days and
     * is parsed in setTimeData.
     */
    String isWho = "";
    String signDays = "";

    SignLayoutHoseParent.DataBean dataBean = null;
    SignRequest request = null;
    /**
     * detailList holds the raw price case items, descList the subset shown in priceCaseRv and
     * forwarded as priceCase, and priceList only the positive deposit items, serialized into
     * houseDepositDetails.
     */
    List<DetailListBean> detailList = new ArrayList<>();
    List<DetailListBean> descList = new ArrayList<>();
    List<DetailListBean> priceList = new ArrayList<>();

    /**
     * Filled by setLayoutData and copied into request by nextStep only when non-empty;
     * houseDepositDetails stays null when there is no positive deposit item.
     */
    String houseRent = "";
    String houseDeposit = "";
    String houseDepositDetails;
    String startTime;
    String endTime;
    /**
     * payType is the display name and payTypeKey the enum key of the chosen payment period; both
     * are cleared whenever the lease length text changes, so an old choice cannot outlive a new
     * length.
     */
    String payType = "";
    String payTypeKey = "";
    List<LabelBean> urgentShipList = new ArrayList<>();
    Intent getIntent;

    /**
     * Maps period enum keys to display values; filled by getEnum, used for lump-sum unit labels
     * and forwarded to the next screen.
     */
    Map<String, String> periodMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_third_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("签约申请");

        initSelectPop();
        // getEnum runs asynchronously, so payList and periodMap may still be empty when price rows
        // are first drawn; getPeriodMap then returns empty text.
        getEnum();
        intAdapter();

        getIntent = getIntent();
        // Without isWho in the intent, dataBean and request stay null and no price case is
        // requested.
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            signDays = getIntent.getStringExtra("signDays");
            dataBean = (SignLayoutHoseParent.DataBean) getIntent.getSerializableExtra("houseBean");
            request = (SignRequest) getIntent.getSerializableExtra("infoBean");
            List<LabelBean> shipList = (List<LabelBean>) getIntent.getSerializableExtra("shipList");
            urgentShipList.addAll(shipList);
            setTimeData();
            getPriceCase();
        }

        rentPeriodET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit resets the payment choice. Empty text or a length not above zero
                // leaves selectList as it was; otherwise it is rebuilt so the wheel matches the
                // new length.
                payType = "";
                payTypeKey = "";
                payTypeTv.setText("");
                payTypeTv.setHint("请选择支付方式");
                if (!StringTools.isEmpty(rentPeriodET.getText().toString())) {
                    // Parsed as a double here, so 7 keeps only month while 12 offers month,
                    // quarter, halfYear and year.
                    double selectMonth = Double.valueOf(rentPeriodET.getText().toString());
                    if (selectMonth > 0) {
                        setSelectPayType(selectMonth);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void intAdapter() {
        priceCaseRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps descList itself, so setLayoutData only fills that list and calls
        // notifyDataSetChanged.
        priceCaseAdapter = new BaseQuickAdapter<DetailListBean, BaseViewHolder>(R.layout.item_price_case, descList) {
            @Override
            protected void convert(BaseViewHolder helper, DetailListBean item) {
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView priceTv = helper.getView(R.id.price_Tv);
                TextView unitTv = helper.getView(R.id.unit_Tv);

                String chargeDesc = "";
                if (!StringTools.isEmpty(item.getName())) {
                    nameTv.setText(item.getName());
                }
                String configCode = item.getConfigCode();
                String configType = item.getConfigType();
                String chargeType = item.getChargeType();
                String period = item.getPeriod();
                // LIFE items charged lump_sum show the amount per period label from periodMap;
                // other charge types show the amount per metered unit of that utility.
                if (("hotwater".equals(configCode) || "water".equals(configCode)) && "LIFE".equals(configType)) {
                    if ("lump_sum".equals(chargeType)) {
                        chargeDesc = "按包干计费";
                        unitTv.setText(item.getAmount() + "元/" + getPeriodMap(period));
                    } else {
                        chargeDesc = "按实数计费";
                        unitTv.setText(item.getAmount() + "元/吨");
                    }
                } else if ("electricity".equals(configCode) && "LIFE".equals(configType)) {
                    if ("lump_sum".equals(chargeType)) {
                        chargeDesc = "按包干计费";
                        unitTv.setText(item.getAmount() + "元/" + getPeriodMap(period));
                    } else {
                        chargeDesc = "按实数计费";
                        unitTv.setText(item.getAmount() + "元/度");
                    }
                } else if ("gas".equals(configCode) && "LIFE".equals(configType)) {
                    if ("lump_sum".equals(chargeType)) {
                        chargeDesc = "按包干计费";
                        unitTv.setText(item.getAmount() + "元/" + getPeriodMap(period));
                    } else {
                        chargeDesc = "按实数计费";
                        unitTv.setText(item.getAmount() + "元/m³");
                    }
                } else if ("rent".equals(configCode)) {
                    chargeDesc = item.getAmount() + "元/月";
                } else {
                    chargeDesc = item.getAmount() + "元";
                }
                priceTv.setText(chargeDesc);
            }
        };
        priceCaseRv.setAdapter(priceCaseAdapter);
    }

    /**
     * Returns the display value for a period key, or empty text while periodMap is still empty; a
     * key absent from a non-empty map yields null.
     */
    public String getPeriodMap(String period) {
        if (periodMap != null && periodMap.size() > 0) {
            return periodMap.get(period);
        } else {
            return "";
        }
    }

    /**
     * Both the code checked by HttpCodeUtils and the code of the parsed PriceCaseParent must be
     * 200, and the detail list must be non-empty, before detailList is filled and setLayoutData
     * runs.
     */
    private void getPriceCase() {
        showLoadingDialog();
        ApiTools.getPriceCase(this, dataBean.getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String responseData = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(responseData);
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        try {
                            PriceCaseParent parent = mGson.fromJson(responseData, PriceCaseParent.class);
                            if (parent.getCode().equals("200")) {
                                if (parent.getData() != null && parent.getData().getDetailList() != null && parent.getData().getDetailList().size() > 0) {
                                    // addAll appends to whatever detailList already holds.
                                    detailList.addAll(parent.getData().getDetailList());
                                    setLayoutData();
                                }
                            } else {
                                showErrorCode(parent.getCode(), parent.getMessage());
                            }
                        } catch (Exception e) {
                            // A parse failure is only logged; the loading dialog is already
                            // dismissed and the lists stay empty.
                            e.printStackTrace();
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } else {
                    showToast(analysisBean.getMsg());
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
     * Single pass over detailList. Example: RENT/month 2000, RENT/quarter 6000, DEPOSIT 2000 and
     * LIFE water 0 give houseRent "2000", descList with the monthly rent and the deposit,
     * priceList with the deposit, and houseDeposit "2000.0".
     */
    private void setLayoutData() {
        double deposit = 0;
        for (int i = 0; i < detailList.size(); i++) {
            String configType = detailList.get(i).getConfigType();
            String period = detailList.get(i).getPeriod();
            // Only monthly RENT items are shown and stored as houseRent; with several, the last
            // one wins.
            if ("RENT".equals(configType)) {
                if ("month".equals(period)) {
                    houseRent = detailList.get(i).getAmount();
                    descList.add(detailList.get(i));
                }
            } else {
                // Non-rent items appear only with a non-empty positive amount, so zero-priced
                // extras stay hidden.
                if (!StringTools.isEmpty(detailList.get(i).getAmount()) && Double.valueOf(detailList.get(i).getAmount()) > 0) {
                    descList.add(detailList.get(i));
                }
            }

            // Checked separately because deposit items were already added to descList above; each
            // positive one adds to the total and to priceList.
            if ("DEPOSIT".equals(configType)) {
                if (!StringTools.isEmpty(detailList.get(i).getAmount()) && Double.valueOf(detailList.get(i).getAmount()) > 0) {
                    deposit += Double.valueOf(detailList.get(i).getAmount());
                    priceList.add(detailList.get(i));
                }
            }
        }

        if (priceList.size() > 0) {
            houseDepositDetails = mGson.toJson(priceList);
        }
        // Always set, so with no deposit items houseDeposit is "0.0" and still passes nextStep's
        // non-empty check.
        houseDeposit = deposit + "";
        priceCaseAdapter.notifyDataSetChanged();
    }

    private void initSelectPop() {
        // Built once; outside taps and back cancelling are disabled, so only the cancel and submit
        // buttons close the sheet.
        payDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        payView = LayoutInflater.from(this).inflate(R.layout.pop_relation_ship, null);
        payDialog.setContentView(payView);
        payDialog.setCancelable(false);
        payDialog.setCanceledOnTouchOutside(false);

        payWP = payView.findViewById(R.id.relation_ship_WP);
        payView.findViewById(R.id.cancel_STV).setOnClickListener(v -> payDialog.dismiss());
        // A position outside selectList, as when it is still empty, is ignored.
        payView.findViewById(R.id.submit_STV).setOnClickListener(v -> {
            payDialog.dismiss();
            int position = payWP.getCurrentItemPosition();
            if (position < 0 || position >= selectList.size()) {
                return;
            }
            // payTypeKey is what nextStep checks and sends; payType is only for display.
            payType = selectList.get(position).getName();
            payTypeKey = selectList.get(position).getId();
            payTypeTv.setText(payType + "付");
        });
        setWheelPicker(payWP);
    }

    /**
     * Requests the period enum. Only month, quarter, halfYear and year go into payList, but every
     * key goes into periodMap. Failures are silent, leaving payList empty so setSelectPayType
     * hides the wheel.
     */
    private void getEnum() {
        List<String> list = new ArrayList<>();
        list.add(KeyWord.PeriodEnum.getName());
        ApiTools.getEnum(this, list, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String responseData = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(responseData);
                if (!analysisBean.isJson()) {
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);
                        // The data field is read as a string and parsed again as an object keyed
                        // by enum name.
                        String data = jsonObject.getString("data");
                        JSONObject dataObject = new JSONObject(data);
                        if (dataObject.has(KeyWord.PeriodEnum.getName())) {
                            JSONArray array = dataObject.getJSONArray(KeyWord.PeriodEnum.getName());
                            for (int i = 0; i < array.length(); i++) {
                                String key = array.getJSONObject(i).getString("key");
                                String value = array.getJSONObject(i).getString("value");
                                if ("month".equals(key)) {
                                    payList.add(new LabelBean(key, value, ""));
                                }
                                if ("quarter".equals(key)) {
                                    payList.add(new LabelBean(key, value, ""));

                                }
                                if ("halfYear".equals(key)) {
                                    payList.add(new LabelBean(key, value, ""));
                                }
                                if ("year".equals(key)) {
                                    payList.add(new LabelBean(key, value, ""));
                                }
                                periodMap.put(key, value);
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
     * Shared wheel styling: non-cyclic, a thin light-grey indicator, curved items and a darker
     * selected text colour.
     */
    private void setWheelPicker(WheelPicker selectWp) {
        selectWp.setCyclic(false);
        selectWp.isCyclic();
        selectWp.setIndicator(true);
        selectWp.setIndicatorColor(Color.LTGRAY);
        selectWp.setIndicatorSize(ToolsUtils.dip2pxInt(this, 1));
        selectWp.setCurtain(false);
        selectWp.setAtmospheric(true);
        selectWp.setCurved(true);
        selectWp.setItemAlign(WheelPicker.ALIGN_CENTER);
        selectWp.setSelectedItemTextColor(0xff333333);
        selectWp.setItemTextColor(0xff999999);
        selectWp.setItemTextSize(ToolsUtils.sp2px(this, 16));
    }

    /**
     * The start date can be picked from today up to signDays minus 1 days ahead. For example,
     * signDays "3" allows today and the next two days. A zero or missing signDays leaves timePV
     * null, so a later tap on the date field shows nothing.
     */
    public void setTimeData() {
        int days = 0;
        if (!StringTools.isEmpty(signDays)) {
            days = Integer.valueOf(signDays);
        }
        if (days == 0) {
            showToast("起租日天数要大于0!");
            return;
        }
        Calendar selectedDate = Calendar.getInstance();// 系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        int year = endDate.get(endDate.YEAR);
        int month = endDate.get(endDate.MONTH);
        int day = endDate.get(endDate.DATE);
        // Calendar.set rolls an overflowing day into the next month: on 30 April with signDays 6,
        // day 35 becomes 5 May.
        endDate.set(year, month, day + (days - 1));
        // The chosen date is stored as yyyy-MM-dd in startTime, which nextStep parses back with
        // the same pattern.
        timePV = new TimePickerBuilder(this, (date, v) -> {
            startTime = getTime(date);
            rentTimeTv.setText(getTime(date));
        }).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
            final TextView submitTv = (TextView) v.findViewById(R.id.submit_Tv);
            final TextView cancelTv = (TextView) v.findViewById(R.id.cancel_Tv);
            submitTv.setOnClickListener(view -> {
                timePV.returnData();
                timePV.dismiss();
            });
            cancelTv.setOnClickListener(view -> timePV.dismiss());
        }).setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(false)
                .setDividerColor(ToolsUtils.getColor(this, R.color.color_FFCCCCCC))
                .setTextColorCenter(ToolsUtils.getColor(this, R.color.color_FF9F7C50)).build();
    }

    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Receives clicks wired by SignThirdAty_ViewBinding for the back, previous-step, date, payment
     * and next-step views.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
            case R.id.last_step_STV:
                finish();
                break;
            case R.id.rent_Time_Tv:
                if (timePV != null) {
                    timePV.show();
                }
                break;
            case R.id.pay_type_Tv:
                String periodStr = rentPeriodET.getText().toString();
                if (StringTools.isEmpty(periodStr)) {
                    showToast("请输入租赁周期!");
                    return;
                }
                // Integer parsing: the field takes whole numbers only.
                int period = Integer.valueOf(periodStr);
                // Opening the chooser recomputes selectList from the current length before showing
                // it.
                if (period > 0) {
                    selectRentMonth(period);
                } else {
                    showToast("输入租赁周期必须大于0！");
                }
                break;
            case R.id.next_step_STV:
                nextStep();
                break;
        }
    }

    /**
     * Checks start date, length and payment key in that order, stopping at the first failure with
     * a toast.
     */
    private void nextStep() {
        if (StringTools.isEmpty(startTime)) {
            showToast("请选择起租日");
            return;
        }
        String periodStr = rentPeriodET.getText().toString();
        if (StringTools.isEmpty(periodStr)) {
            showToast("请输入租赁周期!");
            return;
        }
        int period = Integer.valueOf(periodStr);
        if (period < 1) {
            showToast("输入租赁周期必须大于0！");
            return;
        }

        if (StringTools.isEmpty(payTypeKey)) {
            showToast("请选择支付方式");
            return;
        }

        request.setPeriod(periodStr);
        request.setPaymentPeriod(payTypeKey);
        request.setStartDate(startTime);
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(startTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // End date is start plus the months minus one day: a start on the 15th with 12 months
            // ends on the 14th a year later. From 31 January plus 1 month, the date clamps to the
            // last day of February, then steps back to the day before it.
            calendar.add(Calendar.MONTH, period);// 月份加
            calendar.add(Calendar.DATE, -1);// 日期减1
            endTime = getTime(calendar.getTime());
            request.setEndDate(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Price values are copied only when non-empty; otherwise request keeps what it held.
        if (!StringTools.isEmpty(houseRent)) {
            request.setHouseRent(houseRent);
        }
        if (!StringTools.isEmpty(houseDeposit)) {
            request.setHouseDeposit(houseDeposit);
        }
        if (!StringTools.isEmpty(houseDepositDetails)) {
            request.setHouseDepositDetails(houseDepositDetails);
        }

        Intent intent = new Intent();
        intent.putExtra("isWho", "SignThirdAty");
        intent.putExtra("houseBean", dataBean);
        intent.putExtra("infoBean", request);
        // The list and map fields are declared as interfaces, so they are cast to Serializable;
        // their runtime types ArrayList and HashMap are serializable.
        intent.putExtra("shipList", (Serializable) urgentShipList);
        intent.putExtra("priceCase", (Serializable) descList);
        intent.putExtra("payType", (Serializable) payList);
        intent.putExtra("periodMap", (Serializable) periodMap);
        startToActivity(SignInfoCheckAty.class, intent);
    }

    private void selectRentMonth(int month) {
        setSelectPayType(month);
        payDialog.show();
    }

    /**
     * Builds selectList in the fixed order month, quarter, halfYear, year, keeping periods that
     * divide the length and exist in payList. Example: 6 gives month, quarter, halfYear; 8 gives
     * only month. With payList empty the wheel is hidden and selectList stays cleared.
     */
    private void setSelectPayType(double month) {
        selectList.clear();
        List<String> periods = new ArrayList<>();

        if (payList.size() > 0) {
            if (month % 1 == 0) {
                periods.add("month");
            }
            if (month % 3 == 0) {
                periods.add("quarter");
            }
            if (month % 6 == 0) {
                periods.add("halfYear");
            }
            if (month % 12 == 0) {
                periods.add("year");
            }
            for (int i = 0; i < periods.size(); i++) {
                for (int j = 0; j < payList.size(); j++) {
                    if (periods.get(i).equals(payList.get(j).getId())) {
                        selectList.add(payList.get(j));
                    }
                }
            }
            payWP.setVisibility(View.VISIBLE);
            payWP.setData(selectList);
        } else {
            payWP.setVisibility(View.GONE);
        }
    }

    /**
     * When the check screen reports in, this screen posts an event tagged SignThirdAty and
     * finishes.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils myEvent) {
        if ("SignInfoCheckAty".equals(myEvent.getIsWho())) {
            MsgEventUtils msgEventUtils = new MsgEventUtils();
            msgEventUtils.setIsWho("SignThirdAty");
            EventBus.getDefault().post(msgEventUtils);
            finish();
        }
    }
}
