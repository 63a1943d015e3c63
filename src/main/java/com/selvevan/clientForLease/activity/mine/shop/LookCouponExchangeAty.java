/*
 * Shows a redeem code and its image for one gift exchange. The string extra "isWho" picks the
 * mode. "ToBeExchangedFrg" shows the code panel using a DataBean. "ShopDescAty" shows the success
 * panel using an ExChangeParent.DataBean. Either way, the exchange number and code go through
 * setLayout, which builds the image URI and the code text. initGoRecord always styles the success
 * message and the three numbered notes using the static span helpers. onClick either closes the
 * screen or opens ExchangeRecordAty.
 */
package com.selvevan.clientForLease.activity.mine.shop;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ConstantUtils;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.shop.exchange_record.DataBean;
import com.selvevan.clientForLease.bean.shop.point_desc.ExChangeParent;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 兑换码
 */
public class LookCouponExchangeAty extends BaseAty {


    View statusBar;
    ImageView backIv;
    TextView rightTv;
    SimpleDraweeView imgSDV;
    TextView exchangeCodeTv;
    LinearLayout lookLLT;
    LinearLayout exchangeLLT;
    TextView goRecordTv;
    TextView desc1Tv;
    TextView desc2Tv;
    TextView desc3Tv;


    Intent intent;
    /**
     * Stays empty when the extra is absent; then neither branch in initParams runs and the image
     * and code are left unset.
     */
    String isWho = "";
    /**
     * Default instances are replaced by the serialized "value" extra in the branch that matches
     * isWho.
     */
    ExChangeParent.DataBean dataBean = new ExChangeParent.DataBean();
    DataBean bean = new DataBean();

    @Override
    protected void initParams() {
        intent = getIntent();
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);

        rightTv.setText("完成");
        rightTv.setTextColor(ToolsUtils.getColor(LookCouponExchangeAty.this, R.color.color_FF333333));

        if (intent.hasExtra("isWho")) {
            isWho = intent.getStringExtra("isWho");
            if ("ToBeExchangedFrg".equals(isWho)) {
                lookLLT.setVisibility(View.VISIBLE);//兑换码
                exchangeLLT.setVisibility(View.GONE);//兑换成功
                // The "value" extra must be a DataBean in this mode; the cast fails for any other
                // type.
                bean = (DataBean) intent.getSerializableExtra("value");
                setLayout(bean.getCommodityExchangeNo(), bean.getRedeemCode());
            }
            if ("ShopDescAty".equals(isWho)) {
                lookLLT.setVisibility(View.GONE);//兑换码
                exchangeLLT.setVisibility(View.VISIBLE);//兑换成功
                // In this mode "value" must instead be an ExChangeParent.DataBean.
                dataBean = (ExChangeParent.DataBean) intent.getSerializableExtra("value");
                setLayout(dataBean.getCommodityExchangeNo(), dataBean.getRedeemCode());
            }
        }
        // Runs for every isWho value, including none, because the message and notes do not depend
        // on the record.
        initGoRecord();
    }

    //兑换成功提示及3条说明文字单独设置样式
    private void initGoRecord() {
        // The text is 17 chars: 您已兑换成功 plus the newline (0–7), （前往 (7–10), 兑换记录 (10–14) and 查看）
        // (14–17). The spans below are placed on exactly these ranges.
        String allStr = "您已兑换成功" + "\n" + "（前往" + "兑换记录" + "查看）";
        int allInt = ToolsUtils.getColor(LookCouponExchangeAty.this, R.color.color_FF9F7C50);
        int allInt2 = ToolsUtils.getColor(LookCouponExchangeAty.this, R.color.color_FF333333);
        SpannableStringBuilder builder = new SpannableStringBuilder(allStr);
        //ForegroundColorSpan为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan allSpan = new ForegroundColorSpan(allInt2);
        // Range 0–7 covers the first line and its newline. The inclusive end means text inserted
        // at index 7 would also take this color.
        builder.setSpan(allSpan, 0, "您已兑换成功\n".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        StyleSpan powerSpan = new StyleSpan(Typeface.BOLD);
        // Bold is applied only to the same 0–7 first line.
        builder.setSpan(powerSpan, 0, "您已兑换成功\n".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗

        // 7–10, the （前往 part, keeps the normal dark color.
        builder.setSpan(new ForegroundColorSpan(allInt2), "您已兑换成功\n".length(), ("您已兑换成功\n" + "（前往").length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//普通
        //创建ForegroundColorSpan对象并设置开始和结束位置
        builder.setSpan(new ForegroundColorSpan(allInt), ("您已兑换成功\n" + "（前往").length(),
                ("您已兑换成功\n" + "（前往" + "兑换记录").length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//高亮
        // 14 to the end (17) colors 查看） dark again, so only 兑换记录 at 10–14 stands out in the
        // highlight color.
        builder.setSpan(new ForegroundColorSpan(allInt2), ("您已兑换成功\n" + "（前往" + "兑换记录").length(),
                builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//普通
        goRecordTv.setText(builder);

        String aaa2 = "1.核销二维码：请保存此二维码便于核销（或兑换记录里查看），您所在公寓的管家将核销此二维码为您兑换礼品。";
        // Every 兑换记录 in the first note gets the highlight color, without bold.
        SpannableString spannableString2 = matcherSearchText(allInt, aaa2, "兑换记录");
        desc1Tv.setText(spannableString2);

        String aaa3 = "2.领取礼品：请电话(或微信)联系您所在公寓的管家进行兑换，管家也会实时在后台获取您的兑换申请，并在7个工作日内备货完毕后，通知您在约定时间前往公寓前台或公寓指定地点领取。";
        // The same dark color as the rest, plus bold, so 7个工作日内 stands out by weight alone.
        SpannableString spannableString3 = matcherText(allInt2, aaa3, "7个工作日内");
        desc2Tv.setText(spannableString3);

        String aaa4 = "3.兑换成功后，您可在兑换记录里进行查看。";
        SpannableString spannableString4 = matcherSearchText(allInt, aaa4, "兑换记录");
        desc3Tv.setText(spannableString4);
    }

    /**
     * Both ids are wired to this method by LookCouponExchangeAty_ViewBinding, which passes the
     * clicked view through. Other ids fall through with no action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_Tv:
                finish();
                break;
            case R.id.go_Record_Tv://去兑换记录
                startToActivity(ExchangeRecordAty.class);
                break;
        }
    }

    /*
     *
     * @param text 需要被匹配修饰的字符串
     * @param key   需要被修饰的字符串
     * @return
     */
    public static SpannableString matcherText(int color, String text, String key) {
        SpannableString sp = new SpannableString(text);
        // The key is compiled as a regular expression, so it only matches literally when it has no
        // regex metacharacters. The keys passed here are plain text.
        Pattern pattern = Pattern.compile(key);
        Matcher matcher = pattern.matcher(sp);
        // find() moves past each match, so every non-overlapping occurrence of the key gets its
        // own color and bold spans.
        while (matcher.find()) {
            //start()：设置匹配的开始位置
            int start = matcher.start();
            int end = matcher.end();
            sp.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 加粗
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            sp.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /*
     *
     * @param text 需要被匹配修饰的字符串
     * @param key   需要被修饰的字符串
     * @return
     */
    public static SpannableString matcherSearchText(int color, String text, String key) {
        SpannableString sp = new SpannableString(text);
        Pattern pattern = Pattern.compile(key);
        Matcher matcher = pattern.matcher(sp);
        // Same scan as matcherText, but each match only gets the color, with no bold.
        while (matcher.find()) {
            //start()：设置匹配的开始位置
            int start = matcher.start();
            int end = matcher.end();
            sp.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_coupon_exchange;
    }

    /**
     * An empty exchange number leaves the URI as an empty string instead of the bare prefix. An
     * empty code shows the 兑换码： label alone.
     */
    private void setLayout(String img, String code) {
        String imgStr = "";
        if (!StringTools.isEmpty(img)) {
            // The image URI is the USER_EXCHANGE_STEP_TWO prefix with the exchange number
            // appended.
            imgStr = ConstantUtils.USER_EXCHANGE_STEP_TWO + img;
        }
        imgSDV.setImageURI(imgStr);

        String codeStr = "兑换码：";
        if (!StringTools.isEmpty(code)) {
            codeStr = codeStr + code;
        }
        exchangeCodeTv.setText(codeStr);
    }
}
