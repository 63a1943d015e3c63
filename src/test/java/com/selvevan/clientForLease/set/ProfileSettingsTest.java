/*
 * Robolectric tests that drive the real-name, profile and settings screens the way a user would,
 * then check both the requests sent to the stub server and what the app stores or shows
 * afterwards. Each test launches a screen, types into its fields, taps a control, and follows the
 * next started activity. It then reads the captured request for an endpoint and waits for the
 * asynchronous result to land in the "hf_sql" preferences, a sticky EventBus event, or the view.
 * Every test starts from the login and preferences that the @Before method sets up. The validation
 * tests also assert that a rejected form sent nothing.
 */
package com.selvevan.clientForLease.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.activity.mine.set.ModifyPwdAty;
import com.selvevan.clientForLease.activity.mine.set.PersonalAty;
import com.selvevan.clientForLease.activity.mine.set.SetAty;
import com.selvevan.clientForLease.activity.mine.set.attestation.AttestationAty;
import com.selvevan.clientForLease.activity.mine.set.attestation.AttestationSuccessAty;
import com.selvevan.clientForLease.activity.mine.set.user_info.QualificationInfoAty;
import com.selvevan.clientForLease.activity.mine.set.user_info.UserInfoAty;
import com.selvevan.clientForLease.activity.mine.set.user_info.UserUpdateNameAty;
import com.selvevan.clientForLease.activity.questionnaire.QuestionSurveyAty;
import com.selvevan.clientForLease.activity.sign.SignFirstAty;
import com.selvevan.clientForLease.activity.web.WebFactoryAty;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/** 实名认证、个人资料（头像、昵称、资质、学历、旧版个人信息）、设置（关于、改密码、注销、退出）及表单校验。 */
public class ProfileSettingsTest extends LeaseTest {

    /**
     * The avatar upload, the nickname page and the older personal form all post to this one
     * endpoint, so later calls must pick the right request out of several.
     */
    private static final String HEAD = "/entry/customer/updateOnlyHeadPortrait";
    /**
     * profileFormChecks asserts that nothing reached this path when the real-name form was
     * rejected.
     */
    private static final String VERIFY = "/entry/customer/yqbVerify";

    /**
     * Runs before each test; the nickname "小张" and the e-mail written here are what the profile
     * pages are expected to display on launch.
     */
    @Before
    public void user() {
        login();
        PreferenceUtils.write(app(), "hf_sql", "user_nick_name", "小张");
        PreferenceUtils.write(app(), "hf_sql", "user_emails", "zhangwei@example.com");
    }

    /**
     * Idling after setText lets text watchers run before the caller asserts; for example, the ID
     * field reformats 110101199003071233 into "110101 19900307 1233".
     */
    private void type(Activity aty, int id, String text) {
        ((EditText) aty.findViewById(id)).setText(text);
        idle();
    }

    /**
     * Pops the next started intent and returns its class name, plus a space and the named string
     * extra when extra is non-null. A null extra gives the bare class name; "value" might give
     * "…WebFactoryAty agree".
     */
    private String started(String extra) {
        Intent next = nextStarted();
        return next.getComponent().getClassName() + (extra == null ? "" : " " + next.getStringExtra(extra));
    }

    /**
     * Returns the most recently shown dialog, which can still be one from an earlier step; callers
     * that wait for a new dialog also check for a view unique to it.
     */
    private Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** 相册选一张照片（系统相册回来的结果） */
    private void pickPhoto(Activity aty, int tapId) throws IOException {
        // Camera permission is granted first so the tap goes straight to the picker instead of a
        // permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        click(aty, tapId);
        ShadowActivity.IntentForResult asked = shadowOf(aty).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        // A real 2048-byte temporary file is needed because the screen uploads the chosen path as
        // a multipart "file" part.
        File photo = File.createTempFile("head", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[2048]);
        }
        // The picked path comes back in a "selectList" string array, the shape the screens read
        // from the gallery result.
        shadowOf(aty).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra("selectList", new String[]{photo.getPath()}));
    }

    /** 在底部滚轮里选第 pos 项（选项异步加载）后点确定 */
    private void choose(Activity aty, int rowId, int pos) {
        click(aty, rowId);
        Dialog sheet = dialog();
        WheelPicker wheel = sheet.findViewById(R.id.wheelPicker);
        // The wheel's items arrive asynchronously, so selection is retried until the wheel
        // actually reports position pos; setting it once could hit an empty list.
        waitFor("the choices", () -> {
            wheel.setSelectedItemPosition(pos);
            return wheel.getCurrentItemPosition() == pos;
        });
        // The choice only reaches the form after the sheet's submit button is pressed, so
        // assertions on the chosen text must come after this.
        sheet.findViewById(R.id.submit_STV).performClick();
        idle();
    }

    @Test
    public void realNameFromProfileShowsTheCertificate() {
        // An empty verify status makes the ID-card row open the verification form rather than the
        // certificate.
        PreferenceUtils.write(app(), "hf_sql", "isVerifyStatus", "");
        UserInfoAty info = launch(UserInfoAty.class);
        click(info, R.id.id_Card_RL);
        AttestationAty aty = (AttestationAty) follow();
        type(aty, R.id.name_ET, "张伟");
        type(aty, R.id.id_ET, "110101199003071233");
        assertEquals("110101 19900307 1233", text(aty, R.id.id_ET));
        click(aty, R.id.submit_STV);
        // Only the query of the verify request is read, and only a "verified=" parameter is
        // expected there. The typed name and ID digits must not appear in it.
        String verified = request(VERIFY).query;
        assertTrue(verified.startsWith("verified="));
        assertFalse(verified.contains("110101") || verified.contains("张伟"));
        waitFor("the form closes", aty::isFinishing);
        assertEquals("1", pref("isVerifyStatus"));
        assertEquals("张伟", pref("user_real_name"));
        // The stored user_info JSON must carry the ID type as the raw code ID_CARD; the
        // certificate maps it to a display name.
        assertTrue(pref("user_info").contains("\"idType\": \"ID_CARD\""));

        Activity card = follow();
        assertTrue(card instanceof AttestationSuccessAty);
        waitFor("the certificate", () -> text(card, R.id.type_Tv).equals("身份证"));
        assertEquals("张伟", text(card, R.id.name_Tv));
        // The certificate shows the number masked, with six leading digits, eight asterisks and
        // four trailing digits.
        assertEquals("110101********1234", text(card, R.id.idNumber_Tv));

        // without the type names the certificate still shows, its type as sent
        server.answer("/entry/enum/getEnums", "{\"code\":\"500\",\"message\":\"失败\"}");
        Activity again = launch(AttestationSuccessAty.class);
        waitFor("the certificate", () -> text(again, R.id.type_Tv).equals("ID_CARD"));
        assertEquals("张伟", text(again, R.id.name_Tv));
    }

    @Test
    public void realNameGoesOnToTheQuestionnaireOrSigning() {
        Intent fromHome = new Intent();
        fromHome.putExtra("isWho", "GoQuestionAty");
        fromHome.putExtra("value", "1001");
        AttestationAty aty = launch(AttestationAty.class, fromHome);
        type(aty, R.id.name_ET, "张伟");
        type(aty, R.id.id_ET, "110101199003071233");
        click(aty, R.id.submit_STV);
        // Waiting for pos_STV as well as isShowing avoids picking up an older dialog that is still
        // the latest one.
        waitFor("the done dialog", () -> dialog().isShowing() && dialog().findViewById(R.id.pos_STV) != null);
        assertEquals("开始答题", ((TextView) dialog().findViewById(R.id.pos_STV)).getText().toString());
        dialog().findViewById(R.id.pos_STV).performClick();
        // The questionnaire id comes from the "value" extra of the launching intent, here 1001,
        // and is forwarded both to the server and to the survey screen.
        assertEquals("questionnaireIds=1001", request("/entry/newQuestionnaireUserChoose/getUserMyAppQuestion").query);
        waitFor("the questionnaire", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(QuestionSurveyAty.class.getName() + " 1001", started("value"));

        Intent fromHouse = new Intent();
        fromHouse.putExtra("isWho", "SignHouseType");
        fromHouse.putExtra("value", "L3001");
        fromHouse.putExtra("signDays", "30");
        AttestationAty sign = launch(AttestationAty.class, fromHouse);
        type(sign, R.id.name_ET, "张伟");
        type(sign, R.id.id_ET, "110101199003071233");
        click(sign, R.id.submit_STV);
        waitFor("the done dialog", () -> dialog().isShowing() && dialog().findViewById(R.id.pos_STV) != null);
        // texts joins the dialog's visible strings with " | ", so this checks the message and both
        // buttons in order.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("已完成实名认证! | 确定 | 继续签约"));
        dialog().findViewById(R.id.pos_STV).performClick();
        Intent next = nextStarted();
        assertEquals(SignFirstAty.class.getName(), next.getComponent().getClassName());
        assertEquals("L3001", next.getStringExtra("value"));
        assertEquals("30", next.getStringExtra("signDays"));
        assertTrue(sign.isFinishing());
    }

    @Test
    public void profileAvatarAndNickname() throws Exception {
        UserInfoAty info = launch(UserInfoAty.class);
        assertEquals("小张", text(info, R.id.name_Tv));
        assertEquals("138****8000", text(info, R.id.phone_Tv));
        pickPhoto(info, R.id.head_SDV);
        assertTrue(request("/entry/file/upload").body.contains("name=\"file\""));
        JSONObject head = new JSONObject(request(HEAD).body);
        // The expected avatar URL is built from the stub server's base URL, so it matches whatever
        // port the server is running on.
        String url = server.baseUrl() + "/files/head/1024.jpg";
        assertEquals(url, head.getString("headPortrait"));
        assertEquals("1024", head.getString("id"));
        waitFor("the new avatar is kept", () -> url.equals(pref("user_head_img")));
        // Profile-page edits post a sticky event tagged "UserInfoAty"; the older form in a later
        // test tags its event "PersonalUploadSuccess".
        assertEquals("UserInfoAty", EventBus.getDefault().getStickyEvent(MsgEventUtils.class).getIsWho());

        click(info, R.id.name_LLT);
        UserUpdateNameAty name = (UserUpdateNameAty) follow();
        assertEquals("小张", text(name, R.id.name_CET));
        type(name, R.id.name_CET, "阿伟");
        click(name, R.id.submit_STV);
        waitFor("the name page closes", name::isFinishing);
        // server.last is used because HEAD was already hit by the avatar update; the nickname
        // change is the later request to the same path.
        JSONObject nick = new JSONObject(server.last(HEAD).body);
        assertEquals("阿伟", nick.getString("nickName"));
        // Exactly two keys means the nickname update sends nickName and one other field, and no
        // further profile fields.
        assertEquals(2, nick.length());
        assertEquals("阿伟", pref("user_nick_name"));
        assertEquals("阿伟", text(info, R.id.name_Tv));
    }

    @Test
    public void qualificationAndEducationAreSaved() throws Exception {
        UserInfoAty info = launch(UserInfoAty.class);
        click(info, R.id.qualification_RL);
        Activity q = follow();
        assertEquals("customerId=1024", request("/entry/qualificationInformation/getByCustomerId").query);
        waitFor("the saved address", () -> text(q, R.id.user_Address_ET).equals("杭州市西湖区文三路100号"));
        type(q, R.id.urgent_Name_ET, "张建国");
        // Index 0 of the sex wheel is "男" and index 0 of the relationship wheel is "父母"; the saved
        // body carries them as codes "male" and "parent".
        choose(q, R.id.urgent_Sex_LLT, 0);
        type(q, R.id.urgent_Phone_ET, "13600001111");
        choose(q, R.id.urgent_ship_LLT, 0);
        assertEquals("男", text(q, R.id.urgent_Sex_Tv));
        assertEquals("父母", text(q, R.id.urgent_ship_Tv));
        click(q, R.id.save_STV);
        JSONObject saved = new JSONObject(request("/entry/qualificationInformation/update").body);
        // The id, customerId and employer come from the record loaded on open; the update sends
        // the loaded record back with the edits merged in.
        assertEquals("Q1", saved.getString("id"));
        assertEquals("1024", saved.getString("customerId"));
        assertEquals("杭州某科技公司", saved.getString("employer"));
        assertEquals("张建国", saved.getString("emergencyContactName"));
        assertEquals("male", saved.getString("emergencyContactSex"));
        assertEquals("parent", saved.getString("relationship"));
        waitFor("the form closes", q::isFinishing);

        click(info, R.id.education_RL);
        Activity edu = follow();
        waitFor("the saved education", () -> text(edu, R.id.education_Tv).equals("本科"));
        assertEquals("浙江大学", text(edu, R.id.school_ET));
        choose(edu, R.id.education_LLT, 2);
        choose(edu, R.id.type_LLT, 1);
        // The enrollment year picker is confirmed without moving it, so it keeps its default, the
        // current year, which is computed from Calendar to keep the test date-independent.
        click(edu, R.id.enrollment_LLT);
        dialog().findViewById(R.id.submit_Tv).performClick();
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertEquals(year, text(edu, R.id.enrollment_Tv));
        click(edu, R.id.save_STV);
        JSONObject body = new JSONObject(request("/entry/customer/updateEducation").body);
        // Wheel position 2 on education gives "硕士" and position 1 on type gives "非全日制";
        // graduationYears "2014" is kept from the loaded record.
        assertEquals("{\"id\":\"1024\",\"education\":\"硕士\",\"universityName\":\"浙江大学\",\"admissionYears\":\""
                + year + "\",\"graduationYears\":\"2014\",\"educationType\":\"非全日制\"}", sorted(body));
        waitFor("the form closes", edu::isFinishing);
    }

    /**
     * Rebuilds the object with the six expected keys in a fixed order so a string comparison does
     * not depend on the server's key order. getString throws if a key is missing, and the length
     * check rejects extra keys.
     */
    private static String sorted(JSONObject o) throws Exception {
        String[] keys = {"id", "education", "universityName", "admissionYears", "graduationYears", "educationType"};
        JSONObject out = new JSONObject();
        for (String k : keys) {
            out.put(k, o.getString(k));
        }
        assertEquals(keys.length, o.length());
        return out.toString();
    }

    @Test
    public void olderPersonalFormSavesAvatarNicknameAndEmail() throws Exception {
        PersonalAty aty = launch(PersonalAty.class);
        assertEquals("138****8000", text(aty, R.id.phone_Tv));
        assertEquals("小张", text(aty, R.id.nickName_ET));
        assertEquals("zhangwei@example.com", text(aty, R.id.email_ET));
        pickPhoto(aty, R.id.update_Tv);
        // The upload request is consumed here so the later request(HEAD) reads the save, not an
        // earlier call.
        request("/entry/file/upload");
        // The form shows a progress dialog during the upload; saving before it closes would post
        // without the new avatar URL.
        waitFor("the upload lands", () -> !dialog().isShowing());
        type(aty, R.id.email_ET, "zw@example.com");
        click(aty, R.id.save_STV);
        JSONObject body = new JSONObject(request(HEAD).body);
        assertEquals("小张", body.getString("nickName"));
        assertEquals("zw@example.com", body.getString("email"));
        assertEquals(server.baseUrl() + "/files/head/1024.jpg", body.getString("headPortrait"));
        assertEquals("1024", body.getString("id"));
        waitFor("the form closes", aty::isFinishing);
        assertEquals("PersonalUploadSuccess", EventBus.getDefault().getStickyEvent(MsgEventUtils.class).getIsWho());
    }

    @Test
    public void settingsShowAgreementsAndLogOut() {
        SetAty set = launch(SetAty.class);
        click(set, R.id.about_us_RL);
        Activity about = follow();
        click(about, R.id.user_RL);
        // Both rows of the about page open the same web screen, told apart only by the "value"
        // extra, "agree" or "privacy".
        assertEquals(WebFactoryAty.class.getName() + " agree", started("value"));
        click(about, R.id.software_RL);
        assertEquals(WebFactoryAty.class.getName() + " privacy", started("value"));

        click(set, R.id.logout_STV);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("确定退出当前账号吗？"));
        dialog().findViewById(R.id.ok_STV).performClick();
        idle();
        // Logging out empties the token rather than removing it, so pref returns "" here.
        assertEquals("", pref("tokenID"));
        assertEquals("isTokenId", EventBus.getDefault().getStickyEvent(MsgEventUtils.class).getIsWho());
        assertTrue(set.isFinishing());
    }

    @Test
    public void passwordIsResetBySmsThenLoginIsAsked() throws Exception {
        SetAty set = launch(SetAty.class);
        click(set, R.id.modify_pwd_RL);
        Activity aty = follow();
        assertEquals("13800138000", text(aty, R.id.phone_ET));
        click(aty, R.id.get_sms_STV);
        request("/entry/messageCode/getMessageCode");
        // The button text turns into a seconds countdown such as "59s" once the code request
        // succeeds.
        waitFor("the countdown", () -> text(aty, R.id.get_sms_STV).matches("\\d+s"));
        type(aty, R.id.sms_ET, "246810");
        type(aty, R.id.pwd_ET, "Lease2024new");
        type(aty, R.id.pwd_again_ET, "Lease2024new");
        click(aty, R.id.submit_STV);
        JSONObject body = new JSONObject(request("/entry/customer/forgetPassword").body);
        assertEquals("13800138000", body.getString("mobile"));
        assertEquals("Lease2024new", body.getString("password"));
        assertEquals("APP", body.getString("registerType"));
        assertEquals("246810", body.getString("verification"));
        // After a password reset the stored login is cleared, so the user has to sign in again
        // with the new password.
        waitFor("the login is cleared", () -> pref("tokenID").isEmpty());
        Intent login = nextStarted();
        assertEquals(LoginAty.class.getName(), login.getComponent().getClassName());
        // The login intent carries "MainAty" and "MineFrg" so that a successful login returns to
        // the main screen's mine tab.
        assertEquals("MainAty", login.getStringExtra("isWho"));
        assertEquals("MineFrg", login.getStringExtra("value"));
        assertTrue(aty.isFinishing() && set.isFinishing());
    }

    @Test
    public void accountIsCancelledAfterTheSmsCheck() throws Exception {
        SetAty set = launch(SetAty.class);
        click(set, R.id.log_off_RL);
        Activity aty = follow();
        // The cancel button is enabled before any code is typed, so the empty-code case is left to
        // the page's own checks.
        assertTrue(aty.findViewById(R.id.login_STV).isEnabled());
        click(aty, R.id.time_Tv);
        request("/entry/messageCode/getMessageCode");
        type(aty, R.id.code_CET, "246810");
        click(aty, R.id.login_STV);
        JSONObject body = new JSONObject(request("/entry/smsAuthenticate").body);
        assertEquals("13800138000", body.getString("login"));
        assertEquals("246810", body.getString("verification"));
        waitFor("the login is cleared", () -> pref("tokenID").isEmpty());
        assertEquals("注销账号成功!", toast());
        assertTrue(aty.isFinishing() && set.isFinishing());
    }

    @Test
    public void profileFormChecks() {
        AttestationAty real = launch(AttestationAty.class);
        click(real, R.id.submit_STV);
        assertEquals("请输入真实姓名!", toast());
        type(real, R.id.name_ET, "张伟");
        click(real, R.id.submit_STV);
        assertEquals("请输入身份证号!", toast());
        type(real, R.id.id_ET, "110101199003071234");
        click(real, R.id.submit_STV);
        // This number differs from the accepted 110101199003071233 only in its last digit, so the
        // last character alone decides here.
        assertEquals("身份证号不合法!", toast());
        type(real, R.id.id_ET, "11010119900230123X");
        click(real, R.id.submit_STV);
        // A number ending in X with a different date part is also rejected.
        assertEquals("身份证号不合法!", toast());

        UserUpdateNameAty name = launch(UserUpdateNameAty.class);
        type(name, R.id.name_CET, "");
        click(name, R.id.submit_STV);
        assertEquals("请输入用户昵称!", toast());

        PersonalAty personal = launch(PersonalAty.class);
        type(personal, R.id.nickName_ET, "");
        click(personal, R.id.save_STV);
        assertEquals("请输入昵称!", toast());
        type(personal, R.id.nickName_ET, "小张");
        type(personal, R.id.email_ET, "zhangwei@");
        click(personal, R.id.save_STV);
        assertEquals("不是合法的邮箱!", toast());

        QualificationInfoAty q = launch(QualificationInfoAty.class);
        // Ten digits is one short of a mobile number, so the emergency phone check fires before
        // any other field is looked at.
        type(q, R.id.urgent_Phone_ET, "1360000111");
        click(q, R.id.save_STV);
        assertEquals("请输入正确的紧急人手机号", toast());
        // The phone is cleared so the save reaches the co-resident ID check instead of stopping on
        // the phone again.
        type(q, R.id.urgent_Phone_ET, "");
        type(q, R.id.live_IdCard_ET, "330106199208152049");
        click(q, R.id.save_STV);
        assertEquals("请输入正确的同住人身份证号", toast());

        // None of the rejected forms may have sent its save or verify request.
        assertNull(server.last(VERIFY));
        assertNull(server.last(HEAD));
        assertNull(server.last("/entry/qualificationInformation/update"));
    }

    @Test
    public void newPasswordChecks() {
        Activity aty = launch(ModifyPwdAty.class);
        click(aty, R.id.submit_STV);
        assertEquals("请输入短信验证码!", toast());
        type(aty, R.id.sms_ET, "246810");
        // A digits-only password fails the strength rule, while "Lease2024new" with letters and
        // digits passes it.
        type(aty, R.id.pwd_ET, "12345678");
        click(aty, R.id.submit_STV);
        assertEquals("密码不符合要求!", toast());
        type(aty, R.id.pwd_ET, "Lease2024new");
        click(aty, R.id.submit_STV);
        assertEquals("请再次输入密码!", toast());
        // The confirmation differs by one letter, which is enough for the mismatch message.
        type(aty, R.id.pwd_again_ET, "Lease2024now");
        click(aty, R.id.submit_STV);
        assertEquals("两次输入的密码不一样!", toast());
        type(aty, R.id.phone_ET, "1380013800");
        click(aty, R.id.get_sms_STV);
        assertEquals("请输入正确的手机号!", toast());
        // All five failures were caught on the device, so the stub server saw no request and the
        // stored token is unchanged.
        assertTrue(server.requests().isEmpty());
        assertEquals("test-token", pref("tokenID"));
    }
}
