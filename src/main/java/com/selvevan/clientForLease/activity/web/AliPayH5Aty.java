/*
 * Hosts a WebView that opens a payment page given in the launching intent and routes its
 * navigation. Alipay app-launch links are handed to the system as intents, http(s) links go
 * through the Alipay SDK's PayTask interceptor, and other schemes are dropped. initParams reads
 * isWho and url; it shows an error dialog and stops if url is empty, otherwise it configures and
 * loads the WebView. When the launched app returns with request code 101, a MsgEventUtils event is
 * posted on the default EventBus and the screen closes. The WebView field is filled by
 * AliPayH5Aty_ViewBinding and torn down in onDestroy.
 */
package com.selvevan.clientForLease.activity.web;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.StringTools;

import org.greenrobot.eventbus.EventBus;

public class AliPayH5Aty extends BaseAty {

    Intent getIntent;
    WebView payWB;
    /**
     * Both extras are read only when the intent carries isWho; without it url stays empty and the
     * error dialog below is shown.
     */
    String isWho = "";
    String url = "";

    @Override
    protected void initParams() {
        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")){
            isWho = getIntent.getStringExtra("isWho");
            url = getIntent.getStringExtra("url");
        }

        // With no url there is nothing to load, so the WebView is left unconfigured and the
        // activity finishes once the dialog button is pressed.
        if (StringTools.isEmpty(url)) {
            new AlertDialog.Builder(this).setTitle("错误").setMessage("必须配置需要打开的url 站点")
                    .setPositiveButton("确定", (di, i) -> finish())
                    .show();
            return;
        }
        // payWB is dereferenced here, so the view binding must already have filled it.
        WebSettings settings = payWB.getSettings();
        // 设置与js交互的权限
        settings.setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        CookieManager.getInstance().setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(payWB, true);
        }
        // 开启DOM存储
        settings.setDomStorageEnabled(true);
        // 垂直 scrollbar 覆盖在内容上
        payWB.setVerticalScrollbarOverlay(true);
        //设置不用系统浏览器打开,直接显示在当前Webview
        payWB.setWebViewClient(new MyWebViewClient());
        payWB.loadUrl(url);
        //关闭调试支持
        WebView.setWebContentsDebuggingEnabled(false);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history and closes the screen only when there is no earlier
        // page.
        if (payWB.canGoBack()) {
            payWB.goBack();
        } else {
            finish();
        }
    }

    /**
     * Every branch of shouldOverrideUrlLoading returns true, so the WebView never navigates on its
     * own; any load happens through an explicit view.loadUrl call.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //唤起支付宝客户端
            if (url.contains("platformapi/startapp")) {
                try {
                    // The link is parsed as an intent URI. Adding CATEGORY_BROWSABLE and clearing
                    // the component keeps the launch to activities that accept browsable intents
                    // rather than a named component. Request code 101 is what onActivityResult
                    // waits for. If parsing or launching throws, the error is only printed and the
                    // link is still consumed.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    startActivityForResult(intent, 101);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            //处理http/https请求
            if (url.startsWith("http") || url.startsWith("https")) {
                // payInterceptorWithUrl lets the Alipay SDK decide whether the URL is a payment
                // page it handles itself; the callback later hands back a return URL for the page.
                PayTask task = new PayTask(AliPayH5Aty.this);
                boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        // 支付结果返回
                        final String url = result.getReturnUrl();
                        if (!TextUtils.isEmpty(url)) {
                            // WebView calls must run on the UI thread, so loading the return URL
                            // is posted through runOnUiThread; an empty return URL is ignored.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    view.loadUrl(url);
                                }
                            });
                        }
                    }
                });
                // 判断是否成功拦截
                if (!isIntercepted) {
                    // URLs the SDK does not claim are loaded in this same WebView.
                    view.loadUrl(url);
                }
            } else {
                // Other schemes are swallowed: they are neither loaded nor handed to another app.
                return true;
            }
            return true;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy. Any Throwable from destroy is ignored, and the
        // field is nulled so later calls see no WebView.
        if (payWB != null) {
            payWB.removeAllViews();
            try {
                payWB.destroy();
            }catch (Throwable ignored){}
            payWB = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101, from the app launch above, posts the event tagged isWho
        // AliPayH5Aty with value AliPaySuccess to EventBus subscribers and then closes the screen.
        if (requestCode == 101) {
            MsgEventUtils userInfoUtils = new MsgEventUtils();
            userInfoUtils.setIsWho("AliPayH5Aty");
            userInfoUtils.setValue("AliPaySuccess");
            EventBus.getDefault().post(userInfoUtils);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5_pay_aty;
    }
}
