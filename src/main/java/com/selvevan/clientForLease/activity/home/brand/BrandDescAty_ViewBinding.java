/*
 * Wires BrandDescAty to its layout with Butter Knife: the constructor looks up each annotated view
 * by id, assigns it into the activity's fields and attaches debounced click listeners, and unbind
 * reverses all of it once. Six views send clicks, and each forwards the clicked view to the same
 * target.onClick(View), so that method has to tell them apart by the view it receives. Three
 * clickable views are also exposed as fields; the other three are held only here so their
 * listeners can be removed.
 */
package com.selvevan.clientForLease.activity.home.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.flowlayout.TagFlowLayout;
import com.youth.banner.Banner;

public class BrandDescAty_ViewBinding implements Unbinder {
  private BrandDescAty target;

  /**
   * These six fields keep each clickable view so unbind can clear its listener; they stay non-null
   * from construction until unbind.
   */
  private View allFacilitiesCBView;

  private View mapSDVView;

  private View otherLLTView;

  private View addressMapLLTView;

  private View backRLView;

  private View contactSTVView;

  @UiThread
  public BrandDescAty_ViewBinding(BrandDescAty target) {
    // Searches from the window's decor view, which assumes the content view has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandDescAty_ViewBinding(final BrandDescAty target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; its value is copied to the matching field ending in
    // View before the next lookup replaces it.
    View view;
    // Each required lookup throws if its id is absent, naming the field in the message, so a
    // layout missing any of these ids fails here rather than later with a null field.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.homeTB = Utils.findRequiredViewAsType(source, R.id.home_TB, "field 'homeTB'", Toolbar.class);
    target.contentNSV = Utils.findRequiredViewAsType(source, R.id.content_NSV, "field 'contentNSV'", NestedScrollView.class);
    target.bannerRL = Utils.findRequiredViewAsType(source, R.id.banner_RL, "field 'bannerRL'", RelativeLayout.class);
    // The field adViewBanner is looked up under the id adViewPager, so changing either name must
    // keep this pair in step.
    target.adViewBanner = Utils.findRequiredViewAsType(source, R.id.adViewPager, "field 'adViewBanner'", Banner.class);
    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.banner_Iv, "field 'bannerIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_Tv, "field 'priceTv'", TextView.class);
    target.labelFL = Utils.findRequiredViewAsType(source, R.id.label_FL, "field 'labelFL'", TagFlowLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_Tv, "field 'addressTv'", TextView.class);
    target.favourableLLT = Utils.findRequiredViewAsType(source, R.id.favourable_LLT, "field 'favourableLLT'", LinearLayout.class);
    target.favourableFL = Utils.findRequiredViewAsType(source, R.id.favourable_FL, "field 'favourableFL'", TagFlowLayout.class);
    target.introductionLLT = Utils.findRequiredViewAsType(source, R.id.introduction_LLT, "field 'introductionLLT'", LinearLayout.class);
    target.introductionETV = Utils.findRequiredViewAsType(source, R.id.introduction_ETV, "field 'introductionETV'", ExpandableTextView.class);
    target.tenancyLLT = Utils.findRequiredViewAsType(source, R.id.tenancy_LLT, "field 'tenancyLLT'", LinearLayout.class);
    target.tenancyRv = Utils.findRequiredViewAsType(source, R.id.tenancy_Rv, "field 'tenancyRv'", RecyclerView.class);
    target.facilitiesLLT = Utils.findRequiredViewAsType(source, R.id.facilities_LLT, "field 'facilitiesLLT'", LinearLayout.class);
    target.facilitiesRv = Utils.findRequiredViewAsType(source, R.id.facilities_Rv, "field 'facilitiesRv'", RecyclerView.class);
    target.allFacilitiesRv = Utils.findRequiredViewAsType(source, R.id.allFacilities_Rv, "field 'allFacilitiesRv'", RecyclerView.class);
    // The description names both a field and a method because this view serves both: it is found
    // once, cast, then given a listener.
    view = Utils.findRequiredView(source, R.id.all_facilities_CB, "field 'allFacilitiesCB' and method 'onClick'");
    // castView throws if the found view is not a CheckBox, so the widget type in the layout has to
    // match the field's type.
    target.allFacilitiesCB = Utils.castView(view, R.id.all_facilities_CB, "field 'allFacilitiesCB'", CheckBox.class);
    allFacilitiesCBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, letting onClick branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_SDV, "field 'mapSDV' and method 'onClick'");
    target.mapSDV = Utils.castView(view, R.id.map_SDV, "field 'mapSDV'", SimpleDraweeView.class);
    mapSDVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_LLT, "field 'otherLLT' and method 'onClick'");
    target.otherLLT = Utils.castView(view, R.id.other_LLT, "field 'otherLLT'", LinearLayout.class);
    otherLLTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // otherRv and addressSTV are plain fields with no click handling.
    target.otherRv = Utils.findRequiredViewAsType(source, R.id.other_Rv, "field 'otherRv'", RecyclerView.class);
    target.addressSTV = Utils.findRequiredViewAsType(source, R.id.address_STV, "field 'addressSTV'", SuperTextView.class);
    // address_map_LLT, back_RL and contact_STV are bound only for clicks; the activity has no
    // field for them, so only this class holds them.
    view = Utils.findRequiredView(source, R.id.address_map_LLT, "method 'onClick'");
    addressMapLLTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_STV, "method 'onClick'");
    contactSTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDescAty target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field filled in the constructor is set back to null so the activity stops referencing
    // the released views.
    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.homeTB = null;
    target.contentNSV = null;
    target.bannerRL = null;
    target.adViewBanner = null;
    target.bannerIv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.labelFL = null;
    target.addressTv = null;
    target.favourableLLT = null;
    target.favourableFL = null;
    target.introductionLLT = null;
    target.introductionETV = null;
    target.tenancyLLT = null;
    target.tenancyRv = null;
    target.facilitiesLLT = null;
    target.facilitiesRv = null;
    target.allFacilitiesRv = null;
    target.allFacilitiesCB = null;
    target.mapSDV = null;
    target.otherLLT = null;
    target.otherRv = null;
    target.addressSTV = null;

    // Listeners are removed from the six stored views and those references dropped, so no view
    // keeps a listener pointing at the activity.
    allFacilitiesCBView.setOnClickListener(null);
    allFacilitiesCBView = null;
    mapSDVView.setOnClickListener(null);
    mapSDVView = null;
    otherLLTView.setOnClickListener(null);
    otherLLTView = null;
    addressMapLLTView.setOnClickListener(null);
    addressMapLLTView = null;
    backRLView.setOnClickListener(null);
    backRLView = null;
    contactSTVView.setOnClickListener(null);
    contactSTVView = null;
  }
}
