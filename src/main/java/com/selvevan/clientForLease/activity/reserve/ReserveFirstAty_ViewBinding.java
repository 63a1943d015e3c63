/*
 * Connects ReserveFirstAty's view fields and click handlers to its layout and later disconnects
 * them. The constructor assigns the status bar, back icon, title and RecyclerView fields, and
 * attaches debouncing listeners to back_RL and next_step_STV that forward to onClick. unbind
 * clears all of these once.
 */
package com.selvevan.clientForLease.activity.reserve;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class ReserveFirstAty_ViewBinding implements Unbinder {
  private ReserveFirstAty target;

  private View backRLView;
  private View nextStepSTVView;

  @UiThread
  public ReserveFirstAty_ViewBinding(ReserveFirstAty target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveFirstAty_ViewBinding(final ReserveFirstAty target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // next_step_STV has no field; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.next_step_STV, "method 'onClick'");
    nextStepSTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReserveFirstAty target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.dataRv = null;

    backRLView.setOnClickListener(null);
    backRLView = null;
    nextStepSTVView.setOnClickListener(null);
    nextStepSTVView = null;
  }
}
