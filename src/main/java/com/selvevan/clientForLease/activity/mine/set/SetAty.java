/*
 * Shows the settings menu. The change-password and about-us rows always open their pages, while
 * account log-off and logout are offered only when a login token is present. Logout first asks for
 * confirmation in a dialog. It then clears stored login data, posts a sticky isTokenId event for
 * pages that track login state, and closes this page.
 */
package com.selvevan.clientForLease.activity.mine.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.AppSystemTools;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.selvevan.clientForLease.view.dialog.DialogUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 设置：修改密码、关于我们、注销账号，以及退出登录
 */
public class SetAty extends BaseAty {
    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.log_off_RL)
    RelativeLayout logOffRL;
    @BindView(R.id.logout_STV)
    SuperTextView logoutSTV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("设置");
        // 未登录时没有可注销或退出的账号
        int login = StringTools.isTokenId(this) ? View.VISIBLE : View.GONE;
        logOffRL.setVisibility(login);
        logoutSTV.setVisibility(login);
    }

    @OnClick({R.id.back_RL, R.id.modify_pwd_RL, R.id.about_us_RL, R.id.log_off_RL, R.id.logout_STV})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.modify_pwd_RL:
                startToActivity(ModifyPwdAty.class);
                break;
            case R.id.about_us_RL:
                startToActivity(AboutUsAty.class);
                break;
            case R.id.log_off_RL:
                startToActivity(LogOutAty.class);
                break;
            case R.id.logout_STV:
                DialogUtils dialogUtils = new DialogUtils(this).builder();
                dialogUtils.setTitle("退出登录");
                dialogUtils.setMsg("确定退出当前账号吗？");
                dialogUtils.setNegativeButton("取消", null);
                // logout runs only from the positive button, so cancelling changes nothing.
                dialogUtils.setPositiveButton("退出", v -> logout());
                dialogUtils.show();
                break;
        }
    }

    /**
     * 清除本地登录信息，通知首页和我的页面回到未登录状态
     */
    private void logout() {
        // Login data is cleared before the event goes out, so any page reacting to isTokenId
        // already sees the logged-out state.
        AppSystemTools.clearLoginMsg(this);
        MsgEventUtils msgEventUtils = new MsgEventUtils();
        msgEventUtils.setIsWho("isTokenId");
        // postSticky keeps the latest event in EventBus, so a subscriber that registers after this
        // activity finishes still receives it.
        EventBus.getDefault().postSticky(msgEventUtils);
        showToast("已退出登录");
        finish();
    }
}
