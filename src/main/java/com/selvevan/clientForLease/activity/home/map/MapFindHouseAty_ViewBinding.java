/*
 * Connects the map house-finding activity to the views in its window. The constructor resolves
 * each required view by id into an activity field. It wires five of those views, including a
 * checkbox, to debounced listeners that forward to the activity's onClick. The raw click views are
 * kept here so unbind can detach those listeners after nulling every activity field. unbind may
 * run only once per binding; a second call throws.
 */
package com.selvevan.clientForLease.activity.home.map;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.selvevan.clientForLease.R;

public class MapFindHouseAty_ViewBinding implements Unbinder {
  private MapFindHouseAty target;

  /**
   * Kept only for unbind, which clears the listener after the activity fields are already null.
   */
  private View layerCBView;

  private View rentHouseTvView;

  private View allHouseTvView;

  private View backRLView;

  private View searchTvView;

  /**
   * Resolves ids against the window's decor view, so this only succeeds once the activity's layout
   * is in place.
   */
  public MapFindHouseAty_ViewBinding(MapFindHouseAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapFindHouseAty_ViewBinding(final MapFindHouseAty target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View, then cast for the field; a view of the wrong class throws an
    // exception naming the field.
    view = Utils.findRequiredView(source, R.id.layer_CB, "field 'layerCB' and method 'onClick'");
    target.layerCB = Utils.castView(view, R.id.layer_CB, "field 'layerCB'", CheckBox.class);
    layerCBView = view;
    // A click listener on a CheckBox runs after the box has toggled itself, so onClick sees the
    // new checked state; debouncing still limits rapid taps to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layerLLT = Utils.findRequiredViewAsType(source, R.id.layer_LLT, "field 'layerLLT'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rent_house_Tv, "field 'rentHouseTv' and method 'onClick'");
    target.rentHouseTv = Utils.castView(view, R.id.rent_house_Tv, "field 'rentHouseTv'", TextView.class);
    rentHouseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_house_Tv, "field 'allHouseTv' and method 'onClick'");
    target.allHouseTv = Utils.castView(view, R.id.all_house_Tv, "field 'allHouseTv'", TextView.class);
    allHouseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity field and the listener share this same view object, which is also saved for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back_RL, "field 'backRL' and method 'onClick'");
    target.backRL = Utils.castView(view, R.id.back_RL, "field 'backRL'", RelativeLayout.class);
    backRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    // statusBar stays an untyped View, so no class check applies to it.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.search_Tv, "field 'searchTv' and method 'onClick'");
    target.searchTv = Utils.castView(view, R.id.search_Tv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four checkboxes get fields but no listener here, so any reaction to them has to be set
    // up by the activity itself.
    target.siteCB = Utils.findRequiredViewAsType(source, R.id.site_CB, "field 'siteCB'", CheckBox.class);
    target.houseTypeCB = Utils.findRequiredViewAsType(source, R.id.house_type_CB, "field 'houseTypeCB'", CheckBox.class);
    target.rentCB = Utils.findRequiredViewAsType(source, R.id.rent_CB, "field 'rentCB'", CheckBox.class);
    target.screenCB = Utils.findRequiredViewAsType(source, R.id.screen_CB, "field 'screenCB'", CheckBox.class);
    target.contentLLT = Utils.findRequiredViewAsType(source, R.id.content_LLT, "field 'contentLLT'", LinearLayout.class);
    target.mapTMV = Utils.findRequiredViewAsType(source, R.id.map_TMV, "field 'mapTMV'", TextureMapView.class);
  }

  /**
   * Throws if the bindings are already cleared. Otherwise it nulls the fields, then uses the saved
   * views to remove each listener, so no listener keeps the captured activity reachable.
   */
  @Override
  public void unbind() {
    MapFindHouseAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layerCB = null;
    target.layerLLT = null;
    target.rentHouseTv = null;
    target.allHouseTv = null;
    target.backRL = null;
    target.backIv = null;
    target.statusBar = null;
    target.searchTv = null;
    target.siteCB = null;
    target.houseTypeCB = null;
    target.rentCB = null;
    target.screenCB = null;
    target.contentLLT = null;
    target.mapTMV = null;

    layerCBView.setOnClickListener(null);
    layerCBView = null;
    rentHouseTvView.setOnClickListener(null);
    rentHouseTvView = null;
    allHouseTvView.setOnClickListener(null);
    allHouseTvView = null;
    backRLView.setOnClickListener(null);
    backRLView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
  }
}
