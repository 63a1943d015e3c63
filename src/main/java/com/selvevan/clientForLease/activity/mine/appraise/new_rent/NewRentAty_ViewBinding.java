/*
 * Wires NewRentAty's header and pager views from a root view and routes clicks on the back area to
 * its onClick. The back view is kept in a field so that unbind can remove the listener as well as
 * nulling the activity's view fields.
 */
package com.selvevan.clientForLease.activity.mine.appraise.new_rent;

import android.support.annotation.CallSuper;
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

public class NewRentAty_ViewBinding implements Unbinder {
  private NewRentAty target;

  private View backRL;

  @UiThread
  public NewRentAty_ViewBinding(NewRentAty target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRentAty_ViewBinding(final NewRentAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.appraiseSTL = Utils.findRequiredViewAsType(source, R.id.appraise_STL, "field 'appraiseSTL'", SlidingTabLayout.class);
    target.dataVP = Utils.findRequiredViewAsType(source, R.id.data_VP, "field 'dataVP'", ViewPager.class);
    // The description names the target method, so a missing back_RL view fails binding with that
    // name in the message.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRL = view;
    // The debouncing listener ignores a further click until the current one has been handled, so
    // rapid taps do not call onClick repeatedly.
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
    NewRentAty target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.appraiseSTL = null;
    target.dataVP = null;

    backRL.setOnClickListener(null);
    backRL = null;
  }
}
