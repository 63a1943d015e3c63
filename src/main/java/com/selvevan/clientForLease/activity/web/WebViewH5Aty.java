/*
 * Opens an arbitrary page in the platform android.webkit WebView, using the "webUrl" and "title"
 * intent extras. Nothing happens unless "isWho" is present, and its value is stored but not
 * otherwise used. initWebView enables JavaScript, DOM storage and databases and turns off the HTTP
 * cache before loading. The progress bar is driven by MyWebChromeClient, and onDestroy releases
 * the WebView.
 */
package com.selvevan.clientForLease.activity.web;

import android.annotation.SuppressLint;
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

@SuppressLint("SetJavaScriptEnabled,NonConstantResourceId")
public class WebViewH5Aty extends BaseAty {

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
    /**
     * Caches the launching intent; the field name shadows the method name but is only a field.
     */
    Intent getIntent;
    String isWho = "";
    String title = "";
    String webUrl = "";

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if (getIntent.hasExtra("title")) {
                title = getIntent.getStringExtra("title");
            } else {
                // Without a "title" extra the generic label is shown.
                title = "网页";
            }
            if (getIntent.hasExtra("webUrl")) {
                webUrl = getIntent.getStringExtra("webUrl");
            } else {
                // Without a "webUrl" extra, initWebView is still called and loads an empty string.
                webUrl = "";
            }
            // A null or empty title from the extra leaves the layout's own title text unchanged.
            if (!StringTools.isEmpty(title)) {
                titleTv.setText(title);
            }
            initWebView(houseWB, webUrl);
        }

    }

    //加载webview
    private void initWebView(WebView webView, String url) {
        //API 19 及以上自动加载图片，否则不自动加载
        if (Build.VERSION.SDK_INT >= 19) {
            // Automatic image loading is on for API 19 and above and off below it.
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        //绑定ViewClient
        webView.setWebViewClient(new MyWebViewClient());
        //绑定ChromeClient
        webView.setWebChromeClient(new MyWebChromeClient());
        //进行相关设置
        //开启JavaScript功能
        webView.getSettings().setJavaScriptEnabled(true);
        //不使用缓存，直接从网络加载
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //File访问使能
        webView.getSettings().setAllowFileAccess(true);
        //可以设置webview缓存自动
        webView.getSettings().setAppCacheEnabled(true);
        //可以设置webview存储
        webView.getSettings().setDomStorageEnabled(true);
        //可以设置webview数据库
        webView.getSettings().setDatabaseEnabled(true);
        //加载网页内容
        webView.loadUrl(url);
    }

    /**
     * Returning super's result lets the default behavior decide; the platform default returns
     * false, so the WebView follows links itself.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //点击网页中的链接使用当前webView处理跳转

            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Same progress handling as in WebFactoryAty: progress 100 hides the bar, and any
            // lower value shows it and updates it.
            if (newProgress == 100) {
                //网页加载完毕，隐藏进度条
                loadingPB.setVisibility(View.GONE);
            } else {
                //网页加载中，显示进度条
                if (loadingPB.getVisibility() == View.GONE)
                    loadingPB.setVisibility(View.VISIBLE);
                loadingPB.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * 退出页面时释放WebView
     */
    @Override
    protected synchronized void onDestroy() {
        try {
            if (houseWB != null) {
                // Loading is stopped and children and the client are detached before destroy(), so
                // callbacks do not reach a destroyed view.
                houseWB.stopLoading();
                //移除所有View,防止占内存
                houseWB.removeAllViewsInLayout();
                houseWB.removeAllViews();
                houseWB.setWebViewClient(null);
                //停止Cookie同步
                CookieSyncManager.getInstance().stopSync();
                houseWB.destroy();
                // Clearing the field makes a repeated onDestroy skip the teardown.
                houseWB = null;
            }

        } catch (Throwable ex) {
            ex.printStackTrace();

        } finally {
            // super.onDestroy runs even if teardown threw, because the exception is caught above.
            super.onDestroy();
        }

    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        // The back area simply closes the activity.
        finish();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that WebViewH5Aty_ViewBinding requires.
        return R.layout.activity_web_view_h5_aty;
    }
}
