/*
 * Base for questionnaire question views: subclasses build their options and then call
 * invalidateData, which fills the shared title TextView with a numbered title and type label and
 * posts an EventBus message announcing the question. setData only stores the question and its
 * zero-based position, so it must be called before invalidateData, which reads both. A required
 * question gets a trailing asterisk that matcherText colours. For each recognised type the message
 * carries one outgoing question record with the question's id, required flag, type and an empty
 * answer list, tagged "QuestionDataList".
 */
package com.selvevan.clientForLease.activity.questionnaire.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.questionnaire.bean.list.ProblemListBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseQuestionView extends RelativeLayout {

    /**
     * The displayed question; null until setData, and every title step dereferences it.
     */
    protected ProblemListBean mQuestion;

    /**
     * Zero-based position; the title shows it plus one.
     */
    private int mIndex;

    protected TextView topicTypeTv;
    protected TextView numTv;
    protected Context mContext;
        //定义选项组
        public static final String[] CHOICE_ANSWER = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W","X","Y","Z"};

    /**
     * Stores only; nothing is redrawn until invalidateData runs.
     */
    public void setData(ProblemListBean bean, int index) {
        this.mIndex = index;
        this.mQuestion = bean;
    }

    public BaseQuestionView(Context context) {
        super(context);
        this.mContext = context;
        // initView runs inside the base constructor, before any subclass field initializers or
        // subclass constructor body, so a subclass's own fields are still at their defaults there.
        initView(null);
    }

    public BaseQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(attrs);
    }

    /**
     * Called once from the constructor, with the attributes or with null from the single-argument
     * constructor.
     */
    protected abstract void initView(AttributeSet attrs);

    /**
     * Reapplies saved answers to the already built view; the format of results is up to each
     * subclass.
     */
    protected abstract void restoreResult(ArrayList<String> results);

    /**
     * Looks the title views up by id on each call, so the layout holding topic_type_Tv and num_Tv
     * must already be inside this view, or findViewById returns null and setText throws; numTv is
     * found but not written here.
     */
    protected void invalidateData() {
        topicTypeTv = (TextView) findViewById(R.id.topic_type_Tv);
        numTv = (TextView) findViewById(R.id.num_Tv);
        showQuestionTopTitle();
    }
    /**
     * Example: index 0, problem "Age", required SINGLE_CHOICE gives "Q1.Age(单选题)*" with the
     * asterisk coloured. Types are compared with the constant first, so a null type falls through
     * to the last branch instead of throwing.
     */
    private void showQuestionTopTitle() {
        List<com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean> list = new ArrayList<>();
        com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean addBean = new com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean();
        //这个问题是本来就存在的，所以那id为这个问题的id
        addBean.setId(mQuestion.getId());
        addBean.setRequired(mQuestion.isRequired());
        addBean.setProType(mQuestion.getProType());
        // Starts empty: this record only announces the question, and no answers are gathered here.
        addBean.setAnswerList(new ArrayList<>());
        list.add(addBean);

        MsgEventUtils msgEventUtils = new MsgEventUtils();
        // The tag separates this announcement from the "QuestionSurveyAty" answer messages that
        // MultipleChoice posts.
        msgEventUtils.setIsWho("QuestionDataList");
        String s = "Q" + (mIndex + 1) + "." + mQuestion.getProblem();
        if ("SINGLE_CHOICE".equals(mQuestion.getProType())) {
            if (mQuestion.isRequired()) {
                s = s + "(单选题)*";
                String proProblemName = s;
                SpannableString proProblemNameS = matcherText(ToolsUtils.getColor(mContext, R.color.color_FFD90000), proProblemName, "\\*");
                topicTypeTv.setText(proProblemNameS);
            } else {
                s = s + "(单选题)";
                topicTypeTv.setText(s);
            }
            msgEventUtils.setType(mQuestion.getProType());
            msgEventUtils.setProblemList(list);
            EventBus.getDefault().post(msgEventUtils);

        } else if ("MULTIPLE_CHOICE".equals(mQuestion.getProType())) {
            if (mQuestion.isRequired()) {
                // An empty restriction skips parsing; a non-numeric one makes Integer.valueOf
                // throw NumberFormatException. Example: "3" gives " (多选题:最多选3项)*", zero or a
                // negative gives " (多选题)*", and an empty one gives "(多选题)*" without the leading
                // space.
                if (!StringTools.isEmpty(mQuestion.getQuantitativeRestrictions())) {
                    int maxSelect = Integer.valueOf(mQuestion.getQuantitativeRestrictions());
                    if (maxSelect > 0) {
                        s = s + " (多选题:最多选" + maxSelect + "项)*";
                    } else {
                        s = s + " (多选题)*";
                    }
                } else {
                    s = s + "(多选题)*";
                }
                String proProblemName = s;
                SpannableString proProblemNameS = matcherText(ToolsUtils.getColor(mContext, R.color.color_FFD90000), proProblemName, "\\*");
                topicTypeTv.setText(proProblemNameS);
            } else {
                if (!StringTools.isEmpty(mQuestion.getQuantitativeRestrictions())) {
                    int maxSelect = Integer.valueOf(mQuestion.getQuantitativeRestrictions());
                    if (maxSelect > 0) {
                        s = s + " (多选题:最多选" + maxSelect + "项)";
                    } else {
                        s = s + " (多选题)";
                    }
                } else {
                    s = s + "(多选题)";
                }
                topicTypeTv.setText(s);
            }
            msgEventUtils.setType(mQuestion.getProType());
            msgEventUtils.setProblemList(list);
            EventBus.getDefault().post(msgEventUtils);

        } else if ("SINGLE_CHOICE_TEXT".equals(mQuestion.getProType())) {
            // Here the label is appended before the required check and the asterisk after it,
            // giving "… (单选填空题)*"; the TEXT and SORT branches below follow the same shape.
            s = s + " (单选填空题)";
            if (mQuestion.isRequired()) {
                s = s + "*";
                String proProblemName = s;
                SpannableString proProblemNameS = matcherText(ToolsUtils.getColor(mContext, R.color.color_FFD90000), proProblemName, "\\*");
                topicTypeTv.setText(proProblemNameS);
            } else {
                topicTypeTv.setText(s);
            }
            msgEventUtils.setType(mQuestion.getProType());
            msgEventUtils.setProblemList(list);
            EventBus.getDefault().post(msgEventUtils);

        } else if ("TEXT".equals(mQuestion.getProType())) {
            s = s + " (填空题)";
            if (mQuestion.isRequired()) {
                s = s + "*";
                String proProblemName = s;
                SpannableString proProblemNameS = matcherText(ToolsUtils.getColor(mContext, R.color.color_FFD90000), proProblemName, "\\*");
                topicTypeTv.setText(proProblemNameS);
            } else {
                topicTypeTv.setText(s);
            }
            msgEventUtils.setType(mQuestion.getProType());
            msgEventUtils.setProblemList(list);
            EventBus.getDefault().post(msgEventUtils);

        } else if ("SORT".equals(mQuestion.getProType())) {
            s = s + " (排序题)";
            if (mQuestion.isRequired()) {
                s = s + "*";
                String proProblemName = s;
                SpannableString proProblemNameS = matcherText(ToolsUtils.getColor(mContext, R.color.color_FFD90000), proProblemName, "\\*");
                topicTypeTv.setText(proProblemNameS);
            } else {
                topicTypeTv.setText(s);
            }
            msgEventUtils.setType(mQuestion.getProType());
            msgEventUtils.setProblemList(list);
            EventBus.getDefault().post(msgEventUtils);

        } else if ("PIC".equals(mQuestion.getProType())) {
            // Same restriction handling as the multiple-choice branch, with the picture label
            // instead.
            if (mQuestion.isRequired()) {
                if (!StringTools.isEmpty(mQuestion.getQuantitativeRestrictions())) {
                    int maxSelect = Integer.valueOf(mQuestion.getQuantitativeRestrictions());
                    if (maxSelect > 0) {
                        s = s + " (图片题:最多选" + maxSelect + "项)*";
                    } else {
                        s = s + " (图片题)*";
                    }
                } else {
                    s = s + "(图片题)*";
                }
                String proProblemName = s;
                SpannableString proProblemNameS = matcherText(ToolsUtils.getColor(mContext, R.color.color_FFD90000), proProblemName, "\\*");
                topicTypeTv.setText(proProblemNameS);
            } else {
                if (!StringTools.isEmpty(mQuestion.getQuantitativeRestrictions())) {
                    int maxSelect = Integer.valueOf(mQuestion.getQuantitativeRestrictions());
                    if (maxSelect > 0) {
                        s = s + " (图片题:最多选" + maxSelect + "项)";
                    } else {
                        s = s + " (图片题)";
                    }
                } else {
                    s = s + "(图片题)";
                }
                topicTypeTv.setText(s);
            }
            msgEventUtils.setType(mQuestion.getProType());
            msgEventUtils.setProblemList(list);
            EventBus.getDefault().post(msgEventUtils);

        } else {
            // Unrecognised type: the numbered title is replaced by the raw type string, and no
            // message is posted, so such a question is not announced.
            s = mQuestion.getProType();
            if (mQuestion.isRequired()) {
                s = s + "*";
                String proProblemName = s;
                SpannableString proProblemNameS = matcherText(ToolsUtils.getColor(mContext, R.color.color_FFD90000), proProblemName, "\\*");
                topicTypeTv.setText(proProblemNameS);
            } else {
                topicTypeTv.setText(s);
            }
        }
    }
    /**
     * Colours every match of the regular expression matcherText, not a literal substring, which is
     * why callers pass "\\*" for a plain asterisk. Example: "Q1.Age(单选题)*" has one match at its
     * last character, so only that character is coloured. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * later inserted at either edge of a span uncoloured.
     */
    public SpannableString matcherText(int color, String text, String matcherText) {
        SpannableString spanString = new SpannableString(text);
        Pattern pattern = Pattern.compile(matcherText);
        Matcher matcher = pattern.matcher(spanString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spanString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }
}
