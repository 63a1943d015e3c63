/*
 * Shows a single-choice question as a column of option rows in which a tap leaves exactly one row
 * selected. setData stores the question and has invalidateData build one row per answer, and
 * restoreResult marks earlier answers. Each tap clears every row, selects the tapped one and calls
 * sendSingleAnswer. That method reads the selection back from the rows' selected flags and posts
 * it on the default EventBus.
 */
package com.selvevan.clientForLease.activity.questionnaire.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.questionnaire.bean.list.AnswerListBean;
import com.selvevan.clientForLease.activity.questionnaire.bean.list.ProblemListBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.ImageTools;
import com.selvevan.clientForLease.utils.StringTools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 单选题处理
 */

public class SingleChoice extends BaseQuestionView implements View.OnClickListener {
    protected RadioGroup singleRG;
    SimpleDraweeView headIv;
    List<AnswerListBean> answerList;
    int mIndex;
    private Context mContext;

    public SingleChoice(Context context) {
        super(context);
        mContext = context;
    }

    public SingleChoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public void setData(ProblemListBean question, int mIndex) {
        super.setData(question, mIndex);
        invalidateData();
        this.mIndex = mIndex;
    }

    @Override
    protected void initView(AttributeSet attrs) {
    }

    @Override
    protected void invalidateData() {
        headIv = findViewById(R.id.head_Iv);
        singleRG = findViewById(R.id.single_RG);
        // The question image opens in the large viewer as a one-URL list.
        if (!StringTools.isEmpty(mQuestion.getProblemPic())) {
            headIv.setVisibility(VISIBLE);
            ImageTools.setSimpleView(mContext, headIv, mQuestion.getProblemPic(), 315);
            headIv.setOnClickListener(v -> {
                List<String> urlList = new ArrayList<>();
                urlList.add(mQuestion.getProblemPic());
                ImageTools.showBigImg(mContext, 0, urlList);
            });
        } else {
            headIv.setVisibility(GONE);
        }
        answerList = mQuestion.getAnswerList();
        if (answerList != null) {
            int len = answerList.size();
            // Rows are added in answerList order, so a row's position is also its index into
            // answerList and CHOICE_ANSWER.
            for (int i = 0; i < len; i++) {
                View view = initRadioButton(answerList.get(i).getAnswerContent(), i);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.setMargins(0, 20, 0, 0);
                view.setOnClickListener(this);
                singleRG.addView(view, layoutParams1);
            }
        }
        // Runs only after every option row has been added to singleRG.
        super.invalidateData();
    }

    @Override
    protected void restoreResult(ArrayList<String> result) {
        // Marks every row whose position appears in result. If result holds several positions,
        // several rows stay selected until the next tap clears them all.
        int count = singleRG.getChildCount();
        for (int i = 0; i < count; i++) {
            View radioButton = singleRG.getChildAt(i);
            for (Object ans : result) {
                if (ans.equals(String.valueOf(i))) {
                    TextView tvOptions = radioButton.findViewById(R.id.option_Tv);
                    TextView tvContent = radioButton.findViewById(R.id.content_Tv);
                    radioButton.setSelected(true);
                    tvOptions.setSelected(true);
                    tvContent.setSelected(true);
                    break;
                }
            }
        }

    }

    private View initRadioButton(String content, int index) {
        // Inflated without a parent; addView in invalidateData supplies the layout params. Unlike
        // picture rows, these rows carry no option image.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_question_single, null);
        TextView checkBoxTV = view.findViewById(R.id.option_Tv);
        TextView answerTv = view.findViewById(R.id.content_Tv);
        checkBoxTV.setText(CHOICE_ANSWER[index]);
        answerTv.setText(":" + content);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Clearing every row first is what keeps the choice single.
        for (int i = 0; i < singleRG.getChildCount(); i++) {
            View view = singleRG.getChildAt(i);
            TextView checkBox = view.findViewById(R.id.option_Tv);
            TextView textView = view.findViewById(R.id.content_Tv);
            view.setSelected(false);
            checkBox.setSelected(false);
            textView.setSelected(false);
        }
        TextView checkBox = v.findViewById(R.id.option_Tv);
        TextView textView = v.findViewById(R.id.content_Tv);
        // v is one of the rows just cleared, so this test is false here and the tapped row always
        // ends up selected; tapping the chosen row again keeps it chosen.
        if (v.isSelected()) {
            v.setSelected(false);
            checkBox.setSelected(false);
            textView.setSelected(false);
        } else {
            v.setSelected(true);
            checkBox.setSelected(true);
            textView.setSelected(true);
        }
        sendSingleAnswer();
    }

    /**
     * Takes the first selected row; e.g. row 2 selected gives position 2 and the answer id
     * answerList.get(2).getId(). With no row selected, position stays -1 and an empty answer list
     * is posted.
     */
    protected void sendSingleAnswer() {
        int position = -1;
        int count = singleRG.getChildCount();
        for (int i = 0; i < count; i++) {
            Boolean checked = singleRG.getChildAt(i).isSelected();
            if (checked) {
                position = i;
                break;
            }
        }
        List<com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean> uas = new ArrayList<>();
        com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean ua = new com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean();
        ua.setId(mQuestion.getId());
        ua.setRequired(mQuestion.isRequired());
        ua.setProType(mQuestion.getProType());
        List<com.selvevan.clientForLease.activity.questionnaire.bean.add.AnswerListBean> fillIns = new ArrayList<>();
        com.selvevan.clientForLease.activity.questionnaire.bean.add.AnswerListBean fillIn = new com.selvevan.clientForLease.activity.questionnaire.bean.add.AnswerListBean();
        if (position > -1) {
            fillIn.setId(answerList.get(position).getId());
            fillIn.setAnswerOptions(CHOICE_ANSWER[position]);
            fillIns.add(fillIn);
        }
        ua.setAnswerList(fillIns);
        uas.add(ua);
        // The event carries a one-element problem list for this question.
        MsgEventUtils msgEventUtils = new MsgEventUtils();
        msgEventUtils.setIsWho("QuestionSurveyAty");
        msgEventUtils.setType(mQuestion.getProType());
        msgEventUtils.setProblemList(uas);
        EventBus.getDefault().post(msgEventUtils);
    }
}
