/*
 * Connects HouseMoveOrderAty's view fields to views found under the activity's window or a given
 * root view, and routes clicks on the back row to the activity's onClick. unbind clears those
 * fields, detaches the click listener and can run only once.
 */
package com.selvevan.clientForLease.activity.mine.order.move;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selvevan.clientForLease.R;

public class HouseMoveOrderAty_ViewBinding implements Unbinder {
  private HouseMoveOrderAty target;

  /**
   * Kept so unbind can remove the click listener attached here.
   */
  private View backRL;

  public HouseMoveOrderAty_ViewBinding(HouseMoveOrderAty target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public HouseMoveOrderAty_ViewBinding(final HouseMoveOrderAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.tabSTL = Utils.findRequiredViewAsType(source, R.id.tab_STL, "field 'tabSTL'", SlidingTabLayout.class);
    target.dataVP = Utils.findRequiredViewAsType(source, R.id.data_VP, "field 'dataVP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRL = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on back calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HouseMoveOrderAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.tabSTL = null;
    target.dataVP = null;

    backRL.setOnClickListener(null);
    backRL = null;
  }
}
