/*
 * Drives the order and repair screens under Robolectric and checks both what the UI shows and what
 * request bodies and queries reach the server. Each test logs in, launches an activity, taps views
 * or dialog buttons, then reads the recorded request for an endpoint and waits for a list to reach
 * an expected row count. The private helpers find a fragment's list, fetch a laid-out row, click a
 * view by its visible text, and count recorded requests by path and body fragment. Tests detect
 * list reloads by counting how often the page request has been sent, so the order of taps and
 * waits matters.
 */
package com.selvevan.clientForLease.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.index.repair.RepairApplySuccessAty;
import com.selvevan.clientForLease.activity.index.repair.RepairAty;
import com.selvevan.clientForLease.activity.mine.order.MyOrderAty;
import com.selvevan.clientForLease.activity.mine.order.SignedOrderAty;
import com.selvevan.clientForLease.activity.mine.order.move.HouseMoveOrderAty;
import com.selvevan.clientForLease.activity.mine.repair.DetermineFrg;
import com.selvevan.clientForLease.activity.mine.repair.HandleFrg;
import com.selvevan.clientForLease.activity.mine.repair.MaintenanceReportAty;
import com.selvevan.clientForLease.activity.mine.repair.MyRepairAty;
import com.selvevan.clientForLease.activity.web.sign_contract.SignatureWebAty;
import com.selvevan.clientForLease.utils.PreferenceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** 我的订单、签约订单（取消申请、去签约）、我的维修（取消、费用和完工确认、评估报告）。 */
public class OrderRepairTest extends LeaseTest {

    /**
     * Every repair tab posts to this one page endpoint. Tabs differ only in the status value in
     * the body, so counts filter on that substring.
     */
    private static final String REPAIRS = "/entry/maintain/selectUserPage";

    /**
     * Class name of the next activity the app started. It throws a NullPointerException when
     * nothing was started, which fails the test at the call.
     */
    private String startedClass() {
        return nextStarted().getComponent().getClassName();
    }

    /**
     * Idles first so the adapter has bound and laid out its rows. findViewHolderForAdapterPosition
     * returns null for a position that is not laid out, and the call then throws.
     */
    private View row(RecyclerView rv, int position) {
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Searches every fragment currently added to the activity and returns the data_Rv of the first
     * one of the given type. It fails with that class's simple name when none is attached.
     */
    private RecyclerView list(FragmentActivity aty, Class<? extends Fragment> cls) {
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView().findViewById(R.id.data_Rv);
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }

    /**
     * Depth-first walk that clicks every TextView whose text equals the given string, not only the
     * first one, idling after each click. This is how a tab is picked from the tab strip by its
     * label.
     */
    private void clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
            idle();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                clickText(((ViewGroup) v).getChildAt(i), text);
            }
        }
    }

    /**
     * An empty body fragment counts every request to the path, which is how tests see how many
     * times a list has loaded.
     */
    private long count(String path, String bodyPart) {
        return server.requests().stream().filter(r -> r.path.equals(path) && r.body.contains(bodyPart)).count();
    }

    @Test
    public void myOrdersOpensSignRepairAndMoveListsForTenantsOnly() {
        login();
        // The screen is launched after safeType is written. With this value all three rows open
        // their lists.
        PreferenceUtils.write(app(), "hf_sql", "safeType", "1");
        MyOrderAty aty = launch(MyOrderAty.class);
        click(aty, R.id.sign_LLT);
        assertEquals(SignedOrderAty.class.getName(), startedClass());
        click(aty, R.id.repair_LLT);
        assertEquals(MyRepairAty.class.getName(), startedClass());
        click(aty, R.id.moving_LLT);
        assertEquals(HouseMoveOrderAty.class.getName(), startedClass());

        // A new instance is launched after the change, so the visibility checks see the new value,
        // under which only the moving row stays visible.
        PreferenceUtils.write(app(), "hf_sql", "safeType", "2");
        MyOrderAty staff = launch(MyOrderAty.class);
        assertEquals(View.GONE, staff.findViewById(R.id.sign_LLT).getVisibility());
        assertEquals(View.GONE, staff.findViewById(R.id.repair_LLT).getVisibility());
        assertEquals(View.VISIBLE, staff.findViewById(R.id.moving_LLT).getVisibility());
    }

    @Test
    public void signedOrdersCancelAnApplicationAndGoOnToSign() throws Exception {
        login();
        MyOrderAty hub = launch(MyOrderAty.class);
        click(hub, R.id.sign_LLT);
        SignedOrderAty aty = (SignedOrderAty) follow();
        // The first page request is sent when the screen opens and carries the logged-in customer
        // id.
        JSONObject page = new JSONObject(request("/entry/signRequest/selectPageList").body);
        assertEquals("1024", page.getString("customerId"));
        RecyclerView rv = aty.findViewById(R.id.data_Rv);
        waitFor("sign orders", () -> rv.getAdapter().getItemCount() == 2);
        String shown = texts(rv);
        assertTrue(shown, shown.contains("取消申请") && shown.contains("已通过申请") && shown.contains("去签约"));

        // Row 0 is the application still under review, and its button asks to cancel it. Row 1 is
        // the approved one, and its button leads to signing.
        row(rv, 0).findViewById(R.id.sign_STV).performClick();
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否确认取消申请？", ((TextView) ask.findViewById(R.id.msg_Tv)).getText().toString());
        ask.findViewById(R.id.ok_STV).performClick();
        JSONObject cancel = new JSONObject(request("/entry/signRequest/inadvanceend/cancel").body);
        assertEquals("S301", cancel.getString("entityId"));
        assertEquals("P9301", cancel.getString("processInstanceId"));
        // Two page requests in total means exactly one reload after the cancel, on top of the
        // first load.
        waitFor("the list reloads", () -> count("/entry/signRequest/selectPageList", "") == 2
                && rv.getAdapter().getItemCount() == 2);

        row(rv, 1).findViewById(R.id.sign_STV).performClick();
        idle();
        Dialog sign = ShadowDialog.getLatestDialog();
        TextView start = sign.findViewById(R.id.pop_start_STV);
        // The start button is disabled while its label shows a countdown. Idling the main looper
        // for 16 seconds runs past the countdown without real waiting.
        assertFalse(start.isEnabled());
        assertTrue(start.getText().toString().startsWith("开始签约("));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(start.isEnabled());
        start.performClick();
        // Starting fetches the sign process by the row's id. Only after that response is the web
        // page started with the returned contract URL, so the start is polled for rather than read
        // at once.
        assertEquals("id=S302", request("/entry/signRequest/signProcess").query);
        Intent[] web = new Intent[1];
        waitFor("the signing page", () -> (web[0] = nextStarted()) != null);
        assertEquals(SignatureWebAty.class.getName(), web[0].getComponent().getClassName());
        assertEquals(server.baseUrl() + "/files/sign.html", web[0].getStringExtra("contractUrl"));
        assertFalse(sign.isShowing());

        SignatureWebAty signing = launch(SignatureWebAty.class, web[0]);
        // Leaving the signing page reloads the list, which brings the page request count to three.
        click(signing, R.id.back_RL);
        waitFor("the list reloads after signing", () -> count("/entry/signRequest/selectPageList", "") == 3);
    }

    @Test
    public void pendingRepairIsCancelledAndANewApplicationReloadsTheList() throws Exception {
        login();
        MyRepairAty aty = launch(MyRepairAty.class);
        RecyclerView rv = list(aty, HandleFrg.class);
        waitFor("pending repairs", () -> rv.getAdapter().getItemCount() == 3);
        // Opening the screen loads the pending tab exactly once, with status 1.
        assertEquals(1, count(REPAIRS, "\"status\":\"1\""));
        assertTrue(texts(rv).contains("预约编号:WX20270310001"));

        row(rv, 0).findViewById(R.id.cancel_STV).performClick();
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("维修取消确认", ((TextView) ask.findViewById(R.id.pop_title_Tv)).getText().toString());
        ask.findViewById(R.id.pop_sure_STV).performClick();
        // Cancelling sends againMaintain with the row's id and isDeleted 1, and the row then drops
        // out, leaving 2 of 3.
        JSONObject body = new JSONObject(request("/entry/maintain/againMaintain").body);
        assertEquals("M501", body.getString("id"));
        assertEquals(1, body.getInt("isDeleted"));
        waitFor("the row leaves", () -> rv.getAdapter().getItemCount() == 2);
        assertFalse(texts(rv).contains("WX20270310001"));

        // The right header button opens a new application tagged with the caller in isWho. The
        // success screen launched with the same tag makes the pending tab load again, seen as a
        // second status 1 request.
        click(aty, R.id.right_RL);
        Intent apply = nextStarted();
        assertEquals(RepairAty.class.getName(), apply.getComponent().getClassName());
        assertEquals("MyRepairAty", apply.getStringExtra("isWho"));
        launch(RepairApplySuccessAty.class, new Intent().putExtra("isWho", "MyRepairAty"));
        waitFor("the pending list reloads", () -> count(REPAIRS, "\"status\":\"1\"") == 2
                && rv.getAdapter().getItemCount() == 3);
    }

    @Test
    public void costAndCompletionAreConfirmedOrRefusedAndTheReportReads() throws Exception {
        login();
        MyRepairAty aty = launch(MyRepairAty.class);
        // The confirm tab is chosen by its label before its fragment's list is looked up.
        clickText(aty.findViewById(R.id.tab_STL), "待确定");
        RecyclerView rv = list(aty, DetermineFrg.class);
        waitFor("repairs to confirm", () -> rv.getAdapter().getItemCount() == 3);
        // This tab requests several statuses at once as one comma-separated value.
        assertEquals(1, count(REPAIRS, "\"status\":\"4,121,999,16\""));
        assertTrue(texts(row(rv, 1)).contains("维修费用: ¥180.00"));

        // The report fetches the row's record by id in the query and fills its fields once the
        // response arrives.
        row(rv, 1).findViewById(R.id.look_Tv).performClick();
        MaintenanceReportAty report = (MaintenanceReportAty) follow();
        assertEquals("id=M502", request("/entry/maintain/findById").query);
        waitFor("the report", () -> text(report, R.id.kc_price_Tv).equals("180.00"));
        assertEquals("维修费用确认中", text(report, R.id.status_Tv));
        assertEquals("室内", text(report, R.id.repair_area_Tv));
        assertEquals("一般", text(report, R.id.kc_repair_pro_Tv));
        assertEquals("自然损耗", text(report, R.id.kc_hitch_Tv));
        assertTrue(texts(report.findViewById(R.id.repair_project_Rv)).contains("水路维修"));

        row(rv, 1).findViewById(R.id.btn_STV).performClick();
        idle();
        Dialog cost = ShadowDialog.getLatestDialog();
        assertEquals("维修费用确认中", ((TextView) cost.findViewById(R.id.pop_title_Tv)).getText().toString());
        assertTrue(((TextView) cost.findViewById(R.id.pop_msg_Tv)).getText().toString().contains("¥180.00"));
        cost.findViewById(R.id.pop_sure_STV).performClick();
        // Confirming the cost starts the change-content process with the row's id, house and
        // housekeeper fields.
        JSONObject change = new JSONObject(request("/entry/maintainHandleOrder/startChangeContentProcess").body);
        assertEquals("M502", change.getString("id"));
        assertEquals("1001", change.getString("houseId"));
        assertEquals("K12", change.getString("housekeeperId"));
        assertEquals("李管家", change.getString("housekeeperName"));
        waitFor("the confirmed row leaves", () -> rv.getAdapter().getItemCount() == 2);

        // Once the confirmed row has gone, the former row 2 sits at position 1. Its dialog is the
        // completion check, and the negative button sends editStatus 17 for M503, leaving one row.
        row(rv, 1).findViewById(R.id.btn_STV).performClick();
        idle();
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("维修完成确认", ((TextView) done.findViewById(R.id.pop_title_Tv)).getText().toString());
        done.findViewById(R.id.pop_nes_STV).performClick();
        JSONObject refuse = new JSONObject(request("/entry/maintain/editStatus").body);
        assertEquals("M503", refuse.getString("id"));
        assertEquals("17", refuse.getString("status"));
        waitFor("the refused row leaves", () -> rv.getAdapter().getItemCount() == 1);
    }
}
