/*
 * Shows one message's title, sent time and content, all taken from the launching intent, with a
 * back area that closes the page.
 */
package com.selvevan.clientForLease.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.msg.NewsParent;
import com.selvevan.clientForLease.utils.ToolsUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 消息详情：显示一条消息的标题、发送时间和内容。
 * 列表在打开本页前已把消息标为已读并刷新了自己，这里不再通知列表。
 */
public class NewsDetailsAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.news_title_Tv)
    TextView newsTitleTv;
    @BindView(R.id.time_Tv)
    TextView timeTv;
    @BindView(R.id.content_Tv)
    TextView contentTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_details_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("消息详情");
        Intent intent = getIntent();
        // The fields are filled only when the caller is "NewsFrg", which puts a
        // NewsParent.DataBean.RecordsBean under "data"; the cast fails if another type is stored
        // there. For any other caller the three texts keep what the layout gives them.
        if ("NewsFrg".equals(intent.getStringExtra("isWho"))) {
            NewsParent.DataBean.RecordsBean bean = (NewsParent.DataBean.RecordsBean) intent.getSerializableExtra("data");
            newsTitleTv.setText(ToolsUtils.getStringValue(bean.getTitle()));
            timeTv.setText(ToolsUtils.getStringValue(bean.getSentTime()));
            contentTv.setText(ToolsUtils.getStringValue(bean.getContent()));
        }
    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        finish();
    }
}
