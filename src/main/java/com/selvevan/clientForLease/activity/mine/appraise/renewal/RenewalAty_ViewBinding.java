/*
 * Binds RenewalAty's views to its fields with ButterKnife and wires the back_RL click to
 * RenewalAty.onClick. The one-argument constructor uses the window's decor view as the root, so
 * the content view must already be set. Each lookup fails at bind time if a view is missing or has
 * another type. unbind nulls the fields and removes the click listener; a second call throws.
 */
package com.selvevan.clientForLease.activity.mine.appraise.renewal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selvevan.clientForLease.R;

public class RenewalAty_ViewBinding implements Unbinder {
  private RenewalAty target;

  private View backRLView;

  public RenewalAty_ViewBinding(RenewalAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenewalAty_ViewBinding(final RenewalAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.appraiseSTL = Utils.findRequiredViewAsType(source, R.id.appraise_STL, "field 'appraiseSTL'", SlidingTabLayout.class);
    target.dataVP = Utils.findRequiredViewAsType(source, R.id.data_VP, "field 'dataVP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    // Kept so unbind can detach the listener from this view.
    backRLView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one is
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RenewalAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.appraiseSTL = null;
    target.dataVP = null;

    backRLView.setOnClickListener(null);
    backRLView = null;
  }
}
