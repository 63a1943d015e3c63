/*
 * Hosts a WebView for one signing page. contractUrl is the state shared between initParams and the
 * page-start check. The WebViewClient inspects each navigation and the WebChromeClient drives the
 * progress bar. Every exit path goes through close, whether completion is detected, the back key
 * is pressed or the back button is tapped, so the event is posted before the activity finishes.
 */
package com.selvevan.clientForLease.activity.web.sign_contract;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ConstantUtils;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.ToolsUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 合同在线签署: loads the signing page (extra contractUrl). When the page goes back to our own
 * server (FORMAL_URL, where the server's return address points) signing is done. Closing the page
 * either way posts isWho "SignatureWebAty" so the contract/order lists reload their status.
 */
@SuppressLint("SetJavaScriptEnabled,NonConstantResourceId")
public class SignatureWebAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.loading_PB)
    ProgressBar loadingPB;
    @BindView(R.id.sign_WV)
    WebView signWV;
    /**
     * Set once from the intent before loadUrl. onPageStarted compares each url against it.
     */
    String contractUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature_web_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        contractUrl = getIntent().getStringExtra("contractUrl");
        // JavaScript and DOM storage are enabled before the first load, so they apply to the
        // signing page from the start.
        signWV.getSettings().setJavaScriptEnabled(true);
        signWV.getSettings().setDomStorageEnabled(true);
        signWV.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 签署完成后页面跳回自己的服务器
                if (!url.equals(contractUrl) && url.startsWith(ConstantUtils.FORMAL_URL)) {
                    showToast("签署完成");
                    close();
                }
            }
        });
        signWV.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden only at exactly 100; at 60, for example, it stays visible and
                // shows 60.
                loadingPB.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                loadingPB.setProgress(newProgress);
            }
        });
        signWV.loadUrl(contractUrl);
    }

    private void close() {
        MsgEventUtils msgEventUtils = new MsgEventUtils();
        msgEventUtils.setIsWho("SignatureWebAty");
        EventBus.getDefault().post(msgEventUtils);
        finish();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        close();
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and the client detached before destroy, and the base class teardown
        // runs last.
        signWV.stopLoading();
        signWV.setWebViewClient(null);
        signWV.destroy();
        super.onDestroy();
    }
}
