/*
 * Confirmation screen shown after feedback is submitted. initParams fills in the title bar and
 * turns the right-hand text into a link, and onClick sends the user either back or on to
 * MyFeedBackListAty.
 */
package com.selvevan.clientForLease.activity.mine.feed_back;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

public class FeedBackSuccessAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.right_Tv)
    TextView rightTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back_success;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(FeedBackSuccessAty.this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("提交成功");
        rightTv.setText("我的反馈");
        rightTv.setTextColor(ToolsUtils.getColor(FeedBackSuccessAty.this, R.color.color_FF666666));
    }

    /**
     * Switches on the clicked view's id. The back container finishes this screen. The right text
     * opens the feedback list but leaves this screen on the stack. Any other id does nothing.
     */
    @OnClick({R.id.back_RL, R.id.right_Tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.right_Tv:
                startToActivity(MyFeedBackListAty.class);
                break;
            default:
        }
    }
}
