/*
 * Shows one points-mall item and runs the exchange for it. initParams reads the item id and an
 * image list from the launching intent, but only when isWho is "PointsMallAty". getPointsMallDesc
 * then fetches the details, and setLayout writes them into the views and into the shared price
 * field. The exchange button opens StoreSearchAty, and the chosen store comes back as an EventBus
 * message. A confirm dialog combines price with the store's orgCode, and exchange sends the
 * request, notifies other screens, opens the code page and reloads the details.
 */
package com.selvevan.clientForLease.activity.mine.shop;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.shop.point_desc.ExChangeParent;
import com.selvevan.clientForLease.bean.shop.point_mall.RecordsBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.CustomWebView;
import com.selvevan.clientForLease.view.dialog.DialogUtils;
import com.selvevan.clientForLease.view.image.GlideImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 积分商品详情：图片、名称、所需积分、已兑换数量、图文详情。
 * 立即兑换 → 选择领取门店(StoreSearchAty) → 确认 → 兑换 → 兑换码页(LookCouponExchangeAty)
 */
public class ShopDescAty extends BaseAty {
    View statusBar;
    ImageView backIv;
    TextView titleTv;
    LinearLayout contentLLT;
    SmartRefreshLayout dataSRF;
    NestedScrollView contentNSV;
    CustomWebView contentWB;
    SuperTextView exchangeSTV;
    Banner adViewBanner;
    TextView integralTv;
    TextView exchangeNumTv;
    TextView nameTv;

    /**
     * Item id taken from the intent; it stays "" when another screen opened this one, and both
     * requests send whatever value it holds.
     */
    String commodityId = "";
    /**
     * Price text from the last detail reply. The confirm dialog reads it, so it is "" until
     * setLayout has run once.
     */
    String price = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_desc_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("商品详情");
        // Only pull-to-refresh is enabled, and each refresh reloads the same item through
        // getPointsMallDesc.
        dataSRF.setEnableLoadmore(false);
        dataSRF.setOnRefreshListener(refreshLayout -> getPointsMallDesc());
        Intent intent = getIntent();
        // Images from the intent are shown at once, before the detail reply arrives. Other callers
        // load nothing here.
        if ("PointsMallAty".equals(intent.getStringExtra("isWho"))) {
            commodityId = intent.getStringExtra("id");
            setBanner(intent.getStringExtra("url"));
            getPointsMallDesc();
        }
    }

    /** commodityUrl 为逗号分隔的多张图片 */
    private void setBanner(String url) {
        // An empty url hides the banner. Otherwise each comma-separated part becomes one slide, so
        // "a.jpg,b.jpg" gives two slides.
        if (StringTools.isEmpty(url)) {
            adViewBanner.setVisibility(View.GONE);
            return;
        }
        adViewBanner.setVisibility(View.VISIBLE);
        adViewBanner.setImages(Arrays.asList(url.split(",")));
        adViewBanner.setImageLoader(new GlideImageLoader());
        adViewBanner.start();
    }

    private void getPointsMallDesc() {
        showLoadingDialog();
        // Both callbacks dismiss the loading dialog and finish the refresh, so neither a reply nor
        // a failure leaves a spinner running.
        ApiTools.getPointsMallDesc(this, commodityId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                dataSRF.finishRefresh(0);
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                // A body that is not JSON only shows the message HttpCodeUtils derived. Only code
                // "200" with a non-null data object reaches setLayout.
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    if ("200".equals(analysisBean.getCode())) {
                        // The bean is built from data alone, and the HTML content field is passed
                        // separately to the web view.
                        JSONObject data = new JSONObject(body).optJSONObject("data");
                        if (data != null) {
                            setLayout(mGson.fromJson(data.toString(), RecordsBean.class), data.optString("content"));
                        }
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } catch (Exception e) {
                    // Parse failures are only logged, and the views keep what they showed before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                dataSRF.finishRefresh(0);
                showToast(response.getException().getMessage());
            }
        });
    }

    private void setLayout(RecordsBean bean, String content) {
        // Empty fields fall back to fixed text: the name becomes "", the points label becomes
        // "暂无积分", and the exchanged count becomes "0".
        nameTv.setText(StringTools.isEmpty(bean.getName()) ? "" : bean.getName());
        price = StringTools.isEmpty(bean.getPrice()) ? "" : bean.getPrice();
        integralTv.setText(StringTools.isEmpty(price) ? "暂无积分" : price + "积分");
        exchangeNumTv.setText((StringTools.isEmpty(bean.getExchangeNum()) ? "0" : bean.getExchangeNum()) + "件已兑换");
        // An empty commodityUrl keeps the banner set from the intent instead of hiding it.
        if (!StringTools.isEmpty(bean.getCommodityUrl())) {
            setBanner(bean.getCommodityUrl());
        }
        if (!StringTools.isEmpty(content)) {
            // 图文里的图片铺满宽度
            Document document = Jsoup.parse(content);
            document.getElementsByTag("img").attr("width", "100%").attr("height", "auto");
            contentWB.loadDataWithBaseURL(null, document.toString(), "text/html", "UTF-8", null);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.exchange_STV:
                // 先选领取门店，选好后在 onMessageEvent 里确认兑换
                startToActivity(StoreSearchAty.class);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MsgEventUtils msgEventUtils) {
        // StoreSearchAty: type 为门店名，value 为门店 orgCode
        if ("StoreSearchAty".equals(msgEventUtils.getIsWho())) {
            String storeName = msgEventUtils.getType();
            String orgCode = msgEventUtils.getValue();
            // A new dialog is built for each store choice. The lambda captures that store's
            // orgCode, so the positive button exchanges at the store named in the message.
            DialogUtils dialogUtils = new DialogUtils(this).builder();
            dialogUtils.setTitle("确认兑换");
            // If details never loaded, price is "" here and the message shows no amount.
            dialogUtils.setMsg("将消耗" + price + "积分兑换该商品，领取门店：" + storeName);
            dialogUtils.setNegativeButton("取消", null);
            dialogUtils.setPositiveButton("兑换", v -> exchange(orgCode));
            dialogUtils.show();
        }
    }

    private void exchange(String orgCode) {
        // The request always asks for exactly one unit. memberId comes from stored preferences,
        // and the map is sent as a JSON string.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", PreferenceUtils.getMemberId(this));
        map.put("commodityId", commodityId);
        map.put("exchangeNum", 1);
        map.put("orgCode", orgCode);
        showLoadingDialog();
        ApiTools.userExchangeStepOne(this, mGson.toJson(map), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                try {
                    ExChangeParent parent = mGson.fromJson(body, ExChangeParent.class);
                    // Success needs both code "200" and non-null data. Otherwise the error shown
                    // comes from HttpCodeUtils' analysis of the same body.
                    if ("200".equals(parent.getCode()) && parent.getData() != null) {
                        // 商城刷新列表和积分
                        MsgEventUtils eventUtils = new MsgEventUtils();
                        eventUtils.setIsWho("ShopDescAty");
                        EventBus.getDefault().post(eventUtils);
                        Intent intent = new Intent();
                        intent.putExtra("isWho", "ShopDescAty");
                        // The exchange result goes to LookCouponExchangeAty under "value". The
                        // details are then reloaded so the exchanged count updates.
                        intent.putExtra("value", parent.getData());
                        startToActivity(LookCouponExchangeAty.class, intent);
                        getPointsMallDesc();
                    } else {
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } catch (Exception e) {
                    // Parse failures are only logged, with no message to the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // Unlike the detail request, no refresh animation is finished here, because the
                // exchange does not start one.
                showToast(response.getException().getMessage());
            }
        });
    }
}
