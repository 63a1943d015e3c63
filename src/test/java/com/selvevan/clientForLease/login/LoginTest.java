package com.selvevan.clientForLease.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.HomeAty;
import com.selvevan.clientForLease.activity.home.MsgNoticeAty;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.activity.login.PwdLoginAty;
import com.selvevan.clientForLease.activity.web.WebFactoryAty;
import com.selvevan.clientForLease.api.ConstantUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.view.verificaiton_code.widget.BlockPuzzleDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 验证码登录、密码登录（滑块验证）、协议页、登录失效，以及登录表单的校验。 */
public class LoginTest extends LeaseTest {

    private static final String PHONE = "13800138000";
    /** 登录接口数据文件里的 token */
    private static final String TOKEN = "eyJhbGciOiJIUzUxMiJ9.eyJzdWIiOiIxMzgwMDEzODAwMCJ9.c2FtcGxlLXRva2Vu";

    private LoginAty openLogin(String isWho, String value) {
        Intent intent = new Intent();
        intent.putExtra("isWho", isWho);
        intent.putExtra("value", value);
        return launch(LoginAty.class, intent);
    }

    private void type(Activity aty, int id, String text) {
        ((EditText) aty.findViewById(id)).setText(text);
        idle();
    }

    @Test
    public void smsLoginSavesTokenAndProfileThenOpensTheScreenAsked() throws Exception {
        LoginAty aty = openLogin("HomeFrg", "MsgNoticeAty");
        click(aty, R.id.check_RB);
        type(aty, R.id.phone_CET, PHONE);
        click(aty, R.id.time_Tv);
        assertTrue(text(aty, R.id.time_Tv).matches("\\d+s"));
        assertFalse(aty.findViewById(R.id.time_Tv).isEnabled());
        String mobile = request("/entry/messageCode/getMessageCode").query.replace("mobile=", "");
        assertNotEquals(PHONE, mobile);
        assertEquals(128, Base64.decode(mobile, Base64.DEFAULT).length);
        waitFor("code sent toast", () -> "验证码已发送，请注意查收!".equals(toast()));

        type(aty, R.id.code_CET, "246810");
        click(aty, R.id.login_STV);
        JSONObject body = new JSONObject(request("/entry/smsAuthenticate").body);
        assertEquals(PHONE, body.getString("login"));
        assertEquals("246810", body.getString("verification"));
        waitFor("login screen closes", aty::isFinishing);

        assertEquals(TOKEN, pref("tokenID"));
        assertEquals("Bearer " + TOKEN, server.last("/entry/profile/userinfoauths").header("Authorization"));
        assertEquals("1024", pref("userId"));
        assertEquals("小张", pref("user_nick_name"));
        assertEquals(MsgNoticeAty.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginFromMyTabShowsTheProfile() {
        HomeAty home = launch(HomeAty.class);
        click(home, R.id.my_RB);
        LoginAty aty = (LoginAty) follow();
        click(aty, R.id.check_RB);
        type(aty, R.id.phone_CET, PHONE);
        type(aty, R.id.code_CET, "246810");
        click(aty, R.id.login_STV);
        waitFor("login screen closes", aty::isFinishing);
        waitFor("my tab shows the user", () -> texts(home.getWindow().getDecorView()).contains("小张"));
        assertTrue(((RadioButton) home.findViewById(R.id.my_RB)).isChecked());
    }

    @Test
    public void pwdLoginPassesTheSlideCheckThenLogsIn() throws Exception {
        LoginAty login = openLogin("MainAty", "MineFrg");
        click(login, R.id.pwdLogin_Tv);
        PwdLoginAty aty = (PwdLoginAty) follow();
        click(aty, R.id.check_RB);
        type(aty, R.id.account_CET, PHONE);
        type(aty, R.id.pwd_CET, "Lease2023pw");
        click(aty, R.id.login_STV);
        Dialog puzzle = ShadowDialog.getLatestDialog();
        assertTrue(puzzle instanceof BlockPuzzleDialog);
        assertTrue(puzzle.isShowing());
        assertNull(server.last("/entry/authenticate"));

        SeekBar slider = puzzle.findViewById(R.id.slider_SB);
        waitFor("the puzzle", slider::isEnabled);
        drag(slider);
        assertTrue(slider.getProgress() > 0);
        JSONObject check = new JSONObject(request("/captcha/check").body);
        assertEquals("c7f3a1e2b4d5468f9a0b1c2d3e4f5a6b", check.getString("token"));
        assertTrue(check.getString("pointJson").startsWith("{\"x\":"));

        JSONObject body = new JSONObject(request("/entry/authenticate").body);
        assertNotEquals(PHONE, body.getString("username"));
        assertNotEquals("Lease2023pw", body.getString("password"));
        waitFor("password screen closes", aty::isFinishing);
        assertFalse(puzzle.isShowing());
        assertEquals(TOKEN, pref("tokenID"));
        waitFor("login screen closes", login::isFinishing);
    }

    @Test
    public void loginFormChecks() {
        LoginAty aty = openLogin("HomeFrg", "MsgNoticeAty");
        View error = aty.findViewById(R.id.error_Tv);
        assertFalse(aty.findViewById(R.id.login_STV).isEnabled());

        click(aty, R.id.time_Tv);
        assertEquals("请先同意用户协议和隐私协议", toast());
        assertEquals(View.INVISIBLE, error.getVisibility());

        click(aty, R.id.check_RB);
        click(aty, R.id.time_Tv);
        assertEquals("请输入手机号码!", text(aty, R.id.error_Tv));
        assertEquals(View.VISIBLE, error.getVisibility());

        type(aty, R.id.phone_CET, "12800138000");
        assertEquals(View.INVISIBLE, error.getVisibility());
        assertTrue(aty.findViewById(R.id.login_STV).isEnabled());
        click(aty, R.id.time_Tv);
        assertEquals("请输入正确的手机号", text(aty, R.id.error_Tv));
        type(aty, R.id.code_CET, "246810");
        click(aty, R.id.login_STV);
        assertEquals("请输入正确的手机号", text(aty, R.id.error_Tv));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("获取验证码", text(aty, R.id.time_Tv));

        type(aty, R.id.phone_CET, PHONE);
        click(aty, R.id.check_RB);
        click(aty, R.id.login_STV);
        assertEquals("请先同意用户协议和隐私协议", toast());
        // 只有这次合格的请求到了服务端
        click(aty, R.id.check_RB);
        click(aty, R.id.time_Tv);
        request("/entry/messageCode/getMessageCode");
        assertEquals(1, server.requests().size());
    }

    @Test
    public void pwdLoginFormChecks() {
        PwdLoginAty aty = launch(PwdLoginAty.class);
        type(aty, R.id.account_CET, PHONE);
        type(aty, R.id.pwd_CET, "Lease2023pw");
        click(aty, R.id.login_STV);
        assertEquals("请先同意用户协议和隐私协议", toast());

        click(aty, R.id.check_RB);
        type(aty, R.id.account_CET, "1380013800");
        click(aty, R.id.login_STV);
        assertEquals(View.VISIBLE, aty.findViewById(R.id.error_Tv).getVisibility());
        assertEquals("请输入正确的手机号", text(aty, R.id.error_Tv));

        type(aty, R.id.account_CET, PHONE);
        type(aty, R.id.pwd_CET, "short");
        click(aty, R.id.login_STV);
        assertEquals(View.GONE, aty.findViewById(R.id.error_Tv).getVisibility());
        assertEquals("密码长度不对!", toast());
        type(aty, R.id.pwd_CET, "");
        click(aty, R.id.login_STV);
        assertEquals("请输入密码!", toast());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void agreementAndPrivacyPagesOpenFromTheLoginTip() {
        LoginAty aty = openLogin("HomeFrg", "MsgNoticeAty");
        TextView tip = aty.findViewById(R.id.tip_Tv);
        ClickableSpan[] links = ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class);
        String[][] pages = {{"用户协议", ConstantUtils.USER_AGREE}, {"隐私政策", ConstantUtils.USER_PRIVACY}};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(tip);
            Activity web = follow();
            assertTrue(web instanceof WebFactoryAty);
            assertEquals(pages[i][0], text(web, R.id.title_Tv));
            View wv = ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.loading_WV)).getView();
            assertEquals(pages[i][1], shadowOf((WebView) wv).getLastLoadedUrl());
        }
    }

    @Test
    public void expiredLoginAsksToLogInAgainThenShowsMyTab() {
        login();
        HomeAty home = launch(HomeAty.class);
        server.answer("/entry/messageTask/selectAppPage", "{\"code\":\"401\",\"msg\":\"登录已过期\"}");
        MsgNoticeAty msg = launch(MsgNoticeAty.class);
        waitFor("the expired login prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录失效,请重新登录"));
        Dialog prompt = ShadowDialog.getLatestDialog();

        prompt.findViewById(R.id.submit_STV).performClick();
        idle();
        assertFalse(prompt.isShowing());
        assertTrue(msg.isFinishing());
        assertFalse("the shell stays under the login", home.isFinishing());
        assertEquals("", pref("tokenID"));
        LoginAty aty = (LoginAty) follow();
        assertEquals("MainAty", aty.getIntent().getStringExtra("isWho"));
        assertEquals("MineFrg", aty.getIntent().getStringExtra("value"));
        click(aty, R.id.check_RB);
        type(aty, R.id.phone_CET, PHONE);
        type(aty, R.id.code_CET, "246810");
        click(aty, R.id.login_STV);
        waitFor("login screen closes", aty::isFinishing);
        waitFor("my tab shows the user", () -> texts(home.getWindow().getDecorView()).contains("小张"));
        assertTrue(((RadioButton) home.findViewById(R.id.my_RB)).isChecked());
    }

    /** 像用户一样把滑块拖到右边再松手。 */
    private void drag(SeekBar slider) {
        long t = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, slider.getWidth() * 0.6f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, slider.getWidth() * 0.6f, y, 0));
        idle();
    }
}
