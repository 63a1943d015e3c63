/*
 * Connects a MyContractAty's view fields to views found by id under a root view, and sends clicks
 * on the back and end containers to the activity's onClick. The constructor fills the fields and
 * keeps the two clickable views; unbind clears them, and only one unbind call is allowed.
 */
package com.selvevan.clientForLease.activity.mine.contract;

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

public class MyContractAty_ViewBinding implements Unbinder {
  private MyContractAty target;

  private View backRL;

  private View endRL;

  @UiThread
  public MyContractAty_ViewBinding(MyContractAty target) {
    // Searches from the window's decor view, so the activity's layout must already hold every id
    // below, or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyContractAty_ViewBinding(final MyContractAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.tabSTL = Utils.findRequiredViewAsType(source, R.id.tab_STL, "field 'tabSTL'", SlidingTabLayout.class);
    target.dataVP = Utils.findRequiredViewAsType(source, R.id.data_VP, "field 'dataVP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so one handler serves both containers.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_RL, "method 'onClick'");
    endRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyContractAty target = this.target;
    // Because target is nulled first, a second unbind call fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.tabSTL = null;
    target.dataVP = null;

    // Detaching the listeners drops the anonymous classes, which hold the captured activity.
    backRL.setOnClickListener(null);
    backRL = null;
    endRL.setOnClickListener(null);
    endRL = null;
  }
}
