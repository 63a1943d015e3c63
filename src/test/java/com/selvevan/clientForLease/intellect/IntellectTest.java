/*
 * Robolectric tests for the smart door lock, its opening records, keeper password requests, the
 * monthly energy screen and older single-device screens. Before each test the user logs in and the
 * first house is read from the server's data file. The device screens receive this same house data
 * from the mine pages. open() hands that house to a screen with an isWho source. Tests change the
 * house before opening to give a device another state. Requests are checked as the test server
 * recorded them, and the lock password token is read back by decoding its Base64 JSON.
 */
package com.selvevan.clientForLease.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.Gson;
import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.intellect.ApplyPwdAty;
import com.selvevan.clientForLease.activity.mine.intellect.CustomPassWordAty;
import com.selvevan.clientForLease.activity.mine.intellect.CustomPassWordSuccessAty;
import com.selvevan.clientForLease.activity.mine.intellect.JointRentalAty;
import com.selvevan.clientForLease.activity.mine.intellect.LockRecordAty;
import com.selvevan.clientForLease.activity.mine.intellect.PassWordLockAty;
import com.selvevan.clientForLease.activity.mine.intellect.SmokeAty;
import com.selvevan.clientForLease.activity.mine.intellect.WaterMeterAty;
import com.selvevan.clientForLease.activity.mine.intellect.WattHourMeterAty;
import com.selvevan.clientForLease.activity.mine.intellect.power.HydroPowerEnergyAty;
import com.selvevan.clientForLease.bean.mine.house.DoorDeviceBean;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.bean.mine.house.SomkeDeviceBean;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** 智能门锁、水电能源和旧的设备页。 */
public class IntellectTest extends LeaseTest {

    /**
     * Reloaded before every test, so changes such as setRentalType or setEnabled affect only the
     * test that makes them.
     */
    private MyFamilyParent.DataBean.ListBean house;

    /** MyFrg / MineFrg 传给设备页的房屋：取自我的页房屋接口的数据。 */
    @Before
    public void loadHouse() throws Exception {
        login();
        // The path is relative to the test run's working directory. It is read as UTF-8 because
        // the house data holds Chinese text.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/entry/newInterface/findNewInterfaceVo.json")), "UTF-8");
        house = new Gson().fromJson(json, MyFamilyParent.class).getData().getList().get(0);
    }

    /**
     * Launches the screen with isWho naming the caller and the house under dataBean, the two
     * extras the device screens read here.
     */
    private <T extends Activity> T open(Class<T> cls, String isWho) {
        Intent intent = new Intent();
        intent.putExtra("isWho", isWho);
        intent.putExtra("dataBean", house);
        return launch(cls, intent);
    }

    private void type(Activity aty, int id, String text) {
        ((EditText) aty.findViewById(id)).setText(text);
    }

    private static String screen(Activity aty) {
        return texts(aty.getWindow().getDecorView());
    }

    /**
     * Waits for the text, then scans only the laid-out children of the list and returns the first
     * row whose text contains it. A missing row fails with the phrase in the message.
     */
    private View row(Activity aty, int listId, String text) {
        waitText(aty, text);
        RecyclerView rv = aty.findViewById(listId);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private void clickRow(Activity aty, int listId, String text) {
        row(aty, listId, text).performClick();
        idle();
    }

    /**
     * Returns the latest dialog only while it is showing, so a dismissed dialog counts as none and
     * tests can assert null after dismissal.
     */
    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** updateCustomerPwdEncryption 的 iotToken：Base64 的 JSON。 */
    private JSONObject iotToken() throws Exception {
        // The query is expected to be exactly iotToken=<Base64>; the prefix is cut by length, so
        // any parameter placed before it would break the decode.
        String q = request("/entry/IOTDevice/updateCustomerPwdEncryption").query;
        return new JSONObject(new String(Base64.decode(q.substring("iotToken=".length()), Base64.DEFAULT), "UTF-8"));
    }

    @Test
    public void lockShowsItsStateThenSetsACustomPasswordBySms() throws Exception {
        PassWordLockAty lock = open(PassWordLockAty.class, "MineFrg");
        assertEquals("正常", text(lock, R.id.status_Tv));
        assertEquals("电池电量86%", text(lock, R.id.electricity_Tv));
        JSONObject flag = new JSONObject(request("/entry/IOTDoorFreeze/getflag").body);
        assertEquals("13800138000", flag.getString("authorizedPhone"));
        assertEquals("1001", flag.getString("houseId"));
        // No showing dialog means the freeze flag came back false.
        assertNull("not frozen", dialog());

        click(lock, R.id.custom_passWord_STV);
        CustomPassWordAty form = (CustomPassWordAty) follow();
        // The phone is shown masked, keeping the first three and last four digits.
        assertEquals("138****8000", text(form, R.id.phone_Tv));
        click(form, R.id.get_code_Tv);
        String mobile = request("/entry/messageCode/getMessageCode").query.replace("mobile=", "");
        // The sent mobile differs from the plain number, and the code button is disabled after
        // sending so it cannot be pressed again at once.
        assertNotEquals("13800138000", mobile);
        assertFalse(form.findViewById(R.id.get_code_Tv).isEnabled());

        type(form, R.id.new_PassWord_ET, "258013");
        type(form, R.id.again_PassWord_ET, "258013");
        type(form, R.id.code_ET, "642531");
        click(form, R.id.submit_STV);
        JSONObject token = iotToken();
        assertEquals("1001", token.getString("houseId"));
        assertEquals("LOCK-001", token.getString("deviceCode"));
        assertEquals("door_lock", token.getString("type"));
        assertEquals("642531", token.getString("messageCode"));
        assertEquals("2026-12-01 00:00:00", token.getString("startTime"));
        // The password is not sent as typed, and opening from the main lock adds no pwdType.
        assertNotEquals("258013", token.getString("newPassword"));
        assertFalse(token.has("pwdType"));
        waitFor("the form closes", form::isFinishing);
        assertEquals("自定义密码成功!", toast());
        Activity done = follow();
        assertTrue(done instanceof CustomPassWordSuccessAty);
        assertTrue(screen(done).contains("密码设置成功"));
    }

    @Test
    public void jointTenancyOpensTheChosenRoomLock() throws Exception {
        house.setRentalType("JOINT_TENANCY");
        JointRentalAty rooms = open(JointRentalAty.class, "MineFrg");
        assertEquals("houseId=1001&contractId=7001&deviceType=door_lock", request("/entry/shareHouse/getMainHouse").query);
        waitText(rooms, "查看签租房屋大门智能门锁");
        assertTrue(screen(rooms).contains("翡翠湖小区3栋1单元602室B卧室"));

        clickRow(rooms, R.id.data_Rv, "卧室");
        Intent sent = nextStarted();
        assertEquals("1", sent.getStringExtra("type"));
        // Robolectric only records started intents, so the recorded intent is launched by hand to
        // open the room lock.
        PassWordLockAty lock = (PassWordLockAty) launch(PassWordLockAty.class, sent);
        assertEquals("电池电量64%", text(lock, R.id.electricity_Tv));

        click(lock, R.id.custom_passWord_STV);
        CustomPassWordAty form = (CustomPassWordAty) follow();
        type(form, R.id.new_PassWord_ET, "369120");
        type(form, R.id.again_PassWord_ET, "369120");
        type(form, R.id.code_ET, "642531");
        click(form, R.id.submit_STV);
        JSONObject token = iotToken();
        assertEquals("LOCK-002", token.getString("deviceCode"));
        assertEquals("1", token.getString("pwdType"));
    }

    @Test
    public void frozenOfflineAndMessageOpenedLocks() {
        // 冻结：提示框，自定义密码也只弹提示
        server.answer("/entry/IOTDoorFreeze/getflag", "{\"code\":\"200\",\"message\":\"成功\",\"data\":true}");
        PassWordLockAty lock = open(PassWordLockAty.class, "MineFrg");
        // The freeze flag is answered after launch, so the notice is awaited.
        waitFor("the freeze notice", () -> dialog() != null);
        Dialog notice = dialog();
        assertTrue(texts(notice.getWindow().getDecorView()).contains("您的门锁已被冻结"));
        notice.findViewById(R.id.pos_STV).performClick();
        // After dismissal, the custom-password button shows the same notice again and starts
        // nothing.
        assertFalse(notice.isShowing());
        click(lock, R.id.custom_passWord_STV);
        assertTrue(notice.isShowing());
        assertNull(nextStarted());

        // 离线：显示离线，不显示电量，管家申请密码不可点
        DoorDeviceBean off = house.getDoorDevice();
        // Disabling the house's door device turns the lock screen offline: battery hidden and
        // keeper password button disabled.
        off.setEnabled(false);
        PassWordLockAty offline = open(PassWordLockAty.class, "MineFrg");
        assertEquals("离线", text(offline, R.id.status_Tv));
        assertEquals(View.GONE, offline.findViewById(R.id.electricity_Tv).getVisibility());
        assertFalse(offline.findViewById(R.id.applyPwd_TV).isEnabled());

        // 消息页打开（isWho "News"，不带房屋）：暂无设备，不查门锁
        server.reset();
        Intent news = new Intent();
        news.putExtra("isWho", "News");
        PassWordLockAty fromNews = launch(PassWordLockAty.class, news);
        assertEquals(View.VISIBLE, fromNews.findViewById(R.id.general_LLT).getVisibility());
        assertEquals(View.GONE, fromNews.findViewById(R.id.content_LLT).getVisibility());
        assertTrue(screen(fromNews).contains("暂无设备"));
        assertNull(server.last("/entry/IOTDoorFreeze/getflag"));
    }

    @Test
    public void customPasswordFormChecks() {
        Intent intent = new Intent();
        intent.putExtra("isWho", "PassWordLockAty");
        intent.putExtra("houseBean", house);
        // An empty pwdType is what the main lock passes, as opposed to a room's type 1.
        intent.putExtra("pwdType", "");
        CustomPassWordAty form = launch(CustomPassWordAty.class, intent);
        click(form, R.id.submit_STV);
        assertEquals("请输入新密码!", toast());
        type(form, R.id.new_PassWord_ET, "25801");
        click(form, R.id.submit_STV);
        assertEquals("新密码长度不正确!", toast());
        type(form, R.id.new_PassWord_ET, "258013");
        type(form, R.id.again_PassWord_ET, "2580134");
        click(form, R.id.submit_STV);
        assertEquals("确认密码长度不正确!", toast());
        type(form, R.id.again_PassWord_ET, "258014");
        click(form, R.id.submit_STV);
        assertEquals("两次密码不一致!", toast());
        type(form, R.id.again_PassWord_ET, "258013");
        click(form, R.id.submit_STV);
        assertEquals("请输入验证码!", toast());
        assertNull(server.last("/entry/IOTDevice/updateCustomerPwdEncryption"));

        // 验证码不对：提示服务端的话，留在表单
        server.answer("/entry/IOTDevice/updateCustomerPwdEncryption", "{\"code\":\"500\",\"message\":\"验证码错误\"}");
        type(form, R.id.code_ET, "111111");
        click(form, R.id.submit_STV);
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        // A failed answer leaves the form open and starts no screen.
        assertFalse(form.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void lockRecordsListTheOpenings() throws Exception {
        PassWordLockAty lock = open(PassWordLockAty.class, "MineFrg");
        click(lock, R.id.lock_record_STV);
        LockRecordAty records = (LockRecordAty) follow();
        // Records are paged by the lock's serial from page 1, bounded by an end time.
        JSONObject body = new JSONObject(request("/entry/OpenDoorLockLog/selectOpenLockLogPage").body);
        assertEquals("LOCK-001", body.getString("deviceSn"));
        assertEquals(1, body.getInt("current"));
        assertEquals("2027-11-30 00:00:00", body.getString("endTime"));
        waitText(records, "2026-12-13 19:42:10");
        String shown = screen(records);
        // Each opening kind in the answer is shown by its own label: password, fingerprint and
        // temporary password.
        assertTrue(shown, shown.contains("密码开门") && shown.contains("指纹开门") && shown.contains("临时密码开门"));
    }

    @Test
    public void keeperPasswordRequestIsAgreed() throws Exception {
        PassWordLockAty lock = open(PassWordLockAty.class, "MineFrg");
        click(lock, R.id.applyPwd_TV);
        assertEquals("code=LOCK-001", request("/entry/IOTDevice/getSS").query);
        waitFor("the request list opens", () -> shadowOfApp().peekNextStartedActivity() != null);
        ApplyPwdAty apply = (ApplyPwdAty) follow();
        JSONObject page = new JSONObject(request("/entry/passwordApply/selectApplyPage").body);
        assertEquals("1001", page.getString("houseId"));
        assertEquals("1024", page.getString("userId"));
        waitText(apply, "维修师傅上门检修热水器");
        String shown = screen(apply);
        assertTrue(shown, shown.contains("申请管家: 李管家") && shown.contains("待处理") && shown.contains("已同意"));

        clickRow(apply, R.id.data_Rv, "保洁上门");
        assertEquals("已同意申请", toast());
        // A row already agreed opens no confirm dialog.
        assertNull(dialog());

        clickRow(apply, R.id.data_Rv, "维修师傅上门检修热水器");
        dialog().findViewById(R.id.pos_STV).performClick();
        JSONObject update = new JSONObject(request("/entry/passwordApply/update").body);
        assertTrue(update.getBoolean("flag"));
        JSONObject pa = update.getJSONObject("passwordApply");
        assertEquals("A3", pa.getString("id"));
        assertEquals("K01", pa.getString("createdBy"));
        assertEquals("LOCK-001", pa.getString("deviceCode"));
        assertEquals("13800138000", pa.getString("phoneNumber"));
        assertEquals("code=LOCK-001", request("/entry/IOTDevice/setSS").query);
        waitFor("back to the lock", apply::isFinishing);
    }

    @Test
    public void keeperRequestRefusedAndLockStillSyncing() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("isWho", "PassWordLockAty");
        intent.putExtra("houseBean", house);
        ApplyPwdAty apply = launch(ApplyPwdAty.class, intent);
        clickRow(apply, R.id.data_Rv, "维修师傅上门检修热水器");
        dialog().findViewById(R.id.neg_STV).performClick();
        assertFalse(new JSONObject(request("/entry/passwordApply/update").body).getBoolean("flag"));
        // Waits for the setSS call that follows a refusal before the row is checked.
        request("/entry/IOTDevice/setSS");
        waitFor("the row shows refused", () -> texts(row(apply, R.id.data_Rv, "维修师傅")).contains("已拒绝"));

        // 门锁未同步完（getSS 为 false）：等待提示，不进申请列表
        server.answer("/entry/IOTDevice/getSS", "{\"code\":\"200\",\"message\":\"成功\",\"data\":false}");
        PassWordLockAty lock = open(PassWordLockAty.class, "MineFrg");
        click(lock, R.id.applyPwd_TV);
        waitFor("the wait notice", () -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("请耐心等待"));
        assertNull(nextStarted());
    }

    @Test
    public void monthlyUsageAndCostPerMeter() throws Exception {
        // 租期：半年前到半年后
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MONTH, -6);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 6);
        // Both dates are formatted at midnight, and the lease spans today, so the current month
        // and the month before both fall inside it.
        house.setStartTime(new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(start.getTime()));
        house.setEndTime(new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(end.getTime()));
        HydroPowerEnergyAty energy = open(HydroPowerEnergyAty.class, "MineFrg");
        waitText(energy, "累计用量:56.3kwh");
        String shown = screen(energy);
        assertTrue(shown, shown.contains("正常") && shown.contains("累计费用:33.78元") && shown.contains("4.20kwh")
                && shown.contains("更新于:2026-12-13 23:00"));
        String thisMonth = new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().getTime());
        List<JSONObject> asked = journalRequests();
        // One journal request per fitted meter on first load: electricity first, then water. The
        // house has no hot-water meter, so it sends none.
        assertEquals(2, asked.size());
        assertEquals("E1", asked.get(0).getString("deviceId"));
        assertEquals(thisMonth, asked.get(0).getString("mDate"));
        assertEquals("electricity_meter", asked.get(0).getString("type"));

        // 月份选择：上个月
        energy.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.select_Year_LLT).performClick();
        Dialog picker = dialog();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        List<NumberPicker> wheels = new ArrayList<>();
        collectPickers(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(last.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, hence +1; for example, January gives 0 and is set as 1
        // on the wheel.
        wheels.get(1).setValue(last.get(Calendar.MONTH) + 1);
        picker.findViewById(R.id.submit_Tv).performClick();
        idle();
        assertFalse(picker.isShowing());
        String lastMonth = new SimpleDateFormat("yyyy-MM").format(last.getTime());
        // Confirming the month sends a third journal request with that month as mDate.
        waitFor("the month's request", () -> journalRequests().size() == 3);
        assertEquals(lastMonth, journalRequests().get(2).getString("mDate"));
        assertTrue(screen(energy).contains(new SimpleDateFormat("yyyy年MM月").format(last.getTime())));

        // 水表：m³ 另一台设备；热水表：房屋没有，暂无设备
        assertEquals("W1", asked.get(1).getString("deviceId"));
        assertEquals("water_meter", asked.get(1).getString("type"));
        // Fragment 2 is the hot-water page, which shows the empty state because the house has no
        // such meter.
        View hotWater = energy.getSupportFragmentManager().getFragments().get(2).getView();
        assertEquals(View.VISIBLE, hotWater.findViewById(R.id.general_LLT).getVisibility());
        assertTrue(texts(hotWater).contains("暂无设备"));
    }

    /**
     * Collects every recorded journal request in order and parses its body as JSON, so an index
     * matches the order the screen asked. A body that is not JSON fails the test.
     */
    private List<JSONObject> journalRequests() {
        List<JSONObject> out = new ArrayList<>();
        for (server.LeaseServer.Req r : server.requests()) {
            if (r.path.equals("/entry/deviceVolumeJournal/selectDeviceAndVolumeJournal")) {
                try {
                    out.add(new JSONObject(r.body));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        }
        return out;
    }

    /**
     * Walks the view tree depth first and keeps pickers whose parent is visible. Wheels in hidden
     * containers are skipped, so index 0 and 1 are the first two visible wheels, here year then
     * month.
     */
    private static void collectPickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker && v.getParent() != null && ((View) v.getParent()).getVisibility() == View.VISIBLE) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectPickers(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void olderDeviceScreensFromMineFrg() throws Exception {
        // 电表页看电表的状态；门锁离线不影响
        house.getDoorDevice().setEnabled(false);
        WattHourMeterAty watt = open(WattHourMeterAty.class, "MineFrg");
        assertEquals("正常", text(watt, R.id.status_Tv));
        // The meter page asks its paged journal by meter type and house.
        JSONObject body = new JSONObject(request("/entry/deviceVolumeJournal/selectDeviceVolumeJournalPage").body);
        assertEquals("electricity_meter", body.getString("type"));
        assertEquals("1001", body.getString("houseId"));
        waitText(watt, "1250.6kwh");

        // 水表页只看水表：房屋没有门锁也能打开
        house.setDoorDevice(null);
        WaterMeterAty water = open(WaterMeterAty.class, "MineFrg");
        assertEquals("正常", text(water, R.id.status_Tv));
        waitText(water, "1246.4m³");

        SomkeDeviceBean smoke = new SomkeDeviceBean();
        // A disabled smoke detector is set on the house so the smoke screen shows offline.
        smoke.setEnabled(false);
        house.setSomkeDevice(smoke);
        SmokeAty smokeAty = open(SmokeAty.class, "MineFrg");
        assertEquals("离线", text(smokeAty, R.id.status_Tv));
    }

    /**
     * Gives the application's Robolectric shadow, used to peek at the next started intent without
     * taking it.
     */
    private org.robolectric.shadows.ShadowApplication shadowOfApp() {
        return org.robolectric.Shadows.shadowOf(app());
    }
}
