/*
 * Binds ExchangeRecordAty's view fields by resource id and routes clicks on back_RL to its
 * onClick. unbind later clears those fields and the listener.
 */
package com.selvevan.clientForLease.activity.mine.shop;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selvevan.clientForLease.R;

public class ExchangeRecordAty_ViewBinding implements Unbinder {
  private ExchangeRecordAty target;

  private View backRlView;

  public ExchangeRecordAty_ViewBinding(ExchangeRecordAty target) {
    // Uses the window's decor view as the lookup root, so views are searched across the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeRecordAty_ViewBinding(final ExchangeRecordAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field in that error.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.appointSTL = Utils.findRequiredViewAsType(source, R.id.appoint_STL, "field 'appointSTL'", SlidingTabLayout.class);
    target.dataVP = Utils.findRequiredViewAsType(source, R.id.data_VP, "field 'dataVP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRlView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so finish is
    // not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeRecordAty target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.appointSTL = null;
    target.dataVP = null;

    // Removes the listener so the back view no longer holds a reference to the activity.
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
