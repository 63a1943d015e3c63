package com.selvevan.clientForLease.activity.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.NewsDetailsAty;
import com.selvevan.clientForLease.activity.mine.MyCollectionAty;
import com.selvevan.clientForLease.activity.mine.appoint.MyAppointAty;
import com.selvevan.clientForLease.activity.mine.appraise.MyAppraiseAty;
import com.selvevan.clientForLease.activity.mine.bill.ConsolidatedBillAty;
import com.selvevan.clientForLease.activity.mine.contract.MyContractAty;
import com.selvevan.clientForLease.activity.mine.intellect.PassWordLockAty;
import com.selvevan.clientForLease.activity.mine.order.MyOrderAty;
import com.selvevan.clientForLease.activity.web.sign_contract.SignatureWebAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.JsonBean;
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

/**
 * 首页 消息列表
 */
public class MsgNoticeAty extends BaseAty {
    @BindView(R.id.back_RL)
    RelativeLayout backRL;
    @BindView(R.id.back_Iv)
    ImageView backIv;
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

    BaseQuickAdapter msgAdp;
    List<NewsParent.DataBean.RecordsBean> msgList = new ArrayList<>();
    int current = 1;
    int size = 10;
    int onReadCount = 0;
    AlertDialogUtils dialogUtils;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_aty;
    }

    @Override
    protected void initParams() {
        backIv.setBackgroundResource(R.drawable.ic_back);
        backRL.setVisibility(View.VISIBLE);
        generalTv.setText("暂无数据!");
        generalIv.setBackgroundResource(R.drawable.ic_no_data);

        dialogUtils = new AlertDialogUtils(this).builder();
        setAllRead();

        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);

        msgRv.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        getData();
        getNoReadCount();

        //下拉刷新
        msgSRL.setOnRefreshListener(refreshLayout -> {
            msgList.clear();
            msgAdp.notifyDataSetChanged();
            current = 1;
            getData();
        });

        //上拉加载
        msgSRL.setOnLoadmoreListener(refreshLayout -> {
            current++;
            getData();
        });
    }


    public void getNoReadCount() {
        if (!StringTools.isTokenId(this)) {
            return;
        }

        ApiTools.getAppNoReadCount(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.has("code")) {
                        String code = jsonObject.getString("code");
                        String data = jsonObject.getString("data");

                        if (code.equals("200")) {

                            if (!StringTools.isEmpty(data)) {
                                onReadCount = Integer.valueOf(data);
                            }

                            setOnReadCount();
                        }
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


    private void getData() {
        if (!StringTools.isTokenId(this)) {
            return;
        }

        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("current", current);
        dataMap.put("size", size);
        dataMap.put("recipientLogin", PreferenceUtils.getMobile(this));

        String json = mGson.toJson(dataMap);
        showLoadingDialog();
        ApiTools.getMsgSelectPage(this, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                finishLoadAndRefresh();
                dismissLoadingDialog();

                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }

                if (analysisBean.getCode().equals("200")) {
                    try {
                        NewsParent newsParent = mGson.fromJson(body, NewsParent.class);
                        if (newsParent.getCode().equals("200")) {

                            if (newsParent.getData() != null && newsParent.getData().getRecords() != null && newsParent.getData().getRecords().size() > 0) {

                                if (current == 1) {
                                    msgList.clear();
                                }
                                msgList.addAll(newsParent.getData().getRecords());
                                msgAdp.notifyDataSetChanged();
                            }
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
                showToast(response.getException().getMessage());
            }
        });
    }

    public void finishLoadAndRefresh() {
        if (msgSRL.isRefreshing()) {
            msgSRL.finishRefresh(0);
        }
        if (msgSRL.isLoading()) {
            msgSRL.finishLoadmore(0);
        }
    }

    private void setEmpty() {
        if (current == 1 && msgList.size() == 0) {
            generalLLT.setVisibility(View.VISIBLE);
            msgRv.setVisibility(View.GONE);
        } else {
            generalLLT.setVisibility(View.GONE);
            msgRv.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {

        msgAdp = new BaseQuickAdapter<NewsParent.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_msg_layout, msgList) {
            @Override
            protected void convert(BaseViewHolder helper, NewsParent.DataBean.RecordsBean item) {
                ImageView readIv = helper.getView(R.id.read_Iv);
                TextView titleTv = helper.getView(R.id.title_Tv);
                TextView timeTv = helper.getView(R.id.time_Tv);
                TextView contentTv = helper.getView(R.id.content_Tv);
                TextView notifyTypeTv = helper.getView(R.id.notifyType_Tv);

                if (!StringTools.isEmpty(item.getTitle())) {
                    titleTv.setText(item.getTitle());
                }

                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                DateFormat formatter3 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                DateFormat formatter4 = new SimpleDateFormat("HH:mm");
                try {
                    Date date = new Date();
                    String format = formatter.format(date);

                    if (!StringTools.isEmpty(item.getSentTime())) {
                        int tmpDate = ToolsUtils.test(item.getSentTime().split(" ")[0], format);
                        if (tmpDate == -1) {     //早于今天，显示日期
                            timeTv.setText(formatter3.format(formatter2.parse(item.getSentTime())));
                        } else {
                            timeTv.setText(formatter4.format(formatter2.parse(item.getSentTime())));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                if (!StringTools.isEmpty(item.getContent())) {
                    contentTv.setText(item.getContent());
                }

                if (!StringTools.isEmpty(item.getReadStatus())) {
                    if ("NOT_READ".equals(item.getReadStatus())) {
                        readIv.setBackgroundResource(R.drawable.ic_msg_small_bell_red);
                    } else {
                        readIv.setBackgroundResource(R.drawable.ic_msg_small_bell);
                    }
                } else {
                    readIv.setBackgroundResource(R.drawable.ic_msg_small_bell);
                }

                String detailsKey = item.getDetailsKey();
                if (!StringTools.isEmpty(detailsKey)) {

                    //处理事件
                    if ("MyAppointment".equals(detailsKey)) {    //预约
                        notifyTypeTv.setVisibility(View.VISIBLE);
                        notifyTypeTv.setText(item.getDetailsKeyName());
                    } else if ("MyContract".equals(detailsKey)) {   //合同
                        notifyTypeTv.setVisibility(View.VISIBLE);
                        notifyTypeTv.setText(item.getDetailsKeyName());
                    } else if ("ComprehensiveBill".equals(detailsKey)) {    //账单
                        notifyTypeTv.setVisibility(View.VISIBLE);
                        notifyTypeTv.setText(item.getDetailsKeyName());
                    } else if ("Sign".equals(detailsKey)) {
                        notifyTypeTv.setVisibility(View.VISIBLE);
                        notifyTypeTv.setText(item.getDetailsKeyName());
                    } else if ("MyEvaluation".equals(detailsKey)) {
                        notifyTypeTv.setVisibility(View.VISIBLE);
                        notifyTypeTv.setText(item.getDetailsKeyName());
                    } else if ("MyCollection".equals(detailsKey)) {
                        notifyTypeTv.setVisibility(View.VISIBLE);
                        notifyTypeTv.setText(item.getDetailsKeyName());
                    } else if ("MyOrder".equals(detailsKey)) {
                        notifyTypeTv.setVisibility(View.VISIBLE);
                        notifyTypeTv.setText(item.getDetailsKeyName());
                    } else {
                        notifyTypeTv.setVisibility(View.GONE);
                    }

                    notifyTypeTv.setOnClickListener(view -> {
                        if ("MyAppointment".equals(detailsKey)) {    //预约
                            startToActivity(MyAppointAty.class);
                        } else if ("IntelligentDoorLock".equals(detailsKey)) {  //密码解锁
                            ToolsUtils.getUserBrisk(MsgNoticeAty.this, "14");
                            Intent intent = new Intent();
                            intent.putExtra("isWho", "News");
                            startToActivity(PassWordLockAty.class, intent);
                        } else if ("MyContract".equals(detailsKey)) {   //合同
                            ToolsUtils.getUserBrisk(MsgNoticeAty.this, "10");
                            startToActivity(MyContractAty.class);
                        } else if ("ComprehensiveBill".equals(detailsKey)) {    //账单
                            ToolsUtils.getUserBrisk(MsgNoticeAty.this, "12");
                            startToActivity(ConsolidatedBillAty.class);
                        } else if ("Sign".equals(detailsKey)) { //签约合同
                            ToolsUtils.getUserBrisk(MsgNoticeAty.this, "3");

                            String content = item.getContent();
                            String contractNo = "";
                            if (content.contains("：")) {
                                contractNo = content.split("：")[1];
                            }
                            getContractSigningUrl(contractNo);
                        } else if ("MyEvaluation".equals(detailsKey)) {   //评价列表
                            startToActivity(MyAppraiseAty.class);
                        } else if ("MyCollection".equals(detailsKey)) {
                            startToActivity(MyCollectionAty.class);
                        } else if ("MyOrder".equals(detailsKey)) {
                            ToolsUtils.getUserBrisk(MsgNoticeAty.this, "11");
                            startToActivity(MyOrderAty.class);
                        }
                    });
                } else {
                    notifyTypeTv.setVisibility(View.GONE);
                }

            }
        };

        msgRv.setAdapter(msgAdp);
        msgAdp.setOnItemClickListener((adapter, view, position) -> {
            if ("NOT_READ".equals(msgList.get(position).getReadStatus())) {  //未读
                update4ReadStatus(position, "one");
            } else {
                skipAty(position);
            }
        });
    }

    public static String subString(String str, String strStart, String strEnd) {
        /* 找出指定的2个字符在 该字符串里面的 位置 */
        int strStartIndex = str.indexOf(strStart);
        int strEndIndex = str.indexOf(strEnd);/* index 为负数 即表示该字符串中 没有该字符 */
        if (strStartIndex < 0) {
            return "";
        }
        if (strEndIndex < 0) {
            return "";
        }/* 开始截取 */
        String result = str.substring(strStartIndex, strEndIndex).substring(strStart.length());
        return result;
    }

    private void getContractSigningUrl(String contractNo) {
        if (StringTools.isEmpty(contractNo)) {
            showToast("未获取到合同编号!");
            return;
        }
        showLoadingDialog();
        ApiTools.getContractSigningUrl(this, contractNo, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();

                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }

                if (analysisBean.getCode().equals("200")) {

                    JsonBean jsonBean = mGson.fromJson(body, JsonBean.class);
                    if (!StringTools.isEmpty(jsonBean.getData())) {
                        Intent intent = new Intent();
                        intent.putExtra("isWho", "MsgNoticeAty");
                        intent.putExtra("contractUrl", jsonBean.getData());
                        startToActivity(SignatureWebAty.class, intent);
                    } else {
                        showToast("未获取到签约地址!");
                    }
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

    public void skipAty(int pos) {
        Intent intent = new Intent();
        intent.putExtra("isWho", "NewsFrg");
        intent.putExtra("data", msgList.get(pos));
        startToActivity(NewsDetailsAty.class, intent);
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEventUtils utils) {
        if (!StringTools.isEmpty(utils.getIsWho())) {
            if ("newsFrgList".equals(utils.getIsWho())) {
                current = 1;
                getData();
                getNoReadCount();

            }

            if (!StringTools.isEmpty(utils.getIsWho()) && "SignatureWebAty".equals(utils.getIsWho())) {
                current = 1;
                getData();
                getNoReadCount();
            }
        }
    }


    //设置已读
    public void update4ReadStatus(int pos, String wtTag) {
        showLoadingDialog();
        String recordId = "";
        String mobile = "";
        if ("one".equals(wtTag)) {  //一个
            recordId = msgList.get(pos).getId();
        } else {    //全部已读
            mobile = PreferenceUtils.getMobile(this);
        }
        ApiTools.update4ReadStatus(this, recordId, mobile, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String body = response.body();
                AnalysisBean analysisBean = HttpCodeUtils.analysis(body);
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }

                if (analysisBean.getCode().equals("200")) {

                    if ("one".equals(wtTag)) {
                        NewsParent.DataBean.RecordsBean recordsBean = msgList.get(pos);
                        recordsBean.setReadStatus("read");
                        msgList.set(pos, recordsBean);
                        onReadCount--;
                    } else {
                        for (int i = 0; i < msgList.size(); i++) {
                            msgList.get(i).setReadStatus("read");
                        }

                        onReadCount = 0;
                    }

                    msgAdp.notifyDataSetChanged();
                    setOnReadCount();

                    if ("one".equals(wtTag)) {
                        skipAty(pos);
                    }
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

    public void setOnReadCount() {
        MsgEventUtils eventUtils = new MsgEventUtils();
        eventUtils.setIsWho("newsFrgOnRead");
        if (onReadCount > 0) {
            eventUtils.setValue(onReadCount + "");
            numTv.setText(onReadCount + "");
            numTv.setVisibility(View.VISIBLE);
        } else {
            eventUtils.setValue("");
            numTv.setText("");
            numTv.setVisibility(View.GONE);
        }
        EventBus.getDefault().post(eventUtils);
    }


    @OnClick(R.id.read_Tv)
    public void onClick() {
        if (msgList.size() > 0 && onReadCount > 0) {
            dialogUtils.show();
        } else {
            showToast("暂无未读消息!");
        }
    }

    public void setAllRead() {
        dialogUtils.setGone();
        dialogUtils.setMsg("您确定要清除所有未读消息吗？");
        dialogUtils.setPositiveButton("确定", view -> {
            dialogUtils.dismiss();
            update4ReadStatus(0, "all");
        });
        dialogUtils.setNegativeButton("取消", view -> {
            dialogUtils.dismiss();
        });
    }

    @OnClick({R.id.back_RL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
        }
    }
}
