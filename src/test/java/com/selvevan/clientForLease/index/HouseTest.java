/*
 * Robolectric tests that drive the house list, house details, viewing-booking and repair screens.
 * They run against the stub server that the inherited LeaseTest helpers record and reset. Each
 * test logs in, launches or follows into an activity, and waits until expected text is on screen.
 * It then acts through clicks, pop-ups and dialogs, and finally checks the request bodies the app
 * sent and the activity it started next. The small helpers here (show, open, filter, choose,
 * hourWheel) wrap the repeated steps. The static tap and screen come from IndexTest. The booking
 * test changes the process-wide default time zone and restores it in a finally block, so later
 * tests see the original zone.
 */
package com.selvevan.clientForLease.index;

import static com.selvevan.clientForLease.index.IndexTest.screen;
import static com.selvevan.clientForLease.index.IndexTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.MainAty;
import com.selvevan.clientForLease.activity.home.house.HouseDescAty;
import com.selvevan.clientForLease.activity.index.house.HouseDetailsAty;
import com.selvevan.clientForLease.activity.index.house.HouseInspectSuccessAty;
import com.selvevan.clientForLease.activity.index.repair.RepairApplySuccessAty;
import com.selvevan.clientForLease.activity.index.repair.RepairAty;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.TimeZone;

/** Old house list, house detail, booking a viewing and reporting a repair. */
public class HouseTest extends LeaseTest {

    /**
     * Polls with waitFor until the rendered text of the whole window contains text. It returns the
     * same activity so calls can be chained on launch or follow.
     */
    Activity show(Activity a, String text) {
        waitFor(text, () -> screen(a).contains(text));
        return a;
    }

    /**
     * Login comes before launching MainAty. follow then returns the activity that clicking the
     * entry id started.
     */
    Activity open(int id) {
        login();
        Activity main = launch(MainAty.class);
        click(main, id);
        return follow();
    }

    /** Opens a filter pop-up, picks a row and confirms. */
    void filter(Activity a, int box, int list, int row) {
        click(a, box);
        // The latest pop-up is the one the click on box just opened. Its content view holds both
        // the list and the confirm button, so both are looked up inside it.
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        tap(pop.findViewById(list), row);
        pop.findViewById(R.id.submit_STV).performClick();
        // Draining the main looper lets the search that the confirm triggers be sent before the
        // test reads recorded requests.
        idle();
    }

    /** Taps a field that opens a wheel and confirms the first entry. */
    void choose(Activity a, int field) {
        click(a, field);
        // The wheel is never turned, so confirming keeps whatever entry the wheel shows first.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_STV).performClick();
        idle();
    }

    /** The first wheel of the time picker: the hour. */
    static NumberPicker hourWheel(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        // The instanceof check in the loop condition ends the loop at once for leaf views, so only
        // ViewGroups are cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker p = hourWheel(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    Activity houseDetails() {
        login();
        // Uses the same extras the recommend list passes. The detail screen counts as loaded once
        // its layout text for house h3101 appears.
        Intent in = new Intent().putExtra("isWho", "RecommendFrg").putExtra("valueId", "h3101");
        return show(launch(HouseDetailsAty.class, in), "3室2厅2卫");
    }

    @Test
    public void boutiqueListFiltersAndSorts() {
        // The first load must already ask for scattered houses, before any filter is applied.
        Activity a = show(open(R.id.boutique_LLT), "银杏苑1室1厅-朝东");
        String search = "/entry/houseSearch/complexSearch";
        assertTrue(request(search).body.contains("\"houseType\":\"SCATTERED\""));
        // Clearing recorded requests makes the next request(search) return the search sent by the
        // filter, not the initial one.
        server.reset();
        // Rent row 1 maps to the range 0 to 1000, and its label replaces the filter box text.
        filter(a, R.id.rent_CB, R.id.rent_Rv, 1);
        assertEquals("1000元以下", text(a, R.id.rent_CB));
        String body = request(search).body;
        assertTrue(body, body.contains("\"startAmount\":\"0\"") && body.contains("\"endAmount\":\"1000\""));
        server.reset();
        // Choosing sort row 2 sends a descending amount sort. The endAmount check shows the
        // earlier rent filter is kept, and current 1 shows paging restarts from the first page.
        filter(a, R.id.sort_CB, R.id.sort_Rv, 2);
        body = request(search).body;
        assertTrue(body, body.contains("\"amountSort\":\"desc\"") && body.contains("\"endAmount\":\"1000\""));
        assertTrue(body.contains("\"current\":\"1\""));
        show(a, "翠湖花园2室1厅-朝南");
        // Row 1 of the filtered result belongs to house h3002, which opens in HouseDescAty rather
        // than HouseDetailsAty.
        tap(a.findViewById(R.id.search_Rv), 1);
        Intent next = nextStarted();
        assertEquals(HouseDescAty.class.getName(), next.getComponent().getClassName());
        assertEquals("h3002", next.getStringExtra("valueId"));
    }

    @Test
    public void houseDetailDevicesCommunityAndFavourite() {
        login();
        Activity main = show(launch(MainAty.class), "天鹅湖畔");
        tap(main.findViewById(R.id.recommend_Rv), 0);
        Activity d = show(follow(), "3室2厅2卫");
        // The detail lookup sends a form-encoded body, not JSON.
        assertEquals("id=h3101", request("/entry/house/getHouseVoById").body);
        assertTrue(screen(d).contains("楼层 | 12/26层 | 电梯 | 有 | 门锁 | 智能门锁"));
        assertTrue(screen(d).contains("王芳 | 房屋管家"));
        // The save request carries only the house id as JSON. The label switches to the collected
        // text after the reply, which is why the next line waits instead of asserting at once.
        click(d, R.id.collect_LLT);
        assertEquals("{\"houseId\":\"h3101\"}", request("/entry/wishList/save").body);
        waitFor("collected", () -> "已收藏".equals(text(d, R.id.collect_Tv)));
        // The detail screen stays current, so later clicks on d still work after follow has opened
        // the device list.
        click(d, R.id.all_STV);
        assertTrue(screen(follow()).contains("房屋设备 | 空调 X 2 | 洗衣机 X 1 | 冰箱 X 1"));
        click(d, R.id.village_details_LLT);
        Activity village = follow();
        assertTrue(screen(village).contains("天鹅湖畔 | 政务区天鹅湖路9号"));
        assertTrue(screen(village).contains("临近天鹅湖公园"));
    }

    @Test
    public void bookViewingOfHouse() {
        // the time wheel cannot go back before now: run at 10 o'clock local time
        TimeZone saved = TimeZone.getDefault();
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 10 - utc)));
        try {
            Activity d = houseDetails();
            click(d, R.id.appointment_house_STV);
            Activity b = follow();
            assertTrue(screen(b).contains("天鹅湖畔2单元 | ¥4500/月 | 王芳"));
            click(b, R.id.select_year_Tv);
            // Confirms the date dialog without changes, which leaves the default date in the date
            // field.
            ShadowDialog.getLatestDialog().findViewById(R.id.submit_Tv).performClick();
            click(b, R.id.select_time_Tv);
            // Hour 15 is later than the forced local ten o'clock, so the wheel accepts it as not
            // being in the past.
            hourWheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setValue(15);
            ShadowDialog.getLatestDialog().findViewById(R.id.submit_Tv).performClick();
            click(b, R.id.appointment_house_STV);
            String body = request("/entry/appointment/applyAppointment").body;
            assertTrue(body, body.contains("\"signedHouseId\":\"h3101\"") && body.contains("\"communityName\":\"天鹅湖畔\""));
            assertTrue(body, body.contains("\"tracker\":\"E1007\"") && body.contains("\"rent\":\"4500\""));
            // The booking time must be the date text shown on screen followed by the chosen hour.
            assertTrue(body, body.contains(text(b, R.id.select_year_Tv) + " 15:"));
            // The booking screen finishes after a successful reply, and only then is the success
            // page the next started activity.
            waitFor("success page", () -> b.isFinishing());
            assertEquals(HouseInspectSuccessAty.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            // Restores the saved zone even when an assertion fails, because TimeZone.setDefault
            // affects the whole JVM.
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void bookingChecksPhone() {
        Activity d = houseDetails();
        click(d, R.id.appointment_house_STV);
        Activity b = follow();
        EditText phone = b.findViewById(R.id.phone_ET);
        // Seven digits are rejected. The eleven digits on the following attempt pass, so the date
        // check becomes the next refusal.
        phone.setText("1380013");
        click(b, R.id.appointment_house_STV);
        assertEquals("请输入正确的手机号", toast());
        phone.setText("13800138000");
        click(b, R.id.appointment_house_STV);
        assertEquals("请选择日期", toast());
        // Idle first, so any request queued by the last click would already be recorded when the
        // null check runs.
        idle();
        assertNull(server.last("/entry/appointment/applyAppointment"));
    }

    @Test
    public void repairWithPhotoUploadsThenSubmits() throws Exception {
        Activity r = show(open(R.id.repair_LLT), "天鹅湖畔3栋2单元1202");
        ((EditText) r.findViewById(R.id.name_ET)).setText("张伟");
        // Reading the enum request first makes sure the lookup behind the area wheels was sent
        // before the wheels are opened.
        request("/entry/enum/getEnums");
        choose(r, R.id.repair_area_Tv);
        choose(r, R.id.specific_area_Tv);
        // The first specific-area entry is the one that the submitted body later reports as
        // maintainRange water.
        assertEquals("水路", text(r, R.id.specific_area_Tv));
        click(r, R.id.time_Tv);
        // The time dialog uses submit_Tv, not submit_STV, so it is confirmed directly instead of
        // through choose.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_Tv).performClick();
        choose(r, R.id.waiting_repair_Tv);
        // The three bytes are not a real image. Only the file name is checked, in the upload body.
        File photo = File.createTempFile("leak", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The camera permission is granted before the add click, so the click goes straight to the
        // picker instead of a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        View add = r.findViewById(R.id.add_Iv);
        add.performClick();
        // peek leaves the picker intent queued. The result is then handed back with the selected
        // paths under selectList, the way the picker would return them.
        Intent pick = shadowOf(r).peekNextStartedActivityForResult().intent;
        shadowOf(r).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("selectList", new String[]{photo.getPath()}));
        // One picture out of a limit of ten is now shown.
        assertEquals("1/10", text(r, R.id.pic_num_Tv));
        click(r, R.id.submit_STV);
        // The upload has to happen before the repair is added, because the add body carries the
        // image URL the stub upload returned under the server's base URL.
        assertTrue(request("/entry/file/uploads").body.contains(photo.getName()));
        String body = request("/entry/maintain/add").body;
        assertTrue(body, body.contains("\"applyImageUrl\":\"" + server.baseUrl() + "/files/house.png\""));
        assertTrue(body, body.contains("\"faultArea\":\"private\"") && body.contains("\"maintainRange\":\"water\""));
        assertTrue(body, body.contains("\"houseId\":\"h3101\"") && body.contains("\"customerName\":\"张伟\""));
        // isAtHome 0 comes from the first entry of the waiting wheel, which choose confirmed
        // unchanged.
        assertTrue(body, body.contains("\"isAtHome\":\"0\"") && body.contains("\"housekeeperId\":\"E1007\""));
        waitFor("success page", () -> r.isFinishing());
        Activity done = follow();
        assertEquals(RepairApplySuccessAty.class, done.getClass());
        assertTrue(screen(done).contains("报修申请已提交"));
    }

    @Test
    public void repairFormChecks() {
        login();
        Activity r = show(launch(RepairAty.class), "天鹅湖畔3栋2单元1202");
        EditText name = r.findViewById(R.id.name_ET);
        EditText phone = r.findViewById(R.id.phone_ET);
        // The checks run in a fixed order: name, then contact, then repair area. Each click shows
        // only the first failing message.
        click(r, R.id.submit_STV);
        assertEquals("请输入姓名", toast());
        name.setText("张伟");
        // The phone field is cleared on purpose, to reach the contact check once the name is
        // filled.
        phone.setText("");
        click(r, R.id.submit_STV);
        assertEquals("请输入联系人", toast());
        phone.setText("13800138000");
        click(r, R.id.submit_STV);
        assertEquals("请选择报修区域", toast());
        // Draining the looper before the null checks proves that no upload or add request was sent
        // for the incomplete form.
        idle();
        assertNull(server.last("/entry/file/uploads"));
        assertNull(server.last("/entry/maintain/add"));
    }
}
