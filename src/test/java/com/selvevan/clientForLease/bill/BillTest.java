/*
 * Drives the bill screens reached from ConsolidatedBillAty: each test logs in, may set the
 * server's reply for the order list or other paths, opens one bill entry, then clicks through the
 * pay dialog, the coupon list or the tabs. It checks both the rendered text and the requests the
 * app sent. Helpers find a fragment's view by class, find the showing dialog that holds a view id,
 * and count requests by path and body fragments, so many assertions are about how many list
 * reloads happened. The bank channel's result is static state on Platform; one test sets it and it
 * is cleared after each test.
 */
package com.selvevan.clientForLease.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;
import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.bill.ConsolidatedBillAty;
import com.selvevan.clientForLease.activity.mine.bill.house.HouseFinishFrg;
import com.selvevan.clientForLease.activity.mine.bill.house.HousePayFrg;
import com.selvevan.clientForLease.activity.mine.bill.maintenance.MaintenancePayFrg;
import com.selvevan.clientForLease.activity.mine.bill.refund.RefundPayFrg;
import com.selvevan.clientForLease.activity.mine.coupon.CouponListAty;
import com.selvevan.clientForLease.activity.web.AliPayH5Aty;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.symetor.ccbnetpay.platform.Platform;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import renvevex.ccb.llbt.ccbpaylibrary.SDKWebViewActivity;

/** 我的账单：房租（合同、优惠券、各支付渠道、0 元）、已支付、维修、退租、生活账单，以及我的优惠券。 */
public class BillTest extends LeaseTest {

    /**
     * Path of the order list request. Every tab of every bill screen loads through it, and the
     * tests tell the calls apart by the referId, orderType and status fragments in the body.
     */
    private static final String ORDER = "/entry/order/findOrder";

    /**
     * Platform.testResult holds static state that outlives a test. Resetting it to null after each
     * test undoes the success map set in the bank-channel test, so the other tests get the unpaid
     * answer they wait for.
     */
    @After
    public void notPaidAgain() {
        Platform.testResult(null);
    }

    /**
     * Wraps comma-joined record objects in a successful order list reply. bills("") gives an empty
     * records array, which the screens render as 暂无数据!.
     */
    private static String bills(String records) {
        return "{\"code\":\"200\",\"msg\":\"成功\",\"data\":{\"records\":[" + records + "]}}";
    }

    /** 我的页面 → 我的账单 → 一项账单 */
    private Activity open(int entry) {
        // login() runs before any screen is launched. follow() returns the activity that the
        // clicked menu entry started, which is the bill screen for that entry.
        login();
        Activity menu = launch(ConsolidatedBillAty.class);
        click(menu, entry);
        return follow();
    }

    /**
     * Returns the root view of the first attached fragment of the given class, so a lookup by
     * HousePayFrg or HouseFinishFrg picks the right tab. It throws AssertionError rather than
     * returning null, so a missing fragment fails at the lookup.
     */
    private static View frg(Activity a, Class<?> cls) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The showing dialog that holds the view id. */
    private Dialog dialog(int id) {
        // waitFor polls until a matching dialog shows. The second shown() call repeats the search
        // because the lambda's result is not kept.
        waitFor("a dialog", () -> shown(id) != null);
        return shown(id);
    }

    /**
     * ShadowDialog.getShownDialogs lists every dialog shown so far, so isShowing skips dismissed
     * ones, and findViewById picks the one that holds the id. Returns null when none matches.
     */
    private static Dialog shown(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /** Requests to path whose body holds every part. */
    private long count(String path, String... parts) {
        // Every body contains the empty string, so count(ORDER, "") counts all list requests. With
        // "\"PAID\"" the leading quote excludes NOT_PAID, so only paid-tab requests match.
        return server.requests().stream().filter(r -> r.path.equals(path)
                && java.util.Arrays.stream(parts).allMatch(r.body::contains)).count();
    }

    /** Pays the first bill through the dialog with the chosen channel. */
    private void pay(View list, int channel) {
        // The pay button inside the list opens the channel dialog. idle() after the confirm click
        // lets the payment request and any started activity run before the caller checks them.
        list.findViewById(R.id.pay_STV).performClick();
        Dialog d = dialog(R.id.pay_RG);
        d.findViewById(channel).performClick();
        d.findViewById(R.id.sure_STV).performClick();
        idle();
    }

    /**
     * Compares the target component's class name. A null intent, as when nothing has been started
     * yet, gives false, so waitFor keeps polling.
     */
    private static boolean isPage(Intent intent, Class<?> cls) {
        return intent != null && cls.getName().equals(intent.getComponent().getClassName());
    }

    /** The 政融 pay page the bill screen opened for a result. */
    private ShadowActivity.IntentForResult zrPage(Activity bill) {
        // The peek calls leave the intent queued while polling. The get call afterwards removes
        // it, so a later check sees only activities started after this one.
        waitFor("the 政融 page", () -> shadowOf(bill).peekNextStartedActivityForResult() != null
                && isPage(shadowOf(bill).peekNextStartedActivityForResult().intent, SDKWebViewActivity.class));
        return shadowOf(bill).getNextStartedActivityForResult();
    }


    /** No bill list was asked for again. */
    private void assertNoReload(long before) {
        // settle() first lets any pending reload run, and the count must still equal before.
        // Callers pass 2 after opening a bill screen, which is one request per tab.
        settle();
        assertEquals(before, count(ORDER, ""));
    }

    @Test
    public void rentBillOfPickedContractWithCouponShowsDiscountedTotal() {
        Activity bill = open(R.id.bill_house_LLT);
        View pay = frg(bill, HousePayFrg.class);
        waitFor("the unpaid bill", () -> texts(pay).contains("2600.00元"));
        assertEquals("阳光花园3栋2单元1202室", text(bill, R.id.name_Tv));

        click(bill, R.id.select_house_LLT);
        Dialog picker = dialog(R.id.housing_WP);
        ((WheelPicker) picker.findViewById(R.id.housing_WP)).setSelectedItemPosition(1);
        // Position 1 in the contract wheel is contract 5002. Submitting reloads both tabs for it,
        // which the next wait counts.
        picker.findViewById(R.id.submit_STV).performClick();
        waitFor("both tabs of contract 5002", () -> count(ORDER, "\"referId\":\"5002\"") == 2);
        settle();
        assertEquals("锦绣家园6栋1单元503室", text(bill, R.id.name_Tv));
        // Exactly one of the two reloads is the unpaid-tab request for LEASE orders with both
        // unpaid statuses.
        assertEquals(1, count(ORDER, "\"referId\":\"5002\"", "\"orderType\":\"LEASE\"", "\"status\":\"NOT_PAID,PAYING\""));
        waitFor("the bill", () -> texts(pay).contains("租金 | 2500.00元 | 服务费 | 100.00元 | 优惠券 | 请选择优惠券 | 合计： | 2600.00元 | 立即支付"));
        assertFalse("a zero line is hidden", texts(pay).contains("水费"));

        pay.findViewById(R.id.select_coupon_LLT).performClick();
        idle();
        Activity coupons = follow();
        // Opening the coupon list sends the current total as orderAmount 2600.00, with couponKind
        // 1 and couponUseStatus 0.
        String ask = request("/entry/coupon/selectPageByCouponId").body;
        assertTrue(ask, ask.contains("\"orderAmount\":\"2600.00\"") && ask.contains("\"couponKind\":\"1\"") && ask.contains("\"couponUseStatus\":\"0\""));
        RecyclerView rows = coupons.findViewById(R.id.data_Rv);
        waitFor("coupons", () -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        click(coupons, R.id.submit_LLT);
        // Confirming the first coupon asks the server to recalculate order 2001 with coupon record
        // 7001 in a list. The -100 line brings 2600.00 down to 2500.00.
        assertEquals("{\"orderId\":\"2001\",\"couponGiveRecordId\":[\"7001\"]}", request("/entry/order/calculatePayment").body);
        waitFor("the discounted total", () -> texts(pay).contains("优惠券 | -100元 | 合计： | 2500.00元"));

        // 再次进入，点已选的券取消选择：账单重新加载，回到原价
        long before = count(ORDER, "NOT_PAID");
        pay.findViewById(R.id.select_coupon_LLT).performClick();
        idle();
        Activity again = follow();
        RecyclerView rows2 = again.findViewById(R.id.data_Rv);
        waitFor("coupons", () -> rows2.getChildCount() == 2);
        rows2.getChildAt(0).performClick();
        click(again, R.id.submit_LLT);
        // Deselecting costs exactly one more unpaid-list request, and the total returns to 2600.00
        // with the placeholder text.
        waitFor("the full amount", () -> count(ORDER, "NOT_PAID") == before + 1 && texts(pay).contains("请选择优惠券 | 合计： | 2600.00元"));
    }

    @Test
    public void ccbPaymentReportedUnpaidLeavesBillUnpaidAndPaidOneReloads() {
        Activity bill = open(R.id.bill_house_LLT);
        View pay = frg(bill, HousePayFrg.class);
        waitFor("the unpaid bill", () -> texts(pay).contains("2600.00元"));
        pay.findViewById(R.id.pay_STV).performClick();
        // Before a channel is chosen, the channel dialog shows the amount with a ¥ sign and the
        // bank-channel notice.
        String box = texts(dialog(R.id.pay_RG).getWindow().getDecorView());
        assertTrue(box, box.contains("¥2600.00 | 政融支付仅支持建设银行借记卡"));
        dialog(R.id.pay_RG).findViewById(R.id.dragon_RB).performClick();
        dialog(R.id.pay_RG).findViewById(R.id.sure_STV).performClick();
        // The dragon_RB channel sends amount, order id and type as query parameters. It also calls
        // noRepeatPayment with the order id.
        assertEquals("payment=2600.00&orderId=2001&orderType=LEASE", request("/entry/dragonPay/dragonPay").query);
        assertEquals("id=2001", request("/entry/order/noRepeatPayment").query);
        waitFor("the bank's answer", () -> Platform.NOT_PAID.equals(toast()));
        // An unpaid answer from the bank must not reload either tab. The count stays at the two
        // opening requests and the bill keeps its pay button.
        assertNoReload(2);
        assertTrue(texts(pay).contains("合计： | 2600.00元 | 立即支付"));

        // 银行报告已支付：两个页签重新加载，待支付变空
        Platform.testResult(Collections.singletonMap("SUCCESS", "Y"));
        server.answer(ORDER, bills(""));
        pay(pay, R.id.dragon_RB);
        // With a success map set and empty replies, the same payment makes both tabs reload. The
        // count of "\"PAID\"" reaches 2 (the opening paid-tab request plus the reload), and the
        // unpaid tab shows 暂无数据!.
        waitFor("the lists reloaded", () -> count(ORDER, "\"PAID\"") == 2 && texts(pay).contains("暂无数据!"));
    }

    @Test
    public void billListScrolledWhileItReloads() {
        // Ten identical unpaid records make the list long enough to scroll 3000 pixels.
        String one = "{\"id\":\"2001\",\"status\":\"NOT_PAID\",\"amount\":\"2600.00\",\"lineItems\":[{\"priceItemName\":\"租金\",\"amount\":\"2600.00\"}]}";
        server.answer(ORDER, bills(String.join(",", Collections.nCopies(10, one))));
        Activity bill = open(R.id.bill_house_LLT);
        View pay = frg(bill, HousePayFrg.class);
        waitFor("the bills", () -> texts(pay).contains("2600.00元"));
        settle();
        MsgEventUtils paid = new MsgEventUtils();
        paid.setIsWho("HouseBillSuccess");
        // The HouseBillSuccess event goes out on the default EventBus, and the scroll runs
        // straight after it while the list reloads. The method has no assertion and passes when
        // settle() finishes without an exception.
        EventBus.getDefault().post(paid);
        ((RecyclerView) pay.findViewById(R.id.data_Rv)).scrollBy(0, 3000);
        settle();
    }

    @Test
    public void otherPayChannelsHandOverWithoutPaying() {
        Activity bill = open(R.id.bill_house_LLT);
        View pay = frg(bill, HousePayFrg.class);
        waitFor("the unpaid bill", () -> texts(pay).contains("2600.00元"));

        pay(pay, R.id.weChat_RB);
        // The weChat_RB channel still makes the noRepeatPayment call, but ends in a toast when the
        // client app is absent.
        waitFor("WeChat", () -> "请安装微信客户端!".equals(toast()));
        assertEquals("id=2001", request("/entry/order/noRepeatPayment").query);

        pay.findViewById(R.id.pay_STV).performClick();
        // Confirming with no channel chosen is rejected by a toast.
        dialog(R.id.pay_RG).findViewById(R.id.sure_STV).performClick();
        assertEquals("请选择支付方式!", toast());
        dialog(R.id.pay_RG).findViewById(R.id.aliPay_RB).performClick();
        dialog(R.id.pay_RG).findViewById(R.id.sure_STV).performClick();
        String q = request("/entry/allinPay/payApp").query;
        // trxamt is in fen: 2600.00 × 100 = 260000.
        assertTrue(q, q.contains("trxamt=260000") && q.contains("orderId=2001") && q.contains("orderType=LEASE"));
        waitFor("the Allinpay page", () -> isPage(shadowOf(bill).peekNextStartedActivity(), AliPayH5Aty.class));
        assertEquals(server.baseUrl() + "/allinPay/h5", nextStarted().getStringExtra("url"));

        pay(pay, R.id.zrPay_RB);
        // The zrPay_RB channel posts a JSON body instead of a query, and adds customer id 1024.
        assertEquals("{\"amount\":\"2600.00\",\"orderId\":\"2001\",\"customerId\":\"1024\"}", request("/entry/zrPay/pay").body);
        ShadowActivity.IntentForResult zr = zrPage(bill);
        // The support FragmentActivity packs the fragment's index into the upper 16 bits of a
        // request code started from a fragment. Masking with 0xffff recovers the fragment's own
        // code, 103.
        assertEquals(103, zr.requestCode & 0xffff);
        // A cancelled result from the pay page must not reload the lists.
        shadowOf(bill).receiveResult(zr.intent, Activity.RESULT_CANCELED, null);
        assertNoReload(2);
    }

    @Test
    public void zeroAmountBillIsSettledFromTheWallet() {
        // A single unpaid record of 0.00, for which the pay button skips the channel dialog.
        server.answer(ORDER, bills("{\"id\":\"2002\",\"name\":\"房租账单\",\"period\":\"第5期\",\"status\":\"NOT_PAID\",\"amount\":\"0.00\"}"));
        Activity bill = open(R.id.bill_house_LLT);
        View pay = frg(bill, HousePayFrg.class);
        waitFor("the bill", () -> texts(pay).contains("0.00元"));
        // Set before the click, so the reload after the zero payment returns empty lists.
        server.answer(ORDER, bills(""));
        pay.findViewById(R.id.pay_STV).performClick();
        // The zero bill is settled through zeroOrderPay with the WALLET method.
        String body = request("/entry/order/zeroOrderPay").body;
        assertTrue(body, body.contains("\"orderId\":\"2002\"") && body.contains("\"amount\":\"0.00\"")
                && body.contains("\"paymentMethod\":\"WALLET\"") && body.contains("\"orderType\":\"LEASE\""));
        waitFor("the lists reloaded", () -> count(ORDER, "\"PAID\"") == 2 && texts(pay).contains("暂无数据!"));
        // No channel dialog was shown for the zero bill.
        assertEquals(null, shown(R.id.pay_RG));
    }

    @Test
    public void paidBillShowsUsedCouponAndPaidAmount() {
        // A paid record whose payAmount 2500.00 is its amount 2600.00 less the 100 of its single
        // coupon.
        server.answer(ORDER, bills("{\"id\":\"1999\",\"name\":\"房租账单\",\"period\":\"第3期\",\"contractNo\":\"ZL20230815001\",\"status\":\"PAID\",\"amount\":\"2600.00\",\"payAmount\":\"2500.00\","
                + "\"startDate\":\"2023-10-15 00:00:00\",\"lineItems\":[{\"priceItemName\":\"租金\",\"amount\":\"2500.00\"}],"
                + "\"payCoupon\":[{\"couponKind\":\"1\",\"couponName\":\"优惠券\",\"couponAmount\":\"100\"}]}"));
        Activity bill = open(R.id.bill_house_LLT);
        // Switches tabs by the 已支付 label. The paid list lives in HouseFinishFrg.
        clickText(bill.findViewById(R.id.tab_STL), "已支付");
        View paid = frg(bill, HouseFinishFrg.class);
        waitFor("the paid bill", () -> texts(paid).contains("实付： | 2500.00元"));
        // The startDate 2023-10-15 00:00:00 is shown as the period date 2023.10.15.
        assertTrue(texts(paid), texts(paid).contains("第3期 | 合同号: ZL20230815001 | 账单周期: 2023.10.15 | 租金 | 2500.00元 | 优惠券 | -100元"));
        assertFalse(texts(paid).contains("立即支付"));
        // Only one paid-list request was sent.
        assertEquals(1, count(ORDER, "\"status\":\"PAID\""));
    }

    @Test
    public void repairBillIsListedOnceAndStaysUnpaid() {
        server.answer(ORDER, bills("{\"id\":\"2101\",\"name\":\"维修费\",\"contractNo\":\"WX20231120001\",\"status\":\"NOT_PAID\",\"amount\":\"80.00\","
                + "\"lineItems\":[{\"priceItemName\":\"水龙头更换\",\"amount\":\"80.00\"}]}"));
        Activity bill = open(R.id.bill_repair_LLT);
        View pay = frg(bill, MaintenancePayFrg.class);
        waitFor("the repair bill", () -> texts(pay).contains("维修订单编号: WX20231120001"));
        // The repair list asks for MAINTAIN_FEE orders with referId 3001 and both unpaid statuses.
        assertEquals(1, count(ORDER, "\"orderType\":\"MAINTAIN_FEE\"", "\"referId\":\"3001\"", "\"NOT_PAID,PAYING\""));
        assertTrue(texts(pay).contains("水龙头更换 | 80.00元 | 合计： | 80.00元 | 立即支付"));
        // Passing the current count means this checks only that nothing more is requested once
        // pending work settles.
        assertNoReload(count(ORDER, ""));
        // The adapter holds exactly one item, so the single record is not added twice.
        assertEquals(1, ((RecyclerView) pay.findViewById(R.id.data_Rv)).getAdapter().getItemCount());

        pay(pay, R.id.dragon_RB);
        // The repair bill's 80.00 and order 2101 lead the dragon_RB query.
        assertTrue(request("/entry/dragonPay/dragonPay").query.startsWith("payment=80.00&orderId=2101"));
        waitFor("the bank's answer", () -> Platform.NOT_PAID.equals(toast()));
        assertNoReload(2);
        assertTrue(texts(pay).contains("80.00元 | 立即支付"));
    }

    @Test
    public void repairBillPaidByAlipayKeepsEveryFen() {
        server.answer(ORDER, bills("{\"id\":\"2102\",\"name\":\"维修费\",\"contractNo\":\"WX20231120002\",\"status\":\"NOT_PAID\",\"amount\":\"35.10\"}"));
        Activity bill = open(R.id.bill_repair_LLT);
        View pay = frg(bill, MaintenancePayFrg.class);
        waitFor("the repair bill", () -> texts(pay).contains("35.10元"));
        pay(pay, R.id.aliPay_RB);
        String q = request("/entry/allinPay/payApp").query;
        // The pattern ends at & or at the end of the query, so 35.10 must become exactly 3510 fen;
        // 351 or 35100 would fail.
        assertTrue(q, q.matches(".*trxamt=3510(&.*)?"));
    }

    @Test
    public void moveOutBillHandsOverToZrPay() {
        server.answer(ORDER, bills("{\"id\":\"2201\",\"name\":\"退租结算\",\"contractNo\":\"ZL20230815001\",\"path\":\"阳光花园3栋2单元1202室\",\"status\":\"NOT_PAID\",\"amount\":\"350.00\","
                + "\"customerId\":\"1024\",\"lineItems\":[{\"priceItemName\":\"违约金\",\"amount\":\"350.00\"}]}"));
        Activity bill = open(R.id.bill_rent_refund_LLT);
        View pay = frg(bill, RefundPayFrg.class);
        waitFor("the move-out bill", () -> texts(pay).contains("退租结算"));
        assertTrue(texts(pay), texts(pay).contains("合同编号:ZL20230815001 | 阳光花园3栋2单元1202室 | 违约金 | 350.00元 | 合计： | 350.00元 | 立即支付"));
        // The move-out list is requested by orderType ALL_TERMINATE and customer id 1024, not by a
        // contract referId.
        assertEquals(1, count(ORDER, "\"orderType\":\"ALL_TERMINATE\"", "\"customerId\":\"1024\"", "\"NOT_PAID,PAYING\""));

        pay(pay, R.id.zrPay_RB);
        assertTrue(request("/entry/zrPay/pay").body.contains("\"orderId\":\"2201\""));
        // The zrPay page for the move-out bill gets the server's zrPay/h5 address as its url
        // extra, and starting it does not reload the lists.
        assertEquals(server.baseUrl() + "/zrPay/h5", zrPage(bill).intent.getStringExtra("url"));
        assertNoReload(2);
    }

    @Test
    public void utilityBillsAreViewOnly() {
        // A PAYING utility record, which the screen labels 待支付.
        server.answer(ORDER, bills("{\"id\":\"2301\",\"name\":\"水费\",\"orderDate\":\"2023-11-01 00:00:00\",\"path\":\"阳光花园3栋2单元1202室\",\"status\":\"PAYING\",\"amount\":\"45.60\","
                + "\"lineItems\":[{\"priceItemName\":\"用水 12 吨\",\"amount\":\"45.60\"}]}"));
        Activity bill = open(R.id.zh_life_LLT);
        // The 生活 entry loads both tabs with orderType LIVING, and one of them asks for the unpaid
        // statuses.
        waitFor("both tabs", () -> count(ORDER, "\"orderType\":\"LIVING\"") == 2);
        assertEquals(1, count(ORDER, "\"status\":\"NOT_PAID,PAYING\""));
        View root = bill.getWindow().getDecorView();
        waitFor("the bill", () -> texts(root).contains("水费 | 待支付 | 账单日期: 2023-11-01 | 阳光花园3栋2单元1202室 | 用水 12 吨 | 45.60元 | 合计： | 45.60元"));
        // Utility bills have no pay button.
        assertFalse(texts(root).contains("立即支付"));
    }

    @Test
    public void myCouponsShowAmountsThresholdsAndBadges() {
        login();
        Activity list = launch(CouponListAty.class);
        // Opened directly, the coupon list asks for couponUseStatus 0,1, where the pay flow asked
        // for 0 only.
        assertTrue(request("/entry/coupon/selectPageByCouponId").body.contains("\"couponUseStatus\":\"0,1\""));
        RecyclerView rows = list.findViewById(R.id.data_Rv);
        waitFor("coupons", () -> rows.getChildCount() == 2);
        // Row 0 is an amount coupon with a 1000 threshold. Row 1 is a 9.5 discount with no
        // threshold and the 限时 tag. Only row 1 shows the used badge.
        assertEquals("¥100 | 优惠券 | 满1000元使用，每次仅限使用一张 | 2023-12-31到期 | ", texts(rows.getChildAt(0)));
        assertEquals("9.5折 | 优惠券 | 限时 | 无门槛使用，每次仅限使用一张 | 2023-11-30到期 | ", texts(rows.getChildAt(1)));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.coupon_used_Iv).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.coupon_used_Iv).getVisibility());
    }

    /**
     * Clicks the first touchable TextView whose text equals the label. contentEquals compares
     * against any CharSequence, such as a tab title that is not a String. Throws when no view
     * matches.
     */
    private void clickText(View view, String text) {
        for (View v : view.getTouchables()) {
            if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }
}
