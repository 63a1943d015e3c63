/*
 * Connects LookPictureZoomAty's label and pager fields and its back-button handler to the views in
 * the layout; unbind reverses all of it.
 */
package com.selvevan.clientForLease.activity.picture;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class LookPictureZoomAty_ViewBinding implements Unbinder {
  private LookPictureZoomAty target;

  private View view2131296391;

  @UiThread
  public LookPictureZoomAty_ViewBinding(LookPictureZoomAty target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookPictureZoomAty_ViewBinding(final LookPictureZoomAty target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes the lookup throw, and the message names the
    // field.
    target.indicatorTv = Utils.findRequiredViewAsType(source, R.id.indicator_Tv, "field 'indicatorTv'", TextView.class);
    target.containerHVP = Utils.findRequiredViewAsType(source, R.id.container_HVP, "field 'containerHVP'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onViewClicked'");
    // The view is kept so unbind can detach its click listener.
    view2131296391 = view;
    // The debouncing listener drops clicks that arrive too close together before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookPictureZoomAty target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorTv = null;
    target.containerHVP = null;

    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
