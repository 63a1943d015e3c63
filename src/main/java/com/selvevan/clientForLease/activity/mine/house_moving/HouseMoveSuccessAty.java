/*
 * The last screen of the house-moving flow, opened after a successful submit. It only sets up the
 * status bar, back icon and title. Back just closes it, while look_STV opens HouseMoveOrderAty and
 * finishes this screen so it does not stay on the back stack.
 */
package com.selvevan.clientForLease.activity.mine.house_moving;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.order.move.HouseMoveOrderAty;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

public class HouseMoveSuccessAty extends BaseAty {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_move_success;
    }

    View statusBar;
    ImageView backIv;
    TextView titleTv;

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("悦庭搬家");

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.look_STV:
                startToActivity(HouseMoveOrderAty.class);
                finish();
                break;
        }
    }
}
