/*
 * Connects WithdrawalApplyAty to its layout. The constructor looks up each annotated view under
 * the given root and stores it on the activity, and gives the back row a click listener that calls
 * onClick. unbind reverses this by nulling the activity's view fields and detaching that listener,
 * and it may run only once per binding.
 */
package com.selvevan.clientForLease.activity.mine.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class WithdrawalApplyAty_ViewBinding implements Unbinder {
  private WithdrawalApplyAty target;

  private View view2131296391;

  @UiThread
  public WithdrawalApplyAty_ViewBinding(WithdrawalApplyAty target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalApplyAty_ViewBinding(final WithdrawalApplyAty target, View source) {
    this.target = target;

    View view;
    // Each lookup carries the name of the field it serves. A missing or wrongly typed view then
    // fails with a message that names that field.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.homeTB = Utils.findRequiredViewAsType(source, R.id.home_TB, "field 'homeTB'", Toolbar.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_Tv, "field 'priceTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_Tv, "field 'timeTv'", TextView.class);
    target.bankTv = Utils.findRequiredViewAsType(source, R.id.bank_Tv, "field 'bankTv'", TextView.class);
    // The back row has no field on the activity, so the binding keeps its own reference in order
    // to clear the listener in unbind.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalApplyAty target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.homeTB = null;
    target.priceTv = null;
    target.timeTv = null;
    target.bankTv = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
