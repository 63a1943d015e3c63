/*
 * Robolectric tests for the home tab's house-finding paths: keyword search with suggestions and
 * history, the map's region, street and community marker layers, house and community detail,
 * viewing bookings behind login and real-name checks, brand apartments and layouts, and rental
 * centres. Before each test, answerShared loads JSON answers from the resources folder into the
 * recording server, keyed by endpoint path. Map tests read BaiduMap's private overlay list and
 * marker listener by reflection and call the listener directly, in place of a real touch. Booking
 * tests switch the default time zone so that "now" falls at noon and restore it in finally.
 */
package com.selvevan.clientForLease.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.SeeMapAty;
import com.selvevan.clientForLease.activity.home.HousingTypeChoiceAty;
import com.selvevan.clientForLease.activity.home.brand.BrandDescAty;
import com.selvevan.clientForLease.activity.home.brand.HomeBrandAty;
import com.selvevan.clientForLease.activity.home.brand.HotRentalAty;
import com.selvevan.clientForLease.activity.home.brand.HouseTypeApplyAty;
import com.selvevan.clientForLease.activity.home.brand.HouseTypeAty;
import com.selvevan.clientForLease.activity.home.house.HouseDescAty;
import com.selvevan.clientForLease.activity.home.house.HouseEstateAty;
import com.selvevan.clientForLease.activity.home.map.MapFindHouseAty;
import com.selvevan.clientForLease.activity.home.map.MapSearchKeyAty;
import com.selvevan.clientForLease.activity.home.rental_center.RentalDescAty;
import com.selvevan.clientForLease.activity.home.rental_center.RentalMoreAty;
import com.selvevan.clientForLease.activity.home.search.HomeSearchAty;
import com.selvevan.clientForLease.activity.home.search.HomeSearchHouseAty;
import com.selvevan.clientForLease.activity.home.search.HomeSearchHouseListAty;
import com.selvevan.clientForLease.activity.index.IndexSearchAty;
import com.selvevan.clientForLease.activity.index.house.HouseInspectAty;
import com.selvevan.clientForLease.activity.index.house.HouseInspectSuccessAty;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.base.App;
import com.selvevan.clientForLease.bean.home.brand.RecordsBean;
import com.selvevan.clientForLease.bean.map.MapCountsBean;
import com.selvevan.clientForLease.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.stream.Stream;

import server.LeaseServer;

/** Home tab jobs that find a house: search, map, detail, booking, brands, rental centres. */
public class HomeFindTest extends LeaseTest {

    /**
     * Prefix shared by the search, brand and rental-centre endpoints.
     */
    static final String HIMS = "/entry/appforeign/hims/";

    /**
     * Endpoints whose data files come with other issues (home tab lists; house detail, community,
     * layouts, favourites, booking, store keepers and houses, shared with the house list): the tests
     * bring their own answers, kept under src/test/resources/home/ by path.
     */
    static void answerShared(LeaseServer server) {
        // The path is relative, so the tests must run from the module directory.
        Path root = Paths.get("src/test/resources/home");
        try (Stream<Path> files = Files.walk(root)) {
            // The cast turns the stream's iterator into an Iterable for the for-each loop. The try
            // closes the walk.
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String path = "/" + root.relativize(f).toString().replace('\\', '/').replace(".json", "");
                server.answer(path, new String(Files.readAllBytes(f), "UTF-8"));
            }
        } catch (IOException e) {
            // An unreadable folder fails the test instead of leaving endpoints unanswered.
            throw new AssertionError(e);
        }
    }

    @Before
    public void answers() {
        // Runs before each test, so every test starts with the same answers.
        answerShared(server);
    }

    private void type(Activity aty, int id, String text) {
        ((EditText) aty.findViewById(id)).setText(text);
        // Advances the main looper 600 ms of fake time, so requests the field schedules after a
        // text change, such as the suggestion query, are sent before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private void ime(Activity aty, int id) {
        ((EditText) aty.findViewById(id)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private String screen(Activity aty) {
        return texts(aty.getWindow().getDecorView());
    }

    @Test
    public void searchHousesAndBrandsWithHistory() {
        // Seeds one earlier keyword in the history preference, so after the search the history
        // holds two tags.
        PreferenceUtils.write(app(), "hf_sql", "HOME_SEARCH_HISTORY", "{\"historyList\":[{\"name\":\"天鹅湖\"}]}");
        HomeSearchAty aty = launch(HomeSearchAty.class);
        type(aty, R.id.search_ET, "翠湖");
        assertEquals("searchName=翠湖", request(HIMS + "searchAssociation").query);
        waitFor("suggestions", () -> screen(aty).contains("翠湖花园"));
        assertTrue(screen(aty), screen(aty).contains("可租套数：12套"));

        ime(aty, R.id.search_ET);
        Activity list = follow();
        assertTrue(list instanceof HomeSearchHouseAty);
        assertTrue(request(HIMS + "getCentralizedByLikeNameOrAddress").body.contains("\"pathKey\":\"翠湖\""));
        String body = request(HIMS + "complexSearchApp").body;
        assertTrue(body, body.contains("\"current\":1") && body.contains("\"pathKey\":\"翠湖\""));
        waitFor("results", () -> screen(list).contains("翠湖花园2室1厅"));
        assertTrue(screen(list), screen(list).contains("翠湖天地公寓") && screen(list).contains("2800"));

        // a community suggestion lists that community's houses
        clickRow(aty.findViewById(R.id.hot_rental_Rv), 1);
        Activity houses = follow();
        assertTrue(houses instanceof HomeSearchHouseListAty);
        waitFor("community search", () -> server.last(HIMS + "complexSearchApp").body.contains("\"type\":\"SCATTERED\""));
        waitFor("community houses", () -> screen(houses).contains("翠湖花园2室1厅"));

        // the keyword is kept in the history, and a tap on it searches again; the history is single choice,
        // so a tap on another tag searches for that tag only
        HomeSearchAty again = launch(HomeSearchAty.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.history_LLT).getVisibility());
        ViewGroup tags = again.findViewById(R.id.history_TFL);
        assertEquals(2, tags.getChildCount());
        // The tag order is not assumed: kept is the index of the new keyword, and 1 - kept is the
        // seeded one.
        int kept = "翠湖".equals(((TextView) tags.getChildAt(0)).getText().toString()) ? 0 : 1;
        tags.getChildAt(kept).performClick();
        assertEquals("翠湖", nextStarted().getStringExtra("pathKey"));
        tags.getChildAt(1 - kept).performClick();
        assertEquals("天鹅湖", nextStarted().getStringExtra("pathKey"));
        // Two taps start exactly two searches, each carrying only its own tag.
        assertNull(nextStarted());
    }

    @Test
    public void emptyKeywordIsRefused() {
        HomeSearchAty aty = launch(HomeSearchAty.class);
        ime(aty, R.id.search_ET);
        assertEquals("搜索内容不能为空!", toast());
        assertNull(nextStarted());
    }

    // ---- map: the stand-in keeps the overlays; markers carry the app's MapCountsBean

    private static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> markers(BaiduMap map) {
        List<String> names = new ArrayList<>();
        // Skips overlays that are not markers. Each marker carries its MapCountsBean under
        // MARKERDATA in its extra-info bundle.
        for (Object o : (List<?>) field(map, "overlays")) {
            if (o instanceof Marker) {
                names.add(((MapCountsBean) ((Marker) o).getExtraInfo().getSerializable("MARKERDATA")).getName());
            }
        }
        return names;
    }

    private void tapMarker(BaiduMap map, String name) {
        for (Object o : (List<?>) field(map, "overlays")) {
            if (o instanceof Marker && name.equals(((MapCountsBean) ((Marker) o).getExtraInfo().getSerializable("MARKERDATA")).getName())) {
                ((BaiduMap.OnMarkerClickListener) field(map, "markerClickListener")).onMarkerClick((Marker) o);
                idle();
                return;
            }
        }
        // The message lists the marker names currently drawn.
        throw new AssertionError("no marker " + name + " in " + markers(map));
    }

    /**
     * getChildAt counts attached children, so pos matches the adapter position only while the list
     * is unscrolled. The first idle lets the list lay out its rows.
     */
    private void clickRow(RecyclerView rv, int pos) {
        idle();
        rv.getChildAt(pos).performClick();
        idle();
    }

    private static final String MAP = "/entry/housesearchmap/";

    @Test
    public void mapMarkersGoFromRegionToStreetToCommunity() {
        MapFindHouseAty aty = launch(MapFindHouseAty.class);
        BaiduMap map = ((MapView) aty.findViewById(R.id.map_TMV)).getMap();
        // The first layer request asks for the regions with switchLayers 2, and three region
        // markers come back.
        assertTrue(request(MAP + "groupByRegionId").body.contains("\"switchLayers\":2"));
        waitFor("region markers", () -> markers(map).size() == 3);

        tapMarker(map, "蜀山区");
        MapStatus status = map.getMapStatus();
        // A region tap zooms to 13.1 and centres on that region before asking for its streets.
        assertEquals(13.1f, status.zoom, 0.01f);
        assertEquals(31.86, status.target.latitude, 1e-6);
        assertTrue(request(MAP + "regionIdGroupByStreet").body.contains("\"rankingRegionId\":\"340104\""));
        waitFor("street markers", () -> markers(map).contains("三里庵街道"));

        tapMarker(map, "三里庵街道");
        // A street tap zooms further, to 14.5, and asks for that street's communities.
        assertEquals(14.5f, map.getMapStatus().zoom, 0.01f);
        assertTrue(request(MAP + "streetGroupByCommunity").body.contains("\"rankingStreetId\":\"s4001\""));
        waitFor("community markers", () -> markers(map).contains("翠湖天地公寓"));

        // the first tap selects an apartment and the second opens its brand page; any other
        // community shows the sheet of its houses
        tapMarker(map, "翠湖天地公寓");
        assertNull(nextStarted());
        tapMarker(map, "翠湖天地公寓");
        Intent brand = nextStarted();
        assertEquals(BrandDescAty.class.getName(), brand.getComponent().getClassName());
        assertEquals("r2001", ((RecordsBean) brand.getSerializableExtra("data")).getRankingId());
        // An ordinary community asks complexSearchApp for its houses and shows them in a dialog.
        tapMarker(map, "翠湖花园");
        assertTrue(request(HIMS + "complexSearchApp").body.contains("\"referId\":\"c1002\""));
        Dialog sheet = ShadowDialog.getLatestDialog();
        waitFor("houses of the community", () -> texts(sheet.getWindow().getDecorView()).contains("翠湖花园2室1厅"));
    }

    @Test
    public void mapFiltersAndLayerRedrawMarkers() {
        MapFindHouseAty aty = launch(MapFindHouseAty.class);
        BaiduMap map = ((MapView) aty.findViewById(R.id.map_TMV)).getMap();
        waitFor("region markers", () -> markers(map).size() == 3);

        aty.findViewById(R.id.house_type_CB).performClick();
        idle();
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        // Row 2 of the layout list corresponds to two rooms. Confirming sets that label, zooms to
        // 15 and filters the community layer by roomQty.
        clickRow(pop.findViewById(R.id.house_Rv), 2);
        pop.findViewById(R.id.submit_STV).performClick();
        idle();
        assertEquals("2居室", text(aty, R.id.house_type_CB));
        assertEquals(15f, map.getMapStatus().zoom, 0.01f);
        assertTrue(request(MAP + "streetGroupByCommunity").body.contains("\"roomQty\":\"2\""));
        waitFor("community markers", () -> markers(map).contains("天鹅湖畔"));

        click(aty, R.id.layer_CB);
        assertEquals(View.VISIBLE, aty.findViewById(R.id.layer_LLT).getVisibility());
        // Clearing the recorded requests before the layer change means request() sees only the
        // redraw.
        server.reset();
        click(aty, R.id.all_house_Tv);
        // The all-houses layer queries with switchLayers 1, and only one marker remains.
        assertTrue(request(MAP + "streetGroupByCommunity").body.contains("\"switchLayers\":1"));
        waitFor("redrawn markers", () -> markers(map).size() == 1);
    }

    @Test
    public void mapPlaceConfirmedAfterChangingGroupKeepsThePlace() {
        MapFindHouseAty aty = launch(MapFindHouseAty.class);
        waitFor("region markers", () -> markers(((MapView) aty.findViewById(R.id.map_TMV)).getMap()).size() == 3);
        // Waits for the dictionary that fills the place popup, so its rows exist before they are
        // clicked.
        request("/entry/hotArea/findDataDictAll");
        aty.findViewById(R.id.site_CB).performClick();
        idle();
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        clickRow(pop.findViewById(R.id.dad_Rv), 5);
        clickRow(pop.findViewById(R.id.grandpa_Rv), 1);
        pop.findViewById(R.id.submit_STV).performClick();
        idle();
        // After switching groups and confirming, the field still shows its default label.
        assertEquals("位置", text(aty, R.id.site_CB));
    }

    @Test
    public void mapKeywordPlateRecentresTheMap() {
        MapFindHouseAty aty = launch(MapFindHouseAty.class);
        BaiduMap map = ((MapView) aty.findViewById(R.id.map_TMV)).getMap();
        waitFor("region markers", () -> markers(map).size() == 3);
        click(aty, R.id.search_Tv);
        Activity search = follow();
        assertTrue(search instanceof MapSearchKeyAty);
        type(search, R.id.search_ET, "翠湖");
        String q = request(HIMS + "searchAssociationDistance").query;
        // The query carries the current latitude along with the keyword.
        assertTrue(q, q.contains("searchName=翠湖") && q.contains("lat=31.851198"));
        waitFor("results", () -> screen(search).contains("商圈"));
        assertTrue(screen(search), screen(search).contains("公寓") && screen(search).contains("附近"));

        // Choosing a result closes the search page, writes its name into the search field,
        // recentres at zoom 15 and queries the communities by that keyword.
        clickRow(search.findViewById(R.id.data_Rv), 2);
        assertTrue(search.isFinishing());
        assertEquals("翠湖商圈", text(aty, R.id.search_Tv));
        assertEquals(15f, map.getMapStatus().zoom, 0.01f);
        assertEquals(117.258, map.getMapStatus().target.longitude, 1e-6);
        assertTrue(request(MAP + "streetGroupByCommunity").body.contains("\"pathKey\":\"翠湖商圈\""));
    }

    @Test
    public void houseSearchHistoryStaysOutOfTheMapSearch() {
        IndexSearchAty find = launch(IndexSearchAty.class);
        type(find, R.id.search_ET, "公园");
        ((EditText) find.findViewById(R.id.search_ET)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // Opened from the map, the search page hides the history that the house search saved.
        Activity map = launch(MapSearchKeyAty.class, new Intent().putExtra("isWho", "MapFindHouseAty"));
        assertEquals(View.GONE, map.findViewById(R.id.history_LLT).getVisibility());
        assertTrue(screen(launch(IndexSearchAty.class)).contains("公园"));
    }

    // ---- house, community, place

    private HouseDescAty openHouse() {
        // The house id travels as valueId, and the detail request posts it as the form body.
        Intent in = new Intent().putExtra("isWho", "HomeFrg").putExtra("valueId", "h5001");
        HouseDescAty aty = launch(HouseDescAty.class, in);
        assertEquals("id=h5001", request("/entry/house/getHouseVoById").body);
        waitFor("house facts", () -> text(aty, R.id.title_Tv).equals("翠湖花园2室1厅"));
        return aty;
    }

    private String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void viewHouseCallKeeperAndFavourite() {
        login();
        HouseDescAty aty = openHouse();
        assertTrue(text(aty, R.id.price_Tv).contains("2800"));
        assertEquals("12/18层", text(aty, R.id.floor_Tv));
        assertEquals("2室1厅1卫", text(aty, R.id.house_Type_Tv));
        assertEquals("智能门锁", text(aty, R.id.smartLock_Tv));
        assertEquals("40%", text(aty, R.id.green_Tv));
        assertEquals("王芳", text(aty, R.id.house_keeper_Tv));
        assertEquals("收藏", text(aty, R.id.collect_Tv));
        // Lets the detail page finish its layout before the banner row is clicked.
        settle();
        clickRow(aty.findViewById(R.id.banner_Rv), 0);
        assertTrue(screen(aty), screen(aty).contains("实景图(2)") && screen(aty).contains("户型图(1)"));

        click(aty, R.id.keeper_LLT);
        assertEquals("拨打电话: 13912345678", dialogText(R.id.phone_Tv));
        ShadowDialog.getLatestDialog().findViewById(R.id.phone_Tv).performClick();
        assertEquals("tel:13912345678", nextStarted().getDataString());

        // The favourite toggle posts save, then delete, and the label follows each answer.
        click(aty, R.id.collect_LLT);
        assertEquals("{\"houseId\":\"h5001\"}", request("/entry/wishList/save").body);
        waitFor("collected", () -> text(aty, R.id.collect_Tv).equals("已收藏"));
        click(aty, R.id.collect_LLT);
        request("/entry/wishList/delete");
        waitFor("not collected", () -> text(aty, R.id.collect_Tv).equals("收藏"));
    }

    @Test
    public void viewCommunityAndPlaceOnMap() {
        HouseDescAty house = openHouse();
        click(house, R.id.village_desc_LLT);
        Activity estate = follow();
        assertTrue(estate instanceof HouseEstateAty);
        assertEquals("orgCode=ORG001", request(HIMS + "findOneOrgCodeByStoreVo").query);
        waitFor("rental centre", () -> screen(estate).contains("可租36套"));
        assertTrue(screen(estate), screen(estate).contains("绿化率 40%") && screen(estate).contains("近地铁")
                && screen(estate).contains("合肥市蜀山区黄山路12号"));
        estate.findViewById(R.id.rental_LLT).performClick();
        assertEquals("HouseEstateAty", nextStarted().getStringExtra("isWho"));

        click(estate, R.id.location_LLT);
        Activity place = follow();
        assertTrue(place instanceof SeeMapAty);
        MapStatus status = ((MapView) place.findViewById(R.id.mapView)).getMap().getMapStatus();
        assertEquals(31.864, status.target.latitude, 1e-6);
        assertEquals(117.242, status.target.longitude, 1e-6);
        assertEquals("翠湖花园", text(place, R.id.name_Tv));
        click(place, R.id.call_LLT);
        assertEquals("tel:0551-65551234", nextStarted().getDataString());

        // navigation without a map app: the web page, from the current location
        BDLocation here = new BDLocation();
        here.setLatitude(31.85);
        here.setLongitude(117.26);
        App.bdLocation = here;
        try {
            click(place, R.id.go_Here_STV);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            idle();
            String url = nextStarted().getDataString();
            assertTrue(url, url.startsWith("http://api.map.baidu.com/direction?origin=latlng:31.85,117.26")
                    && url.contains("destination=latlng:31.864,117.242|name:翠湖花园"));
        } finally {
            App.bdLocation = null;
        }
    }

    // ---- booking a viewing

    /** Pickers start at "now"; a zone where it is noon keeps the 8-22 h rule independent of the hour the tests run. */
    static TimeZone noonZone() {
        TimeZone old = TimeZone.getDefault();
        // The offset is 12 minus the UTC hour. For example, 03 UTC gives +9 h and 20 UTC gives -8
        // h, so local time always reads 12 o'clock. The old zone is returned for restoring.
        int utcHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        TimeZone.setDefault(new SimpleTimeZone((12 - utcHour) * 3600000, "noon"));
        return old;
    }

    /** Opens a picker by its field and confirms the wheel's value. */
    void pick(Activity aty, int id) {
        // Opens the picker and confirms the wheel's initial value, which is "now".
        click(aty, id);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_Tv).performClick();
        idle();
    }

    @Test
    public void bookHouseViewingBehindLoginAndRealNameGates() {
        TimeZone zone = noonZone();
        try {
            HouseDescAty house = openHouse();
            click(house, R.id.appointment_house_STV);
            // Without login, the booking button opens the login page and tags it with the value
            // "appointment".
            Intent gate = nextStarted();
            assertEquals(LoginAty.class.getName(), gate.getComponent().getClassName());
            assertEquals("appointment", gate.getStringExtra("value"));

            login();
            // An empty verification status shows the real-name dialog and starts nothing, while
            // "1" lets the booking page open.
            PreferenceUtils.write(app(), "hf_sql", "isVerifyStatus", "");
            click(house, R.id.appointment_house_STV);
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("实名认证"));
            assertNull(nextStarted());

            PreferenceUtils.write(app(), "hf_sql", "isVerifyStatus", "1");
            click(house, R.id.appointment_house_STV);
            Activity aty = follow();
            assertTrue(aty instanceof HouseInspectAty);
            assertEquals("翠湖花园3栋2单元", text(aty, R.id.name_Tv));
            assertEquals("13800138000", text(aty, R.id.phone_ET));

            // a booking without a date (then without a time) is refused
            click(aty, R.id.appointment_house_STV);
            assertEquals("请选择日期", toast());
            pick(aty, R.id.select_year_Tv);
            click(aty, R.id.appointment_house_STV);
            assertEquals("请选择时间", toast());
            assertNull(server.last("/entry/appointment/applyAppointment"));

            pick(aty, R.id.select_time_Tv);
            // The date is formatted in the noon zone, matching the picker, and the time starts at
            // 12.
            String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            assertEquals(day, text(aty, R.id.select_year_Tv));
            assertTrue(text(aty, R.id.select_time_Tv).startsWith("12:"));
            ((EditText) aty.findViewById(R.id.phone_ET)).setText("13912345678");
            click(aty, R.id.appointment_house_STV);
            String body = request("/entry/appointment/applyAppointment").body;
            // The request carries the chosen date and time, the edited mobile number, the house
            // id, the rent and the tracker.
            assertTrue(body, body.contains("\"appointDate\":\"" + day + " 12:") && body.contains("\"signedHouseId\":\"h5001\"")
                    && body.contains("\"mobile\":\"13912345678\"")
                    && body.contains("\"rent\":\"2800\"") && body.contains("\"tracker\":\"E1024\""));
            waitFor("success page", () -> aty.isFinishing());
            Activity done = follow();
            assertTrue(done instanceof HouseInspectSuccessAty);
            assertEquals("完成预约", text(done, R.id.title_Tv));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    // ---- brand apartments and layouts

    @Test
    public void browseBrandApartmentsAndLayouts() {
        HousingTypeChoiceAty choice = launch(HousingTypeChoiceAty.class);
        RecyclerView pictures = choice.findViewById(R.id.data_Rv);
        // Waits until the brand picture list has all three items before clicking one.
        waitFor("brand pictures", () -> pictures.getAdapter().getItemCount() == 3);
        clickRow(pictures, 1);
        Activity brands = follow();
        assertTrue(brands instanceof HomeBrandAty);
        assertEquals("品牌公寓", text(brands, R.id.title_Tv));
        String body = request(HIMS + "findHotApartments").body;
        assertTrue(body, body.contains("\"brandType\":\"LongTermApartment\"") && body.contains("\"current\":1"));
        waitFor("brands", () -> screen(brands).contains("可租12套"));
        assertTrue(screen(brands).contains("已住满"));

        clickRow(brands.findViewById(R.id.data_Rv), 0);
        Activity brand = follow();
        assertTrue(brand instanceof BrandDescAty);
        // Opening a brand page fires three lookups: the price range by ranking id, and the
        // community and its layouts by community id.
        assertEquals("rankingCommunityId=r2001", request(HIMS + "getApartmentPriceRange").query);
        assertEquals("id=c1001", request("/entry/community/getcommunityandmeida").query);
        assertEquals("communityId=c1001", request("/entry/layout/getCommunityLayoutVoList").query);
        waitFor("layouts", () -> screen(brand).contains("精致一室"));
        assertTrue(screen(brand), screen(brand).contains("首月半价") && screen(brand).contains("健身房")
                && screen(brand).contains("合肥市蜀山区翠湖路88号") && screen(brand).contains("滨湖青年社区"));
        click(brand, R.id.contact_STV);
        RecyclerView phones = ShadowDialog.getLatestDialog().findViewById(R.id.phone_Rv);
        clickRow(phones, 1);
        assertEquals("tel:0551-65550002", nextStarted().getDataString());

        clickRow(brand.findViewById(R.id.tenancy_Rv), 0);
        Activity layout = follow();
        assertTrue(layout instanceof HouseTypeAty);
        assertEquals("id=L01&type=LAYOUT", request("/entry/house/findPicListById").body);
        assertEquals("layoutId=L01", request("/entry/layoutDevice/findShowDeviceList").query);
        waitFor("devices", () -> screen(layout).contains("洗衣机"));
        assertTrue(screen(layout), screen(layout).contains("可租6套") && screen(layout).contains("舒适两室"));
    }

    @Test
    public void hotApartmentsOpenTheirBrand() {
        HotRentalAty aty = launch(HotRentalAty.class);
        assertTrue(request(HIMS + "findHotApartments").body.contains("\"size\":10"));
        waitFor("brands", () -> screen(aty).contains("滨湖青年社区"));
        clickRow(aty.findViewById(R.id.brand_Rv), 1);
        Intent open = nextStarted();
        assertEquals(BrandDescAty.class.getName(), open.getComponent().getClassName());
        assertEquals("r2005", ((RecordsBean) open.getSerializableExtra("data")).getRankingId());
    }

    /**
     * The refresh request gets a 500 answer. Two seconds of looper time and settle let the refresh
     * finish, after which the old rows must be gone and the empty view visible.
     */
    @Test
    public void hotApartmentsRefreshThatFailsLeavesNoRowsBehind() {
        HotRentalAty aty = launch(HotRentalAty.class);
        RecyclerView rows = aty.findViewById(R.id.brand_Rv);
        waitFor("brands", () -> rows.getChildCount() == 2);
        server.answer(HIMS + "findHotApartments", 500, "");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) aty.findViewById(R.id.brand_SRF)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertEquals(0, rows.getChildCount());
        assertEquals(View.VISIBLE, aty.findViewById(R.id.general_LLT).getVisibility());
    }

    @Test
    public void bookLayoutViewingBehindLogin() {
        TimeZone zone = noonZone();
        try {
            RecordsBean apartment = new RecordsBean();
            apartment.setId("c1001");
            apartment.setRankingId("r2001");
            // The brand page is opened directly with a RecordsBean holding only the ids that its
            // requests use.
            Activity brand = launch(BrandDescAty.class, new Intent().putExtra("isWho", "HomeFrg").putExtra("data", apartment));
            waitFor("layouts", () -> screen(brand).contains("精致一室"));
            clickRow(brand.findViewById(R.id.tenancy_Rv), 0);
            Activity layout = follow();
            click(layout, R.id.apply_STV);
            // Without login, the layout page shows a message dialog and starts nothing.
            assertEquals("账号未登录，请先登录!", dialogText(R.id.pop_msg_Tv));
            assertNull(nextStarted());

            login();
            click(layout, R.id.apply_STV);
            Activity apply = follow();
            assertTrue(apply instanceof HouseTypeApplyAty);
            assertEquals("¥1800/月", text(apply, R.id.price_Tv));
            click(apply, R.id.see_STV);
            assertEquals("请选择看房日期", toast());
            pick(apply, R.id.select_date_Tv);
            pick(apply, R.id.select_time_Tv);
            ((EditText) apply.findViewById(R.id.content_ET)).setText("周末看房");
            click(apply, R.id.see_STV);
            String body = request("/entry/appointment/applyLayoutAppointment").body;
            // The request carries the layout's rent range, the account's mobile number and the
            // remark.
            assertTrue(body, body.contains("\"layoutId\":\"L01\"") && body.contains("\"mobile\":\"13800138000\"")
                    && body.contains("\"layoutRentStart\":\"1800\"") && body.contains("\"layoutRentEnd\":\"2200\"")
                    && body.contains("\"remarks\":\"周末看房\""));
            waitFor("success page", () -> apply.isFinishing());
            assertTrue(follow() instanceof HouseInspectSuccessAty);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    // ---- rental centres

    @Test
    public void browseRentalCentresAndCallTheirKeepers() {
        RentalMoreAty centres = launch(RentalMoreAty.class);
        assertTrue(request(HIMS + "findRentalCenter").body.contains("\"current\":1"));
        waitFor("centres", () -> screen(centres).contains("滨湖租住中心"));
        assertTrue(screen(centres).contains("可租36套"));
        clickRow(centres.findViewById(R.id.data_Rv), 0);
        Activity centre = follow();
        assertTrue(centre instanceof RentalDescAty);
        // The keeper list is fetched by store id, and the houses by the centre's organisation
        // code.
        assertTrue(request("/entry/store/employeeList").query.endsWith("id=st01"));
        String body = request("/entry/houseSearch/complexSearch").body;
        assertTrue(body, body.contains("\"orgCode\":\"ORG001\"") && body.contains("\"current\":1"));
        waitFor("keepers and houses", () -> screen(centre).contains("翠湖花园2室1厅") && screen(centre).contains("管家2人"));

        // a keeper's call dials that keeper, the store's button the store
        RecyclerView keepers = centre.findViewById(R.id.keeper_Rv);
        idle();
        // Child 1 is the second keeper. Its call button dials that keeper, while contact_STV dials
        // the store's number.
        keepers.getChildAt(1).findViewById(R.id.call_phone_LLT).performClick();
        assertEquals("拨打: 13866112233", dialogText(R.id.phone_Tv));
        ShadowDialog.getLatestDialog().findViewById(R.id.phone_Tv).performClick();
        assertEquals("tel:13866112233", nextStarted().getDataString());
        click(centre, R.id.contact_STV);
        ShadowDialog.getLatestDialog().findViewById(R.id.phone_Tv).performClick();
        assertEquals("tel:0551-65551234", nextStarted().getDataString());

        // Tapping a house row opens the house detail page with that house's id.
        clickRow(centre.findViewById(R.id.house_Rv), 0);
        Intent house = nextStarted();
        assertEquals(HouseDescAty.class.getName(), house.getComponent().getClassName());
        assertEquals("h5001", house.getStringExtra("valueId"));
    }
}
