/*
 * Shows the customer's invalid contracts, fetched from the server, in a pull-to-refresh
 * RecyclerView, or an empty-state panel when the list is empty. Each row's more button opens a
 * popup anchored to it that lets the user view the contract PDF, download it, or open a
 * rent-change or exit-rent confirmation form. invalidList backs the adapter directly, and
 * selectPos is shared state: the row click sets it, and the popup buttons and dismiss listener
 * read it. Downloading asks for storage permissions first, then saves the file through OkGo into
 * an app directory, skipping files that already exist.
 */
package com.selvevan.clientForLease.activity.mine.contract;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.web.LookPDFAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.mine.contract.GetInvalidParent;
import com.selvevan.clientForLease.utils.DisplayUtil;
import com.selvevan.clientForLease.utils.FileTools;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.TriangleDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 失效合同
 */
public class InvalidContractAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;
    @BindView(R.id.data_SRF)
    SmartRefreshLayout dataSRF;

    /**
     * Created in initAdapter over invalidList itself, so changing that list and then calling a
     * notify method is enough to refresh the rows.
     */
    BaseQuickAdapter invalidAdapter;
    List<GetInvalidParent.DataBean> invalidList = new ArrayList<>();

    EasyPopup invalidPop;
    View invalidView;
    TextView popLookTv;
    TextView popDownloadTv;
    TextView popInvalidTv;

    /**
     * Adapter index of the row whose popup was opened last; it stays -1 until the first tap on a
     * more button.
     */
    int selectPos = -1;

    LayoutInflater mInflater;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invalid_contract_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(InvalidContractAty.this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("失效合同");
        dataRv.setLayoutManager(new LinearLayoutManager(this));
        generalLLT.setBackgroundColor(ToolsUtils.getColor(this, R.color.color_FFF5F5F5));
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        dataSRF.setEnableRefresh(true);
        dataSRF.setLoadmoreFinished(false);

        // initPop has to run before initAdapter, because row click handlers use invalidPop and
        // popInvalidTv. getData runs last so the adapter exists when the response arrives.
        initPop();
        initAdapter();
        getData();

        // A pull empties the list and shows the empty panel at once, then reloads.
        // finishRefreshLoad stops the spinner on both success and error.
        dataSRF.setOnRefreshListener(refreshLayout -> {
            invalidList.clear();
            invalidAdapter.notifyDataSetChanged();
            setEmpty();
            getData();
        });
    }

    private void initPop() {
        mInflater = LayoutInflater.from(this);
        invalidView = mInflater.inflate(R.layout.pop_invalid_contract, null);
        // The popup wraps its content, closes on an outside touch, and sets its dim to 0 so the
        // screen behind it stays undarkened.
        invalidPop = EasyPopup.create().setContentView(invalidView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener((view, popup) -> {
                    view.findViewById(R.id.v_arrow).setBackground(new TriangleDrawable(12, ToolsUtils.getColor(this, R.color.color_FFE8E8E8)));
                }).setDimValue(0.0f).setDimColor(Color.BLACK)
                .setOnDismissListener(() -> {
                    // Runs on every dismissal, including the ones started by the three menu
                    // buttons, and puts the opened row's icon back to the unselected spot.
                    invalidList.get(selectPos).setCheck(false);
                    invalidAdapter.notifyItemChanged(selectPos);
                })
                .apply();

        popLookTv = invalidView.findViewById(R.id.look_Tv);
        popDownloadTv = invalidView.findViewById(R.id.download_Tv);
        popInvalidTv = invalidView.findViewById(R.id.invalid_Type_Tv);

        popLookTv.setOnClickListener(v -> {
            // The popup closes before any navigation, so the row's check state is reset first.
            invalidPop.dismiss();
            if (StringTools.isEmpty(invalidList.get(selectPos).getContractFile())) {
                showToast("未获取到合同地址!");
                return;
            }
            Intent intent1 = new Intent();
            // isWho tells the PDF screen which page opened it; contractFile is the address it
            // loads.
            intent1.putExtra("isWho", "InvalidContractAty");
            intent1.putExtra("contractFile", invalidList.get(selectPos).getContractFile());
            startToActivity(LookPDFAty.class, intent1);
        });

        popDownloadTv.setOnClickListener(v -> {
            invalidPop.dismiss();
            clickPermission(v);
        });

        popInvalidTv.setOnClickListener(v -> {
            invalidPop.dismiss();
            // For status "1" the rent-change form gets the contract id as "value". For "2" the
            // exit-rent form gets bizopId as "value" plus the id. Other statuses do nothing here,
            // and the row click hides this button for them.
            if ("1".equals(invalidList.get(selectPos).getCustomerStatus())) {
                Intent intent = new Intent();
                intent.putExtra("isWho", "PoPLeaseContractFrg");
                intent.putExtra("value", invalidList.get(selectPos).getId());
                startToActivity(ChangeRentFormAty.class, intent);
            } else if ("2".equals(invalidList.get(selectPos).getCustomerStatus())) {
                Intent intent = new Intent();
                intent.putExtra("isWho", "PoPLeaseContractFrg");
                intent.putExtra("value", invalidList.get(selectPos).getBizopId());
                intent.putExtra("id", invalidList.get(selectPos).getId());
                startToActivity(ExitRentConfirmAty.class,intent);
            }
        });
    }


    @SuppressLint("CheckResult")
    private void clickPermission(View v1) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // ensure emits a single boolean for the one item, and it is true only when both storage
        // permissions are granted.
        Observable.just(v1)
                .compose(rxPermissions.ensure(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribe(granted -> {
                    if (granted) { // 在android 6.0之前会默认返回true
                        if (StringTools.isEmpty(invalidList.get(selectPos).getContractFile())) {
                            showToast("未获取到合同地址!");
                            return;
                        }
                        // The file address is read again at this point because the permission
                        // result can arrive after the dialog closes.
                        downloadFile(invalidList.get(selectPos).getContractFile());
                    } else {
                        showToast("您没有授权该权限，请在设置中打开授权");
                    }
                });
    }

    private void initAdapter() {
        // convert fills one row from its DataBean. It runs for each bound row, so every view state
        // set here is reset on each binding.
        invalidAdapter = new BaseQuickAdapter<GetInvalidParent.DataBean, BaseViewHolder>(R.layout.item_invalid_contract, invalidList) {
            @Override
            protected void convert(BaseViewHolder helper, GetInvalidParent.DataBean item) {
                TextView contractNoTv;
                TextView statusTv;
                TextView nameTv;
                TextView houseInfoTv;
                TextView timeTv;
                TextView moreTv;

                contractNoTv = helper.getView(R.id.contract_No_Tv);
                statusTv = helper.getView(R.id.status_Tv);
                nameTv = helper.getView(R.id.name_Tv);
                houseInfoTv = helper.getView(R.id.house_info_Tv);
                timeTv = helper.getView(R.id.time_Tv);
                moreTv = helper.getView(R.id.more_Tv);

                //合同编号
                contractNoTv.setText(!StringTools.isEmpty(item.getContractNo()) ? "合同编号: " + item.getContractNo() : "合同编号: ");
                //状态
                if (!StringTools.isEmpty(item.getStatus())) {
                    // Only these two status codes have labels; any other non-empty status sets no
                    // text.
                    if ("CANCELLATION".equals(item.getStatus())) {
                        statusTv.setText("已失效");
                    }
                    if ("RENT_WITHDRAWN".equals(item.getStatus())) {
                        statusTv.setText("已退租");
                    }
                }
                //客户姓名
                nameTv.setText(!StringTools.isEmpty(item.getCustomerName()) ? "客户姓名:" + item.getCustomerName() : "客户姓名:");
                //房源位置
                houseInfoTv.setText(!StringTools.isEmpty(item.getHousePath()) ? item.getHousePath() : " ");
                //创建时间
                timeTv.setText(!StringTools.isEmpty(item.getCreatedTime()) ? item.getCreatedTime() : "");

                // The check flag is set by the more-button click and cleared on popup dismiss; it
                // picks the filled or hollow spot icon.
                if (item.isCheck()) {
                    setEndDrawable("1", moreTv);
                } else {
                    setEndDrawable("2", moreTv);
                }

                // Rows without a contract file hide the more button, so the popup can only open
                // for rows that have a file.
                if (StringTools.isEmpty(item.getContractFile())) {
                    moreTv.setVisibility(View.GONE);
                } else {
                    moreTv.setVisibility(View.VISIBLE);
                }
                moreTv.setOnClickListener(v -> {
                    // The popup's third option changes per row: rent-change form for "1",
                    // exit-rent form for "2", hidden for anything else.
                    if ("1".equals(item.getCustomerStatus())){
                        popInvalidTv.setVisibility(View.VISIBLE);
                        popInvalidTv.setText("查看换租确认表");
                    }else if ("2".equals(item.getCustomerStatus())){
                        popInvalidTv.setVisibility(View.VISIBLE);
                        popInvalidTv.setText("查看退租确认表");
                    }else {
                        popInvalidTv.setVisibility(View.GONE);
                    }
                    // getAdapterPosition gives the row's current position, so it stays correct
                    // after earlier items have moved.
                    selectPos = helper.getAdapterPosition();
                    invalidList.get(selectPos).setCheck(true);
                    notifyItemChanged(selectPos);
                    // The horizontal offset is 50dp minus half the button's width. For example,
                    // 50dp at density 3 is 150px, and with a 60px button offX is 150 - 30 = 120.
                    int offX = DisplayUtil.dp2px(InvalidContractAty.this, 50) - v.getWidth() / 2;
                    // 弹窗显示在按钮下方、右对齐
                    invalidPop.showAtAnchorView(v, 2, 4, offX, 0);
                });
            }
        };
        dataRv.setAdapter(invalidAdapter);
    }

    /**
     * mType "1" puts the selected spot icon on the right side of the text view; any other value
     * puts the unselected icon there.
     */
    private void setEndDrawable(String mType, TextView mTv) {
        Drawable drawStart;
        if ("1".equals(mType)) {
            drawStart = getResources().getDrawable(R.drawable.ic_selected_spot);
        } else {
            drawStart = getResources().getDrawable(R.drawable.ic_select_spot);
        }
        // 必须设置图片大小，否则不显示
        drawStart.setBounds(0, 0, drawStart.getMinimumWidth(), drawStart.getMinimumHeight());
        mTv.setCompoundDrawables(null, null, drawStart, null); // 设置到哪个位置
    }

    private void downloadFile(String url) {
        // Downloads go to the "InvalidContract" directory from FileTools.
        String mPath = new File(FileTools.createFileDirPath(this, "InvalidContract")).getPath();
        // The file name is the text after the last slash, so "a/b/c.pdf" saves as "c.pdf". An
        // address without a slash does nothing.
        if (url.contains("/")) {
            String name = url.substring(url.lastIndexOf("/") + 1, url.length());
            File f = new File(mPath + "/" + name);
            // A file with the same name that already exists is reported as complete and is not
            // downloaded again.
            if (f.exists()) {
                showToastLong("下载完成:" + f.getPath());
            } else {
                showLoadingDialog();
                // Tagging with the activity lets requests be cancelled by that tag.
                OkGo.<File>get(url)
                        .tag(this)
                        .execute(new FileCallback(mPath, name) {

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
                                // The toast shows the exception message from the failed response.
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
     * Fetches the list once and shows the loading dialog until the callback runs.
     */
    private void getData() {
        showLoadingDialog();
        ApiTools.getInvalidContract(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The spinner and dialog stop before parsing, so they also stop on every early
                // return and parse failure below.
                finishRefreshLoad();
                dismissLoadingDialog();
                String content = response.body();
                // HttpCodeUtils.analysis checks the raw body first. A body that is not JSON only
                // shows its message.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(content);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    // The code is checked twice, first on the analysed envelope and then on the
                    // parsed GetInvalidParent; either one failing reports its own code and
                    // message.
                    if (analysisBean.getCode().equals("200")) {
                        GetInvalidParent parent = mGson.fromJson(content, GetInvalidParent.class);
                        if (parent.getCode().equals("200")) {
                            // The list is replaced only when the data is non-empty. A null or
                            // empty result keeps the current list, which a refresh has already
                            // cleared, and setEmpty then chooses which view to show.
                            if (parent.getData() != null && parent.getData().size() > 0) {
                                invalidList.clear();
                                invalidList.addAll(parent.getData());
                                invalidAdapter.notifyDataSetChanged();
                            }
                            setEmpty();
                        } else {
                            showErrorCode(parent.getCode(), parent.getMessage());
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } catch (Exception e) {
                    // Parse or binding errors are only printed; the screen keeps its previous
                    // state.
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

    /**
     * Stops whichever indicator is running with no delay.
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
     * 是否显示空界面
     */
    private void setEmpty() {
        // The list and the empty panel are never visible at the same time.
        if (invalidList.size() > 0) {
            dataRv.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
        } else {
            dataRv.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        finish();
    }
}
