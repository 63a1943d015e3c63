/*
 * Centres a Baidu map on one point given as "lat"/"lng" intent strings, marks it, and shows the
 * name, address and optional phone beneath the map. The phone row dials the number. "Go here" asks
 * for Baidu or Amap and opens the installed app. If that app is absent it opens a web route, which
 * needs the last location stored in App.bdLocation. The MapView follows the activity lifecycle
 * through the callbacks at the end.
 */
package com.selvevan.clientForLease.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.App;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 查看位置：地图上标出地点，显示名称、电话、地址；可拨打电话，可用百度/高德（App 或网页）导航。
 * 调用方传 isWho、address、lat、lng（字符串），有的还传 phone、name。
 */
public class SeeMapAty extends BaseAty {

    @BindView(R.id.status_Bar)
    View statusBar;
    @BindView(R.id.back_Iv)
    ImageView backIv;
    @BindView(R.id.title_Tv)
    TextView titleTv;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.content_LLT)
    LinearLayout contentLLT;
    @BindView(R.id.call_LLT)
    LinearLayout callLLT;
    @BindView(R.id.name_Tv)
    TextView nameTv;
    @BindView(R.id.phone_Tv)
    TextView phoneTv;
    @BindView(R.id.desc_Tv)
    TextView descTv;
    @BindView(R.id.go_Here_STV)
    SuperTextView goHereSTV;

    /**
     * Start as empty strings and are overwritten from the intent in initParams; the click handlers
     * read them later.
     */
    String address = "", phone = "", name = "";
    /**
     * The target point, parsed once in initParams and reused for the marker and every navigation
     * call. Double.parseDouble throws on a null or non-numeric extra, so the page cannot start
     * without both values.
     */
    LatLng latLng;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_map_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("查看位置");

        Intent intent = getIntent();
        address = ToolsUtils.getStringValue(intent.getStringExtra("address"));
        phone = ToolsUtils.getStringValue(intent.getStringExtra("phone"));
        name = ToolsUtils.getStringValue(intent.getStringExtra("name"));
        if (StringTools.isEmpty(name)) {
            // 没有名称时用地址作名称
            name = address;
        }
        // 调用方只在经纬度都不为空时打开本页
        latLng = new LatLng(Double.parseDouble(intent.getStringExtra("lat")), Double.parseDouble(intent.getStringExtra("lng")));

        nameTv.setText(name);
        descTv.setText(address);
        phoneTv.setText(phone);
        // With no phone the call row is hidden, so onClick is never asked to dial an empty number.
        callLLT.setVisibility(StringTools.isEmpty(phone) ? View.GONE : View.VISIBLE);

        // 地图居中到该地点并加标记
        BaiduMap map = mapView.getMap();
        // Centres the camera on the point at zoom level 17.
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(17f).build()));
        // The marker icon is built from an ImageView so a drawable resource can be turned into a
        // map bitmap through fromView.
        ImageView markerIv = new ImageView(this);
        markerIv.setImageResource(R.drawable.ic_house_desc_location);
        map.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromView(markerIv)));
    }

    /** 选择地图导航：装了 App 用 App，否则用网页版（需要当前位置） */
    private void goHere() {
        new AlertDialog.Builder(this)
                .setTitle("选择导航")
                .setItems(new String[]{"百度地图", "高德地图"}, (dialog, which) -> {
                    // Dialog item 0 is Baidu Map, item 1 is Amap.
                    boolean baidu = which == 0;
                    // App.bdLocation is set by the location listener started in StartAty. It stays
                    // null until a fix arrives, and myLatLng is then null too.
                    LatLng myLatLng = App.bdLocation == null ? null
                            : new LatLng(App.bdLocation.getLatitude(), App.bdLocation.getLongitude());
                    // Looks for the chosen app by package name. The Baidu app route gets only the
                    // destination, while the Amap app route also receives myLatLng, which may be
                    // null.
                    if (ToolsUtils.isInstallApk(this, baidu ? "com.baidu.BaiduMap" : "com.autonavi.minimap")) {
                        if (baidu) {
                            ToolsUtils.goBdMap(this, latLng, name);
                        } else {
                            ToolsUtils.goGaoMap(this, myLatLng, latLng, name);
                        }
                    } else if (myLatLng == null) {
                        // Both web routes need a start point, so without a location only a toast
                        // is shown.
                        showToast("未获取到当前位置!");
                    } else if (baidu) {
                        ToolsUtils.goBdWebNavMap(this, myLatLng, latLng, name);
                    } else {
                        ToolsUtils.goAmapWebNav(this, myLatLng, latLng);
                    }
                })
                .show();
    }

    @OnClick({R.id.call_LLT, R.id.go_Here_STV, R.id.back_RL})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_LLT:
                ToolsUtils.userCallPhone(this, phone);
                break;
            case R.id.go_Here_STV:
                goHere();
                break;
            case R.id.back_RL:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map view pauses and resumes together with the activity.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the map view's resources before the activity's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }
}
