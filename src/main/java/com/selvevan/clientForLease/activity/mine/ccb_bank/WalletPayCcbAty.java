/*
 * Shows a web page in an embedded WebView, with a title bar and a progress bar. initParams reads
 * the title and URL from the launching Intent only when it carries an "isWho" extra; otherwise the
 * preset default URL is loaded. initWebView configures settings, attaches a page client and a
 * chrome client, and loads the URL; the chrome client drives loadingPB from load progress.
 * onDestroy tears the WebView down and then always runs the base destruction.
 */
package com.selvevan.clientForLease.activity.mine.ccb_bank;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

public class WalletPayCcbAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.loading_PB)
    ProgressBar loadingPB;
    @BindView(R.id.house_WB)
    WebView houseWB;


    Intent intent;
    /**
     * These defaults are loaded only when the Intent has no "isWho" extra.
     */
    String isWho = "", title = "", webUrl="http://juhetest.symetor.com/CCBIS/B2CMainPlat_09_EPAY?CCB_IBSVersion=V6&PT_STYLE=2&TXCODE=DDQB01&QRCODE=9980007301885829607321";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_pay_ccb_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);

        // When "isWho" is present, a missing title becomes "网页" and a missing webUrl becomes "",
        // so loadUrl then receives an empty string.
        if ((intent = getIntent()).hasExtra("isWho")) {
            isWho = intent.getStringExtra("isWho");
            if (intent.hasExtra("title")) {
                title = intent.getStringExtra("title");
            } else {
                title = "网页";
            }
            if (intent.hasExtra("webUrl")) {
                webUrl = intent.getStringExtra("webUrl");
            } else {
               webUrl = "";
            }
            // The title view is left unchanged only when the "title" extra exists but is empty.
            if (!StringTools.isEmpty(title)) {
                titleTv.setText(title);
            }
        }

        initWebView(houseWB, webUrl);
    }


    private void initWebView(WebView webView, String url) {
        // Images load automatically on KITKAT and later and are held back on earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        // JavaScript is enabled together with DOM storage and database support, so page scripts
        // can use both.
        webView.getSettings().setJavaScriptEnabled(true);

        //不使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAllowFileAccess(false);
        //app缓存
        webView.getSettings().setAppCacheEnabled(true);
        //dom缓存
        webView.getSettings().setDomStorageEnabled(true);
        //数据库
        webView.getSettings().setDatabaseEnabled(true);

        webView.loadUrl(url);
    }

    /**
     * Both overrides only call the base class, so page loading keeps default WebView behaviour.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

    }

    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value re-shows it, so a later load brings it
            // back; for example, 30 after a finished load makes it visible again at 30.
            if (newProgress == 100) {
                loadingPB.setVisibility(View.GONE);
            } else {
                if (loadingPB.getVisibility() == View.GONE) {
                    loadingPB.setVisibility(View.VISIBLE);
                }
                loadingPB.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }


    }

    @Override
    protected synchronized void onDestroy() {
        try {
            // The null check lets a repeated destroy, or one where the view was never bound, skip
            // the teardown.
            if (houseWB != null) {
                // Loading is stopped and children and the page client are detached before destroy,
                // so no callbacks reach a destroyed view.
                houseWB.stopLoading();
                houseWB.removeAllViewsInLayout();
                houseWB.removeAllViews();
                houseWB.setWebViewClient(null);
                CookieSyncManager.getInstance().stopSync();
                houseWB.destroy();
                houseWB = null;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        finish();
    }


}
