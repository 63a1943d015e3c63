/*
 * Shows one news article fetched by id. initParams gives the main webView a loading placeholder,
 * then for isWho LivingTime or BrandNews it reads title and id and calls newsFindById. The
 * response either carries a URL, which is loaded into contentWV with zoom enabled, or article
 * fields that fill the caption, time, picture and an HTML body rendered in webView. When there is
 * no data, the general empty-state layout is shown. Both WebViews navigate inside themselves
 * through MyWebViewClient, and onDestroy tears down webView.
 */
package com.selvevan.clientForLease.activity.web;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.home.news_list.desc.HomeNewsDescParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.TimeUtils;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.CustomWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RichTextWebViewAty extends BaseAty {

    View statusBar;
    ImageView backIv;
    TextView titleTv;
    CustomWebView webView;
    WebView contentWV;
    NestedScrollView contentNSV;
    TextView captionTv;
    TextView authorTv;
    TextView timeTv;
    SimpleDraweeView itemSDV;
    ImageView generalIv;
    TextView generalTv;
    LinearLayout generalLLT;

    Intent getIntent;
    String isWho = "";
    String title = "";
    String id = "";

    @Override
    protected void initParams() {
        // Runs before the request so the body area shows the loading text until content arrives.
        initWebView(webView);

        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("阅读正文");
        // The empty-state icon and text are set up front; generalLLT's visibility later decides
        // whether they are seen.
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")){
            isWho = getIntent.getStringExtra("isWho");

            // Both accepted isWho values take the same path. Any other value, or no isWho extra,
            // sends no request, and the placeholder stays.
            if ("LivingTime".equals(isWho)){
                title = getIntent.getStringExtra("title");
                id = getIntent.getStringExtra("id");
                newsFindById(id);
            }
            if ("BrandNews".equals(isWho)){
                title = getIntent.getStringExtra("title");
                id = getIntent.getStringExtra("id");
                newsFindById(id);
            }
        }
    }

    /**
     * The response is checked twice. HttpCodeUtils.analysis must report JSON with code 200, and
     * the Gson-parsed HomeNewsDescParent must also have code 200; any other code goes to
     * showErrorCode with that layer's message. Any exception thrown while parsing or filling views
     * is only printed, and by then the loading dialog has already been dismissed.
     */
    private void newsFindById(String id){
        showLoadingDialog();
        ApiTools.newsFindById(this,id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                // A body that is not JSON ends here with a toast of the analysis message.
                if (!analysisBean.isJson()){
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if (analysisBean.getCode().equals("200")){
                        HomeNewsDescParent homeNewsBean = mGson.fromJson(body, HomeNewsDescParent.class);
                        if (homeNewsBean.getCode().equals("200")){
                            // A null data object means there is nothing to show, so only the empty
                            // state becomes visible.
                            if (homeNewsBean.getData() != null){
                                generalLLT.setVisibility(View.GONE);
                                HomeNewsDescParent.DataBean dataBean = homeNewsBean.getData();
                                // A non-empty url takes precedence over the inline fields: the
                                // native scroll content is hidden and the page is loaded in
                                // contentWV.
                                if (!StringTools.isEmpty(dataBean.getUrl())){
                                    contentNSV.setVisibility(View.GONE);
                                    contentWV.setVisibility(View.VISIBLE);
                                    initWebView(contentWV,dataBean.getUrl());
                                }else {
                                    contentNSV.setVisibility(View.VISIBLE);
                                    contentWV.setVisibility(View.VISIBLE);
                                    if (!StringTools.isEmpty(dataBean.getTitle())){
                                        captionTv.setText(dataBean.getTitle());
                                    }
                                    String createdTime = dataBean.getCreatedTime();
                                    if (!StringTools.isEmpty(createdTime)){
                                        // Only the text before the first space is parsed and
                                        // reformatted through TimeUtils, so a value with a date
                                        // part and a time part loses the time.
                                        String[] split = createdTime.split(" ");
                                        timeTv.setText(TimeUtils.getDateToString(TimeUtils.getStringToDate(split[0])));
                                    }
                                    String pictureUrl = dataBean.getPictureUrl();
                                    if (!StringTools.isEmpty(pictureUrl)){
                                        itemSDV.setImageURI(pictureUrl);
                                    }
                                    String content = dataBean.getContent();
                                    if (!StringTools.isEmpty(content)) {
                                        // Jsoup parses the content as a full HTML document. Every
                                        // img gets width 100% and height auto, so images scale to
                                        // the WebView width while keeping their proportions.
                                        Document document = Jsoup.parse(content);
                                        Elements elements = document.getElementsByTag("img");
                                        if (!elements.isEmpty()) {
                                            for (Element element : elements) {
                                                elements.attr("width", "100%");
                                                elements.attr("height", "auto");
                                            }
                                        }
                                        String html = document.toString();
                                        // The base URL is null, so relative links and image paths
                                        // in the content have nothing to resolve against.
                                        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                                    }
                                }
                            }else {
                                generalLLT.setVisibility(View.VISIBLE);
                            }
                        }else {
                            showErrorCode(homeNewsBean.getCode(),homeNewsBean.getMessage());
                        }
                    }else {
                        showErrorCode(analysisBean.getCode(),analysisBean.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Response<String> response) {
                // On network failure the dialog is closed and the exception message is toasted;
                // the placeholder text remains in webView.
                super.onError(response);
                dismissLoadingDialog();
                String message = response.getException().getMessage();
                showToast(message);
            }
        });
    }

    /**
     * Setup for a remote page: JavaScript is on, zoom is supported with built-in controls, and a
     * wide viewport with overview mode makes the page start zoomed out to fit. The URL is then
     * loaded.
     */
    private void initWebView(WebView contentWV, String url) {
        //设置WebViewClient
        contentWV.setWebViewClient(new MyWebViewClient());
        //设置MyChromeClient
        contentWV.setWebChromeClient(new MyWebChromeClient());
        // 获取WebView设置
        WebSettings webSetting = contentWV.getSettings();
        // 设置JavaScript可用
        webSetting.setJavaScriptEnabled(true);
        // 支持缩放
        webSetting.setSupportZoom(true);
        //  启动缩放
        webSetting.setBuiltInZoomControls(true);
        //设置此属性，可任意比例缩放
        webSetting.setUseWideViewPort(true);
        //WebView渲染的时候，构造出合适大小的排版引擎，及负责页面显示
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        // 加载url
        contentWV.loadUrl(url);
    }

    /**
     * Setup for the inline article body. It uses the same clients and layout settings as the
     * remote variant, but zoom support is off and the default font size comes from the sp_14
     * dimension.
     */
    private void initWebView(WebView webView) {
        //设置WebViewClient
        webView.setWebViewClient(new MyWebViewClient());
        //设置MyChromeClient
        webView.setWebChromeClient(new MyWebChromeClient());
        // 获取WebView设置
        WebSettings webSetting = webView.getSettings();
        // 设置JavaScript可用
        webSetting.setJavaScriptEnabled(true);
        // 不支持缩放
        webSetting.setSupportZoom(false);
        //  启动缩放
        webSetting.setBuiltInZoomControls(true);
        //设置此属性，可任意比例缩放
        webSetting.setUseWideViewPort(true);
        //WebView渲染的时候，构造出合适大小的排版引擎，及负责页面显示
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        // getDimension returns a pixel value for the current display; it is truncated to int and
        // passed as the WebView default font size.
        int dimension = (int) getResources().getDimension(R.dimen.sp_14);
        webSetting.setDefaultFontSize(dimension);
        // 加载占位文本
        webView.loadData("加载中...", "text/html", "UTF-8");
    }

    /**
     * Keeps every link inside the WebView that raised it by loading it there and reporting the
     * navigation as handled.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Only delegates progress to the base class; no progress is displayed.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Tears down webView: loading stops, child views and the client are removed, cookie syncing
     * stops, and the view is destroyed and nulled. Any Throwable is printed, and the finally block
     * makes sure super.onDestroy still runs.
     */
    @Override
    protected synchronized void onDestroy() {
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.removeAllViewsInLayout();
                webView.removeAllViews();
                webView.setWebViewClient(null);

                CookieSyncManager.getInstance().stopSync();
                webView.destroy();
                webView = null;
            }
        }catch (Throwable e){
            e.printStackTrace();
        }finally {
            super.onDestroy();
        }
    }

    /**
     * Target of the back_RL click wired in RichTextWebViewAty_ViewBinding.
     */
    public void onClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rich_text_web_view;
    }
}
