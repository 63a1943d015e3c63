/*
 * Connects a house-estate activity to the views in its window. The constructor looks up each
 * required view by id and casts it into the matching activity field. It also attaches debounced
 * click listeners to three views, all of which forward to the activity's onClick. The clicked
 * views are kept here so that unbind can detach those listeners after clearing every activity
 * field. The binding must be constructed once and unbound once; a second unbind throws.
 */
package com.selvevan.clientForLease.activity.home.house;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class HouseEstateAty_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so a null value marks the binding as already
   * released.
   */
  private HouseEstateAty target;

  /**
   * These raw view references exist only so unbind can remove the click listeners. The location
   * and back views have no activity field at all, so these are the only handles to them.
   */
  private View mapSDVView;

  private View locationLLTView;

  private View backRLView;

  /**
   * Searches the window's decor view, so the activity's content must already be set; otherwise a
   * required lookup throws.
   */
  public HouseEstateAty_ViewBinding(HouseEstateAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws, and the quoted
   * description names the field or method in that error. The listeners below capture target, which
   * is why it is final.
   */
  public HouseEstateAty_ViewBinding(final HouseEstateAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.homeTB = Utils.findRequiredViewAsType(source, R.id.home_TB, "field 'homeTB'", Toolbar.class);
    target.contentNSV = Utils.findRequiredViewAsType(source, R.id.content_NSV, "field 'contentNSV'", NestedScrollView.class);
    target.adViewPager = Utils.findRequiredViewAsType(source, R.id.adViewPager, "field 'adViewPager'", Banner.class);
    target.bannerIv = Utils.findRequiredViewAsType(source, R.id.banner_Iv, "field 'bannerIv'", ImageView.class);
    target.villageNameTv = Utils.findRequiredViewAsType(source, R.id.village_name_Tv, "field 'villageNameTv'", TextView.class);
    target.greenRateTv = Utils.findRequiredViewAsType(source, R.id.green_rate_Tv, "field 'greenRateTv'", TextView.class);
    target.villageLabelFL = Utils.findRequiredViewAsType(source, R.id.village_label_FL, "field 'villageLabelFL'", TagFlowLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_Tv, "field 'addressTv'", TextView.class);
    // map_SDV is both a field and a click source, so it is looked up once as a plain View, cast
    // for the field, and kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.map_SDV, "field 'mapSDV' and method 'onClick'");
    target.mapSDV = Utils.castView(view, R.id.map_SDV, "field 'mapSDV'", SimpleDraweeView.class);
    mapSDVView = view;
    // The debounced listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick and pass the clicked view, so the activity can
        // tell them apart.
        target.onClick(p0);
      }
    });
    target.hotLabelFL = Utils.findRequiredViewAsType(source, R.id.hot_label_FL, "field 'hotLabelFL'", TagFlowLayout.class);
    target.rentalLLT = Utils.findRequiredViewAsType(source, R.id.rental_LLT, "field 'rentalLLT'", LinearLayout.class);
    target.rentalCenterSDV = Utils.findRequiredViewAsType(source, R.id.rental_center_SDV, "field 'rentalCenterSDV'", SimpleDraweeView.class);
    target.rentalTitleTv = Utils.findRequiredViewAsType(source, R.id.rental_title_Tv, "field 'rentalTitleTv'", TextView.class);
    target.regionCenterTv = Utils.findRequiredViewAsType(source, R.id.region_center_Tv, "field 'regionCenterTv'", TextView.class);
    target.houseNumberTv = Utils.findRequiredViewAsType(source, R.id.house_number_Tv, "field 'houseNumberTv'", TextView.class);
    target.rentalAddressTv = Utils.findRequiredViewAsType(source, R.id.rental_address_Tv, "field 'rentalAddressTv'", TextView.class);
    target.introductionETV = Utils.findRequiredViewAsType(source, R.id.introduction_ETV, "field 'introductionETV'", ExpandableTextView.class);
    target.addressSTV = Utils.findRequiredViewAsType(source, R.id.address_STV, "field 'addressSTV'", SuperTextView.class);
    // Bound only for its click; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.location_LLT, "method 'onClick'");
    locationLLTView = view;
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
  }

  /**
   * Order matters here. The binding's target is nulled first so that a repeat call hits the guard.
   * Listeners are detached last so the views stop holding listeners that reference the activity.
   */
  @Override
  public void unbind() {
    HouseEstateAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.homeTB = null;
    target.contentNSV = null;
    target.adViewPager = null;
    target.bannerIv = null;
    target.villageNameTv = null;
    target.greenRateTv = null;
    target.villageLabelFL = null;
    target.addressTv = null;
    target.mapSDV = null;
    target.hotLabelFL = null;
    target.rentalLLT = null;
    target.rentalCenterSDV = null;
    target.rentalTitleTv = null;
    target.regionCenterTv = null;
    target.houseNumberTv = null;
    target.rentalAddressTv = null;
    target.introductionETV = null;
    target.addressSTV = null;

    // Uses the saved references because the activity fields are already null, and two of these
    // views never had a field.
    mapSDVView.setOnClickListener(null);
    mapSDVView = null;
    locationLLTView.setOnClickListener(null);
    locationLLTView = null;
    backRLView.setOnClickListener(null);
    backRLView = null;
  }
}
