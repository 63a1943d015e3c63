/*
 * Shows a picture multiple-choice question as a column of option rows and reports the current
 * selection. setData reads the optional selection limit into maxSelect, then invalidateData builds
 * one row per answer; restoreResult marks earlier answers as selected. Each tap goes through
 * onClick, which toggles a row, rebuilds selectMap and selectList from the rows' selected flags,
 * and calls sendMultiple to post the whole answer on the default EventBus. The rows' selected
 * flags are the source of truth, and the two collections are derived from them after every tap.
 */
package com.selvevan.clientForLease.activity.questionnaire.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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

/**
 * 图片多选题处理
 */

public class PicChoice extends BaseQuestionView implements View.OnClickListener {
    protected RadioGroup picRG;
    protected SimpleDraweeView headIv;
    List<AnswerListBean> picList;
    int mIndex;
    /**
     * -1 means no limit. Any positive value caps how many options may be selected at once.
     */
    int maxSelect = -1;
    /**
     * Keyed by option position. The value is the position as a string when that row is selected
     * and an empty string otherwise; e.g. 4 rows with rows 0 and 2 chosen gives
     * {0:"0",1:"",2:"2",3:""}.
     */
    Map<Object, String> selectMap = new HashMap<>();
    /**
     * Positions of the selected rows in ascending order. Its size is what onClick compares with
     * maxSelect.
     */
    List<Integer> selectList = new ArrayList<>();
    private Context mContext;

    public PicChoice(Context context) {
        super(context);
        mContext = context;
    }

    public PicChoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    public void setData(ProblemListBean question, int mIndex) {
        super.setData(question, mIndex);
        this.mIndex = mIndex;
        // A blank restriction, zero or a negative number all mean unlimited; e.g. "0" ends as -1.
        // Non-numeric text makes Integer.valueOf throw NumberFormatException.
        if (!StringTools.isEmpty(mQuestion.getQuantitativeRestrictions())){
            maxSelect = Integer.valueOf(mQuestion.getQuantitativeRestrictions());
            if (maxSelect <= 0){
                maxSelect = -1 ;
            }
        }else {
            maxSelect = -1 ;
        }
        invalidateData();
    }

    @Override
    protected void initView(AttributeSet attrs) {
    }

    @Override
    protected void invalidateData() {
        headIv = findViewById(R.id.head_Iv);
        picRG = findViewById(R.id.pic_RG);
        // The question image opens in the large viewer as a one-URL list starting at index 0.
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
        picList = mQuestion.getAnswerList();
        if (picList != null) {
            int len = picList.size();
            for (int i = 0; i < len; i++) {
                // Seeds an unselected entry for each option, so selectMap.size() matches the row
                // count before any tap.
                selectMap.put(i,"");
                View view = initCheckBox(picList.get(i).getAnswerContent(), i);
                view.setTag(i);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so this 20-pixel gap is not density-scaled.
                layoutParams1.setMargins(0, 20, 0, 0);
                view.setOnClickListener(this);
                picRG.addView(view, layoutParams1);
            }
        }
        // Runs only after every option row has been added to picRG.
        super.invalidateData();
    }

    @Override
    protected void restoreResult(ArrayList<String> result) {
        // result holds option positions as strings, and a row is marked when any entry matches its
        // position; e.g. ["1","3"] selects rows 1 and 3. Unlike onClick, this also marks the row's
        // image as selected.
        int count = picRG.getChildCount();
        for (int i = 0; i < count; i++) {
            View radioButton = picRG.getChildAt(i);
            for (Object ans : result) {
                if (ans.equals(String.valueOf(i))) {
                    TextView tvOptions = radioButton.findViewById(R.id.option_Tv);
                    TextView tvContent = radioButton.findViewById(R.id.content_Tv);
                    ImageView imgIv = radioButton.findViewById(R.id.img_Iv);
                    imgIv.setSelected(true);
                    radioButton.setSelected(true);
                    tvOptions.setSelected(true);
                    tvContent.setSelected(true);
                    // Restored rows go into both collections so that the limit check in onClick
                    // counts them.
                    selectMap.put(i, "" + i);
                    selectList.add(i);
                    break;
                }
            }
        }

    }

    private View initCheckBox(String content, int index) {
        // Inflated without a parent; the row's layout params come from addView in invalidateData.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_question_pic, null);
        TextView checkBoxTV = view.findViewById(R.id.option_Tv);
        TextView answerTv = view.findViewById(R.id.content_Tv);
        SimpleDraweeView imgIv = view.findViewById(R.id.img_Iv);
        checkBoxTV.setText(CHOICE_ANSWER[index]);
        answerTv.setText(":" + content);
        String url = picList.get(index).getAnswerPic();
        // The option image is shown and made tappable only when the answer has a picture URL.
        if (!StringTools.isEmpty(url)) {
            imgIv.setVisibility(VISIBLE);
            ImageTools.setSimpleView(mContext, imgIv, url, 285);
            imgIv.setOnClickListener(v -> {
                List<String> urlList = new ArrayList<>();
                urlList.add(url);
                ImageTools.showBigImg(mContext, 0, urlList);
            });
        } else {
            imgIv.setVisibility(GONE);
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        // Example with a limit of 2 and rows 0 and 2 chosen: a tap on row 1 matches no selectMap
        // entry and changes nothing, while a tap on row 2 flips it off and leaves only row 0.
        if (maxSelect > -1 && maxSelect == selectList.size()){
            // limit reached: only already selected options can be toggled
            for (int i = 0; i < selectMap.size(); i++) {
                if (!StringTools.isEmpty(selectMap.get(i))){
                    int j = Integer.valueOf(selectMap.get(i));
                    if (v == picRG.getChildAt(j)) {
                        TextView tvOptions = picRG.getChildAt(j).findViewById(R.id.option_Tv);
                        TextView tvContent =picRG.getChildAt(j).findViewById(R.id.content_Tv);
                        if (v.isSelected()) {
                            v.setSelected(false);
                            tvOptions.setSelected(false);
                            tvContent.setSelected(false);
                        } else {
                            v.setSelected(true);
                            tvOptions.setSelected(true);
                            tvContent.setSelected(true);
                        }
                    }
                }
            }
            // The collections are rebuilt from the rows instead of being patched, so they always
            // mirror the views.
            selectList.clear();
            selectMap.clear();
            for (int i = 0; i < picRG.getChildCount(); i++) {
                if (picRG.getChildAt(i).isSelected()){
                    selectMap.put(i,""+i);
                    selectList.add(i);
                }else {
                    selectMap.put(i,"");
                }
            }
            sendMultiple();
            // When the tap left the count at the limit, e.g. a tap on an unselected row, the
            // dialog is shown after the answer has been posted.
            if (maxSelect == selectList.size()){
                showDialog(maxSelect);
            }
        }else{
            // Below the limit, or with no limit, any row toggles. A tap that brings the count up
            // to the limit shows no dialog here; the next tap takes the limit branch.
            TextView tvOptions = v.findViewById(R.id.option_Tv);
            TextView tvContent = v.findViewById(R.id.content_Tv);
            if (v.isSelected()) {
                v.setSelected(false);
                tvOptions.setSelected(false);
                tvContent.setSelected(false);

            } else {
                v.setSelected(true);
                tvOptions.setSelected(true);
                tvContent.setSelected(true);

            }
            selectList.clear();
            selectMap.clear();
            for (int i = 0; i < picRG.getChildCount(); i++) {
                if (picRG.getChildAt(i).isSelected()){
                    selectMap.put(i,""+i);
                    selectList.add(i);
                }else {
                    selectMap.put(i,"");
                }
            }
            sendMultiple();
        }
    }

    /**
     * Walks selectMap in position order, so answers are listed by ascending position. With nothing
     * selected, setAnswerList is never called and ua keeps its default answer list.
     */
    private void sendMultiple() {
        List<com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean> uas = new ArrayList<>();
        com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean ua = new com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean();
        ua.setId(mQuestion.getId());
        ua.setRequired(mQuestion.isRequired());
        ua.setProType(mQuestion.getProType());
        List<com.selvevan.clientForLease.activity.questionnaire.bean.add.AnswerListBean> fillIns = new ArrayList<>();
        if (selectList.size() > 0){
            for (int i = 0; i < selectMap.size(); i++) {
                if (!StringTools.isEmpty(selectMap.get(i))){
                    int j = Integer.valueOf(selectMap.get(i));
                    com.selvevan.clientForLease.activity.questionnaire.bean.add.AnswerListBean fillIn = new com.selvevan.clientForLease.activity.questionnaire.bean.add.AnswerListBean();
                    fillIn.setId(picList.get(j).getId());
                    // The option label comes from the same CHOICE_ANSWER slot as the row's visible
                    // label.
                    fillIn.setAnswerOptions(CHOICE_ANSWER[j]);
                    fillIns.add(fillIn);
                    ua.setAnswerList(fillIns);
                }
            }
        }
        uas.add(ua);
        // The event carries a one-element problem list for this question.
        MsgEventUtils msgEventUtils = new MsgEventUtils();
        msgEventUtils.setIsWho("QuestionSurveyAty");
        msgEventUtils.setType(mQuestion.getProType());
        msgEventUtils.setProblemList(uas);
        EventBus.getDefault().post(msgEventUtils);
    }

    /**
     * index is the selection limit shown in the message. Both the confirm view and the cancel area
     * dismiss the dialog, and setCancelable(true) lets the back key close it too.
     */
    public void showDialog(int index) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_choice_size, null);
        Dialog dialog = new Dialog(mContext, R.style.AlertDialogCommont);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        ((TextView)view.findViewById(R.id.pop_msg_Tv)).setText("此题最多只能选择" + index + "项");
        view.findViewById(R.id.pos_STV).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.pop_cancel_RL).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

}
