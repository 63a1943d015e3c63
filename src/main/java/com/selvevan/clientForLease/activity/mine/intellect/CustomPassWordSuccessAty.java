/*
 * Shows the confirmation screen of the custom password flow. initParams styles the status bar and
 * sets the back icon and title, and a tap on the back area closes the activity.
 */
package com.selvevan.clientForLease.activity.mine.intellect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class CustomPassWordSuccessAty extends BaseAty {


    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_pass_word_success_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("自定义密码");

    }

    @OnClick(R.id.back_RL)
    public void onClick() {
        // Returns to the screen that started this one; no result is set.
        this.finish();
    }
}
