/*
 * Binds the house-details activity's views from a root view into twenty-nine target fields and
 * routes seven clickable views to the activity's onClick(View). The constructor first resolves all
 * display fields in a fixed order, then wires the click targets. None of the clickable views is
 * also stored on the target, so the binding keeps its own reference to each one. unbind() is
 * single-use: it clears the target fields, then removes each listener through those references.
 */
package com.selvevan.clientForLease.activity.index.house;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.single.SingleTagFL;
import com.stx.xhb.xbanner.XBanner;

public class HouseDetailsAty_ViewBinding implements Unbinder {
  /**
   * Points at the bound activity until unbind() sets it to null, which marks the binding as spent.
   */
  private HouseDetailsAty target;

  /**
   * The seven view fields hold back_RL, keeper_LLT, village_details_LLT, all_STV, collect_LLT,
   * contact_store_STV and appointment_house_STV, in that order. These are the only handles
   * unbind() has on them.
   */
  private View view2131296391;

  private View view2131296910;

  private View view2131297595;

  private View view2131296359;

  private View view2131296552;

  private View view2131296561;

  private View view2131296375;

  /**
   * The decor view is the search root, so lookups cover the whole activity layout and require that
   * layout to be inflated first.
   */
  public HouseDetailsAty_ViewBinding(HouseDetailsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong widget type throws IllegalStateException
   * with the quoted field or method text. Because assignments happen in sequence, an exception
   * leaves only the earlier fields filled.
   */
  public HouseDetailsAty_ViewBinding(final HouseDetailsAty target, View source) {
    this.target = target;

    View view;
    // statusBar is taken as a plain View without a cast, unlike the typed fields after it.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_Iv, "field 'rightIv'", ImageView.class);
    // Typed lookups cast to the third-party XBanner and to the app's SingleTagFL below, so the
    // layout must declare exactly those classes for these ids.
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.bannerDefaultIv = Utils.findRequiredViewAsType(source, R.id.banner_default_Iv, "field 'bannerDefaultIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_Tv, "field 'priceTv'", TextView.class);
    target.labelFL = Utils.findRequiredViewAsType(source, R.id.label_FL, "field 'labelFL'", SingleTagFL.class);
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
    target.villageSDV = Utils.findRequiredViewAsType(source, R.id.village_SDV, "field 'villageSDV'", SimpleDraweeView.class);
    target.villageTv = Utils.findRequiredViewAsType(source, R.id.village_Tv, "field 'villageTv'", TextView.class);
    target.mapViewSDV = Utils.findRequiredViewAsType(source, R.id.mapView_SDV, "field 'mapViewSDV'", SimpleDraweeView.class);
    target.peripheryTv = Utils.findRequiredViewAsType(source, R.id.periphery_Tv, "field 'peripheryTv'", TextView.class);
    target.iconRv = Utils.findRequiredViewAsType(source, R.id.icon_Rv, "field 'iconRv'", RecyclerView.class);
    target.deviceLLT = Utils.findRequiredViewAsType(source, R.id.device_LLT, "field 'deviceLLT'", LinearLayout.class);
    target.descRv = Utils.findRequiredViewAsType(source, R.id.desc_Rv, "field 'descRv'", RecyclerView.class);
    // collectionIv and collectTv are display fields, while their container collect_LLT is bound
    // separately below as a click target.
    target.collectionIv = Utils.findRequiredViewAsType(source, R.id.collection_Iv, "field 'collectionIv'", ImageView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_Tv, "field 'collectTv'", TextView.class);
    // From here on, each clickable id is found, kept in its field and given a debouncing listener.
    // Rapid double taps on one view produce a single onClick call.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the tapped view, so the activity's single onClick(View) must
        // branch on v's id to handle all seven views.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keeper_LLT, "method 'onClick'");
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.village_details_LLT, "method 'onClick'");
    view2131297595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // all_STV and the other STV ids are looked up as plain Views with no cast, so any widget type
    // works for them.
    view = Utils.findRequiredView(source, R.id.all_STV, "method 'onClick'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_LLT, "method 'onClick'");
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_store_STV, "method 'onClick'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last click target. Adding another one means adding a field here, a listener block and a
    // matching detach step in unbind().
    view = Utils.findRequiredView(source, R.id.appointment_house_STV, "method 'onClick'");
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HouseDetailsAty target = this.target;
    // Throws on a second call, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Display fields are nulled so the activity stops referencing its views once unbound.
    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.xBanner = null;
    target.bannerDefaultIv = null;
    target.priceTv = null;
    target.labelFL = null;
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
    target.villageSDV = null;
    target.villageTv = null;
    target.mapViewSDV = null;
    target.peripheryTv = null;
    target.iconRv = null;
    target.deviceLLT = null;
    target.descRv = null;
    target.collectionIv = null;
    target.collectTv = null;

    // Listeners are removed through the binding's own references, because none of these views has
    // a target field to reach them through.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131297595.setOnClickListener(null);
    view2131297595 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
