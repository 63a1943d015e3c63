/*
 * Robolectric tests for the jobs on the old home tab: keyword search, brand apartments,
 * communities and floor plans, scanning (camera callback and album picture), city and more pages,
 * the tab's own lists, stores, party articles, and the login-gated housekeeping page. Like
 * HouseTest, each test logs in (except the login-gate test), launches MainAty or an entry screen,
 * and waits for text. It then acts and checks the requests the stub server recorded, the intents
 * started, and any dialogs or web content. The static tap, screen and dialogText helpers are
 * shared with HouseTest, whose tests import them.
 */
package com.selvevan.clientForLease.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.baidu.location.BDLocation;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.MainAty;
import com.selvevan.clientForLease.activity.home.brand.HouseTypeAty;
import com.selvevan.clientForLease.activity.index.house.HouseDetailsAty;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.bean.MsgEventUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.bertsir.zbar.CameraPreview;

/** The jobs of the old home tab (IndexFrg inside MainAty). */
public class IndexTest extends LeaseTest {

    /** Lays a list out and taps one row. */
    static void tap(RecyclerView rv, int pos) {
        // RecyclerView creates no view holders until it is measured and laid out. The width is
        // fixed at 1080 and the height may grow up to 4000, so only rows that fit in that height
        // get a holder. For a row outside that space, findViewHolderForAdapterPosition returns
        // null, and the call below fails with a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        // Drains the main looper so that whatever the row's click posted, such as starting an
        // activity or sending a request, has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Reads the newest dialog whether or not it is still showing. It throws if no dialog was ever
     * created.
     */
    static String dialogText() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    Activity show(Activity a, String text) {
        waitFor(text, () -> screen(a).contains(text));
        return a;
    }

    /**
     * Login comes before launch, so the home tab starts in the logged-in state.
     */
    Activity main() {
        login();
        return launch(MainAty.class);
    }

    /** Clicks an entry of the index tab and opens the screen it starts. */
    Activity open(int id) {
        Activity main = main();
        click(main, id);
        return follow();
    }

    @Test
    public void keywordSearchOpensHouse() {
        Activity a = open(R.id.search_LLT);
        EditText et = a.findViewById(R.id.search_ET);
        et.setText("翠湖");
        // Sends the keyboard's search action, the same path pressing search on the keyboard takes,
        // instead of clicking a button.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        show(a, "翠湖花园");
        assertTrue(request("/entry/houseSearch/complexSearch").body.contains("\"keyword\":\"翠湖\""));
        tap(a.findViewById(R.id.search_result_Rv), 0);
        Intent next = nextStarted();
        assertEquals(HouseDetailsAty.class.getName(), next.getComponent().getClassName());
        assertEquals("h3001", next.getStringExtra("valueId"));
        // the keyword is kept as history for the next search
        Activity again = launch(a.getClass());
        assertTrue(screen(again).contains("搜索历史 | 翠湖"));
    }

    @Test
    public void brandApartmentToLayout() {
        Activity list = open(R.id.appartment_LLT);
        show(list, "滨湖悦居");
        // The brand list asks only for the long-term apartment type.
        assertTrue(request("/entry/community/getBrand").body.contains("LongTermApartment"));
        tap(list.findViewById(R.id.brand_Rv), 0);
        Activity detail = show(follow(), "共2种户型");
        show(detail, "青年汇公寓 | ¥1800 - 3200/月");
        show(detail, "首月半价");
        // This lookup sends its id in the query string, unlike the house lookup, which puts it in
        // the body.
        assertEquals("id=c101", request("/entry/community/getcommunityandmeida").query);
        tap(detail.findViewById(R.id.concentration_Rv), 1);
        Intent next = nextStarted();
        assertEquals(HouseTypeAty.class.getName(), next.getComponent().getClassName());
        // The layout screen gets the caller's name and the brand's phone number as extras.
        assertEquals("BrandDescAty", next.getStringExtra("isWho"));
        assertEquals("0551-65201234", next.getStringExtra("phone"));
    }

    @Test
    public void fineCommunityFloorPlanToRoom() {
        Activity list = show(open(R.id.fine_LLT), "待租: 34套");
        tap(list.findViewById(R.id.data_Rv), 0);
        Activity plan = show(follow(), "1栋1单元");
        // Loading the plan sends two requests: the listing map by community ranking code, and the
        // building and unit list by ranking id.
        assertTrue(request("/entry/house/houseListingMap").body.contains("\"communityRankingCode\":\"RC3401\""));
        assertEquals("communityRankingId=r3401", request("/entry/ranking/getBlockAndUnitCommunityId").query);
        // another building: the plan is asked again for its unit
        server.reset();
        click(plan, R.id.other_LLT);
        // Confirming the building dialog unchanged selects its first unit, u11, which the plan
        // then asks for.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_STV).performClick();
        assertTrue(request("/entry/house/houseListingMap").body.contains("\"unitRankingId\":\"u11\""));
        show(plan, "2F | 201 | 202");
        RecyclerView floors = plan.findViewById(R.id.fine_Rv);
        tap(floors, 0);
        // Floor rows hold their own list of rooms. Tapping floor 0 and then room 0 of its inner
        // item_Rv opens that room's details.
        tap(floors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_Rv), 0);
        Activity room = show(follow(), "3室2厅2卫");
        assertEquals("id=h3101", request("/entry/house/getHouseVoById").body);
        assertTrue(screen(room).contains("天鹅湖畔3栋2单元1202 | ¥4500/月"));
    }

    @Test
    public void scanResultAsksToJoin() {
        Activity main = main();
        click(main, R.id.scan_RL);
        // peek keeps the intent queued so follow can still start the scan screen. The intent is
        // kept so the scan result can later be delivered back to main as its reply.
        Intent scanIntent = shadowOf(main).peekNextStartedActivityForResult().intent;
        Activity scan = follow();
        ((CameraPreview) scan.findViewById(R.id.cameraPreview)).onDecoded("circle:8821");
        assertTrue(scan.isFinishing());
        assertEquals("circle:8821", shadowOf(scan).getResultIntent().getStringExtra("scanResult"));
        // Delivers the scan screen's result code and data to main, as the system would after a
        // started-for-result activity finishes.
        shadowOf(main).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(dialogText().contains("邀请加入圈子"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void albumQrPictureIsDecoded() throws Exception {
        // The BitMatrix is copied pixel by pixel into a bitmap and saved as PNG. NATIVE graphics
        // mode makes setPixel and compress produce a real image the decoder can read.
        BitMatrix code = new QRCodeWriter().encode("circle:8821", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(app().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(main(), R.id.scan_RL);
        Activity scan = follow();
        click(scan, R.id.album_Iv);
        // getNext removes the picker intent from the queue, unlike peek. The check confirms the
        // album button asks for a pick.
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Decoding the picked file finishes asynchronously, so the test waits for the scan screen
        // to close before reading its result.
        waitFor("the picture decoded", scan::isFinishing);
        assertEquals("circle:8821", shadowOf(scan).getResultIntent().getStringExtra("scanResult"));
        assertEquals("onScanSuccess", shadowOf(scan).getResultIntent().getStringExtra("type"));
    }

    @Test
    public void cityAndMorePages() {
        Activity main = main();
        click(main, R.id.location_LLT);
        // The city and more pages both open from main, so main is clicked again after following
        // the first one.
        assertTrue(screen(follow()).contains("城市 | 暂无其他城市"));
        click(main, R.id.more_LLT);
        assertTrue(screen(follow()).contains("更多 | 开发小哥正在快马加鞭的研发"));
    }

    @Test
    public void tabListsLoadAndOpenHouse() {
        // The location is posted as a sticky event before main is launched. EventBus hands sticky
        // events to subscribers when they register, so the tab sees it at startup and sends its
        // coordinates with the search.
        BDLocation here = new BDLocation();
        here.setLatitude(31.82);
        here.setLongitude(117.23);
        MsgEventUtils location = new MsgEventUtils();
        location.setIsWho("location");
        location.setBdLocation(here);
        EventBus.getDefault().postSticky(location);
        // The three waits cover three separate lists on the tab that load independently.
        Activity main = show(main(), "天鹅湖畔");
        show(main, "融创玖樾府");
        show(main, "翠湖花园");
        assertTrue(request("/entry/houseSearch/complexSearch").body.contains("\"latitude\":31.82"));
        // The recommend list asks for houses with the recommend flag set.
        assertTrue(request("/entry/houseSearch/findRecommendHouse").body.contains("\"recommendFlag\":true"));
        tap(main.findViewById(R.id.new_house_Rv), 0);
        // The new-house row passes its id as valueId, and the opened screen then looks that id up.
        assertEquals("h3201", follow().getIntent().getStringExtra("valueId"));
        assertEquals("id=h3201", request("/entry/house/getHouseVoById").body);
    }

    @Test
    public void storeToKeepersAndHouses() {
        Activity stores = show(open(R.id.store_LLT), "滨湖门店");
        tap(stores.findViewById(R.id.data_Rv), 0);
        Activity store = show(follow(), "王芳");
        // The store header and its keepers load first, and its houses load in a later list.
        assertTrue(screen(store).contains("政务区门店 | 管家6人 | 128套房源 | 蜀山区潜山路100号"));
        show(store, "翠湖花园2室1厅");
        assertTrue(request("/entry/store/employeeList").query.contains("id=s601"));
        // The store's houses are searched by the store's organisation code.
        assertTrue(request("/entry/houseSearch/complexSearch").body.contains("\"orgCode\":\"ORG001\""));
        // The id data_Rv appears in more than one place, so the search is scoped to content_LLT to
        // reach the house list rather than another list.
        tap(store.findViewById(R.id.content_LLT).findViewById(R.id.data_Rv), 1);
        // Row 1 of that list offers a phone call in a dialog instead of opening a screen.
        assertTrue(dialogText().contains("拨打电话: 13866112233"));
    }

    @Test
    public void partyArticleReads() {
        Activity list = show(open(R.id.party_building_Iv), "党员志愿者走进租住社区");
        // The party list is fetched for one fixed topic code.
        assertTrue(request("/entry/partyBuild/selectPage").body.contains("\"topicCode\":\"202010271000\""));
        tap(list.findViewById(R.id.party_building_Rv), 0);
        Activity article = show(follow(), "2023-06-28");
        assertEquals("id=p501", request("/entry/partyBuild/findById").query);
        assertTrue(screen(article).contains("阅读正文 | 社区党支部开展主题党日活动"));
        WebView web = article.findViewById(R.id.webView);
        // The article body is loaded into the WebView as data with a base URL, not from a URL, so
        // the shadow's last loadDataWithBaseURL holds the text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("重温入党誓词"));
    }

    @Test
    public void housekeepingNeedsLoginThenLoadsPage() {
        // Launched without login on purpose, so the first click must be turned away to the login
        // screen.
        Activity main = launch(MainAty.class);
        click(main, R.id.housekeeping_LLT);
        Intent login = nextStarted();
        assertEquals(LoginAty.class.getName(), login.getComponent().getClassName());
        // The login screen is told where the user came from through the value extra.
        assertEquals("housekeeping", login.getStringExtra("value"));
        login();
        click(main, R.id.housekeeping_LLT);
        Activity page = follow();
        // After login the same click opens the web page, whose URL is built from the logged-in
        // account.
        assertEquals("http://housekeeping.example/weixin/cons/indexForRenting?13800138000&1024",
                shadowOf((WebView) page.findViewById(R.id.house_WB)).getLastLoadedUrl());
    }
}
