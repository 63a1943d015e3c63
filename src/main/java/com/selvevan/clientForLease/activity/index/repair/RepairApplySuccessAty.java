/*
 * Shows the confirmation screen after a repair request is sent, with three ways out: back, the
 * home screen, or the repair list. The intent extra isWho, read in initParams, decides two things.
 * It decides whether an EventBus event tells the repair list to refresh. It also decides whether
 * the repair list button starts a new MyRepairAty or just finishes to reveal the one below.
 */
package com.selvevan.clientForLease.activity.index.repair;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.repair.MyRepairAty;
import com.selvevan.clientForLease.base.App;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.ToolsUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 报修提交成功
 */
public class RepairApplySuccessAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;

    //打开报修页的界面，"MyRepairAty" 表示从我的维修进入
    String isWho = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_apply_success_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("提交成功");
        // Without the extra, isWho stays empty. Then no event is posted and the repair list button
        // opens a new MyRepairAty.
        if (getIntent().hasExtra("isWho")) {
            isWho = getIntent().getStringExtra("isWho");
        }
        if ("MyRepairAty".equals(isWho)) {
            //我的维修仍在后台：刷新其待处理列表
            MsgEventUtils eventUtils = new MsgEventUtils();
            // Subscribers react to this event only if they compare its value against this exact
            // string.
            eventUtils.setValue("HandleFrgAdd");
            EventBus.getDefault().post(eventUtils);
        }
    }

    @OnClick({R.id.back_RL, R.id.home_STV, R.id.my_repair_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.home_STV://返回首页：回到已打开的首页框架，关闭其上的页面
                // Prefers the home activity held by App and falls back to the main activity. The
                // two flags bring an existing instance to the front and close the screens above it
                // instead of creating a new one. If both are null, nothing starts and this screen
                // just closes.
                Activity home = App.getInstance().getHomeAty() != null ? App.getInstance().getHomeAty() : App.getInstance().getMainActivity();
                if (home != null) {
                    startActivity(new Intent(this, home.getClass()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
                finish();
                break;
            case R.id.my_repair_STV://查看我的维修
                // When opened from MyRepairAty, that screen is still below this one. Finishing
                // alone returns to it and avoids a second copy.
                if (!"MyRepairAty".equals(isWho)) {
                    startToActivity(MyRepairAty.class);
                }
                finish();
                break;
        }
    }
}
