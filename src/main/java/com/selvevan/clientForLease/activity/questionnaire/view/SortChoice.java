/*
 * Renders a ranking question: each answer becomes a tappable row inside a RadioGroup, and tapping
 * rows numbers them 1, 2, 3 and so on in the order they are tapped. Ranks live in selectMap, keyed
 * by row index. numList holds the ranks still free and selectNumList holds every rank from 1 to
 * the answer count. onClick keeps these three consistent on every select or deselect. After each
 * tap, sendSortAnswer posts the current result on the EventBus, and it carries the per-answer
 * ranks only once every row has one.
 */
package com.selvevan.clientForLease.activity.questionnaire.view;

import android.content.Context;
import android.text.TextUtils;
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
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 排序问题
 */
public class SortChoice extends BaseQuestionView implements View.OnClickListener {

    /**
     * Free ranks, kept ascending so index 0 is the next rank to hand out; rebuilt after each tap
     * from selectNumList minus the ranks in use.
     */
    List<Integer> numList = new ArrayList<>();
    /**
     * Every rank from 1 to the answer count, added in invalidateData and otherwise only read, as
     * the full set that numList is rebuilt from.
     */
    List<Integer> selectNumList = new ArrayList<>();
    protected RadioGroup   sortRG;
    protected SimpleDraweeView headIv;
    List<AnswerListBean>  asList;
    /**
     * Row index to its rank as a string, or an empty string while the row is unranked; the same
     * index addresses asList, so ranks and answer ids line up when sent.
     */
    Map<Object, String>  selectMap = new HashMap<>();
    Context               mContext;
    int                   mIndex;

    public SortChoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public SortChoice(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Builds the rows straight away for the given question; mIndex is stored only after that
     * build.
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
        sortRG = (RadioGroup) findViewById(R.id.sort_RG);
        headIv = (SimpleDraweeView) findViewById(R.id.head_Iv);
        // The picture row is shown only when the question has a picture value; tapping it opens it
        // full size as a one-image list at position 0.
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

        // A null answer list leaves the group empty, so there are no rows and no ranks.
        asList = mQuestion.getAnswerList();
        if (asList != null) {
            int total = asList.size();
            for (int i = 0; i < total; i++) {
                // Each answer adds rank i + 1 to both rank lists and starts unranked, so with 4
                // answers ranks 1 to 4 are free.
                numList.add(i + 1);
                selectNumList.add(i + 1);
                selectMap.put(i, "");
                View rb_checkbox = initCheckBox(asList.get(i).getAnswerContent(), i);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // 设置 各个RadioButton 的外边距
                lp.setMargins(0, 20, 0, 0);
                // All rows share this view as their listener; onClick finds which row was tapped
                // by comparing references in sortRG.
                rb_checkbox.setOnClickListener(this);
                sortRG.addView(rb_checkbox, lp);
            }
        }

        super.invalidateData();
    }

    @Override
    protected void restoreResult(ArrayList<String> answers) {
        // Restores only the highlighted look: a row is marked selected when any saved answer
        // equals its index as a string, e.g. "2" selects the third row; no rank is written to its
        // label or to selectMap.
        int childCount = sortRG.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemLayout = sortRG.getChildAt(i);
            int selectTotal = answers.size();
            for (int j = 0; j < selectTotal; j++) {
                if (answers.get(j).equals(String.valueOf(i))) {
                    TextView optionTv = (TextView) itemLayout.findViewById(R.id.option_Tv);
                    TextView contentTv = (TextView) itemLayout.findViewById(R.id.content_Tv);
                    itemLayout.setSelected(true);
                    optionTv.setSelected(true);
                    contentTv.setSelected(true);
                    break;
                }
            }
        }
    }

    /**
     * 动态生成选项控件并初始化内容
     *
     * @param content 选项的内容
     * @param i       代表这是第几个选项
     * @return 返回动态生成的选项控件
     */
    private View initCheckBox(String content, int i) {
        View itemLayout = LayoutInflater.from(mContext).inflate(R.layout.item_question_sort, null);
        TextView optionTv = (TextView) itemLayout.findViewById(R.id.option_Tv);
        TextView contentTv = (TextView) itemLayout.findViewById(R.id.content_Tv);
        // The label is the CHOICE_ANSWER entry for this index plus the answer text, so the option
        // count must not exceed CHOICE_ANSWER's length or the index throws.
        contentTv.setText(CHOICE_ANSWER[i] + ":" + content);
        optionTv.setText("");
        return itemLayout;
    }

    @Override
    public void onClick(View v) {
        TextView optionTv = (TextView) v.findViewById(R.id.option_Tv);
        TextView contentTv = (TextView) v.findViewById(R.id.content_Tv);
        // Toggle the row and both its text views together; the new state then decides whether a
        // rank is given or taken back.
        if (v.isSelected()) {
            v.setSelected(false);
            optionTv.setSelected(false);
            contentTv.setSelected(false);
        } else {
            v.setSelected(true);
            optionTv.setSelected(true);
            contentTv.setSelected(true);
        }

        int childCount = sortRG.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = sortRG.getChildAt(i);
            if (child == v) {
                int number;
                String n = "";
                if (child.isSelected()) {
                    // Selecting takes the smallest free rank, e.g. with ranks 1 and 2 in use and 3
                    // free, this row gets 3.
                    selectMap.put(i, numList.get(0) + "");
                    numList.remove(0);
                    optionTv.setText(selectMap.get(i) + "");
                } else {
                    // Deselecting keeps the rank the row held in n and returns it to the pool; n
                    // stays empty if the row had no rank.
                    if (!TextUtils.isEmpty(selectMap.get(i))) {
                        number = Integer.valueOf(selectMap.get(i));
                        n = number + "";
                        numList.add(number);
                    }
                    selectMap.put(i, "");
                    optionTv.setText("");
                }
                // 取消选中时，排在其后的序号依次前移
                for (int j = 0; j < childCount; j++) {
                    // Each ranked row above the freed rank moves down by one, e.g. A=1, B=2, C=3
                    // with B deselected leaves A=1, C=2; nothing moves after a selection because n
                    // is empty.
                    if (sortRG.getChildAt(j).isSelected() && !TextUtils.isEmpty(selectMap.get(j))) {
                        int a = Integer.valueOf(selectMap.get(j));
                        if (!TextUtils.isEmpty(n) && a > Integer.valueOf(n)) {
                            selectMap.put(j, --a + "");
                            TextView tv = (TextView) sortRG.getChildAt(j).findViewById(R.id.option_Tv);
                            tv.setText(a + "");
                        }
                    }
                }

                // The pool is rebuilt from scratch, as all ranks minus those still in selectMap;
                // in the example above ranks 1 and 2 are used, so numList becomes [3].
                numList.clear();
                numList.addAll(selectNumList);
                List<Integer> temp = new ArrayList<>();
                // Keys are the Integer row indexes 0 to size-1, so looping k over the map's size
                // visits every row.
                for (int k = 0; k < selectMap.size(); k++) {
                    if (!TextUtils.isEmpty(selectMap.get(k))) {
                        temp.add(Integer.valueOf(selectMap.get(k)));
                    }
                }

                Collection<Integer> newList = new ArrayList<>(selectNumList);
                newList.removeAll(temp);
                numList.clear();
                numList.addAll(newList);
                // sort drops duplicates and orders the list ascending, so numList.get(0) is the
                // smallest free rank.
                sort();
            }
        }

        sendSortAnswer();

    }

    /**
     * Removes duplicates through a HashSet, then sorts ascending in place, so the order before the
     * call does not matter.
     */
    public void sort() {
        Set<Integer> set = new HashSet<>();
        set.addAll(numList);
        numList.clear();
        numList.addAll(set);
        Collections.sort(numList);
    }

    /**
     * Builds a single-problem answer bean with the question's id, type and required flag, and
     * posts it on the default EventBus tagged "QuestionSurveyAty" with the question type.
     */
    protected void sendSortAnswer() {
        int total = sortRG.getChildCount();
        int selectCount = 0;
        for (int i = 0; i < total; i++) {
            View child = sortRG.getChildAt(i);
            if (child.isSelected()) {
                selectCount++;
            }
        }
        List<com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean> problemList = new ArrayList<>();
        com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean problemListBean = new com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean();
        problemListBean.setId(mQuestion.getId());
        problemListBean.setProType(mQuestion.getProType());
        problemListBean.setRequired(mQuestion.isRequired());
        List<com.selvevan.clientForLease.activity.questionnaire.bean.add.AnswerListBean> answerList = new ArrayList<>();
        // 全部选项都排好序后才提交答案
        if (total == selectCount) {
            // One answer per row in index order, pairing the answer id from asList with its rank
            // string, e.g. answer 0 ranked third is sent with sort "3"; while any row is unranked
            // the list stays empty.
            for (int i = 0; i < selectMap.size(); i++) {
                com.selvevan.clientForLease.activity.questionnaire.bean.add.AnswerListBean answerListBean = new com.selvevan.clientForLease.activity.questionnaire.bean.add.AnswerListBean();
                answerListBean.setId(asList.get(i).getId());
                answerListBean.setSort(selectMap.get(i));
                answerList.add(answerListBean);
            }
        }
        problemListBean.setAnswerList(answerList);

        problemList.add(problemListBean);
        MsgEventUtils msgEvent = new MsgEventUtils();
        msgEvent.setIsWho("QuestionSurveyAty");
        msgEvent.setType(mQuestion.getProType());
        msgEvent.setProblemList(problemList);
        EventBus.getDefault().post(msgEvent);
    }
}
