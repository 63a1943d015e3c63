/*
 * Binds PointsDescAty's view fields to the views found by id under a root view, and sends taps on
 * the back area to the activity's onClick. The one-argument constructor searches the activity
 * window's decor view. unbind() clears every field and the click listener; it may run only once,
 * because a second call throws.
 */
package com.selvevan.clientForLease.activity.mine.shop;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selvevan.clientForLease.R;

public class PointsDescAty_ViewBinding implements Unbinder {
  private PointsDescAty target;

  /**
   * Holds the back-area view so that unbind can detach its click listener later.
   */
  private View view2131296391;

  @UiThread
  public PointsDescAty_ViewBinding(PointsDescAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsDescAty_ViewBinding(final PointsDescAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if source has no view with that id
    // or, for the typed lookups, if the view has the wrong type.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.appointSTL = Utils.findRequiredViewAsType(source, R.id.appoint_STL, "field 'appointSTL'", SlidingTabLayout.class);
    target.dataVP = Utils.findRequiredViewAsType(source, R.id.data_VP, "field 'dataVP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    // The debouncing listener ignores repeated taps that arrive before the previous one is
    // handled, so onClick is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PointsDescAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the guard above instead of
    // nulling the fields again.
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.appointSTL = null;
    target.dataVP = null;

    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
