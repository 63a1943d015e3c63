/*
 * Lists the tenant's lease contracts from the server in a pull-to-refresh list. Each row opens
 * actions for that contract: view or download the PDF, open the change-rent or exit-rent
 * confirmation form, ask to exit the lease, or start online signing. getData appends the response
 * to leaseList, which the adapter renders. Row taps store an index in selectPos or signPos, and
 * the one shared popup or signing dialog acts on that index later. A successful-signing or
 * "success" event clears the list and reloads it through the same getData path.
 */
package com.selvevan.clientForLease.activity.mine.contract;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.web.LookPDFAty;
import com.selvevan.clientForLease.activity.web.sign_contract.SignatureWebAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.bill.house.HouseListParent;
import com.selvevan.clientForLease.utils.DisplayUtil;
import com.selvevan.clientForLease.utils.FileTools;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.TriangleDrawable;
import com.selvevan.clientForLease.view.dialog.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zyyoona7.popup.EasyPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe : 房客租赁合同
 */
public class LeaseContractFrg extends BaseFrg {
    /**
     * One row per element of leaseList; shown or hidden by setEmpty.
     */
    @BindView(R.id.data_RV)
    RecyclerView dataRv;
    /**
     * Only pull-to-refresh is used; its listener in initParams clears the list before reloading.
     */
    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;

    /**
     * These three views form the empty-state block that setEmpty shows when leaseList has no rows.
     */
    @BindView(R.id.general_Iv) ImageView generalIv;
    @BindView(R.id.general_Tv) TextView generalTv;
    @BindView(R.id.general_LLT) LinearLayout generalLLT;

    /**
     * Bound directly to leaseList, so every change to that list must be followed by a notify call
     * for the rows to match.
     */
    BaseQuickAdapter leaseAdapter;
    /**
     * Shared by the adapter, the popup handlers, the signing dialog and exitRent, which all index
     * into it with adapter positions.
     */
    List<HouseListParent.DataBean> leaseList = new ArrayList<>();

    LayoutInflater mInflater;
    /**
     * One popup instance serves every row; each row's "more" click resets its item visibility
     * before showing it.
     */
    EasyPopup leasePop;
    TextView popLookTv, popDownloadTv, popLeaseTv;
    View leaseView;

    /**
     * Start button of the signing dialog; TimerUtils keeps it disabled while the countdown runs.
     */
    SuperTextView popStartSignSTV;
    Dialog signDialog = null;
    TimerUtils timerUtils = null;
    /**
     * selectPos is the row whose popup was last opened (-1 until then); signPos is the row whose
     * signing dialog was last opened.
     */
    int selectPos = -1, signPos;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lease_contract_frg;
    }

    /**
     * The dialogs and adapter are built before the first getData call, so the first response
     * already has an adapter to notify.
     */
    @Override
    protected void initParams() {
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataSRF.setEnableRefresh(true);
        dataSRF.setLoadmoreFinished(false);
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        initDialog();
        initAdapter();
        getData();
        // getData appends with addAll, so the list is cleared first; without this each refresh
        // would duplicate every row.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            leaseList.clear();
            leaseAdapter.notifyDataSetChanged();
            getData();
        });
    }

    /**
     * Builds the shared contract popup and the signing dialog once. Their handlers read the row
     * through selectPos or signPos when clicked, not when built.
     */
    private void initDialog() {
        mInflater = LayoutInflater.from(getActivity());
        // Inflated without a parent because the popup supplies its own window; -2 is the
        // WRAP_CONTENT size for both dimensions.
        leaseView = mInflater.inflate(R.layout.pop_invalid_contract, null);
        leasePop = EasyPopup.create()
                //set contentView of popup window.
                .setContentView(leaseView, -2, -2)
                //set focusable and click outside enabled or not
                .setFocusAndOutsideEnable(true)
                //set whether dim background,and the dim color and value
                .setBackgroundDimEnable(true)
                //set AnimationStyle of popup window.
                .setAnimationStyle(R.style.RightTop2PopAnim)
                //set the view listener,to init view or view click.
                .setOnViewListener((contentView, popup) -> {
                    //refresh the View
                    contentView.findViewById(R.id.v_arrow).setBackground(new TriangleDrawable(12, ToolsUtils.getColor(getActivity(), R.color.color_FFE8E8E8)));
                })
                //dim value 0.0-1.0
                .setDimValue(0.0f)
                //dim color
                .setDimColor(Color.BLACK)
                //set the popup dismiss listener
                .setOnDismissListener(() -> {
                    // Undoes the highlight set when the popup opened, so on rebind setEndDrawable
                    // shows the unselected dot again.
                    leaseList.get(selectPos).setCheck(false);
                    leaseAdapter.notifyItemChanged(selectPos);
                })
                //instance popup window.these methods must me called at the last of builder.
                .apply();
        popLookTv = leaseView.findViewById(R.id.look_Tv);
        popDownloadTv = leaseView.findViewById(R.id.download_Tv);
        popLeaseTv = leaseView.findViewById(R.id.invalid_Type_Tv);
        // The popup is dismissed first, which also clears the row highlight. The URL is checked
        // again because it is read fresh from the row at selectPos.
        popLookTv.setOnClickListener(v -> {
            leasePop.dismiss();
            if (StringTools.isEmpty(leaseList.get(selectPos).getContractFile())) {
                showToast("未获取到合同地址!");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("isWho", "LeaseContractFrg");
            intent.putExtra("contractFile", leaseList.get(selectPos).getContractFile());
            startToAty(LookPDFAty.class, intent);
        });
        // Downloading waits for the storage permission result; clickPermission reads the row and
        // starts the download itself.
        popDownloadTv.setOnClickListener(v -> {
            leasePop.dismiss();
            clickPermission(v);
        });
        // customerStatus "1" opens the change-rent form with the contract id, and "2" opens the
        // exit-rent confirmation with bizopId and id. Any other value does nothing, and the row
        // click hides this item in that case. The "PoPLeaseContractFrg" tag tells the target
        // screen the popup opened it, while row buttons pass "LeaseContractFrg".
        popLeaseTv.setOnClickListener(v->{
            leasePop.dismiss();
            if ("1".equals(leaseList.get(selectPos).getCustomerStatus())){
                Intent intent = new Intent();
                intent.putExtra("isWho", "PoPLeaseContractFrg");
                intent.putExtra("value", leaseList.get(selectPos).getId());
                startToAty(ChangeRentFormAty.class, intent);
            }else if ("2".equals(leaseList.get(selectPos).getCustomerStatus())){
                Intent intent = new Intent();
                intent.putExtra("isWho", "PoPLeaseContractFrg");
                intent.putExtra("value", leaseList.get(selectPos).getBizopId());
                intent.putExtra("id", leaseList.get(selectPos).getId());
                startToAty(ExitRentConfirmAty.class, intent);
            }
        });

        //签约
        View signView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_zu_lin_sign_contract, null);
        // Back and outside touches cannot close this dialog; only the cancel button or a
        // successful signing-URL request dismisses it.
        signDialog = new Dialog(getActivity(), R.style.AlertDialogCommont);
        signDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        signDialog.setContentView(signView);
        signDialog.setCancelable(false);//点击外部不可以dismiss
        signDialog.setCanceledOnTouchOutside(false);//点击外部不可以dismiss。
        popStartSignSTV = signView.findViewById(R.id.pop_start_STV);
        // Countdown of 15000 ms that ticks every 1000 ms, so the start button stays disabled for
        // about 15 seconds each time startSign opens the dialog.
        timerUtils = new TimerUtils(popStartSignSTV, 15 * 1000, 1000);
        signView.findViewById(R.id.pop_cancel_STV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is stopped as the dialog closes, and the next startSign restarts the
                // full countdown.
                timerUtils.cancel();
                signDialog.dismiss();
            }
        });

        // Uses signPos, not selectPos, because signing is started from the row button rather than
        // from the popup.
        popStartSignSTV.setOnClickListener(v -> {
            ToolsUtils.getUserBrisk(getActivity(),"3");
            getContractSigningUrl(leaseList.get(signPos).getContractNo());
        });
    }

    /**
     * Asks the server for the signing page of a contract number and, on code "200", opens it in
     * SignatureWebAty. A non-JSON body, another code or a transport error shows a message and
     * leaves the signing dialog open, so the user can press start again.
     */
    private void getContractSigningUrl(String contractNo) {
        if (StringTools.isEmpty(contractNo)) {
            showToast("未获取到合同编号!");
            return;
        }
        showLoadingDialog();
        ApiTools.getContractSigningUrl(getActivity(), contractNo, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String data = response.body();
                // HttpCodeUtils.analysis first checks that the body is JSON and pulls out code and
                // message, before the full Gson parse below.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    // Dismissed before the URL is checked, so the dialog closes on a "200" reply
                    // even when no URL follows.
                    signDialog.dismiss();
                    JsonBean jsonBean = mGson.fromJson(data, JsonBean.class);
                    if (!StringTools.isEmpty(jsonBean.getData())) {
                        Intent intent = new Intent();
                        intent.putExtra("isWho", "LeaseContractFrg");
                        intent.putExtra("contractUrl", jsonBean.getData());
                        startToAty(SignatureWebAty.class, intent);
                    } else {
                        showToast("未获取到签约地址!");
                    }
                } else {
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Transport failure: the loading dialog is closed and the exception message shown;
                // the signing dialog stays up.
                super.onError(response);
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }


    /**
     * convert rebinds a recycled holder for each row. Each status branch sets the status text and
     * colour and decides which of the three buttons are visible. Example: IN_FORCE with
     * changeStatus CUSTOMER_CONFIRMING shows "换租中" and the "换租确认表" button. IN_FORCE with only
     * terminateRequestStatus TERMINATE_CONFIRM shows "退租中" and "退租确认表". IN_FORCE with neither
     * shows "已生效" and the exit-rent button.
     */
    private void initAdapter() {
        leaseAdapter = new BaseQuickAdapter<HouseListParent.DataBean, BaseViewHolder>(R.layout.item_lease_contract, leaseList) {
            @Override
            protected void convert(BaseViewHolder helper, HouseListParent.DataBean item) {
                TextView contractNoTv = helper.getView(R.id.contract_No_Tv);
                TextView statusTv = helper.getView(R.id.status_Tv);
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView houseTv = helper.getView(R.id.house_info_Tv);
                TextView timeTv = helper.getView(R.id.time_Tv);
                SuperTextView toRentSTV = helper.getView(R.id.rent_STV);
                SuperTextView deadLineSTV = helper.getView(R.id.delay_STV);
                SuperTextView formSTV = helper.getView(R.id.form_STV);
                TextView moreTv = helper.getView(R.id.more_Tv);
                // The label is always shown; the number is appended only when present, so a
                // missing value never prints as "null".
                contractNoTv.setText(!StringTools.isEmpty(item.getContractNo())
                        ? "合同编号: " + item.getContractNo() : "合同编号: ");

                if (!StringTools.isEmpty(item.getStatus())){
                    String statusType = item.getStatus();
                    // Each branch hides all three buttons before showing at most one, because
                    // holders are reused and would otherwise keep a previous row's buttons.
                    if ("IN_FORCE".equals(statusType)){//已生效
                        deadLineSTV.setText("延期确认");
                        toRentSTV.setVisibility(View.GONE);
                        deadLineSTV.setVisibility(View.GONE);
                        formSTV.setVisibility(View.GONE);
                        String changeStatus = item.getChangeStatus();
                        // Change-rent takes priority: terminateRequestStatus is examined only when
                        // changeStatus is empty.
                        if (!StringTools.isEmpty(changeStatus)){//有换租信息
                            statusTv.setText("换租中");
                            statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FFFF9100));
                            if ("CUSTOMER_CONFIRMING".equals(changeStatus)){ //房客待确认
                                formSTV.setText("换租确认表");
                                formSTV.setVisibility(View.VISIBLE);
                                // The listener captures this row's item, and each rebind replaces
                                // it, so the form always opens for the row it is drawn on.
                                formSTV.setOnClickListener(v->{
                                    Intent intent = new Intent();
                                    intent.putExtra("isWho", "LeaseContractFrg");
                                    intent.putExtra("value", item.getId());
                                    startToAty(ChangeRentFormAty.class, intent);
                                });
                            }else {
                                formSTV.setVisibility(View.GONE);
                            }
                        }else {
                            deadLineSTV.setText("延期确认");
                            toRentSTV.setVisibility(View.GONE);
                            deadLineSTV.setVisibility(View.GONE);
                            formSTV.setVisibility(View.GONE);
                            // An exit-rent request in progress is shown by any non-empty
                            // terminateRequestStatus; the form button appears only for
                            // TERMINATE_CONFIRM.
                            if (!StringTools.isEmpty(item.getTerminateRequestStatus())){//有退租流程
                                statusTv.setText("退租中");
                                statusTv.setTextColor(ToolsUtils.getColor(getActivity(),  R.color.color_FFD90000));
                                if ("TERMINATE_CONFIRM".equals(item.getTerminateRequestStatus())){ //待确认
                                    formSTV.setText("退租确认表");
                                    formSTV.setVisibility(View.VISIBLE);
                                    formSTV.setOnClickListener(v->{
                                        Intent intent = new Intent();
                                        intent.putExtra("isWho", "LeaseContractFrg");
                                        intent.putExtra("value", item.getBizopId());
                                        intent.putExtra("id", item.getId());
                                        startToAty(ExitRentConfirmAty.class, intent);
                                    });
                                }else {
                                    formSTV.setVisibility(View.GONE);
                                }
                            }else {
                                statusTv.setText("已生效");
                                statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF17B000));
                                // Only a plain in-force contract with no change or exit flow
                                // offers the exit-rent button, which goes through quiteRent.
                                toRentSTV.setVisibility(View.VISIBLE);
                            }
                        }
                    }else if ("SIGNED".equals(statusType)){ //已签约
                        deadLineSTV.setText("延期确认");
                        statusTv.setText("已签约");
                        statusTv.setTextColor(ToolsUtils.getColor(getActivity(),  R.color.color_FF17B000));
                        toRentSTV.setVisibility(View.GONE);
                        deadLineSTV.setVisibility(View.GONE);
                        formSTV.setVisibility(View.GONE);
                    }else if ("RENT_WITHDRAWN".equals(statusType)){ //已退租
                        deadLineSTV.setText("延期确认");
                        statusTv.setText("已退租");
                        statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FFD90000));
                        toRentSTV.setVisibility(View.GONE);
                        deadLineSTV.setVisibility(View.GONE);
                        formSTV.setVisibility(View.GONE);
                    }else if ("SIGNING".equals(statusType)){ //待签约
                        // A SIGNING contract whose signSuccess flag is set only shows a completed
                        // label. Otherwise deadLineSTV is reused as the "开始签约" button, which is
                        // why its text is reset to "延期确认" in the other branches.
                        if (item.isSignSuccess()){
                            statusTv.setText("签署完成");
                            statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF17B000));
                            toRentSTV.setVisibility(View.GONE);
                            deadLineSTV.setVisibility(View.GONE);
                            formSTV.setVisibility(View.GONE);
                        }else {
                            statusTv.setText("等待签约");
                            statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FFFF9100));
                            toRentSTV.setVisibility(View.GONE);
                            deadLineSTV.setVisibility(View.VISIBLE);
                            formSTV.setVisibility(View.GONE);
                            deadLineSTV.setText("开始签约");
                        }
                    }else {
                        deadLineSTV.setText("延期确认");
                        toRentSTV.setVisibility(View.GONE);
                        deadLineSTV.setVisibility(View.GONE);
                        formSTV.setVisibility(View.GONE);
                    }
                }
                nameTv.setText(!StringTools.isEmpty(item.getCustomerName())
                        ? "客户姓名:" + item.getCustomerName() : "客户姓名:");
                houseTv.setText(!StringTools.isEmpty(item.getHousePath()) ? item.getHousePath() : " ");
                timeTv.setText(!StringTools.isEmpty(item.getCreatedTime()) ? item.getCreatedTime() : "");
                // The position is read at click time with getAdapterPosition, so it matches the
                // current index in leaseList even after the list changed since binding.
                toRentSTV.setOnClickListener(v -> {
                    quiteRent(helper.getAdapterPosition());
                });
                // deadLineSTV is visible only in the SIGNING branch, and the click re-checks the
                // status before opening the signing dialog.
                deadLineSTV.setOnClickListener(v -> {
                    if (!StringTools.isEmpty(item.getStatus())){
                        if ("SIGNING".equals(item.getStatus())){
                            startSign(helper.getAdapterPosition());
                        }
                    }
                });
                // isCheck is set when this row's popup opens and cleared by the popup's dismiss
                // listener, so the dot icon follows the open popup.
                if (item.isCheck()) {
                    setEndDrawable("1", moreTv);
                } else {
                    setEndDrawable("2", moreTv);
                }
                // The "more" button is hidden only when the popup would have nothing to show: no
                // contract file and a customerStatus other than "1" or "2".
                if (StringTools.isEmpty(item.getContractFile())&&!"1".equals(item.getCustomerStatus())&&!"2".equals(item.getCustomerStatus())){
                    moreTv.setVisibility(View.GONE);
                }else {
                    moreTv.setVisibility(View.VISIBLE);
                }

                // The popup is shared, so its items are set up for this row on every click. Form
                // item: statuses "1" and "2" only. View and download: only when a file URL exists.
                moreTv.setOnClickListener(v -> {
                    if ("1".equals(item.getCustomerStatus())){
                        popLeaseTv.setVisibility(View.VISIBLE);
                        popLeaseTv.setText("查看换租确认表");
                    }else if ("2".equals(item.getCustomerStatus())){
                        popLeaseTv.setVisibility(View.VISIBLE);
                        popLeaseTv.setText("查看退租确认表");
                    }else {
                        popLeaseTv.setVisibility(View.GONE);
                    }
                    if (StringTools.isEmpty(item.getContractFile())) {
                        popLookTv.setVisibility(View.GONE);
                        popDownloadTv.setVisibility(View.GONE);
                    }else {
                        popLookTv.setVisibility(View.VISIBLE);
                        popDownloadTv.setVisibility(View.VISIBLE);
                    }
                    // selectPos must be set before the popup opens, because the item handlers and
                    // the dismiss listener all index leaseList with it.
                    selectPos = helper.getAdapterPosition();
                    leaseList.get(selectPos).setCheck(true);
                    notifyItemChanged(selectPos);
                    // Horizontal offset is 50 dp minus half the anchor width. For example, at
                    // density 2 with a 60 px anchor: 100 - 30 = 70 px.
                    int xOff = DisplayUtil.dp2px(getActivity(), 50) - v.getWidth() / 2;
                    leasePop.showAtAnchorView(v, 2, 4, xOff, 0);
                });
            }
        };
        dataRv.setAdapter(leaseAdapter);
    }

    /**
     * Type "1" picks the selected dot and any other value the unselected one. setBounds is
     * required because setCompoundDrawables, unlike the intrinsic-bounds variant, draws nothing
     * for a drawable with empty bounds.
     */
    private void setEndDrawable(String type, TextView mTextView) {
        Drawable drawable;
        if ("1".equals(type)) {
            drawable = getResources().getDrawable(R.drawable.ic_selected_spot);
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_select_spot);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTextView.setCompoundDrawables(null, null, drawable, null);
    }

    //点击权限
    private void clickPermission(View view) {
        // RxPermissions emits one boolean for the two requested permissions, true only when both
        // are granted. The URL is read from selectPos when the result arrives, not when the
        // request was made.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        if (StringTools.isEmpty(leaseList.get(selectPos).getContractFile())) {
                            showToast("未获取到合同地址!");
                            return;
                        }
                        downloadFile(leaseList.get(selectPos).getContractFile());
                    } else {
                        showToast("您没有授权该权限，请在设置中打开授权");
                    }
                });
    }

    /**
     * Saves the PDF in the "RentContract" folder, named after the text after the last "/" in the
     * URL. For example, ".../files/abc.pdf" is saved as "abc.pdf". If that file already exists,
     * its path is reported and no request is sent. A URL with no "/" leads to no action and no
     * message.
     */
    private void downloadFile(String pdfURL) {
        File shareDir = new File(FileTools.createFileDirPath(getActivity(), "RentContract"));
        String path = shareDir.getPath();
        if (pdfURL.contains("/")) {
            String fileName = pdfURL.substring(pdfURL.lastIndexOf("/") + 1, pdfURL.length());
            File file = new File(path + "/" + fileName);
            if (file.exists()) {
                showToastLong("下载完成:" + file.getPath());
            } else {
                showLoadingDialog();
                // Tagging the request with this fragment lets OkGo cancel it by tag; FileCallback
                // writes the body to path/fileName.
                OkGo.<File>get(pdfURL)
                        .tag(this)
                        .execute(new FileCallback(path, fileName) {
                            @Override
                            public void onSuccess(Response<File> response) {
                                dismissLoadingDialog();
                                File file = response.body();
                                showToastLong("下载完成:" + file.getPath());
                            }

                            @Override
                            public void onError(Response<File> response) {
                                super.onError(response);
                                dismissLoadingDialog();
                                showToast(response.getException().getMessage());
                            }

                            @Override
                            public void downloadProgress(Progress progress) {
                                super.downloadProgress(progress);
                            }
                        });
            }
        }
    }

    /**
     * Remembers the row for the start button, shows the dialog, and restarts the countdown that
     * keeps the start button disabled.
     */
    private void startSign(int pos){
        signPos = pos;
        signDialog.show();
        timerUtils.start();
    }

    /**
     * Confirmation step before exitRent. The dialog cannot be cancelled by back or outside touch,
     * and only the positive button sends the request.
     */
    private void quiteRent(int pos){
        DialogUtils dialogUtils = new DialogUtils(getActivity()).builder();
        dialogUtils.setCancelable(false);
        dialogUtils.setGone();
        dialogUtils.setMsg("是否确认退租？");
        dialogUtils.setNegativeButton("取消", v -> dialogUtils.dismiss());
        dialogUtils.setPositiveButton("确定", v -> {
            dialogUtils.dismiss();
            exitRent(pos);
        });
        dialogUtils.show();
    }

    /**
     * Sends the exit request for the row's id. On code "200" it posts an event with value
     * "ExitRentSuccess". This class's onMessageEvent reloads only for "success" or isWho
     * "SignatureWebAtySuccess", so that value alone does not refresh this list here.
     */
    private void exitRent(int pos){
        showLoadingDialog();
        ApiTools.exitRent(getActivity(), leaseList.get(pos).getId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String data = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                if (!analysisBean.isJson()) {// data 不是标准的json串
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    MsgEventUtils msgEventUtils = new MsgEventUtils();
                    msgEventUtils.setValue("ExitRentSuccess");
                    EventBus.getDefault().post(msgEventUtils);
                } else {// 请求错误
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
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
     * Loads all contracts and appends them to leaseList, so callers clear the list first. The
     * refresh spinner is ended in both callbacks, but the empty state is updated only after a
     * parsed "200" reply. The code is checked twice: once by HttpCodeUtils on the raw text and
     * once on the Gson-parsed HouseListParent. Exceptions from parsing are caught and only
     * printed.
     */
    private void getData() {
        showLoadingDialog();
        ApiTools.getZuLinContract(getActivity(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                finishRefreshLoad();
                dismissLoadingDialog();
                String data = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                if (!analysisBean.isJson()) {// data 不是标准的json串
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")) {
                        HouseListParent houseListParent = mGson.fromJson(data, HouseListParent.class);
                        if (houseListParent.getCode().equals("200")) {
                            // A null or empty data list adds nothing, and setEmpty then switches
                            // to the empty-state view if leaseList is still empty.
                            if (houseListParent.getData() != null && houseListParent.getData().size() > 0) {
                                leaseList.addAll(houseListParent.getData());
                                leaseAdapter.notifyDataSetChanged();
                            }
                            setEmpty();
                        } else {// 请求错误
                            showErrorCode(houseListParent.getCode(), houseListParent.getMessage());
                        }
                    } else {// 请求错误
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } catch (Exception e) {// 其他异常
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                finishRefreshLoad();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFrg inflates the view; ButterKnife binds the annotated fields here, and
        // onDestroyView releases the binding.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled and cleared so that pending ticks do not update the dialog button
        // after the view is gone.
        super.onDestroyView();
        unbinder.unbind();
        if (timerUtils!=null){
            timerUtils.cancel();
            timerUtils = null;
        }
    }

    /**
     * Ends whichever spinner is active with no delay; calling it when neither is running does
     * nothing.
     */
    public void finishRefreshLoad() {
        if (dataSRF.isLoading()) {
            dataSRF.finishLoadmore(0);
        }
        if (dataSRF.isRefreshing()) {
            dataSRF.finishRefresh(0);
        }
    }

    /**
     * Switches between the list and the empty-state block based only on the current size of
     * leaseList.
     */
    private void setEmpty() {
        if (leaseList.size() > 0) {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        } else {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread because it changes the adapter. The two triggers are checked
     * separately, so an event matching both reloads twice.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils msgEventUtils) {
        if ("success".equals(msgEventUtils.getValue())) {
            leaseList.clear();
            leaseAdapter.notifyDataSetChanged();
            getData();
        }
        if ("SignatureWebAtySuccess".equals(msgEventUtils.getIsWho())) {
            leaseList.clear();
            leaseAdapter.notifyDataSetChanged();
            getData();
        }
    }

    /**
     * Countdown tied to the signing dialog's start button. onTick shows whole seconds by integer
     * division, so 14980 ms left reads "开始签约(14s)". onFinish re-enables the button and restores
     * its normal text and colours. The stored millisInFuture does not change the duration, which
     * is fixed when the super constructor runs.
     */
    class TimerUtils extends CountDownTimer {
        private SuperTextView mTextView;
        long millisInFuture;

        public TimerUtils(SuperTextView mTextView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
            this.mTextView = mTextView;
            this.millisInFuture = millisInFuture;
        }

        public void setTime(long millisInFuture) {
            this.millisInFuture = millisInFuture;
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // The button is disabled on every tick, so clicks cannot reach the signing request
            // until onFinish.
            mTextView.setEnabled(false);
            mTextView.setText("开始签约(" + millisUntilFinished / 1000 + "s)");
            mTextView.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF666666));
            mTextView.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FFE9E9E9));
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mTextView.setEnabled(true);
            mTextView.setText("开始签约");
            mTextView.setTextColor(ToolsUtils.getColor(getActivity(), R.color.white));
            mTextView.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FF9F7C50));
        }
    }

}
