package com.selvevan.clientForLease.intellect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.shop.ExchangeRecordAty;
import com.selvevan.clientForLease.activity.mine.shop.LookCouponExchangeAty;
import com.selvevan.clientForLease.activity.mine.shop.PointsDescAty;
import com.selvevan.clientForLease.activity.mine.shop.PointsMallAty;
import com.selvevan.clientForLease.activity.mine.shop.ShopDescAty;
import com.selvevan.clientForLease.activity.mine.shop.StoreSearchAty;
import com.selvevan.clientForLease.utils.PreferenceUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** 积分商城、兑换记录、积分明细。 */
@Config(qualifiers = "w360dp-h760dp")
public class ShopTest extends LeaseTest {

    /** 登录后我的页存下的会员号和积分（ToolsUtils.saveInfo）。 */
    @Before
    public void member() {
        login();
        PreferenceUtils.write(app(), "hf_sql", "memberId", "M202308150001");
        PreferenceUtils.write(app(), "hf_sql", "UserIntegral", "120");
    }

    private static String screen(Activity aty) {
        return texts(aty.getWindow().getDecorView());
    }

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

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The body of the next findCommodity request after an action. */
    private JSONObject mallAsk(Runnable action) throws Exception {
        int before = count("/entry/userAppCommodityManage/findCommodity");
        action.run();
        waitFor("a mall request", () -> count("/entry/userAppCommodityManage/findCommodity") > before);
        settle();
        return new JSONObject(server.last("/entry/userAppCommodityManage/findCommodity").body);
    }

    @Test
    public void mallBrowsesSortsAndSearches() throws Exception {
        PointsMallAty mall = launch(PointsMallAty.class);
        JSONObject first = new JSONObject(request("/entry/userAppCommodityManage/findCommodity").body);
        assertEquals("120", first.getString("price"));
        assertEquals(1, first.getInt("current"));
        waitText(mall, "不锈钢保温杯 500ml");
        waitFor("my points", () -> "120".equals(text(mall, R.id.myIntegral_Tv)));
        String shown = screen(mall);
        assertTrue(shown, shown.contains("100积分") && shown.contains("36件已兑换") && shown.contains("兑换记录"));

        assertEquals("ASC", mallAsk(() -> click(mall, R.id.sales_volume_RL)).getString("exchangeNumSort"));
        assertEquals("DESC", mallAsk(() -> click(mall, R.id.sales_volume_RL)).getString("exchangeNumSort"));
        JSONObject none = mallAsk(() -> click(mall, R.id.sales_volume_RL));
        assertFalse(none.has("exchangeNumSort") || none.has("price"));
        JSONObject byPoints = mallAsk(() -> click(mall, R.id.integral_RL));
        assertEquals("ASC", byPoints.getString("priceSort"));
        assertFalse(byPoints.has("exchangeNumSort"));

        EditText search = mall.findViewById(R.id.search_ET);
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("搜索内容不能为空!", toast());
        search.setText("保温杯");
        JSONObject byName = mallAsk(() -> search.onEditorAction(EditorInfo.IME_ACTION_SEARCH));
        assertEquals("保温杯", byName.getString("name"));
        assertFalse(byName.has("priceSort"));

        server.answer("/entry/userAppCommodityManage/findCommodity", "{\"code\":\"200\",\"message\":\"成功\",\"data\":{\"records\":[]}}");
        mallAsk(() -> click(mall, R.id.convertible_RL));
        waitFor("the empty view", () -> mall.findViewById(R.id.general_LLT).getVisibility() == View.VISIBLE);
        assertTrue(screen(mall).contains("暂无数据"));
    }

    @Test
    public void exchangeAnItemAtAChosenStore() throws Exception {
        PointsMallAty mall = launch(PointsMallAty.class);
        row(mall, R.id.data_Rv, "不锈钢保温杯 500ml").performClick();
        idle();
        ShopDescAty desc = (ShopDescAty) follow();
        assertEquals("id=C101", request("/entry/userAppCommodityManage/findCommodityCategory").query);
        waitFor("the item", () -> "100积分".equals(text(desc, R.id.integral_Tv)));
        assertEquals("不锈钢保温杯 500ml", text(desc, R.id.name_Tv));
        assertEquals("36件已兑换", text(desc, R.id.exchangeNum_Tv));

        click(desc, R.id.exchange_STV);
        StoreSearchAty stores = (StoreSearchAty) follow();
        assertEquals("name=", request("/entry/store/findAll").query);
        row(stores, R.id.data_Rv, "滨湖公寓店").performClick();
        idle();
        assertTrue(stores.isFinishing());

        Dialog confirm = dialog();
        String msg = texts(confirm.getWindow().getDecorView());
        assertTrue(msg, msg.contains("将消耗100积分") && msg.contains("滨湖公寓店"));
        assertNull(server.last("/entry/userAppIntegral/exchange"));
        int mallLoads = count("/entry/userAppCommodityManage/findCommodity");
        confirm.findViewById(R.id.ok_STV).performClick();
        JSONObject body = new JSONObject(request("/entry/userAppIntegral/exchange").body);
        assertEquals("M202308150001", body.getString("memberId"));
        assertEquals("C101", body.getString("commodityId"));
        assertEquals("ST002", body.getString("orgCode"));
        assertEquals(1, body.getInt("exchangeNum"));

        waitFor("the code page", () -> org.robolectric.Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        LookCouponExchangeAty code = (LookCouponExchangeAty) follow();
        assertEquals("兑换码：836105", text(code, R.id.exchange_Code_Tv));
        assertEquals(View.VISIBLE, code.findViewById(R.id.exchange_LLT).getVisibility());
        assertTrue(screen(code).contains("您已兑换成功"));
        // 商城刷新列表和积分
        waitFor("the mall reloads", () -> count("/entry/userAppCommodityManage/findCommodity") > mallLoads);
        click(code, R.id.right_Tv);
        assertTrue(code.isFinishing());

        // 积分不足：提示服务端的话，不出兑换码
        server.answer("/entry/userAppIntegral/exchange", "{\"code\":\"500\",\"message\":\"积分不足\"}");
        click(desc, R.id.exchange_STV);
        row((Activity) follow(), R.id.data_Rv, "翡翠湖公寓店").performClick();
        idle();
        dialog().findViewById(R.id.ok_STV).performClick();
        waitFor("the refusal", () -> "积分不足".equals(toast()));
        assertNull(nextStarted());
    }

    @Test
    public void exchangeRecordsCancelOneAndShowACode() throws Exception {
        ExchangeRecordAty records = launch(ExchangeRecordAty.class);
        waitFor("three tabs load", () -> count("/entry/userAppIntegral/findCommodityExchange") == 3);
        assertTrue(server.requests().toString().contains("\"exchangeStatus\":\"TO_EXCHANGE\""));
        View pending = row(records, R.id.toBeExchanged_Rv, "待兑换");
        String shown = texts(pending);
        assertTrue(shown, shown.contains("不锈钢保温杯 500ml") && shown.contains("兑换门店：翡翠湖公寓店") && shown.contains("实付：100积分"));

        pending.findViewById(R.id.look_STV).performClick();
        idle();
        LookCouponExchangeAty code = (LookCouponExchangeAty) follow();
        assertEquals("兑换码：836105", text(code, R.id.exchange_Code_Tv));
        assertEquals(View.VISIBLE, code.findViewById(R.id.look_LLT).getVisibility());
        assertEquals(View.GONE, code.findViewById(R.id.exchange_LLT).getVisibility());

        pending.findViewById(R.id.cancel_STV).performClick();
        idle();
        Dialog ask = dialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("是否确认取消兑换？"));
        ask.findViewById(R.id.pop_sure_STV).performClick();
        assertEquals("commodityExchangeId=R1", request("/entry/userAppIntegral/cancelExchange").query);
        RecyclerView list = records.findViewById(R.id.toBeExchanged_Rv);
        waitFor("the row goes", () -> list.getAdapter().getItemCount() == 0);
        idle();
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void myPointsAndBenefits() throws Exception {
        PointsDescAty desc = launch(PointsDescAty.class);
        request("/entry/member/find");
        JSONObject body = new JSONObject(request("/entry/userAppIntegral/getIntegralRecord").body);
        assertEquals("M202308150001", body.getString("memberId"));
        assertFalse(body.has("addOrSubtract"));
        waitText(desc, "按时缴纳房租");
        String shown = screen(desc);
        assertTrue(shown, shown.contains("当前积分：120") && shown.contains("2026年11月获取") && shown.contains("+100")
                && shown.contains("-60"));

        View points = desc.getSupportFragmentManager().getFragments().get(0).getView();
        // 只看获取的积分
        server.answer("/entry/userAppIntegral/getIntegralRecord", "{\"code\":\"200\",\"message\":\"成功\",\"data\":["
                + "{\"transactionTimeMonth\":\"202611\",\"countNum\":\"100\",\"integralRecordList\":["
                + "{\"transactionType\":\"按时缴纳房租\",\"transactionTime\":\"2026-11-05 09:00:00\",\"transactionIntegral\":\"100\"}]}]}");
        int before = count("/entry/userAppIntegral/getIntegralRecord");
        points.findViewById(R.id.obtained_STV).performClick();
        waitFor("the filtered list", () -> count("/entry/userAppIntegral/getIntegralRecord") > before);
        assertEquals("1", new JSONObject(server.last("/entry/userAppIntegral/getIntegralRecord").body).getString("addOrSubtract"));
        waitFor("only gained points", () -> !screen(desc).contains("兑换商品"));
        shown = screen(desc);
        assertTrue(shown, shown.contains("按时缴纳房租") && !shown.contains("完成问卷"));

        // 我的权益：/member/find 的权益图
        View benefits = desc.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor("the benefits image", () -> benefits.findViewById(R.id.equities_Iv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, benefits.findViewById(R.id.general_LLT).getVisibility());
    }
}
