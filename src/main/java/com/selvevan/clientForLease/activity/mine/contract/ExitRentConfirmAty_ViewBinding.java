/*
 * Binds the exit-rent confirmation screen's views and click handlers to an ExitRentConfirmAty
 * instance, then releases them again. The constructor looks up each required view by id in the
 * given root and writes it into the activity's fields. It then attaches one debounced listener to
 * each of four clickable views. unbind() reverses this: it clears the fields and detaches those
 * listeners, and a second call fails because the target has already been cleared.
 */
package com.selvevan.clientForLease.activity.mine.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.ShadowLayout;

public class ExitRentConfirmAty_ViewBinding implements Unbinder {
  private ExitRentConfirmAty target;

  private View view2131296391;

  private View view2131296977;

  private View view2131296485;

  private View view2131297435;

  @UiThread
  public ExitRentConfirmAty_ViewBinding(ExitRentConfirmAty target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExitRentConfirmAty_ViewBinding(final ExitRentConfirmAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is not in the layout, with the
    // quoted field name in the message; the typed variant also fails if the view is not of the
    // given class.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.end_Tv, "field 'endTv'", TextView.class);
    target.zlDataRv = Utils.findRequiredViewAsType(source, R.id.zl_data_Rv, "field 'zlDataRv'", RecyclerView.class);
    target.wtDataRv = Utils.findRequiredViewAsType(source, R.id.wt_data_Rv, "field 'wtDataRv'", RecyclerView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_Tv, "field 'totalTv'", TextView.class);
    target.bottomSLT = Utils.findRequiredViewAsType(source, R.id.bottom_SLT, "field 'bottomSLT'", ShadowLayout.class);
    target.exitRentSLT = Utils.findRequiredViewAsType(source, R.id.exit_Rent_SLT, "field 'exitRentSLT'", ShadowLayout.class);
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.house_Name_Tv, "field 'houseNameTv'", TextView.class);
    target.houseTimeTv = Utils.findRequiredViewAsType(source, R.id.houseTime_Tv, "field 'houseTimeTv'", TextView.class);
    target.handlerTimeTv = Utils.findRequiredViewAsType(source, R.id.handlerTime_Tv, "field 'handlerTimeTv'", TextView.class);
    target.housekeeperTv = Utils.findRequiredViewAsType(source, R.id.housekeeper_Tv, "field 'housekeeperTv'", TextView.class);
    target.accountSLT = Utils.findRequiredViewAsType(source, R.id.account_SLT, "field 'accountSLT'", ShadowLayout.class);
    target.accountNameTv = Utils.findRequiredViewAsType(source, R.id.accountName_Tv, "field 'accountNameTv'", TextView.class);
    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bankName_Tv, "field 'bankNameTv'", TextView.class);
    target.bankAccountTv = Utils.findRequiredViewAsType(source, R.id.bankAccount_Tv, "field 'bankAccountTv'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_View, "field 'lineView'");
    target.exitRentConfirmAgreeIv = Utils.findRequiredViewAsType(source, R.id.exitRentConfirmAgree_Iv, "field 'exitRentConfirmAgreeIv'", ImageView.class);
    // All four clickable views share the same handler, target.onClick(v), which receives the
    // tapped view so it can tell them apart by id. The view is also kept in a field so unbind()
    // can detach its listener later.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat tap that arrives before the previous
    // click has been handled, so a double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_Tv, "method 'onClick'");
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_STV, "method 'onClick'");
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_STV, "method 'onClick'");
    view2131297435 = view;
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
    ExitRentConfirmAty target = this.target;
    // Clearing this.target right after the check makes unbind() one-shot; a second call reaches
    // the check with null and throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.endTv = null;
    target.zlDataRv = null;
    target.wtDataRv = null;
    target.totalTv = null;
    target.bottomSLT = null;
    target.exitRentSLT = null;
    target.houseNameTv = null;
    target.houseTimeTv = null;
    target.handlerTimeTv = null;
    target.housekeeperTv = null;
    target.accountSLT = null;
    target.accountNameTv = null;
    target.bankNameTv = null;
    target.bankAccountTv = null;
    target.lineView = null;
    target.exitRentConfirmAgreeIv = null;

    // Detaching each listener removes the anonymous listener's reference to the activity, and
    // nulling the fields drops the binding's hold on the views.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
  }
}
