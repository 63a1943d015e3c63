/*
 * Shows the explanation step of the roommate face authorization flow and passes the roommate data
 * it received on to RoomFaceThirdAty. initParams copies the intent extras into fields. The start
 * button packs the same fields into a new intent tagged with isWho RoomFaceSecondAty. onEvent
 * closes the page once RoomFaceThirdAty reports that its upload has ended, and relays that report
 * under this page's own tag so earlier pages can react.
 */
package com.selvevan.clientForLease.activity.mine.face.roommate;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.utils.ToolsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 同住人人脸授权-说明页：把同住人信息带到拍照页，拍照页结束后通知前面的页面并关闭
 */
public class RoomFaceSecondAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;

    /**
     * These are filled only when the starting intent carries isWho. Otherwise houseBean stays null
     * and the strings stay empty, and the start button forwards those defaults.
     */
    MyFamilyParent.DataBean.ListBean houseBean = null;
    String type = "", faceId = "", phone = "", name = "", idCard = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_face_second_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("人脸授权");
        Intent getIntent = getIntent();
        // getStringExtra returns null for a missing key, so an intent that has isWho but no faceId
        // leaves faceId null rather than empty.
        if (getIntent.hasExtra("isWho")) {
            houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("value");
            type = getIntent.getStringExtra("type");
            faceId = getIntent.getStringExtra("faceId");
            phone = getIntent.getStringExtra("phone");
            name = getIntent.getStringExtra("name");
            idCard = getIntent.getStringExtra("idCard");
        }
    }

    @OnClick({R.id.back_RL, R.id.start_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.start_STV:
                Intent intent = new Intent();
                intent.putExtra("isWho", "RoomFaceSecondAty");
                intent.putExtra("value", houseBean);
                intent.putExtra("type", type);
                // faceId 为空表示新增，否则编辑该记录
                intent.putExtra("faceId", faceId);
                intent.putExtra("phone", phone);
                intent.putExtra("name", name);
                intent.putExtra("idCard", idCard);
                startToActivity(RoomFaceThirdAty.class, intent);
                break;
        }
    }

    @Override
    @Subscribe
    public void onEvent(MsgEventUtils msgEventUtils) {
        // Re-posting under this page's own tag does not loop back here, because this handler
        // reacts only to RoomFaceThirdAty.
        if ("RoomFaceThirdAty".equals(msgEventUtils.getIsWho())) {
            MsgEventUtils utils = new MsgEventUtils();
            utils.setIsWho("RoomFaceSecondAty");
            EventBus.getDefault().post(utils);
            finish();
        }
    }
}
