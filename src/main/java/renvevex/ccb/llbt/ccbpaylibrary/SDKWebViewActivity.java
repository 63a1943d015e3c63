package renvevex.ccb.llbt.ccbpaylibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import renvevex.ccb.llbt.ccbpaylibrary.utils.CcbPaySdkDialog;
import renvevex.ccb.llbt.ccbpaylibrary.utils.DragFloatActionButton;
import renvevex.ccb.llbt.ccbpaylibrary.utils.ErrorBody;
import renvevex.ccb.llbt.ccbpaylibrary.utils.PayDataCenter;
import renvevex.ccb.llbt.ccbpaylibrary.utils.PayResultCallback;

import com.selvevan.clientForLease.R;
import com.symetor.ccbnetpay.platform.CcbPayAliPlatform;
import com.symetor.ccbnetpay.platform.CcbPayPlatform;
import com.symetor.ccbnetpay.platform.CcbPayUnionPlatform;
import com.symetor.ccbnetpay.platform.CcbPayWechatPlatform;
import com.symetor.ccbnetpay.platform.Platform;
import com.garvenia.ccbsharedpursesdk.message.CcbPayResultListener;
import com.garvenia.ccbsharedpursesdk.pay.CcbSharedPursePay;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SDKWebViewActivity extends AppCompatActivity {
    private WebView myWebView;
    private DragFloatActionButton dragFloatActionButton;
    private ProgressBar progressBar;
    private String sdkurl="";
    /**
     * Path of the payment-choice page; when the entry URL contains it, isCheckdesk is set to true
     * in onCreate.
     */
    private String strflag="/online/mobile/paymentchoose.html";
    private String Py_Ordr_No;
    /**
     * Last order status code the page sent through a ja or fs URL; while it is still null, every
     * close reports the "d" entry of billStatue.
     */
    private String ordrStcd;
    private boolean isCheckdesk=false;
    private String selectpay;
    private String params;
    /**
     * Shared by the four non-wallet channels; it is fully qualified because the wallet's listener
     * type has the same simple name and is the one imported.
     */
    private com.symetor.ccbnetpay.message.CcbPayResultListener listener;

    private CcbPaySdkDialog myDialog;

    /**
     * Static, so a caller can register it through setListener before starting the activity; it
     * outlives any single instance and is notified on every close.
     */
    private static PayResultCallback mcallback;

    /**
     * Chooses how the entry page is requested: empty or absent means a plain GET, "2" and "3" mean
     * a form POST with different field sets, and any other value also means a plain GET.
     */
    private String versionflag;
    /**
     * Form fields read from Intent extras when versionflag is "2".
     */
    private String Tprt_Mode;
    private String Tprt_Parm;
    private String Bsn_Data;
    private String IttParty_Sys_Id;
    /**
     * Form fields read from Intent extras when versionflag is "3".
     */
    private String cmdtyOrdrNo;
    private String pyOrdrNo;
    private String ordrEnqrFcnCd;
    private String MAC;

    //钱包
    private CcbPayResultListener MoneyBaglistener;


    /**
     * Maps order status codes from the page to the labels passed to mResultCallback; a code
     * missing from the map yields null. The double-brace initialiser creates an anonymous HashMap
     * subclass, which is why it declares serialVersionUID.
     */
    public static Map<String, String> billStatue = new HashMap<String, String>() {
        private static final long serialVersionUID = 1L;

        {
            put("1", "待缴费");
            put("2", "成功");
            put("3", "失败");
            put("4", "全部退费");
            put("5", "部分退费");

            put("6", "失效");
            put("9", "取消");
            put("a", "处理中");
            put("b", "待冲正");
            put("d", "未知状态");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.govpay_activity_sdkweb_view);
        myWebView = findViewById(R.id.my_Webview1);
        dragFloatActionButton = findViewById(R.id.btn);
        // The floating button closes the screen the same way as the back key, reporting the mapped
        // status of the last order.
        dragFloatActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ordrStcd==null){
                    mResultCallback(billStatue.get("d"));
                }else{
                    mResultCallback(billStatue.get(ordrStcd));
                }
                finish();
            }
        });

        // The "url" extra is required: a null value fails at the contains check a few lines below.
        sdkurl =this.getIntent().getStringExtra("url");
        // The button is shown when the extra is absent.
        boolean showBtn = this.getIntent().getBooleanExtra("showBtn", true);
        dragFloatActionButton.setVisibility(showBtn ? View.VISIBLE : View.GONE);
        Log.e("sdkWebViewUrl", sdkurl);
        versionflag = this.getIntent().getStringExtra("versionflag");
        if (sdkurl.contains(strflag)) {
            isCheckdesk = true;
        }else {
            isCheckdesk = false;
        }
        progressBar = findViewById(R.id.progressBar);
        // Wallet results arrive as JSON. ERRCODE "000000" reports Y to the page; any other ERRCODE
        // value, a missing key or unparsable text ends in U, because a missing key throws from get
        // and is caught below.
        MoneyBaglistener=new CcbPayResultListener() {
            @Override
            public void sendMessage(final String result) {
                Log.i("","交易访问结果 --"+result);
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    //直连牡丹卡支付与钱包支付
                    if(jsonObject.get("ERRCODE").toString().isEmpty()){
                        getResult("U");
                    }else if(jsonObject.get("ERRCODE").equals("-1")|| jsonObject.get("ERRCODE").equals("2")){
                        getResult("U");
                    }else if(jsonObject.get("ERRCODE").equals("000000")){
                        getResult("Y");
                    }else if(jsonObject.get("ERRCODE").equals("1")){
                        getResult("U");
                    }else{
                        getResult("U");
                    }
                }catch (Exception e) {
                    Log.i("","trycatch结果 --"+e.toString());
                    getResult("U");
                }
            }
        };
        // Results from the WeChat, Alipay, UnionPay and app/H5 SDKs; each outcome is passed to
        // getResult or, for some WeChat failures, shown in a dialog.
        listener = new com.symetor.ccbnetpay.message.CcbPayResultListener() {
            @Override
            public void onSuccess(final Map<String, String> response) {
                Log.i("回调结果","成功 --"+response);
                for (Map.Entry<String, String> entry : response.entrySet()) {
                    Log.i("wdk", "key --" + entry.getKey() + "  value --" + entry.getValue());
                }
                // An empty response map is treated as an unknown outcome.
                if (response.size() == 0) {
                    getResult("U");
                } else if ("01".endsWith(selectpay)) {
                    boolean containsERRMSG = response.containsKey("ERRMSG");
                    boolean containsERRORMSG = response.containsKey("ERRORMSG");
                    if (response.containsKey("STATUS")) {
                        getResult(response.get("STATUS"));
                    } else if (containsERRMSG) {
                        ErrorBody errorBody = new ErrorBody();
                        errorBody.setErrCode(response.get("ERRMSG").toString());
                        errorBody.setTraceId("");
                        showHttpDialog(SDKWebViewActivity.this,"交易失败",response.get("ERRMSG").toString(),"");
                    } else if (containsERRORMSG) {
                        ErrorBody errorBody = new ErrorBody();
                        errorBody.setErrCode(response.get("ERRORMSG").toString());
                        errorBody.setTraceId("");
                        showHttpDialog(SDKWebViewActivity.this,"交易失败",response.get("ERRORMSG").toString(),"");

                    } else {
                        getResult("U");
                    }
                } else {
                    // The other channels report through the SUCCESS key, and a missing or empty
                    // value becomes U.
                    if (TextUtils.isEmpty(response.get("SUCCESS"))) {
                        getResult("U");
                    } else {
                        getResult(response.get("SUCCESS"));
                    }
                }
            }

            @Override
            public void onFailed(String failed) {
                Log.i("wdk","失败 --"+failed);
                getResult("U");
                if(!"取消支付".endsWith(failed)){
                    getResult("U");
                }
            }
        };
        initViewWebView();
    }

    private void initViewWebView() {
        // 获得webSetting
        WebSettings webSettings = myWebView.getSettings();
        // 设置JS可用
        webSettings.setJavaScriptEnabled(true);
        // Pages cannot read local files, and with LOAD_NO_CACHE every load is fetched from the
        // network.
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置可自动打开js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        myWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SDKWebViewActivity.this);
                builder.setTitle("Alert");
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });

                builder.setCancelable(false);
                builder.create().show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, final int progress) {
                // The bar is hidden once loading reaches 100, and it is shown with the current
                // value for any lower progress.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                }
                super.onProgressChanged(webView, progress);
            }
        });

        if (TextUtils.isEmpty(versionflag)) {
            myWebView.loadUrl(sdkurl);
        }else{
            if (versionflag.equals("2")) {
                Tprt_Mode = this.getIntent().getStringExtra("Tprt_Mode");
                Tprt_Parm = this.getIntent().getStringExtra("Tprt_Parm");
                Bsn_Data = this.getIntent().getStringExtra("Bsn_Data");
                IttParty_Sys_Id = this.getIntent().getStringExtra("IttParty_Sys_Id");
                String postDate= "";
                // With IttParty_Sys_Id empty, only three fields are sent, e.g.
                // "Tprt_Mode=1&Tprt_Parm=x&Bsn_Data=y".
                if(TextUtils.isEmpty(IttParty_Sys_Id)){
                    postDate= "Tprt_Mode=" + Tprt_Mode
                            + "&Tprt_Parm=" + Tprt_Parm
                            + "&Bsn_Data=" + Bsn_Data;
                }else{
                    postDate= "Tprt_Mode=" + Tprt_Mode
                            + "&Tprt_Parm=" + Tprt_Parm
                            + "&Bsn_Data=" + Bsn_Data
                            + "&IttParty_Sys_Id=" + IttParty_Sys_Id;
                }

                Log.i("TAG","IttParty_Sys_Id======"+IttParty_Sys_Id);
                Log.i("TAG","postDate======"+postDate);
                // Form decoding turns a literal '+' into a space, so it is escaped first: Bsn_Data
                // "a+b" goes out as "a%2Bb" and arrives as "a+b". No other characters are escaped.
                String postDate1 = postDate.replace("+", "%2B");
                try {
                    // postUrl sends the bytes as a form-encoded POST body to the entry URL.
                    myWebView.postUrl(sdkurl, postDate1.getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if("3".equals(versionflag)){
                cmdtyOrdrNo=this.getIntent().getStringExtra("cmdtyOrdrNo");
                pyOrdrNo=this.getIntent().getStringExtra("pyOrdrNo");
                ordrEnqrFcnCd=this.getIntent().getStringExtra("ordrEnqrFcnCd");
                MAC=this.getIntent().getStringExtra("MAC");
                String postDate =
                        "cmdtyOrdrNo=" + cmdtyOrdrNo
                                + "&pyOrdrNo=" + pyOrdrNo
                                + "&ordrEnqrFcnCd=" + ordrEnqrFcnCd
                                + "&MAC=" + MAC;
                String postDate1 = postDate.replace("+", "%2B");
                try {
                    myWebView.postUrl(sdkurl, postDate1.getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else{
                myWebView.loadUrl(sdkurl);
            }
        }


        // Intercepts navigation to catch the custom schemes the page uses to call into the app.
        myWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                Log.i("TAG","url======"+url);
                if (uri.getScheme().equals("js")) {
                    if (uri.getAuthority().equals("webview")) {
                        String paramsUrl = url.substring(url.indexOf("&") + 1, url.lastIndexOf("&"));
                        Log.i("TAG1","paramsUrl111111======"+uri.getQueryParameter("selectBnkUrlAPP"));
                        params = paramsUrl.toString().substring(paramsUrl
                                .toString().indexOf('?') + 1, paramsUrl
                                .toString().lastIndexOf('\"'));
                        Log.i("TAG", "paramsUrl======" + params);
                        selectpay = uri.getQueryParameter("selectpay");
                        Py_Ordr_No=uri.getQueryParameter("pyOrdrNo");
                        PayDataCenter.getInstance().setPy_Ordr_No(Py_Ordr_No);
                        pay();
                    }
                    return true;
                }else if (uri.getScheme().equals("ja")) {//中心页面必须加上js调用返回app上页面方法
                    ordrStcd=uri.getQueryParameter("ordrStCd");
                    if (myWebView.canGoBack()) {
                        myWebView.goBack();
                    }else{
                        if (ordrStcd==null){
                            mResultCallback(billStatue.get("d"));
                        }else{
                            mResultCallback(billStatue.get(ordrStcd));
                        }
                        finish();
                    }
                    return true;
                }else if(uri.getScheme().equals("fs")){
                    ordrStcd=uri.getQueryParameter("ordrStCd");
                    if (ordrStcd==null){
                        mResultCallback(billStatue.get("d"));
                    }else{
                        mResultCallback(billStatue.get(ordrStcd));
                    }
                    finish();
                    return true;
                }else if (uri.getScheme().equals("oppo")) {
                    if (TextUtils.isEmpty(versionflag)) {
                        myWebView.loadUrl(SDKWebViewActivity.this.getIntent().getStringExtra("url"));
                    }else {
                        if (versionflag.equals("2")) {
                            Tprt_Mode = SDKWebViewActivity.this.getIntent().getStringExtra("Tprt_Mode");
                            Tprt_Parm = SDKWebViewActivity.this.getIntent().getStringExtra("Tprt_Parm");
                            Bsn_Data = SDKWebViewActivity.this.getIntent().getStringExtra("Bsn_Data");
                            IttParty_Sys_Id = SDKWebViewActivity.this.getIntent().getStringExtra("IttParty_Sys_Id");
                            String postDate = "";
                            if(TextUtils.isEmpty(IttParty_Sys_Id)){
                                postDate= "Tprt_Mode=" + Tprt_Mode
                                        + "&Tprt_Parm=" + Tprt_Parm
                                        + "&Bsn_Data=" + Bsn_Data;
                            }else{
                                postDate= "Tprt_Mode=" + Tprt_Mode
                                        + "&Tprt_Parm=" + Tprt_Parm
                                        + "&Bsn_Data=" + Bsn_Data
                                        + "&IttParty_Sys_Id=" + IttParty_Sys_Id;
                            }

                            Log.i("TAG","IttParty_Sys_Id======"+IttParty_Sys_Id);
                            Log.i("TAG","postDate======"+postDate);
                            String postDate1 = postDate.replace("+", "%2B");
                            try {
                                myWebView.postUrl(SDKWebViewActivity.this.getIntent().getStringExtra("url"), postDate1.getBytes("utf-8"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            myWebView.loadUrl(url);
                        }
                    }

                }
                // The default WebViewClient returns false, so the WebView loads every URL not
                // handled above itself.
                return super.shouldOverrideUrlLoading(view, url);
            }


            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                handler.cancel();  // 证书校验失败时不加载页面
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After every finished page load the page's sdkInterface is called with "new".
                isMobilenew("new");
            }
        });

    }

    /**
     * A channel code that matches none of the branches starts no payment.
     */
    private void pay() {
        if ("03".endsWith(selectpay)) {
            payAppOrH5();
        } else if ("04".endsWith(selectpay)) {
            payUnion();
        } else if ("02".endsWith(selectpay)) {
            payAli();
        } else if ("01".endsWith(selectpay)) {
            payWeChat();
        }else if ("05".endsWith(selectpay)) {
            payMoneyBag();
        }
    }

    /**
     * 钱包支付
     */
    public void payMoneyBag(){
        // The wallet uses its own JSON listener; the other four channels share listener.
        CcbSharedPursePay ccbPlatform = new CcbSharedPursePay.Builder().setActivity(this).setListener(MoneyBaglistener).setParams(params).build();
        ccbPlatform.pay();
    }

    /**
     * app或h5支付
     */
    public void payAppOrH5(){
        Platform appPlatform = new CcbPayPlatform.Builder().setActivity(this).setListener(listener).setParams(params).setPayStyle(Platform.PayStyle.APP_OR_H5_PAY).build();
        appPlatform.pay();
    }
    // 银联支付
    public void payUnion(){
        Platform ccbPlatform = new CcbPayUnionPlatform.Builder().setActivity(this).setListener(listener).setParams(params).build();
        ccbPlatform.pay();
    }
    // 支付宝支付
    public void payAli(){
        Platform ccbPlatform = new CcbPayAliPlatform.Builder().setActivity(this).setListener(listener).setParams(params).build();
        ccbPlatform.pay();
    }
    // 微信支付
    public void payWeChat(){
        Platform ccbPlatform = new CcbPayWechatPlatform.Builder().setActivity(this).setListener(listener).setParams(params).build();
        ccbPlatform.pay();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before it is stopped and destroyed.
        ViewParent parent = myWebView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(myWebView);
        }
        myWebView.stopLoading();
        myWebView.getSettings().setJavaScriptEnabled(false);
        myWebView.clearHistory();
        myWebView.clearView();
        myWebView.removeAllViews();
        myWebView.destroy();
        myWebView=null;
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Sends one result through three channels: the activity result extra "result" with RESULT_OK,
     * the listener held by ListenerUtil, and the static callback from setListener. The two
     * listeners are skipped when they are null.
     */
    public void mResultCallback(String result) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        setResult(RESULT_OK, intent);
        if (ListenerUtil.getInstance().getListener() != null){
            ListenerUtil.getInstance().getListener().payResultCallBack(result);
        }
        if (mcallback!=null){
            mcallback.getSDKResult(result);
        }
    }

    public void getResult(String result){
        // Both branches run the page's payResult() function: on API 18 and lower through loadUrl
        // posted to the view, otherwise through evaluateJavascript, whose returned value is
        // ignored.
        int version = Build.VERSION.SDK_INT;
        if (version <= 18) {
            // 在4.4以下调用evaluateJavascript不会执行回调，需要用loadUrl来调用js方法；且onReceiveValue方法不会执行
            myWebView.post(new Runnable() {
                @Override
                public void run() {
                    myWebView.loadUrl("javascript:payResult()");
                }
            });
        } else if (Build.VERSION.SDK_INT >= 19) {
            myWebView.evaluateJavascript("javascript:payResult()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    public void isMobilenew(String isFlag){
        // isFlag is inserted between single quotes, so "new" produces
        // javascript:sdkInterface('new').
        String urlString = "javascript:sdkInterface('"+isFlag+"')";
        int version = Build.VERSION.SDK_INT;
        if (version <= 18) {
            // 在4.4以下调用evaluateJavascript不会执行回调，需要用loadUrl来调用js方法；且onReceiveValue方法不会执行
            myWebView.post(new Runnable() {
                @Override
                public void run() {
                    myWebView.loadUrl(urlString);
                }
            });
        } else if (Build.VERSION.SDK_INT >= 19) {
            myWebView.evaluateJavascript(urlString, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reports the mapped status and closes the screen, even when the page has history to
        // go back to; other keys go straight to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            if (ordrStcd==null){
                mResultCallback(billStatue.get("d"));
            }else{
                mResultCallback(billStatue.get(ordrStcd));
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a single-button dialog whose OK only dismisses it; the payment page is not notified.
     */
    public void showHttpDialog(Context context, String title, String msg, String traceId) {
        myDialog = new CcbPaySdkDialog(context);
        myDialog.setTitle(title);
        myDialog.setMessage(msg,traceId);
        myDialog.setYesOnclickListener("确定", new CcbPaySdkDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Replaces any callback registered before; null turns the static callback off.
     */
    public static void setListener(PayResultCallback callback){
        mcallback = callback;
    }

}
