/*
 * Shows the success screen of the roommate face authorization flow; both the title-bar back area
 * and the back button just finish the page.
 */
package com.selvevan.clientForLease.activity.mine.face.roommate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 同住人人脸授权成功
 */
public class RoomFaceSuccessAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_face_success_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("人脸授权");
    }

    /**
     * Both ids share one handler, so it finishes without checking which view was tapped.
     */
    @OnClick({R.id.back_RL, R.id.back_STV})
    public void onClick(View view) {
        finish();
    }
}
