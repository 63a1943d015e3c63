/*
 * Shows the order menu screen. initParams sets up the header, then hides the signing and repair
 * entries when the stored safe type is non-empty and is not "1". onClick sends each tapped entry
 * to its own screen, and the back row closes the page.
 */
package com.selvevan.clientForLease.activity.mine.order;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.order.move.HouseMoveOrderAty;
import com.selvevan.clientForLease.activity.mine.repair.MyRepairAty;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

/**
 * 类描述：我的订单页
 */
public class MyOrderAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.sign_LLT)
    LinearLayout signLLT;
    @BindView(R.id.repair_LLT)
    LinearLayout repairLLT;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("我的订单");
        // Only a non-empty value other than "1" hides the entries. For example, "2" hides both
        // rows, while "1" or an empty value leaves both visible. The moving row is never hidden
        // here.
        if (!StringTools.isEmpty(PreferenceUtils.getSafeType(this))) {
            if (!"1".equals(PreferenceUtils.getSafeType(this))) {
                signLLT.setVisibility(View.GONE);
                repairLLT.setVisibility(View.GONE);
            }

        }
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.back_RL, R.id.sign_LLT, R.id.repair_LLT, R.id.moving_LLT})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                this.finish();
                break;
            case R.id.sign_LLT:
                startToActivity(SignedOrderAty.class);
                break;
            case R.id.repair_LLT:
                startToActivity(MyRepairAty.class);
                break;
            case R.id.moving_LLT:
                startToActivity(HouseMoveOrderAty.class);
                break;
            default:
                break;
        }
    }
}
