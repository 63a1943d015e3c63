/*
 * Shows the My Appraise entry screen. It sets up the status bar and title, requests the business
 * read status, and either closes itself or opens one of four evaluation screens, depending on
 * which row is tapped. Its view fields are filled by MyAppraiseAty_ViewBinding, which also routes
 * all five clickable ids to onClick.
 */
package com.selvevan.clientForLease.activity.mine.appraise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.appraise.maintain.MaintainAty;
import com.selvevan.clientForLease.activity.mine.appraise.new_rent.NewRentAty;
import com.selvevan.clientForLease.activity.mine.appraise.quit_rent.QuitRentAty;
import com.selvevan.clientForLease.activity.mine.appraise.renewal.RenewalAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

/**
 * Description: 我的评价
 */
public class MyAppraiseAty extends BaseAty {
    /**
     * Package-private so the binding class in the same package can assign them. They are null
     * again after unbind.
     */
    ImageView backIv;
    TextView titleTv;
    View statusBar;

    ImageView newRentIv;
    ImageView continueRentIv;

    ImageView quiteRentIv;

    ImageView wxRentIv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_appraise_aty;
    }

    @Override
    protected void initParams() {
        // Reads statusBar, backIv and titleTv, so the bindings must already be in place when this
        // runs.
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("我的评价");

        getReadStatus();
    }

    /***
     * 请求业务已读状态，返回内容暂未使用
     */
    private void getReadStatus() {
        ApiTools.getBusinessReadStatus(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
            }
        });
    }


    public void onClick(View view) {
        // Each case matches one listener set in the binding. Any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.back_RL:
                // Closes this screen and returns to the previous one.
                finish();
                break;
            case R.id.new_rent_LLT:
                startToActivity(NewRentAty.class);
                break;
            case R.id.continue_rent_LLT:
                startToActivity(RenewalAty.class);
                break;
            case R.id.quite_rent_LLT:
                startToActivity(QuitRentAty.class);
                break;
            case R.id.wx_rent_LLT:
                startToActivity(MaintainAty.class);
                break;
        }
    }
}
