/*
 * Binds HouseMoveSuccessAty's status bar, back icon and title fields to views found in source, and
 * routes clicks on back_RL and look_STV through debouncing listeners to target.onClick. The
 * one-argument constructor uses the activity window's decor view as source. unbind nulls those
 * fields, detaches both listeners and clears target.
 */
package com.selvevan.clientForLease.activity.mine.house_moving;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class HouseMoveSuccessAty_ViewBinding implements Unbinder {
  private HouseMoveSuccessAty target;

  /**
   * Kept so unbind can remove the back_RL listener.
   */
  private View view2131296391;

  /**
   * Kept so unbind can remove the look_STV listener.
   */
  private View view2131296976;

  public HouseMoveSuccessAty_ViewBinding(HouseMoveSuccessAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseMoveSuccessAty_ViewBinding(final HouseMoveSuccessAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_STV, "method 'onClick'");
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseMoveSuccessAty target = this.target;
    // Because target is cleared below, a repeated unbind throws rather than running on null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;

    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
  }
}
