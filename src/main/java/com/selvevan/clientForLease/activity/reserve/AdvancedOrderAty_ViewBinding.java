/*
 * Connects AdvancedOrderAty's view fields and click handlers to its layout and later disconnects
 * them. The constructor looks up each id under the given root and assigns the result to the
 * matching activity field. It also attaches debouncing listeners to back_RL and submit_STV that
 * forward to target.onClick. unbind nulls those fields, detaches the listeners and can run only
 * once.
 */
package com.selvevan.clientForLease.activity.reserve;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class AdvancedOrderAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private AdvancedOrderAty target;

  /**
   * Kept only so unbind can remove the listeners from these views.
   */
  private View backRLView;
  private View submitSTVView;

  @UiThread
  public AdvancedOrderAty_ViewBinding(AdvancedOrderAty target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedOrderAty_ViewBinding(final AdvancedOrderAty target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, and names the field in the message.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.pay_time_Tv, "field 'payTimeTv'", TextView.class);
    target.houseInfoTv = Utils.findRequiredViewAsType(source, R.id.house_info_Tv, "field 'houseInfoTv'", TextView.class);
    target.housePriceTv = Utils.findRequiredViewAsType(source, R.id.house_price_Tv, "field 'housePriceTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_Tv, "field 'startTimeTv'", TextView.class);
    target.deadlineTv = Utils.findRequiredViewAsType(source, R.id.deadline_Tv, "field 'deadlineTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_Tv, "field 'endTimeTv'", TextView.class);
    target.cycleTv = Utils.findRequiredViewAsType(source, R.id.cycle_Tv, "field 'cycleTv'", TextView.class);
    target.depositTv = Utils.findRequiredViewAsType(source, R.id.deposit_Tv, "field 'depositTv'", TextView.class);
    View view;
    // back_RL has no field of its own; it is looked up only to receive a click listener.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRLView = view;
    // The listener debounces repeated taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_STV, "method 'onClick'");
    submitSTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvancedOrderAty target = this.target;
    // A second call throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.payTimeTv = null;
    target.houseInfoTv = null;
    target.housePriceTv = null;
    target.startTimeTv = null;
    target.deadlineTv = null;
    target.endTimeTv = null;
    target.cycleTv = null;
    target.depositTv = null;

    // Removing listeners stops the views from keeping references to the activity.
    backRLView.setOnClickListener(null);
    backRLView = null;
    submitSTVView.setOnClickListener(null);
    submitSTVView = null;
  }
}
