/*
 * Shows the face authorization intro screen. When the start button is tapped, it forwards the
 * house bean and face id it received to EnterpriseFaceThirdAty. It also listens on EventBus: when
 * an event tagged EnterpriseFaceThirdAty arrives, it posts its own tagged event and closes, so the
 * screens can unwind one step at a time.
 */
package com.selvevan.clientForLease.activity.mine.face.enterprise;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.utils.ToolsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EnterpriseFaceSecondAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;

    Intent getIntent;

    String isWho;
    MyFamilyParent.DataBean.ListBean houseBean = null;
    String faceId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_face_second_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("人脸授权");

        getIntent = getIntent();
        // Without an isWho extra, houseBean stays null and faceId stays empty, and those are the
        // values the start button forwards.
        if (getIntent.hasExtra("isWho")){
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
                // Uses the same extra keys, isWho, value and faceId, that EnterpriseFaceFourAty
                // reads from its intent.
                Intent intent = new Intent();
                intent.putExtra("isWho", "EnterpriseFaceSecondAty");
                intent.putExtra("value", houseBean);
                intent.putExtra("faceId", faceId);
                startToActivity(EnterpriseFaceThirdAty.class, intent);
                break;
        }
    }

    @Subscribe
    @Override
    public void onEvent(MsgEventUtils msgEventUtils) {
        // Events with any other tag are ignored, including the one this method posts, so
        // re-posting cannot loop back into this screen.
        if ("EnterpriseFaceThirdAty".equals(msgEventUtils.getIsWho())){
            MsgEventUtils eventUtils = new MsgEventUtils();
            eventUtils.setIsWho("EnterpriseFaceSecondAty");
            EventBus.getDefault().post(eventUtils);
            finish();
        }
    }
}
