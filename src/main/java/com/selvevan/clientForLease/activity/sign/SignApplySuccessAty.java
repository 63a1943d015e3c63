/*
 * Shows the signing-application-complete screen. Tapping back closes it, and tapping the
 * my-contracts area opens SignedOrderAty and then closes this screen.
 */
package com.selvevan.clientForLease.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.order.SignedOrderAty;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

public class SignApplySuccessAty extends BaseAty {


    View statusBar;
    ImageView backIv;
    TextView titleTv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_apply_success_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("完成申请");
    }


    /**
     * Dispatch is by view id, so both bound views share this handler; finishing after
     * startToActivity leaves the new screen without this one beneath it.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.my_contract_LLT:
                //我的签约
                startToActivity(SignedOrderAty.class);
                finish();
                break;
        }
    }
}
