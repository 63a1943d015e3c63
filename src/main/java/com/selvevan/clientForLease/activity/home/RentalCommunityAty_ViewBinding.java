/*
 * Connects RentalCommunityAty's annotated fields and its back-button click to views in its layout,
 * and undoes that on unbind. The constructor looks up each view by id and stores it into the
 * activity; unbind clears the same fields, removes the listener, and may run only once.
 */
package com.selvevan.clientForLease.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RentalCommunityAty_ViewBinding implements Unbinder {
  private RentalCommunityAty target;

  /**
   * Kept so unbind can detach the click listener from back_RL, which has no field of its own in
   * the activity.
   */
  private View backRLView;

  @UiThread
  public RentalCommunityAty_ViewBinding(RentalCommunityAty target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentalCommunityAty_ViewBinding(final RentalCommunityAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so every one of these ids must
    // exist.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    target.dataSRL = Utils.findRequiredViewAsType(source, R.id.data_SRL, "field 'dataSRL'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRLView = view;
    // Debounced listener: rapid repeated taps on back_RL are collapsed before they reach onClick.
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
    RentalCommunityAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the check above instead of touching cleared
    // fields.
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.dataRv = null;
    target.dataSRL = null;

    backRLView.setOnClickListener(null);
    backRLView = null;
  }
}
