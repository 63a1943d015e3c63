/*
 * Offers repair, moving and cleaning entries under a title bar and routes each tap through
 * onClick. Repair and moving first call ToolsUtils.getUserBrisk with code "7" or "8", then require
 * a login token. Without a token they open LoginAty with extras naming this screen and the
 * requested service; with one they open the service screen directly. Cleaning only calls
 * ToolsUtils.showUndeveloped, and initParams hides the repair entry when the stored safe type is
 * non-empty and not "1".
 */
package com.selvevan.clientForLease.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.index.repair.RepairAty;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.activity.mine.house_moving.MovingAty;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

public class LifeServiceAty extends BaseAty {

    View statusBar;
    ImageView backIv;
    TextView titleTv;
    /**
     * Bound so that initParams can hide it; its clicks come through onClick like the other
     * entries.
     */
    LinearLayout serviceRepairLLT;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                //返回
                finish();
                break;
            case R.id.service_repair_LLT:
                //报修
                ToolsUtils.getUserBrisk(this, "7");
                // The return skips RepairAty, so only the login screen opens. Its extras carry
                // this screen's name and "repair".
                if (!StringTools.isTokenId(this)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginAty.class);
                    intent.putExtra("isWho", "LifeServiceAty");
                    intent.putExtra("value", "repair");
                    startActivity(intent);
                    return;
                }
                startToActivity(RepairAty.class);
                break;
            case R.id.service_moving_LLT:
                //搬家
                ToolsUtils.getUserBrisk(this, "8");
                // Same token check as repair, except the value extra is "moving" and MovingAty
                // opens when a token exists.
                if (!StringTools.isTokenId(this)) {
                    Intent intent = new Intent();
                    intent.setClass(this, LoginAty.class);
                    intent.putExtra("isWho", "LifeServiceAty");
                    intent.putExtra("value", "moving");
                    startActivity(intent);
                    return;
                }
                startToActivity(MovingAty.class);
                break;
            case R.id.service_cleaning_LLT:
                //保洁
                ToolsUtils.showUndeveloped(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_life_service_aty;
    }

    @Override
    protected void initParams() {

        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);

        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("生活服务");

        // An empty stored safe type keeps the repair entry visible. A non-empty value hides it
        // unless it equals "1": for example, "2" hides the entry and "1" leaves it shown.
        if (!StringTools.isEmpty(PreferenceUtils.getSafeType(this))) {
            if (!"1".equals(PreferenceUtils.getSafeType(this))) {
                serviceRepairLLT.setVisibility(View.GONE);
            }
        }

    }
}
