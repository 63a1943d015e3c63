/*
 * Shows one of a few fixed web pages in a Tencent X5 WebView, chosen by the "isWho" and "value"
 * intent extras. The view fields are filled by WebFactoryAty_ViewBinding. initParams turns the
 * extras into a URL and a title. Only when a URL results does initWebView configure the view and
 * load it. The two inner clients keep link navigation inside the view and drive the progress bar,
 * and onDestroy tears the WebView down before the activity is destroyed.
 */
package com.selvevan.clientForLease.activity.web;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ConstantUtils;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

@SuppressLint("SetJavaScriptEnabled,NonConstantResourceId")
public class WebFactoryAty extends BaseAty {

    /**
     * Caller tag read from the intent; it selects which branch of the switch in initParams runs.
     */
    String isWho = "";
    /**
     * Stays empty unless a branch matches, and an empty URL means the web view is never configured
     * or loaded.
     */
    String webUrl = "";
    /**
     * For StartAty it picks between the agreement and the privacy page; for PartyBuildingAty it is
     * appended to the detail URL.
     */
    private String value = "";

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_RL)
    RelativeLayout backRL;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.line_View)
    View lineView;
    @BindView(R.id.loading_PB)
    ProgressBar loadingBar;
    @BindView(R.id.loading_WV)
    WebView loadingWV;

    @Override
    protected void initParams() {
        backIv.setBackgroundResource(R.drawable.ic_back);
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        if (getIntent().hasExtra("isWho")) {
            isWho = getIntent().getStringExtra("isWho");
            // The StartAty branch switches on this string, so that caller must supply "value"
            // along with "isWho".
            value = getIntent().getStringExtra("value");
            switch (isWho) {
                case "StartAty":
                    switch (value) {
                        case "agree":
                            //用户注册协议
                            lineView.setVisibility(View.GONE);
                            webUrl = ConstantUtils.USER_AGREE;
                            titleTv.setText("用户协议");
                            break;
                        case "privacy":
                            //用户隐私政策
                            lineView.setVisibility(View.GONE);
                            webUrl = ConstantUtils.USER_PRIVACY;
                            titleTv.setText("隐私政策");
                            break;
                    }
                    break;
                case "PartyBuildingAty":
                    lineView.setVisibility(View.VISIBLE);
                    // The value is appended with no separator added, e.g. a value of "12" loads
                    // GET_PARTY_BUILD_DETAILS followed directly by "12".
                    webUrl = ConstantUtils.GET_PARTY_BUILD_DETAILS + value;
                    titleTv.setText("阅读正文");
                    break;
                case "HomeFrg":
                    lineView.setVisibility(View.VISIBLE);
                    // HomeFrg always opens this one fixed page; its "value" extra is read but not
                    // used.
                    webUrl = "https://mp.weixin.qq.com/s/pHRBO8ZHlp6DHm5Z_BmTXw";
                    titleTv.setText("承寓");
                    break;
            }
            // An unknown caller tag, or a StartAty value other than "agree" or "privacy", leaves
            // webUrl empty and the page stays blank.
            if (!StringTools.isEmpty(webUrl)) {
                initWebView(loadingWV, webUrl);
            }
        }
    }

    //加载webview
    private void initWebView(WebView webView, String url) {
        //绑定ViewClient
        webView.setWebViewClient(new MyWebViewClient());
        //绑定ChromeClient
        webView.setWebChromeClient(new MyWebChromeClient());
        //进行相关设置
        WebSettings webSettings = loadingWV.getSettings();
        //开启JavaScript功能
        webSettings.setJavaScriptEnabled(true);
        //网页支持缩放
        webSettings.setSupportZoom(true);
        //设置内置的缩放控件
        webSettings.setBuiltInZoomControls(true);
        //使用宽视口
        webSettings.setUseWideViewPort(true);
        //webView 网页的自适应处理
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with the wide viewport set above, this makes pages open zoomed out to fit the
        // screen width.
        webSettings.setLoadWithOverviewMode(true);
        //加载网页内容
        webView.loadUrl(url);
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            //点击网页中的链接使用当前webView处理跳转
            webView.loadUrl(url);
            // Returning true tells the WebView the app handled the link, and the loadUrl above has
            // already navigated in place.
            return true;
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress 100 hides the bar; any lower value shows it again if hidden and updates it.
            // For example, 30 shows the bar at 30, and 100 then hides it.
            if (newProgress == 100) {
                //网页加载完毕，隐藏进度条
                loadingBar.setVisibility(View.GONE);
            } else {
                //网页加载中，显示进度条
                if (loadingBar.getVisibility() == View.GONE) {
                    loadingBar.setVisibility(View.VISIBLE);
                }
                loadingBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * 退出页面时释放WebView
     */
    @Override
    protected synchronized void onDestroy() {
        // Loading is stopped and child views and the client are detached before destroy(), so no
        // callback runs against a destroyed view.
        try {
            if (loadingWV != null) {
                loadingWV.stopLoading();
                //移除所有View,防止占内存
                loadingWV.removeAllViewsInLayout();
                loadingWV.removeAllViews();
                loadingWV.setWebViewClient(null);
                //停止Cookie同步
                CookieSyncManager.getInstance().stopSync();
                loadingWV.destroy();
                // Clearing the field makes the null check skip teardown if this runs again.
                loadingWV = null;
            }

        } catch (Throwable ex) {
            // Any failure during teardown is printed and swallowed so that it cannot stop the
            // activity from closing.
            ex.printStackTrace();
        } finally {
            // The finally block ensures super.onDestroy runs even when teardown throws, as
            // Activity requires.
            super.onDestroy();
        }

    }

    @OnClick(R.id.back_RL)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_RL) {
            // The back area closes the page; there is no in-page history navigation.
            finish();
        }
    }


    @Override
    protected int getLayoutId() {
        // This layout must contain every id that WebFactoryAty_ViewBinding looks up, or binding
        // fails.
        return R.layout.activity_web_factory_aty;
    }
}
