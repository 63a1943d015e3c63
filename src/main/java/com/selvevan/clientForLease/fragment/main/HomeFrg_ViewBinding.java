/*
 * Connects a HomeFrg to its inflated layout: the constructor looks up each required view by id,
 * stores it in the matching HomeFrg field, and attaches debounced click listeners that all forward
 * to HomeFrg.onClick, leaving that method to tell the views apart by id. Fourteen clickable views
 * are kept in private fields here, one of which (tab_msg_RL) is also a HomeFrg field, so unbind
 * can later detach their listeners. unbind nulls every field it filled and every listener it set,
 * and may be called only once per instance.
 */
package com.selvevan.clientForLease.fragment.main;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.youth.banner.Banner;

public class HomeFrg_ViewBinding implements Unbinder {
  private HomeFrg target;

  /**
   * Each view field holds one clicked view from the constructor, kept only so unbind can remove
   * its listener and drop the reference; none is read anywhere else in this class.
   */
  private View view2131297453;

  private View view2131297335;

  private View view2131296728;

  private View view2131296727;

  private View view2131296729;

  private View view2131296726;

  private View view2131296503;

  private View view2131297136;

  private View view2131297015;

  private View view2131297019;

  private View view2131297016;

  private View view2131297017;

  private View view2131297018;

  private View view2131296605;

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException naming the field or
   * method when an id is missing or the view has the wrong type, so the layout must contain all of
   * these ids.
   */
  public HomeFrg_ViewBinding(final HomeFrg target, View source) {
    this.target = target;

    // Reused for each clickable view before its reference is copied into that view's own field.
    View view;
    target.homeNSV = Utils.findRequiredViewAsType(source, R.id.home_NSV, "field 'homeNSV'", NestedScrollView.class);
    target.tabLLT = Utils.findRequiredViewAsType(source, R.id.tab_LLT, "field 'tabLLT'", LinearLayout.class);
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_Tv, "field 'addressTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'mTitleTv'", TextView.class);
    target.unReadSTV = Utils.findRequiredViewAsType(source, R.id.unRead_STV, "field 'unReadSTV'", SuperTextView.class);
    // tab_msg_RL is both a field and a click target, so it is found once as a plain View, cast to
    // RelativeLayout for tabMsgRL, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tab_msg_RL, "field 'tabMsgRL' and method 'onClick'");
    target.tabMsgRL = Utils.castView(view, R.id.tab_msg_RL, "field 'tabMsgRL'", RelativeLayout.class);
    view2131297453 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
    target.bannerRL = Utils.findRequiredViewAsType(source, R.id.banner_RL, "field 'bannerRL'", RelativeLayout.class);
    target.adViewBanner = Utils.findRequiredViewAsType(source, R.id.adViewBanner, "field 'adViewBanner'", Banner.class);
    // arcTopView and statusBar are taken as plain View, so any view type under those ids is
    // accepted.
    target.arcTopView = Utils.findRequiredView(source, R.id.arc_Top_View, "field 'arcTopView'");
    target.topTv = Utils.findRequiredViewAsType(source, R.id.top_Tv, "field 'topTv'", TextView.class);
    target.rentalRv = Utils.findRequiredViewAsType(source, R.id.rental_Rv, "field 'rentalRv'", RecyclerView.class);
    target.livingRv = Utils.findRequiredViewAsType(source, R.id.living_Rv, "field 'livingRv'", RecyclerView.class);
    target.newRv = Utils.findRequiredViewAsType(source, R.id.new_Rv, "field 'newRv'", RecyclerView.class);
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_Rv, "field 'recommendRv'", RecyclerView.class);
    // brandXB is an XBanner while adViewBanner above is a Banner from another library; each view
    // must match its declared class or the cast throws.
    target.brandXB = Utils.findRequiredViewAsType(source, R.id.brand_XB, "field 'brandXB'", XBanner.class);
    target.brandSLT = Utils.findRequiredViewAsType(source, R.id.brand_SLT, "field 'brandSLT'", ShadowLayout.class);
    // From here on the views are click targets only; HomeFrg gets no field for them, just onClick
    // calls.
    view = Utils.findRequiredView(source, R.id.search_house_LLT, "method 'onClick'");
    view2131297335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_map_LLT, "method 'onClick'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_entrust_LLT, "method 'onClick'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_service_LLT, "method 'onClick'");
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_brand_LLT, "method 'onClick'");
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.charging_pile_Iv, "method 'onClick'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.parking_fee_Iv, "method 'onClick'");
    view2131297136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_brand_Tv, "method 'onClick'");
    view2131297015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_rental_Tv, "method 'onClick'");
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_living_Tv, "method 'onClick'");
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_new_Tv, "method 'onClick'");
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_recommend_Tv, "method 'onClick'");
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last click target; like the others, it reaches HomeFrg.onClick with the clicked view as v.
    view = Utils.findRequiredView(source, R.id.cy_Iv, "method 'onClick'");
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFrg target = this.target;
    // The target is cleared before any field is touched, so a second unbind call throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, including tabMsgRL, so any HomeFrg code running
    // after unbind sees null here.
    target.homeNSV = null;
    target.tabLLT = null;
    target.statusBar = null;
    target.addressTv = null;
    target.mTitleTv = null;
    target.unReadSTV = null;
    target.tabMsgRL = null;
    target.dataSRF = null;
    target.bannerRL = null;
    target.adViewBanner = null;
    target.arcTopView = null;
    target.topTv = null;
    target.rentalRv = null;
    target.livingRv = null;
    target.newRv = null;
    target.recommendRv = null;
    target.brandXB = null;
    target.brandSLT = null;

    // Removing each listener breaks the link from the view back to target, so views still held
    // elsewhere no longer call into the fragment; the field is then nulled so this binding drops
    // the view too.
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297015.setOnClickListener(null);
    view2131297015 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
    // Clearing ends with the last clicked view; each view field is nulled right after its listener
    // is removed.
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
  }
}
