/*
 * Confirms a booked viewing on a titled screen. Back closes it, and the my-appointments entry
 * opens MsgNoticeAty and closes this screen.
 */
package com.selvevan.clientForLease.activity.index.house;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.home.MsgNoticeAty;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 预约看房成功
 */

@SuppressLint("NonConstantResourceId")
public class HouseInspectSuccessAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_inspect_success_aty;
    }

    @Override
    protected void initParams() {
        //通用设置
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("完成预约");

    }

    @OnClick({R.id.back_RL, R.id.my_inspect_LLT})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            // Finishing after the start means back from the notice screen skips this confirmation.
            case R.id.my_inspect_LLT: //查看我的预约
                startToActivity(MsgNoticeAty.class);
                finish();
                break;
        }
    }

}
