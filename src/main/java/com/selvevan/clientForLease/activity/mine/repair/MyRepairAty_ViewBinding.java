/*
 * Connects MyRepairAty's views to its fields and sends clicks on the back and right header areas
 * to its onClick, using ButterKnife's Utils lookups. unbind must then be called once to drop every
 * view reference and listener.
 */
package com.selvevan.clientForLease.activity.mine.repair;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selvevan.clientForLease.R;

public class MyRepairAty_ViewBinding implements Unbinder {
  private MyRepairAty target;

  private View view2131296391;

  private View view2131297285;

  public MyRepairAty_ViewBinding(MyRepairAty target) {
    // With no root given, lookups search the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyRepairAty_ViewBinding(final MyRepairAty target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws if the id is missing from the layout, and the quoted text names
    // the field or method in that error.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_Iv, "field 'rightIv'", ImageView.class);
    target.tabSTL = Utils.findRequiredViewAsType(source, R.id.tab_STL, "field 'tabSTL'", SlidingTabLayout.class);
    target.dataVP = Utils.findRequiredViewAsType(source, R.id.data_VP, "field 'dataVP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the main thread
    // re-enables it, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_RL, "method 'onClick'");
    view2131297285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRepairAty target = this.target;
    // target is null after the first unbind, so a repeat call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.tabSTL = null;
    target.dataVP = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
  }
}
