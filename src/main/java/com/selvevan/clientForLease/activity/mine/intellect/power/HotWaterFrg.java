/*
 * Shows one house's hot water meter readings for a chosen month. initParams reads the house bean
 * from the fragment arguments. Only when that bean has a hot water device does it reveal the
 * content panel, default the month to the current one, build the month picker and fetch data.
 * getData posts house id, device id, month and meter type to the meter API, then fills the status
 * badge, the total volume and cost labels, and the shared volumeList that the list adapter
 * renders. Confirming a month in timePV updates the month strings and calls getData again.
 */
package com.selvevan.clientForLease.activity.mine.intellect.power;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import java.text.DateFormat;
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

public class HotWaterFrg extends BaseFrg {

    Unbinder unbinder;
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
    /**
     * Created in initAdapter over volumeList; getData refreshes it with notifyDataSetChanged after
     * changing that list in place.
     */
    BaseQuickAdapter baseQuickAdapter;
    @BindView(R.id.item_General_Iv)
    ImageView itemGeneralIv;
    @BindView(R.id.item_General_Tv)
    TextView itemGeneralTv;
    @BindView(R.id.item_General_LLT)
    LinearLayout itemGeneralLLT;
    /**
     * Built only in setTimeData, which runs only when the house has a hot water device; onClick
     * shows it.
     */
    TimePickerView timePV;

    /**
     * Owned jointly with the adapter, which holds this same reference, so it is cleared and
     * refilled, never replaced.
     */
    List<VolumeListBean> volumeList = new ArrayList<>();
    String startTime = "";
    String endTime = "";
    /**
     * Month label shown in yearsTv, in the "yyyy年MM月" pattern from getTime1.
     */
    String selectTime = "";
    /**
     * Month sent to the server as "mDate", in the "yyyy-MM" pattern from getTime2.
     */
    String uploadTime = "";
    /**
     * Sent as the "type" request field.
     */
    String meterType = "hot_water_meter";
    /**
     * House passed in under the "houseBean" argument key; stays null when there are no arguments,
     * which leads to the no-device panel.
     */
    MyFamilyParent.DataBean.ListBean listBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_water_frg;
    }

    @Override
    protected void initParams() {
        /*暂无数据*/
        generalIv.setBackgroundResource(R.drawable.ic_my_water_noon_img);
        generalTv.setText("暂无设备");

        itemGeneralIv.setBackgroundResource(R.drawable.ic_no_data);
        itemGeneralTv.setText("暂无数据");

        // The layout manager is set before initAdapter attaches the adapter.
        dateRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();

        Bundle bundle = getArguments();
        if (bundle != null) {
            listBean = (MyFamilyParent.DataBean.ListBean) bundle.getSerializable("houseBean");
        }

        // Needs both the house and its hot water device; otherwise only the "暂无设备" placeholder
        // shows and no request is made.
        if (listBean != null && listBean.getHotWaterDevice() != null) {
            generalLLT.setVisibility(View.GONE);
            contentLLT.setVisibility(View.VISIBLE);
            // The house's start and end dates bound the range the month picker offers.
            startTime = listBean.getStartTime();
            endTime = listBean.getEndTime();
            selectTime = getTime1(new Date());    //设置默认选中的时间(当前日期)
            uploadTime = getTime2(new Date());

            yearsTv.setText(selectTime);
            setTimeData();
            getData();
        } else {
            generalLLT.setVisibility(View.VISIBLE);
            contentLLT.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the month picker. The range start defaults to now and becomes startTime when it
     * parses as "yyyy-MM-dd". The range end becomes endTime when that parses. When endTime is
     * empty, the end is the 1st of December of the current year, since Calendar months count from
     * 0, so 11 is December. A parse failure is only logged and leaves that bound at now.
     * Calendar.set with year, month and day keeps the current time of day.
     */
    public void setTimeData() {
        /*时间选择器*/
        Calendar startDate = Calendar.getInstance();
        int year = startDate.get(Calendar.YEAR);
        /*设置起始时间*/
        if (!StringTools.isEmpty(startTime)) {
            DateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date cinTime = null;
            try {
                cinTime = f.parse(startTime);
                Calendar cinCalendar = Calendar.getInstance();
                cinCalendar.setTime(cinTime);

                int startYear = cinCalendar.get(Calendar.YEAR);  //获得年份
                int startMonth = cinCalendar.get(Calendar.MONTH);  //获得月份
                int startDay = cinCalendar.get(Calendar.DAY_OF_MONTH); //获得日期
                startDate.set(startYear, startMonth, startDay);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /*设置结束时间*/
        Calendar endDate = Calendar.getInstance();
        if (!StringTools.isEmpty(endTime)) {
            DateFormat f1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date outTime = null;
            try {
                outTime = f1.parse(endTime);
                Calendar outCalendar = Calendar.getInstance();
                outCalendar.setTime(outTime);

                int startYear = outCalendar.get(Calendar.YEAR);  //获得年份
                int startMonth = outCalendar.get(Calendar.MONTH);  //获得月份
                int startDay = outCalendar.get(Calendar.DAY_OF_MONTH); //获得日期
                endDate.set(startYear, startMonth, startDay);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            endDate.set(year, 11, 1);
        }

        // The picker opens on the current date.
        Calendar selectedDate = Calendar.getInstance();  //设置默认选中的时间(当前日期)
        // Runs when returnData is called: stores both month formats, updates the label and
        // refetches that month.
        timePV = new TimePickerBuilder(getActivity(), (date, v) -> {
            selectTime = getTime1(date);
            uploadTime = getTime2(date);

            yearsTv.setText(getTime1(date));
            getData();

        }).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
            TextView submitTv = (TextView) v.findViewById(R.id.submit_Tv);
            TextView cancel_Tv = (TextView) v.findViewById(R.id.cancel_Tv);

            //确定时间选择
            submitTv.setOnClickListener(v1 -> {
                timePV.returnData();
                timePV.dismiss();
            });

            //取消时间选择
            cancel_Tv.setOnClickListener(v12 -> timePV.dismiss());
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(ToolsUtils.getColor(getActivity(), R.color.color_FFCCCCCC))
                .setTextColorCenter(ToolsUtils.getColor(getActivity(), R.color.color_FF9F7C50))
                .build();
    }

    /*年月*/
    private String getTime1(Date date) {
        // A new formatter on each call, using the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    /*上传后台时间参数*/
    private String getTime2(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /*展示时间*/
    private String getTime3(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * 获取热水表数据
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", listBean.getHouseId());
        map.put("deviceId", listBean.getHotWaterDevice().getId());
        map.put("mDate", uploadTime);
        map.put("type", meterType);

        String body = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.getWaterElectricityMeter(getActivity(), body, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // A null view field means onDestroyView already unbound the views before the
                // response arrived, so nothing is updated.
                if (statusTv == null) {
                    return;
                }
                String body = response.body();
                // Checked at two levels: HttpCodeUtils first checks whether the body is JSON and
                // reads its code, then the body is parsed into PowerParent and its own code is
                // checked. A non-JSON body only shows a toast.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (analysisBean.isJson()) {
                    if (analysisBean.getCode().equals("200")) {
                        PowerParent parent = mGson.fromJson(body, PowerParent.class);
                        if (parent.getCode().equals("200")) {
                            // With a 200 code but no data, nothing is updated and the previous
                            // month's values stay on screen.
                            if (parent.getData() != null) {
                                // The network status picks between the normal and the offline
                                // badge.
                                if (parent.getData().isNetworkStatus()) {
                                    statusTv.setText("正常");
                                    statusRL.setBackgroundResource(R.drawable.ic_hydro_power_energy_normal);
                                } else {
                                    statusTv.setText("离线");
                                    statusRL.setBackgroundResource(R.drawable.ic_hydro_power_energy_abnormal);
                                }

                                String reading = "累计用量:";
                                // The server's total is appended as text; an empty value shows as
                                // "0m³".
                                if (!StringTools.isEmpty(parent.getData().getVolumeCount())) {
                                    reading = reading + parent.getData().getVolumeCount() + "m³";
                                } else {
                                    reading = reading + "0" + "m³";
                                }
                                readingTv.setText(reading);

                                String price = "累计费用:";
                                if (!StringTools.isEmpty(parent.getData().getAmountCount())) {
                                    price = price + parent.getData().getAmountCount() + "元";
                                } else {
                                    price = price + "0" + "元";
                                }
                                priceTv.setText(price);

                                // Cleared first, so an empty or null list from the server leaves
                                // nothing of the previous month. Then the placeholder and the
                                // RecyclerView swap visibility.
                                volumeList.clear();
                                if (parent.getData().getVolumeList() != null && parent.getData().getVolumeList().size() > 0) {
                                    volumeList.addAll(parent.getData().getVolumeList());

                                    itemGeneralLLT.setVisibility(View.GONE);
                                    dateRv.setVisibility(View.VISIBLE);

                                } else {
                                    itemGeneralLLT.setVisibility(View.VISIBLE);
                                    dateRv.setVisibility(View.GONE);
                                }
                                baseQuickAdapter.notifyDataSetChanged();
                            }
                        } else {
                            showErrorCode(parent.getCode(), parent.getMessage());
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
                // Shows the transport exception's message as a toast.
                showToast(response.getException().getMessage());
            }
        });
    }


    /**
     * Renders each VolumeListBean row. A non-empty volume is formatted to two decimals, so "3.5"
     * becomes "3.50m³", and an empty volume shows "0m³". A timestamp in "yyyy-MM-dd HH:mm:ss" is
     * shown to the minute through getTime3. If it does not parse, the raw string is shown. An
     * empty timestamp leaves timeTv as it is.
     */
    private void initAdapter() {
        baseQuickAdapter = new BaseQuickAdapter<VolumeListBean, BaseViewHolder>(
                R.layout.item_hydro_power_energy, volumeList) {

            @Override
            protected void convert(BaseViewHolder helper, VolumeListBean item) {
                TextView titleTv = helper.getView(R.id.title_Tv);
                TextView timeTv = helper.getView(R.id.time_Tv);

                String volume = "0";
                if (!StringTools.isEmpty(item.getVolume())) {
                    DecimalFormat format = new DecimalFormat("0.00");
                    volume = format.format(Double.parseDouble(item.getVolume()));
                }
                titleTv.setText(volume + "m³");

                if (!StringTools.isEmpty(item.getReadVolumeDate())) {
                    String time = "";
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = null;
                    try {
                        date = format1.parse(item.getReadVolumeDate());
                        time = getTime3(date);

                        timeTv.setText("更新于:" + time);
                    } catch (ParseException e) {
                        time = item.getReadVolumeDate();
                        timeTv.setText("更新于:" + time);
                    }
                }
            }
        };

        dateRv.setAdapter(baseQuickAdapter);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the annotated fields to the view that the base class inflated; the unbinder is
        // kept for onDestroyView.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; getData's statusTv check relies on this.
        unbinder.unbind();
    }


    /**
     * Opens the month picker when the year row is tapped.
     */
    @OnClick(R.id.select_Year_LLT)
    public void onClick() {
        timePV.show();
    }


}
