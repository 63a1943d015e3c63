/*
 * Connects HouseTypeAty to its layout by filling each view field through a resource-ID lookup in
 * the decor view or a given root. The all-facilities checkbox and the apply, sign, back and
 * contact views send taps to the activity's single onClick(View). The fields cover the toolbar,
 * scroll container, banner, info texts, facilities lists and the sign and apply controls. unbind()
 * reverses this once: it nulls every field, removes the five listeners and forbids a second call.
 */
package com.selvevan.clientForLease.activity.home.brand;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.ShadowLayout;
import com.youth.banner.Banner;

public class HouseTypeAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() checks it to refuse a repeat call.
   */
  private HouseTypeAty target;

  /**
   * These five views are remembered only to remove their listeners later; back and contact have no
   * field in the activity, so this is their only reference.
   */
  private View allFacilitiesView;
  private View applyView;
  private View signView;
  private View backView;
  private View contactView;

  public HouseTypeAty_ViewBinding(HouseTypeAty target) {
    // The decor view is the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public HouseTypeAty_ViewBinding(final HouseTypeAty target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order and stop at the first missing or wrongly typed view, with an
    // IllegalStateException that names the field.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.homeTB = Utils.findRequiredViewAsType(source, R.id.home_TB, "field 'homeTB'", Toolbar.class);
    target.contentNSV = Utils.findRequiredViewAsType(source, R.id.content_NSV, "field 'contentNSV'", NestedScrollView.class);
    target.bannerRL = Utils.findRequiredViewAsType(source, R.id.banner_RL, "field 'bannerRL'", RelativeLayout.class);
    // The banner is checked against the Banner type, so changing the element type in the layout
    // makes binding fail here.
    target.adViewPager = Utils.findRequiredViewAsType(source, R.id.adViewPager, "field 'adViewPager'", Banner.class);
    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.banner_Iv, "field 'bannerIv'", ImageView.class);
    target.bannerRv = Utils.findRequiredViewAsType(source, R.id.banner_Rv, "field 'bannerRv'", RecyclerView.class);
    target.homeNameTv = Utils.findRequiredViewAsType(source, R.id.home_name_Tv, "field 'homeNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_Tv, "field 'priceTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_Tv, "field 'areaTv'", TextView.class);
    target.availableTv = Utils.findRequiredViewAsType(source, R.id.available_Tv, "field 'availableTv'", TextView.class);
    target.directionTv = Utils.findRequiredViewAsType(source, R.id.direction_Tv, "field 'directionTv'", TextView.class);
    target.introductionETV = Utils.findRequiredViewAsType(source, R.id.introduction_ETV, "field 'introductionETV'", ExpandableTextView.class);
    target.facilitiesLLT = Utils.findRequiredViewAsType(source, R.id.facilities_LLT, "field 'facilitiesLLT'", LinearLayout.class);
    target.facilitiesRv = Utils.findRequiredViewAsType(source, R.id.facilities_Rv, "field 'facilitiesRv'", RecyclerView.class);
    target.allFacilitiesRv = Utils.findRequiredViewAsType(source, R.id.allFacilities_Rv, "field 'allFacilitiesRv'", RecyclerView.class);
    // A CheckBox toggles its checked state before the click listener runs, so onClick sees the new
    // state in allFacilitiesCB.
    view = Utils.findRequiredView(source, R.id.all_facilities_CB, "field 'allFacilitiesCB' and method 'onClick'");
    target.allFacilitiesCB = Utils.castView(view, R.id.all_facilities_CB, "field 'allFacilitiesCB'", CheckBox.class);
    allFacilitiesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rentalTypeRv = Utils.findRequiredViewAsType(source, R.id.rental_Type_Rv, "field 'rentalTypeRv'", RecyclerView.class);
    target.signSTL = Utils.findRequiredViewAsType(source, R.id.sign_STL, "field 'signSTL'", ShadowLayout.class);
    // btmView is bound as a plain View with no type check.
    target.btmView = Utils.findRequiredView(source, R.id.btm_View, "field 'btmView'");
    // Found once, then cast, so the field and the click source are the same instance.
    view = Utils.findRequiredView(source, R.id.apply_STV, "field 'applySTV' and method 'onClick'");
    target.applySTV = Utils.castView(view, R.id.apply_STV, "field 'applySTV'", SuperTextView.class);
    applyView = view;
    // Each anonymous listener captures the final target and forwards the clicked view, so a single
    // onClick receives taps from all five views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_STV, "field 'signSTV' and method 'onClick'");
    target.signSTV = Utils.castView(view, R.id.sign_STV, "field 'signSTV'", SuperTextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_RL is bound for its click only; no field of the activity points to it.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_STV, "method 'onClick'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before this.target is cleared, so the fields below can still be nulled.
    HouseTypeAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.homeTB = null;
    target.contentNSV = null;
    target.bannerRL = null;
    target.adViewPager = null;
    target.bannerIv = null;
    target.bannerRv = null;
    target.homeNameTv = null;
    target.priceTv = null;
    target.areaTv = null;
    target.availableTv = null;
    target.directionTv = null;
    target.introductionETV = null;
    target.facilitiesLLT = null;
    target.facilitiesRv = null;
    target.allFacilitiesRv = null;
    target.allFacilitiesCB = null;
    target.rentalTypeRv = null;
    target.signSTL = null;
    target.btmView = null;
    target.applySTV = null;
    target.signSTV = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // activity reachable through the captured target.
    allFacilitiesView.setOnClickListener(null);
    allFacilitiesView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    signView.setOnClickListener(null);
    signView = null;
    backView.setOnClickListener(null);
    backView = null;
    contactView.setOnClickListener(null);
    contactView = null;
  }
}
