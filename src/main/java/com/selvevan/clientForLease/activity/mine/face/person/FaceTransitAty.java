/*
 * Shows an intermediate screen before a personal face authorization. When "isWho" is present,
 * initParams copies the caller tag, house bean and faceId from the intent. The start button passes
 * the bean and faceId on to PersonFaceSecondAty and tags this page as the caller. When
 * PersonFaceSecondAty posts a close event, this page posts its own tag so earlier pages in the
 * chain can also close, then finishes.
 */
package com.selvevan.clientForLease.activity.mine.face.person;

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
 * function:人脸授权过渡页面
 */
public class FaceTransitAty extends BaseAty {

    @BindView(R.id.status_Bar) View statusBar;
    @BindView(R.id.back_Iv) ImageView backIv;
    @BindView(R.id.title_Tv) TextView titleTv;

    Intent getIntent;
    String isWho;
    MyFamilyParent.DataBean.ListBean houseBean = null;
    /**
     * Empty unless the intent carries "faceId"; it is forwarded as-is.
     */
    String faceId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_transit_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this,mImmersionBar,statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("人脸授权");

        getIntent = getIntent();
        // Without "isWho", houseBean stays null and faceId stays empty, and those defaults are
        // what the start button forwards.
        if(getIntent.hasExtra("isWho")){
            isWho = getIntent.getStringExtra("isWho");
            houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("value");
            faceId = getIntent.getStringExtra("faceId");
        }

    }

    @OnClick({R.id.back_RL, R.id.start_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.start_STV:
                //开始
                Intent intent = new Intent();
                intent.putExtra("isWho", "FaceTransitAty");
                intent.putExtra("value",houseBean);
                intent.putExtra("faceId",faceId);
                startToActivity(PersonFaceSecondAty.class,intent);
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe
    public void onEvent(MsgEventUtils msgEventUtils){
        // Only the second page's tag triggers the relay; events with any other tag are ignored
        // here.
        if("PersonFaceSecondAty".equals(msgEventUtils.getIsWho())){//关闭页面
            MsgEventUtils utils = new MsgEventUtils();
            utils.setIsWho("FaceTransitAty");
            EventBus.getDefault().post(utils);
            finish();
        }
    }
}
