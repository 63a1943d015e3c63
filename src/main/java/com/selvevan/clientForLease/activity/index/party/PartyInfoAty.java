/*
 * Shows one party-building article: a caption, a date, a cover picture and an HTML body rendered
 * in a WebView. initParams configures the WebView and then reads the intent. It requests the
 * details only when isWho is "PartyBuildingAty" and the passed RecordsBean has an id. The success
 * callback checks the response code twice, fills the text and image views, sets width and height
 * on the img tags with Jsoup, and loads the resulting HTML into the WebView. onDestroy tears the
 * WebView down before the activity itself is destroyed.
 */
package com.selvevan.clientForLease.activity.index.party;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.index.party_build.PartyParent;
import com.selvevan.clientForLease.bean.index.party_build.RecordsBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.TimeUtils;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.CustomWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import butterknife.BindView;
import butterknife.OnClick;

public class PartyInfoAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.caption_Tv)
    TextView captionTv;
    @BindView(R.id.time_Tv)
    TextView timeTv;
    @BindView(R.id.item_SDV)
    SimpleDraweeView itemSDV;
    @BindView(R.id.webView)
    CustomWebView webView;
    /**
     * Marker naming the screen that opened this one; it stays empty when the intent has no isWho
     * extra.
     */
    String isWho = "";
    Intent getIntent;
    /**
     * Replaced by the record from the intent when the screen is opened from the list.
     */
    RecordsBean recordsBean = new RecordsBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_party_info_aty;
    }

    @Override
    protected void initParams() {
        // The WebView is configured before any request, so its settings are already in place when
        // the HTML arrives.
        initWebView(webView);
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("阅读正文");
        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("PartyBuildingAty".equals(isWho)) {
                //党建部分
                recordsBean = (RecordsBean) getIntent.getSerializableExtra("data");
                if (!StringTools.isEmpty(recordsBean.getId())) {
                    getPartyInfo(recordsBean.getId());
                }
            }
        }

    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Keeps link navigation inside this WebView: each requested URL is loaded here, and returning
     * true tells the WebView the host has handled it.
     */
    public class MyWebViewClient extends WebViewClient {

        // 设置加载前的函数
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    private void initWebView(final WebView webView) {
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        WebSettings settings = webView.getSettings();
        // 如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        settings.setJavaScriptEnabled(true);

        // 支持缩放，默认为true。是下面那个的前提。
        settings.setSupportZoom(false);

        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setBuiltInZoomControls(true);
        //设置可在大视野范围内上下左右拖动，并且可以任意比例缩放
        settings.setUseWideViewPort(true);
        //设置单列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置的页面适合手机屏幕
        settings.setLoadWithOverviewMode(true);

        // 设置WebView中默认字体的大小
        settings.setDefaultFontSize((int) getResources().getDimension(R.dimen.sp_14));
    }

    private void getPartyInfo(String id) {
        showLoadingDialog();
        ApiTools.getPartyDetails(this, id, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysis = HttpCodeUtils.analysis(body);
                if (!analysis.isJson()) {
                    showToast(analysis.getMsg());
                    return;
                }
                if (analysis.getCode().equals("200")) {
                    try {
                        PartyParent partyParent = mGson.fromJson(body, PartyParent.class);
                        // The code is checked again on the parsed PartyParent; a code other than
                        // "200" here shows an error instead of content.
                        if (partyParent.getCode().equals("200")) {
                            if (partyParent.getData() != null) {
                                PartyParent.DataBean data = partyParent.getData();

                                if (!StringTools.isEmpty(data.getName())) {
                                    captionTv.setText(data.getName());
                                }

                                String createdTime = data.getCreatedTime();//创建时间
                                if (!StringTools.isEmpty(createdTime)) {
                                    // Keeps only the text before the first space; when there is no
                                    // space, split returns the whole string, so 'day time' becomes
                                    // 'day' and 'day' stays 'day'.
                                    String[] split = createdTime.split(" ");
                                    createdTime = split[0];
                                    String dateToString = TimeUtils.getDateToString(TimeUtils.getStringToDate(createdTime));
                                    timeTv.setText(dateToString);
                                }

                                String pictureUrl = data.getPictureUrl();

                                // Caption, date and picture are each set only when present, so a
                                // missing field leaves whatever the layout already shows.
                                if (!StringTools.isEmpty(pictureUrl)) {
                                    itemSDV.setImageURI(pictureUrl);
                                }

                                String image = data.getImage();
                                if (!StringTools.isEmpty(image)) {
                                    // The body HTML is parsed with Jsoup so that the image tags
                                    // can be resized before display.
                                    Document doc = Jsoup.parse(image);
                                    Elements elements = doc.getElementsByTag("img");
                                    if (!elements.isEmpty()) {
                                        for (Element element : elements) {
                                            // Sets width 100% and height auto on the matched img
                                            // tags, so pictures scale to the WebView's width and
                                            // keep their proportions.
                                            elements.attr("width", "100%");
                                            elements.attr("height", "auto");
                                        }
                                    }
                                    String result = doc.toString();

                                    // With a null base URL, relative links in the HTML have no
                                    // base; the content is declared as HTML encoded in UTF-8.
                                    webView.loadDataWithBaseURL(null, result, "text/html", "UTF-8", null);
                                }
                            }
                        } else {
                            showErrorCode(partyParent.getCode(), partyParent.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showErrorCode(analysis.getCode(), analysis.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a request error only the loading dialog is closed; no message is shown.
                dismissLoadingDialog();
            }
        });
    }

    @OnClick({R.id.back_RL})
    public void onClick() {
        finish();
    }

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
        } catch (Throwable e) {
            try {
                e.printStackTrace();
            } catch (Throwable e1) {
                super.onDestroy();
                throw e1;
            }
        }
        super.onDestroy();
    }
}
