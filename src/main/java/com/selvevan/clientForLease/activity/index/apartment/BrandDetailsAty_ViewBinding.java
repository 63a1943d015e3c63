/*
 * Connects a BrandDetailsAty instance to its inflated layout. The constructor looks up each
 * required view by resource id and stores it in the matching field of the target. It then routes
 * clicks on the back_RL view to target.onClick. unbind reverses this by clearing those fields and
 * the listener. It may run only once per binding, because the first call drops the target
 * reference. Both steps run on the UI thread, and the target's view fields must not be read after
 * unbind.
 */
package com.selvevan.clientForLease.activity.index.apartment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.flowlayout.TagFlowLayout;
import com.stx.xhb.xbanner.XBanner;

public class BrandDetailsAty_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private BrandDetailsAty target;

  /**
   * Kept so unbind can detach the click listener, since the target has no field for this view.
   */
  private View backRL;

  @UiThread
  public BrandDetailsAty_ViewBinding(BrandDetailsAty target) {
    // Searches the window's decor view, so any view in the activity's content hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandDetailsAty_ViewBinding(final BrandDetailsAty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not present under source, and the quoted text names the
    // field in the message. A layout missing any of these views therefore fails here rather than
    // at first use.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.apartmentSDV = Utils.findRequiredViewAsType(source, R.id.apartment_SDV, "field 'apartmentSDV'", SimpleDraweeView.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_Tv, "field 'priceTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_Tv, "field 'addressTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_Tv, "field 'areaTv'", TextView.class);
    target.labelFL = Utils.findRequiredViewAsType(source, R.id.label_FL, "field 'labelFL'", TagFlowLayout.class);
    target.discountFL = Utils.findRequiredViewAsType(source, R.id.discount_FL, "field 'discountFL'", TagFlowLayout.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_Tv, "field 'descTv'", TextView.class);
    target.numHouseTv = Utils.findRequiredViewAsType(source, R.id.num_house_Tv, "field 'numHouseTv'", TextView.class);
    target.concentrationRv = Utils.findRequiredViewAsType(source, R.id.concentration_Rv, "field 'concentrationRv'", RecyclerView.class);
    target.otherRv = Utils.findRequiredViewAsType(source, R.id.other_Rv, "field 'otherRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRL = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession before
    // handing the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDetailsAty target = this.target;
    // A second call throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.apartmentSDV = null;
    target.xBanner = null;
    target.priceTv = null;
    target.addressTv = null;
    target.areaTv = null;
    target.labelFL = null;
    target.discountFL = null;
    target.descTv = null;
    target.numHouseTv = null;
    target.concentrationRv = null;
    target.otherRv = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    backRL.setOnClickListener(null);
    backRL = null;
  }
}
