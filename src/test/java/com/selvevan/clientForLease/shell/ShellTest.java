/*
 * Drives HomeAty, MainAty and StartAty through their tabs and entry points, checking which screen
 * each tap starts and which server requests follow. Most tests follow the same pattern: launch a
 * screen, tap, then read the next started intent or wait for a request path, and only then assert
 * on the view tree. Tabs that need an account are tapped once before login() to see the LoginAty
 * gate, and once after it to see the real page. EventBus posts on the default bus take the place
 * of messages that other screens would send.
 */
package com.selvevan.clientForLease.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.HomeAty;
import com.selvevan.clientForLease.activity.MainAty;
import com.selvevan.clientForLease.activity.StartAty;
import com.selvevan.clientForLease.activity.home.entrust.EntrustedRentalAty;
import com.selvevan.clientForLease.activity.index.repair.RepairAty;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.activity.mine.intellect.power.HydroPowerEnergyAty;
import com.selvevan.clientForLease.activity.mine.water_balance.WaterElectricityBalanceAty;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.fragment.main.IndexFrg;
import com.selvevan.clientForLease.fragment.main.MineFrg;
import com.selvevan.clientForLease.fragment.main.NewsFrg;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The shells and their tabs. */
public class ShellTest extends LeaseTest {

    @Test
    public void myTabAsksForLoginThenShowsProfileAndHouses() {
        // Launched before login() so that the my tab hits the login gate instead of loading the
        // profile.
        HomeAty home = launch(HomeAty.class);
        click(home, R.id.my_RB);
        // The tap starts LoginAty rather than switching tabs, and isWho records which shell asked
        // for it.
        Intent gate = nextStarted();
        assertEquals(LoginAty.class.getName(), gate.getComponent().getClassName());
        assertEquals("HomeAty", gate.getStringExtra("isWho"));
        // The radio group does not move to my_RB while the user is logged out.
        assertTrue("stays on home until logged in", ((android.widget.RadioButton) home.findViewById(R.id.home_RB)).isChecked());

        // LoginAty's post-login event opens the tab that asked for it and lets MyFrg load the profile.
        login();
        MsgEventUtils done = new MsgEventUtils();
        done.setNotice("notice");
        // Posted on the default bus, the one BaseAty screens register with, so HomeAty receives it
        // synchronously or on its own thread mode.
        EventBus.getDefault().post(done);
        request("/entry/profile/userinfoauths");
        // The regex keeps only the userId value from the query string. For example
        // "page=1&userId=1024&x=y" becomes "1024", because \w+ stops at the next "&".
        assertEquals("1024", request("/entry/newInterface/findNewInterfaceVo").query.replaceAll(".*userId=(\\w+).*", "$1"));
        // The house list arrives after the request, so the test polls the drawn texts instead of
        // asserting at once.
        waitFor("profile and house", () -> texts(home.getWindow().getDecorView()).contains("翡翠湖小区 3栋1单元602"));
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("小张") && shown.contains("已实名"));
        // The profile call must carry the token that login() stored, sent as a Bearer
        // Authorization header.
        assertEquals("Bearer test-token", server.last("/entry/profile/userinfoauths").header("Authorization"));
    }

    @Test
    public void leavingLoginOrLoggingOutReturnsToHome() {
        // Built by hand rather than through launch() so the test can pause and resume home around
        // the screens that cover it.
        org.robolectric.android.controller.ActivityController<HomeAty> c =
                org.robolectric.Robolectric.buildActivity(HomeAty.class).setup();
        HomeAty home = c.get();
        click(home, R.id.service_RB);
        click(home, R.id.my_RB);
        // Pausing home before following LoginAty mirrors home losing the foreground to the login
        // screen.
        c.pause();
        LoginAty login = (LoginAty) follow();
        click(login, R.id.back_RL);
        assertTrue(login.isFinishing());
        // Resuming home after the login screen finishes lets its resume path put the tab back on
        // home_RB; idle() then runs the queued work.
        c.resume();
        idle();
        assertTrue(((android.widget.RadioButton) home.findViewById(R.id.home_RB)).isChecked());

        // 我的 → 设置 → 退出登录: back on 首页, and 我的 asks for the login again
        login();
        click(home, R.id.my_RB);
        // Waits until the my tab has loaded before its settings entry is tapped.
        request("/entry/newInterface/findNewInterfaceVo");
        click(home, R.id.my_set_RL);
        c.pause();
        click(follow(), R.id.logout_STV);
        // Confirms the logout dialog through its ok button.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_STV).performClick();
        c.resume();
        idle();
        assertTrue(((android.widget.RadioButton) home.findViewById(R.id.home_RB)).isChecked());
        click(home, R.id.my_RB);
        // After logout the my tab gates again, so the next started intent is LoginAty.
        assertEquals(LoginAty.class.getName(), nextStarted().getComponent().getClassName());
        // A manually built controller is not torn down for the test, so the activity is destroyed
        // here.
        c.pause().stop().destroy();
    }

    @Test
    public void myTabWithoutHousesOffersNoLockOrFace() {
        login();
        // Replaces the reply for this path before launch, so the tab receives an empty house list.
        server.answer("/entry/newInterface/findNewInterfaceVo", "{\"code\":\"200\",\"data\":{\"list\":[]}}");
        HomeAty home = launch(HomeAty.class);
        click(home, R.id.my_RB);
        request("/entry/newInterface/findNewInterfaceVo");
        assertTrue(home.findViewById(R.id.my_empty_LLT).isShown());
        // With no house, neither the key entry nor the face entry is visible.
        assertFalse(home.findViewById(R.id.my_key_LLT).isShown() || home.findViewById(R.id.my_face_LLT).isShown());
        // the entries that take the house open without one
        click(home, R.id.my_energy_LLT);
        assertTrue(follow() instanceof HydroPowerEnergyAty);
        click(home, R.id.my_card_LLT);
        assertTrue(follow() instanceof WaterElectricityBalanceAty);
        click(home, R.id.my_contact_LLT);
        // Unlike energy and card, the contact entry starts nothing when there is no house.
        assertNull(nextStarted());
    }

    @Test
    public void unreadMessagesLightTheBell() {
        login();
        HomeAty home = launch(HomeAty.class);
        request("/entry/messageTask/noReadCount");
        View dot = home.findViewById(R.id.unRead_STV);
        // The dot depends on the unread-count reply, so its visibility is polled after the
        // request.
        waitFor("the red dot", () -> dot.getVisibility() == View.VISIBLE);
        // MsgNoticeAty reports all read: the dot goes out.
        MsgEventUtils read = new MsgEventUtils();
        // An isWho of "newsFrgOnRead" with an empty value is the message the bell reacts to by
        // hiding the dot.
        read.setIsWho("newsFrgOnRead");
        read.setValue("");
        EventBus.getDefault().post(read);
        // Runs any work the post queued on the main looper before visibility is checked.
        idle();
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void serviceEntriesNeedLoginAndCleaningIsNotOpenYet() {
        HomeAty home = launch(HomeAty.class);
        click(home, R.id.service_RB);
        click(home, R.id.service_repair_LLT);
        Intent toLogin = nextStarted();
        assertEquals(LoginAty.class.getName(), toLogin.getComponent().getClassName());
        // The value extra tells LoginAty which entry asked for the login.
        assertEquals("repair", toLogin.getStringExtra("value"));

        click(home, R.id.service_cleaning_LLT);
        Dialog undeveloped = ShadowDialog.getLatestDialog();
        // Cleaning shows a dialog instead of starting a screen.
        assertTrue(undeveloped != null && undeveloped.isShowing());

        login();
        click(home, R.id.service_repair_LLT);
        // Once logged in, the same tap starts RepairAty directly with no login gate.
        assertEquals(RepairAty.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void entrustTabShowsItsPictureAndOpensTheEntrustForm() {
        HomeAty home = launch(HomeAty.class);
        click(home, R.id.entrust_RB);
        // Waits for the picture URL request before the form button is tapped.
        request("/entry/appforeign/hims/getEntrustPictureUrl");
        click(home, R.id.entrusted_rental_STV);
        assertEquals(EntrustedRentalAty.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void mainAtyTabsOpenAfterLogin() {
        MainAty main = launch(MainAty.class);
        // MainAty opens on IndexFrg as its first fragment.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof IndexFrg);
        click(main, R.id.news_RB);
        Intent gate = nextStarted();
        // Logged out, the news tab routes to login and names itself in value.
        assertEquals("NewsFrg", gate.getStringExtra("value"));

        login();
        click(main, R.id.news_RB);
        request("/entry/messageTask/selectAppPage");
        // with messages listed, the empty notice and its picture are hidden together
        assertFalse(main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof NewsFrg)
                .findFirst().get().getView().findViewById(R.id.general_Tv).isShown());
        click(main, R.id.mine_RB);
        request("/entry/profile/userinfoauths");
        // Both flags are ORed over every added fragment, so the check does not depend on fragment
        // order. It proves that switching to mine keeps the news fragment added.
        boolean news = false;
        boolean mine = false;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            news |= f instanceof NewsFrg;
            mine |= f instanceof MineFrg;
        }
        assertTrue(news && mine);
    }

    @Test
    public void refusingTheConsentClosesTheApp() {
        StartAty start = launch(StartAty.class);
        // On a first run the consent dialog is showing, and refusing it finishes StartAty.
        ShadowDialog.getLatestDialog().findViewById(R.id.refuse_Tv).performClick();
        assertTrue(start.isFinishing());
        // No version request was recorded, so refusing closes the app before the update check
        // runs.
        assertNull(server.last("/APK/appVersion.json"));
    }

    @Test
    public void aNewerVersionAsksToUpdate() {
        // The version file advertises 9.0, which the dialog text must then include.
        server.answer("/APK/appVersion.json", "{\"hfgfVersion\":\"9.0\"}");
        // Marks consent as given in the same preference that agreeing writes, so StartAty skips
        // the consent dialog and goes straight to the version check.
        com.selvevan.clientForLease.utils.PreferenceUtils.write(app(), "hf_sql", "IS_AGREE", "1");
        StartAty start = launch(StartAty.class);
        request("/APK/appVersion.json");
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String msg = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_Tv)).getText().toString();
        assertTrue(msg, msg.contains("9.0"));
        assertFalse(start.isFinishing());
        // The positive button starts the APK download. StartAty finishes once the download is
        // handed on, and the last intent carries the APK MIME type.
        ShadowDialog.getLatestDialog().findViewById(R.id.pos_STV).performClick();
        request("/APK/client.apk");
        waitFor("the download", start::isFinishing);
        assertEquals("application/vnd.android.package-archive", nextStarted().getType());
    }
}
