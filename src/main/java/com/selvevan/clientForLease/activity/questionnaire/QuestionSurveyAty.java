/*
 * Shows one questionnaire and sends the user's answers back to the server. initParams sets up the
 * list. It loads data only when the intent extra isWho is "GoQuestionAty": it then reads the
 * questionnaire id from the "value" extra and calls initData. initData fetches the questionnaire,
 * gives each problem an item type from 1 to 6 based on its proType so the multi-type adapter can
 * pick a layout, and keeps the optional background, top and bottom image URLs and the integral.
 * Answers are gathered separately in problemList from EventBus messages tagged "QuestionSurveyAty"
 * or "QuestionDataList". submit checks problemList, posts only the answered problems as JSON, and
 * on success opens QuestionSuccessAty with the integral.
 */
package com.selvevan.clientForLease.activity.questionnaire;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.questionnaire.bean.add.AddAnswerParent;
import com.selvevan.clientForLease.activity.questionnaire.bean.list.ProblemListBean;
import com.selvevan.clientForLease.activity.questionnaire.bean.list.QuestionParent;
import com.selvevan.clientForLease.activity.questionnaire.view.BaseQuestionView;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.FoucsLinearLayoutManager;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionSurveyAty extends BaseAty {
    //   布局参数   layout parameter
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.content_NSV)
    NestedScrollView contentNSV;
    @BindView(R.id.data_BG)
    ImageView dataBG;
    @BindView(R.id.content_FL)
    FrameLayout contentFL;
    @BindView(R.id.head_Iv)
    ImageView headIv;
    @BindView(R.id.bottom_FL)
    FrameLayout bottomFL;
    @BindView(R.id.foot_Iv)
    ImageView footIv;
    @BindView(R.id.data_Rv)
    RecyclerView dataRv;

    //  数据    data
    List<ProblemListBean> dataList = new ArrayList<>();
    /**
     * Created in initParams over dataList itself, so clearing and refilling dataList and then
     * calling notifyDataSetChanged is what refreshes the list.
     */
    MultiItemQuickAdapter adapter;
    /**
     * Request body for submit; the customer id, questionnaire id and answered problems are set on
     * it just before it is serialized.
     */
    AddAnswerParent addAnswerParent = new AddAnswerParent();
    /**
     * Answers collected from EventBus messages, using the add-bean ProblemListBean type rather
     * than the list-bean type held in dataList; for "QuestionSurveyAty" messages an entry with the
     * same id is replaced, not added again.
     */
    List<com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean> problemList = new ArrayList<>();
    Intent getIntent;
    /**
     * Stays empty unless the activity was opened with isWho "GoQuestionAty", and is sent unchanged
     * with the answers.
     */
    String questionnaireId = "";
    String isWho = "";
    /**
     * The three image URLs are overwritten only by non-empty server values; setEmpty reads them to
     * choose between loading an image and using the fallback colour.
     */
    String backgroundURL = "";
    String topURL = "";
    String bottomURL = "";
    /**
     * Reward value from the questionnaire, passed on to QuestionSuccessAty after a successful
     * submit.
     */
    String integral = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With ADJUST_NOTHING the window is neither resized nor panned when the keyboard opens;
        // dispatchTouchEvent hides the keyboard when the user taps outside the focused field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_survey;
    }

    @Override
    protected void initParams() {
        //  状态栏   status bar
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("问卷调查");
        dataRv.setLayoutManager(new FoucsLinearLayoutManager(this));
        getIntent = getIntent();
        // Icon and text ("no data yet") for the empty view that setEmpty shows when no problem
        // survives type mapping.
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        generalTv.setText("暂无数据!");
        adapter = new MultiItemQuickAdapter(dataList);
        dataRv.setAdapter(adapter);
        // Without this extra, or with any other value, no request is made and setEmpty is never
        // called, so the content and empty views keep their layout-default visibility.
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            if ("GoQuestionAty".equals(isWho)) {
                //  获取问卷ID并加载问卷   get questionnaire id and load the questionnaire
                questionnaireId = getIntent.getStringExtra("value");
                initData();
            }
        }
    }

    /**
     * Fetches the questionnaire under a loading dialog; both callbacks dismiss the dialog before
     * handling the result.
     */
    private void initData() {
        showLoadingDialog();
        ApiTools.getQuestionNaire(this, questionnaireId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();
                // A non-JSON body only shows its message as a toast, and a code other than "200"
                // goes to showErrorCode; only a "200" JSON body is parsed.
                AnalysisBean mAnalysisBean = HttpCodeUtils.analysis(result);
                if (mAnalysisBean.isJson()) {
                    if (mAnalysisBean.getCode().equals("200")) {
                        try {
                            // Any exception from parsing or from the mapping below is caught and
                            // only printed, so the list keeps its previous contents and no message
                            // is shown.
                            QuestionParent questionParent = mGson.fromJson(result, QuestionParent.class);
                            // A "200" response with a missing or empty problem list is still
                            // treated as an error and shown with the response's own code and
                            // message.
                            if (questionParent.getData().getProblemList() != null
                                    && questionParent.getData().getProblemList().size() > 0) {
                                if (questionParent.getData().getQuestionnaire() != null) {
                                    // Each field is copied only when non-empty, so a blank value
                                    // from the server leaves the "" default in place.
                                    if (!StringTools.isEmpty(questionParent.getData().getQuestionnaire().getIntegral())) {
                                        integral = questionParent.getData().getQuestionnaire().getIntegral();
                                    }
                                    if (!StringTools.isEmpty(questionParent.getData().getQuestionnaire().getBackgroundPic())) {
                                        backgroundURL = questionParent.getData().getQuestionnaire().getBackgroundPic();
                                    }
                                    if (!StringTools.isEmpty(questionParent.getData().getQuestionnaire().getTopPic())) {
                                        topURL = questionParent.getData().getQuestionnaire().getTopPic();
                                    }
                                    if (!StringTools.isEmpty(questionParent.getData().getQuestionnaire().getBottomPic())) {
                                        bottomURL = questionParent.getData().getQuestionnaire().getBottomPic();
                                    }
                                }
                                // Cleared before refilling so that loading again replaces the list
                                // instead of appending to it.
                                dataList.clear();
                                //  "SINGLE_CHOICE":  单选      single choice
                                //  "MULTIPLE_CHOICE":    多选    multiple choice
                                //  "SINGLE_CHOICE_TEXT": 单选+填空  single choice + fill text
                                //  "TEXT": 文本框     文字备注    text box     character note
                                //  "SORT": 排序       sort
                                //  "PIC": 图片       picture
                                for (int i = 0; i < questionParent.getData().getProblemList().size(); i++){
                                    // Maps proType to the adapter's view type; for example "SORT"
                                    // becomes type 5, which the adapter binds to item_choice_sort.
                                    // Any other proType is skipped, so a displayed position can
                                    // differ from the problem's index in the server list.
                                    String proType = questionParent.getData().getProblemList().get(i).getProType();
                                    if ("SINGLE_CHOICE".equals(proType)) {
                                        questionParent.getData().getProblemList().get(i).setItemType(1);
                                        dataList.add(questionParent.getData().getProblemList().get(i));
                                    } else if ("MULTIPLE_CHOICE".equals(proType)) {
                                        questionParent.getData().getProblemList().get(i).setItemType(2);
                                        dataList.add(questionParent.getData().getProblemList().get(i));
                                    } else if ("SINGLE_CHOICE_TEXT".equals(proType)) {
                                        questionParent.getData().getProblemList().get(i).setItemType(3);
                                        dataList.add(questionParent.getData().getProblemList().get(i));
                                    } else if ("TEXT".equals(proType)) {
                                        questionParent.getData().getProblemList().get(i).setItemType(4);
                                        dataList.add(questionParent.getData().getProblemList().get(i));
                                    } else if ("SORT".equals(proType)) {
                                        questionParent.getData().getProblemList().get(i).setItemType(5);
                                        dataList.add(questionParent.getData().getProblemList().get(i));
                                    } else if ("PIC".equals(proType)) {
                                        questionParent.getData().getProblemList().get(i).setItemType(6);
                                        dataList.add(questionParent.getData().getProblemList().get(i));
                                    }
                                }
                                // Visibility and images are set before the adapter is told the
                                // data changed.
                                setEmpty();
                                adapter.notifyDataSetChanged();
                            } else {
                                showErrorCode(questionParent.getCode(), questionParent.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        showErrorCode(mAnalysisBean.getCode(), mAnalysisBean.getMsg());
                    }
                } else {
                    showToast(mAnalysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // Shows the exception message from the failed request as a toast.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Switches between the content area and the empty view. When there are problems, each
     * decorative image is loaded with Glide if its URL is set; a missing background or footer
     * image is hidden, and its container gets color_questionnaire_bg instead.
     */
    private void setEmpty() {
        if (dataList.size() == 0) {
            contentFL.setVisibility(View.GONE);
            generalLLT.setVisibility(View.VISIBLE);
        } else {
            contentFL.setVisibility(View.VISIBLE);
            generalLLT.setVisibility(View.GONE);
            bottomFL.setVisibility(View.VISIBLE);
            if (!StringTools.isEmpty(backgroundURL)) {
                dataBG.setVisibility(View.VISIBLE);
                Glide.with(this).load(backgroundURL).into(dataBG);
            } else {
                dataBG.setVisibility(View.GONE);
                contentFL.setBackgroundColor(ToolsUtils.getColor(this, R.color.color_questionnaire_bg));
            }
            // Loads the header image with Glide when a top URL was supplied.
            if (!StringTools.isEmpty(topURL)) {
                headIv.setVisibility(View.VISIBLE);
                Glide.with(this).load(topURL).into(headIv);
            } else {
                headIv.setVisibility(View.VISIBLE);
            }
            if (!StringTools.isEmpty(bottomURL)) {
                footIv.setVisibility(View.VISIBLE);
                Glide.with(this).load(bottomURL).into(footIv);
            } else {
                footIv.setVisibility(View.GONE);
                bottomFL.setBackgroundColor(ToolsUtils.getColor(this, R.color.color_questionnaire_bg));
            }
        }
    }

    /**
     * Multi-type adapter whose type keys 1 to 6 must match the values set by setItemType in
     * initData. Each registered layout's root must be a BaseQuestionView, because convert casts
     * the item's root view to that type.
     */
    class MultiItemQuickAdapter extends BaseMultiItemQuickAdapter<ProblemListBean, BaseViewHolder> {
        /**
         * Holds only the view bound most recently and is overwritten on every bind.
         */
        BaseQuestionView mWidget;

        public MultiItemQuickAdapter(List<ProblemListBean> data) {
            super(data);
            addItemType(1, R.layout.item_choice_single);
            addItemType(2, R.layout.item_choice_multiple);
            addItemType(3, R.layout.item_choice_single_fill);
            addItemType(4, R.layout.item_choice_suggest);
            addItemType(5, R.layout.item_choice_sort);
            addItemType(6, R.layout.item_choice_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProblemListBean item) {
            // All six cases do the same thing: cast the item's root view and pass it the problem
            // and its adapter position. A type outside 1 to 6 is left unbound.
            switch (helper.getItemViewType()) {
                case 1:
                    mWidget = (BaseQuestionView) helper.getConvertView();
                    mWidget.setData(item, helper.getAdapterPosition());
                    break;
                case 2:
                    mWidget = (BaseQuestionView) helper.getConvertView();
                    mWidget.setData(item, helper.getAdapterPosition());
                    break;
                case 3:
                    mWidget = (BaseQuestionView) helper.getConvertView();
                    mWidget.setData(item, helper.getAdapterPosition());
                    break;
                case 4:
                    mWidget = (BaseQuestionView) helper.getConvertView();
                    mWidget.setData(item, helper.getAdapterPosition());
                    break;
                case 5:
                    mWidget = (BaseQuestionView) helper.getConvertView();
                    mWidget.setData(item, helper.getAdapterPosition());
                    break;
                case 6:
                    mWidget = (BaseQuestionView) helper.getConvertView();
                    mWidget.setData(item, helper.getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * Connected through QuestionSurveyAty_ViewBinding. Back closes the screen without sending
     * anything, and the footer button submits.
     */
    @OnClick({R.id.back_RL, R.id.foot_Submit_STV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.foot_Submit_STV:
                //  提交 submit
                submit();
                break;
        }
    }

    /**
     * Runs its checks in order: at least one answer entry exists, every required problem has an
     * answer, and at least one problem has a non-empty answer list. Only then does it send the
     * answered problems.
     */
    private void submit() {
        // The customer id comes from stored preferences and is set again on every attempt, along
        // with the questionnaire id.
        addAnswerParent.setCustomerId(PreferenceUtils.getUserID(this));
        addAnswerParent.setQuestionnaireId(questionnaireId);
        // No answer message has arrived yet, so the user is told to answer first.
        if (problemList.size() == 0) {
            showToast("您还未作答任何题,请先答题!");
            return;
        }
        boolean lackAnswerQuestion = false;
        int position = -1;
        //  判断必答题是否有添加答案   check whether every required question has an answer
        for (int i = 0; i < problemList.size(); i++){
            if (problemList.get(i).isRequired() && problemList.get(i).getAnswerList().size() == 0) {
                lackAnswerQuestion = true;
                position = i;
                break;
            }
        }
        if (lackAnswerQuestion) {
            if (position > -1) {
                // Sort questions get their own wording, saying the ordering is not finished.
                if ("SORT".equals(problemList.get(position).getProType())) {
                    showToast("第" + (position + 1) + "排序题目未选择完!");
                } else {
                    showToast("第" + (position + 1) + "题" + "未答!");
                }
            } else {
                showToast("请答完所有带*号的题！");
            }
            return;
        }
        // Set to true as soon as any problem in problemList has at least one answer; if none do,
        // submission stops with a toast.
        boolean lackAnswer = false;
        if (problemList.size() > 0) {
            for (int i = 0; i < problemList.size(); i++){
                if (problemList.get(i).getAnswerList().size() > 0) {
                    lackAnswer = true;
                }
            }
        }
        if(!lackAnswer){
            showToast("您还未答任何题！");
            return;
        }
        //  可获取选中的答案数据        acquirable selected answer data
        List<com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean> newProblemList = new ArrayList<>();
        if (problemList.size() > 0) {
            for (int i = 0; i < problemList.size(); i++){
                if (problemList.get(i).getAnswerList().size() > 0) {
                    newProblemList.add(problemList.get(i));
                }
            }
        }
        if (newProblemList.size() > 0) {
            addAnswerParent.setProblemList(newProblemList);
            // The whole AddAnswerParent is serialized with Gson and sent as the request body.
            String json = mGson.toJson(addAnswerParent);
            showLoadingDialog();
            ApiTools.addQuestionAnswer(this, json, new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    dismissLoadingDialog();
                    AnalysisBean mAnalysisBean = HttpCodeUtils.analysis(response.body());
                    if (mAnalysisBean.isJson()) {
                        // On success this opens QuestionSuccessAty with isWho "AddQuestionSuccess"
                        // and the integral, then finishes so that going back does not return to
                        // the filled-in survey.
                        if (mAnalysisBean.getCode().equals("200")) {
                            showToast("提交成功!");
                            Intent intent = new Intent();
                            intent.putExtra("isWho", "AddQuestionSuccess");
                            intent.putExtra("integral", integral);
                            startToActivity(QuestionSuccessAty.class, intent);
                            finish();
                        } else {
                            showErrorCode(mAnalysisBean.getCode(), mAnalysisBean.getMsg());
                        }
                    } else {
                        showToast(mAnalysisBean.getMsg());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    dismissLoadingDialog();
                    // Shows the message of the failed request's exception as a toast.
                    showToast(response.getException().getMessage());
                }
            });
        }
    }

    //   Eventbus 通知界面更新   eventbus  notice interface update
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils mBean) {
        // Messages without an isWho tag are ignored.
        if (!StringTools.isEmpty(mBean.getIsWho())) {
            switch (mBean.getIsWho()) {
                // The stacked case labels fall through, so all six question types share one merge
                // step.
                case "QuestionSurveyAty":
                    if (!StringTools.isEmpty(mBean.getType())) {
                        switch (mBean.getType()) {
                            case "SINGLE_CHOICE":
                                //   "SINGLE_CHOICE":   单选    single choice
                            case "MULTIPLE_CHOICE":
                                //   "MULTIPLE_CHOICE": 多选      multiple choice
                            case "SINGLE_CHOICE_TEXT":
                                //   "SINGLE_CHOICE_TEXT":  单选 + 填空   single choice + fill text
                            case "TEXT":
                                //   "TEXT":  文本框
                            case "SORT":
                                //   "SORT":  排序    sort
                            case "PIC":
                                //   "PIC": 图片
                                boolean isContain = false;
                                List<com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean> cacheProblemList = new ArrayList<>();
                                if (problemList != null
                                        && problemList.size() > 0) {
                                    for (int i = 0; i < problemList.size(); i++){
                                        // Only the first problem in the message is matched by id.
                                        // If problemList already holds that id, the entry is
                                        // replaced so a changed answer overwrites the old one;
                                        // otherwise the whole list from the message is appended
                                        // below.
                                        if (mBean.getProblemList().get(0).getId().equals(problemList.get(i).getId())){
                                            isContain = true;
                                            problemList.set(i, mBean.getProblemList().get(0));
                                            break;
                                        }
                                    }
                                }
                                if (!isContain) {
                                    problemList.addAll(mBean.getProblemList());
                                }
                                break;
                        }
                    }
                    break;
                // Appends every problem in the message as given, without matching ids.
                case "QuestionDataList":
                    List<com.selvevan.clientForLease.activity.questionnaire.bean.add.ProblemListBean> cacheProList = new ArrayList<>();
                    problemList.addAll(mBean.getProblemList());
                    break;
            }
        }
    }

    //   事件页面处理，点击其他区域，隐藏输入法框   event page processing, click other regions, hide input method box
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press only, if the focused view is an EditText and the touch falls outside its
        // on-screen rectangle (raw screen coordinates against the global visible rect), focus is
        // cleared and the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && v instanceof EditText) {
                Rect rect = new Rect();
                v.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    hideSoftInput(v.getWindowToken());
                }
            }
        }
        // The event is always passed on, so the tap still reaches whatever view was touched.
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideInput(View v, MotionEvent ev) {
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            //  get the current location of the input box
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * A null window token is ignored; HIDE_NOT_ALWAYS asks the input method manager to hide the
     * keyboard unless it was forced open.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
