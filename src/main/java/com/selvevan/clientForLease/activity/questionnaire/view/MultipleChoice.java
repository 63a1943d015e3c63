/*
 * Multiple-choice question view that lists each answer as a tappable row lettered A, B, C and so
 * on, and tracks which rows are selected. setData reads an optional maximum count, then
 * invalidateData builds the rows from the question's answer list and hands off to the base title
 * logic. Every tap toggles at most one row, rebuilds selectList and selectMap from the rows'
 * selected flags, and posts the whole selection through sendMultiple as a "QuestionSurveyAty"
 * EventBus message. When a maximum is set and reached, taps on unselected rows are refused with a
 * dialog.
 */
package com.selvevan.clientForLease.activity.questionnaire.view;

import android.app.Dialog;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MultipleChoice extends BaseQuestionView implements View.OnClickListener {

    /**
     * Holds the option rows; they are plain inflated views, and selection is tracked with
     * View.setSelected rather than radio checks.
     */
    protected RadioGroup radioGroup;

    /*最多选几个 -1，不限制*/
    int maxSelect = -1;
    /**
     * Maps child index to "" when unselected or to the index as a string when selected; rebuilt
     * with one entry per row after each tap. Integer keys are boxed, so get(i) with an int finds
     * them.
     */
    Map<Object,String> selectMap = new HashMap<>();
    /**
     * Selected indices in ascending order after each rebuild; its size is what gets compared with
     * maxSelect.
     */
    List<Integer> selectList = new ArrayList<>();
    protected SimpleDraweeView headIv;
    /**
     * Shadows the base field with the same context; it is assigned only after the base constructor
     * returns, so it is still null during initView.
     */
    Context mContext;
    public MultipleChoice(Context context) {
        super(context);
        this.mContext = context;
    }

    public MultipleChoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    @Override
    public void setData(ProblemListBean bean, int index) {
        super.setData(bean, index);
        // Separate from the base class's private index, which the title uses; this copy is only
        // stored.
        this.mIndex = index;
        if (!StringTools.isEmpty(mQuestion.getQuantitativeRestrictions())){
            maxSelect = Integer.valueOf(mQuestion.getQuantitativeRestrictions());
            if (maxSelect <=0){
                maxSelect = -1;
            }
        }else {
            maxSelect = -1;
        }
        invalidateData();
    }

    int mIndex;
    /**
     * Left empty because the rows depend on the question, which arrives only with setData.
     */
    @Override
    protected void initView(AttributeSet attrs) {

    }

    List<AnswerListBean> multipleList;
    /**
     * Each call appends rows and reseeds selectMap without removing earlier rows, so it is
     * expected to run once per view. The base call comes last so the title and the announcement
     * message follow the rows.
     */
    @Override
    protected void invalidateData() {
        headIv = findViewById(R.id.head_Iv);
        radioGroup = (RadioGroup)findViewById(R.id.multiple_RG);
        if (!StringTools.isEmpty(mQuestion.getProblemPic())){
            headIv.setVisibility(VISIBLE);
            ImageTools.setSimpleView(mContext,headIv,mQuestion.getProblemPic(),315);
            // Tapping the question picture opens it full size as a one-image list starting at
            // position 0.
            headIv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String > list = new ArrayList<>();
                    list.add(mQuestion.getProblemPic());
                    ImageTools.showBigImg(mContext,0,list);
                }
            });
        }else {
            headIv.setVisibility(GONE);
        }

        multipleList = mQuestion.getAnswerList();
        if (multipleList!=null){
            int size = multipleList.size();
            for (int i = 0; i < size; i++){
                // Seeds every index as unselected so onClick and sendMultiple can walk keys 0 to
                // size-1.
                selectMap.put(i,"");
                View view = initCheckBox(multipleList.get(i).getAnswerContent(), i);
                view.setTag(i);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the 20 top margin is in pixels.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
                lp.setMargins(0, 20, 0, 0);
                view.setOnClickListener(this);
                radioGroup.addView(view, lp);
            }
        }
        super.invalidateData();
    }

    /**
     *  定义填写数据
     */
    @Override
    protected void restoreResult(ArrayList<String> results) {
        // results holds selected child indices as strings, such as "0" or "2". A match marks
        // the views as selected and records the index in selectMap and selectList; nothing is sent.
        int count = radioGroup.getChildCount();
        View child = null;
        for (int index = 0; index < count; index++) {
            child = radioGroup.getChildAt(index);

            for (Object item : results) {
                // Compared as strings, so "02" would not match index 2.
                if (item.equals(String.valueOf(index))) {
                    TextView contentTv = (TextView) child.findViewById(R.id.option_Tv);
                    TextView valueTv = (TextView) child.findViewById(R.id.content_Tv);
                    child.setSelected(true);
                    contentTv.setSelected(true);
                    valueTv.setSelected(true);
                    selectMap.put(index, "" + index);
                    // Avoids a duplicate entry when results repeats an index or the row was
                    // already recorded.
                    if (!selectList.contains(index)) {
                        selectList.add(index);
                    }
                    break;
                }
            }

        }
    }

    /**
     * Inflated without a parent, so the layout parameters come from addView. The letter is taken
     * by position, so a 27th option would run past CHOICE_ANSWER and throw
     * ArrayIndexOutOfBoundsException.
     */
    private View initCheckBox(String value, int position) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_question_multiple, null);
        TextView optionsTv = (TextView) view.findViewById(R.id.option_Tv);
        TextView contentTv = (TextView) view.findViewById(R.id.content_Tv);
        optionsTv.setText(CHOICE_ANSWER[position]);
        contentTv.setText(":" + value);
        return view;
    }


    /**
     * Three cases: no limit, limit not yet reached, and limit reached. Example with maxSelect 2:
     * taps selecting rows 0 and 2 go through the second case and post both without a dialog; a tap
     * on row 1 then toggles nothing, reposts {0, 2} and shows the dialog because the count is
     * still 2; a tap on row 0 instead deselects it and posts {2}.
     */
    @Override
    public void onClick(View v) {
        if (maxSelect > -1){
            if (maxSelect == selectList.size()){
                // Only a tap on a row already recorded as selected is toggled here; taps on any
                // other row change nothing.
                for (int i = 0; i < selectMap.size();i++){
                    if (!StringTools.isEmpty(selectMap.get(i))){
                        int value = Integer.valueOf(selectMap.get(i));
                        if (v == radioGroup.getChildAt(value)){
                            TextView optionsTv = (TextView) radioGroup.getChildAt(value).findViewById(R.id.option_Tv);
                            TextView contentTv = (TextView) radioGroup.getChildAt(value).findViewById(R.id.content_Tv);
                            if (v.isSelected()){
                                v.setSelected(false);
                                optionsTv.setSelected(false);
                                contentTv.setSelected(false);
                            }else {
                                v.setSelected(true);
                                optionsTv.setSelected(true);
                                contentTv.setSelected(true);
                            }
                        }
                    }
                }

                // Rebuilt from the rows' selected flags, which decide the selection; the
                // collections only mirror them.
                selectList.clear();
                selectMap.clear();
                for (int i= 0;i < radioGroup.getChildCount(); i++){
                    boolean selected = radioGroup.getChildAt(i).isSelected();
                    if (selected){
                        selectMap.put(i,""+i);
                        selectList.add(i);
                    }else {
                        selectMap.put(i,"");
                    }
                }

                //向上一个页面传递数据
                sendMultiple();
                // Still at the limit after the tap means the tapped row was not selected, so the
                // dialog explains why the tap was ignored.
                if (maxSelect == selectList.size()){
                    showDialog(maxSelect);
                }
            } else {
                // A tap here may bring the count up to the limit, but no dialog appears until the
                // next refused tap.
                TextView optionsTv = (TextView) v.findViewById(R.id.option_Tv);
                TextView contentTv = (TextView) v.findViewById(R.id.content_Tv);
                if (v.isSelected()) {
                    v.setSelected(false);
                    optionsTv.setSelected(false);
                    contentTv.setSelected(false);
                } else {
                    v.setSelected(true);
                    optionsTv.setSelected(true);
                    contentTv.setSelected(true);
                }
                selectList.clear();
                selectMap.clear();
                for (int i= 0;i < radioGroup.getChildCount(); i++){
                    boolean selected = radioGroup.getChildAt(i).isSelected();
                    if (selected){
                        selectMap.put(i,""+i);
                        selectList.add(i);
                    }else {
                        selectMap.put(i,"");
                    }
                }
                //向上一个页面传递数据
                sendMultiple();
            }

        }else {
            TextView optionsTv = (TextView) v.findViewById(R.id.option_Tv);
            TextView contentTv = (TextView) v.findViewById(R.id.content_Tv);
            if (v.isSelected()) {
                v.setSelected(false);
                optionsTv.setSelected(false);
                contentTv.setSelected(false);
            } else {
                v.setSelected(true);
                optionsTv.setSelected(true);
                contentTv.setSelected(true);
            }
            selectList.clear();
            selectMap.clear();
            for (int i= 0;i < radioGroup.getChildCount(); i++){
                boolean selected = radioGroup.getChildAt(i).isSelected();
                if (selected){
                    selectMap.put(i,""+i);
                    selectList.add(i);
                }else {
                    selectMap.put(i,"");
                }
            }
            //向上一个页面传递数据
            sendMultiple();
        }
    }

    /**
     * Sends the whole current selection, not just the change. Example: rows 0 and 2 selected give
     * two answers lettered A and C, carrying the ids of answers 0 and 2, in index order. With
     * nothing selected the answer list is never set on the record, so it keeps the bean's default.
     */
    private void sendMultiple(){

        List<com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean> list = new ArrayList<>();
        com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean addBean = new com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean();
        //这个问题是本来就存在的，所以那id为这个问题的id
        addBean.setId(mQuestion.getId());
        addBean.setRequired(mQuestion.isRequired());
        addBean.setProType(mQuestion.getProType());
        List<com.selvevan.clientForLease.activity.questionnaire.bean.add.AnswerListBean> answerBeans = new ArrayList<>();

        if (selectList.size() > 0) {
            for (int i = 0; i < selectMap.size(); i++) {
                if (!StringTools.isEmpty(selectMap.get(i))) {
                    int value = Integer.valueOf(selectMap.get(i));
                    com.selvevan.clientForLease.activity.questionnaire.bean.add.AnswerListBean question = new com.selvevan.clientForLease.activity.questionnaire.bean.add.AnswerListBean();
                    question.setId(multipleList.get(value).getId());
                    question.setAnswerOptions(CHOICE_ANSWER[value]);
                    answerBeans.add(question);
                    // Sets the same list again on each pass; after the loop the record holds every
                    // selected answer.
                    addBean.setAnswerList(answerBeans);
                }
            }
        }


        list.add(addBean);
        MsgEventUtils msgEventUtils = new MsgEventUtils();
        msgEventUtils.setIsWho("QuestionSurveyAty");
        msgEventUtils.setType(mQuestion.getProType());
        msgEventUtils.setProblemList(list);
        EventBus.getDefault().post(msgEventUtils);
    }

    /**
     * Cancelable, so the back key also closes it; both buttons only dismiss, and the selection is
     * left untouched.
     */
    public void showDialog(int size) {

        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.pop_choice_size, null);
        final Dialog dialog = new Dialog(mContext, R.style.AlertDialogCommont);
        dialog.setCancelable(true);
        dialog.setContentView(dialogView);

        TextView pop_msg_Tv = dialogView.findViewById(R.id.pop_msg_Tv);
        pop_msg_Tv.setText("此题最多只能选择" + size + "项");

        dialogView.findViewById(R.id.pos_STV).setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.pop_cancel_RL).setOnClickListener(view -> {
            dialog.dismiss();
        });


        dialog.show();
    }



}
