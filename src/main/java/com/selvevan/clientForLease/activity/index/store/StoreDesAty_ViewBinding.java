/*
 * Connects StoreDesAty's view fields and clicks to the inflated layout. The constructor looks up
 * each id under the given root view and stores it on the activity. It also attaches debounced
 * click listeners to the back and call views, which forward to the activity's onClick. unbind
 * reverses all of this by clearing the fields and listeners, and it works only once.
 */
package com.selvevan.clientForLease.activity.index.store;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selvevan.clientForLease.R;
import com.stx.xhb.xbanner.XBanner;

public class StoreDesAty_ViewBinding implements Unbinder {
  private StoreDesAty target;

  private View backRlView;
  private View callPhoneLltView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public StoreDesAty_ViewBinding(StoreDesAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreDesAty_ViewBinding(final StoreDesAty target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent, and the message names the field it was meant
    // for.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'barLayout'", AppBarLayout.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_View, "field 'lineView'");
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.storeIv = Utils.findRequiredViewAsType(source, R.id.store_Iv, "field 'storeIv'", ImageView.class);
    target.storeXBanner = Utils.findRequiredViewAsType(source, R.id.store_XBanner, "field 'storeXBanner'", XBanner.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_Tv, "field 'descTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_Tv, "field 'addressTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.dataVP = Utils.findRequiredViewAsType(source, R.id.data_VP, "field 'dataVP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRlView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not finish the
    // screen twice or reopen the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_phone_LLT, "method 'onClick'");
    callPhoneLltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreDesAty target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLayout = null;
    target.lineView = null;
    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.storeIv = null;
    target.storeXBanner = null;
    target.nameTv = null;
    target.descTv = null;
    target.addressTv = null;
    target.tabLayout = null;
    target.dataVP = null;

    // Removing the listeners drops their hold on the activity, which they reach through the
    // captured target.
    backRlView.setOnClickListener(null);
    backRlView = null;
    callPhoneLltView.setOnClickListener(null);
    callPhoneLltView = null;
  }
}
