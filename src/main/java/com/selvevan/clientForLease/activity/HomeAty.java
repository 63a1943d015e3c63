/*
 * Hosts the four main tabs as fragments in one container and feeds login and unread-badge events
 * to them over EventBus. A radio-group listener maps each checked button to a tab index. showTab
 * then hides the visible fragment and shows the chosen one, creating it on first use. The "my" tab
 * needs a token: without one the selection snaps back, the index is parked in pending and the
 * login screen opens. A later "notice" event reopens the parked tab, and onResume reloads the
 * unread count as a sticky event.
 */
package com.selvevan.clientForLease.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.fragment.main.EntrustFrg;
import com.selvevan.clientForLease.fragment.main.HomeFrg;
import com.selvevan.clientForLease.fragment.main.MyFrg;
import com.selvevan.clientForLease.fragment.main.ServiceFrg;
import com.selvevan.clientForLease.utils.StringTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import butterknife.BindView;

/**
 * 首页框架：首页、生活服务、房源委托、我的。“我的”需登录，未登录先去登录（isWho "HomeAty"）。
 */
public class HomeAty extends BaseAty {

    /** 登录页未登录返回时置为 true，回到首页 */
    public static boolean isHomeChecked;

    @BindView(R.id.tab_RG)
    RadioGroup tabRG;
    @BindView(R.id.home_RB)
    RadioButton homeRB;
    @BindView(R.id.service_RB)
    RadioButton serviceRB;
    @BindView(R.id.entrust_RB)
    RadioButton entrustRB;
    @BindView(R.id.my_RB)
    RadioButton myRB;

    /**
     * One slot per tab in index order: 0 home, 1 service, 2 entrust, 3 my. A slot stays null until
     * its tab is first shown, and after that the fragment is only hidden or shown.
     */
    private final Fragment[] fragments = new Fragment[4];
    /**
     * Index of the visible tab, -1 until the first showTab. showTab and onResume both compare
     * against it.
     */
    private int current = -1;
    /** 等登录后要打开的页签 */
    private int pending = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_aty;
    }

    @Override
    protected void initParams() {
        tabRG.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.home_RB) {
                showTab(0);
            } else if (checkedId == R.id.service_RB) {
                showTab(1);
            } else if (checkedId == R.id.entrust_RB) {
                showTab(2);
            } else if (checkedId == R.id.my_RB) {
                showTab(3);
            }
        });
        // Checking home fires the listener set above, which adds the home fragment, so the
        // listener has to be installed first.
        homeRB.setChecked(true);
    }

    private void showTab(int index) {
        // Re-selecting the visible tab ends here, including the re-check made by checkTab below,
        // so no empty transaction is run.
        if (index == current) {
            return;
        }
        if (index == 3 && !StringTools.isTokenId(this)) {
            pending = index;
            // Restores the previous button, which fires the listener with the current index and
            // returns at the first check. While current is still -1, checkTab falls back to the
            // home button.
            checkTab(current);
            Intent intent = new Intent();
            intent.putExtra("isWho", "HomeAty");
            startToActivity(LoginAty.class, intent);
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            ft.add(R.id.content_FL, fragments[index]);
        } else {
            ft.show(fragments[index]);
        }
        // commitAllowingStateLoss does not throw if the activity state was already saved; the
        // switch may then be lost when the state is restored.
        ft.commitAllowingStateLoss();
        current = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return ServiceFrg.newInstance();
            case 2:
                return EntrustFrg.newInstance();
            case 3:
                return MyFrg.newInstance();
            default:
                return HomeFrg.newInstance();
        }
    }

    private void checkTab(int index) {
        RadioButton[] buttons = {homeRB, serviceRB, entrustRB, myRB};
        // Checking a button triggers the group listener, so this updates both the radio group and
        // the visible fragment. Math.max maps -1 (no tab yet) to the home button.
        buttons[Math.max(index, 0)].setChecked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 离开登录页或已退出登录时，“我的”回到首页
        if (isHomeChecked || (current == 3 && !StringTools.isTokenId(this))) {
            // Clearing pending stops a cancelled login from reopening "my" later. Checking home
            // switches the fragment through the listener.
            isHomeChecked = false;
            pending = -1;
            homeRB.setChecked(true);
        }
        // Logged-in users fetch the unread count; everyone else gets a sticky "isTokenId" event
        // with an empty value instead.
        if (StringTools.isTokenId(this)) {
            getNoReadCount();
        } else {
            post("isTokenId", "");
        }
    }

    /** 未读消息数 → 首页和我的的小红点 */
    private void getNoReadCount() {
        ApiTools.getAppNoReadCount(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject object = new JSONObject(response.body());
                    // Only the string code "200" updates the badge. Other codes and unparsable
                    // bodies leave the last posted state as it was.
                    if ("200".equals(object.optString("code"))) {
                        postUnread(object.optString("data"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void postUnread(String count) {
        // A count of "3" posts "unRead"; an empty count or "0" posts an empty value.
        post("msgNotice", !StringTools.isEmpty(count) && !"0".equals(count) ? "unRead" : "");
    }

    private void post(String isWho, String value) {
        MsgEventUtils event = new MsgEventUtils();
        event.setIsWho(isWho);
        event.setValue(value);
        // Posted sticky, so EventBus keeps the latest MsgEventUtils and delivers it to fragments
        // that register later, such as a tab added afterwards.
        EventBus.getDefault().postSticky(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MsgEventUtils msg) {
        // A "notice" message means login has finished. "loginSuccess" is republished, then the
        // parked tab (or "my" for MineFrgLoginSuccess) is checked, which reruns showTab now that a
        // token exists.
        if ("notice".equals(msg.getNotice())) {
            // 登录成功：通知“我的”刷新，并打开登录前点的页签
            post("loginSuccess", "");
            // 登录失效或改密后重新登录（isWho "MainAty"，value "MineFrg"）回到“我的”
            if ("MineFrgLoginSuccess".equals(msg.getIsWho())) {
                pending = 3;
            }
            if (pending >= 0) {
                int tab = pending;
                // pending is cleared before checkTab so a repeated notice does not switch tabs
                // again.
                pending = -1;
                checkTab(tab);
            }
        } else if ("newsFrgOnRead".equals(msg.getIsWho())) {
            // The value is the news list's new unread count, turned into the same badge event as
            // the server count.
            postUnread(msg.getValue());
        }
    }
}
