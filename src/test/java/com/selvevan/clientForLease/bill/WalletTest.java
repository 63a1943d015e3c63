/*
 * Drives the wallet, house account and withdrawal screens: each test logs in, may set server
 * replies or a shared preference, and launches a screen, often with a house bean for house 3001
 * and employee 4001. It then types into dialogs and forms and checks toasts, rendered text and the
 * requests sent. The safeType preference chooses between the personal wallet and the house
 * account, and the house ids show up in query strings and bodies. The bank SDK's init result is
 * static state on RALMETRA; the last test sets it and it is cleared after each test.
 */
package com.selvevan.clientForLease.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.Gson;
import com.ralmetra.api.RALMETRA;
import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.ccb_bank.CcbOpenBankAty;
import com.selvevan.clientForLease.activity.mine.enterprise.WalletAty;
import com.selvevan.clientForLease.activity.mine.enterprise.WithdrawalAffirmAty;
import com.selvevan.clientForLease.activity.mine.enterprise.frg.WithdrawalRecordAty;
import com.selvevan.clientForLease.activity.mine.water_balance.WaterElectricityBalanceAty;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.bean.mine.user.EntityBean;
import com.selvevan.clientForLease.bean.mine.wallet.GetWalletByMobile;
import com.selvevan.clientForLease.bean.mine.wallet.withdrawal.RecordsBean;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.symetor.ccbnetpay.platform.Platform;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProgressDialog;

import java.util.Map;

/** 我的卡包 / 房屋账号：余额、充值、金额明细、银行卡、提现与提现记录、提现确认，以及建行零钱卡。 */
public class WalletTest extends LeaseTest {

    /**
     * RALMETRA.testInitResult keeps static state. Setting it to null after each test undoes the
     * "{}" set in the bank-card test, so every test starts with no init result set.
     */
    @After
    public void notPaidAgain() {
        RALMETRA.testInitResult(null);
    }

    /**
     * Builds the house bean passed as dataBean or houseBean. 3001 and 4001 are later asserted as
     * houseId and enterpriseEmployeeId in queries and bodies.
     */
    private MyFamilyParent.DataBean.ListBean house() {
        MyFamilyParent.DataBean.ListBean house = new MyFamilyParent.DataBean.ListBean();
        house.setHouseId("3001");
        house.setEnterpriseEmployeeId("4001");
        return house;
    }

    /** 我的页面打开卡包，safeType 为空是个人钱包，"2" 是房屋账号 */
    private Activity wallet(String safeType) {
        login();
        // Written before the launch so the screen opened next sees it. "2" gives the 房屋账号 title
        // and house-based requests; "" gives the 我的卡包 personal wallet.
        PreferenceUtils.write(app(), "hf_sql", "safeType", safeType);
        Activity w = launch(WaterElectricityBalanceAty.class, new Intent().putExtra("isWho", "MineFrg").putExtra("dataBean", house()));
        // The balance text fills only after the wallet reply arrives, so callers get a screen with
        // its data loaded.
        waitFor("the balance", () -> text(w, R.id.price_Tv).length() > 0);
        return w;
    }

    private Dialog dialog(int id) {
        // Polls until a showing dialog holds the id, then searches again to return it.
        waitFor("a dialog", () -> shown(id) != null);
        return shown(id);
    }

    /**
     * getShownDialogs lists every dialog shown so far, so isShowing skips dismissed ones. Returns
     * null when none matches.
     */
    private static Dialog shown(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }


    private void tap(View v) {
        // idle() after each click lets posted work, such as a reply or a toast, finish before the
        // next assertion.
        v.performClick();
        idle();
    }

    /** Recharges the amount through the dialog with the chosen channel. */
    private void recharge(Activity w, String amount, int channel) {
        // The recharge dialog is identified by its price_ET field, the same view the amount is
        // typed into.
        click(w, R.id.recharge_RL);
        ((EditText) dialog(R.id.price_ET).findViewById(R.id.price_ET)).setText(amount);
        tap(dialog(R.id.price_ET).findViewById(channel));
        tap(dialog(R.id.price_ET).findViewById(R.id.sure_STV));
    }

    @Test
    public void rechargeAmountChecks() {
        Activity w = wallet("");
        assertEquals("我的卡包", text(w, R.id.title_Tv));
        assertEquals("¥ 356.80", text(w, R.id.price_Tv));
        click(w, R.id.recharge_RL);
        Dialog pop = dialog(R.id.price_ET);
        assertEquals("政融支付仅支持建设银行借记卡", ((TextView) pop.findViewById(R.id.pay_Tip_Tv)).getText().toString());
        EditText price = pop.findViewById(R.id.price_ET);
        // Sure with an empty amount and sure with 0 give the same toast.
        tap(pop.findViewById(R.id.sure_STV));
        assertEquals("充值金额要大于0", toast());
        price.setText("0");
        tap(pop.findViewById(R.id.sure_STV));
        assertEquals("充值金额要大于0", toast());
        // A lone decimal point is removed at once, and a third decimal after 12.34 is refused, so
        // the field keeps at most two decimals.
        price.setText(".");
        assertEquals("", price.getText().toString());
        price.setText("12.34");
        price.append("5");
        assertEquals("12.34", price.getText().toString());

        // After cancelling and reopening, the price field from the first dialog is still the one
        // typed into, so the reopened dialog is the same instance. The amount 50 passes and the
        // missing channel is reported next.
        tap(pop.findViewById(R.id.pop_cancel_RL));
        click(w, R.id.recharge_RL);
        price.setText("50");
        tap(dialog(R.id.price_ET).findViewById(R.id.sure_STV));
        assertEquals("请选择支付方式", toast());
        // None of these checks reloads the balance; the single getWalletByMobile call is the one
        // made on opening.
        assertEquals(1, count("/entry/wallet/getWalletByMobile"));
    }

    @Test
    public void rechargeByBankNotPaidKeepsBalanceAndAlipayGetsFen() {
        Activity w = wallet("");
        click(w, R.id.recharge_RL);
        Dialog pop = dialog(R.id.price_ET);
        ((EditText) pop.findViewById(R.id.price_ET)).setText("50.5");
        tap(pop.findViewById(R.id.dragon_RB));
        tap(pop.findViewById(R.id.sure_STV));
        String q = request("/entry/dragonPay/dragonPay").query;
        // The bank channel sends the amount as typed, 50.5, with an order id, and orderType
        // RECHARGE comes last.
        assertTrue(q, q.startsWith("payment=50.5&orderId=") && q.endsWith("&orderType=RECHARGE"));
        waitFor("the bank's answer", () -> Platform.NOT_PAID.equals(toast()));
        settle();
        // An unpaid answer leaves the balance unreloaded and unchanged.
        assertEquals(1, count("/entry/wallet/getWalletByMobile"));
        assertEquals("¥ 356.80", text(w, R.id.price_Tv));

        // The second recharge types nothing: 50.5 is still in the field, and aliPay_RB sends it in
        // fen, 50.5 × 100 = 5050, with the mobile number as userName.
        click(w, R.id.recharge_RL);
        tap(dialog(R.id.price_ET).findViewById(R.id.aliPay_RB));
        tap(dialog(R.id.price_ET).findViewById(R.id.sure_STV));
        String ali = request("/entry/allinPay/payApp").query;
        assertTrue(ali, ali.contains("trxamt=5050") && ali.contains("orderType=RECHARGE") && ali.contains("userName=13800138000"));
        waitFor("the Allinpay page", () -> org.robolectric.Shadows.shadowOf(w).peekNextStartedActivity() != null
                && org.robolectric.Shadows.shadowOf(w).peekNextStartedActivity().hasExtra("url"));
        assertEquals(server.baseUrl() + "/allinPay/h5", nextStarted().getStringExtra("url"));
    }

    @Test
    public void houseAccountRechargeByBankGoesToTheHouse() {
        recharge(wallet("2"), "50", R.id.dragon_RB);
        String q = request("/entry/dragonPay/dragonPay").query;
        // In the house account the bank query gains houseId=3001 after RECHARGE.
        assertTrue(q, q.endsWith("&orderType=RECHARGE&houseId=3001"));
    }

    @Test
    public void alipayRechargeSendsEveryFenEntered() {
        recharge(wallet(""), "1.05", R.id.aliPay_RB);
        String ali = request("/entry/allinPay/payApp").query;
        // 1.05 must arrive as exactly 105 fen. The pattern stops at & or the end, so 104 or 1050
        // fails.
        assertTrue(ali, ali.matches(".*trxamt=105(&.*)?"));
    }

    @Test
    public void amountDetailsOfWalletAndHouseAccount() {
        Activity w = wallet("");
        click(w, R.id.right_RL);
        Activity details = follow();
        // The personal journal asks for page 1 of size 10, with no wallet id.
        assertEquals("{\"current\":1,\"size\":10}", request("/entry/wallet/fingPageWalletTransJournal").body);
        RecyclerView rows = details.findViewById(R.id.data_Rv);
        waitFor("rows", () -> rows.getChildCount() == 2 && texts(rows).contains("充值"));
        assertEquals("充值 | 2023-11-02 10:15:00 | +500.00 | 支付 | 2023-11-05 18:30:00 | -143.20 | ", texts(rows));
        // Row 1, the outgoing 支付 entry of -143.20, is drawn in 0xFFD90000.
        assertEquals(0xFFD90000, ((TextView) rows.getChildAt(1).findViewById(R.id.price_Tv)).getCurrentTextColor());

        Activity account = wallet("2");
        assertEquals("房屋账号", text(account, R.id.title_Tv));
        assertEquals("houseId=3001", request("/entry/wallet/getWallet").query);
        // The house balance is formatted with a thousands separator.
        assertEquals("¥ 1,200.00", text(account, R.id.price_Tv));
        click(account, R.id.right_RL);
        follow();
        // The house journal request carries walletId 9101. server.last is polled because the
        // request is sent after the screen opens.
        waitFor("the house journal", () -> server.last("/entry/wallet/fingPageWalletTransJournal").body.contains("\"walletId\":\"9101\""));
    }

    @Test
    public void bankCardFormChecks() {
        Activity w = wallet("");
        click(w, R.id.bank_RL);
        Activity cards = follow();
        click(cards, R.id.add_RL);
        Dialog form = dialog(R.id.bank_ET);
        View sure = form.findViewById(R.id.pop_sure_STV);
        // Checks run in form order and stop at the first missing or bad field: bank, card number,
        // number length, name, phone, phone format.
        tap(sure);
        assertEquals("请选择开户行", toast());
        pickBank(form, 1);
        assertEquals("中国建设银行", ((TextView) form.findViewById(R.id.select_bank_Tv)).getText().toString());
        tap(sure);
        assertEquals("请输入银行卡号", toast());
        ((EditText) form.findViewById(R.id.bank_ET)).setText("62170000100");
        tap(sure);
        // An 11-digit number is too short; the 19-digit one at the next step passes the length
        // check.
        assertEquals("银行卡号长度不符合要求!", toast());
        ((EditText) form.findViewById(R.id.bank_ET)).setText("6217000010009876543");
        tap(sure);
        assertEquals("请输入姓名", toast());
        ((EditText) form.findViewById(R.id.name_ET)).setText("张伟");
        tap(sure);
        assertEquals("请输入手机号", toast());
        ((EditText) form.findViewById(R.id.phone_ET)).setText("1380013");
        tap(sure);
        assertEquals("手机号码不合法!", toast());
        // None of the failed checks sent an addBank request.
        assertNull(server.last("/entry/customer/addBank"));
    }

    @Test
    public void addAndDeleteBankCard() {
        Activity w = wallet("");
        click(w, R.id.bank_RL);
        Activity cards = follow();
        RecyclerView list = cards.findViewById(R.id.bank_Rv);
        waitFor("my card", () -> list.getChildCount() == 1);
        // The stored card is masked between its first four and last three digits.
        assertEquals("中国建设银行 | 6217************567 | ", texts(list));

        click(cards, R.id.add_RL);
        Dialog form = dialog(R.id.bank_ET);
        // Position 0 is the bank sent as accountBank ICBC; position 1 is 中国建设银行.
        pickBank(form, 0);
        fill(form, "6222020200112233445", "张伟", "13800138000");
        tap(form.findViewById(R.id.pop_sure_STV));
        // Parsing both sides into Maps makes the comparison ignore key order in the JSON.
        assertEquals(new Gson().fromJson("{\"accountBank\":\"ICBC\",\"accountNumber\":\"6222020200112233445\",\"name\":\"张伟\",\"bankMobile\":\"13800138000\"}", Map.class),
                new Gson().fromJson(request("/entry/customer/addBank").body, Map.class));
        // Two findBank calls: the opening load and the reload after adding.
        waitFor("the list reloaded", () -> count("/entry/customer/findBank") == 2);

        waitFor("my card", () -> list.getAdapter().getItemCount() == 1);
        tap(list.getChildAt(0));
        // Tapping the card opens a confirm dialog, found by its neg_STV button, and pos_STV
        // confirms the delete.
        tap(dialog(R.id.neg_STV).findViewById(R.id.pos_STV));
        // The delete uses the DELETE method with card id 8001 in the query.
        assertEquals("DELETE id=8001", request("/entry/customer/deleteBank").method + " " + server.last("/entry/customer/deleteBank").query);
        // tip_Tv appears once the card list is empty.
        waitFor("no cards", () -> cards.findViewById(R.id.tip_Tv).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void withdrawFromHouseAccountChecksAmount() {
        Activity account = wallet("2");
        click(account, R.id.balance_LLT);
        // Tapping the balance shows a message dialog, and confirming it opens the withdrawal
        // screen.
        tap(dialog(R.id.pop_msg_Tv).findViewById(R.id.pos_STV));
        Activity out = follow();
        // 尾号 followed by the card's last four digits, 4567.
        waitFor("my card", () -> text(out, R.id.bank_Tv).equals("尾号4567"));
        assertEquals("可提现余额：¥1,200.00", text(out, R.id.balance_Tv));
        // Checks run in order: empty, zero, then above the 1,200.00 balance. 1200.01 is refused
        // and 300 goes through.
        click(out, R.id.submit_STV);
        assertEquals("请输入提现金额!", toast());
        ((EditText) out.findViewById(R.id.price_ET)).setText("0");
        click(out, R.id.submit_STV);
        assertEquals("提现金额需大于0!", toast());
        ((EditText) out.findViewById(R.id.price_ET)).setText("1200.01");
        click(out, R.id.submit_STV);
        assertEquals("提现金额不能大于可提现余额!", toast());
        ((EditText) out.findViewById(R.id.price_ET)).setText("300");
        click(out, R.id.submit_STV);
        String body = request("/entry/enterpriseWithdrawRequest/createRequest").body;
        // The request ties the amount to card 8001, house 3001, employee 4001 and wallet 9101.
        for (String part : new String[]{"\"amount\":\"300\"", "\"bankId\":\"8001\"", "\"houseId\":\"3001\"", "\"enterpriseEmployeeId\":\"4001\"", "\"walletId\":\"9101\""}) {
            assertTrue(body, body.contains(part));
        }
        // After the request, the house balance is fetched again, bringing getWallet to 2, and the
        // withdrawal screen closes.
        waitFor("the balance reloaded", () -> count("/entry/wallet/getWallet") == 2 && out.isFinishing());
        assertEquals("提现申请已提交，请等待同住人确认", toast());
    }

    @Test
    public void withdrawWithoutCardBindsOneFirst() {
        // An empty card list makes the withdrawal screen show the bind prompt.
        server.answer("/entry/customer/findBank", "{\"code\":\"200\",\"msg\":\"成功\",\"data\":[]}");
        Activity account = wallet("2");
        GetWalletByMobile.DataBean bean = new Gson().fromJson("{\"id\":\"9101\",\"balance\":\"1200.00\"}", GetWalletByMobile.DataBean.class);
        // Launched directly with a wallet bean of id 9101 and balance 1200.00.
        Activity out = launch(WalletAty.class, new Intent().putExtra("isWho", "WaterElectricityBalanceAty").putExtra("bean", bean).putExtra("dataBean", house()));
        waitFor("no card", () -> text(out, R.id.bank_Tv).equals("请绑定提现银行卡"));
        ((EditText) out.findViewById(R.id.price_ET)).setText("100");
        // With no card, submit is blocked by a toast.
        click(out, R.id.submit_STV);
        assertEquals("请先绑定提现银行卡!", toast());

        click(out, R.id.bank_RL);
        Activity cards = follow();
        click(cards, R.id.add_RL);
        Dialog form = dialog(R.id.bank_ET);
        pickBank(form, 1);
        fill(form, "6217000010001234567", "张伟", "13800138000");
        // The reply changes before confirming, so the reload after adding returns card 8001. Its
        // number 6217000010001234567 shows as 尾号4567.
        server.answer("/entry/customer/findBank", "{\"code\":\"200\",\"msg\":\"成功\",\"data\":[{\"id\":\"8001\",\"accountBank\":\"CCB\",\"accountNumber\":\"6217000010001234567\"}]}");
        tap(form.findViewById(R.id.pop_sure_STV));
        // Adding the card closes the card list, and the withdrawal screen picks up the new card.
        waitFor("back to the withdrawal", () -> cards.isFinishing() && text(out, R.id.bank_Tv).equals("尾号4567"));
        click(out, R.id.submit_STV);
        assertTrue(request("/entry/enterpriseWithdrawRequest/createRequest").body.contains("\"bankId\":\"8001\""));
    }

    @Test
    public void withdrawalRecordsShowResultsAndRestartFailedOne() {
        login();
        GetWalletByMobile.DataBean bean = new Gson().fromJson("{\"id\":\"9101\",\"balance\":\"1200.00\"}", GetWalletByMobile.DataBean.class);
        Activity records = launch(WithdrawalRecordAty.class, new Intent().putExtra("isWho", "WalletAty").putExtra("bean", bean).putExtra("dataBean", house()));
        // One list request per tab, so 2 on opening. A request carries flag app and employee 4001.
        waitFor("both tabs", () -> count("/entry/enterpriseWithdrawRequest/selectPageList") == 2);
        assertTrue(server.requests().stream().anyMatch(r -> r.body.contains("\"flag\":\"app\"") && r.body.contains("\"enterpriseEmployeeId\":\"4001\"")));
        RecyclerView rows = records.findViewById(R.id.data_Rv);
        waitFor("records", () -> rows.getChildCount() == 2);
        assertEquals("提现金额：¥300.00 | 协商中 | 发起人：张伟 | 2023-11-20 09:30:00 | 查看 | ", texts(rows.getChildAt(0)));
        // Only the failed record offers 重新发起.
        assertEquals("提现金额：¥200.00 | 支付失败 | 发起人：张伟 | 2023-11-10 14:00:00 | 重新发起 | 查看 | ", texts(rows.getChildAt(1)));

        tap(rows.getChildAt(0).findViewById(R.id.look_Tv));
        Activity result = follow();
        String shown = texts(result.getWindow().getDecorView());
        assertTrue(shown, shown.contains("张伟 | 发起人 | 已同意 | 李娜 | 同住人 | 确认中 | 温馨提示：当同住人员全员同意过后"));
        // The 协商中 record's detail shows each member's state and hides withdrawal_STV.
        assertEquals(View.GONE, result.findViewById(R.id.withdrawal_STV).getVisibility());

        tap(rows.getChildAt(1).findViewById(R.id.look_Tv));
        Activity failed = follow();
        assertTrue(texts(failed.getWindow().getDecorView()).contains("支付失败 | 支付失败原因：收款账户信息有误 | 发起人 | 张伟 | 提现金额 | 200.00"));
        // agree_STV on the failed record opens a withdrawal screen prefilled with its 200.00.
        click(failed, R.id.agree_STV);
        Activity again = follow();
        waitFor("my card", () -> text(again, R.id.bank_Tv).equals("尾号4567"));
        assertEquals("200.00", text(again, R.id.price_ET));
        click(again, R.id.submit_STV);
        // Restarting sends update with record id 6002 instead of createRequest.
        String body = request("/entry/enterpriseWithdrawRequest/update").body;
        assertTrue(body, body.contains("\"id\":\"6002\"") && body.contains("\"amount\":\"200.00\"") && body.contains("\"bankId\":\"8001\""));
        waitFor("the records reloaded", () -> failed.isFinishing() && rows.getAdapter().getItemCount() >= 2);
        settle();
        // 4 = 2 opening requests + 1 reload per tab. The adapter still holds 2 items, so the
        // reload replaced the rows rather than appending.
        assertEquals("reloaded once", 4, count("/entry/enterpriseWithdrawRequest/selectPageList"));
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void refusedWithdrawalCanBeStartedAgain() {
        // One CONSULT_FAIL record in which one member agreed and the other refused.
        server.answer("/entry/enterpriseWithdrawRequest/selectPageList", "{\"code\":\"200\",\"msg\":\"成功\",\"data\":{\"records\":[{\"id\":\"6004\",\"name\":\"张伟\",\"amount\":\"500.00\",\"status\":\"CONSULT_FAIL\","
                + "\"createdTime\":\"2023-11-18 10:00:00\",\"detailList\":[{\"name\":\"张伟\",\"status\":\"AGREE\",\"flag\":true},{\"name\":\"李娜\",\"status\":\"REFUSE\",\"flag\":false}]}]}}");
        login();
        Activity records = launch(WithdrawalRecordAty.class, new Intent().putExtra("isWho", "WalletAty").putExtra("dataBean", house()));
        // Waits for the 协商失败 tab's own request before switching to it.
        waitFor("the 协商失败 tab", () -> server.requests().stream().anyMatch(r -> r.body.contains("\"status\":\"CONSULT_FAIL\"")));
        clickText(records.findViewById(R.id.tab_STL), "协商失败");
        // Child 1 of the ViewPager is taken as the 协商失败 page.
        RecyclerView rows = (RecyclerView) ((android.support.v4.view.ViewPager) records.findViewById(R.id.data_VP)).getChildAt(1).findViewById(R.id.data_Rv);
        waitFor("the refused one", () -> rows.getChildCount() == 1);
        assertEquals("提现金额：¥500.00 | 协商失败 | 发起人：张伟 | 2023-11-18 10:00:00 | ", texts(rows.getChildAt(0)));
        tap(rows.getChildAt(0));
        Activity result = follow();
        assertTrue(texts(result.getWindow().getDecorView()).contains("李娜 | 同住人 | 已拒绝"));
        // For a refused request, withdrawal_STV closes both the detail screen and the records
        // screen.
        click(result, R.id.withdrawal_STV);
        assertTrue(result.isFinishing());
        assertTrue(records.isFinishing());
    }

    @Test
    public void coResidentAgreesToWithdrawal() {
        login();
        RecordsBean record = new Gson().fromJson("{\"id\":\"6003\",\"name\":\"李娜\",\"amount\":\"150.00\"}", RecordsBean.class);
        Activity affirm = launch(WithdrawalAffirmAty.class, new Intent().putExtra("isWho", "MyFrg").putExtra("dataBean", record).putExtra("houseBean", house()));
        // The confirm screen fetches the request by its id 6003.
        assertEquals("id=6003", request("/entry/enterpriseWithdrawRequest/findById").query);
        waitFor("the request", () -> texts(affirm.getWindow().getDecorView()).contains("李娜 | 发起人 | 已同意 | 张伟 | 同住人 | 确认中"));
        assertEquals("提现金额：¥150.00", text(affirm, R.id.price_Tv));
        click(affirm, R.id.agree_STV);
        // agree_STV shows a dialog, and its 确定 button sends the answer.
        Dialog sure = ShadowDialog.getLatestDialog();
        clickText(sure.getWindow().getDecorView(), "确定");
        String body = request("/entry/enterpriseWithdrawRequest/agreeOrRefuse").body;
        // The answer carries the request id, this member's employee id 4001 and AGREE.
        assertTrue(body, body.contains("\"id\":\"6003\"") && body.contains("\"enterpriseEmployeeId\":\"4001\"") && body.contains("\"status\":\"AGREE\""));
        waitFor("closed", affirm::isFinishing);
        assertEquals("已同意", toast());
    }

    @Test
    public void ccbCardOpensOnlyWhenTheBankSdkStarts() {
        login();
        EntityBean me = new EntityBean();
        me.setRealName("张伟");
        me.setMobile("13800138000");
        me.setIdNo("110101199003071234");
        // The user bean supplies name, mobile and id number to the bank card screen.
        Activity ccb = launch(CcbOpenBankAty.class, new Intent().putExtra("isWho", "MyFrg").putExtra("value", me));
        assertEquals("零钱卡", text(ccb, R.id.title_Tv));
        // With no init result set, the screen reports the bank service unavailable, dismisses its
        // progress dialog and stays open.
        assertTrue(toast(), toast().contains("响应信息:建行服务不可用"));
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        assertFalse(ccb.isFinishing());

        // With an init result of "{}", the launch completes with the progress dialog dismissed,
        // and an H5 result then finishes the screen.
        RALMETRA.testInitResult("{}");
        Activity opened = launch(CcbOpenBankAty.class, new Intent().putExtra("isWho", "MyFrg").putExtra("value", me));
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
        ((CcbOpenBankAty) opened).onReceiveH5Result("{}");
        assertTrue(opened.isFinishing());

        // Without the value extra, the screen reports missing user info.
        launch(CcbOpenBankAty.class, new Intent().putExtra("isWho", "MyFrg"));
        assertEquals("未获取到用户信息!", toast());
    }

    private void pickBank(Dialog form, int position) {
        // The bank list comes from findByKey. Waiting for it and settling lets the reply fill the
        // wheel before it opens.
        waitFor("the banks", () -> server.last("/entry/dataDictionary/findByKey") != null);
        settle();
        tap(form.findViewById(R.id.select_bank_Tv));
        Dialog banks = dialog(R.id.bank_WP);
        ((WheelPicker) banks.findViewById(R.id.bank_WP)).setSelectedItemPosition(position);
        tap(banks.findViewById(R.id.submit_STV));
    }

    private static void fill(Dialog form, String number, String name, String phone) {
        ((EditText) form.findViewById(R.id.bank_ET)).setText(number);
        ((EditText) form.findViewById(R.id.name_ET)).setText(name);
        ((EditText) form.findViewById(R.id.phone_ET)).setText(phone);
    }

    /**
     * Taps the first touchable TextView whose text equals the label. contentEquals also matches
     * CharSequences that are not Strings. Throws when none matches.
     */
    private void clickText(View view, String text) {
        for (View v : view.getTouchables()) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                tap(v);
                return;
            }
        }
        throw new AssertionError("no " + text);
    }
}
