/*
 * Shows a fixed "委托看房" screen with a back icon; the three view fields are set by
 * EntrustSuccessAty_ViewBinding, and onClick closes the activity.
 */
package com.selvevan.clientForLease.activity.home.entrust;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

/**
 * @类名: EntrustSuccessAty
 * @包名: com.selvevan.clientForLease.activity.home.entrust
 * @描述: 委托看房页面
 */
public class EntrustSuccessAty extends BaseAty{
    View statusBar;
    ImageView backIv;
    TextView titleTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrust_success_aty;
    }

    @Override
    protected void initParams() {
        // Uses statusBar, titleTv and backIv, so these must be bound before initParams runs or
        // they are null here.
        ToolsUtils.setStatusBar(this,mImmersionBar,statusBar);
        titleTv.setText("委托看房");
        backIv.setBackgroundResource(R.drawable.ic_back);
    }

    public void onClick(){
        finish();
    }
}
