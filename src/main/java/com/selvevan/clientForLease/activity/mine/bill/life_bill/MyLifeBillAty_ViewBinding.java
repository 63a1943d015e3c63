/*
 * Connects MyLifeBillAty's view fields and its back-area click to views found under a root view,
 * and undoes all of it in unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup is required, so a missing id or wrong view type fails here, and
 * the message names the field or method it was for.
 */
package com.selvevan.clientForLease.activity.mine.bill.life_bill;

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

public class MyLifeBillAty_ViewBinding implements Unbinder {
  private MyLifeBillAty target;

  private View backRLView;

  @UiThread
  public MyLifeBillAty_ViewBinding(MyLifeBillAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLifeBillAty_ViewBinding(final MyLifeBillAty target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.billSTL = Utils.findRequiredViewAsType(source, R.id.bill_STL, "field 'billSTL'", SlidingTabLayout.class);
    target.dataVP = Utils.findRequiredViewAsType(source, R.id.data_VP, "field 'dataVP'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRLView = view;
    // The debouncing listener filters rapid repeated taps, so a burst of clicks does not call
    // onClick more than once.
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
    MyLifeBillAty target = this.target;
    // Clearing the target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.billSTL = null;
    target.dataVP = null;

    // Removing the listener drops the anonymous class's reference to the activity along with the
    // view.
    backRLView.setOnClickListener(null);
    backRLView = null;
  }
}
