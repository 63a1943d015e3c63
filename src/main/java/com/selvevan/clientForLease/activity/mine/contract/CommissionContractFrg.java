/*
 * Shows the entrust contracts in a pull-to-refresh list, loaded by getData and drawn by a quick
 * adapter with a status label and exit-rent buttons on each row. Each row's "more" text opens one
 * shared popup, and its entries act on the row stored in selectPos: view the PDF, download it
 * after the storage permissions are granted, or open the exit-rent confirmation screen. A row's
 * exit-rent button first asks the server whether the house may leave (quiteRent), then asks the
 * user, then posts the termination (exitRent) and reloads. Refresh, a successful termination and a
 * "success" event each clear entrustList before calling getData, because getData only appends.
 */
package com.selvevan.clientForLease.activity.mine.contract;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.lzy.okgo.request.GetRequest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.web.LookPDFAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.contract.GetEntrustParent;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * Description: 委托合同
 */
public class CommissionContractFrg extends BaseFrg {

    /**
     * View fields filled by the ButterKnife binding in onCreateView; generalLLT with its icon and
     * text is the empty-state placeholder that setEmpty swaps with dataRv.
     */
    ImageView generalIv;
    TextView generalTv;
    LinearLayout generalLLT;
    RecyclerView dataRv;
    SmartRefreshLayout dataSRF;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    /**
     * Backing list handed to the adapter by reference, so every change here must be followed by a
     * notify call on entrustAdapter.
     */
    List<GetEntrustParent.DataBean> entrustList = new ArrayList<>();
    BaseQuickAdapter entrustAdapter;

    /**
     * Popup and its entry views are created once in initPoP and reused for every row; moreTv's
     * click handler rewrites the entries per row before showing it.
     */
    EasyPopup csnPop;
    View csnView;
    TextView popLookTv, popDownloadTv, popCsnTv;
    LayoutInflater mInflater;

    /**
     * Adapter position of the row whose popup was opened last; it stays -1 until the first "more"
     * click, and every popup handler reads entrustList at this index.
     */
    int selectPos = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commission_contract_frg;
    }

    /**
     * initAdapter must run before getData, because the network callback notifies entrustAdapter.
     */
    @Override
    protected void initParams() {
        dataRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataSRF.setEnableRefresh(true);
        dataSRF.setLoadmoreFinished(false);
        generalLLT.setBackgroundColor(ToolsUtils.getColor(getActivity(), R.color.color_FFF5F5F5));
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);

        initPoP();
        initAdapter();

        getData();

        // Clearing and showing the empty state before the reload keeps the appended results from
        // duplicating the old rows.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            entrustList.clear();
            entrustAdapter.notifyDataSetChanged();
            setEmpty();
            getData();
        });
    }

    /**
     * Builds the shared row-action popup and wires its three entries to the row at selectPos.
     */
    private void initPoP() {
        mInflater = LayoutInflater.from(getActivity());
        csnView = mInflater.inflate(R.layout.pop_invalid_contract, null);
        csnPop = EasyPopup.create()
                .setContentView(csnView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener((view, popup) -> {
                    View viewV = view.findViewById(R.id.v_arrow);
                    // Draws the popup's pointer arrow as a 12-unit triangle in the popup's border
                    // colour.
                    viewV.setBackground(new TriangleDrawable(12, ToolsUtils.getColor(getActivity(), R.color.color_FFE8E8E8)));
                })
                .setDimValue(0.0f)
                .setDimColor(Color.BLACK)
                .setOnDismissListener(() -> {
                    // Dismissal clears the row's check flag so its dot goes back to the unselected
                    // icon; each entry dismisses first, so the flag is reset before any navigation
                    // or download.
                    entrustList.get(selectPos).setCheck(false);
                    entrustAdapter.notifyItemChanged(selectPos);
                })
                .apply();

        popLookTv = csnView.findViewById(R.id.look_Tv);
        popDownloadTv = csnView.findViewById(R.id.download_Tv);
        popCsnTv = csnView.findViewById(R.id.invalid_Type_Tv);

        // Opens the contract PDF viewer with the row's file URL, tagging the caller by name; an
        // empty URL only shows a toast.
        popLookTv.setOnClickListener(v -> {
            csnPop.dismiss();
            if (StringTools.isEmpty(entrustList.get(selectPos).getFileUrl())) {
                showToast("未获取到合同地址!");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("isWho", "CommissionContractFrg");
            intent.putExtra("contractFile", entrustList.get(selectPos).getFileUrl());
            startToAty(LookPDFAty.class, intent);
        });

        popDownloadTv.setOnClickListener(v -> {
            csnPop.dismiss();
            // Downloading needs storage access, so the permission flow runs first and starts the
            // download itself.
            clickPermission();
        });

        popCsnTv.setOnClickListener(v -> {
            csnPop.dismiss();
            // Only customer status "2" leads to a screen: the exit-rent confirmation form, opened
            // with the popup tag, the bizop id and the contract id.
            String status = entrustList.get(selectPos).getCustomerStatus();
            if ("2".equals(status)) {
                //退租确认表
                Intent intent = new Intent();
                intent.putExtra("isWho", "PoPCommissionContractFrg");
                intent.putExtra("value", entrustList.get(selectPos).getEntrustBizopId());
                intent.putExtra("id", entrustList.get(selectPos).getId());
                startToAty(ExitRentConfirmAty.class, intent);
                return;
            }

        });
    }

    /**
     * Requests read and write storage together; RxPermissions' request emits one boolean that is
     * true only when every listed permission is granted, and only then is the selected row's URL
     * checked and downloaded.
     */
    @SuppressLint("CheckResult")
    private void clickPermission() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> {
            if (granted) {
                if (StringTools.isEmpty(entrustList.get(selectPos).getFileUrl())) {
                    showToast("未获取到合同地址!");
                    return;
                }
                downloadFile(entrustList.get(selectPos).getFileUrl());
            } else {
                showToast("您没有授权该权限，请在设置中打开授权");
            }
        });
    }

    /**
     * Row binding for entrustList; convert runs on every bind, so visibility and listeners are set
     * again each time for recycled views.
     */
    private void initAdapter() {
        entrustAdapter = new BaseQuickAdapter<GetEntrustParent.DataBean, BaseViewHolder>(R.layout.item_commission_contract, entrustList) {
            @Override
            protected void convert(BaseViewHolder helper, GetEntrustParent.DataBean item) {
                TextView contractNoTv = helper.getView(R.id.contract_No_Tv);
                TextView statusTv = helper.getView(R.id.status_Tv);
                TextView nameTv = helper.getView(R.id.name_Tv);
                TextView houseTv = helper.getView(R.id.house_info_Tv);
                TextView timeTv = helper.getView(R.id.time_Tv);
                SuperTextView exitRentStv = helper.getView(R.id.exit_Rent_STV);
                SuperTextView exitRentSureStv = helper.getView(R.id.exit_Rent_Sure_STV);
                TextView moreTv = helper.getView(R.id.more_Tv);

                // A missing contract number still shows the bare label, so the row layout stays
                // the same.
                contractNoTv.setText(!StringTools.isEmpty(item.getEntrustContractNo()) ? "合同编号: " + item.getEntrustContractNo() : "合同编号: ");
                // Only SIGNED can show an exit-rent button: the plain button when no terminate
                // request exists, the confirm button when the request status is TERMINATE_CONFIRM,
                // neither otherwise; every other known status hides both, and RENT_WITHDRAWN alone
                // is coloured red.
                if (!StringTools.isEmpty(item.getStatus())) {
                    String status = item.getStatus();
                    if ("IN_FORCE".equals(status)) {
                        statusTv.setText("已生效");
                        statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF17B000));
                        exitRentStv.setVisibility(View.GONE);
                        exitRentSureStv.setVisibility(View.GONE);
                    } else if ("TERMINATED".equals(status)) {
                        statusTv.setText("已解约");
                        statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF17B000));
                        exitRentStv.setVisibility(View.GONE);
                        exitRentSureStv.setVisibility(View.GONE);
                    } else if ("NOT_SIGNED".equals(status)) {
                        statusTv.setText("未签约");
                        statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF17B000));
                        exitRentStv.setVisibility(View.GONE);
                        exitRentSureStv.setVisibility(View.GONE);
                    } else if ("SIGNING".equals(status)) {
                        statusTv.setText("签约中");
                        statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF17B000));
                        exitRentStv.setVisibility(View.GONE);
                        exitRentSureStv.setVisibility(View.GONE);
                    } else if ("SIGNED".equals(status)) {
                        statusTv.setText("已签约");
                        statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF17B000));
                        if (StringTools.isEmpty(item.getTerminateRequestStatus())) {
                            exitRentStv.setVisibility(View.VISIBLE);
                            exitRentSureStv.setVisibility(View.GONE);
                        } else {
                            exitRentStv.setVisibility(View.GONE);

                            String status2 = item.getTerminateRequestStatus();
                            if ("TERMINATE_CONFIRM".equals(status2)) {
                                exitRentSureStv.setVisibility(View.VISIBLE);
                            } else {
                                exitRentSureStv.setVisibility(View.GONE);
                            }
                        }

                    } else if ("RENT_WITHDRAWN".equals(status)) {
                        statusTv.setText("已退租");
                        statusTv.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FFD90000));
                        exitRentStv.setVisibility(View.GONE);
                        exitRentSureStv.setVisibility(View.GONE);
                    } else {
                        exitRentStv.setVisibility(View.GONE);
                        exitRentSureStv.setVisibility(View.GONE);
                    }
                }
                nameTv.setText(!StringTools.isEmpty(item.getCustomerName()) ? "客户姓名:" + item.getCustomerName() : "客户姓名:");
                houseTv.setText(!StringTools.isEmpty(item.getHouseLocation()) ? item.getHouseLocation() : " ");
                timeTv.setText(!StringTools.isEmpty(item.getCreatedTime()) ? item.getCreatedTime() : "");

                // The position is read at click time with getAdapterPosition, so the handler acts
                // on the row's current index after list changes.
                exitRentStv.setOnClickListener(v -> quiteRent(helper.getAdapterPosition()));
                exitRentSureStv.setOnClickListener(v -> {
                    userCommit(helper.getAdapterPosition());
                });

                // The check flag is set while this row's popup is open and picks the filled dot.
                if (item.isCheck()) {
                    setEndDrawable("1", moreTv);
                } else {
                    setEndDrawable("2", moreTv);
                }

                // The "more" text is hidden only when the popup would be empty: no file URL and
                // customer status neither "1" nor "2". For example, an empty URL with status "1"
                // still shows it, and the popup then holds only the confirmation-form entry.
                if (StringTools.isEmpty(item.getFileUrl()) && !"1".equals(item.getCustomerStatus()) && !"2".equals(item.getCustomerStatus())) {
                    moreTv.setVisibility(View.GONE);
                } else {
                    moreTv.setVisibility(View.VISIBLE);
                }

                // Adjusts the shared popup's entries to this row: the confirmation-form entry by
                // customer status, and the view and download entries by whether a file URL exists.
                moreTv.setOnClickListener((View.OnClickListener) v -> {
                    String status = item.getCustomerStatus();
                    if ("1".equals(status)) {
                        popCsnTv.setVisibility(View.VISIBLE);
                        popCsnTv.setText("查看换租确认表");
                    } else if ("2".equals(status)) {
                        popCsnTv.setVisibility(View.VISIBLE);
                        popCsnTv.setText("查看退租确认表");
                    } else {
                        popCsnTv.setVisibility(View.GONE);
                        popCsnTv.setText("");
                    }

                    if (StringTools.isEmpty(item.getFileUrl())) {
                        popLookTv.setVisibility(View.GONE);
                        popDownloadTv.setVisibility(View.GONE);
                    } else {
                        popLookTv.setVisibility(View.VISIBLE);
                        popDownloadTv.setVisibility(View.VISIBLE);
                    }

                    // Stores the row for the popup handlers and redraws it with the filled dot
                    // before the popup appears.
                    selectPos = helper.getAdapterPosition();
                    entrustList.get(selectPos).setCheck(true);
                    notifyItemChanged(selectPos);
                    // Horizontal offset is 50dp minus half the anchor width; if dp2px yields 150
                    // px and the anchor is 60 px wide, ofW = 150 - 30 = 120.
                    int ofH = DisplayUtil.dp2px(getActivity(), 50);
                    int ofW = ofH - (v.getWidth() / 2);
                    csnPop.showAtAnchorView(v, 2, 4, ofW, 0);
                });
            }
        };
        dataRv.setAdapter(entrustAdapter);
    }

    /**
     * "1" selects the filled dot and any other value the plain one; the drawable is placed at the
     * end side of the text.
     */
    private void setEndDrawable(String checkState, TextView changeBtn) {
        Drawable drawable;
        if ("1".equals(checkState)) {
            drawable = getResources().getDrawable(R.drawable.ic_selected_spot);
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_select_spot);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置边界，否则不显示
        changeBtn.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Saves the file into the app's "EntrustContract" directory under the URL's last path segment,
     * so "a/b/c.pdf" becomes "c.pdf". A URL without '/' does nothing at all.
     */
    private void downloadFile(String url) {
        String dirPath = new File(FileTools.createFileDirPath(getActivity(), "EntrustContract")).getPath();
        if (url.contains("/")) {
            String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
            File file = new File(dirPath + "/" + fileName);
            // An existing file with the same name is reported as done without downloading again.
            if (file.exists()) {
                showToastLong("下载完成:" + file.getPath());
            } else {
                showLoadingDialog();
                // Tagging the request with this fragment lets OkGo cancel it by tag.
                GetRequest request = OkGo.get(url).tag(this);
                request.execute(new FileCallback(dirPath, fileName) {

                    // The loading dialog is closed in both onSuccess and onError, so it never
                    // stays up after the request ends.
                    @Override
                    public void onSuccess(Response<File> response) {
                        dismissLoadingDialog();
                        // file 即为文件数据，文件保存在指定目录
                        File file = response.body();
                        showToastLong("下载完成:" + file.getPath());
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        dismissLoadingDialog();
                        showToast(response.getException().getMessage());
                    }

                    // Progress is not shown; the override only defers to the callback's default.
                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                    }
                });
            }
        }
    }

    /**
     * Opens the exit-rent confirmation form for the row, tagged with this fragment's name instead
     * of the popup tag used in initPoP.
     */
    private void userCommit(int pos) {
        Intent intent = new Intent();
        intent.putExtra("isWho", "CommissionContractFrg");
        intent.putExtra("value", entrustList.get(pos).getEntrustBizopId());
        intent.putExtra("id", entrustList.get(pos).getId());
        startToAty(ExitRentConfirmAty.class, intent);
    }

    /**
     * Asks the server whether the row's house may leave the rental; on code "200" a non-cancelable
     * dialog asks the user, and only its confirm button calls exitRent with the same position.
     */
    private void quiteRent(int pos) {
        showLoadingDialog();
        ApiTools.judgeExitRent(getActivity(), entrustList.get(pos).getHouseId(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String data = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                // A body that is not JSON is not parsed further; the message from HttpCodeUtils is
                // shown instead.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    String code = analysisBean.getCode();
                    if (code.equals("200")) {

                        final DialogUtils mDialogUtils = new DialogUtils(getActivity()).builder();
                        mDialogUtils.setCancelable(false);
                        mDialogUtils.setGone();
                        mDialogUtils.setMsg("是否确认退租？");
                        mDialogUtils.setNegativeButton("取消", view -> mDialogUtils.dismiss());
                        mDialogUtils.setPositiveButton("确定", view -> {
                            mDialogUtils.dismiss();
                            exitRent(pos);
                        });
                        mDialogUtils.show();

                    } else {
                        // Any other code goes to the shared error handler with the server's
                        // message.
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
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
     * Posts the termination as a JSON body of the contract id and house id serialized with mGson;
     * on code "200" the list is cleared and reloaded so the row's new state comes from the server.
     */
    private void exitRent(int pos) {
        Map<String, String> params = new HashMap<>();
        params.put("entrustContractId", entrustList.get(pos).getId());
        params.put("houseId", entrustList.get(pos).getHouseId());
        String s = mGson.toJson(params);
        showLoadingDialog();
        ApiTools.wtTerminateRequest(getActivity(), s, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String data = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                String code = analysisBean.getCode();
                if (code.equals("200")) {
                    entrustList.clear();
                    entrustAdapter.notifyDataSetChanged();
                    getData();
                } else {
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
     * Loads the whole contract list and appends it to entrustList; callers clear the list first.
     * The response is checked twice: the raw code from HttpCodeUtils, then the code inside the
     * parsed GetEntrustParent.
     */
    private void getData() {
        showLoadingDialog();
        ApiTools.getEntrustContract(getActivity(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // Ends a pull-to-refresh spinner started by the listener in initParams; onError
                // does the same.
                finishRefreshLoad();
                String data = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(data);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    String code = analysisBean.getCode();
                    if (code.equals("200")) {
                        GetEntrustParent getEntrustParent = mGson.fromJson(data, GetEntrustParent.class);
                        if (getEntrustParent.getCode().equals("200")) {
                            // Null or empty data leaves the list as it is, and setEmpty then shows
                            // the placeholder when nothing was loaded.
                            if (getEntrustParent.getData() != null && getEntrustParent.getData().size() > 0) {
                                entrustList.addAll(getEntrustParent.getData());
                                entrustAdapter.notifyDataSetChanged();
                            }
                            setEmpty();
                        } else {
                            showErrorCode(getEntrustParent.getCode(), getEntrustParent.getMessage());
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                finishRefreshLoad();
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Stops either the load-more or the refresh animation immediately (zero delay), whichever is
     * running.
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
     * Shows the list when it has rows and the "no data" placeholder when it is empty; each path
     * that changes entrustList's size should call it.
     */
    private void setEmpty() {
        if (entrustList.size() > 0) {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        } else {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFrg inflates the view, which is then bound so the view fields exist before they are
        // used.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so nothing may touch them after this point.
        unbinder.unbind();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils msgEvent) {
        String value = msgEvent.getValue();
        if ("success".equals(value)) {
            entrustList.clear();
            entrustAdapter.notifyDataSetChanged();
            getData();
        }
    }
}
