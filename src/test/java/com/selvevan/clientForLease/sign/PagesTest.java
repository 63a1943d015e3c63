/*
 * Opens single pages with the intent extras their callers pass: the questionnaire, fixed and
 * external web pages, a news article, contract signing and the contract PDF, the picture zoom, and
 * two payment pages. Each test checks what the page shows, what it sends and how it closes. The
 * helpers at the end build intents from key/value pairs and open the survey after login. They also
 * reach into the survey list by row and option index, and find a question's answer in the
 * submitted JSON. Catcher listens on the default EventBus for the signing page's message.
 */
package com.selvevan.clientForLease.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.shop.PointsMallAty;
import com.selvevan.clientForLease.activity.questionnaire.QuestionSurveyAty;
import com.selvevan.clientForLease.activity.web.AliPayH5Aty;
import com.selvevan.clientForLease.activity.web.LookPDFAty;
import com.selvevan.clientForLease.activity.web.RichTextWebViewAty;
import com.selvevan.clientForLease.activity.web.WebFactoryAty;
import com.selvevan.clientForLease.activity.web.WebViewH5Aty;
import com.selvevan.clientForLease.activity.web.sign_contract.SignatureWebAty;
import com.selvevan.clientForLease.api.ConstantUtils;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.FileTools;
import com.selvevan.clientForLease.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

import renvevex.ccb.llbt.ccbpaylibrary.SDKWebViewActivity;

public class PagesTest extends LeaseTest {

    /** Every question type shows; answers go to /newQuestionnaireUserChoose/save; the points page follows. */
    @Test
    public void answerQuestionnaire() throws Exception {
        Activity aty = openSurvey();
        String shown = texts(aty.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Q1.您对目前的住房满意吗(单选题)*"));
        assertTrue(shown, shown.contains("Q2.您关注哪些配套 (多选题:最多选2项)"));
        assertTrue(shown, shown.contains("Q3.您从哪里得知我们 (单选填空题)"));
        assertTrue(shown, shown.contains("Q4.您对我们的建议 (填空题)*"));
        assertTrue(shown, shown.contains("Q5.请按重要程度排序 (排序题)"));
        assertTrue(shown, shown.contains("Q6.您喜欢哪种户型(图片题)"));

        // Chooses the second option of Q1. Its option id is asserted later as "A12".
        option(aty, 0, R.id.single_RG, 1).performClick();
        option(aty, 1, R.id.multiple_RG, 0).performClick();
        // Chooses the first and third options of Q2, within the limit of two. The third option
        // appears as answer index 1 with answerOptions "C".
        option(aty, 1, R.id.multiple_RG, 2).performClick();
        View fill = question(aty, 2).findViewById(R.id.desc_ET);
        // The fill-in field stays hidden until the option that asks for text (the second one) is
        // chosen.
        assertEquals(View.GONE, fill.getVisibility());
        option(aty, 2, R.id.fill_RG, 1).performClick();
        assertEquals(View.VISIBLE, fill.getVisibility());
        ((EditText) fill).setText("小区广告");
        ((EditText) question(aty, 3).findViewById(R.id.suggest_ET)).setText("希望增加停车位");
        option(aty, 4, R.id.sort_RG, 1).performClick();
        // Options are ranked in tap order: the second option is tapped first, then the first. The
        // first option's answer entry (index 0) therefore carries sort "2".
        option(aty, 4, R.id.sort_RG, 0).performClick();
        option(aty, 5, R.id.pic_RG, 0).performClick();
        // Lets the taps and text changes settle before submitting.
        idle();
        click(aty, R.id.foot_Submit_STV);

        JSONObject body = new JSONObject(request("/entry/newQuestionnaireUserChoose/save").body);
        assertEquals("1001", body.getString("questionnaireId"));
        // The customer id is the one login() sets up, the same 1024 that ShellTest reads from
        // userId.
        assertEquals("1024", body.getString("customerId"));
        JSONArray problems = body.getJSONArray("problemList");
        // All six questions are sent, including the optional ones.
        assertEquals(6, problems.length());
        assertEquals("A12", answer(problems, "P1", 0).getString("id"));
        assertEquals("C", answer(problems, "P2", 1).getString("answerOptions"));
        assertEquals("小区广告", answer(problems, "P3", 0).getString("answerContent"));
        assertEquals("希望增加停车位", answer(problems, "P4", 0).getString("answerContent"));
        assertEquals("2", answer(problems, "P5", 0).getString("sort"));
        assertEquals("A61", answer(problems, "P6", 0).getString("id"));

        // The survey finishes after a successful save and starts the points page, which shows the
        // points awarded.
        waitFor("submitted", aty::isFinishing);
        Activity done = follow();
        assertTrue(text(done, R.id.desc_Tv).contains("您的50积分已到账"));
        click(done, R.id.points_mall_LLT);
        assertEquals(PointsMallAty.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A required question left unanswered stops the submit and names the question. */
    @Test
    public void questionnaireNeedsRequiredAnswers() {
        Activity aty = openSurvey();
        click(aty, R.id.foot_Submit_STV);
        // The toast names the first required question, marked with *, that is still unanswered.
        assertEquals("第1题未答!", toast());
        option(aty, 0, R.id.single_RG, 0).performClick();
        click(aty, R.id.foot_Submit_STV);
        // Q2, Q3 and Q5 are optional, so after Q1 the next missing one is Q4.
        assertEquals("第4题未答!", toast());
        ((EditText) question(aty, 3).findViewById(R.id.suggest_ET)).setText(" ");
        click(aty, R.id.foot_Submit_STV);
        assertEquals("第4题未答!", toast());
        // Failed checks never reach the server, so no save request was recorded.
        assertNull(server.last("/entry/newQuestionnaireUserChoose/save"));
    }

    /** Agreement and privacy pages (WebFactoryAty, as StartAty opens them) load the fixed page. */
    @Test
    public void fixedPage() {
        // The isWho value matches what StartAty passes, and value "privacy" selects the privacy
        // page and its title.
        Activity aty = launch(WebFactoryAty.class, extras("isWho", "StartAty", "value", "privacy"));
        assertEquals("隐私政策", text(aty, R.id.title_Tv));
        // This page uses the Tencent X5 WebView, not android.webkit.WebView, so its URL is read
        // from that class.
        assertEquals(ConstantUtils.USER_PRIVACY, ((com.tencent.smtt.sdk.WebView) aty.findViewById(R.id.loading_WV)).getUrl());
    }

    /** An external H5 page shows its title; the progress bar hides once the page is loaded. */
    @Test
    public void externalH5Page() {
        String url = server.baseUrl() + "/h5/parking.html";
        // The intent gets its class here because buildActivity takes the intent as given.
        Intent intent = extras("isWho", "HomeFrg", "title", "停车缴费", "webUrl", url).setClass(app(), WebViewH5Aty.class);
        ActivityController<WebViewH5Aty> c = Robolectric.buildActivity(WebViewH5Aty.class, intent).setup();
        Activity aty = c.get();
        assertEquals("停车缴费", text(aty, R.id.title_Tv));
        WebView web = aty.findViewById(R.id.house_WB);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // No real page loads under Robolectric, so full progress is reported through the page's
        // chrome client by hand.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, aty.findViewById(R.id.loading_PB).getVisibility());
        // BaseAty joins the event bus while the screen is open and leaves it when the screen is closed
        assertTrue(EventBus.getDefault().isRegistered(aty));
        // Running the whole lifecycle down to destroy is what makes BaseAty leave the bus.
        c.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(aty));
    }

    /** A news article: title and date from /news/findById, its HTML body in the page. */
    @Test
    public void richTextArticle() {
        login();
        Activity aty = launch(RichTextWebViewAty.class, extras("isWho", "BrandNews", "title", "春季租房季", "id", "N7"));
        // The id extra is sent as the only query parameter.
        assertEquals("id=N7", request("/entry/news/findById").query);
        waitFor("article", () -> text(aty, R.id.caption_Tv).length() > 0);
        assertEquals("青年公寓春季租房季开启", text(aty, R.id.caption_Tv));
        assertEquals("2024-03-01", text(aty, R.id.time_Tv));
        // The article is loaded as data with a base URL. Its HTML keeps the body text and gains
        // width="100%".
        String html = shadowOf((WebView) aty.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("首月租金九折") && html.contains("width=\"100%\""));
        // the article, not the empty web page, fills the screen below the title bar (once the next frame is laid out)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(aty.findViewById(R.id.content_NSV).getHeight() > 0);
    }

    /** Signing a contract in a web page: leaving the contract page for our own server means signed. */
    @Test
    public void signatureWebPage() {
        Catcher catcher = new Catcher();
        // Registered on the default bus so the page's completion message can be caught.
        EventBus.getDefault().register(catcher);
        String url = "https://sign.example/contract/C1";
        Activity aty = launch(SignatureWebAty.class, extras("contractUrl", url));
        WebView web = aty.findViewById(R.id.sign_WV);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Robolectric does not navigate, so page starts are fed to the page's WebViewClient
        // directly. The contract address itself finishes nothing and posts nothing.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        assertTrue(!aty.isFinishing() && catcher.who.isEmpty());
        // A page under FORMAL_URL counts as signed: it shows a toast, finishes the page and posts
        // "SignatureWebAty".
        shadowOf(web).getWebViewClient().onPageStarted(web, ConstantUtils.FORMAL_URL + "/sign/finish", null);
        assertEquals("签署完成", toast());
        assertTrue(aty.isFinishing());
        assertEquals("SignatureWebAty", catcher.who);
        // The default bus outlives this test, so the catcher is removed to keep it from receiving
        // later messages.
        EventBus.getDefault().unregister(catcher);
    }

    /** A lease contract PDF is downloaded from its URL (PdfRenderer has no native part under Robolectric). */
    @Test
    public void contractPdf() {
        // Granting storage permissions up front lets LookPDFAty go straight to the download
        // without asking.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity aty = launch(LookPDFAty.class, extras("isWho", "LeaseContractFrg",
                "contractFile", server.baseUrl() + "/files/contract.pdf"));
        assertEquals("租赁合同", text(aty, R.id.title_Tv));
        request("/files/contract.pdf");
        // The file is saved in the MyLeaseContract folder under the last segment of its URL.
        File saved = new File(FileTools.getFilePath(aty, "MyLeaseContract"), "contract.pdf");
        // The download counts as complete once its size equals that of the file the server serves.
        waitFor("download", () -> saved.length() == new File("stubs/server/data/files/contract.pdf").length());
    }

    /** Tapping a questionnaire picture opens it zoomed; back closes it. */
    @Test
    public void zoomPicture() {
        Activity survey = openSurvey();
        // The image inside the second option of Q6 opens the zoom page.
        option(survey, 5, R.id.pic_RG, 1).findViewById(R.id.img_Iv).performClick();
        Activity zoom = follow();
        // "1/1" shows that the first of one picture is on screen.
        assertEquals("1/1", text(zoom, R.id.indicator_Tv));
        assertEquals(server.baseUrl() + "/files/garden.png",
                ((List<?>) zoom.getIntent().getSerializableExtra("ZoomPictureList")).get(0));
        click(zoom, R.id.back_RL);
        assertTrue(zoom.isFinishing());
    }

    /** Alipay H5 opens the pay page; without a URL it says so and closes. */
    @Test
    public void alipayH5() {
        String url = server.baseUrl() + "/alipay/h5pay.html";
        Activity aty = launch(AliPayH5Aty.class, extras("isWho", "HousePayFrg", "url", url));
        assertEquals(url, shadowOf((WebView) aty.findViewById(R.id.pay_WB)).getLastLoadedUrl());
        // Launched again with no url extra, the page shows an alert instead of loading.
        Activity empty = launch(AliPayH5Aty.class, extras("isWho", "HousePayFrg"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("必须配置需要打开的url 站点", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The alert's positive button closes the page.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(empty.isFinishing());
    }

    /** The CCB cashier: a chosen pay way reports "not paid" here, and the page returns the bill's state. */
    @Test
    public void ccbCashierNotPaid() {
        String url = server.baseUrl() + "/ccb/paymentchoose.html";
        // The page is opened with versionflag "1" and the cashier URL.
        Activity aty = launch(SDKWebViewActivity.class, extras("versionflag", "1", "url", url));
        WebView web = aty.findViewById(R.id.my_Webview1);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "js://webview?selectpay=03&pyOrdrNo=PY1&url=\"https://pay.example/p?MERCHANTID=1\"&end");
        idle();
        assertEquals("javascript:payResult()", shadowOf(web).getLastEvaluatedJavascript());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "fs://close?ordrStCd=1");
        assertTrue(aty.isFinishing());
        assertEquals("待缴费", shadowOf(aty).getResultIntent().getStringExtra("result"));
        // Launched with no intent data, the WeChat pay entry finishes straight away.
        assertTrue(launch(WXPayEntryActivity.class).isFinishing());
    }

    /** Receives the app's EventBus messages. */
    public static class Catcher {
        /**
         * Starts empty, so an isEmpty check shows that no message has arrived yet.
         */
        String who = "";

        @Subscribe
        public void on(MsgEventUtils msg) {
            // Keeps only the sender of the latest message.
            who = msg.getIsWho();
        }
    }

    /**
     * Takes key, value, key, value and so on. For example ("a","1","b","2") gives extras a=1 and
     * b=2. An odd count fails on the last key with an index error.
     */
    private static Intent extras(String... pairs) {
        Intent intent = new Intent();
        for (int i = 0; i < pairs.length; i += 2) {
            intent.putExtra(pairs[i], pairs[i + 1]);
        }
        return intent;
    }

    private Activity openSurvey() {
        login();
        Intent intent = new Intent();
        // Opens the survey as GoQuestionAty does, with value as the questionnaire id, which the
        // save body later repeats as "1001".
        intent.putExtra("isWho", "GoQuestionAty");
        intent.putExtra("value", "1001");
        Activity aty = launch(QuestionSurveyAty.class, intent);
        // getChildCount counts only attached rows, so the wait ends once all six question rows are
        // bound on screen.
        waitFor("questions", () -> ((RecyclerView) aty.findViewById(R.id.data_Rv)).getChildCount() == 6);
        return aty;
    }

    private static View question(Activity aty, int index) {
        // The index is the attached child position, which matches the question number only while
        // the list is unscrolled.
        return ((RecyclerView) aty.findViewById(R.id.data_Rv)).getChildAt(index);
    }

    private static View option(Activity aty, int index, int groupId, int option) {
        // Returns the option at the given position inside the question's group, which may be a
        // radio button or a layout containing an image.
        return ((ViewGroup) question(aty, index).findViewById(groupId)).getChildAt(option);
    }

    /**
     * Scans the problems for the one whose id matches and returns the answer at the given index.
     * An AssertionError is raised when the id is missing.
     */
    private static JSONObject answer(JSONArray problems, String id, int index) throws Exception {
        for (int i = 0; i < problems.length(); i++) {
            if (id.equals(problems.getJSONObject(i).getString("id"))) {
                return problems.getJSONObject(i).getJSONArray("answerList").getJSONObject(index);
            }
        }
        throw new AssertionError("no answer for " + id);
    }
}
