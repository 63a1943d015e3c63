/*
 * Shows a free-text question with an optional picture and reports the typed answer while the user
 * types. Each text change builds a one-problem answer bean and posts it on the EventBus, tagged
 * "QuestionSurveyAty" with the question type. Required and optional questions differ only in how
 * an empty answer is sent.
 */
package com.selvevan.clientForLease.activity.questionnaire.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.questionnaire.bean.add.AnswerListBean;
import com.selvevan.clientForLease.activity.questionnaire.bean.list.ProblemListBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.ImageTools;
import com.selvevan.clientForLease.utils.StringTools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 建议问题选择框(输入文字答案)
 */
public class SuggestChoice extends BaseQuestionView implements View.OnClickListener {

    protected EditText       suggestET;
    protected SimpleDraweeView headIv;
    Context mContext;
    int mIndex;

    public SuggestChoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public SuggestChoice(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Builds the view for the question at once; mIndex is set only after invalidateData.
     */
    @Override
    public void setData(ProblemListBean question, int index) {
        super.setData(question, index);
        invalidateData();
        mIndex = index;
    }

    @Override
    protected void initView(AttributeSet attrs) {

    }

    @Override
    protected void invalidateData() {
        suggestET = (EditText) findViewById(R.id.suggest_ET);
        headIv = (SimpleDraweeView) findViewById(R.id.head_Iv);
        // The picture is shown only when the question has one; tapping it opens it full size as a
        // one-item list at position 0.
        if (!StringTools.isEmpty(mQuestion.getProblemPic())) {
            headIv.setVisibility(VISIBLE);
            ImageTools.setSimpleView(mContext, headIv, mQuestion.getProblemPic(), 315);
            headIv.setOnClickListener(v -> {
                List<String> singleList = new ArrayList<>();
                singleList.add(mQuestion.getProblemPic());
                ImageTools.showBigImg(mContext, 0, singleList);
            });
        } else {
            headIv.setVisibility(View.GONE);
        }
        // Every insertion or deletion sends the current text, so the answer is reported without
        // any submit step.
        suggestET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // An empty field is sent as an empty string, so clearing the text also
                    // replaces the earlier answer; the check reads the field itself, which holds
                    // the same text as s.
                    if (!StringTools.isEmpty(suggestET.getText().toString())) {
                        sendInputMsg(s.toString());
                    } else sendInputMsg("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        super.invalidateData();
    }

    /**
     * 发送input输入信息
     *
     * @param content 填写的答案内容
     */
    private void sendInputMsg(String content) {
        List<com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean> problemList = new ArrayList<>();
        com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean problemListBean = new com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean();
        problemListBean.setId(mQuestion.getId());
        problemListBean.setRequired(mQuestion.isRequired());
        problemListBean.setProType(mQuestion.getProType());
        List<AnswerListBean> answerList = new ArrayList<>();
        AnswerListBean answerListBean = new AnswerListBean();
        // For a required question, empty text sends an empty answer list; for an optional one, a
        // single answer is always sent, with its content left unset when the text is empty.
        if (mQuestion.isRequired()) {
            if (!StringTools.isEmpty(content)) {
                answerListBean.setAnswerContent(content);
                answerList.add(answerListBean);
            }
        } else {
            if (!StringTools.isEmpty(content)) {
                answerListBean.setAnswerContent(content);
            }
            answerList.add(answerListBean);
        }
        problemListBean.setAnswerList(answerList);
        problemList.add(problemListBean);

        MsgEventUtils msgEvent = new MsgEventUtils();
        msgEvent.setIsWho("QuestionSurveyAty");
        msgEvent.setType(mQuestion.getProType());
        msgEvent.setProblemList(problemList);
        EventBus.getDefault().post(msgEvent);
    }

    @Override
    protected void restoreResult(ArrayList<String> answers) {

    }

    @Override
    public void onClick(View v) {

    }
}
