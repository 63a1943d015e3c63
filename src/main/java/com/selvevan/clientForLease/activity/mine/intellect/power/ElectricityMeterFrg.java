/*
 * Shows electricity usage for one house's meter for a chosen year and month. initParams reads the
 * house bean from the arguments and builds the adapter over volumeList. If there is no bean or no
 * electricity device, it shows a placeholder panel. Otherwise it sets the current month, builds
 * the month picker and calls getData. Both the first load and every picker confirmation go through
 * getData, which posts houseId, deviceId, uploadTime and the fixed meter type, then refills
 * volumeList in place and notifies the shared adapter.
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

import butterknife.ButterKnife;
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

public class ElectricityMeterFrg extends BaseFrg {
    TextView statusTv;
    RelativeLayout statusRL;
    TextView yearsTv;
    TextView readingTv;
    TextView priceTv;
    RecyclerView dateRv;
    ImageView generalIv;
    TextView generalTv;
    LinearLayout generalLLT;
    LinearLayout contentLLT;
    ImageView itemGeneralIv;
    TextView itemGeneralTv;
    LinearLayout itemGeneralLLT;

    /**
     * Backing list handed to the adapter once in initAdapter; getData clears and refills this same
     * instance, so the adapter shows new rows without being rebuilt.
     */
    List<VolumeListBean> volumeList=new ArrayList<>();
    TimePickerView timePV;
    /**
     * Bounds in yyyy-MM-dd form, copied from the house bean; setTimeData turns them into the
     * picker's selectable range.
     */
    String startTime="",endTime="";
    /**
     * Label shown in yearsTv in yyyy年MM月 form; uploadTime below holds the same month as yyyy-MM
     * and is sent as mDate.
     */
    String selectTime="";
    String uploadTime="";
    BaseQuickAdapter baseQuickAdapter;
    String meterType="electricity_meter";
    Unbinder unbinder;
    /**
     * Stays null until initParams reads it; getData dereferences it and its device, and is called
     * only after both were checked to be non-null.
     */
    MyFamilyParent.DataBean.ListBean listBean=null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_electricity_meter;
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
        // Unbinding nulls the view fields, which is why the response handler in getData checks
        // statusTv before touching views.
        unbinder.unbind();
    }

    @Override
    protected void initParams() {
        generalIv.setBackgroundResource(R.drawable.ic_my_water_noon_img);
        generalTv.setText("暂无设备");

        itemGeneralIv.setBackgroundResource(R.drawable.ic_no_data);
        itemGeneralTv.setText("暂无数据");

        // The layout manager is attached before initAdapter sets the adapter on the same
        // RecyclerView.
        dateRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        Bundle bundle = getArguments();
        if (bundle!=null){
            listBean= (MyFamilyParent.DataBean.ListBean) bundle.getSerializable("houseBean");
        }
        // With no house or no electricity device, only the placeholder is shown, and no picker is
        // built and no request is made.
        if (listBean==null||listBean.getEleDevice()==null){
            generalLLT.setVisibility(View.VISIBLE);
            contentLLT.setVisibility(View.GONE);
        }else{
            generalLLT.setVisibility(View.GONE);
            contentLLT.setVisibility(View.VISIBLE);

            startTime=listBean.getStartTime();
            endTime=listBean.getEndTime();

            Date date=new Date();
            // Both strings come from the same Date, so the visible label and the requested month
            // always agree.
            selectTime=getTime1(date);
            uploadTime=getTime2(date);

            yearsTv.setText(selectTime);
            setTimeData();
            getData();
        }
    }

    public void onClick(){
        timePV.show();
    }

    /**
     * Builds timePV, which onClick later shows. Each bound defaults to now. A parseable startTime
     * or endTime replaces it, and an empty endTime moves the end to December 1 of this year. A
     * parse failure only prints the stack trace and keeps now for that bound.
     */
    public void setTimeData() {
        Calendar startCalendar = Calendar.getInstance();
        int thisYear = startCalendar.get(Calendar.YEAR);
        if (!StringTools.isEmpty(startTime)){
            Date startTimeDate=null;
            try {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);//设置日期格式
                startTimeDate = df.parse(startTime);
                Calendar time=Calendar.getInstance();
                time.setTime(startTimeDate);
                // Only year, month and day are copied, so the hour and minute stay those of the
                // current moment.
                startCalendar.set(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DATE));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Calendar endCalendar = Calendar.getInstance();
        if (!StringTools.isEmpty(endTime)){
            Date endTimeDate=null;
            try {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);//设置日期格式
                endTimeDate = df.parse(endTime);
                Calendar time=Calendar.getInstance();
                time.setTime(endTimeDate);
                endCalendar.set(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DATE));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // Calendar months are zero-based, so 11 is December.
            endCalendar.set(thisYear, 11, 1);
        }
        //当前时间
        Calendar selectedDate = Calendar.getInstance();
        // Runs on confirmation: it updates both time strings and the label, then reloads data for
        // the picked month.
        timePV = new TimePickerBuilder(getActivity(), (date, v) -> {
            selectTime=getTime1(date);
            uploadTime=getTime2(date);
            yearsTv.setText(getTime1(date));
            getData();
        })
                .setDate(selectedDate)//默认当前时间
                .setRangDate(startCalendar, endCalendar)//设置选择年月范围
                .setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
                    TextView ensureTv = v.findViewById(R.id.submit_Tv);
                    TextView cancelTv = v.findViewById(R.id.cancel_Tv);
                    ensureTv.setOnClickListener(view -> {
                        // returnData fires the selection callback above with the wheels' current
                        // value; dismiss alone would close the picker without loading anything.
                        timePV.returnData();
                        timePV.dismiss();
                    });
                    cancelTv.setOnClickListener(view -> timePV.dismiss());
                })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(ToolsUtils.getColor(getActivity(),R.color.color_FFCCCCCC))
                .setTextColorCenter(ToolsUtils.getColor(getActivity(),R.color.color_FF9F7C50))
                .build();

    }
    private String getTime1(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");
        return dateFormat.format(date);
    }

    private String getTime2(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        return dateFormat.format(date);
    }

    /**
     * Used to show each reading's update time without seconds.
     */
    private String getTime3(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(date);
    }
    /**
     * Builds the request body as JSON from the bean's house and device ids, the selected month and
     * meterType.
     */
    private void getData(){
        Map<String,Object> map=new HashMap<>();
        map.put("houseId",listBean.getHouseId());
        map.put("deviceId",listBean.getEleDevice().getId());
        map.put("mDate",uploadTime);
        map.put("type",meterType);
        String json=mGson.toJson(map);
        // Both onSuccess and onError dismiss this dialog.
        showLoadingDialog();
        ApiTools.getWaterElectricityMeter(getActivity(), json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String json = response.body();
                // Two checks run in turn. HttpCodeUtils first decides whether the body is JSON
                // with code "200", and a non-JSON body only shows its message as a toast. The body
                // is then parsed as PowerParent and its own code checked, and any non-200 code
                // goes to showErrorCode.
                AnalysisBean bean = HttpCodeUtils.analysis(json);
                if (bean.isJson()){
                    if (bean.getCode().equals("200")){
                        PowerParent parent = mGson.fromJson(json, PowerParent.class);
                        if (parent.getCode().equals("200")){
                            // Skips all view updates once the views have been unbound.
                            if (parent.getData()!=null && statusTv != null){
                                if (parent.getData().isNetworkStatus()){
                                    statusTv.setText("正常");
                                    statusRL.setBackgroundResource(R.drawable.ic_hydro_power_energy_normal);
                                }else {
                                    statusTv.setText("离线");
                                    statusRL.setBackgroundResource(R.drawable.ic_hydro_power_energy_abnormal);
                                }

                                String readingStr="";
                                // An empty total is shown as 0 rather than left blank.
                                if (!StringTools.isEmpty(parent.getData().getVolumeCount())){
                                    readingStr="累计用量:"+parent.getData().getVolumeCount()+"kwh";
                                }else {
                                    readingStr="累计用量:0kwh";
                                }
                                readingTv.setText(readingStr);

                                String priceStr="";
                                if (!StringTools.isEmpty(parent.getData().getAmountCount())){
                                    priceStr="累计费用:"+parent.getData().getAmountCount()+"元";
                                }else {
                                    priceStr="累计费用:0元";
                                }
                                priceTv.setText(priceStr);

                                // Cleared before refilling, so a month without readings shows the
                                // empty-data panel instead of the previous month's rows.
                                volumeList.clear();
                                if (parent.getData().getVolumeList()!=null&&parent.getData().getVolumeList().size()>0){
                                    volumeList.addAll(parent.getData().getVolumeList());
                                    itemGeneralLLT.setVisibility(View.GONE);
                                    dateRv.setVisibility(View.VISIBLE);
                                }else {
                                    itemGeneralLLT.setVisibility(View.VISIBLE);
                                    dateRv.setVisibility(View.GONE);
                                }
                                baseQuickAdapter.notifyDataSetChanged();
                            }
                        }else {
                            showErrorCode(parent.getCode(),parent.getMessage());
                        }
                    }else {
                        showErrorCode(bean.getCode(),bean.getMsg());
                    }
                }else {
                    showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // Shows the request exception's message as a toast.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Creates the adapter over volumeList; each row shows one reading's volume and its update
     * time.
     */
    private void initAdapter() {
        baseQuickAdapter = new BaseQuickAdapter<VolumeListBean, BaseViewHolder>(R.layout.item_hydro_power_energy, volumeList) {
            @Override
            protected void convert(BaseViewHolder helper, VolumeListBean item) {
                TextView titleTv = helper.getView(R.id.title_Tv);
                TextView timeTv = helper.getView(R.id.time_Tv);
                // An empty volume shows "0", and otherwise it is formatted to two decimals, so
                // "3.5" becomes "3.50" and "2.345" becomes "2.35" under DecimalFormat's default
                // half-even rounding.
                String volumeStr=!StringTools.isEmpty(item.getVolume())?new DecimalFormat("0.00").format(Double.parseDouble(item.getVolume())):"0";
                titleTv.setText(volumeStr+"kwh");
                if (!StringTools.isEmpty(item.getReadVolumeDate())){
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String time="";
                    try {
                        // Expects yyyy-MM-dd HH:mm:ss and reformats through getTime3, which drops
                        // the seconds, so a time of 08:30:15 is shown as 08:30.
                        Date date=sdf.parse(item.getReadVolumeDate());
                        time="更新于:"+getTime3(date);
                    } catch (ParseException e) {
                        // If the text does not match that pattern, it is shown as received.
                        time="更新于:"+item.getReadVolumeDate();
                    }
                    timeTv.setText(time);

                }
            }
        };
        dateRv.setAdapter(baseQuickAdapter);
    }
}
