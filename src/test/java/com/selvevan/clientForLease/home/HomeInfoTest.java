/*
 * Robolectric tests that drive the home-tab screens: news lists, home banners, the message centre,
 * the landlord entrust form and the life-service tiles. Each test launches a screen through the
 * LeaseTest helpers and clicks through it. It then checks two things: the requests the test server
 * recorded for each path, and the intents the app asked to start. The shared server answers are
 * registered before every test. A test that needs another reply overrides one path with
 * server.answer before the screen asks for it. Tests that need a user call login() first; the
 * others run logged out.
 */
package com.selvevan.clientForLease.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.HomeAty;
import com.selvevan.clientForLease.activity.NewsDetailsAty;
import com.selvevan.clientForLease.activity.home.LifeServiceAty;
import com.selvevan.clientForLease.activity.home.MoveHouseBannerAty;
import com.selvevan.clientForLease.activity.home.MsgNoticeAty;
import com.selvevan.clientForLease.activity.home.entrust.EntrustSuccessAty;
import com.selvevan.clientForLease.activity.home.entrust.EntrustedRentalAty;
import com.selvevan.clientForLease.activity.home.entrust.MyEntrustAty;
import com.selvevan.clientForLease.activity.home.news.LivingMoreAty;
import com.selvevan.clientForLease.activity.home.news.NewMoreAty;
import com.selvevan.clientForLease.activity.index.repair.RepairAty;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.activity.mine.MyCollectionAty;
import com.selvevan.clientForLease.activity.mine.appoint.MyAppointAty;
import com.selvevan.clientForLease.activity.mine.appraise.MyAppraiseAty;
import com.selvevan.clientForLease.activity.mine.house_moving.MovingAty;
import com.selvevan.clientForLease.activity.web.RichTextWebViewAty;
import com.selvevan.clientForLease.activity.web.WebViewH5Aty;
import com.selvevan.clientForLease.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Home tab jobs that read and act: news, messages, entrusting a house, life services. */
public class HomeInfoTest extends LeaseTest {

    /**
     * Registers the replies shared with HomeFindTest before each test, so every screen here loads
     * the same list, banner and message data.
     */
    @Before
    public void answers() {
        HomeFindTest.answerShared(server);
    }

    /**
     * Joins all text in the activity's decor view into one string, so a check can look for a
     * phrase anywhere on screen without knowing which view holds it.
     */
    private String screen(Activity aty) {
        return texts(aty.getWindow().getDecorView());
    }

    /**
     * Idles first so the adapter has bound and laid out its rows; getChildAt(pos) counts laid-out
     * children, not adapter positions. Idles after so the click's requests and started intents are
     * in place before the caller asserts.
     */
    private void clickRow(RecyclerView rv, int pos) {
        idle();
        rv.getChildAt(pos).performClick();
        idle();
    }

    /**
     * Acts on the most recently created dialog, so call it right after the action that opens the
     * dialog you mean.
     */
    private void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /**
     * Gives only the class name of the next activity the app asked to start, for tests that check
     * the destination but no extras.
     */
    private String started() {
        return nextStarted().getComponent().getClassName();
    }

    /**
     * Both news lists page through the same endpoint and differ only by newsTypeId: 1 for living
     * news and 2 for brand news. The two lists open an article in different ways.
     */
    @Test
    public void readNewsListsAndOpenArticles() {
        LivingMoreAty living = launch(LivingMoreAty.class);
        String body = request("/entry/news/selectPage").body;
        // The body is passed as the failure message so a mismatch prints the whole request.
        assertTrue(body, body.contains("\"newsTypeId\":1") && body.contains("\"current\":1"));
        waitFor("living news", () -> screen(living).contains("签约前请核对房屋信息与租期"));
        clickRow(living.findViewById(R.id.data_Rv), 0);
        Activity article = follow();
        assertTrue(article instanceof RichTextWebViewAty);
        assertEquals("id=n101", request("/entry/news/findById").query);

        NewMoreAty news = launch(NewMoreAty.class);
        // server.last still holds the living list's request until the brand list's own request
        // arrives, so the wait looks for newsTypeId 2 rather than any request to the path.
        waitFor("brand news request", () -> server.last("/entry/news/selectPage").body.contains("\"newsTypeId\":2"));
        waitFor("brand news", () -> screen(news).contains("夏季用电安全提示"));
        assertEquals("品牌新闻", text(news, R.id.title_Tv));
        clickRow(news.findViewById(R.id.data_Rv), 1);
        // The brand row is checked by its intent extras rather than followed, since isWho and id
        // are all it hands on.
        Intent open = nextStarted();
        assertEquals("BrandNews", open.getStringExtra("isWho"));
        assertEquals("n102", open.getStringExtra("id"));
    }

    @Test
    public void homeBannersOpenTheirPageOrQuestionnaire() {
        HomeAty home = launch(HomeAty.class);
        // The banner's first child is taken as the page container; its two children are the two
        // banner pages answered by the server.
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.adViewBanner)).getChildAt(0);
        waitFor("banner pages", () -> pager.getChildCount() == 2);
        // Lets pending banner work finish so the pages take the clicks below.
        settle();
        pager.getChildAt(0).performClick();
        Intent h5 = nextStarted();
        assertEquals(WebViewH5Aty.class.getName(), h5.getComponent().getClassName());
        // The page URL is the server base joined with the banner's path, so a change in how the
        // base is prefixed shows up here.
        assertEquals(server.baseUrl() + "/files/about.html", h5.getStringExtra("webUrl"));

        // logged out, the questionnaire banner asks for the login and hands its questionnaire on
        pager.getChildAt(1).performClick();
        dialogClick(R.id.pos_STV);
        Intent gate = nextStarted();
        assertEquals(LoginAty.class.getName(), gate.getComponent().getClassName());
        assertEquals("1001", gate.getStringExtra("value"));
    }

    /**
     * Marking one message read, opening it, following each type label, then marking all read must
     * run in this order. The unread count goes 2, then 1, then hidden.
     */
    @Test
    public void readMessagesMarkAllReadAndOpenOne() {
        login();
        MsgNoticeAty aty = launch(MsgNoticeAty.class);
        String body = request("/entry/messageTask/selectAppPage").body;
        // Messages are requested for the logged-in user's phone as recipient.
        assertTrue(body, body.contains("\"recipientLogin\":\"13800138000\""));
        waitFor("messages and unread count", () -> screen(aty).contains("预约看房提醒") && text(aty, R.id.num_Tv).equals("2"));
        RecyclerView list = aty.findViewById(R.id.msg_Rv);

        // an unread message is marked read, then opened
        clickRow(list, 0);
        // Only the start is checked, so parameters after the id may change without breaking the
        // test.
        assertTrue(request("/entry/messageTask/update4ReadStatus").body.startsWith("id=msg01"));
        waitFor("count drops", () -> text(aty, R.id.num_Tv).equals("1"));
        Activity detail = follow();
        assertTrue(detail instanceof NewsDetailsAty);
        assertEquals("预约看房提醒", text(detail, R.id.news_title_Tv));

        // the label opens the screen the message is about
        list.getChildAt(0).findViewById(R.id.notifyType_Tv).performClick();
        // Rows 0, 1 and 2 carry different message types, and each label routes to its own screen:
        // appointments, appraisals and collections.
        assertEquals(MyAppointAty.class.getName(), started());
        list.getChildAt(1).findViewById(R.id.notifyType_Tv).performClick();
        assertEquals(MyAppraiseAty.class.getName(), started());
        list.getChildAt(2).findViewById(R.id.notifyType_Tv).performClick();
        assertEquals(MyCollectionAty.class.getName(), started());

        click(aty, R.id.read_Tv);
        // the confirm label shows on its fill
        TextView ok = ShadowDialog.getLatestDialog().findViewById(R.id.pos_STV);
        // The background is cast to ColorDrawable, so this check assumes the confirm button has a
        // plain colour fill.
        assertNotEquals(((ColorDrawable) ok.getBackground()).getColor(), ok.getCurrentTextColor());
        dialogClick(R.id.pos_STV);
        // Marking all read reuses the single-message endpoint with an empty id plus the recipient
        // phone. The count view is hidden once nothing is unread.
        waitFor("all read", () -> request("/entry/messageTask/update4ReadStatus").body.equals("id=&recipientLogin=13800138000")
                && aty.findViewById(R.id.num_Tv).getVisibility() == View.GONE);
        // With nothing unread, a second press shows only a toast and no confirm dialog.
        click(aty, R.id.read_Tv);
        assertEquals("暂无未读消息!", toast());
    }

    /**
     * Launches the entrust form and waits until its collect count request has been made and the
     * count is shown. Callers therefore start from a screen whose first load is done.
     */
    private Activity entrust() {
        EntrustedRentalAty aty = launch(EntrustedRentalAty.class);
        // Read only to make sure the count was requested; the request itself is not inspected.
        request("/entry/appointment/getCollectAppointmentCount");
        waitFor("entrust count", () -> text(aty, R.id.num_entrust_Tv).equals("1268"));
        return aty;
    }

    /**
     * Fills the form field by field: phone, name, SMS code, viewing time, district, store and
     * detail address. It then checks that the submitted JSON carries every value and that the
     * success and my-entrust screens open.
     */
    @Test
    public void entrustAHouseAsLandlord() {
        login();
        Activity aty = entrust();
        // When logged in, the phone is filled from the account and locked against editing.
        assertEquals("13800138000", text(aty, R.id.phone_ET));
        assertFalse(aty.findViewById(R.id.phone_ET).isEnabled());
        ((EditText) aty.findViewById(R.id.name_ET)).setText("张伟");
        click(aty, R.id.send_code_Tv);
        String sent = request("/entry/messageCode/getMessageCode").query;
        // The sent mobile starts with the parameter name, is over 40 characters and lacks the
        // plain number, so the phone travels encoded, not as typed.
        assertTrue(sent, sent.startsWith("mobile=") && sent.length() > 40 && !sent.contains("13800138000"));
        waitFor("code sent", () -> "验证码已发送，请注意查收!".equals(toast()));
        ((EditText) aty.findViewById(R.id.sms_ET)).setText("123456");

        click(aty, R.id.look_time_LLT);
        // The time and district dialogs are confirmed with their default choices. The district
        // shown afterwards is the first entry.
        dialogClick(R.id.submit_Tv);
        click(aty, R.id.address_LLT);
        dialogClick(R.id.submit_STV);
        assertEquals("蜀山区", text(aty, R.id.address_Tv));
        click(aty, R.id.store_LLT);
        // The store list is asked for the chosen district's ranking code, so the store choice
        // follows the district.
        assertEquals("rankingCode=340104", request("/entry/store/findCollectedList").query);
        // Stores arrive after the request returns, so the wheel has to exist before the dialog can
        // be confirmed.
        waitFor("store wheel", () -> ShadowDialog.getLatestDialog().findViewById(R.id.store_WP) != null);
        dialogClick(R.id.submit_STV);
        assertEquals("三里庵租住中心", text(aty, R.id.store_Tv));
        ((EditText) aty.findViewById(R.id.address_des_ET)).setText("翠湖花园3栋1202");

        click(aty, R.id.submit_STV);
        String body = request("/entry/appointment/applyCollectAppointment").body;
        // customerComment joins the district name and the typed detail address with no separator.
        assertTrue(body, body.contains("\"customerName\":\"张伟\"") && body.contains("\"verificationCode\":\"123456\"")
                && body.contains("\"customerComment\":\"蜀山区翠湖花园3栋1202\"") && body.contains("\"orgCode\":\"ORG001\"")
                && body.contains("\"bizopType\":\"COLLECT\"") && body.contains("\"mobile\":\"13800138000\""));
        // Peeks without taking the intent so that follow() can still open it.
        waitFor("success page", () -> shadowStarted() != null);
        Activity done = follow();
        assertTrue(done instanceof EntrustSuccessAty);
        assertEquals("委托看房", text(done, R.id.title_Tv));

        // The my-entrust link is on the form, not on the success page, so it is clicked on aty.
        click(aty, R.id.my_entrust_Tv);
        Activity mine = follow();
        assertTrue(mine instanceof MyEntrustAty);
        waitFor("my entrusts", () -> screen(mine).contains("待确认"));
    }

    private Intent shadowStarted() {
        // Peeks at the next started intent without removing it.
        return org.robolectric.Shadows.shadowOf(app()).peekNextStartedActivity();
    }

    @Test
    public void entrustStoresOfAnEarlierAddressAreNotOffered() {
        login();
        Activity aty = entrust();
        click(aty, R.id.address_LLT);
        dialogClick(R.id.submit_STV);
        click(aty, R.id.store_LLT);
        // Waits until the first store request has been made before confirming the wheel.
        request("/entry/store/findCollectedList");
        dialogClick(R.id.submit_STV);
        assertEquals("三里庵租住中心", text(aty, R.id.store_Tv));
        // the address picked again now has no store
        click(aty, R.id.address_LLT);
        dialogClick(R.id.submit_STV);
        // The reply is swapped after the first fetch and before the store tap, so only the second
        // fetch sees an empty list.
        server.answer("/entry/store/findCollectedList", "{\"code\":\"200\",\"message\":\"成功\",\"data\":[]}");
        click(aty, R.id.store_LLT);
        // A count of 2 proves the list was fetched again instead of reused from the first
        // district.
        waitFor("stores asked again", () -> count("/entry/store/findCollectedList") == 2);
        settle();
        dialogClick(R.id.submit_STV);
        assertEquals("", text(aty, R.id.store_Tv));
    }

    @Test
    public void entrustWithoutAPhoneIsRefused() {
        Activity aty = entrust();
        ((EditText) aty.findViewById(R.id.name_ET)).setText("张伟");
        click(aty, R.id.send_code_Tv);
        assertEquals("请输入手机号!", toast());
        click(aty, R.id.submit_STV);
        assertEquals("请输入联系方式", toast());
        assertNull(server.last("/entry/messageCode/getMessageCode"));
        assertNull(server.last("/entry/appointment/applyCollectAppointment"));
        assertNull(nextStarted());
    }

    /**
     * Logged out, the repair tile and the moving apply button both route to login with a value
     * naming their target. Logged in, the same taps on the same screens start the target directly,
     * so login is checked at click time. The repair tile also depends on the stored safe type.
     */
    @Test
    public void lifeServicesAndMovingPromotion() {
        LifeServiceAty life = launch(LifeServiceAty.class);
        click(life, R.id.service_repair_LLT);
        Intent gate = nextStarted();
        assertEquals(LoginAty.class.getName(), gate.getComponent().getClassName());
        assertEquals("repair", gate.getStringExtra("value"));
        // The repair tap is also recorded as a platform analysis event with the
        // maintenance-service code.
        assertTrue(request("/entry/customerPlatformAnalysis/saveCustomerPlatformAnalysis").body.contains("MAINTENANCE_SERVICE"));
        click(life, R.id.service_cleaning_LLT);
        // Cleaning is not open yet, so its tap shows a dialog instead of starting a screen.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("暂未开放"));

        MoveHouseBannerAty move = launch(MoveHouseBannerAty.class);
        click(move, R.id.apply_STV);
        assertEquals("moving", nextStarted().getStringExtra("value"));

        login();
        click(life, R.id.service_repair_LLT);
        assertEquals(RepairAty.class.getName(), started());
        click(life, R.id.service_moving_LLT);
        assertEquals(MovingAty.class.getName(), started());
        click(move, R.id.apply_STV);
        assertEquals(MovingAty.class.getName(), started());

        // the repair tile is only for tenants whose safe type is "1"
        PreferenceUtils.write(app(), "hf_sql", "safeType", "2");
        // A fresh screen is launched after the preference is written; the earlier screen is not
        // checked again.
        LifeServiceAty other = launch(LifeServiceAty.class);
        assertEquals(View.GONE, other.findViewById(R.id.service_repair_LLT).getVisibility());
    }
}
