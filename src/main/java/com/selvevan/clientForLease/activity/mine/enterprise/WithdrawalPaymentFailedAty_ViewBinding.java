/*
 * Connects WithdrawalPaymentFailedAty to its views. The constructor finds each required view under
 * the root and assigns it to the matching activity field. It gives the back row and the agree
 * button click listeners that both call the same onClick(View) with the tapped view. unbind clears
 * those fields and listeners, and calling it a second time throws.
 */
package com.selvevan.clientForLease.activity.mine.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;

public class WithdrawalPaymentFailedAty_ViewBinding implements Unbinder {
  private WithdrawalPaymentFailedAty target;

  private View view2131296391;

  private View view2131296351;

  @UiThread
  public WithdrawalPaymentFailedAty_ViewBinding(WithdrawalPaymentFailedAty target) {
    // The default root is the window's decor view, so the activity's content must already be in
    // place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalPaymentFailedAty_ViewBinding(final WithdrawalPaymentFailedAty target,
      View source) {
    this.target = target;

    View view;
    // Each lookup names the field it fills. If a view is missing or has the wrong type, binding
    // fails with a message pointing at that field instead of leaving a null behind.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_Tv, "field 'statusTv'", TextView.class);
    target.failureReasonTv = Utils.findRequiredViewAsType(source, R.id.failure_ReasonTv, "field 'failureReasonTv'", TextView.class);
    target.headSDV = Utils.findRequiredViewAsType(source, R.id.head_SDV, "field 'headSDV'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_Tv, "field 'priceTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_Tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    // The debouncing listener swallows rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets onClick switch on the view id, so both listeners share one
        // handler.
        target.onClick(p0);
      }
    });
    // The agree button has no field on the activity. The binding holds it only so that its
    // listener can be detached later.
    view = Utils.findRequiredView(source, R.id.agree_STV, "method 'onClick'");
    view2131296351 = view;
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
    WithdrawalPaymentFailedAty target = this.target;
    // A null target marks a binding that was already released, so repeated unbinding is reported
    // instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.statusTv = null;
    target.failureReasonTv = null;
    target.headSDV = null;
    target.nameTv = null;
    target.priceTv = null;
    target.timeTv = null;

    // Removing the listeners drops each anonymous listener's captured reference to the activity,
    // so a later click cannot reach the released screen.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
