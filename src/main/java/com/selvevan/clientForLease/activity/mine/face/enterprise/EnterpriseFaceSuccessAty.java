/*
 * Confirms a successful face authorization upload and lets the user leave. The bottom back button
 * and the top back area both finish the activity through the same switch branch, and no result or
 * event is sent.
 */
package com.selvevan.clientForLease.activity.mine.face.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

/** 人脸授权上传成功 */
public class EnterpriseFaceSuccessAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.back_STV)
    SuperTextView backSTV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_face_success_aty;
    }

    @Override
    protected void initParams() {
        // Status bar, back icon and title are set up the same way as on the other face
        // authorization screens.
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("人脸授权");
    }

    @OnClick({R.id.back_STV, R.id.back_RL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_STV:
            case R.id.back_RL:
                finish();
                break;
        }
    }
}
