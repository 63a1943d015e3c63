/*
 * Shows a move-in confirmation for a leased house: its address, a list of meters with their
 * readings, and a list of house items the tenant can check. When opened with isWho "MyFrg", it
 * requests the data for the houseContractId extra, fills both lists and keeps the returned
 * DataBean in saveBean. The start button opens a dialog whose text depends on whether any item is
 * marked "bad". Confirming replaces saveBean's detail list with the adapter's status list and
 * posts it. On success a sticky "CheckInHouseAty" event is posted and the screen closes.
 */
package com.selvevan.clientForLease.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.adapter.base.CheckInHouseAdapter;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.sign_brand.check_in.ApplyMoveIntoDetailListBean;
import com.selvevan.clientForLease.bean.sign_brand.check_in.ApplyMoveIntoInfoListBean;
import com.selvevan.clientForLease.bean.sign_brand.check_in.CheckInParent;
import com.selvevan.clientForLease.bean.sign_brand.check_in.DataBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CheckInHouseAty extends BaseAty {

    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.house_address_Tv)
    TextView houseAddressTv;
    @BindView(R.id.water_LLT)
    LinearLayout waterLLT;
    @BindView(R.id.water_Rv)
    RecyclerView waterRv;
    @BindView(R.id.bill_Rv)
    RecyclerView billRv;


    Intent getIntent;
    BaseQuickAdapter waterAdapter;
    CheckInHouseAdapter billAdapter;
    List<ApplyMoveIntoInfoListBean> waterList = new ArrayList<>();
    List<ApplyMoveIntoDetailListBean> billList = new ArrayList<>();
    /**
     * Upper limit on checked bill items. It starts at 1, which makes the check listener keep a
     * single selection, and becomes the bill list size once data loads.
     */
    int maxCount = 1;
    /**
     * Response data reused later as the save request body. It stays null unless a load returns at
     * least one named item, and the start button refuses to continue while it is null.
     */
    DataBean saveBean = null;
    String isWho = "";
    String houseContractId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_in_house;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("入住信息确认");

        waterRv.setLayoutManager(new LinearLayoutManager(this));
        billRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapters exist before the request is sent, so the notify calls in the response
        // always have adapters to refresh.
        initAdapter();
        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("MyFrg".equals(isWho)) {
                houseContractId = getIntent.getStringExtra("houseContractId");
                applyMoveInto();
            }
        }
    }

    private void initAdapter() {
        waterAdapter = new BaseQuickAdapter<ApplyMoveIntoInfoListBean, BaseViewHolder>(R.layout.item_check_in_house_water,
                waterList) {
            @Override
            protected void convert(BaseViewHolder helper, ApplyMoveIntoInfoListBean item) {
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView codeTv = helper.getView(R.id.device_Code_Tv);
                TextView volumeTv = helper.getView(R.id.volume_Tv);
                String name = "";
                String volume = "";
                // The unit is chosen by type: "m³" for the smart water meter type, "kw" for the
                // smart electricity meter type, and nothing for any other type or an empty volume.
                // Example: water meter type with volume "12.5" shows "12.5m³".
                if (!StringTools.isEmpty(item.getType())) {
                    name = item.getType();
                    if (!StringTools.isEmpty(item.getVolume())) {
                        if ("智能水表".equals(name)) {
                            volume = item.getVolume() + "m³";
                        } else if ("智能电表".equals(name)) {
                            volume = item.getVolume() + "kw";
                        }
                    }
                }
                volumeTv.setText(volume);
                nameTv.setText(name);
                if (!StringTools.isEmpty(item.getDeviceCode())) {
                    codeTv.setText(item.getDeviceCode());
                }
            }

        };
        waterRv.setAdapter(waterAdapter);
        billAdapter = new CheckInHouseAdapter(this, billList);
        billRv.setAdapter(billAdapter);
        // Decides whether a check is allowed. With maxCount at 1, the current selection is cleared
        // whenever the tapped item is not already in it, and the check always passes, which gives
        // single-choice behaviour. Otherwise the check passes while checkNum is at most maxCount;
        // with maxCount 3, a checkNum of 4 returns false.
        billAdapter.setOnItemCheckListener((index, item, checkNum) -> {
            if (maxCount <= 1) {
                List<ApplyMoveIntoDetailListBean> single = billAdapter.getSelectedPhotos();
                if (!billAdapter.containsThisImg(item, single)) {
                    //移除上一次
                    single.clear();
                    billAdapter.notifyDataSetChanged();
                }
                return true;
            }
            return checkNum <= maxCount;
        });
    }


    /**
     * Loads the check-in data for houseContractId. On a 200 response the address, the meter list
     * and the bill list are filled, then both adapters are refreshed. Error codes go to
     * showErrorCode and parse failures are only printed.
     */
    private void applyMoveInto() {
        showLoadingDialog();
        ApiTools.applyMoveInto(this,houseContractId,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                AnalysisBean bean = HttpCodeUtils.analysis(result);
                if (bean.isJson()) { // 判断是否为正确json格式
                    if (bean.getCode().equals("200")) {
                        try {
                            CheckInParent checkInParent = mGson.fromJson(result, CheckInParent.class);
                            if (checkInParent.getCode().equals("200")) {
                                if (checkInParent.getData() != null) {
                                    if (!StringTools.isEmpty(checkInParent.getData().getAddress())) {
                                        houseAddressTv.setText(checkInParent.getData().getAddress());
                                    }
                                    List<ApplyMoveIntoInfoListBean> infoList = checkInParent.getData().getApplyMoveIntoInfoList();
                                    // The meter section is hidden when the list is null or empty.
                                    if (infoList != null && checkInParent.getData().getApplyMoveIntoInfoList().size() > 0) {
                                        waterLLT.setVisibility(View.VISIBLE);
                                        waterList.addAll(checkInParent.getData().getApplyMoveIntoInfoList());
                                    } else {
                                        waterLLT.setVisibility(View.GONE);
                                    }
                                    if (checkInParent.getData().getApplyMoveIntoDetailList() != null && checkInParent.getData().getApplyMoveIntoDetailList().size() > 0) {
                                        // Only detail entries with a non-empty device name are
                                        // added, and each added entry is pre-selected through
                                        // toggleSelection. Example: 5 entries, 2 of them unnamed,
                                        // give a billList size of 3.
                                        for (int i = 0; i < checkInParent.getData().getApplyMoveIntoDetailList().size(); i++) {
                                            if (!StringTools.isEmpty(checkInParent.getData().getApplyMoveIntoDetailList().get(i).getHouseDeviceName())) {
                                                billList.add(checkInParent.getData().getApplyMoveIntoDetailList().get(i));
                                                billAdapter.toggleSelection(checkInParent.getData().getApplyMoveIntoDetailList().get(i));
                                            }
                                        }
                                        // maxCount is raised to the item count, so every item may
                                        // stay checked. saveBean is set only here; with no named
                                        // items it stays null.
                                        if (billList.size() > 0) {
                                            maxCount = billList.size();
                                            saveBean = checkInParent.getData();
                                        }
                                    }
                                    waterAdapter.notifyDataSetChanged();
                                    billAdapter.notifyDataSetChanged();
                                }
                            } else {
                                showErrorCode(checkInParent.getCode(), checkInParent.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
                    }
                } else {
                    showToast(bean.getMsg());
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


    @OnClick({R.id.back_RL, R.id.start_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.start_STV:
                if (saveBean != null) {
                    showSaveMoveInto();
                } else {
                    showToast("未获取到入住信息!");
                }
                break;
        }
    }

    /**
     * Looks for any status entry whose goodOrBad is "bad"; a single match is enough to switch the
     * dialog to the damage-report message. Only the positive button goes on to saveMoveInto.
     */
    public void showSaveMoveInto() {
        boolean isBad = false;
        if (billList.size() > 0 && billAdapter.getListStatus() != null && billAdapter.getListStatus().size() > 0) {

            for (int i = 0; i < billAdapter.getListStatus().size(); i++) {
                if ("bad".equals(billAdapter.getListStatus().get(i).getGoodOrBad())) {
                    isBad = true;
                    break;
                }
            }
        }
        String message = "";
        if (isBad) {
            message = "您已报告入住房间资产有缺损，完成入住后，服务管家会即时联系您维护相关缺损资产，请保持手机通畅。";
        } else {
            message = "您的房间所有资产已确认无误\n 即将完成入住。";
        }

        DialogUtils dialogUtils = new DialogUtils(this).builder();
        dialogUtils.setCancelable(false);
        dialogUtils.setGone();
        dialogUtils.setTitle("入住确认");
        dialogUtils.setMsg(message);
        dialogUtils.setNegativeButton("取消", v -> {
            dialogUtils.dismiss();
        });
        dialogUtils.setPositiveButton("完成入住", v -> {
            dialogUtils.dismiss();
            saveMoveInto();
        });
        dialogUtils.show();
    }

    /**
     * Posts saveBean as JSON with its detail list replaced by the adapter's status list. The list
     * is empty when there are no bill items or no statuses. Only a 200 code from the analysis step
     * is needed for success.
     */
    private void saveMoveInto() {
        List<ApplyMoveIntoDetailListBean> list = new ArrayList<>();
        list.clear();
        if (billList.size() > 0 && billAdapter.getListStatus() != null && billAdapter.getListStatus().size() > 0) {
            list.addAll(billAdapter.getListStatus());
        }
        // This changes saveBean itself, so a repeated save sends the latest statuses.
        saveBean.setApplyMoveIntoDetailList(list);
        String json = mGson.toJson(saveBean);
        showLoadingDialog();
        ApiTools.saveMoveInto(this, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                AnalysisBean bean = HttpCodeUtils.analysis(response.body());
                if (bean.isJson()) { // 判断是否为正确json格式
                    if (bean.getCode().equals("200")) {
                        try {
                            MsgEventUtils eventUtils = new MsgEventUtils();
                            eventUtils.setIsWho("CheckInHouseAty");
                            // The event is posted sticky, so a subscriber that registers after
                            // this screen closes still receives "CheckInHouseAty".
                            EventBus.getDefault().postSticky(eventUtils);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
                    }
                } else {
                    showToast(bean.getMsg());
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
}
