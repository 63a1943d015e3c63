/*
 * Connects a BrandHouseAty instance to its layout. The constructor resolves each required view by
 * id into the target's fields and routes clicks on the back_RL view to target.onClick(). unbind
 * clears those fields and the listener. A binding can be unbound only once, and a second call
 * throws.
 */
package com.selvevan.clientForLease.activity.index.apartment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandHouseAty_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null check there relies on it.
   */
  private BrandHouseAty target;

  private View backRL;

  @UiThread
  public BrandHouseAty_ViewBinding(BrandHouseAty target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandHouseAty_ViewBinding(final BrandHouseAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.brandRv = Utils.findRequiredViewAsType(source, R.id.brand_Rv, "field 'brandRv'", RecyclerView.class);
    // A missing id or a view of the wrong type makes these lookups throw, with the quoted field
    // named in the message.
    target.brandSRF = Utils.findRequiredViewAsType(source, R.id.brand_SRF, "field 'brandSRF'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not forwarded, because the activity's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandHouseAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.brandRv = null;
    target.brandSRF = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    backRL.setOnClickListener(null);
    backRL = null;
  }
}
