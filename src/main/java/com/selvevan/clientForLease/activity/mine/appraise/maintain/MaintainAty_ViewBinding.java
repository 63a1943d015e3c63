/*
 * Connects MaintainAty's view fields to views looked up by id in a root view, routes taps on
 * back_RL to onClick, and undoes both in unbind. Each lookup is required, so a missing id stops
 * construction with an exception naming the field.
 */
package com.selvevan.clientForLease.activity.mine.appraise.maintain;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selvevan.clientForLease.R;

public class MaintainAty_ViewBinding implements Unbinder {
  private MaintainAty target;

  private View backRlView;

  public MaintainAty_ViewBinding(MaintainAty target) {
    // With no explicit root, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MaintainAty_ViewBinding(final MaintainAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.appraiseSTL = Utils.findRequiredViewAsType(source, R.id.appraise_STL, "field 'appraiseSTL'", SlidingTabLayout.class);
    target.dataVP = Utils.findRequiredViewAsType(source, R.id.data_VP, "field 'dataVP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRlView = view;
    // The debouncing listener drops rapid repeat taps, so onClick runs once per burst rather than
    // finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MaintainAty target = this.target;
    // unbind works once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.appraiseSTL = null;
    target.dataVP = null;

    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
