/*
 * Shows the moving-service page and handles its back and apply buttons. The apply button checks
 * for a login token first. Without one, it opens LoginAty with extras that name the requesting
 * screen and the service. With one, it opens MovingAty.
 */
package com.selvevan.clientForLease.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.activity.mine.house_moving.MovingAty;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

public class MoveHouseBannerAty extends BaseAty {


    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.moveHouse_Iv)
    ImageView moveHouseIv;


    @Override
    protected void initParams() {
        // Uses the bound fields, so it needs the view binding to have run first.
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("承寓搬家");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_move_house;
    }


    @OnClick({R.id.back_RL, R.id.apply_STV})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.apply_STV:
                if (!StringTools.isTokenId(this)) {
                    //未登陆
                    Intent intent = new Intent();
                    intent.setClass(this, LoginAty.class);
                    // The extras carry an origin tag and the service key "moving" to LoginAty.
                    intent.putExtra("isWho", "LifeServiceAty");
                    intent.putExtra("value", "moving");
                    startActivity(intent);
                    // Returning here means MovingAty is not opened until the user has logged in.
                    return;
                }
                startToActivity(MovingAty.class);
                break;
        }
    }

}
