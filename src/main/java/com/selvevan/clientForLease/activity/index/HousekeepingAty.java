/*
 * Opens a housekeeping web page inside a WebView and passes the stored user's phone number and id
 * in the URL. initParams reads both values from preferences and stops with a toast if either is
 * empty. Otherwise it builds the URL and hands it to initWebView, which sets up settings, cookies
 * and two callbacks before loading. MyWebChromeClient drives the progress bar, and MyWebViewClient
 * keeps navigation in the same view. onDestroy tears the WebView down before the activity's own
 * cleanup runs.
 */
package com.selvevan.clientForLease.activity.index;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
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
import com.selvevan.clientForLease.api.ConstantUtils;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

/**
 * 家政服务
 */
public class HousekeepingAty extends BaseAty{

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

    private String realm = "http://www.housekeeping.example";
    String webUrl = "";   //链接
    String phone = "";   //用户手机号
    String userId = "";   //用户id

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("家政服务");
        phone = PreferenceUtils.getMobile(this);
        userId = PreferenceUtils.getUserID(this);
        // Returning early leaves the WebView blank. The id check below works the same way, so both
        // values must be present before any page loads.
        if (StringTools.isEmpty(phone)){
            showToast("未获取到用户手机号!");
            return;
        }
        if (StringTools.isEmpty(userId)){
            showToast("未获取到用户id!");
            return;
        }
        // The values are appended as they are, with no encoding. For phone p and id u, the URL is
        // HOUSE_KEEPING followed by p&u, so an & inside either value would change the query.
        webUrl = ConstantUtils.HOUSE_KEEPING +phone+"&"+userId;
        if (!StringTools.isEmpty(webUrl)){
            initWebView(houseWB, webUrl);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_housekeeping_aty;
    }

    /**
     * 配置WebView
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initWebView(WebView houseWB, String url) {
        WebSettings settings = houseWB.getSettings();
        // 设置支持javascript脚本
        settings.setJavaScriptEnabled(true);
        // 开启DOM存储
        settings.setDomStorageEnabled(true);
        // 禁止缩放
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        // 不显示webview缩放按钮
        settings.setDisplayZoomControls(false);
        // 自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 设置UserAgent值
        String ua = houseWB.getSettings().getUserAgentString();
        // The token is appended to the default user agent instead of replacing it, so the page
        // still sees the device's normal agent.
        houseWB.getSettings().setUserAgentString(ua + " MicroMessenger/4.5.255");
        // 设置WebChromeClient，显示加载进度
        houseWB.setWebChromeClient(new MyWebChromeClient());
        // 支持modal方法打开新的windows
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 可以设置cookie
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from Lollipop on, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(houseWB, true);
        }
        // 开启DOM存储
        houseWB.getSettings().setDomStorageEnabled(true);
        houseWB.loadUrl(url);
        houseWB.setWebViewClient(new MyWebViewClient());

    }

    @Override
    protected synchronized void onDestroy() {
        try {
            if (houseWB != null) {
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
    public void onClick() {      //返回
        finish();
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every URL is consumed here. Ordinary links load in this same WebView, while a URL
            // containing the authorize address in the check is dropped, so nothing navigates.
            if (!url.contains("https://open.weixin.qq.com/connect/oauth2/authorize")) {
                view.loadUrl(url);
            }
            return true;
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value, such as 40, makes a hidden bar visible
            // again and sets it to 40, so each new page load brings the bar back.
            if (newProgress == 100) {
                loadingPB.setVisibility(View.GONE);
            } else {
                if (loadingPB.getVisibility() == View.GONE){
                    loadingPB.setVisibility(View.VISIBLE);
                }
                loadingPB.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

}
