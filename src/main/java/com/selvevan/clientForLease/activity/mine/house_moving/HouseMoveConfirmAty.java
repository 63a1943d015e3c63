/*
 * Shows a read-only summary of a house-moving request handed over by the previous screen and
 * submits it to the server when the user confirms. initParams sets up the status bar, back icon
 * and title. Only when the launching intent's "isWho" is "MovingAty" does it read the RecordsBean
 * extra and copy its addresses, floors, time, name and phone into the text views. The submit click
 * serialises that same bean with mGson and posts it through ApiTools.addMoveHouse, and a "200"
 * reply moves on to HouseMoveSuccessAty. The view fields must already be set when initParams runs,
 * because it writes to them directly.
 */
package com.selvevan.clientForLease.activity.mine.house_moving;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.house_moving.RecordsBean;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.ToolsUtils;

public class HouseMoveConfirmAty extends BaseAty {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_move_confirm;
    }

    View statusBar;
    ImageView backIv;
    TextView titleTv;
    TextView startTv;
    TextView startFloorTv;
    TextView endRoomTv;
    TextView endFloorTv;
    TextView timeTv;
    TextView userTv;
    TextView phoneTv;

    Intent intent;
    String isWho;
    /**
     * Starts as an empty bean and is replaced only on the "MovingAty" path, so any other launch
     * submits this empty bean.
     */
    RecordsBean parent = new RecordsBean();

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("悦庭搬家");
        intent = getIntent();
        // With no "isWho" extra, or any other caller, the text views keep their layout defaults.
        if(intent.hasExtra("isWho")){
            isWho = intent.getStringExtra("isWho");
            if("MovingAty".equals(isWho)){
                // The cast assumes "data" was put as a Serializable RecordsBean, and setLayout
                // runs right after so the views show the values just read.
                parent = (RecordsBean) intent.getSerializableExtra("data");
                setLayout();
            }
        }
    }

    private void setLayout() {
        startTv.setText(parent.getMoveOutAddress());
        startFloorTv.setText(parent.getMoveOutFloor());
        endRoomTv.setText(parent.getMoveInAddress());
        endFloorTv.setText(parent.getMoveInFloor());
        timeTv.setText(parent.getAppointmentTime());
        userTv.setText(parent.getCustomerName());
        phoneTv.setText(parent.getMobile());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.submit_STV:
                submitHouseMoving();
                break;
        }
    }

    private void submitHouseMoving() {
        // Stops before any request when parent is null and shows a toast instead of sending a
        // body.
        if(parent == null){
            showToast("未获取用户填写信息!");
            return;
        }
        // Both callbacks dismiss the dialog before they branch, so it closes whichever way the
        // request ends.
        showLoadingDialog();
        ApiTools.addMoveHouse(this, mGson.toJson(parent), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                // A body that analysis cannot read as JSON is reported only by its message, and
                // the code check is skipped.
                AnalysisBean analysisBean = HttpCodeUtils.analysis(response.body());
                if (!analysisBean.isJson()) {
                    showToast(analysisBean.getMsg());
                    return;
                }
                // Only the exact string "200" counts as success; finishing after starting the
                // success screen keeps this confirmation off the back stack.
                if (analysisBean.getCode().equals("200")) {
                    startToActivity(HouseMoveSuccessAty.class);
                    finish();
                } else {
                    showErrorCode(analysisBean.getCode(), analysisBean.getMsg());
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
                // On a transport failure the exception's message becomes the toast text.
                showToast(response.getException().getMessage());
            }
        });
    }

}
