/*
 * Connects HouseBillAty to its layout. Each view is looked up by id and stored in the activity's
 * fields. The house selector row and the back button get listeners that forward to target.onClick,
 * and unbind clears the fields and listeners again. The tabs and pager are stored without
 * listeners.
 */
package com.selvevan.clientForLease.activity.mine.bill.house;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selvevan.clientForLease.R;

public class HouseBillAty_ViewBinding implements Unbinder {
  private HouseBillAty target;

  /**
   * Kept only so unbind can remove the listeners from these two views.
   */
  private View view7f09044b;

  private View view7f090087;

  public HouseBillAty_ViewBinding(HouseBillAty target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HouseBillAty_ViewBinding(final HouseBillAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.tabSTL = Utils.findRequiredViewAsType(source, R.id.tab_STL, "field 'tabSTL'", SlidingTabLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
    // The description string goes into the exception thrown when the id is missing, and castView
    // also checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.select_house_LLT, "field 'selectHouseLLT' and method 'onClick'");
    target.selectHouseLLT = Utils.castView(view, R.id.select_house_LLT, "field 'selectHouseLLT'", LinearLayout.class);
    view7f09044b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dataVP = Utils.findRequiredViewAsType(source, R.id.data_VP, "field 'dataVP'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseBillAty target = this.target;
    // Unbinding twice throws, because target is already null on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.tabSTL = null;
    target.nameTv = null;
    target.selectHouseLLT = null;
    target.dataVP = null;

    // Listeners are detached so these views no longer call back into the activity once unbound.
    view7f09044b.setOnClickListener(null);
    view7f09044b = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
