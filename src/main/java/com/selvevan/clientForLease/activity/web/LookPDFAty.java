/*
 * Shows a contract PDF. initParams picks a download folder and a title from the isWho extra and
 * reads the contract URL. applyPermission then asks for storage access and cuts the file name from
 * the URL's last path segment. A file already in the folder is shown directly; otherwise
 * downloadFile fetches it into that folder with OkGo, and showPdf renders it in the PDFView. The
 * bound back area calls onClick, which closes the screen.
 */
package com.selvevan.clientForLease.activity.web;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.FileTools;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.io.File;

/**
 * 查看PDF
 */
public class LookPDFAty extends BaseAty {

    View statusBar;
    ImageView backIv;
    TextView titleTv;
    PDFView pdfView;

    Intent getIntent;
    String isWho = "";
    String downLoadPath;
    String contractUrl = "";
    String mFileName;
    String bsReaderTemp;

    @Override
    protected void initParams() {
        bsReaderTemp = FileTools.getFilePath(LookPDFAty.this, "TbsReaderTemp");
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        getIntent = getIntent();
        // contractFile is read only together with isWho; isWho values other than the three cases
        // leave the title and downLoadPath unset.
        if (getIntent.hasExtra("isWho")){
            isWho = getIntent.getStringExtra("isWho");
            contractUrl = getIntent.getStringExtra("contractFile");
            if (!StringTools.isEmpty(isWho)){
                switch (isWho){
                    case "LeaseContractFrg" :
                        downLoadPath = FileTools.createFileDirPath(this, "MyLeaseContract");
                        titleTv.setText("租赁合同");
                        break;
                    case "CommissionContractFrg" :
                        downLoadPath = FileTools.createFileDirPath(this, "MyEntrustContract");
                        titleTv.setText("委托合同");
                        break;
                    case "InvalidContractAty" :
                        downLoadPath = FileTools.createFileDirPath(this, "MyInvalidContract");
                        titleTv.setText("失效合同");
                        break;
                }
            }
        }

        // Without a contract URL nothing is requested or loaded, so the viewer stays empty.
        if (!StringTools.isEmpty(contractUrl)){
            applyPermission();
        }
    }

    /**
     * The storage permissions are requested on each call. The subscriber receives one granted
     * flag, and its error and completion handlers do nothing.
     */
    public void applyPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The name after the last slash doubles as the cache key. For docs/c1.pdf,
                        // index is 4 and mFileName is c1.pdf, which is looked up as
                        // downLoadPath/c1.pdf. A URL without any slash leads to no display at all.
                        if (contractUrl.contains("/")){
                            int index = contractUrl.lastIndexOf("/");
                            mFileName = contractUrl.substring(index + 1,contractUrl.length());
                            File file = new File(downLoadPath+"/" + mFileName);
                            // A file already saved under that name is shown straight away, so the
                            // network is used only the first time.
                            if (file.exists()) {
                                showPdf(file.getPath());
                            } else {
                                downloadFile();
                            }
                        }
                    } else {
                        showToast("您还未获取到权限,请在设置中打开!");
                    }
                }, throwable -> {

                }, () -> {

                });
    }

    /**
     * Relies on contractUrl, downLoadPath and mFileName being set beforehand; FileCallback writes
     * the response to downLoadPath/mFileName. The request is tagged with this activity so OkGo can
     * find it by that tag.
     */
    private void downloadFile() {
        showLoadingDialog();
        OkGo.<File>get(contractUrl).tag(this)
                .execute(new FileCallback(downLoadPath,mFileName) {

                    @Override
                    public void onSuccess(Response<File> response) {
                        dismissLoadingDialog();
                        File file = response.body();
                        String path = file.getPath();
                        showPdf(path);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        dismissLoadingDialog();
                        // On failure the loading dialog is closed and the exception message is
                        // toasted; nothing is displayed.
                        String message = response.getException().getMessage();
                        showToast(message);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                    }
                });
    }

    //显示pdf
    private void showPdf(String path) {
        // Renders from the first page with annotations drawn; the load callback is empty, so the
        // page count goes unused.
        File pdfFile = new File(path);
        pdfView.fromFile(pdfFile)
                .defaultPage(0)//设置默认显示第1页
                .enableAnnotationRendering(true)//渲染注释
                .onLoad(nbPages -> {

                }).load();
    }

    /**
     * Target of the back_RL click bound in LookPDFAty_ViewBinding.
     */
    public void onClick() {
        finish();
    }

    @Override
    protected synchronized void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_p_d_f_aty;
    }
}
