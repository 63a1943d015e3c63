/*
 * Binds MaintenanceBillAty's seven view fields by id and routes clicks on the house selector and
 * the back area to its onClick through debouncing listeners. The one-argument constructor binds
 * against the activity's decor view. The two clickable views are kept in fields so unbind can
 * remove their listeners as well as null the view fields. unbind can run once; a second call
 * throws IllegalStateException.
 */
package com.selvevan.clientForLease.activity.mine.bill.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class MaintenanceBillAty_ViewBinding implements Unbinder {
  private MaintenanceBillAty target;

  private View view7f09044b;

  private View view7f090087;

  @UiThread
  public MaintenanceBillAty_ViewBinding(MaintenanceBillAty target) {
    // The decor view is the root of the activity's whole window, so every id in the activity
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceBillAty_ViewBinding(final MaintenanceBillAty target, View source) {
    this.target = target;

    View view;
    // statusBar is declared as a plain View, so it is looked up without a type cast.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.tabSTL = Utils.findRequiredViewAsType(source, R.id.tab_STL, "field 'tabSTL'", SlidingTabLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
    // The view is looked up once and used both for the field and for the click listener; the
    // description names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.select_house_LLT, "field 'selectHouseLLT' and method 'onClick'");
    target.selectHouseLLT = Utils.castView(view, R.id.select_house_LLT, "field 'selectHouseLLT'", LinearLayout.class);
    view7f09044b = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dataVP = Utils.findRequiredViewAsType(source, R.id.data_VP, "field 'dataVP'", ViewPager.class);
    // back_RL has no field, only a click binding, so its view is kept solely so unbind can clear
    // the listener.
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
  @CallSuper
  public void unbind() {
    MaintenanceBillAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.tabSTL = null;
    target.nameTv = null;
    target.selectHouseLLT = null;
    target.dataVP = null;

    // Removing the listeners drops their reference to the activity, which the anonymous listeners
    // hold through the final target parameter.
    view7f09044b.setOnClickListener(null);
    view7f09044b = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
