/*
 * Robolectric tests cover the contract screens: lease and entrust lists in one tabbed activity,
 * the ended-contracts list, contract signing, move-out and change-of-room requests with their
 * confirmation forms, the move-in asset check, and the enterprise safety-protocol signature.
 * openContracts logs in, opens the contract activity and stores it and its two tab views in fields
 * that tap, popup and reloaded then work on. A test usually sets a canned server answer before the
 * action whose follow-up reload should show a new status. It then waits for the nth list query and
 * the restored row count. Text and row lookups reuse the static screen, row, page and dialog
 * helpers of AppointAppraiseTest.
 */
package com.selvevan.clientForLease.contract;

import static com.selvevan.clientForLease.contract.AppointAppraiseTest.dialog;
import static com.selvevan.clientForLease.contract.AppointAppraiseTest.page;
import static com.selvevan.clientForLease.contract.AppointAppraiseTest.row;
import static com.selvevan.clientForLease.contract.AppointAppraiseTest.screen;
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.AutographAty;
import com.selvevan.clientForLease.activity.mine.CheckInHouseAty;
import com.selvevan.clientForLease.activity.mine.SecurityProtocolAty;
import com.selvevan.clientForLease.activity.mine.contract.CommissionContractFrg;
import com.selvevan.clientForLease.activity.mine.contract.LeaseContractFrg;
import com.selvevan.clientForLease.activity.mine.contract.MyContractAty;
import com.selvevan.clientForLease.activity.web.LookPDFAty;
import com.selvevan.clientForLease.activity.web.sign_contract.SignatureWebAty;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.FileTools;
import com.selvevan.clientForLease.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** 我的合同（租赁、委托、失效）、换租/退租确认单、入住确认、企业安全协议。 */
public class ContractTest extends LeaseTest {

    /**
     * LEASES is the lease list query, sent with the customer id in its query string. ENTRUSTS
     * loads the entrust tab. Both are counted to detect reloads.
     */
    static final String LEASES = "/entry/contract/findByCustomerIdApp";
    static final String ENTRUSTS = "/entry/entrustContract/findByCustomerId";

    /**
     * Set only by openContracts; tests that open other screens leave these null.
     */
    MyContractAty aty;
    View lease;
    View entrust;

    /**
     * Waits for a known contract number in each tab, because the two fragments load separately.
     */
    private void openContracts() {
        login();
        aty = launch(MyContractAty.class);
        lease = page(aty, LeaseContractFrg.class);
        entrust = page(aty, CommissionContractFrg.class);
        waitFor("both lists", () -> screen(lease).contains("HT20250801004") && screen(entrust).contains("WT20250601202"));
    }

    private void tap(View row, int id) {
        row.findViewById(id).performClick();
        // Runs what the click posted, so the dialog or popup it opens exists before the next
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View popup(View row, int item) {
        tap(row, R.id.more_Tv);
        // The menu is a PopupWindow, not a dialog, so it is reached through the app's latest popup
        // window.
        View v = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(item);
        v.performClick();
        // The clicked item is returned so a caller can reach the menu's other items through its
        // root view.
        return v;
    }

    /** The n-th load of a list has been answered and shown (a reload empties the list first). */
    private void reloaded(View page, String path, int n, int rows) {
        android.support.v7.widget.RecyclerView list = page.findViewById(R.id.data_Rv);
        // Both conditions are needed. The count proves the nth query went out, and the row count,
        // which drops while the list is emptied for a reload, proves its answer was shown. For
        // example, reloaded(lease, LEASES, 2, 4) waits for the second lease query and four rows
        // again.
        waitFor("load " + n + " of " + path, () -> count(path) == n && list.getAdapter().getItemCount() == rows);
    }

    private JSONObject sent(String path) throws Exception {
        // Parses the body of the request recorded for path as JSON.
        return new JSONObject(request(path).body);
    }

    @Test
    public void contractListsViewAndDownloadThePdf() throws Exception {
        // Storage permissions are granted before the PDF download is tried.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openContracts();
        assertEquals("customerId=1024", request(LEASES).query);
        assertTrue(screen(lease).contains("合同编号: HT20261201001 | 已生效 | 客户姓名:小张 | 翡翠湖小区 3栋1单元602 | 2026-12-01 10:20:00 | 退租 | 更多"));
        assertTrue(screen(lease).contains("等待签约") && screen(lease).contains("换租中 | 客户姓名"));
        assertTrue(screen(entrust).contains("WT20260501201 | 已签约 | 客户姓名:小张 | 翡翠湖小区 9栋1单元801 | 2026-05-01 10:00:00 | 退租 | 更多"));

        // Viewing opens the PDF viewer, which fetches the file with GET.
        popup(row(lease, "HT20261201001"), R.id.look_Tv);
        Activity pdf = follow();
        assertTrue(pdf instanceof LookPDFAty);
        assertEquals("租赁合同", text(pdf, R.id.title_Tv));
        assertEquals("GET", request("/files/contract.pdf").method);

        popup(row(lease, "HT20261201001"), R.id.download_Tv);
        // The download ends with a toast made of a five-character "下载完成:" prefix and the saved
        // path, so substring(5) below is the file path.
        waitFor("download", () -> String.valueOf(toast()).startsWith("下载完成:"));
        // The file is saved under a RentContract directory with its server name, and it is not
        // empty.
        assertTrue(new File(toast().substring(5)).getPath().endsWith("RentContract/contract.pdf"));
        assertTrue(new File(toast().substring(5)).length() > 0);

        popup(row(entrust, "WT20260501201"), R.id.look_Tv);
        // Viewing an entrust contract tells the viewer its source through isWho.
        assertEquals("CommissionContractFrg", nextStarted().getStringExtra("isWho"));

        // end_RL opens the list of ended contracts.
        click(aty, R.id.end_RL);
        Activity invalid = follow();
        waitFor("invalid contracts", () -> screen(invalid).contains("HT20240601090 | 已退租"));
        assertTrue(screen(invalid).contains("HT20240901091 | 已失效"));
        // For a moved-out contract, the menu labels its view item as the move-out confirmation
        // sheet.
        assertEquals("查看退租确认表", ((TextView) popup(row(invalid.getWindow().getDecorView(), "HT20240601090"), R.id.look_Tv)
                .getRootView().findViewById(R.id.invalid_Type_Tv)).getText().toString());
        Intent look = nextStarted();
        assertEquals("InvalidContractAty", look.getStringExtra("isWho"));
        assertTrue(look.getStringExtra("contractFile").endsWith("/files/contract.pdf"));
        // an ended contract downloads on the first tap
        int asked = count("/files/contract.pdf");
        // The query count is taken first, so the wait below proves a single tap made exactly one
        // more download request.
        popup(row(invalid.getWindow().getDecorView(), "HT20240601090"), R.id.download_Tv);
        waitFor("the ended contract's download", () -> count("/files/contract.pdf") == asked + 1);
    }

    @Test
    public void startSigningAPendingLease() {
        openContracts();
        View sign = row(lease, "HT20270105002");
        // A pending lease's row button reads start signing.
        assertEquals("开始签约", ((TextView) sign.findViewById(R.id.delay_STV)).getText().toString());
        tap(sign, R.id.delay_STV);
        Dialog countdown = dialog();
        TextView start = countdown.findViewById(R.id.pop_start_STV);
        // The countdown dialog keeps its start button disabled, with the remaining time in its
        // label.
        assertFalse(start.isEnabled());
        assertTrue(start.getText().toString().startsWith("开始签约("));
        // Sixteen seconds of looper time lets the countdown finish and enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(start.isEnabled());
        start.performClick();
        assertEquals("contractNo=HT20270105002", request("/entry/contract/getContractSigningUrl").query);
        waitFor("signing page", () -> !countdown.isShowing());
        Activity web = follow();
        assertTrue(web instanceof SignatureWebAty);
        // The signing page receives the URL from the signing-url answer, resolved against the fake
        // server.
        assertEquals(server.baseUrl() + "/files/about.html", web.getIntent().getStringExtra("contractUrl"));

        // Set before leaving the page, so the reload on return shows the contract as signed.
        server.answer(LEASES, "{\"code\":\"200\",\"data\":[{\"id\":\"C102\",\"contractNo\":\"HT20270105002\",\"status\":\"SIGNING\",\"isSignSuccess\":true}]}");
        web.onBackPressed();
        waitFor("list reloads", () -> screen(lease).contains("HT20270105002 | 签署完成"));
    }

    @Test
    public void askToMoveOutOfALease() throws Exception {
        openContracts();
        // Canned list for the reload after the request, in which the contract reports an applying
        // move-out.
        server.answer(LEASES, "{\"code\":\"200\",\"data\":[{\"id\":\"C101\",\"contractNo\":\"HT20261201001\",\"status\":\"IN_FORCE\",\"terminateRequestStatus\":\"APPLYING\"}]}");
        tap(row(lease, "HT20261201001"), R.id.rent_STV);
        assertEquals("是否确认退租？", ((TextView) dialog().findViewById(R.id.msg_Tv)).getText().toString());
        dialog().findViewById(R.id.ok_STV).performClick();
        // The request carries the contract's id, not its number.
        assertEquals("C101", sent("/entry/terminateRequest/createTerminateRequest").getString("contractId"));
        waitFor("list reloads", () -> screen(lease).contains("HT20261201001 | 退租中"));
        // Once a move-out is in progress, the move-out button is hidden.
        assertEquals(View.GONE, row(lease, "HT20261201001").findViewById(R.id.rent_STV).getVisibility());
    }

    @Test
    public void moveOutIsOnlyAskedAfterConfirming() {
        openContracts();
        tap(row(lease, "HT20261201001"), R.id.rent_STV);
        // Cancelling the confirmation closes it without sending anything.
        dialog().findViewById(R.id.cancel_STV).performClick();
        assertFalse(dialog().isShowing());

        // A failing judge answer stops the entrust move-out before any confirmation appears.
        server.answer("/entry/wtTerminateRequest/judge", "{\"code\":\"500\",\"msg\":\"该房源有未结清账单，暂不能退租\"}");
        tap(row(entrust, "WT20260501201"), R.id.exit_Rent_STV);
        // The judge check is sent with the house id of the entrust contract.
        assertEquals("houseId=2001", request("/entry/wtTerminateRequest/judge").query);
        server.answer("/entry/wtTerminateRequest/judge", "{\"code\":\"200\",\"msg\":\"成功\"}");
        tap(row(entrust, "WT20260501201"), R.id.exit_Rent_STV);
        // Waits for the second judge query and a showing dialog with an ok button. The earlier,
        // dismissed lease confirmation is also still the latest dialog until then, so isShowing
        // tells them apart.
        waitFor("confirm", () -> server.requests().stream().filter(r -> r.path.endsWith("/judge")).count() == 2
                && dialog().findViewById(R.id.ok_STV) != null && dialog().isShowing());
        dialog().findViewById(R.id.cancel_STV).performClick();
        idle();
        // Neither create request went out, and the lease list was loaded only once.
        assertNull(server.last("/entry/terminateRequest/createTerminateRequest"));
        assertNull(server.last("/entry/wtTerminateRequest/create"));
        assertEquals(1, count(LEASES));
    }

    @Test
    public void confirmOrRejectAChangeOfRoom() throws Exception {
        openContracts();
        // On a row with a room change, form_STV opens the change confirmation form, loaded by
        // contract id.
        tap(row(lease, "HT20260301003"), R.id.form_STV);
        Activity form = follow();
        assertEquals("contractId=C103", request("/entry/changeRequest/findByContractId").query);
        waitFor("form", () -> screen(form).contains("新房源 | 政务新城 2栋1单元1502 | 换租日期 | 2027-02-01"));
        // Deposit and total lines show their sign and unit.
        assertTrue(screen(form), screen(form).contains("新房押金:  | -2800.00元 | 合计 | +300.00 元 | 拒绝 | 同意"));
        click(form, R.id.sure_STV);
        JSONObject agree = sent("/entry/changeRoomProcess/userConfirm");
        assertEquals("CR103 AGREE", agree.getString("entityId") + " " + agree.getString("state"));
        waitFor("closes", form::isFinishing);
        // Agreeing reloads both tabs; each reaches its second query with all its rows back.
        reloaded(lease, LEASES, 2, 4);
        reloaded(entrust, ENTRUSTS, 2, 2);

        tap(row(lease, "HT20260301003"), R.id.form_STV);
        Activity again = follow();
        waitFor("form", () -> screen(again).contains("2027-02-01"));
        click(again, R.id.cancel_STV);
        // Rejecting uses a separate endpoint and also sends the process instance id.
        JSONObject refuse = sent("/entry/changeroomprocess/inadvanceend/refuseReview");
        assertEquals("CR103 REJECT P103", refuse.getString("entityId") + " " + refuse.getString("state") + " "
                + refuse.getString("processInstanceId"));
        waitFor("closes", again::isFinishing);
        // The third lease query; only the lease tab is checked this time.
        reloaded(lease, LEASES, 3, 4);
        // The menu's invalid_Type_Tv item opens a read-only copy whose bottom button bar is
        // hidden.
        popup(row(lease, "HT20260301003"), R.id.invalid_Type_Tv);
        Activity copy = follow();
        assertEquals("PoPLeaseContractFrg", copy.getIntent().getStringExtra("isWho"));
        assertEquals(View.GONE, copy.findViewById(R.id.bottom_LLT).getVisibility());
    }

    @Test
    public void confirmOrRejectAMoveOutSettlement() throws Exception {
        openContracts();
        // A row in move-out settlement opens the settlement form, loaded by the row's bizopId.
        tap(row(lease, "HT20250801004"), R.id.form_STV);
        Activity form = follow();
        assertEquals("bizopId=B104", request("/entry/terminateRequest/findByBizopId").query);
        waitFor("form", () -> screen(form).contains("房源 | 滨湖世纪城 8栋3单元502 | 申请退租日期 | 2027-01-31"));
        assertTrue(screen(form).contains("水电费:  | -150.00元 | 合计 | +2150.00 元  | 退款账户 | 账户名 | 张小明 | 开户行 | 中国建设银行合肥分行"));
        // end_Tv opens a call dialog showing the contact phone number.
        click(form, R.id.end_Tv);
        assertEquals("13900001111", ((TextView) dialog().findViewById(R.id.call_Phone_Tv)).getText().toString());
        // look_Tv opens the house handover sheet with room, date, balance and each asset's
        // condition.
        click(form, R.id.look_Tv);
        Activity handover = follow();
        assertEquals("房屋交接确认单", text(handover, R.id.title_Tv));
        assertTrue(screen(handover), screen(handover).contains("房号 | 8-3-502 | 退租日期 | 2027-01-31 | 余额 | 12.80元"));
        assertTrue(screen(handover).contains("洗衣机 | 正常") && screen(handover).contains("热水器 | 故障"));

        click(form, R.id.sure_STV);
        JSONObject agree = sent("/entry/terminateProcess/userConfirm");
        assertEquals("TR104 AGREE", agree.getString("entityId") + " " + agree.getString("state"));
        waitFor("closes", form::isFinishing);
        reloaded(lease, LEASES, 2, 4);

        tap(row(lease, "HT20250801004"), R.id.form_STV);
        Activity again = follow();
        waitFor("form", () -> screen(again).contains("2027-01-20"));
        click(again, R.id.cancel_STV);
        // Rejecting the settlement uses its own endpoint, again with the process instance id.
        JSONObject refuse = sent("/entry/terminate/inadvanceend/terminateEnd");
        assertEquals("TR104 REJECT P104", refuse.getString("entityId") + " " + refuse.getString("state") + " "
                + refuse.getString("processInstanceId"));
        waitFor("closes", again::isFinishing);
    }

    @Test
    public void landlordEndsAnEntrustEarlyAndConfirmsTheSettlement() throws Exception {
        openContracts();
        tap(row(entrust, "WT20260501201"), R.id.exit_Rent_STV);
        request("/entry/wtTerminateRequest/judge");
        // The judge request must pass before the confirmation appears.
        waitFor("confirm", () -> dialog().findViewById(R.id.ok_STV) != null && dialog().isShowing());
        // Canned entrust list for the reload: W201 is now applying, and W202 awaits the owner's
        // settlement confirmation under a bizopId.
        server.answer(ENTRUSTS, "{\"code\":\"200\",\"data\":[{\"id\":\"W201\",\"entrustContractNo\":\"WT20260501201\",\"status\":\"SIGNED\","
                + "\"terminateRequestStatus\":\"APPLYING\"},{\"id\":\"W202\",\"entrustContractNo\":\"WT20250601202\",\"entrustBizopId\":\"WB202\","
                + "\"status\":\"SIGNED\",\"terminateRequestStatus\":\"TERMINATE_CONFIRM\"}]}");
        dialog().findViewById(R.id.ok_STV).performClick();
        JSONObject ask = sent("/entry/wtTerminateRequest/create");
        // The create request names the entrust contract and the same house that judge checked.
        assertEquals("W201 2001", ask.getString("entrustContractId") + " " + ask.getString("houseId"));
        // After the reload, the move-out button on the applying row is no longer shown.
        waitFor("list reloads", () -> !row(entrust, "WT20260501201").findViewById(R.id.exit_Rent_STV).isShown());

        // exit_Rent_Sure_STV opens the entrust settlement form, loaded by bizopId.
        tap(row(entrust, "WT20250601202"), R.id.exit_Rent_Sure_STV);
        Activity form = follow();
        assertEquals("bizopId=WB202", request("/entry/wtTerminateRequest/getByBizopId").query);
        waitFor("form", () -> screen(form).contains("当月租金:  | +2000.00元 | 维修费:  | -200.00元 | 合计 | +1800.00 元"));
        // This settlement form has no refund account section.
        assertEquals(View.GONE, form.findViewById(R.id.account_SLT).getVisibility());
        click(form, R.id.sure_STV);
        JSONObject agree = sent("/entry/entrustTerminateProcess/userConfirm");
        assertEquals("WR202 AGREE", agree.getString("entityId") + " " + agree.getString("state"));
        waitFor("closes", form::isFinishing);
    }

    @Test
    public void confirmMoveInMarkingADamagedAsset() throws Exception {
        login();
        // The isWho and houseContractId extras open the screen; the contract id becomes the
        // contractId query.
        Intent fromMyTab = new Intent().putExtra("isWho", "MyFrg").putExtra("houseContractId", "7001");
        CheckInHouseAty aty = launch(CheckInHouseAty.class, fromMyTab);
        assertEquals("contractId=7001", request("/entry/applyMoveInto/findAll").query);
        waitFor("assets", () -> screen(aty).contains("空调 | 完好 | 冰箱 | 完好 | 洗衣机 | 完好"));
        assertTrue(screen(aty).contains("智能水表 | WAT-001 | 12.5m³ | 智能电表 | ELE-001 | 356kw"));
        // With every asset intact, the confirmation reports that all is in order; cancelling it
        // keeps the screen open.
        click(aty, R.id.start_STV);
        assertTrue(((TextView) dialog().findViewById(R.id.msg_Tv)).getText().toString().startsWith("您的房间所有资产已确认无误"));
        dialog().findViewById(R.id.cancel_STV).performClick();

        // Tapping an asset row toggles it from intact to damaged.
        row(aty.getWindow().getDecorView(), "冰箱").performClick();
        assertTrue(screen(aty).contains("冰箱 | 损坏 | 洗衣机 | 完好"));
        click(aty, R.id.start_STV);
        // With a damaged asset the message changes to mention the defect.
        assertTrue(((TextView) dialog().findViewById(R.id.msg_Tv)).getText().toString().contains("资产有缺损"));
        dialog().findViewById(R.id.ok_STV).performClick();
        JSONObject saved = sent("/entry/applyMoveInto/saveInfo");
        assertEquals("翡翠湖小区 3栋1单元602", saved.getString("address"));
        // The details follow the displayed order, each asset marked good or bad.
        assertEquals("[{\"goodOrBad\":\"good\",\"houseDeviceName\":\"空调\"},{\"goodOrBad\":\"bad\",\"houseDeviceName\":\"冰箱\"},"
                + "{\"goodOrBad\":\"good\",\"houseDeviceName\":\"洗衣机\"}]", saved.getJSONArray("applyMoveIntoDetailList").toString());
        waitFor("closes", aty::isFinishing);
        // On finishing, the screen posts a sticky event that names itself.
        assertEquals("CheckInHouseAty", EventBus.getDefault().getStickyEvent(MsgEventUtils.class).getIsWho());
    }

    @Test
    public void signTheEnterpriseSafetyProtocol() throws Exception {
        login();
        // With safeType 3 in the hf_sql preferences the sign bar is visible. After signing, the
        // value becomes 2 and the bar is hidden.
        PreferenceUtils.write(app(), "hf_sql", "safeType", "3");
        SecurityProtocolAty protocol = launch(SecurityProtocolAty.class);
        request("/entry/enterpriseEmployee/getUrl");
        assertEquals(View.VISIBLE, protocol.findViewById(R.id.sign_STL).getVisibility());
        click(protocol, R.id.submit_STV);
        AutographAty pad = (AutographAty) follow();
        // The signature pad receives the protocol picture URL under value.
        assertEquals(server.baseUrl() + "/files/house.png", pad.getIntent().getStringExtra("value"));
        File picture = new File(FileTools.createFileDirPath(app(), "SecurityProtocol"), "house.png");
        // The pad saves that picture into the SecurityProtocol directory under its server name;
        // settle then lets the remaining startup work finish.
        waitFor("protocol picture saved", picture::exists);
        settle();

        click(pad, R.id.define_Tv);
        // Confirming an empty pad shows a toast with a custom view asking for a signature, so its
        // text is read from that view.
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("请先签名"));
        View board = pad.findViewById(R.id.name_SP);
        screen(pad);
        // One stroke from x 40 to x 160 at y 60, made of down, move and up; drawing hides the tip
        // text.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            float x = action == MotionEvent.ACTION_DOWN ? 40 : 160;
            board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 60, 0));
        }
        assertEquals(View.GONE, pad.findViewById(R.id.tip_Tv).getVisibility());
        click(pad, R.id.define_Tv);
        // Confirming uploads two parts: the downloaded protocol picture and the drawn signature
        // saved as SecurityProtocol.png.
        String upload = request("/entry/enterpriseEmployee/generateQR").body;
        assertTrue(upload.contains("name=\"simpleFile\"; filename=\"house.png\"")
                && upload.contains("name=\"simpleFile2\"; filename=\"SecurityProtocol.png\""));
        // The sign update sends the logged-in phone and the protocol picture URL.
        JSONObject sign = sent("/entry/enterpriseEmployee/updateSign");
        assertEquals("13800138000", sign.getString("phone"));
        assertEquals(server.baseUrl() + "/files/house.png", sign.getString("safePic"));
        waitFor("pad closes", pad::isFinishing);
        // After the pad closes, the stored safeType is 2. The protocol screen then re-queries the
        // picture by phone and hides its sign bar.
        assertEquals("2", PreferenceUtils.getSafeType(app()));
        assertEquals("phone=13800138000", request("/entry/enterpriseEmployee/getSafePicByPhone").query);
        assertEquals(View.GONE, protocol.findViewById(R.id.sign_STL).getVisibility());
    }
}
