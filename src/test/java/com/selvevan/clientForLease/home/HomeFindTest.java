package com.selvevan.clientForLease.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.selvevan.clientForLease.LeaseTest;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.home.search.HomeSearchAty;
import com.selvevan.clientForLease.activity.home.brand.BrandDescAty;
import com.selvevan.clientForLease.activity.home.map.MapFindHouseAty;
import com.selvevan.clientForLease.activity.home.map.MapSearchKeyAty;
import com.selvevan.clientForLease.activity.home.search.HomeSearchHouseAty;
import com.selvevan.clientForLease.bean.home.brand.RecordsBean;
import com.selvevan.clientForLease.bean.map.MapCountsBean;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import org.robolectric.shadows.ShadowDialog;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Home tab jobs that find a house: search, map, detail, booking, brands, rental centres. */
public class HomeFindTest extends LeaseTest {

    private static final String HIMS = "/entry/appforeign/hims/";

    private void type(Activity aty, int id, String text) {
        ((EditText) aty.findViewById(id)).setText(text);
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

        // the keyword is kept in the history, and a tap on it searches again
        HomeSearchAty again = launch(HomeSearchAty.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.history_LLT).getVisibility());
        View tag = ((android.view.ViewGroup) again.findViewById(R.id.history_TFL)).getChildAt(0);
        assertEquals("翠湖", ((android.widget.TextView) tag).getText().toString());
        tag.performClick();
        assertEquals("翠湖", nextStarted().getStringExtra("pathKey"));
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
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> markers(BaiduMap map) {
        List<String> names = new ArrayList<>();
        for (Object o : (List<?>) field(map, "overlays")) {
            if (o instanceof Marker) {
                names.add(((MapCountsBean) ((Marker) o).getExtraInfo().getSerializable("MARKERDATA")).getName());
            }
        }
        return names;
    }

    private void tapMarker(BaiduMap map, String name) {
        for (Object o : (List<?>) field(map, "overlays")) {
            if (o instanceof Marker && markers(map).get(0) != null
                    && name.equals(((MapCountsBean) ((Marker) o).getExtraInfo().getSerializable("MARKERDATA")).getName())) {
                ((BaiduMap.OnMarkerClickListener) field(map, "markerClickListener")).onMarkerClick((Marker) o);
                idle();
                return;
            }
        }
        throw new AssertionError("no marker " + name + " in " + markers(map));
    }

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
        assertTrue(request(MAP + "groupByRegionId").body.contains("\"switchLayers\":2"));
        waitFor("region markers", () -> markers(map).size() == 3);

        tapMarker(map, "蜀山区");
        MapStatus status = map.getMapStatus();
        assertEquals(13.1f, status.zoom, 0.01f);
        assertEquals(31.86, status.target.latitude, 1e-6);
        assertTrue(request(MAP + "regionIdGroupByStreet").body.contains("\"rankingRegionId\":\"340104\""));
        waitFor("street markers", () -> markers(map).contains("三里庵街道"));

        tapMarker(map, "三里庵街道");
        assertEquals(14.5f, map.getMapStatus().zoom, 0.01f);
        assertTrue(request(MAP + "streetGroupByCommunity").body.contains("\"rankingStreetId\":\"s4001\""));
        waitFor("community markers", () -> markers(map).contains("翠湖天地公寓"));

        // an apartment opens its brand page, any other community the sheet of its houses
        tapMarker(map, "翠湖天地公寓");
        android.content.Intent brand = nextStarted();
        assertEquals(BrandDescAty.class.getName(), brand.getComponent().getClassName());
        assertEquals("r2001", ((RecordsBean) brand.getSerializableExtra("data")).getRankingId());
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
        clickRow(pop.findViewById(R.id.house_Rv), 2);
        pop.findViewById(R.id.submit_STV).performClick();
        idle();
        assertEquals("2居室", text(aty, R.id.house_type_CB));
        assertEquals(15f, map.getMapStatus().zoom, 0.01f);
        assertTrue(request(MAP + "streetGroupByCommunity").body.contains("\"roomQty\":\"2\""));
        waitFor("community markers", () -> markers(map).contains("天鹅湖畔"));

        click(aty, R.id.layer_CB);
        assertEquals(View.VISIBLE, aty.findViewById(R.id.layer_LLT).getVisibility());
        server.reset();
        click(aty, R.id.all_house_Tv);
        assertTrue(request(MAP + "streetGroupByCommunity").body.contains("\"switchLayers\":1"));
        waitFor("redrawn markers", () -> markers(map).size() == 1);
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
        assertTrue(q, q.contains("searchName=翠湖") && q.contains("lat=31.851198"));
        waitFor("results", () -> screen(search).contains("商圈"));
        assertTrue(screen(search), screen(search).contains("公寓") && screen(search).contains("附近"));

        clickRow(search.findViewById(R.id.data_Rv), 2);
        assertTrue(search.isFinishing());
        assertEquals("翠湖商圈", text(aty, R.id.search_Tv));
        assertEquals(15f, map.getMapStatus().zoom, 0.01f);
        assertEquals(117.258, map.getMapStatus().target.longitude, 1e-6);
        assertTrue(request(MAP + "streetGroupByCommunity").body.contains("\"pathKey\":\"翠湖商圈\""));
    }
}
