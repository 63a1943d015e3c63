/*
 * Connects the house detail activity's layout to its fields and its click handling. The
 * constructor looks up each required view under a root, assigns typed references to the activity,
 * and gives the clickable views debounced listeners. Every listener forwards to the activity's
 * single onClick(View). Those clickable views are also held here so that unbind() can remove their
 * listeners and null the activity's view fields. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. unbind() may run only once per
 * binding.
 */
package com.selvevan.clientForLease.activity.home.house;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.flowlayout.TagFlowLayout;
import com.selvevan.clientForLease.view.single.SingleTagFL;
import com.youth.banner.Banner;

public class HouseDescAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() nulls it, and a null value marks the binding as already
   * cleared.
   */
  private HouseDescAty target;

  /**
   * Views with click listeners, kept so unbind() can detach them; several, such as back_RL,
   * keeper_LLT and collect_LLT, are clickable only and have no field on the activity.
   */
  private View allFacilitiesView;
  private View mapViewView;
  private View backRlView;
  private View keeperLltView;
  private View villageDescLltView;
  private View collectLltView;
  private View contactStoreView;
  private View appointmentHouseView;

  /**
   * Searches the activity's whole decor view, so it must run after setContentView; before that the
   * required lookups below find nothing and fail.
   */
  public HouseDescAty_ViewBinding(HouseDescAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails at once when the id is missing under source or the view has another
   * type, so a mismatch between layout and activity shows up here rather than as a null later in
   * the activity.
   */
  public HouseDescAty_ViewBinding(final HouseDescAty target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no type check, so any view type in the layout satisfies it.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.banner_Iv, "field 'bannerIv'", ImageView.class);
    // Typed as the banner library's Banner, so the layout element with this id must be that class
    // or a subclass.
    target.adViewPager = Utils.findRequiredViewAsType(source, R.id.adViewPager, "field 'adViewPager'", Banner.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_Tv, "field 'priceTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_Tv, "field 'areaTv'", TextView.class);
    target.directionTv = Utils.findRequiredViewAsType(source, R.id.direction_Tv, "field 'directionTv'", TextView.class);
    target.houseTypeTv = Utils.findRequiredViewAsType(source, R.id.house_Type_Tv, "field 'houseTypeTv'", TextView.class);
    target.floorTv = Utils.findRequiredViewAsType(source, R.id.floor_Tv, "field 'floorTv'", TextView.class);
    target.elevatorTv = Utils.findRequiredViewAsType(source, R.id.elevator_Tv, "field 'elevatorTv'", TextView.class);
    target.smartLockTv = Utils.findRequiredViewAsType(source, R.id.smartLock_Tv, "field 'smartLockTv'", TextView.class);
    target.greenTv = Utils.findRequiredViewAsType(source, R.id.green_Tv, "field 'greenTv'", TextView.class);
    target.yearsTv = Utils.findRequiredViewAsType(source, R.id.years_Tv, "field 'yearsTv'", TextView.class);
    target.decorationTv = Utils.findRequiredViewAsType(source, R.id.decoration_Tv, "field 'decorationTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.create_time_Tv, "field 'createTimeTv'", TextView.class);
    target.keeperSDV = Utils.findRequiredViewAsType(source, R.id.keeper_SDV, "field 'keeperSDV'", SimpleDraweeView.class);
    target.houseKeeperTv = Utils.findRequiredViewAsType(source, R.id.house_keeper_Tv, "field 'houseKeeperTv'", TextView.class);
    target.introductionETV = Utils.findRequiredViewAsType(source, R.id.introduction_ETV, "field 'introductionETV'", ExpandableTextView.class);
    target.facilitiesRv = Utils.findRequiredViewAsType(source, R.id.facilities_Rv, "field 'facilitiesRv'", RecyclerView.class);
    target.allFacilitiesRv = Utils.findRequiredViewAsType(source, R.id.allFacilities_Rv, "field 'allFacilitiesRv'", RecyclerView.class);
    // One lookup supplies both the allFacilitiesCB field and its listener. Because CheckBox
    // toggles its checked state before calling the click listener, onClick already sees the new
    // checked state.
    view = Utils.findRequiredView(source, R.id.all_facilities_CB, "field 'allFacilitiesCB' and method 'onClick'");
    target.allFacilitiesCB = Utils.castView(view, R.id.all_facilities_CB, "field 'allFacilitiesCB'", CheckBox.class);
    allFacilitiesView = view;
    // Like every listener here, this one calls the shared target.onClick, so the activity must
    // branch on the clicked view, usually its id; the debouncing base class filters out rapid
    // repeat clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.villageSDV = Utils.findRequiredViewAsType(source, R.id.village_SDV, "field 'villageSDV'", SimpleDraweeView.class);
    target.villageNameTv = Utils.findRequiredViewAsType(source, R.id.village_name_Tv, "field 'villageNameTv'", TextView.class);
    target.villageRateTv = Utils.findRequiredViewAsType(source, R.id.village_rate_Tv, "field 'villageRateTv'", TextView.class);
    target.villageLabelFL = Utils.findRequiredViewAsType(source, R.id.village_label_FL, "field 'villageLabelFL'", SingleTagFL.class);
    // As with the checkbox, the map image is both a field and a click target, so one found view is
    // cast for the field and kept untyped for unbind().
    view = Utils.findRequiredView(source, R.id.mapView_SDV, "field 'mapViewSDV' and method 'onClick'");
    target.mapViewSDV = Utils.castView(view, R.id.mapView_SDV, "field 'mapViewSDV'", SimpleDraweeView.class);
    mapViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hotLabelFL = Utils.findRequiredViewAsType(source, R.id.hot_Label_FL, "field 'hotLabelFL'", TagFlowLayout.class);
    target.descRv = Utils.findRequiredViewAsType(source, R.id.desc_Rv, "field 'descRv'", RecyclerView.class);
    target.collectionIv = Utils.findRequiredViewAsType(source, R.id.collection_Iv, "field 'collectionIv'", ImageView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_Tv, "field 'collectTv'", TextView.class);
    target.bannerRv = Utils.findRequiredViewAsType(source, R.id.banner_Rv, "field 'bannerRv'", RecyclerView.class);
    // Clickable-only views start here: the found view is stored just in its holder field so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.keeper_LLT, "method 'onClick'");
    keeperLltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.village_desc_LLT, "method 'onClick'");
    villageDescLltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_LLT, "method 'onClick'");
    collectLltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_store_STV, "method 'onClick'");
    contactStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Appointment button, the last clickable view; any new clickable view needs a holder field
    // here and matching cleanup in unbind().
    view = Utils.findRequiredView(source, R.id.appointment_house_STV, "method 'onClick'");
    appointmentHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseDescAty target = this.target;
    // Checking and nulling this.target first makes a second call throw rather than touch views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding view references after unbinding, so
    // later use of these fields in the activity sees null.
    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.bannerIv = null;
    target.adViewPager = null;
    target.priceTv = null;
    target.areaTv = null;
    target.directionTv = null;
    target.houseTypeTv = null;
    target.floorTv = null;
    target.elevatorTv = null;
    target.smartLockTv = null;
    target.greenTv = null;
    target.yearsTv = null;
    target.decorationTv = null;
    target.createTimeTv = null;
    target.keeperSDV = null;
    target.houseKeeperTv = null;
    target.introductionETV = null;
    target.facilitiesRv = null;
    target.allFacilitiesRv = null;
    target.allFacilitiesCB = null;
    target.villageSDV = null;
    target.villageNameTv = null;
    target.villageRateTv = null;
    target.villageLabelFL = null;
    target.mapViewSDV = null;
    target.hotLabelFL = null;
    target.descRv = null;
    target.collectionIv = null;
    target.collectTv = null;
    target.bannerRv = null;

    // Removing each listener drops the view's reference to the anonymous class that captured the
    // activity; the holder fields are then nulled so this binding keeps no views.
    allFacilitiesView.setOnClickListener(null);
    allFacilitiesView = null;
    mapViewView.setOnClickListener(null);
    mapViewView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;
    keeperLltView.setOnClickListener(null);
    keeperLltView = null;
    villageDescLltView.setOnClickListener(null);
    villageDescLltView = null;
    collectLltView.setOnClickListener(null);
    collectLltView = null;
    contactStoreView.setOnClickListener(null);
    contactStoreView = null;
    appointmentHouseView.setOnClickListener(null);
    appointmentHouseView = null;
  }
}
