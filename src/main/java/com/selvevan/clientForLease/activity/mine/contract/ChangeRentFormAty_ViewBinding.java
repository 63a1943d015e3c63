/*
 * Wires ChangeRentFormAty to its layout: it finds each view field by resource id, hooks clicks on
 * the back, reject and confirm views to the activity's onClick, and keeps those three views so
 * that unbind can detach them later. unbind then nulls every bound field and click listener, and
 * it refuses to run twice.
 */
package com.selvevan.clientForLease.activity.mine.contract;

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

public class ChangeRentFormAty_ViewBinding implements Unbinder {
  private ChangeRentFormAty target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View backRlView;

  private View cancelStvView;

  private View sureStvView;

  @UiThread
  public ChangeRentFormAty_ViewBinding(ChangeRentFormAty target) {
    // Searches from the window's decor view, so the activity's layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeRentFormAty_ViewBinding(final ChangeRentFormAty target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is absent from the layout or the view is of another
    // type, instead of leaving a field null.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.oldAddressTv = Utils.findRequiredViewAsType(source, R.id.old_address_Tv, "field 'oldAddressTv'", TextView.class);
    target.newAddressTv = Utils.findRequiredViewAsType(source, R.id.new_address_Tv, "field 'newAddressTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_Tv, "field 'timeTv'", TextView.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_Tv, "field 'totalTv'", TextView.class);
    target.bottomLLT = Utils.findRequiredViewAsType(source, R.id.bottom_LLT, "field 'bottomLLT'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRlView = view;
    // The debouncing listener drops a second click in quick succession, so a double tap on confirm
    // or reject does not send the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_STV, "method 'onClick'");
    cancelStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_STV, "method 'onClick'");
    sureStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeRentFormAty target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.oldAddressTv = null;
    target.newAddressTv = null;
    target.timeTv = null;
    target.dataRv = null;
    target.totalTv = null;
    target.bottomLLT = null;

    // Removing listeners stops these views from holding the activity through their click handlers.
    backRlView.setOnClickListener(null);
    backRlView = null;
    cancelStvView.setOnClickListener(null);
    cancelStvView = null;
    sureStvView.setOnClickListener(null);
    sureStvView = null;
  }
}
