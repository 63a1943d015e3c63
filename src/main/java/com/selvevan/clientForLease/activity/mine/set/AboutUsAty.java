/*
 * About-us screen whose rows open the user agreement and the privacy policy. Both rows open
 * WebFactoryAty with isWho set to StartAty and a value of agree or privacy to pick the page, and
 * the back row closes the screen.
 */
package com.selvevan.clientForLease.activity.mine.set;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.web.WebFactoryAty;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;

/*
 *
 * 功能描述：设置--关于我们-----用户协议、隐私协议
 */
public class AboutUsAty extends BaseAty {
    View statusBar;
    ImageView backIv;
    TextView titleTv;

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("关于我们");
    }

    /**
     * AboutUsAty_ViewBinding registers this method on back_RL, user_RL and software_RL; any other
     * id falls through the switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.user_RL:
                Intent agree = new Intent();
                agree.putExtra("isWho", "StartAty");
                agree.putExtra("value", "agree");
                startToActivity(WebFactoryAty.class, agree);
                break;
            case R.id.software_RL:
                Intent privacy = new Intent();
                privacy.putExtra("isWho", "StartAty");
                privacy.putExtra("value", "privacy");
                startToActivity(WebFactoryAty.class, privacy);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us_aty;
    }
}
