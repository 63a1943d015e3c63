/*
 * Shows a withdrawal application screen. It applies the status bar, sets the back icon and makes
 * the toolbar transparent, then waits for the back row to be tapped, which closes the activity.
 */
package com.selvevan.clientForLease.activity.mine.enterprise;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

/**
 * 钱包提现
 * 提现申请
 */
public class WithdrawalApplyAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.home_TB)
    Toolbar homeTB;
    @BindView(R.id.price_Tv)
    TextView priceTv;
    @BindView(R.id.time_Tv)
    TextView timeTv;
    @BindView(R.id.bank_Tv)
    TextView bankTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal_apply;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this,mImmersionBar,statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        homeTB.setBackgroundColor(ToolsUtils.getColor(this, R.color.transparent));

    }

    /**
     * Only the back row is wired here, and tapping it finishes the activity.
     */
    @OnClick({R.id.back_RL})
    public void onClick() {
        finish();
    }
}
