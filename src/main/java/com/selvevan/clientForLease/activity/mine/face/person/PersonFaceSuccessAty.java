/*
 * Shows the confirmation screen after a face upload succeeds, with the shared status bar and title
 * setup, and either back control closes it.
 */
package com.selvevan.clientForLease.activity.mine.face.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

public class PersonFaceSuccessAty extends BaseAty {


    View statusBar;
    ImageView backIv;
    TextView titleTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_face_success_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("人脸授权");
    }

    /**
     * back_STV falls through to back_RL's finish, and any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_STV:
            case R.id.back_RL:
                finish();
                break;
        }
    }
}
