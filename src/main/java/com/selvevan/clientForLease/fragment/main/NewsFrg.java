/*
 * Shows the logged-in user's messages page by page, keeps an unread count in the numTv badge, and
 * lets the user mark one message or all messages as read. initParams sets up the empty view, the
 * confirm dialog and the adapter. It also attaches the refresh and load-more listeners, then
 * requests the first page and the unread count. Page 1 replaces msgList and later pages append to
 * it, and the adapter draws that same list. Whenever onReadCount changes, setOnReadCount redraws
 * the badge and posts the count on EventBus as newsFrgOnRead. An incoming newsFrgList event
 * reloads page 1 and the count.
 */
package com.selvevan.clientForLease.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.NewsDetailsAty;
import com.selvevan.clientForLease.activity.mine.appoint.MyAppointAty;
import com.selvevan.clientForLease.activity.mine.bill.ConsolidatedBillAty;
import com.selvevan.clientForLease.activity.mine.contract.MyContractAty;
import com.selvevan.clientForLease.activity.mine.intellect.PassWordLockAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseFrg;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.msg.NewsParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.dialog.AlertDialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/*消息-fragment*/
public class NewsFrg extends BaseFrg {

    /**
     * Set from ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.num_Tv)
    SuperTextView numTv;
    @BindView(R.id.read_Tv)
    TextView readTv;
    @BindView(R.id.msg_SRL)
    SmartRefreshLayout msgSRL;
    @BindView(R.id.general_Iv)
    ImageView generalIv;
    @BindView(R.id.general_Tv)
    TextView generalTv;
    @BindView(R.id.general_LLT)
    LinearLayout generalLLT;
    @BindView(R.id.msg_Rv)
    RecyclerView msgRv;

    public static NewsFrg newInstance() {
        return new NewsFrg();
    }

    /**
     * The adapter is built on this same list object, so each change to it needs a notify call
     * before the rows redraw.
     */
    List<NewsParent.DataBean.RecordsBean> msgList = new ArrayList<>();
    BaseQuickAdapter msgAdp;
    /**
     * current is the 1-based page number sent to the server and size is the page length. A refresh
     * resets current to 1 and each load-more adds one, so after two load-mores the request asks
     * for current 3, size 10.
     */
    int current = 1, size = 10;
    /**
     * Unread count behind the badge: it is set from the server, lowered by one when a single
     * message is marked read, and set to 0 by mark-all.
     */
    int onReadCount = 0;
    AlertDialogUtils dialogUtils;

    @Override
    protected void initParams() {
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);
        // The dialog must exist before setAllRead attaches its buttons on the next line.
        dialogUtils = new AlertDialogUtils(getActivity()).builder();
        setAllRead();
        //设置沉浸式
        ToolsUtils.setStatusBar(getActivity(), mImmersionBar, statusBar);
        msgRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must exist before getData, whose success callback calls
        // msgAdp.notifyDataSetChanged.
        initAdapter();
        getData();
        getNoReadCount();
        // A refresh empties the list right away so old rows vanish, then reloads page 1.
        msgSRL.setOnRefreshListener(refreshLayout -> {//刷新
            msgList.clear();
            msgAdp.notifyDataSetChanged();
            current = 1;
            getData();
        });
        // Because current is no longer 1 here, getData appends the new page instead of replacing
        // the list.
        msgSRL.setOnLoadmoreListener(refreshLayout -> {//加载
            current++;
            getData();
        });
    }

    /*获取未读数量*/
    public void getNoReadCount() {
        // With no login token, no request is made and the badge keeps its current value.
        if (!StringTools.isTokenId(getActivity())) return;
        ApiTools.getAppNoReadCount(getActivity(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String r = response.body();
                try {
                    JSONObject object = new JSONObject(r);
                    // A body with no code key is ignored.
                    if (!object.has("code"))
                        return;
                    String code = object.getString("code");
                    // getString throws JSONException when data is absent; the catch below logs it
                    // and the count is left unchanged.
                    String data = object.getString("data");
                    if (code.equals("200")) {
                        // An empty data string keeps the previous count, but the badge is still
                        // redrawn and posted.
                        if (!StringTools.isEmpty(data)) {
                            onReadCount = Integer.valueOf(data);
                        }
                        setOnReadCount();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Sends current, size and the stored mobile number as recipientLogin, serialized to one JSON
     * object by mGson, then merges the returned records into msgList.
     */
    private void getData() {
        if (!StringTools.isTokenId(getActivity())) return;
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("recipientLogin", PreferenceUtils.getMobile(getActivity()));
        String req = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.getMsgSelectPage(getActivity(), req, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The indicators and the loading dialog are stopped first, so every exit below,
                // including the early return, leaves the screen idle.
                finishLoadAndRefresh();
                dismissLoadingDialog();
                String r = response.body();
                // HttpCodeUtils.analysis checks the body first; a body that is not JSON only
                // produces a toast with its message.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(r);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    try {
                        // The same body is parsed again into NewsParent; any parse failure is
                        // caught and logged, and the list stays as it was.
                        NewsParent newsParent = mGson.fromJson(r, NewsParent.class);
                        if (newsParent.getCode().equals("200")) {
                            // A missing or empty page leaves msgList untouched, so a load-more
                            // past the last page adds nothing.
                            if (newsParent.getData() != null && newsParent.getData().getRecords() != null
                                    && newsParent.getData().getRecords().size() > 0) {
                                // The list is cleared here as well because the newsFrgList event
                                // reloads page 1 without clearing it first.
                                if (current == 1) {
                                    msgList.clear();
                                }
                                msgList.addAll(newsParent.getData().getRecords());
                                msgAdp.notifyDataSetChanged();
                            }
                            // Runs even when the page was empty, so an empty first page switches
                            // to the no-data view.
                            setEmpty();
                        } else {
                            showErrorCode(newsParent.getCode(), newsParent.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                finishLoadAndRefresh();
                dismissLoadingDialog();
                // Shows the message of the exception carried by the failed response.
                showToast(response.getException().getMessage());
            }
        });
    }


    /*数据加载完成时，无论成功或失败都必须调用该方法，让上下拉加载停止*/
    public void finishLoadAndRefresh() {
        // The delay 0 stops each indicator at once. Each one is stopped only when it is active, so
        // one helper serves both refresh and load-more.
        if (msgSRL.isRefreshing())
            msgSRL.finishRefresh(0);
        if (msgSRL.isLoading())
            msgSRL.finishLoadmore(0);
    }

    /*如果集合无数据 显示无数据提示*/
    private void setEmpty() {
        // The empty view appears only for an empty first page. When current is above 1, the
        // RecyclerView stays visible even if the list is empty.
        if (current == 1 && msgList.size() == 0) {
            generalLLT.setVisibility(View.VISIBLE);
            msgRv.setVisibility(View.GONE);
        } else {
            generalLLT.setVisibility(View.GONE);
            msgRv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds each RecordsBean to item_msg_layout. A tap on an unread item first marks it read on
     * the server, and a tap on any other item opens its details.
     */
    private void initAdapter() {
        msgAdp = new BaseQuickAdapter<NewsParent.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_msg_layout, msgList) {
            @Override
            protected void convert(BaseViewHolder helper, NewsParent.DataBean.RecordsBean item) {
                ImageView read = helper.getView(R.id.read_Iv);
                TextView title = helper.getView(R.id.title_Tv);
                TextView time = helper.getView(R.id.time_Tv);
                TextView content = helper.getView(R.id.content_Tv);
                TextView notTv = helper.getView(R.id.notifyType_Tv);

                if (!StringTools.isEmpty(item.getTitle()))
                    title.setText(item.getTitle());
                // sdf2 parses sentTime, which must be in yyyy-MM-dd HH:mm:ss form. sdf1 formats
                // today's date so it can be compared with the date part of sentTime.
                DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                DateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                DateFormat sdf4 = new SimpleDateFormat("HH:mm");
                try {
                    String sysT = sdf1.format(new Date());
                    if (!StringTools.isEmpty(item.getSentTime())) {
                        // The text before the first space is compared with today through
                        // ToolsUtils.test. A result of -1 shows date and minutes in yyyy-MM-dd
                        // HH:mm form, and any other result shows only HH:mm, so a time part of
                        // 08:30:00 becomes 08:30.
                        if (ToolsUtils.test(item.getSentTime().split(" ")[0], sysT) == -1) {
                            time.setText(sdf3.format(sdf2.parse(item.getSentTime())));
                        } else {
                            time.setText(sdf4.format(sdf2.parse(item.getSentTime())));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!StringTools.isEmpty(item.getContent())) {
                    content.setText(item.getContent());
                }
                // Only the exact value NOT_READ gets the red bell; any other status, including an
                // empty one, gets the plain bell.
                if (!StringTools.isEmpty(item.getReadStatus())) {
                    if ("NOT_READ".equals(item.getReadStatus())) {
                        read.setBackgroundResource(R.drawable.ic_msg_small_bell_red);
                    } else {
                        read.setBackgroundResource(R.drawable.ic_msg_small_bell);
                    }
                } else {
                    read.setBackgroundResource(R.drawable.ic_msg_small_bell);
                }
                // detailsKey picks both the shortcut label and the screen its click opens; an
                // empty key hides the label.
                String dType = item.getDetailsKey();
                if (!StringTools.isEmpty(dType)) {
                    switch (dType) {
                        case "MyAppointment"://我的预约
                            notTv.setVisibility(View.VISIBLE);
                            notTv.setText("我的预约");
                            break;
                        case "MyContract"://合同
                            notTv.setVisibility(View.VISIBLE);
                            notTv.setText("我的合同");
                            break;
                        case "IntelligentDoorLock"://开门
                            notTv.setVisibility(View.VISIBLE);
                            notTv.setText("智能门锁");
                            break;
                        case "ComprehensiveBill"://综合账单
                            notTv.setVisibility(View.VISIBLE);
                            notTv.setText("综合账单");
                            break;
                        default:
                            notTv.setVisibility(View.GONE);
                            break;
                    }
                    // The click switch repeats the label switch. For keys with no case, the label
                    // is hidden and a click on it does nothing.
                    notTv.setOnClickListener(v -> {
                        switch (dType) {
                            case "MyAppointment"://我的预约
                                startToAty(MyAppointAty.class);
                                break;
                            case "MyContract"://合同
                                startToAty(MyContractAty.class);
                                break;
                            case "IntelligentDoorLock"://开门
                                // The door-lock screen is started with the extra isWho set to
                                // News.
                                Intent intent = new Intent();
                                intent.putExtra("isWho", "News");
                                startToAty(PassWordLockAty.class, intent);
                                break;
                            case "ComprehensiveBill"://综合账单
                                startToAty(ConsolidatedBillAty.class);
                                break;
                        }
                    });
                } else {
                    notTv.setVisibility(View.GONE);
                }
            }
        };
        msgRv.setAdapter(msgAdp);
        // The tapped position indexes msgList directly, so the list must match the rows on screen.
        msgAdp.setOnItemClickListener((adapter, view, position) -> {
            if ("NOT_READ".equals(msgList.get(position).getReadStatus())) {
                // The details page opens from the success callback, after the item has been marked
                // read.
                update4ReadStatus(position, "one");
            } else {
                skipAty(position);
            }
        });
    }

    /* 历史消息详情页*/
    public void skipAty(int pos) {
        Intent intent = new Intent();
        intent.putExtra("isWho", "NewsFrg");
        intent.putExtra("data", msgList.get(pos));
        startToAty(NewsDetailsAty.class, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_frg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BaseFrg inflates the layout, and ButterKnife then fills the @BindView fields and the
        // read_Tv click from the returned view.
        View views = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, views);
        return views;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MsgEventUtils myEvent) {
        // The subscription is sticky, so the last event of this type is also delivered when the
        // fragment registers. Only newsFrgList is handled here.
        if (StringTools.isEmpty(myEvent.getIsWho()))
            return;
        if ("newsFrgList".equals(myEvent.getIsWho())) {
            // Resetting to page 1 makes getData replace the list instead of appending to it.
            current = 1;
            getData();
            getNoReadCount();
        }
    }

    /*修改为已读 pos位置，isWho：one单个已读，其他全部已读*/
    public void update4ReadStatus(int pos, String isWho) {
        showLoadingDialog();
        // Mark-all sends the mobile number as recipient and an empty id. Mark-one sends the
        // message id and an empty recipient.
        String recipId = !"one".equals(isWho) ? PreferenceUtils.getMobile(getActivity()) : "";
        // pos is read only for a single message; setAllRead passes 0, and that value is not used.
        String id = "one".equals(isWho) ? msgList.get(pos).getId() : "";
        ApiTools.update4ReadStatus(getActivity(), id, recipId, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String r = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(r);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                if (analysisBean.getCode().equals("200")) {
                    // Local state changes only after the server answers 200: either one row
                    // becomes read and the count drops by one, or every loaded row becomes read
                    // and the count becomes 0.
                    if ("one".equals(isWho)) {
                        NewsParent.DataBean.RecordsBean recordsBean = msgList.get(pos);
                        recordsBean.setReadStatus("read");
                        msgList.set(pos, recordsBean);
                        --onReadCount;
                    } else {
                        for (int i = 0; i < msgList.size(); i++) {
                            msgList.get(i).setReadStatus("read");
                        }
                        onReadCount = 0;
                    }
                    msgAdp.notifyDataSetChanged();
                    // Redraws the badge and posts the new count.
                    setOnReadCount();
                    // Only the single-message path goes on to the details page.
                    if ("one".equals(isWho))
                        skipAty(pos);
                } else {
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                showToast(response.getException().getMessage());
            }
        });
    }

    /*更新未读数量并发送消息*/
    public void setOnReadCount() {
        // A count of 3 posts the value 3 and shows 3 on the badge. A count of 0 or less posts an
        // empty value and hides the badge.
        MsgEventUtils msgEventUtils = new MsgEventUtils();
        msgEventUtils.setIsWho("newsFrgOnRead");
        if (onReadCount > 0) {
            msgEventUtils.setValue(onReadCount + "");
            numTv.setText(onReadCount + "");
            numTv.setVisibility(View.VISIBLE);
        } else {
            msgEventUtils.setValue("");
            numTv.setText("");
            numTv.setVisibility(View.GONE);
        }
        // Posted as a normal event, not sticky, so only current subscribers receive it.
        EventBus.getDefault().post(msgEventUtils);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the read_Tv listener.
        unbinder.unbind();
    }

    @OnClick(R.id.read_Tv)
    public void onClick() {
        // The dialog opens only when messages are loaded and the count is above 0; otherwise a
        // toast says there are no unread messages.
        if (msgList.size() > 0 && onReadCount > 0) {
            dialogUtils.show();
        } else {
            showToast("暂无未读消息!");
        }
    }

    /**
     * Sets up the dialog once. Confirm closes it and marks everything read with pos 0, which
     * mark-all does not use; cancel only closes it.
     */
    public void setAllRead() {
        dialogUtils.setGone();
        dialogUtils.setMsg("您确定要清除所有未读消息吗？");
        dialogUtils.setPositiveButton("确定", v -> {
            dialogUtils.dismiss();
            update4ReadStatus(0, "all");
        });
        dialogUtils.setNegativeButton("取消", v -> {
            dialogUtils.dismiss();
        });
    }

}
