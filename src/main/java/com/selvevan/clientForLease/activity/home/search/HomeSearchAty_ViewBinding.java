/*
 * Connects HomeSearchAty's view fields to the views in its layout by id and routes clicks on the
 * back area to onClick, then undoes both in unbind. Each lookup is required, so a missing id fails
 * at bind time with the field's name.
 */
package com.selvevan.clientForLease.activity.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.flowlayout.TagFlowLayout;

public class HomeSearchAty_ViewBinding implements Unbinder {
  private HomeSearchAty target;

  private View backRlView;

  @UiThread
  public HomeSearchAty_ViewBinding(HomeSearchAty target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSearchAty_ViewBinding(HomeSearchAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search_ET, "field 'searchET'", EditText.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_Tv, "field 'backTv'", TextView.class);
    target.historyLLT = Utils.findRequiredViewAsType(source, R.id.history_LLT, "field 'historyLLT'", LinearLayout.class);
    target.historyTFL = Utils.findRequiredViewAsType(source, R.id.history_TFL, "field 'historyTFL'", TagFlowLayout.class);
    target.hotRentalRv = Utils.findRequiredViewAsType(source, R.id.hot_rental_Rv, "field 'hotRentalRv'", RecyclerView.class);
    target.noSearchResultLLT = Utils.findRequiredViewAsType(source, R.id.no_search_result_LLT, "field 'noSearchResultLLT'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRlView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so rapid taps
    // call onClick once.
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
    HomeSearchAty target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.searchET = null;
    target.backTv = null;
    target.historyLLT = null;
    target.historyTFL = null;
    target.hotRentalRv = null;
    target.noSearchResultLLT = null;

    // Removing the listener stops the back view from holding on to the unbound activity.
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
