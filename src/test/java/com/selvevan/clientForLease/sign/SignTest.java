/*
 * These Robolectric tests drive the lease-signing screens in order: house choice, tenant and
 * emergency contact, lease term, a summary with a bill preview, then submission and the success
 * page. They also cover the real-name check that sends the user on to the first step. The tests
 * check the toasts each step shows for missing or invalid input. The helpers openFirst and
 * fillSecond bring the flow to a known state that several tests reuse. pick retries a picker until
 * its list has loaded. Login, launching, clicks, waiting, toasts and recorded server requests all
 * come from the inherited LeaseTest base.
 */
package com.selvevan.clientForLease.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.order.SignedOrderAty;
import com.selvevan.clientForLease.activity.mine.set.attestation.AttestationAty;
import com.selvevan.clientForLease.activity.sign.SignAccountInfoAty;
import com.selvevan.clientForLease.activity.sign.SignApplySuccessAty;
import com.selvevan.clientForLease.activity.sign.SignFirstAty;
import com.selvevan.clientForLease.activity.sign.SignInfoCheckAty;
import com.selvevan.clientForLease.activity.sign.SignSecondAty;
import com.selvevan.clientForLease.activity.sign.SignThirdAty;
import com.selvevan.clientForLease.utils.PreferenceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SignTest extends LeaseTest {

    /** Signing as HouseTypeAty 签约 opens it: pick a house, fill the tenant, the term, check, submit. */
    @Test
    public void signLeaseWalksFourStepsAndSubmits() throws Exception {
        Activity first = openFirst();
        assertTrue(texts(first.getWindow().getDecorView()).contains("301室 朝南 一室一厅"));
        assertEquals("1栋1单元", text(first, R.id.unit_Tv));
        click(first, R.id.next_step_STV);

        Activity second = fillSecond(follow());
        click(second, R.id.next_step_STV);

        Activity third = follow();
        // The price text comes from a later load, so the check polls rather than reading the view
        // once.
        waitFor("price case", () -> texts(third.getWindow().getDecorView()).contains("2600元/月"));
        click(third, R.id.rent_Time_Tv);
        // Confirming the date dialog without changing it takes its default start date.
        dialogClick(R.id.submit_Tv);
        ((EditText) third.findViewById(R.id.rent_period_ET)).setText("12");
        pick(third, R.id.pay_type_Tv, R.id.relation_ship_WP);
        assertEquals("月付", text(third, R.id.pay_type_Tv));
        click(third, R.id.next_step_STV);

        Activity check = follow();
        assertEquals("青年公寓1栋1单元301", text(check, R.id.house_info_Tv));
        assertEquals("王芳", text(check, R.id.urgent_name_Tv));
        assertEquals("父母", text(check, R.id.urgent_ship_Tv));
        assertEquals("月付", text(check, R.id.zl_Pay_Tv));
        // Opening the bill list is what sends previewOrder, so that request is read only after the
        // bills are shown.
        click(check, R.id.zl_Bill_LLT);
        Activity bills = follow();
        assertTrue(bills instanceof SignAccountInfoAty);
        waitFor("bills", () -> texts(bills.getWindow().getDecorView()).contains("首期租金"));
        assertEquals("H3011", new JSONObject(request("/entry/signRequest/previewOrder").body).getString("houseId"));

        // One submit sends two requests: the save body carries the form, and the start body
        // carries the returned entityId.
        click(check, R.id.submit_STV);
        JSONObject saved = new JSONObject(request("/entry/signRequest/save").body);
        assertEquals("H3011", saved.getString("houseId"));
        assertEquals("张伟", saved.getString("customerName"));
        assertEquals("12", saved.getString("period"));
        assertEquals("month", saved.getString("paymentPeriod"));
        assertEquals("13900139000", saved.getJSONObject("tenantInformation").getString("urgentPhone"));
        JSONObject started = new JSONObject(request("/entry/signRequest/start").body);
        assertEquals("SR20240301001", started.getString("entityId"));
        // Submitting closes the summary, and the next assertion requires every earlier step to be
        // closed too, so the back stack holds no half-filled form.
        waitFor("success page", check::isFinishing);
        assertTrue(third.isFinishing() && second.isFinishing() && first.isFinishing());

        Activity done = follow();
        assertTrue(done instanceof SignApplySuccessAty);
        click(done, R.id.my_contract_LLT);
        // The contract link is checked through the intent it starts, not by running that screen.
        assertEquals(SignedOrderAty.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Signing without real name goes through AttestationAty first: name and ID card are checked. */
    @Test
    public void realNameBeforeSigningChecksNameAndIdCard() {
        login();
        Intent intent = new Intent();
        intent.putExtra("isWho", "SignHouseType");
        intent.putExtra("value", "L01");
        intent.putExtra("signDays", "7");
        Activity aty = launch(AttestationAty.class, intent);
        // The toasts come in a fixed order: empty name, empty ID, then ID format. Each submit is
        // refused until the earlier field is filled.
        click(aty, R.id.submit_STV);
        assertEquals("请输入真实姓名!", toast());
        ((EditText) aty.findViewById(R.id.name_ET)).setText("张伟");
        click(aty, R.id.submit_STV);
        assertEquals("请输入身份证号!", toast());
        ((EditText) aty.findViewById(R.id.id_ET)).setText("110101199003071234");
        click(aty, R.id.submit_STV);
        // This number and the one on the next line differ only in their last character. The first
        // is rejected and the second accepted.
        assertEquals("身份证号不合法!", toast());
        ((EditText) aty.findViewById(R.id.id_ET)).setText("110101199003071233");
        click(aty, R.id.submit_STV);
        // The accepted ID must produce a userinfoauths request before the confirmation dialog is
        // awaited.
        request("/entry/profile/userinfoauths");
        waitFor("verified", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        dialogClick(R.id.pos_STV);
        Intent next = nextStarted();
        assertEquals(SignFirstAty.class.getName(), next.getComponent().getClassName());
        // Both "value" and "signDays" must be passed on unchanged, or the first step would lose
        // the house and the day range.
        assertEquals("L01", next.getStringExtra("value"));
        assertEquals("7", next.getStringExtra("signDays"));
    }

    /** The tenant step refuses to go on without the emergency contact's details. */
    @Test
    public void tenantStepChecksContact() {
        login();
        // The screen is launched with no extras, because only the field checks are under test.
        Activity second = launch(SignSecondAty.class);
        click(second, R.id.next_step_STV);
        assertEquals("请输入紧急联系人姓名!", toast());
        ((EditText) second.findViewById(R.id.urgent_name_ET)).setText("王芳");
        click(second, R.id.next_step_STV);
        assertEquals("请选择性别!", toast());
        click(second, R.id.urgent_Sex_Tv);
        dialogClick(R.id.submit_STV);
        ((EditText) second.findViewById(R.id.urgent_phone_ET)).setText("1390013");
        click(second, R.id.next_step_STV);
        assertEquals("请输入正确的手机号", toast());
        ((EditText) second.findViewById(R.id.urgent_phone_ET)).setText("13900139000");
        click(second, R.id.next_step_STV);
        assertEquals("请选择关系!", toast());
    }

    /**
     * If the enum endpoint answers 500, the relationship picker has no list. Confirming it still
     * leaves the relationship unset, so the next step is refused.
     */
    @Test
    public void relationshipPickerWithoutItsListPicksNothing() {
        // The failure is registered before login, so the first enum load already fails.
        server.answer("/entry/enum/getEnums", 500, "");
        login();
        Activity second = launch(SignSecondAty.class);
        ((EditText) second.findViewById(R.id.urgent_name_ET)).setText("王芳");
        click(second, R.id.urgent_Sex_Tv);
        dialogClick(R.id.submit_STV);
        ((EditText) second.findViewById(R.id.urgent_phone_ET)).setText("13900139000");
        click(second, R.id.urgent_ship_Tv);
        dialogClick(R.id.submit_STV);
        click(second, R.id.next_step_STV);
        assertEquals("请选择关系!", toast());
    }

    /** The term step: a date first, then a month count in whole months. */
    @Test
    public void termStepChecksDateMonthsAndCycle() {
        Activity first = openFirst();
        click(first, R.id.next_step_STV);
        Activity second = fillSecond(follow());
        click(second, R.id.next_step_STV);
        Activity third = follow();
        click(third, R.id.next_step_STV);
        assertEquals("请选择起租日", toast());
        click(third, R.id.rent_Time_Tv);
        dialogClick(R.id.submit_Tv);
        // The pay-type picker is guarded as well: it refuses to open until a month count is
        // entered.
        click(third, R.id.pay_type_Tv);
        assertEquals("请输入租赁周期!", toast());
        EditText months = third.findViewById(R.id.rent_period_ET);
        // typing "1.5" gives "15": the field takes whole numbers only
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5}) {
            // Real key events pass through the field's input handling, which setText would skip.
            // That is why the dropped period can be seen.
            months.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        assertEquals("15", months.getText().toString());
        click(third, R.id.pay_type_Tv);
        // Cancelling leaves the payment type empty, which produces the next toast.
        dialogClick(R.id.cancel_STV);
        click(third, R.id.next_step_STV);
        assertEquals("请选择支付方式", toast());
        // "0" is not empty, so it passes the first check and fails only the greater-than-zero
        // rule.
        months.setText("0");
        click(third, R.id.next_step_STV);
        assertEquals("输入租赁周期必须大于0！", toast());
    }

    /**
     * A "signDays" of "0" is refused with a toast when the screen opens, and tapping the date
     * field then leaves no start date chosen.
     */
    @Test
    public void termStepWithoutSignDaysOffersNoDate() {
        Activity first = openFirst();
        click(first, R.id.next_step_STV);
        click(fillSecond(follow()), R.id.next_step_STV);
        // The intent the tenant step would start is reused, with only "signDays" overridden, so
        // every other extra stays real.
        Intent next = nextStarted();
        next.putExtra("signDays", "0");
        Activity third = launch(SignThirdAty.class, next);
        assertEquals("起租日天数要大于0!", toast());
        click(third, R.id.rent_Time_Tv);
        click(third, R.id.next_step_STV);
        assertEquals("请选择起租日", toast());
    }

    /**
     * Logs in and stores a real name and ID number before launching the first step. It returns
     * only after the house list shows "301室".
     */
    private Activity openFirst() {
        login();
        PreferenceUtils.write(app(), "hf_sql", "user_real_name", "张伟");
        PreferenceUtils.write(app(), "hf_sql", "user_id_number", "110101199003071234");
        Intent intent = new Intent();
        intent.putExtra("isWho", "SignHouseType");
        intent.putExtra("value", "L01");
        intent.putExtra("signDays", "7");
        Activity first = launch(SignFirstAty.class, intent);
        waitFor("houses", () -> texts(first.getWindow().getDecorView()).contains("301室"));
        return first;
    }

    private Activity fillSecond(Activity second) {
        // A filled rent address shows that the tenant data has loaded. Typing before then could be
        // overwritten.
        waitFor("tenant", () -> text(second, R.id.rent_Address_ET).length() > 0);
        ((EditText) second.findViewById(R.id.urgent_name_ET)).setText("王芳");
        ((EditText) second.findViewById(R.id.urgent_phone_ET)).setText("13900139000");
        click(second, R.id.urgent_Sex_Tv);
        dialogClick(R.id.submit_STV);
        pick(second, R.id.urgent_ship_Tv, R.id.relation_ship_WP);
        assertEquals("父母", text(second, R.id.urgent_ship_Tv));
        return second;
    }

    /** Opens a picker until its choices have arrived, then takes the first. */
    private void pick(Activity activity, int openId, int wheelId) {
        // Each poll opens the picker. If the wheel is still hidden, the poll cancels so that no
        // dialog stays open, and returns false. Once the list has loaded, the wheel is visible and
        // submit takes the first choice.
        waitFor("choices", () -> {
            click(activity, openId);
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean ready = dialog.findViewById(wheelId).getVisibility() == View.VISIBLE;
            dialog.findViewById(ready ? R.id.submit_STV : R.id.cancel_STV).performClick();
            return ready;
        });
    }

    private void dialogClick(int id) {
        // This acts on the most recently shown dialog, so it must follow the click that opened it.
        // idle() then lets queued work finish.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        idle();
    }
}
