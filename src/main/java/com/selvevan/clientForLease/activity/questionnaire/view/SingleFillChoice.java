/*
 * Shows a single-choice question whose options may ask for extra text, and posts the answer on the
 * default EventBus. invalidateData builds the option rows and also attaches a TextWatcher to
 * descET. A tap clears all rows, selects the tapped one and calls sendSingleFillAnswer with "1",
 * which also shows or hides descET depending on whether the chosen option is a fill-in one. Typing
 * calls it with "2", which only re-posts the answer. The rows' selected state and the text in
 * descET together make up the posted answer.
 */
package com.selvevan.clientForLease.activity.questionnaire.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
 * 单选可填题处理
 */

public class SingleFillChoice extends BaseQuestionView implements View.OnClickListener {
    Context mContext;
    protected RadioGroup fillRG;
    EditText descET;
    /**
     * Starts at 0 and is set from setData after the views are built.
     */
    int mIndex = 0;
    protected SimpleDraweeView headIv;
    List<AnswerListBean> answerListBeans;

    public SingleFillChoice(Context context) {
        super(context);
        mContext = context;
    }

    public SingleFillChoice(Context context, AttributeSet attrs) {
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
        fillRG = findViewById(R.id.fill_RG);
        descET = findViewById(R.id.desc_ET);
        headIv = findViewById(R.id.head_Iv);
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
        answerListBeans = mQuestion.getAnswerList();
        if (answerListBeans != null) {
            int len = answerListBeans.size();
            // A row's position here is its index into answerListBeans and CHOICE_ANSWER.
            for (int i = 0; i < len; i++) {
                View rb = initRadioButton(answerListBeans.get(i).getAnswerContent(), i);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.setMargins(0, 20, 0, 0);
                rb.setOnClickListener(this);
                fillRG.addView(rb, layoutParams1);
            }
        }
        // A new watcher is attached each time invalidateData runs.
        descET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any exception from building or posting the answer is printed and swallowed, so
                // typing goes on.
                try {
                    // Non-empty text posts an answer. Clearing the visible field also posts, so
                    // the subscriber no longer keeps the earlier typed text.
                    if (!StringTools.isEmpty(descET.getText().toString()) || descET.getVisibility() == VISIBLE) {
                        sendSingleFillAnswer("2");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Runs only after the option rows and the text watcher are in place.
        super.invalidateData();
    }

    @Override
    protected void restoreResult(ArrayList<String> result) {
        // Only row state is restored here; descET's visibility and text are left as they are.
        int count = fillRG.getChildCount();
        for (int i = 0; i < count; i++) {
            View radioButton = fillRG.getChildAt(i);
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
        // Inflated without a parent; addView in invalidateData supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_question_single_fill, null);
        TextView checkBoxTV = view.findViewById(R.id.option_Tv);
        TextView answerTv = view.findViewById(R.id.content_Tv);
        checkBoxTV.setText(CHOICE_ANSWER[index]);
        answerTv.setText(":" + content);
        return view;
    }


    @Override
    public void onClick(View v) {
        // Clearing every row first keeps the choice single.
        for (int i = 0; i < fillRG.getChildCount(); i++) {
            View view = fillRG.getChildAt(i);
            TextView checkBox = view.findViewById(R.id.option_Tv);
            TextView textView = view.findViewById(R.id.content_Tv);
            view.setSelected(false);
            checkBox.setSelected(false);
            textView.setSelected(false);
        }
        TextView checkBox = v.findViewById(R.id.option_Tv);
        TextView textView = v.findViewById(R.id.content_Tv);
        // The loop above has already cleared v, so v always ends up selected.
        if (v.isSelected()) {
            v.setSelected(false);
            checkBox.setSelected(false);
            textView.setSelected(false);
        } else {
            v.setSelected(true);
            checkBox.setSelected(true);
            textView.setSelected(true);
        }
        sendSingleFillAnswer("1");
    }

    // flag "1": triggered by an option click, "2": triggered by text input
    private void sendSingleFillAnswer(String flag) {
        // Takes the first selected row, or -1 when none is selected.
        int position = -1;
        boolean isEdittextVisible = false;
        int count = fillRG.getChildCount();
        for (int i = 0; i < count; i++) {
            Boolean selected = fillRG.getChildAt(i).isSelected();
            if (selected) {
                position = i;
                break;
            }
        }
        // The chosen option's isFillIn flag decides whether descET is shown and whether its text
        // joins the answer.
        if (position > -1 && answerListBeans != null) {
            isEdittextVisible = answerListBeans.get(position).isFillIn();
        }
        // Only a tap changes the field, so text input (flag "2") never hides or clears the field
        // it came from.
        if ("1".equals(flag)) {
            if (isEdittextVisible) {
                descET.requestFocus();
                descET.setVisibility(VISIBLE);
            } else {
                descET.setFocusable(true);
                // Visibility goes to GONE before setText(""), so the watcher fired by the clearing
                // sees an empty, hidden field and posts nothing.
                descET.setVisibility(GONE);
                descET.setText("");
                // Resets the prompt that the emptied field shows.
                descET.setHint("请输入内容...（300字以内）");
            }
        }
        List<com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean> uas = new ArrayList<>();
        com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean ua = new com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean();
        ua.setId(mQuestion.getId());
        ua.setRequired(mQuestion.isRequired());
        ua.setProType(mQuestion.getProType());
        List<com.selvevan.clientForLease.activity.questionnaire.bean.add.AnswerListBean> fillIns = new ArrayList<>();
        com.selvevan.clientForLease.activity.questionnaire.bean.add.AnswerListBean fillIn = new com.selvevan.clientForLease.activity.questionnaire.bean.add.AnswerListBean();
        // With no row selected, an empty answer list is posted.
        if (position > -1) {
            fillIn.setId(answerListBeans.get(position).getId());
            fillIn.setAnswerOptions(CHOICE_ANSWER[position]);
            // Typed text is sent only for a fill-in option with non-empty text; e.g. switching to
            // a plain option hides and clears the field, so no text goes with that answer.
            if (isEdittextVisible && !StringTools.isEmpty(descET.getText().toString())) {
                fillIn.setAnswerContent(descET.getText().toString());
            }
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
