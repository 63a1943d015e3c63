/*
 * Runs a personal entrust form: it shows a local image banner, loads the user's entrust count and
 * a list of house areas, and collects name, phone, SMS code, visit time, area and store before
 * posting an appointment as JSON. initParams builds the time picker, the countdown and both
 * bottom-sheet pickers, and sends message 0 so the handler fetches the count and areas and
 * pre-fills the name and phone fields. Confirming an area sets rankingCode and clears any chosen
 * store. The store button needs that rankingCode to fetch stores, and the confirmed store's
 * orgCode goes into storeCode. submit checks the fields in a fixed order and sends them.
 */
package com.selvevan.clientForLease.activity.home.entrust;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.api.RsaUtils;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.IndexPicBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.entrust.person.DataBean;
import com.selvevan.clientForLease.bean.entrust.person.PersonalPrent;
import com.selvevan.clientForLease.bean.entrust.store.StoreParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.utils.WeakHandler;
import com.selvevan.clientForLease.view.dialog.AlertDialogUtils;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：个人委托
 */
public class PersonalEntrustFrg extends BaseFrg {
    /**
     * These views are bound by ButterKnife in onCreateView and released in onDestroyView, so they
     * can only be touched between those two calls.
     */
    @BindView(R.id.personal_xb)
    XBanner personalXB;
    @BindView(R.id.num_entrust_Tv)
    TextView numEntrustTv;
    @BindView(R.id.name_ET)
    EditText nameET;
    @BindView(R.id.phone_ET)
    EditText phoneET;
    @BindView(R.id.sms_ET)
    EditText smsET;
    @BindView(R.id.send_code_Tv)
    TextView sendCodeTv;
    @BindView(R.id.time_Tv)
    TextView timeTv;
    @BindView(R.id.address_Tv)
    TextView addressTv;
    @BindView(R.id.address_des_ET)
    EditText addressDesET;
    @BindView(R.id.store_Tv)
    TextView storeTv;


    Unbinder unbinder;
    TimePickerView timePV;//时间选择
    AlertDialogUtils dialogUtils;//提示弹窗
    WheelPicker wheelPicker;//房源地址
    WheelPicker storeWP;//门店
    /**
     * Holds the count exactly as the server returns it, as a string, and stays "0" until
     * getCollectAppoint succeeds.
     */
    String entrusted = "0";//已委托的数量
    /**
     * Indexes here match the address wheel's positions, so getCurrentItemPosition on wheelPicker
     * selects the entry to read.
     */
    List<DataBean> addressList = new ArrayList<>();//房源地址列表
    BottomSheetDialog addressDialog = null;
    View addressView = null;
    /**
     * Stays empty until an area is confirmed in the address dialog, and findCollectedList refuses
     * to run while it is empty.
     */
    String rankingCode = "";
    /**
     * 门店
     */
    List<com.selvevan.clientForLease.bean.entrust.store.DataBean> storeList = new ArrayList<>();
    BottomSheetDialog storeDialog = null;
    View storeView = null;
    /**
     * Set when a store is confirmed and reset to empty whenever a new area is confirmed; submit
     * sends it as orgCode.
     */
    String storeCode = "";
    /**
     * One countdown for the send-code button: 60000 ms in total with a tick every 1000 ms.
     */
    TimerUtils timerUtils = null;
    WeakHandler mWeakHandler = null;

    /**
     * Lets the base class inflate the layout, then binds the annotated fields to it and keeps the
     * Unbinder for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_entrust_frg;
    }


    @Override
    protected void initParams() {
        // Built once here and reused by goLogin, which reconfigures its message and buttons on
        // each call.
        dialogUtils = new AlertDialogUtils(getActivity()).builder();
        // sendCodeTv is already bound at this point, because ButterKnife.bind runs in
        // onCreateView.
        timerUtils = new TimerUtils(sendCodeTv, 60000, 1000);
        initBanner();
        setTimeData();
        // Only message 0 is handled. It starts both network loads and, for a logged-in user, fills
        // in the contact fields.
        mWeakHandler = new WeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    getCollectAppoint();//获取已委托数量
                    getFindArea();
                    // Each stored value is applied only when it is non-empty, so a user with a
                    // mobile but no real name keeps an editable name field.
                    if (StringTools.isTokenId(getActivity())) {
                        String userRealName = PreferenceUtils.getUserRealName(getActivity());
                        if (!StringTools.isEmpty(userRealName)) {
                            nameET.setText(userRealName);
                            // Turning off both focus and enabled makes the field read-only, and
                            // the selection is moved to the end of the pre-filled text.
                            nameET.setFocusable(false);//设置不能编辑
                            nameET.setSelection(userRealName.length());
                            nameET.setEnabled(false);
                        }
                        String mobile = PreferenceUtils.getMobile(getActivity());
                        if (!StringTools.isEmpty(mobile)) {
                            phoneET.setText(mobile);
                            phoneET.setFocusable(false);//设置不能编辑
                            phoneET.setSelection(mobile.length());
                            phoneET.setEnabled(false);
                        }
                    }
                }
                return false;
            }
        });
        if (mWeakHandler != null) {
            // The first load is triggered by posting message 0 rather than by calling the fetches
            // directly.
            mWeakHandler.sendEmptyMessage(0);//用于延迟加载
        }
        // Creates wheelPicker, the view that getFindArea's success callback fills with data.
        initAddressDialog();
        initStoreDialog();
    }

    /**
     * Builds one reusable picker that starts at the current moment and allows choices up to
     * January 1 twenty years ahead. The type array turns on year, month, day, hour and minute and
     * turns off seconds.
     */
    public void setTimeData() {//时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        int year = startDate.get(Calendar.YEAR);
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at 0, so (year + 20, 0, 1) means January 1 of year Y+20 when the
        // current year is Y.
        endDate.set(year + 20, 0, 1);
        timePV = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                timeTv.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout replaces the picker's own buttons. Confirm must call
                        // returnData so onTimeSelect fires and writes timeTv before the picker is
                        // dismissed.
                        TextView tvSubmit = v.findViewById(R.id.submit_Tv);
                        TextView tvCancel = v.findViewById(R.id.cancel_Tv);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                timePV.returnData();
                                timePV.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                timePV.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(false)
                .setDividerColor(ToolsUtils.getColor(getActivity(), R.color.color_FFCCCCCC))
                .setTextColorCenter(ToolsUtils.getColor(getActivity(), R.color.color_FF9F7C50))
                .build();

    }

    /**
     * Formats to minute precision with no seconds. submit adds ":00" to this text to build
     * appointDate.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * The store sheet can't be dismissed by back or an outside tap, only by its two buttons.
     * Confirm reads the wheel position into storeList, shows the name and keeps the orgCode.
     */
    private void initStoreDialog() {
        storeDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        storeView = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_service_store, null);
        storeDialog.setContentView(storeView);
        storeDialog.setCancelable(false);//设置为不可取消
        storeWP = storeView.findViewById(R.id.store_WP);
        storeView.findViewById(R.id.cancel_STV).setOnClickListener(view -> storeDialog.dismiss());
        storeView.findViewById(R.id.submit_STV).setOnClickListener(view -> {
            storeDialog.dismiss();
            // Guards against an empty list, which findCollectedList leaves when the server returns
            // no stores. Reading the wheel position into an empty list would throw.
            if (storeList != null && storeList.size() > 0) {
                String name = storeList.get(storeWP.getCurrentItemPosition()).getName();
                storeCode = storeList.get(storeWP.getCurrentItemPosition()).getOrgCode();
                storeTv.setText(name);
            }
        });
        setWheelPicker(storeWP);
    }

    /**
     * Applies the same look to both wheels; the wheels get their data separately.
     */
    private void setWheelPicker(WheelPicker wheelPicker) {
        wheelPicker.setCyclic(false);// 是否可循环滑动
        boolean cyclic2 = wheelPicker.isCyclic();
        wheelPicker.setIndicator(true);// 设置是否显示指示器
        wheelPicker.setIndicatorColor(Color.LTGRAY);// 设置指示器颜色值
        // Converts 1 dp to pixels so the indicator line keeps the same physical size on every
        // screen density.
        wheelPicker.setIndicatorSize(ToolsUtils.dip2pxInt(getActivity(), 1));// 设置指示器大小值，单位px
        wheelPicker.setCurtain(false);// 是否有幕布遮挡
        wheelPicker.setAtmospheric(true);// 是否有空气感效果
        wheelPicker.setCurved(true);// 是否是弧形效果
        wheelPicker.setItemAlign(WheelPicker.ALIGN_CENTER);// 居中对齐
        wheelPicker.setSelectedItemTextColor(0xFF333333);// 选中项文字颜色
        wheelPicker.setItemTextColor(0xFF999999);// 未被选中的文字颜色
        wheelPicker.setItemTextSize(ToolsUtils.sp2px(getActivity(), 16));// 字体大小，单位px
    }

    /**
     * Loads three bundled drawables. Autoplay is on because the list has more than one entry. The
     * adapter casts each page view to SimpleDraweeView, so the item layout's root must be that
     * type.
     */
    private void initBanner() {
        List<IndexPicBean> data = new ArrayList<>();
        data.add(new IndexPicBean(ToolsUtils.loadResPic(getActivity(), R.drawable.ic_personal_entrust_banner)));
        data.add(new IndexPicBean(ToolsUtils.loadResPic(getActivity(), R.drawable.ic_personal_entrust_pic_second)));
        data.add(new IndexPicBean(ToolsUtils.loadResPic(getActivity(), R.drawable.ic_personal_entrust_pic_three)));
        //多于一张时自动轮播
        personalXB.setAutoPlayAble(data.size() > 1);
        personalXB.setIsClipChildrenMode(false);
        personalXB.setBannerData(R.layout.layout_fresco_image_view, data);
        personalXB.setPageTransformer(Transformer.Default);
        personalXB.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
        personalXB.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                SimpleDraweeView sdv = (SimpleDraweeView) view;
                // Uses the same local list that was passed to setBannerData, so position indexes
                // both in the same way.
                sdv.setImageURI(data.get(position).getUri());
            }
        });
    }

    /**
     * Builds the area sheet like the store sheet. Confirming here also wipes the store choice,
     * because stores are fetched per rankingCode and a store picked for another area would no
     * longer match.
     */
    private void initAddressDialog() {
        addressDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        addressView = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_house_address, null);
        addressDialog.setContentView(addressView);
        addressDialog.setCancelable(false);//设置为不可取消
        wheelPicker = addressView.findViewById(R.id.address_WP);
        addressView.findViewById(R.id.cancel_STV).setOnClickListener(view -> addressDialog.dismiss());
        addressView.findViewById(R.id.submit_STV).setOnClickListener(view -> {
            addressDialog.dismiss();
            if (addressList != null && addressList.size() > 0) {
                String name = addressList.get(wheelPicker.getCurrentItemPosition()).getName();
                rankingCode = addressList.get(wheelPicker.getCurrentItemPosition()).getRankingCode();
                addressTv.setText(name);
                // Clearing storeTv makes submit's store check fail until a store is picked again
                // for the new area.
                storeTv.setText("");
                storeTv.setHint("选择门店");
                storeCode = "";
            }
        });
        setWheelPicker(wheelPicker);
    }

    /**
     * Fetches the areas behind a loading dialog. A result counts only if the analysed code and the
     * code parsed by Gson are both "200". Data is appended to addressList and handed to the wheel,
     * and an empty result hides the wheel.
     */
    private void getFindArea() {//房源地址
        showLoadingDialog();
        ApiTools.findArea(getActivity(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysis = HttpCodeUtils.analysis(body);
                // A body that HttpCodeUtils does not report as JSON ends here with its message
                // shown, before any Gson parsing is tried.
                if (!analysis.isJson()) {
                    showToast(analysis.getMsg());
                    return;
                }
                try {
                    if (analysis.getCode().equals("200")) {
                        PersonalPrent personalPrent = mGson.fromJson(body, PersonalPrent.class);
                        if (personalPrent.getCode().equals("200")) {
                            if (personalPrent.getData() != null && personalPrent.getData().size() > 0) {
                                addressList.addAll(personalPrent.getData());
                                wheelPicker.setData(addressList);
                                wheelPicker.setVisibility(View.VISIBLE);
                            } else wheelPicker.setVisibility(View.GONE);
                        } else showErrorCode(analysis.getCode(), personalPrent.getMessage());
                    } else showErrorCode(analysis.getCode(), analysis.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a transport error the loading dialog is closed and the exception's message is
                // shown as a toast.
                super.onError(response);
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Fetches the entrust count with org.json instead of Gson, reading code, message and data as
     * strings. getString throws when a key is missing, and the catch below handles that.
     */
    private void getCollectAppoint() {
        showLoadingDialog();
        ApiTools.getCollectAppoint(getActivity(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysis = HttpCodeUtils.analysis(body);
                if (!analysis.isJson()) {
                    showToast(analysis.getMsg());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    if ("200".equals(code)) {
                        // Kept as the raw data string, so a value such as "3" goes straight into
                        // numEntrustTv.
                        entrusted = jsonObject.getString("data");
                        numEntrustTv.setText(entrusted);
                    } else showErrorCode(code, message);
                } catch (JSONException e) {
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
     * Needs a confirmed area first. On a "200" response it replaces storeList entirely, then opens
     * the store sheet whether or not any stores came back.
     */
    private void findCollectedList() {//获取门店信息
        if (StringTools.isEmpty(rankingCode)) {
            showToast("请先选择房源地址!");
            return;
        }
        showLoadingDialog();
        ApiTools.findCollectedList(getActivity(), rankingCode, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysis = HttpCodeUtils.analysis(body);
                if (!analysis.isJson()) {
                    showToast(analysis.getMsg());
                    return;
                }
                try {
                    if (analysis.getCode().equals("200")) {
                        StoreParent parent = mGson.fromJson(body, StoreParent.class);
                        if (parent.getCode().equals("200")) {
                            // Clearing before addAll stops stores of an earlier area from staying
                            // in the list.
                            storeList.clear();
                            if (parent.getData() != null && parent.getData().size() > 0) {
                                storeList.addAll(parent.getData());
                                storeWP.setData(storeList);
                                storeWP.setVisibility(View.VISIBLE);
                            } else storeWP.setVisibility(View.GONE);
                            // Shown in both branches, so an empty result still opens the sheet,
                            // with the wheel hidden.
                            storeDialog.show();
                        } else showErrorCode(analysis.getCode(), parent.getMessage());
                    } else showErrorCode(analysis.getCode(), analysis.getMsg());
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
     * Disables the bound text view while counting and shows the remaining whole seconds. Integer
     * division means 45900 ms left shows "45s". onFinish enables it again and restores the prompt.
     */
    class TimerUtils extends CountDownTimer {
        private TextView mTextView;

        public TimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mTextView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {//返回时间参数
            mTextView.setEnabled(false);
            mTextView.setText("重新发送" + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {//结束计时
            mTextView.setEnabled(true);
            mTextView.setText("获取验证码");
        }
    }


    /**
     * Drops pending handler messages after unbinding, so a queued message 0 can't reach views that
     * are no longer bound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mWeakHandler != null) mWeakHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.my_entrust_Tv, R.id.address_LLT, R.id.store_LLT,
            R.id.look_time_LLT, R.id.send_code_Tv, R.id.submit_STV})
    public void onClick(View v) {
        // Each annotated id maps to one branch. Area and time only open the dialogs that
        // initParams already built, while store first needs a server round trip.
        switch (v.getId()) {
            case R.id.my_entrust_Tv://我的委托
                // If isTokenId fails, the user gets login prompt type "1"; otherwise MyEntrustAty
                // opens.
                if (!StringTools.isTokenId(getActivity())) goLogin("1");
                else startToAty(MyEntrustAty.class);
                break;
            case R.id.address_LLT://房源地址
                addressDialog.show();
                break;
            case R.id.store_LLT://门店
                findCollectedList();
                break;
            case R.id.look_time_LLT://看房时间
                timePV.show();
                break;
            // The phone is checked as empty, then as a valid number, before the countdown starts.
            // The started timer disables the button until it finishes, which blocks repeat taps.
            case R.id.send_code_Tv://获取验证码
                String phone = phoneET.getText().toString().trim();
                if (StringTools.isEmpty(phone)) {
                    showToast("请输入手机号!");
                    return;
                }
                if (!StringTools.isPhone(phone)) {
                    showToast("不是合法的手机号!");
                    return;
                }
                // The countdown starts before getCode is sent, so it runs whatever the request's
                // outcome.
                timerUtils.start();
                getCode();
                break;
            case R.id.submit_STV://提交
                submit();
                break;
        }

    }


    /**
     * Both known types open LoginAty with isWho set to this fragment and a different value extra.
     * Type "1" also finishes the host activity, type "2" keeps it open. Any other type configures
     * the dialog without showing it.
     */
    private void goLogin(String type) {
        dialogUtils.setGone();
        dialogUtils.setCancelable(false);
        dialogUtils.setMsg("您还未登录，请先登录!");
        // The negative button's handler is empty and does nothing beyond whatever the dialog
        // itself does on a press.
        dialogUtils.setNegativeButton("取消", view -> {
        });
        switch (type) {
            case "1":
                dialogUtils.setPositiveButton("确定", view -> {
                    Intent intent = new Intent();
                    intent.putExtra("isWho", "PersonalEntrustFrg");
                    intent.putExtra("value", "history");
                    startToAty(LoginAty.class, intent);
                    getActivity().finish();
                });
                dialogUtils.show();
                break;
            case "2":
                dialogUtils.setPositiveButton("确定", view -> {
                    Intent intent = new Intent();
                    intent.putExtra("isWho", "PersonalEntrustFrg");
                    intent.putExtra("value", "submitEntrust");
                    startToAty(LoginAty.class, intent);
                });
                dialogUtils.show();
                break;
        }

    }

    /**
     * Checks name, phone, phone format, code, visit time, area and store in that order. The first
     * failure shows a toast and stops. The address detail is optional and may be empty.
     */
    private void submit() {
        String customerName = nameET.getText().toString().trim();
        if (StringTools.isEmpty(customerName)) {
            showToast("请输入姓名");
            return;
        }
        String mobile = phoneET.getText().toString().trim();
        if (StringTools.isEmpty(mobile)) {
            showToast("请输入联系方式");
            return;
        }
        if (!StringTools.isPhone(mobile)) {
            showToast("请输入合法的手机号码!");
            return;
        }
        String verificationCode = smsET.getText().toString().trim();
        if (StringTools.isEmpty(verificationCode)) {
            showToast("请输入验证码");
            return;
        }
        String visitTime = timeTv.getText().toString().trim();
        if (StringTools.isEmpty(visitTime)) {
            showToast("请选择看房时间");
            return;
        }
        // Adds seconds to the picker's minute-precision text, so text ending in "10:30" is sent as
        // "...10:30:00".
        String appointDate = visitTime + ":00";
        String address = addressTv.getText().toString().trim();
        if (StringTools.isEmpty(address)) {
            showToast("请选择房源地址!");
            return;
        }
        String addressDetail = addressDesET.getText().toString().trim();

        String store = storeTv.getText().toString().trim();
        if (StringTools.isEmpty(store)) {
            showToast("请选择门店");
            return;
        }
        Map<String, String> spMap = new HashMap<>();
        spMap.put("customerName", customerName);//客户姓名
        spMap.put("mobile", mobile);//客户电话
        spMap.put("verificationCode", verificationCode);//验证码
        spMap.put("appointDate", appointDate);//预约时间
        spMap.put("bizopType", "COLLECT");
        // The area name and the typed detail are joined with no separator. For example, area "A"
        // with detail "12" becomes "A12".
        spMap.put("customerComment", address + addressDetail);//地址
        spMap.put("orgCode", storeCode);//门店
        // The displayed store name is sent next to storeCode, and both are set together when a
        // store is confirmed.
        spMap.put("storeName", store);
        String json = mGson.toJson(spMap);
        // This request shows no loading dialog. Only a response whose analysed code and
        // Gson-parsed code are both "200" opens EntrustSuccessAty; any other code goes to
        // showErrorCode.
        ApiTools.applyCollectAppointment(getActivity(), json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        JsonBean jsonBean = mGson.fromJson(body, JsonBean.class);
                        if (jsonBean.getCode().equals("200")) {
                            startToAty(EntrustSuccessAty.class);
                        } else showErrorCode(jsonBean.getCode(), jsonBean.getMessage());
                    } else showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                } catch (Exception e) {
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
     * Re-reads the phone that onClick already checked and encrypts it with
     * RsaUtils.publicKeyEncrypt before sending.
     */
    private void getCode() {
        String phone = phoneET.getText().toString().trim();
        try {
            // Encryption runs before showLoadingDialog, so if it throws, the catch below logs the
            // error and no loading dialog is left open.
            String scrambled = RsaUtils.publicKeyEncrypt(phone);
            showLoadingDialog();
            ApiTools.getCode(getActivity(),
                    scrambled, new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            dismissLoadingDialog();
                            String body = response.body();
                            AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                            if (!analysisBean.isJson()) {
                                showToast(analysisBean.getMsg());
                                return;
                            }
                            // Same two-level check as the other requests; on success the user is
                            // told the code was sent.
                            if (analysisBean.getCode().equals("200")) {
                                JsonBean jsonBean = mGson.fromJson(body, JsonBean.class);
                                if (jsonBean.getCode().equals("200")) {
                                    showToast("验证码已发送，请注意查收!");
                                } else showErrorCode(jsonBean.getCode(), jsonBean.getMessage());
                            } else showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            dismissLoadingDialog();
                            showToast(response.getException().getMessage());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
