/*
 * Binds the views of a RentalDescAty layout to the activity's fields and routes clicks on three
 * views to the activity's onClick. The constructor looks up each view by id under a root view,
 * casts it to the field's type and stores it on the target. It also keeps the three clickable
 * views in its own fields. unbind may run at most once: it clears the target's view fields and
 * detaches the three click listeners, so neither side keeps the other reachable.
 */
package com.selvevan.clientForLease.activity.home.rental_center;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class RentalDescAty_ViewBinding implements Unbinder {
  private RentalDescAty target;

  private View view1309;

  private View view1732;

  private View view1209;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public RentalDescAty_ViewBinding(RentalDescAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentalDescAty_ViewBinding(final RentalDescAty target, View source) {
    this.target = target;

    // Reused for each clickable view, which is first looked up as a plain View so it can both fill
    // a field and take a listener.
    View view;
    // Each findRequired call throws with the quoted field name in its message when the id is
    // absent under source or the view has another type, so a layout that drops one of these ids
    // fails at binding time.
    target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.contentNSV = Utils.findRequiredViewAsType(source, R.id.content_NSV, "field 'contentNSV'", NestedScrollView.class);
    // Kept as a plain View, so any view type is accepted for this id.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.homeTB = Utils.findRequiredViewAsType(source, R.id.home_TB, "field 'homeTB'", Toolbar.class);
    target.adViewBanner = Utils.findRequiredViewAsType(source, R.id.adViewBanner, "field 'adViewBanner'", Banner.class);
    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.banner_Iv, "field 'bannerIv'", ImageView.class);
    target.bannerRL = Utils.findRequiredViewAsType(source, R.id.banner_RL, "field 'bannerRL'", RelativeLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
    target.keeperNumTv = Utils.findRequiredViewAsType(source, R.id.keeper_num_Tv, "field 'keeperNumTv'", TextView.class);
    target.rentNumTv = Utils.findRequiredViewAsType(source, R.id.rent_num_Tv, "field 'rentNumTv'", TextView.class);
    // Looked up once and used twice, cast into addressTv and given a click listener; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.address_Tv, "field 'addressTv' and method 'onClick'");
    target.addressTv = Utils.castView(view, R.id.address_Tv, "field 'addressTv'", TextView.class);
    // Kept so unbind can remove the listener later.
    view1309 = view;
    // The debouncing listener lets one click through and drops others that arrive in quick
    // succession. All three views forward the clicked view to the same onClick, which has to tell
    // them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressIv = Utils.findRequiredViewAsType(source, R.id.address_Iv, "field 'addressIv'", ImageView.class);
    target.keeperLLT = Utils.findRequiredViewAsType(source, R.id.keeper_LLT, "field 'keeperLLT'", LinearLayout.class);
    target.keeperRv = Utils.findRequiredViewAsType(source, R.id.keeper_Rv, "field 'keeperRv'", RecyclerView.class);
    target.houseRv = Utils.findRequiredViewAsType(source, R.id.house_Rv, "field 'houseRv'", RecyclerView.class);
    // This id feeds only the click handler; no field of the target holds it.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view1732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_STV, "method 'onClick'");
    view1209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the rest of the method can still use
    // it; a second call finds null and throws.
    RentalDescAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected with the layout while the activity
    // object may still be alive.
    target.dataSRF = null;
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.contentNSV = null;
    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.homeTB = null;
    target.adViewBanner = null;
    target.bannerIv = null;
    target.bannerRL = null;
    target.nameTv = null;
    target.keeperNumTv = null;
    target.rentNumTv = null;
    target.addressTv = null;
    target.addressIv = null;
    target.keeperLLT = null;
    target.keeperRv = null;
    target.houseRv = null;

    // Each anonymous listener holds the activity through the captured target, so removing the
    // listeners cuts that path from view to activity.
    view1309.setOnClickListener(null);
    view1309 = null;
    view1732.setOnClickListener(null);
    view1732 = null;
    view1209.setOnClickListener(null);
    view1209 = null;
  }
}
