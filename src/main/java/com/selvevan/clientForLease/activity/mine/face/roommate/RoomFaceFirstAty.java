/*
 * First step of authorizing a co-resident's face. It collects the phone, name and ID number,
 * checks them in that order, and opens RoomFaceSecondAty with them as an "add" request with an
 * empty faceId. The house bean goes along unchanged under the key value. An EventBus event from
 * RoomFaceSecondAty makes this screen post its own tag and close.
 */
package com.selvevan.clientForLease.activity.mine.face.roommate;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.utils.IdCardUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 人脸授权-首次-填写信息
 */
public class RoomFaceFirstAty extends BaseAty {

    ImageView backIv;
    View statusBar;
    TextView titleTv;
    EditText phoneET;
    EditText nameET;
    EditText idCardET;
    Intent getIntent;
    String isWho;
    MyFamilyParent.DataBean.ListBean houseBean=null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_face_first_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this,mImmersionBar,statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("人脸授权");
        getIntent=getIntent();
        // houseBean stays null when isWho is missing, and it is still forwarded as the value
        // extra.
        if (getIntent.hasExtra("isWho")){
            isWho=getIntent.getStringExtra("isWho");
            houseBean= (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("value");
        }
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_RL:
                finish();
                break;
            case R.id.next_step_STV:
                nextStep();
                break;
        }
    }

    /**
     * Stops at the first failing check with a toast, in this order: empty phone, phone format via
     * StringTools.isPhone, empty name, empty ID number, then IdCardUtils.validateCard. Phone and
     * name are passed on as typed. Only the ID number has its spaces removed before it is
     * validated and forwarded, so an entry typed in space-separated groups is checked and sent as
     * one run.
     */
    private void nextStep() {
        String phone=phoneET.getText().toString();
        if (StringTools.isEmpty(phone)){
            showToast("请输入同住人手机号!");
        }else {
            if (StringTools.isPhone(phone)) {
                String name=nameET.getText().toString();
                if (StringTools.isEmpty(name)){
                    showToast("请输入同住人姓名！");
                }else {
                    String idCard=idCardET.getText().toString();
                    if (StringTools.isEmpty(idCard)){
                        showToast("请输入同住人身份证！");
                    }else {
                        idCard=idCard.replace(" ","");
                        boolean b=IdCardUtils.validateCard(idCard);
                        if (!b){
                            showToast("请输入合法的身份证号!");
                        }else {
                            // An empty faceId is what RoomFaceErrorAty takes as a new record
                            // rather than an edit.
                            Intent intent=new Intent();
                            intent.putExtra("isWho","RoomFaceFirstAty");
                            intent.putExtra("value",houseBean);
                            intent.putExtra("type","add");
                            intent.putExtra("faceId","");
                            intent.putExtra("phone",phone);
                            intent.putExtra("name",name);
                            intent.putExtra("idCard",idCard);
                            startToActivity(RoomFaceSecondAty.class,intent);
                        }
                    }
                }
            }else {
                showToast("请输入正确的手机号！");
            }
        }
    }

    /**
     * Called for each MsgEventUtils posted on EventBus, but only the RoomFaceSecondAty tag gets a
     * response. It posts a RoomFaceFirstAty tag before finishing so other subscribers can react to
     * this screen closing.
     */
    @Override
    @Subscribe
    public void onEvent(MsgEventUtils msgEventUtils) {
        if ("RoomFaceSecondAty".equals(msgEventUtils.getIsWho())){
            MsgEventUtils msgEventUtils1=new MsgEventUtils();
            msgEventUtils1.setIsWho("RoomFaceFirstAty");
            EventBus.getDefault().post(msgEventUtils1);
            finish();
        }
    }
}
