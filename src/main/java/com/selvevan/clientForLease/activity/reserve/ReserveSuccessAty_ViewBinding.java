/*
 * Connects a ReserveSuccessAty to its layout. It looks up the status bar, back icon and title into
 * the activity's fields, and routes clicks on the back area and the my-reservations area to
 * onClick(View) through debounced listeners. unbind clears those fields and listeners and throws
 * if called twice.
 */
package com.selvevan.clientForLease.activity.reserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class ReserveSuccessAty_ViewBinding implements Unbinder {
  private ReserveSuccessAty target;

  private View backRLView;

  private View myReserveLLTView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public ReserveSuccessAty_ViewBinding(ReserveSuccessAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReserveSuccessAty_ViewBinding(final ReserveSuccessAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    // back_RL and my_reserve_LLT are looked up only to receive clicks, so they get no activity
    // field; a missing id throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_reserve_LLT, "method 'onClick'");
    myReserveLLTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReserveSuccessAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;

    // Detaching both listeners drops their captured reference to the activity.
    backRLView.setOnClickListener(null);
    backRLView = null;
    myReserveLLTView.setOnClickListener(null);
    myReserveLLTView = null;
  }
}
