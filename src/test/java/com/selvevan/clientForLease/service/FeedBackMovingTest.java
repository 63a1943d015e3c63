package com.selvevan.clientForLease.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.feed_back.FeedBackAty;
import com.selvevan.clientForLease.activity.mine.feed_back.FeedBackDescAty;
import com.selvevan.clientForLease.activity.mine.feed_back.FeedBackSuccessAty;
import com.selvevan.clientForLease.activity.mine.feed_back.MyFeedBackListAty;
import com.selvevan.clientForLease.activity.mine.feed_back.fragment.ButlerServiceFrg;
import com.selvevan.clientForLease.activity.mine.feed_back.fragment.FinancialPaymentFrg;
import com.selvevan.clientForLease.activity.mine.house_moving.HouseMoveConfirmAty;
import com.selvevan.clientForLease.activity.mine.house_moving.HouseMoveSuccessAty;
import com.selvevan.clientForLease.activity.mine.house_moving.MovingAty;
import com.selvevan.clientForLease.activity.mine.order.MyOrderAty;
import com.selvevan.clientForLease.activity.mine.order.move.AcceptFrg;
import com.selvevan.clientForLease.activity.mine.order.move.CancelFrg;
import com.selvevan.clientForLease.activity.mine.order.move.HouseMoveOrderAty;
import com.selvevan.clientForLease.activity.mine.order.move.HouseMoveOrderDescAty;
import com.selvevan.clientForLease.activity.picture.LookPictureZoomAty;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.utils.PreferenceUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 意见反馈（带照片）、我的反馈、预约搬家、搬家订单，以及反馈和搬家表单的校验。 */
public class FeedBackMovingTest extends LeaseTest {

    private static final String HOUSE2 = "天鹅湖花园 8栋2单元1103";

    /** Opens feedback as MyFrg does: isWho "MineFrg", the family's houses and the chosen index. */
    private FeedBackAty openFeedBack(String houses) {
        List<MyFamilyParent.DataBean.ListBean> list = new Gson().fromJson(houses,
                new TypeToken<ArrayList<MyFamilyParent.DataBean.ListBean>>() { }.getType());
        Intent intent = new Intent().putExtra("isWho", "MineFrg").putExtra("list", (Serializable) list).putExtra("pos", 0);
        FeedBackAty aty = launch(FeedBackAty.class, intent);
        waitFor("feedback types", () -> texts(aty.findViewById(R.id.feed_STL)).contains("打扫搬运"));
        return aty;
    }

    private static String houses(String firstName) {
        return "[{" + firstName + "\"houseId\":\"1001\",\"contractId\":\"7001\"},"
                + "{\"name\":\"" + HOUSE2 + "\",\"houseId\":\"1002\",\"contractId\":\"7002\"}]";
    }

    private <T extends Fragment> View page(FragmentActivity aty, String tab, Class<T> cls) {
        clickText(aty.findViewById(R.id.feed_STL), tab);
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    private void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no " + text);
        }
        v.performClick();
        idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        idle();
    }

    private void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** In the bottom wheel just opened: turns to the option and confirms. */
    private void pickWheel(int position) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        WheelPicker wheel = sheet.findViewById(R.id.housing_WP);
        waitFor("wheel options", () -> {
            wheel.setSelectedItemPosition(position);
            return wheel.getCurrentItemPosition() == position;
        });
        sheet.findViewById(R.id.submit_STV).performClick();
        idle();
    }

    /** The time picker: next year, same day and time. */
    private void pickTime(Activity aty) {
        click(aty, R.id.time_Tv);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = firstNumberPicker(picker.getWindow().getDecorView());
        year.setValue(year.getValue() + 1);
        picker.findViewById(R.id.submit_Tv).performClick();
        idle();
    }

    private static NumberPicker firstNumberPicker(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = firstNumberPicker(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    private void expandFirstItem(View page) {
        ExpandableListView items = page.findViewById(R.id.data_ELV);
        items.performItemClick(items.getChildAt(0), 0, 0);
        idle();
    }

    private View row(RecyclerView rv, int position) {
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void feedbackWithAPhotoAboutTheOtherHouseIsSaved() throws Exception {
        login();
        FeedBackAty aty = openFeedBack(houses("\"name\":\"翡翠湖小区 3栋1单元602\","));
        View page = page(aty, "管家服务", ButlerServiceFrg.class);
        expandFirstItem(page);
        assertTrue(texts(page).contains("24小时内专人回访"));
        type(page, R.id.desc_ET, "门禁卡坏了，联系管家两天没回复");

        tap(page, R.id.add_Iv);
        ShadowActivity.IntentForResult pick = shadowOf(aty).getNextStartedActivityForResult();
        assertEquals(1002, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, nextStarted().getAction());
        File photo = File.createTempFile("door", ".png");
        Files.copy(new File("stubs/server/data/files/house.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(aty).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("selectList", new String[]{photo.getPath()}));
        idle();
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.img_Rv)).getAdapter().getItemCount());

        tap(page, R.id.select_house_LLT);
        pickWheel(1);
        assertEquals(HOUSE2, ((TextView) page.findViewById(R.id.address_Tv)).getText().toString());
        tap(page, R.id.submit_STV);

        String upload = request("/entry/file/uploads").body;
        assertTrue(upload.contains("name=\"files\"; filename=\""));
        JSONObject body = new JSONObject(request("/entry/feedback/save").body);
        assertEquals("T2", body.getString("feedbackTypeId"));
        assertEquals("管家服务", body.getString("feedbackType"));
        assertEquals("I21", body.getString("feedbackItemId"));
        assertEquals("门禁卡坏了，联系管家两天没回复", body.getString("itemDetail"));
        assertEquals(server.baseUrl() + "/files/house.png", body.getString("pictureUrl"));
        assertEquals(HOUSE2, body.getString("housePath"));
        assertEquals("7002", body.getString("contractId"));
        assertEquals("13800138000", body.getString("mobile"));
        assertEquals("1024", body.getString("customerId"));
        waitFor("the form closes", aty::isFinishing);
        assertEquals(FeedBackSuccessAty.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void myFeedbackListsRecordsAndOpensTheHandledOne() throws Exception {
        login();
        FeedBackSuccessAty done = launch(FeedBackSuccessAty.class);
        click(done, R.id.right_Tv);
        MyFeedBackListAty list = (MyFeedBackListAty) follow();
        JSONObject body = new JSONObject(request("/entry/feedback/findMyFeedback").body);
        assertEquals(1, body.getInt("current"));
        assertEquals("1024", body.getString("customerId"));
        RecyclerView rv = list.findViewById(R.id.data_Rv);
        waitFor("my feedback", () -> rv.getAdapter().getItemCount() == 2);
        String shown = texts(rv);
        assertTrue(shown, shown.contains("待处理") && shown.contains("已处理") && shown.contains("已更换防水层，回访无渗水"));
        assertFalse(texts(list.getWindow().getDecorView()).contains("暂无数据"));

        row(rv, 0).performClick();
        assertNull(nextStarted());
        row(rv, 1).performClick();
        FeedBackDescAty desc = (FeedBackDescAty) follow();
        assertEquals("已处理", text(desc, R.id.status_Tv));
        assertEquals("李管家", text(desc, R.id.handle_Name_Tv));
        assertEquals("GJ0086", text(desc, R.id.handle_Num_Tv));
        assertEquals("已更换防水层，回访无渗水", text(desc, R.id.handle_Result_Tv));
        assertEquals("2027-02-22 10:05:00", text(desc, R.id.handle_Time_Tv));
        row(desc.findViewById(R.id.img_Rv), 0).performClick();
        Intent zoom = nextStarted();
        assertEquals(LookPictureZoomAty.class.getName(), zoom.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/files/house.png", ((List<?>) zoom.getSerializableExtra("ZoomPictureList")).get(0));
    }

    @Test
    public void feedbackFormChecksItemDescriptionHouseAndPhone() throws Exception {
        login();
        FeedBackAty aty = openFeedBack(houses(""));
        View page = page(aty, "财务支付", FinancialPaymentFrg.class);
        tap(page, R.id.submit_STV);
        assertEquals("请选择反馈类型", toast());
        expandFirstItem(page);
        tap(page, R.id.submit_STV);
        assertEquals("请输入反馈描述!", toast());
        type(page, R.id.desc_ET, "押金退款少了200元");
        tap(page, R.id.submit_STV);
        assertEquals("请选择房源地址!", toast());
        tap(page, R.id.select_house_LLT);
        pickWheel(1);
        type(page, R.id.phone_ET, "1380013");
        tap(page, R.id.submit_STV);
        assertEquals("请输入正确的手机号", toast());
        assertNull(server.last("/entry/feedback/save"));

        type(page, R.id.phone_ET, "13900139000");
        tap(page, R.id.submit_STV);
        JSONObject body = new JSONObject(request("/entry/feedback/save").body);
        assertEquals("T6", body.getString("feedbackTypeId"));
        assertEquals("7002", body.getString("contractId"));
        assertEquals("13900139000", body.getString("mobile"));
    }

    /** Fills the move form from ServiceFrg's MovingAty (no extras) up to the time. */
    private MovingAty fillMove() {
        MovingAty aty = launch(MovingAty.class);
        View root = aty.getWindow().getDecorView();
        type(root, R.id.start_CET, "翡翠湖小区 3栋1单元602");
        click(aty, R.id.start_floor_RL);
        pickWheel(2);
        type(root, R.id.end_CET, HOUSE2);
        click(aty, R.id.end_floor_RL);
        pickWheel(0);
        return aty;
    }

    @Test
    public void bookAMoveThenSeeTheOrdersInProcess() throws Exception {
        login();
        PreferenceUtils.write(app(), "hf_sql", "user_real_name", "张伟");
        MovingAty aty = fillMove();
        assertEquals("4-6楼无电梯", text(aty, R.id.start_floor_Tv));
        assertEquals("有电梯", text(aty, R.id.end_floor_Tv));
        assertEquals("张伟", text(aty, R.id.user_CET));
        assertEquals("13800138000", text(aty, R.id.phone_CET));
        click(aty, R.id.select_carton_Tv);
        pickWheel(1);
        click(aty, R.id.moving_CB);
        pickTime(aty);
        String time = text(aty, R.id.time_Tv);
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        click(aty, R.id.next_step_STV);

        HouseMoveConfirmAty confirm = (HouseMoveConfirmAty) follow();
        assertEquals(HOUSE2, text(confirm, R.id.endRoom_Tv));
        assertEquals(time, text(confirm, R.id.time_Tv));
        click(confirm, R.id.submit_STV);
        JSONObject body = new JSONObject(request("/entry/moveHouse/add").body);
        assertEquals("1024", body.getString("customerId"));
        assertEquals("翡翠湖小区 3栋1单元602", body.getString("moveOutAddress"));
        assertEquals("4-6楼无电梯", body.getString("moveOutFloor"));
        assertEquals(HOUSE2, body.getString("moveInAddress"));
        assertEquals("有电梯", body.getString("moveInFloor"));
        assertEquals(time, body.getString("appointmentTime"));
        assertEquals("张伟", body.getString("customerName"));
        assertEquals("13800138000", body.getString("mobile"));
        assertEquals("代打包", body.getString("carton"));
        assertTrue(body.getBoolean("moveService"));
        waitFor("the confirm page closes", confirm::isFinishing);

        HouseMoveSuccessAty done = (HouseMoveSuccessAty) follow();
        click(done, R.id.look_STV);
        HouseMoveOrderAty orders = (HouseMoveOrderAty) follow();
        RecyclerView rv = page(orders, AcceptFrg.class).findViewById(R.id.data_Rv);
        waitFor("orders in process", () -> rv.getAdapter().getItemCount() == 1);
        assertTrue(texts(rv).contains("受理中"));
    }

    private <T extends Fragment> View page(HouseMoveOrderAty aty, Class<T> cls) {
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }

    @Test
    public void moveOrderTabsFilterByStatusAndOpenTheCancelledOrder() throws Exception {
        login();
        MyOrderAty hub = launch(MyOrderAty.class);
        click(hub, R.id.moving_LLT);
        HouseMoveOrderAty aty = (HouseMoveOrderAty) follow();
        List<String> statuses = new ArrayList<>();
        waitFor("three lists", () -> {
            statuses.clear();
            server.requests().stream().filter(r -> r.path.equals("/entry/moveHouse/findMoveHouseList"))
                    .forEach(r -> statuses.add(r.body.replaceAll(".*\"status\":\"(\\w+)\".*", "$1")));
            return statuses.size() == 3;
        });
        assertTrue(statuses.toString(), statuses.containsAll(Arrays.asList("PROCESSING", "PROCESSED", "CANCELLED")));

        clickText(aty.findViewById(R.id.tab_STL), "已取消");
        assertEquals(2, ((ViewPager) aty.findViewById(R.id.data_VP)).getCurrentItem());
        RecyclerView rv = page(aty, CancelFrg.class).findViewById(R.id.data_Rv);
        waitFor("cancelled orders", () -> rv.getAdapter().getItemCount() == 1);
        assertTrue(texts(rv).contains("已取消"));
        row(rv, 0).performClick();
        HouseMoveOrderDescAty desc = (HouseMoveOrderDescAty) follow();
        assertEquals("已取消", text(desc, R.id.status_STV));
        assertEquals("取消时间", text(desc, R.id.handle_Tv));
        assertEquals("2027-04-01 14:20", text(desc, R.id.handle_time_Tv));
        assertEquals("行程有变，改期再约", text(desc, R.id.result_Tv));
        assertEquals(View.VISIBLE, desc.findViewById(R.id.result_LLT).getVisibility());
    }

    @Test
    public void moveFormChecksDateNameAndPhone() {
        login();
        MovingAty empty = launch(MovingAty.class);
        click(empty, R.id.next_step_STV);
        assertEquals("请输入你要搬出的地址", toast());

        MovingAty aty = fillMove();
        View root = aty.getWindow().getDecorView();
        click(aty, R.id.next_step_STV);
        assertEquals("请选择预约时间", toast());
        pickTime(aty);
        click(aty, R.id.next_step_STV);
        assertEquals("请输入预约人姓名", toast());
        type(root, R.id.user_CET, "张伟");
        type(root, R.id.phone_CET, "");
        click(aty, R.id.next_step_STV);
        assertEquals("请输入预约人联系方式", toast());
        type(root, R.id.phone_CET, "1380013800");
        click(aty, R.id.next_step_STV);
        assertEquals("请输入正确的手机号", toast());
        assertNull(nextStarted());
    }
}
