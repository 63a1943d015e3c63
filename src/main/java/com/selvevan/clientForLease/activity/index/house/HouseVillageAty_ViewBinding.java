/*
 * Binds HouseVillageAty's view fields and its click handler to views found under a root view, and
 * clears them again in unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each required lookup throws if the id is missing or the view has another type.
 * Both clickable areas forward to the activity's single onClick.
 */
package com.selvevan.clientForLease.activity.index.house;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.single.SingleTagFL;
import com.stx.xhb.xbanner.XBanner;

public class HouseVillageAty_ViewBinding implements Unbinder {
  private HouseVillageAty target;

  /**
   * Kept so unbind can detach the click listeners it set.
   */
  private View backRlView;
  private View locationLltView;

  public HouseVillageAty_ViewBinding(HouseVillageAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseVillageAty_ViewBinding(final HouseVillageAty target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.bannerDefaultIv = Utils.findRequiredViewAsType(source, R.id.banner_default_Iv, "field 'bannerDefaultIv'", ImageView.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.communityNameTv = Utils.findRequiredViewAsType(source, R.id.community_name_Tv, "field 'communityNameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_Tv, "field 'addressTv'", TextView.class);
    target.labelFL = Utils.findRequiredViewAsType(source, R.id.label_FL, "field 'labelFL'", SingleTagFL.class);
    target.greenTv = Utils.findRequiredViewAsType(source, R.id.green_Tv, "field 'greenTv'", TextView.class);
    target.storeTv = Utils.findRequiredViewAsType(source, R.id.store_Tv, "field 'storeTv'", TextView.class);
    target.houseTypeTv = Utils.findRequiredViewAsType(source, R.id.house_type_Tv, "field 'houseTypeTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_Tv, "field 'descTv'", TextView.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRlView = view;
    // The debouncing listener drops a click that comes right after another one, so quick repeated
    // taps do not finish the activity or open the map twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_LLT, "method 'onClick'");
    locationLltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseVillageAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.bannerDefaultIv = null;
    target.xBanner = null;
    target.communityNameTv = null;
    target.addressTv = null;
    target.labelFL = null;
    target.greenTv = null;
    target.storeTv = null;
    target.houseTypeTv = null;
    target.descTv = null;
    target.dataRv = null;

    backRlView.setOnClickListener(null);
    backRlView = null;
    locationLltView.setOnClickListener(null);
    locationLltView = null;
  }
}
