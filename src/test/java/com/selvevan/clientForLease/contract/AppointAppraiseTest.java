/*
 * Robolectric tests that drive the tenant's booked and finished viewings, the four
 * business-evaluation lists and their shared rating form, the favourites list, and the order and
 * cleaning pages. They run against the request-recording server and helpers inherited from
 * LeaseTest, and each test logs in before launching its page. The static helpers are the common
 * path: screen advances the main looper and collects the visible text, row climbs from a matched
 * text to its list item, star turns a star number into a touch point, and body waits for a
 * matching request and parses its JSON. The two points overloads render expected and sent scores
 * in one string form, so a single assertEquals compares a whole evaluation.
 */
package com.selvevan.clientForLease.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.index.house.HouseDetailsAty;
import com.selvevan.clientForLease.activity.mine.CleaningAty;
import com.selvevan.clientForLease.activity.mine.MyCollectionAty;
import com.selvevan.clientForLease.activity.mine.MyReservationAty;
import com.selvevan.clientForLease.activity.mine.appoint.MyAppointAty;
import com.selvevan.clientForLease.activity.mine.appoint.ReservedFinishFrg;
import com.selvevan.clientForLease.activity.mine.appoint.ReservedFrg;
import com.selvevan.clientForLease.activity.mine.appraise.EstimateAty;
import com.selvevan.clientForLease.activity.mine.appraise.MyAppraiseAty;
import com.selvevan.clientForLease.activity.mine.appraise.maintain.MaintainAty;
import com.selvevan.clientForLease.activity.mine.appraise.new_rent.NewRentAty;
import com.selvevan.clientForLease.activity.mine.appraise.quit_rent.QuitRentAty;
import com.selvevan.clientForLease.activity.mine.appraise.renewal.RenewalAty;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import okhttp3.OkHttpClient;

/** 我的预约、业务评价、收藏，以及只有占位的订单、保洁页。 */
public class AppointAppraiseTest extends LeaseTest {

    /**
     * The form posts its finished evaluation to ADD. Each evaluation list queries PAGE once per
     * tab, which the reload and teardown tests count.
     */
    static final String ADD = "/entry/businessEvaluation/add";
    static final String PAGE = "/entry/businessEvaluation/selectPage";
    /**
     * The order is fixed: bar i receives stars[i] in the tests, and index 4 is the bar the
     * missing-score test leaves out. Some evaluation kinds hide trailing bars, so callers check
     * isShown before tapping.
     */
    static final int[] BARS = {R.id.Housekeeping_NRB, R.id.Housing_environment_NRB, R.id.Property_environment_NRB,
            R.id.surrounding_NRB, R.id.occupancy_satisfaction_NRB, R.id.online_operation_NRB};

    /** Runs the looper a little past now, so posted layout passes happen too. */
    static String screen(View root) {
        // Advancing the clock by 50 ms also runs tasks posted with a short delay, not only those
        // already due, so a list filled after a post shows its rows before the text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return texts(root);
    }

    static String screen(Activity a) {
        return screen(a.getWindow().getDecorView());
    }

    /** The list row that shows a text containing this one. */
    static View row(View root, String text) {
        screen(root);
        View v = find(root, text);
        // The walk stops at the view whose parent is the RecyclerView, which is the item view, so
        // findViewById on the result reaches only that row's buttons.
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        // v is null only when no TextView contained the text. The message includes the whole
        // screen text so the failure shows what was there.
        if (v == null) {
            throw new AssertionError("no row with " + text + " in " + texts(root));
        }
        return v;
    }

    /**
     * The search is depth-first and visits children in order, so when several rows contain the
     * text the earliest one in the hierarchy wins.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Returns the view of the first attached fragment of the given class. MyAppointAty hosts both
     * tabs at once, so each tab's view can be searched separately.
     */
    static View page(Activity a, Class<? extends Fragment> cls) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Taps a star bar on its n-th star (22dp stars, 6dp apart). */
    static void star(View bar, int n) {
        float dp = bar.getResources().getDisplayMetrics().density;
        // Stars are 28dp apart (22dp star plus 6dp gap). x is that pitch times n-1, plus 16dp,
        // which lands inside the star past its 11dp centre. For example, n = 5 at density 2 gives
        // (4·28 + 16)·2 = 256 px, with y at 10 px. Only ACTION_DOWN is sent.
        MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, (n - 1) * 28 * dp + 16 * dp, 5 * dp, 0);
        bar.dispatchTouchEvent(e);
    }

    /**
     * Sets the text directly without key events, so no IME action fires.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static Dialog dialog() {
        // Returns the most recently shown dialog. The appointment sheet is reopened from several
        // rows, and the tests keep one reference to it and read whatever the last click put in.
        return ShadowDialog.getLatestDialog();
    }

    JSONObject body(String path, String with) throws Exception {
        // Uses the with text both as the name of the wait and as the body filter. This separates
        // several requests to one path, such as the booked and finished page queries.
        waitFor(with, () -> server.requests().stream().anyMatch(r -> r.path.equals(path) && r.body.contains(with)));
        // reduce keeps the last matching request, so a reload that repeats the query is the one
        // parsed.
        return new JSONObject(server.requests().stream().filter(r -> r.path.equals(path) && r.body.contains(with))
                .reduce((x, y) -> y).get().body);
    }

    @Test
    public void appointmentsByStatusCancelAnUnconfirmedOneAndCallTheKeeper() throws Exception {
        login();
        MyAppointAty aty = launch(MyAppointAty.class);
        JSONArray asked = body("/entry/appointment/myHistoryAppointmentPageList", "TO_BE_CONFIRMED").getJSONArray("results");
        // The booked tab asks for both statuses in its results array.
        assertEquals("[\"TO_BE_CONFIRMED\",\"ALREADY_CONFIRMED\"]", asked.toString());
        // The finished tab's query also covers the NO_VISIT status.
        assertTrue(body("/entry/appointment/myHistoryAppointmentPageList", "COMPLETED").toString().contains("NO_VISIT"));
        View booked = page(aty, ReservedFrg.class);
        waitFor("rows", () -> screen(booked).contains("翡翠湖小区2室1厅"));
        assertTrue(screen(booked).contains("承寓公寓 一室户 | 合肥市包河区徽州大道12号 | ¥1800/月"));
        // This row shows no cancel button, while the other row's cancel button is tapped below.
        assertEquals(View.GONE, row(booked, "承寓公寓").findViewById(R.id.cancel_STV).getVisibility());

        row(booked, "翡翠湖小区").findViewById(R.id.keeper_LLT).performClick();
        TextView phone = dialog().findViewById(R.id.phone_Tv);
        assertEquals("拨打电话: 13900001111", phone.getText().toString());
        phone.performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001111", dial.getDataString());

        row(booked, "翡翠湖小区").findViewById(R.id.cancel_STV).performClick();
        dialog().findViewById(R.id.pop_sure_Tv).performClick();
        // Cancelling sends a DELETE request with the appointment id in the query, not in the body.
        server.LeaseServer.Req del = request("/entry/appointment/deleteAppointment");
        assertEquals("DELETE", del.method);
        assertEquals("appointmentId=A301", del.query);
        // The row disappears only after the answer arrives, and the other row stays.
        waitFor("row removed", () -> !screen(booked).contains("翡翠湖小区"));
        assertEquals("取消成功!", toast());
        assertTrue(screen(booked).contains("承寓公寓"));
    }

    @Test
    public void rateTheKeeperAfterAFinishedViewing() {
        login();
        MyAppointAty aty = launch(MyAppointAty.class);
        View done = page(aty, ReservedFinishFrg.class);
        waitFor("rows", () -> screen(done).contains("天鹅湖花园"));
        View rate = row(done, "天鹅湖花园").findViewById(R.id.evaluate_STV);
        rate.performClick();
        Dialog sheet = dialog();
        assertEquals("王管家", ((TextView) sheet.findViewById(R.id.pop_keeper_Tv)).getText().toString());
        // An empty comment is refused with a toast, and the sheet stays open.
        sheet.findViewById(R.id.pop_evaluate_STV).performClick();
        assertEquals("您还未输入评价信息!", toast());

        rate.performClick();
        star(sheet.findViewById(R.id.pop_ratingBar), 5);
        ((EditText) sheet.findViewById(R.id.pop_evaluate_ET)).setText("带看准时，讲解很细致");
        sheet.findViewById(R.id.pop_evaluate_STV).performClick();
        // A successful submit closes the sheet, and the row's button text changes to the
        // view-evaluation label.
        assertFalse(sheet.isShowing());
        View seen = row(done, "天鹅湖花园").findViewById(R.id.evaluate_STV);
        assertEquals("查看评价", ((TextView) seen).getText().toString());
        seen.performClick();
        // The same sheet now shows the saved comment read-only with its submit button hidden. The
        // asserts below check that opening another row refills it and makes it editable again.
        EditText words = sheet.findViewById(R.id.pop_evaluate_ET);
        assertEquals("带看准时，讲解很细致", words.getText().toString());
        assertFalse(words.isEnabled());
        assertEquals(View.INVISIBLE, sheet.findViewById(R.id.pop_evaluate_STV).getVisibility());
        // 弹窗显示所点那一行的管家和评价
        row(done, "承寓公寓").findViewById(R.id.evaluate_STV).performClick();
        assertEquals("李管家", ((TextView) sheet.findViewById(R.id.pop_keeper_Tv)).getText().toString());
        assertEquals("", words.getText().toString());
        assertTrue(words.isEnabled());
        // 管家评价只存在本页，不发请求
        assertTrue(server.requests().stream().allMatch(r -> !r.path.startsWith("/entry/") || r.path.endsWith("PageList")));
    }

    @Test
    public void evaluateANewRentWithStarsCommentAndPhotos() throws Exception {
        login();
        MyAppraiseAty menu = launch(MyAppraiseAty.class);
        // Waits for the menu's own read-status call before moving on, so later request lookups do
        // not catch it.
        request("/entry/businessEvaluation/readStatus");
        click(menu, R.id.new_rent_LLT);
        NewRentAty list = (NewRentAty) follow();
        // Only the pending tab's query carries unEvaluation "2". Its body must name the business
        // type and the logged-in user id.
        JSONObject asked = body(PAGE, "\"unEvaluation\":\"2\"");
        assertEquals("newRent", asked.getString("businessType"));
        assertEquals("1024", asked.getString("userId"));
        waitFor("pending row", () -> list.findViewById(R.id.appraise_STV) != null);
        assertTrue(screen(list).contains("翡翠湖小区 3栋1单元602 | 已完成 | HT20261201001 | 2026-12-01 | 2300元/月 | 王管家 | 评价"));
        list.findViewById(R.id.appraise_STV).performClick();
        EstimateAty form = (EstimateAty) follow();
        assertTrue(screen(form).contains("新租评价 | 服务管家 | 王管家 | 管家服务 | 房间环境 | 物业环境 | 周边配套 | 入住满意度 | 线上运营"));
        // The order follows BARS, and each score must reappear under its key in
        // businessPointsList.
        int[] stars = {5, 4, 4, 3, 5, 4};
        for (int i = 0; i < 6; i++) {
            star(form.findViewById(BARS[i]), stars[i]);
        }
        type(form, R.id.input_ET, "管家很耐心，房子干净");

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        View add = form.findViewById(R.id.add_Iv);
        add.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picker result passes two temporary file paths under selectList, and the counter then
        // reads 2 of 10.
        String[] photos = {photo("a"), photo("b")};
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("selectList", photos));
        assertEquals("2/10", text(form, R.id.num_Tv));

        // The upload answer returns two URLs, which the form joins with a comma into the image
        // field.
        server.answer("/entry/file/uploads", "{\"code\":\"200\",\"message\":\"成功\",\"data\":[{\"url\":\"https://img/1.jpg\"},{\"url\":\"https://img/2.jpg\"}]}");
        click(form, R.id.submit_STV);
        server.LeaseServer.Req up = request("/entry/file/uploads");
        assertTrue(up.header("Content-Type").startsWith("multipart/form-data"));
        // Splitting on filename= yields one more part than there are occurrences, so 3 means two
        // file parts were uploaded.
        assertEquals(3, up.body.split("filename=").length);
        JSONObject sent = new JSONObject(request(ADD).body);
        assertEquals("E501", sent.getString("id"));
        assertEquals("管家很耐心，房子干净", sent.getString("comments"));
        assertEquals("https://img/1.jpg,https://img/2.jpg", sent.getString("image"));
        assertEquals(points("newRent", "service", 5, "houseEnvironment", 4, "propertyEnvironment", 4, "matching", 3,
                "satisfaction", 5, "operation", 4), points(sent));
        waitFor("form closes", form::isFinishing);
        // Each list fires two PAGE requests on launch, one per tab. Reaching 4 shows that both
        // tabs were queried again after the form closed.
        waitFor("lists reload", () -> count(PAGE) == 4);
    }

    @Test
    public void leavingAnAppraisalListBeforeItArrives() {
        login();
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        for (Class<? extends Activity> cls : Arrays.asList(RenewalAty.class, NewRentAty.class, QuitRentAty.class, MaintainAty.class)) {
            // Clearing the recorded requests makes count(PAGE) start from zero for each list
            // class.
            server.reset();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, new Intent(app(), cls)).setup();
            // both tabs have asked and been answered, but the answers are not handled yet
            long end = System.currentTimeMillis() + 5000;
            // OkHttp runs on its own threads while the paused main looper delivers nothing. The
            // loop spins on real time, up to 5 s, until both tab requests are recorded and no call
            // is still running, so the answers are queued but not handled.
            while ((count(PAGE) < 2 || client.dispatcher().runningCallsCount() > 0) && System.currentTimeMillis() < end) {
                Thread.yield();
            }
            assertEquals(2, count(PAGE));
            // The activity is torn down before the queued answers run. idle then delivers them to
            // a destroyed activity, and the test passes if nothing throws.
            c.pause().stop().destroy();
            idle();
        }
    }

    @Test
    public void evaluateARenewalAMoveOutAndARepair() throws Exception {
        login();
        // Each row holds the list class, the id of the pending row's button, the expected form
        // text, and the expected points string.
        Object[][] kinds = {
                {RenewalAty.class, R.id.appraise_STV, "续租评价 | 服务管家 | 王管家 | 管家服务 | 物业服务 | 续租便捷度 | 整体满意度 | 上传图片",
                        points("continueRent", "houseKeeperService", 5, "businessService", 4, "continueConvenience", 3, "allSatisfaction", 5)},
                {QuitRentAty.class, R.id.appraise_STV, "退租评价 | 服务管家 | 王管家 | 管家服务 | 居住舒适度 | 退租便捷度 | 二次入住与推荐 | 品牌总体评价 | 上传图片",
                        points("quitRent", "houseKeeperServiceQuit", 5, "comfort", 4, "quitConvenience", 3, "recommend", 5, "overallEvaluation", 4)},
                {MaintainAty.class, R.id.toBeMaintain_STV, "维修服务评价 | 维修师傅 | 赵师傅 | 管家服务 | 维修服务 | 维修响应度 | 维修质量 | 上传图片",
                        points("maintain", "houseKeeperServiceMaintain", 5, "maintainService", 4, "maintainResponseSpeed", 3, "maintainQuality", 5)}};
        // Bar i gets stars[i], so a kind with four shown bars scores 5, 4, 3, 5. The sixth bar
        // must stay hidden for these kinds, because stars has only five entries.
        int[] stars = {5, 4, 3, 5, 4};
        for (Object[] k : kinds) {
            server.reset();
            @SuppressWarnings("unchecked")
            Activity list = launch((Class<Activity>) k[0]);
            // Takes the points prefix as the business type. For example, "continueRent |
            // houseKeeperService=5 …" gives "continueRent".
            String type = ((String) k[3]).substring(0, ((String) k[3]).indexOf(" |"));
            assertEquals(type, body(PAGE, "\"unEvaluation\":\"2\"").getString("businessType"));
            waitFor("pending row", () -> list.findViewById((Integer) k[1]) != null);
            list.findViewById((Integer) k[1]).performClick();
            EstimateAty form = (EstimateAty) follow();
            assertTrue(screen(form), screen(form).contains((String) k[2]));
            for (int i = 0; i < 6; i++) {
                if (form.findViewById(BARS[i]).isShown()) {
                    star(form.findViewById(BARS[i]), stars[i]);
                }
            }
            click(form, R.id.submit_STV);
            JSONObject sent = new JSONObject(request(ADD).body);
            // With no photo picked, image is sent as an empty string and no upload request is
            // made.
            assertEquals("", sent.getString("image"));
            assertEquals(k[3], points(sent));
            waitFor("form closes", form::isFinishing);
            assertNull(server.last("/entry/file/uploads"));
        }
    }

    @Test
    public void readAGivenEvaluation() {
        login();
        NewRentAty list = launch(NewRentAty.class);
        waitFor("evaluated row", () -> list.findViewById(R.id.details_RL) != null);
        list.findViewById(R.id.details_RL).performClick();
        EstimateAty seen = (EstimateAty) follow();
        // The "see" display extra opens the form read-only on the saved evaluation.
        assertEquals("see", seen.getIntent().getStringExtra("display"));
        EditText words = seen.findViewById(R.id.input_ET);
        assertEquals("管家很耐心，房子干净。", words.getText().toString());
        assertFalse(words.isEnabled());
        assertEquals("1/10", text(seen, R.id.num_Tv));
        assertEquals(View.GONE, seen.findViewById(R.id.submit_SL).getVisibility());
        // Running the looper completes layout so isShown reflects the hidden add button.
        screen(seen);
        assertFalse(seen.findViewById(R.id.add_Iv).isShown());
        View bar = seen.findViewById(R.id.Housekeeping_NRB);
        // A read-only bar does not consume the touch, so its score cannot change.
        assertFalse(bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
    }

    @Test
    public void anEvaluationNeedsEveryStarRow() {
        login();
        NewRentAty list = launch(NewRentAty.class);
        waitFor("pending row", () -> list.findViewById(R.id.appraise_STV) != null);
        list.findViewById(R.id.appraise_STV).performClick();
        EstimateAty form = (EstimateAty) follow();
        screen(form);
        click(form, R.id.submit_STV);
        // With no bar scored, the first bar in order is named in the toast.
        assertEquals("请对管家服务打分!", toast());
        for (int i = 0; i < 6; i++) {
            // Leaving out index 4 makes the toast name only the occupancy-satisfaction bar. No ADD
            // request is sent, and the form stays open.
            if (i != 4) {
                star(form.findViewById(BARS[i]), 4);
            }
        }
        click(form, R.id.submit_STV);
        assertEquals("请对入住满意度打分!", toast());
        assertNull(server.last(ADD));
        assertFalse(form.isFinishing());
        star(form.findViewById(BARS[4]), 2);
        click(form, R.id.submit_STV);
        request(ADD);
        waitFor("form closes", form::isFinishing);
    }

    @Test
    public void favouriteHousesOpenTheirDetails() {
        login();
        MyCollectionAty aty = launch(MyCollectionAty.class);
        // The favourites are fetched with a POST request.
        assertEquals("POST", request("/entry/wishList/findByCustomerId").method);
        waitFor("rows", () -> screen(aty).contains("天鹅湖花园1室1厅"));
        assertTrue(screen(aty).contains("¥2300/月"));
        // general_LLT is the empty-state view, so it is hidden once rows exist.
        assertEquals(View.GONE, aty.findViewById(R.id.general_LLT).getVisibility());
        row(aty.getWindow().getDecorView(), "翡翠路88号").performClick();
        Intent detail = nextStarted();
        assertEquals(HouseDetailsAty.class.getName(), detail.getComponent().getClassName());
        // The detail page is told its caller through isWho and gets the house id through valueId.
        assertEquals("MyCollectionAty", detail.getStringExtra("isWho"));
        assertEquals("1001", detail.getStringExtra("valueId"));
    }

    @Test
    public void ordersAndCleaningShowTheirEmptyPages() {
        login();
        for (Class<? extends Activity> cls : java.util.Arrays.asList(MyReservationAty.class, CleaningAty.class)) {
            Activity aty = launch(cls);
            assertEquals(View.VISIBLE, aty.findViewById(R.id.general_LLT).getVisibility());
            assertTrue(screen(aty).contains("暂无数据!"));
        }
        assertEquals("我的订单", text(launch(MyReservationAty.class), R.id.title_Tv));
        // Neither page sends any request, even after three launches.
        assertTrue(server.requests().isEmpty());
    }

    private String photo(String name) throws Exception {
        // Writes a few bytes to a fresh temporary file, and the picker result passes its path.
        File f = File.createTempFile("photo" + name, ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        return f.getPath();
    }

    /** "type key=score, ..." for the expected points. */
    private static String points(String type, Object... keyScore) {
        // keyScore alternates key and score and must have an even length. For example,
        // points("maintain", "a", 5, "b", 4) returns "maintain | a=5 b=4".
        StringBuilder sb = new StringBuilder(type).append(" |");
        for (int i = 0; i < keyScore.length; i += 2) {
            sb.append(' ').append(keyScore[i]).append('=').append(keyScore[i + 1]);
        }
        return sb.toString();
    }

    /** The same form for what was sent (every point must carry the type of the first). */
    private static String points(JSONObject sent) throws Exception {
        // Reads the type from the first point. Each point must repeat that type and the
        // evaluation's id, and scores are read with getInt.
        JSONArray list = sent.getJSONArray("businessPointsList");
        String type = list.getJSONObject(0).getString("businessType");
        StringBuilder sb = new StringBuilder(type).append(" |");
        for (int i = 0; i < list.length(); i++) {
            JSONObject p = list.getJSONObject(i);
            assertEquals(type, p.getString("businessType"));
            assertEquals(sent.getString("id"), p.getString("id"));
            sb.append(' ').append(p.getString("key")).append('=').append(p.getInt("score"));
        }
        return sb.toString();
    }
}
