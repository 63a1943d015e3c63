/*
 * Shows a reservation-complete screen with the usual status bar, back icon and title. Its only
 * click handling closes the screen when the back area is tapped.
 */
package com.selvevan.clientForLease.activity.reserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

public class ReserveSuccessAty extends BaseAty {


    View statusBar;
    ImageView backIv;
    TextView titleTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reserve_success_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("预定完成");
    }

    /**
     * Clicks on ids other than back_RL fall through the switch and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
        }
    }
}
