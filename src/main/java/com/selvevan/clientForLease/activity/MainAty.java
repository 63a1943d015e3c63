/*
 * Older three-tab frame (index, news, mine) with the same hide/show fragment switching as HomeAty,
 * except that both news and mine need a token. A tab picked while logged out bounces back and
 * opens login with isWho "MainAty" and the wanted tab in value. The login flow's events then
 * select that tab. The news button's label carries the unread count reported by the news list.
 */
package com.selvevan.clientForLease.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.fragment.main.IndexFrg;
import com.selvevan.clientForLease.fragment.main.MineFrg;
import com.selvevan.clientForLease.fragment.main.NewsFrg;
import com.selvevan.clientForLease.utils.StringTools;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * 旧版首页框架：首页、消息、我的。消息和我的需登录（isWho "MainAty"，value "NewsFrg"/"MineFrg"）。
 */
public class MainAty extends BaseAty {

    /** 登录页未登录返回时置为 true，回到首页 */
    public static boolean isHomeChecked;

    @BindView(R.id.tab_RG)
    RadioGroup tabRG;
    @BindView(R.id.index_RB)
    RadioButton indexRB;
    @BindView(R.id.news_RB)
    RadioButton newsRB;
    @BindView(R.id.mine_RB)
    RadioButton mineRB;

    /**
     * Filled on first use per index: 0 IndexFrg, 1 NewsFrg, 2 MineFrg.
     */
    private final Fragment[] fragments = new Fragment[3];
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_aty;
    }

    @Override
    protected void initParams() {
        tabRG.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.index_RB) {
                showTab(0);
            } else if (checkedId == R.id.news_RB) {
                showTab(1);
            } else if (checkedId == R.id.mine_RB) {
                showTab(2);
            }
        });
        indexRB.setChecked(true);
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        // Any index above 0 needs a token. Re-checking the previous button reruns showTab with the
        // current index, which returns immediately.
        if (index > 0 && !StringTools.isTokenId(this)) {
            checkTab(current);
            Intent intent = new Intent();
            intent.putExtra("isWho", "MainAty");
            // Only indexes 1 and 2 reach this line, so anything other than 1 means the mine tab.
            intent.putExtra("value", index == 1 ? "NewsFrg" : "MineFrg");
            startToActivity(LoginAty.class, intent);
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? IndexFrg.newInstance() : index == 1 ? NewsFrg.newInstance() : MineFrg.newInstance();
            ft.add(R.id.content_FL, fragments[index]);
        } else {
            ft.show(fragments[index]);
        }
        ft.commitAllowingStateLoss();
        current = index;
    }

    private void checkTab(int index) {
        RadioButton[] buttons = {indexRB, newsRB, mineRB};
        // Math.max sends -1 (nothing shown yet) to the index button.
        buttons[Math.max(index, 0)].setChecked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unlike HomeAty there is no token check here; only the flag set by the login page sends
        // the user back to the index tab.
        if (isHomeChecked) {
            isHomeChecked = false;
            indexRB.setChecked(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MsgEventUtils msg) {
        String isWho = msg.getIsWho();
        // After a login started from the mine tab, a sticky "loginSuccess" goes out and the mine
        // button is checked, which now passes showTab's token check.
        if ("MineFrgLoginSuccess".equals(isWho)) {
            post("loginSuccess");
            mineRB.setChecked(true);
        } else if ("NewsFrg".equals(isWho) && "notice".equals(msg.getNotice())) {
            newsRB.setChecked(true);
            post("newsFrgList");
        } else if ("newsFrgOnRead".equals(isWho)) {
            String count = msg.getValue();
            // A count of "3" shows "消息(3)"; an empty count or "0" restores the plain "消息" label.
            newsRB.setText(StringTools.isEmpty(count) || "0".equals(count) ? "消息" : "消息(" + count + ")");
        }
    }

    private void post(String isWho) {
        MsgEventUtils event = new MsgEventUtils();
        event.setIsWho(isWho);
        // Sticky, so a fragment that registers later still receives the last event; value is left
        // unset.
        EventBus.getDefault().postSticky(event);
    }
}
