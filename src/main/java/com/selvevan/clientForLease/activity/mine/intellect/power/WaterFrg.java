/*
 * Shows one house's water meter: whether it is online, the total volume and cost for a chosen
 * month, and a list of individual readings. The house comes from the "houseBean" argument.
 * initParams shows a no-device placeholder unless that house has a water device; otherwise it
 * defaults to the current month, builds the month picker and loads data. Picking a month rewrites
 * selectTime and uploadTime and calls getData again. getData posts a JSON request, and its reply
 * fills the status views and refills volumeList, the list the adapter draws from.
 */
package com.selvevan.clientForLease.activity.mine.intellect.power;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.bean.mine.power.PowerParent;
import com.selvevan.clientForLease.bean.mine.power.VolumeListBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WaterFrg extends BaseFrg {


    @BindView(R.id.status_Tv)
    TextView statusTv;
    @BindView(R.id.status_RL)
    RelativeLayout statusRL;
    @BindView(R.id.years_Tv)
    TextView yearsTv;
    @BindView(R.id.reading_Tv)
    TextView readingTv;
    @BindView(R.id.price_Tv)
    TextView priceTv;
    @BindView(R.id.date_Rv)
    RecyclerView dateRv;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.content_LLT)
    LinearLayout contentLLT;
    @BindView(R.id.item_General_Iv)
    ImageView itemGeneralIv;
    @BindView(R.id.item_General_Tv)
    TextView itemGeneralTv;
    @BindView(R.id.item_General_LLT)
    LinearLayout itemGeneralLLT;
    Unbinder unbinder;
    TimePickerView timePV;
    /**
     * This same list instance is handed to the adapter in initAdapter, so getData clears and
     * refills it in place rather than reassigning it; a new list would leave the adapter showing
     * the old one.
     */
    List<VolumeListBean> volumeList = new ArrayList<>();
    BaseQuickAdapter baseQuickAdapter;

    /**
     * selectTime is the on-screen label in yyyy年MM月 form, and uploadTime is the same month as
     * yyyy-MM, sent as mDate. startTime and endTime are the house's yyyy-MM-dd dates that bound
     * the picker.
     */
    String startTime = "", endTime = "", selectTime = "", uploadTime = "";
    String meterType = "water_meter";
    /**
     * Stays null until initParams reads the arguments; getData dereferences it and its water
     * device without checks, so it is only called once both are known to be non-null.
     */
    MyFamilyParent.DataBean.ListBean listBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_water;
    }

    @Override
    protected void initParams() {
        // Fills both placeholders up front: the outer one for a house without a water device, the
        // inner one for a month with no readings.
        generalIv.setBackgroundResource(R.drawable.ic_my_water_noon_img);
        generalTv.setText("暂无设备");
        itemGeneralIv.setBackgroundResource(R.drawable.ic_no_data);
        itemGeneralTv.setText("暂无数据");
        // The layout manager is set before initAdapter attaches the adapter, so the list can lay
        // out its first rows.
        dateRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        Bundle arguments = getArguments();
        if (arguments != null) {
            listBean = (MyFamilyParent.DataBean.ListBean) arguments.getSerializable("houseBean");
        }
        if (listBean != null) {
            // Without a water device the content area stays hidden, no picker is built and no
            // request is sent.
            if (listBean.getWaterDevice() != null) {
                generalLLT.setVisibility(View.GONE);
                contentLLT.setVisibility(View.VISIBLE);
                startTime = listBean.getStartTime();
                endTime = listBean.getEndTime();
                // Both strings are taken from the same current date, so the label and the request
                // start on the same month.
                selectTime = getTime1(new Date());
                uploadTime = getTime2(new Date());
                yearsTv.setText(selectTime);
                // The picker is built before the first load so a tap on the year row has a picker
                // to show; getData then fetches the current month.
                setTimeData();
                getData();
            } else {
                generalLLT.setVisibility(View.VISIBLE);
                contentLLT.setVisibility(View.GONE);
            }
        } else {
            generalLLT.setVisibility(View.VISIBLE);
            contentLLT.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 选择年份布局点击事件
     */
    @OnClick(R.id.select_Year_LLT)
    public void onClick() {
        timePV.show();
    }

    /**
     * Builds timePV, bounded by the house dates. The start bound defaults to now and is replaced
     * by the parsed startTime. The end bound comes from the parsed endTime, or, when endTime is
     * empty, December 1 of the current year. If either date fails to parse, the exception is only
     * printed and that bound stays at the current moment.
     */
    public void setTimeData() {
        //起始时间默认为系统当前时间
        Calendar startDate = Calendar.getInstance();
        int nowYear = startDate.get(Calendar.YEAR);
        if (!StringTools.isEmpty(startTime)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date date = sdf.parse(startTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int oldYear = calendar.get(Calendar.YEAR);
                int oldMonth = calendar.get(Calendar.MONTH);
                int oldDay = calendar.get(Calendar.DATE);
                // Calendar.set with year, month and day keeps the current time of day on
                // startDate; only the date part is replaced.
                startDate.set(oldYear, oldMonth, oldDay);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        Calendar endDate = Calendar.getInstance();
        if (!StringTools.isEmpty(endTime)) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                Date date = sdf.parse(endTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int newYear = calendar.get(Calendar.YEAR);
                int newMonth = calendar.get(Calendar.MONTH);
                int newDay = calendar.get(Calendar.DATE);
                endDate.set(newYear, newMonth, newDay);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Calendar months are zero-based, so 11 is December and the range ends on the first
            // day of December of the current year.
            endDate.set(nowYear, 11, 01);
        }
        // The picker opens on the current moment, matching the month initParams put in yearsTv.
        Calendar selectDate = Calendar.getInstance();
        //时间选择器
        timePV = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A confirmed choice updates the label and the request month together and then
                // reloads, so the totals always match the month shown.
                selectTime = getTime1(date);
                uploadTime = getTime2(date);
                yearsTv.setText(getTime1(date));
                getData();
            }
        })
                .setDate(selectDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.submit_Tv);
                        TextView ivCancel = (TextView) v.findViewById(R.id.cancel_Tv);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePV.returnData();
                                timePV.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePV.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(ToolsUtils.getColor(getActivity(), R.color.color_FFCCCCCC))
                .setTextColorCenter(ToolsUtils.getColor(getActivity(), R.color.color_FF9F7C50)).build();
    }

    /**
     * Uses the device's default locale; the result is only ever displayed.
     */
    private String getTime1(Date time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        return simpleDateFormat.format(time);
    }

    private String getTime2(Date time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        return simpleDateFormat.format(time);
    }

    private String getTime3(Date time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(time);
    }

    /**
     * Builds the request from houseId, the water device id, uploadTime as mDate and meterType as
     * type, serializes it to JSON and shows a loading dialog that both callbacks dismiss.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("houseId", listBean.getHouseId());
        map.put("deviceId", listBean.getWaterDevice().getId());
        map.put("mDate", uploadTime);
        map.put("type", meterType);
        String valuesUpdata = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.getWaterElectricityMeter(getActivity(), valuesUpdata, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                // The body is checked twice: HttpCodeUtils must find JSON with code "200", and the
                // body parsed as PowerParent must also carry "200". A non-200 code goes to
                // showErrorCode, and a non-JSON body shows its message as a toast.
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        PowerParent powerParent = mGson.fromJson(body, PowerParent.class);
                        if (powerParent.getCode().equals("200")) {
                            // statusTv becomes null once unbind runs in onDestroyView, so this
                            // check skips a reply that arrives after the view is gone.
                            if (powerParent.getData() != null && statusTv != null) {
                                if (powerParent.getData().isNetworkStatus()) {
                                    statusTv.setText("正常");
                                    statusRL.setBackgroundResource(R.drawable.ic_hydro_power_energy_normal);
                                } else {
                                    statusTv.setText("离线");
                                    statusRL.setBackgroundResource(R.drawable.ic_hydro_power_energy_abnormal);
                                }
                                // An empty volume or amount shows as 0 instead of an empty value
                                // after the label.
                                String kilowattHour = StringTools.isEmpty(powerParent.getData().getVolumeCount()) ? "累计用量:" + "0m³" : "累计用量:" + powerParent.getData().getVolumeCount() + "m³";
                                readingTv.setText(kilowattHour);
                                String rvmb = StringTools.isEmpty(powerParent.getData().getAmountCount()) ? "累计费用:" + "0元" : "累计费用:" + powerParent.getData().getAmountCount() + "元";
                                priceTv.setText(rvmb);
                                // The old month's readings are cleared first, so a month with no
                                // readings shows the inner placeholder and hides the list instead
                                // of keeping stale rows.
                                volumeList.clear();
                                if (powerParent.getData().getVolumeList()!=null&&powerParent.getData().getVolumeList().size()>0){
                                    volumeList.addAll(powerParent.getData().getVolumeList());
                                    itemGeneralLLT.setVisibility(View.GONE);
                                    dateRv.setVisibility(View.VISIBLE);
                                }else {
                                    itemGeneralLLT.setVisibility(View.VISIBLE);
                                    dateRv.setVisibility(View.GONE);
                                }
                                // The adapter is notified in both branches, so an emptied list is
                                // redrawn as well.
                                baseQuickAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showErrorCode(powerParent.getCode(), powerParent.getMessage());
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
                // The loading dialog is closed before the toast so it does not stay on screen
                // after a failed request.
                showToast(response.getException().getMessage());
            }
        });
    }

    private void initAdapter() {
        // Binds each reading row to item_hydro_power_energy, drawing from the shared volumeList.
        baseQuickAdapter = new BaseQuickAdapter<VolumeListBean, BaseViewHolder>(R.layout.item_hydro_power_energy, volumeList) {
            @Override
            protected void convert(BaseViewHolder helper, VolumeListBean item) {
                TextView titleTv = helper.getView(R.id.title_Tv);
                TextView timeTv = helper.getView(R.id.time_Tv);
                // A non-empty volume is rounded to two decimals, for example "3.456" becomes
                // 3.46m³; an empty one shows as 0m³.
                String reading = !StringTools.isEmpty(item.getVolume()) ? new DecimalFormat("0.00").format(Double.parseDouble(item.getVolume())) : "0";
                titleTv.setText(reading + "m³");
                // A read time in yyyy-MM-dd HH:mm:ss form is shortened to minutes through
                // getTime3. If parsing fails, the raw string is shown after the same prefix.
                if (!StringTools.isEmpty(item.getReadVolumeDate())) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String readDate = "";
                    try {
                        Date date = simpleDateFormat.parse(item.getReadVolumeDate());
                        readDate = "更新于:" + getTime3(date);
                    } catch (ParseException e) {
                        readDate = "更新于:" + item.getReadVolumeDate();
                    }
                    timeTv.setText(readDate);
                }
            }
        };
        dateRv.setAdapter(baseQuickAdapter);
    }

}
