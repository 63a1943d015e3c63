/*
 * Shows a member's points screen: a styled current-balance line read from preferences, three
 * filter buttons and an expandable list of point records grouped by month. initParams sets up the
 * dialog, balance, adapter and the default "all" filter, then fetches records. Each filter click
 * clears the shared dataList and childList, updates the addOrSubtract filter and fetches again.
 * The network callback fills both lists, which the adapter holds by reference, and refreshes the
 * list. A picture URL for the explanation arrives in a sticky event-bus message and is loaded into
 * a dialog that the explanation row opens.
 */
package com.selvevan.clientForLease.activity.mine.shop.fragment;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.shop.point_desc.DataBean;
import com.selvevan.clientForLease.bean.shop.point_desc.IntegralRecordListBean;
import com.selvevan.clientForLease.bean.shop.point_desc.MyPointsDescParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe：积分
 */

public class MyPointsFrg extends BaseFrg {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
     * are null outside that span.
     */
    Unbinder unbinder;   //  重要步骤

    /**
     * tab栏 /积分列表
     */
    ExpandableListView dataELV;

    MyPointsAdapter adapter;

    /**
     * Shared with the adapter; childList.get(i) must hold the records of dataList.get(i), so each
     * filter click clears both lists before a refetch.
     */
    List<DataBean> dataList = new ArrayList<>();

    List<List<IntegralRecordListBean>> childList = new ArrayList<>();

    /**
     * 积分
     */
    TextView integralTv;

    LinearLayout explanationLLT;

    /**
     * 上拉下拉
     */
    SmartRefreshLayout msgSRL;

    /**
     * 全部、已获得、已使用
     */
    SuperTextView allSTV, obtainedSTV, usedSTV;

    ImageView generalIv;
    TextView generalTv;
    LinearLayout generalLLT;

    Dialog popDialog;
    LinearLayout popInflater;
    RelativeLayout popCancelRL;
    ImageView popExplainIv;

    /**
     * Read from preferences in initParams and sent with every record request.
     */
    String memberId = "";

    /**
     * Current filter: "" for all, "1" for obtained, "2" for used; getIntegralRecord sends it and
     * copies it onto each returned group.
     */
    String addOrSubtract = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_points;
    }

    /**
     * Works on the bound view fields (msgSRL, integralTv, dataELV and the buttons), so they must
     * already be bound. Refresh and load-more are both off, so the list changes only through
     * filter clicks.
     */
    @Override
    protected void initParams() {

        msgSRL.setEnableRefresh(false);//是否启用下拉刷新功能
        msgSRL.setEnableLoadmore(false);//是否启用上拉加载功能

        // loadPic draws into popExplainIv, which exists only after initDialog has run.
        initDialog();
        memberId = PreferenceUtils.getMemberId(getActivity());

        setUserIntegral();

        initAdapter();

        setButtonColor("");
        addOrSubtract = "";
        getIntegralRecord();
    }

    private void initAdapter() {
        /**Gone掉样式*/
        dataELV.setGroupIndicator(null);

        // The adapter gets the same list objects this fragment later fills, so
        // notifyDataSetChanged is enough to refresh it.
        adapter = new MyPointsAdapter(getActivity(), dataList, childList);
        dataELV.setAdapter(adapter);
        //设置group的点击事件 防止点击group时自动收缩
        dataELV.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
    }

    /**
     * 获取会员积分记录
     */
    private void getIntegralRecord() {
        // memberId is always sent, but addOrSubtract only when a filter is chosen, so "all" omits
        // that key.
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", memberId);
        if (!StringTools.isEmpty(addOrSubtract)) {
            params.put("addOrSubtract", addOrSubtract);
        }

        String dataJson = mGson.toJson(params);
        // The loading dialog is dismissed at the start of both onSuccess and onError.
        showLoadingDialog();

        ApiTools.getIntegralRecord(getActivity(), dataJson, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                dismissLoadingDialog();

                String json = response.body();

                // A non-JSON body ends here with a toast, and the list is not refreshed.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(json);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }

                try {
                    // Two checks are made: first the generic parse's code, then the typed bean's
                    // own code; either failure goes to showErrorCode.
                    if (analysisBean.getCode().equals("200")) {
                        MyPointsDescParent bean = mGson.fromJson(json, MyPointsDescParent.class);

                        if ("200".equals(bean.getCode())) {
                            //成功

                            if (bean.getData() != null && bean.getData().size() > 0) {
                                // Stamps the active filter on each group so the adapter can pick
                                // the current-month title.
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    bean.getData().get(i).setAddOrSubtract(addOrSubtract);
                                }
                                dataList.addAll(bean.getData());

                                // Rebuilds child entries by walking the whole dataList, so
                                // childList lines up with dataList only because callers empty both
                                // before fetching; e.g. three returned groups give three child
                                // lists.
                                for (int i = 0; i < dataList.size(); i++) {
                                    childList.add(dataList.get(i).getIntegralRecordList());
                                }

                            }

                            // Runs even when no data came back, so a filter with no records shows
                            // an empty list.
                            adapter.notifyDataSetChanged();

                            // Expands the groups so records show without taps; the group-click
                            // listener set in initAdapter keeps them from collapsing.
                            for (int i = 0; i < dataELV.getCount(); i++) {
                                dataELV.expandGroup(i);
                            }

                        } else {
                            //其他，多以报错
                            showErrorCode(bean.getCode(), bean.getMessage());
                        }
                    } else {
                        //其他，多以报错
                        showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                    }
                } catch (Exception e) {
                    // Any parse or runtime error is only logged; the loading dialog has already
                    // been dismissed above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // Shows the request exception's message as a toast; the list is not refreshed.
                showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * Example: a stored balance of "120" gives 当前积分：120, with the first five characters at 13dp
     * and 120 (indices 5 to 8) at 20dp in bold; a missing balance shows 0.
     */
    private void setUserIntegral() {
        String userIntegral = PreferenceUtils.getUserIntegral(getActivity());
        //空
        if (StringTools.isEmpty(userIntegral)) {
            userIntegral = "0";
        }

        //前缀共5个字
        String targetStr = "当前积分：";
        //设置拼接字符串                    当前积分：xxx
        SpannableStringBuilder sbStr = new SpannableStringBuilder(targetStr);
        //前缀 13dp
        sbStr.setSpan(new AbsoluteSizeSpan(13, true), 0, 5,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The prefix is exactly five characters, so index 5 is where the appended value starts for
        // both later spans.
        sbStr.append(userIntegral);

        //积分值 20dp
        sbStr.setSpan(new AbsoluteSizeSpan(20, true), 5, sbStr.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //加粗
        sbStr.setSpan(new StyleSpan(Typeface.BOLD), 5, sbStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//开始--结尾

        integralTv.setText(sbStr);
    }

    private void initDialog() {

        // Built once and reused by every explanation click.
        popDialog = new Dialog(getActivity(), R.style.UpdateAppDialog);
        popDialog.setOwnerActivity(getActivity());
        popDialog.setCanceledOnTouchOutside(false);//点击外部不让dialog消失

        // Inflated with no parent because the dialog supplies the window it sits in.
        popInflater = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.pop_integral_explanation, null); // 得到加载view
        popDialog.setContentView(popInflater);

        popCancelRL = popInflater.findViewById(R.id.pop_cancel_RL);
        popExplainIv = popInflater.findViewById(R.id.pop_explain_Iv);

        /**设置对话框大小*/
        Window dialogWindow = popDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        DisplayMetrics dm = getResources().getDisplayMetrics();

        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Height is 90% of the screen height in pixels, e.g. 2000 px gives 1800; width is left as
        // the window attributes had it.
        params.height = (int) (dm.heightPixels * 0.9F);
        dialogWindow.setAttributes(params);

        // 拦截所有按键，返回键不关闭
        popDialog.setOnKeyListener((dialog, keyCode, event) -> true);

        // Outside taps and all keys are swallowed, so this cancel area is the only way shown here
        // to close the dialog.
        popCancelRL.setOnClickListener(view -> popDialog.dismiss());
    }

    /**
     * ButterKnife  重要
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super returns the root view; binding it fills the view fields that initParams and
        // onClick use.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * ButterKnife  重要
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, so code that touches them must run while the view
        // exists.
        unbinder.unbind();
    }

    /**
     * Wired by the binding class to the explanation row and the three filter buttons.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // Each filter case sets the button look, stores the filter, empties both shared lists
            // and refetches, so old groups never mix with new ones.
            case R.id.all_STV:
                setButtonColor("");
                addOrSubtract = "";

                dataList.clear();
                childList.clear();
                getIntegralRecord();
                break;
            case R.id.obtained_STV:
                setButtonColor("1");
                addOrSubtract = "1";

                dataList.clear();
                childList.clear();
                getIntegralRecord();
                break;
            case R.id.used_STV:
                setButtonColor("2");
                addOrSubtract = "2";

                dataList.clear();
                childList.clear();
                getIntegralRecord();
                break;
            case R.id.explanation_LLT:
                // The URL comes only from a MorePoints sticky event; until one arrives, the dialog
                // is not opened.
                if (StringTools.isEmpty(imgMoreUrl)) {
                    showToast("未获取到信息!");
                    return;
                }
                popDialog.show();
                break;
        }
    }

    /**
     * Highlights one button and greys the other two: "1" highlights obtained, "2" highlights used,
     * and any other value, including "" and null, highlights all.
     */
    public void setButtonColor(String state) {
        if ("1".equals(state)) {
            allSTV.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF999999));
            allSTV.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FFE9E9E9));

            obtainedSTV.setTextColor(ToolsUtils.getColor(getActivity(), R.color.white));
            obtainedSTV.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FF9F7C50));

            usedSTV.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF999999));
            usedSTV.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FFE9E9E9));
        } else if ("2".equals(state)) {
            allSTV.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF999999));
            allSTV.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FFE9E9E9));

            obtainedSTV.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF999999));
            obtainedSTV.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FFE9E9E9));

            usedSTV.setTextColor(ToolsUtils.getColor(getActivity(), R.color.white));
            usedSTV.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FF9F7C50));
        } else {
            //""--0
            allSTV.setTextColor(ToolsUtils.getColor(getActivity(), R.color.white));
            allSTV.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FF9F7C50));

            obtainedSTV.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF999999));
            obtainedSTV.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FFE9E9E9));

            usedSTV.setTextColor(ToolsUtils.getColor(getActivity(), R.color.color_FF999999));
            usedSTV.setSolid(ToolsUtils.getColor(getActivity(), R.color.color_FFE9E9E9));
        }
    }

    /**
     * 积分说明图片地址
     */
    String imgMoreUrl = "";

    /**
     * 异步加载图片
     */
    public void loadPic() {

        // Placeholder and error both use the color_FF999999 resource, so a slow or failed load
        // shows that color in the dialog image.
        RequestOptions options = new RequestOptions()
                //加载成功之前占位图
                .placeholder(R.color.color_FF999999)
                //加载错误之后的错误图
                .error(R.color.color_FF999999);

        // Loads into the dialog's image view; a later event loads the new URL into the same view.
        Glide.with(mContext).load(imgMoreUrl).apply(options).into(popExplainIv);
    }

    /**
     * 事件订阅--粘性
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MsgEventUtils msgEvent) {

        // Sticky delivery means a MorePoints event posted before this fragment subscribed is still
        // received; other event types are ignored.
        if ("MorePoints".equals(msgEvent.getIsWho())) {
            imgMoreUrl = msgEvent.getValue();

            loadPic();
        }

    }
}
