/*
 * Drives the face-authorization screens end to end for the tenant, roommates and enterprise
 * employees, including uploads that are refused and then retried. Each test launches a first
 * screen with the extras built by fromMyFrg, walks the chain of started activities with follow(),
 * and feeds in a photo through pick. It then checks the requests recorded against the list, add,
 * update and delete endpoints, and checks the pages each answer leads to. The server's canned
 * answers per path are shared state: a test installs an override with server.answer before the
 * screen that makes the call. Setup writes the real name and ID number into preferences, and the
 * screens both display and post these values.
 */
package com.selvevan.clientForLease.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.face.PersonFaceFirstAty;
import com.selvevan.clientForLease.activity.mine.face.enterprise.EnterpriseFaceFailAty;
import com.selvevan.clientForLease.activity.mine.face.enterprise.EnterpriseFaceFirstAty;
import com.selvevan.clientForLease.activity.mine.face.enterprise.EnterpriseFaceFourAty;
import com.selvevan.clientForLease.activity.mine.face.enterprise.EnterpriseFaceSuccessAty;
import com.selvevan.clientForLease.activity.mine.face.person.PersonFaceErrorAty;
import com.selvevan.clientForLease.activity.mine.face.person.PersonFaceSuccessAty;
import com.selvevan.clientForLease.activity.mine.face.roommate.RoomFaceErrorAty;
import com.selvevan.clientForLease.activity.mine.face.roommate.RoomFaceFirstAty;
import com.selvevan.clientForLease.activity.mine.face.roommate.RoomFaceSuccessAty;
import com.selvevan.clientForLease.activity.mine.face.roommate.RoomFaceThirdAty;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** 人脸授权：本人（租客）、同住人、企业员工，以及上传被拒后的重新提交。 */
public class FaceTest extends LeaseTest {

    /**
     * Every entry into the first screen requests this path. Tests detect that the list reloaded
     * after a flow closes by counting these requests with count(LIST).
     */
    private static final String LIST = "/entry/faceAuthorizationApplication/findList";
    private static final String ADD = "/entry/faceAuthorizationApplication/addAppFace";
    private static final String EDIT = "/entry/faceAuthorizationApplication/update";
    /**
     * A code "500" answer. Tests install it for ADD to reach the failure pages, and each failure
     * page must show its msg text verbatim in msg_Tv.
     */
    private static final String REFUSED = "{\"code\":\"500\",\"msg\":\"未检测到人脸，请重新拍摄\"}";

    /**
     * Runs before every test. It logs in, then stores the real name and ID number under the
     * "hf_sql" preferences. It also grants CAMERA on the shadow application, so any permission
     * check in the screens sees it as granted.
     */
    @Before
    public void user() {
        login();
        // The tenant test expects this name and ID number on screen, and the employee test expects
        // the name as customerName in the add body.
        PreferenceUtils.write(app(), "hf_sql", "user_real_name", "张伟");
        PreferenceUtils.write(app(), "hf_sql", "user_id_number", "110101199003071233");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** MyFrg 打开人脸页时带的参数 */
    private Intent fromMyFrg() {
        // The house bean is built by hand. Its id H2001 reappears as houseId in the list query and
        // in the add body.
        MyFamilyParent.DataBean.ListBean house = new MyFamilyParent.DataBean.ListBean();
        house.setName("阳光公寓3幢502室");
        house.setHouseId("H2001");
        Intent intent = new Intent();
        // "isWho" tells a screen which caller opened it. Some tests overwrite it after calling
        // this method.
        intent.putExtra("isWho", "MyFrg");
        intent.putExtra("value", house);
        return intent;
    }

    /** 点开选图弹窗，从相册选一张照片（系统相册回来的结果），等压缩完成。 */
    private void pick(Activity aty, int tapId) throws IOException {
        // The order matters. The tap opens the choice dialog, and the album entry must request
        // ACTION_GET_CONTENT. That same request intent is then answered with RESULT_OK and a
        // one-element "selectList" holding the photo path.
        click(aty, tapId);
        ShadowDialog.getLatestDialog().findViewById(R.id.take_album_Tv).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(aty).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        // The 2048-byte file only has to exist at the given path. It is created in the default
        // temp directory and not deleted.
        File photo = File.createTempFile("face", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[2048]);
        }
        shadowOf(aty).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra("selectList", new String[]{photo.getPath()}));
        SimpleDraweeView img = aty.findViewById(R.id.img_SDV);
        // Compression finishes later, so the test polls until the image view has a controller,
        // meaning the compressed image has been bound.
        waitFor("the compressed photo", img::hasController);
    }

    /**
     * Unlike the search helper in HomeFindTest, this sets text without running the looper, because
     * these forms read their fields only when a button is tapped.
     */
    private void type(Activity aty, int id, String text) {
        ((EditText) aty.findViewById(id)).setText(text);
    }

    @Test
    public void tenantReplacesOwnFace() throws Exception {
        PersonFaceFirstAty first = launch(PersonFaceFirstAty.class, fromMyFrg());
        // houseId comes from the extras and customerId from the logged-in customer, so the list
        // request can only be asserted after setup has run login().
        assertEquals("houseId=H2001&customerId=1024", request(LIST).query);
        // Roommate names appear only once the list answer is bound. The screen text is read only
        // after that point.
        waitFor("the roommates", () -> texts(first.getWindow().getDecorView()).contains("李娜"));
        String shown = texts(first.getWindow().getDecorView());
        assertTrue(shown.contains("阳光公寓3幢502室 | "));
        assertTrue(shown.contains("姓名 | 张伟 | 手机号 | 13800138000 | 身份证号 | 110101199003071233"));

        click(first, R.id.img_Iv);
        Activity transit = follow();
        click(transit, R.id.start_STV);
        Activity second = follow();
        // Tapping warrant before a photo is picked only shows a toast and starts nothing, which is
        // why follow() is not called here.
        click(second, R.id.warrant_STV);
        assertEquals("人脸图片未提供!", toast());
        pick(second, R.id.upload_RL);
        click(second, R.id.warrant_STV);
        Activity warranting = follow();
        // 已有人脸：按记录 id 更换照片
        String body = request(EDIT).body;
        assertTrue(body.contains("{\"id\":\"F1001\"}"));
        assertTrue(body.contains("name=\"file\""));
        waitFor("the upload page closes", warranting::isFinishing);
        assertEquals("编辑成功!", toast());
        // The success page is started only after the uploading page closes on the edit answer.
        Activity done = follow();
        assertTrue(done instanceof PersonFaceSuccessAty);
        // Back on the success page finishes the success page, the photo step and the transit step,
        // but not the first screen. The first screen requests the list again, so exactly two LIST
        // requests are expected.
        click(done, R.id.back_STV);
        assertTrue(done.isFinishing());
        assertTrue(second.isFinishing());
        assertTrue(transit.isFinishing());
        waitFor("the face list reloads", () -> count(LIST) == 2);
        assertFalse(first.isFinishing());
    }

    @Test
    public void roommateIsDeletedAndAdded() throws Exception {
        PersonFaceFirstAty first = launch(PersonFaceFirstAty.class, fromMyFrg());
        RecyclerView list = first.findViewById(R.id.roommate_Rv);
        waitFor("the roommates", () -> list.findViewHolderForAdapterPosition(1) != null);
        // Row 0 is the roommate whose record id is F1002. The delete is posted only after the
        // confirm button in the dialog, and its body is that id alone.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del_LLT).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_STV).performClick();
        assertEquals("{\"id\":\"F1002\"}", request("/entry/faceAuthorizationApplication/delete").body);
        waitFor("the row goes", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("同住人删除成功!", toast());
        // The looper runs once more so the removed row is laid out before the list's texts are
        // read.
        idle();
        assertFalse(texts(list).contains("李娜"));
        assertTrue(texts(list).contains("王强"));

        click(first, R.id.add_LLT);
        Activity form = follow();
        type(form, R.id.phone_ET, "13612345678");
        type(form, R.id.name_ET, "赵敏");
        // The ID is typed with spaces. The posted idNo must come out as the 18 digits with the
        // spaces stripped.
        type(form, R.id.idCard_ET, "330106 19920815 2048");
        click(form, R.id.next_step_STV);
        Activity guide = follow();
        click(guide, R.id.start_STV);
        RoomFaceThirdAty photo = (RoomFaceThirdAty) follow();
        pick(photo, R.id.img_SDV);
        click(photo, R.id.next_step_STV);
        String body = request(ADD).body;
        // Each field is asserted on its own with itself as the message, so a failure names exactly
        // the field that is missing.
        for (String field : new String[]{"\"houseId\":\"H2001\"", "\"customerId\":\"1024\"", "\"customerName\":\"赵敏\"",
                "\"mobile\":\"13612345678\"", "\"idNo\":\"330106199208152048\"", "\"personnelType\":\"RESIDENT\""}) {
            assertTrue(field, body.contains(field));
        }
        waitFor("the flow closes", photo::isFinishing);
        // Only the started intent's target is checked, so nextStarted is used instead of launching
        // the page through follow().
        assertEquals(RoomFaceSuccessAty.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing() && form.isFinishing());
        // ">= 2" allows for more than one reload once the flow closes.
        waitFor("the list reloads", () -> count(LIST) >= 2);
    }

    @Test
    public void enterpriseEmployeeRegistersFace() throws Exception {
        // An empty data object means no face exists yet. In that case the first screen shows the
        // tip asking the user to tap the camera.
        server.answer(LIST, "{\"code\":\"200\",\"message\":\"成功\",\"data\":{}}");
        EnterpriseFaceFirstAty first = launch(EnterpriseFaceFirstAty.class, fromMyFrg());
        waitFor("the tip", () -> text(first, R.id.tip_Tv).equals("点击上方相机进入提交人脸授权信息。"));

        click(first, R.id.img_SDV);
        Activity second = follow();
        click(second, R.id.start_STV);
        Activity third = follow();
        pick(third, R.id.img_SDV);
        click(third, R.id.warrant_STV);
        Activity four = follow();
        String body = request(ADD).body;
        // The employee flow posts personnelType EMPLOYEE, and customerName is taken from the
        // preferences written in setup.
        assertTrue(body.contains("\"personnelType\":\"EMPLOYEE\""));
        assertTrue(body.contains("\"customerName\":\"张伟\""));
        waitFor("the upload page closes", four::isFinishing);
        assertTrue(third.isFinishing() && second.isFinishing());
        Activity done = follow();
        assertTrue(done instanceof EnterpriseFaceSuccessAty);
        click(done, R.id.back_STV);
        assertTrue(done.isFinishing());
        waitFor("the face list reloads", () -> count(LIST) == 2);
    }

    @Test
    public void refusedPhotoShowsTheReasonAndCanBeRetaken() throws Exception {
        // 本人第一次上传：被拒 → 失败页 → 重拍后重新提交成功
        server.answer(LIST, "{\"code\":\"200\",\"message\":\"成功\",\"data\":{\"faceAuthorizationApplications\":[]}}");
        // The refusal must be installed before launch, because the first upload in this flow
        // happens right after the photo is picked.
        server.answer(ADD, REFUSED);
        PersonFaceFirstAty first = launch(PersonFaceFirstAty.class, fromMyFrg());
        // The test waits for the list request so the first screen has its answer before the camera
        // is tapped.
        request(LIST);
        click(first, R.id.img_Iv);
        Activity transit = follow();
        click(transit, R.id.start_STV);
        Activity second = follow();
        pick(second, R.id.upload_RL);
        click(second, R.id.warrant_STV);
        Activity warranting = follow();
        waitFor("the upload is refused", warranting::isFinishing);
        PersonFaceErrorAty error = (PersonFaceErrorAty) follow();
        assertEquals("未检测到人脸，请重新拍摄", text(error, R.id.msg_Tv));
        // The failure page needs its own photo: resubmitting without one shows the same
        // missing-image toast as the upload page.
        click(error, R.id.reSubmit_STV);
        assertEquals("人脸图片未提供!", toast());
        // The answer is swapped before the retake so the second ADD request gets a success code.
        server.answer(ADD, "{\"code\":\"200\",\"msg\":\"上传成功\"}");
        pick(error, R.id.img_SDV);
        click(error, R.id.reSubmit_STV);
        waitFor("the retry succeeds", error::isFinishing);
        assertEquals(PersonFaceSuccessAty.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(request(ADD).body.contains("\"personnelType\":\"CUSTOMER\""));
        // ">= 3" counts the first load plus the reloads triggered as the retry flow closes.
        waitFor("the face list reloads", () -> count(LIST) >= 3);

        // 同住人、企业员工上传被拒时同样进各自的失败页
        server.answer(ADD, REFUSED);
        // This launches the roommate photo step directly, with the extras the earlier steps would
        // pass. An empty faceId leads to an add request rather than an update.
        Intent roommate = fromMyFrg();
        roommate.putExtra("isWho", "RoomFaceSecondAty");
        roommate.putExtra("faceId", "");
        roommate.putExtra("phone", "13612345678");
        roommate.putExtra("name", "赵敏");
        roommate.putExtra("idCard", "330106199208152048");
        RoomFaceThirdAty third = launch(RoomFaceThirdAty.class, roommate);
        pick(third, R.id.img_SDV);
        click(third, R.id.next_step_STV);
        waitFor("the roommate upload is refused", third::isFinishing);
        RoomFaceErrorAty roomError = (RoomFaceErrorAty) follow();
        assertEquals("未检测到人脸，请重新拍摄", text(roomError, R.id.msg_Tv));

        // An empty temp file is enough here. The employee upload screen posts the file from its
        // "filePath" extra as soon as it launches, with no tap, and ADD still answers with the
        // refusal.
        File photo = File.createTempFile("face", ".jpg");
        Intent employee = fromMyFrg();
        employee.putExtra("isWho", "EnterpriseFaceThirdAty");
        employee.putExtra("faceId", "");
        employee.putExtra("filePath", photo.getPath());
        EnterpriseFaceFourAty four = launch(EnterpriseFaceFourAty.class, employee);
        waitFor("the employee upload is refused", four::isFinishing);
        EnterpriseFaceFailAty fail = (EnterpriseFaceFailAty) follow();
        assertEquals("未检测到人脸，请重新拍摄", text(fail, R.id.msg_Tv));
    }

    @Test
    public void roommateFormChecks() {
        // The form is opened as if from the tenant's first screen, so its checks run without any
        // earlier steps.
        Intent intent = fromMyFrg();
        intent.putExtra("isWho", "PersonFaceFirstAty");
        RoomFaceFirstAty form = launch(RoomFaceFirstAty.class, intent);
        click(form, R.id.next_step_STV);
        assertEquals("请输入同住人手机号!", toast());
        // A 10-digit number passes the empty check but fails the format check.
        type(form, R.id.phone_ET, "1361234567");
        click(form, R.id.next_step_STV);
        assertEquals("请输入正确的手机号！", toast());
        type(form, R.id.phone_ET, "13612345678");
        type(form, R.id.name_ET, "赵敏");
        click(form, R.id.next_step_STV);
        assertEquals("请输入同住人身份证！", toast());
        // This ID differs from the valid one only in its last character, 9 instead of 8, and it is
        // rejected.
        type(form, R.id.idCard_ET, "330106199208152049");
        click(form, R.id.next_step_STV);
        assertEquals("请输入合法的身份证号!", toast());
        // Here the month digits are 13, from "199213", and the ID is rejected even though its last
        // character is the valid 8.
        type(form, R.id.idCard_ET, "330106199213152048");
        click(form, R.id.next_step_STV);
        assertEquals("请输入合法的身份证号!", toast());
        // None of the rejected submissions started a screen.
        assertNull(nextStarted());

        // 已有 4 位同住人时不能再添加
        server.answer(LIST, "{\"code\":\"200\",\"message\":\"成功\",\"data\":{\"faceAuthorizationApplications\":["
                + "{\"id\":\"1\"},{\"id\":\"2\"},{\"id\":\"3\"},{\"id\":\"4\"}]}}");
        // With four records in the list answer, the add button only shows the limit toast and
        // starts nothing.
        PersonFaceFirstAty first = launch(PersonFaceFirstAty.class, fromMyFrg());
        RecyclerView list = first.findViewById(R.id.roommate_Rv);
        waitFor("four roommates", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        click(first, R.id.add_LLT);
        assertEquals("最多只能添加4个同住人!", toast());
        assertNull(nextStarted());
    }
}
