/*
 * Confirmation screen shown after a questionnaire is submitted. It sets up the status bar and
 * title, then reads the awarded points from the Intent, but only for the "AddQuestionSuccess"
 * caller. A positive amount gives a thank-you message whose points-mall phrase is coloured and
 * bolded by matcherSearchText. Zero, a negative amount or an empty value gives a plain thank-you.
 * A tap on the points-mall row opens the mall only when a points value was received.
 */
package com.selvevan.clientForLease.activity.questionnaire;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.shop.PointsMallAty;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 问卷调查成功界面
 */
public class QuestionSuccessAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.desc_Tv)
    TextView descTv;
    @BindView(R.id.points_mall_LLT)
    LinearLayout pointsMallLLT;

    Intent getIntent;
    String isWho = "";
    String integral = "";

    String msgTip = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_success;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("提交成功");

        getIntent = getIntent();
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("AddQuestionSuccess".equals(isWho)) {
                integral = getIntent.getStringExtra("integral");

                if (!StringTools.isEmpty(integral)) {
                    // Example: "20" parses to 20, so the message reads that 20 points have arrived
                    // and highlights the bracketed mall phrase.
                    long integralNum = Long.parseLong(integral);
                    if (integralNum > 0) {
                        msgTip = "感谢您的参与，您的" + integralNum + "积分已到账\n请点击前往<会员积分商城>兑换您心仪的礼品";
                        descTv.setText(matcherSearchText(ToolsUtils.getColor(this, R.color.color_FF9F7C50), msgTip, "<会员积分商城>"));
                    } else {
                        descTv.setText("感谢您的参与！");
                    }
                } else {
                    descTv.setText("感谢您的参与！");
                }
            }
        }
    }

    /**
     * 分段字体颜色，显示，指定的语句区别开
     */
    public static SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString ss = new SpannableString(text);
        // The keyword is compiled as a regular expression, so it matches literally only when it
        // holds no characters with special regex meaning.
        Pattern pattern = Pattern.compile(keyword);
        Matcher matcher = pattern.matcher(ss);
        // Every match, not just the first, gets a colour span and a bold span over the same range;
        // the exclusive flags stop the spans from growing when text is inserted at either edge.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    @OnClick({R.id.back_RL, R.id.points_mall_LLT})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.points_mall_LLT:
                // The mall opens and this screen closes only when integral holds a value;
                // otherwise the tap is ignored.
                if (!StringTools.isEmpty(integral)) {
                    startToActivity(PointsMallAty.class);
                    finish();
                }
                break;
        }
    }
}
