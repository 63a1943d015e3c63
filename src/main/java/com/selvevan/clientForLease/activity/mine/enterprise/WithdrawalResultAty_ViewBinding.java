/*
 * Attaches WithdrawalResultAty to its layout by finding each required view under the root and
 * storing it in the activity's fields. The withdrawal button is both a field and a click target,
 * so it is found once, cast to SuperTextView and also given a listener; the back row only gets a
 * listener. Both listeners call onClick(View), and unbind clears the fields and listeners a single
 * time.
 */
package com.selvevan.clientForLease.activity.mine.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;

public class WithdrawalResultAty_ViewBinding implements Unbinder {
  private WithdrawalResultAty target;

  private View view2131297624;

  private View view2131296391;

  @UiThread
  public WithdrawalResultAty_ViewBinding(WithdrawalResultAty target) {
    // The decor view serves as root, which requires the activity's content view to be in place
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalResultAty_ViewBinding(final WithdrawalResultAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_Tv, "field 'tipTv'", TextView.class);
    target.showTipTv = Utils.findRequiredViewAsType(source, R.id.showTip_Tv, "field 'showTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawal_STV, "field 'withdrawalSTV' and method 'onClick'");
    // castView checks the type of the view already found, so the same button is not looked up a
    // second time by id.
    target.withdrawalSTV = Utils.castView(view, R.id.withdrawal_STV, "field 'withdrawalSTV'", SuperTextView.class);
    view2131297624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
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
    WithdrawalResultAty target = this.target;
    // A null target means unbind has already run, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.dataRv = null;
    target.tipTv = null;
    target.showTipTv = null;
    target.withdrawalSTV = null;

    // Clearing the listeners releases the activity reference captured by each anonymous listener.
    view2131297624.setOnClickListener(null);
    view2131297624 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
