/*
 * Binds SelectCouponListAty's view fields and two click handlers to views found under a root view,
 * and clears them again. The one-argument constructor uses the window's decor view as that root.
 * The two-argument constructor fills each field by id and sends back_RL and submit_LLT clicks
 * through DebouncingOnClickListener to target.onClick. unbind nulls the fields, detaches both
 * listeners and throws if called a second time.
 */
package com.selvevan.clientForLease.activity.mine.coupon;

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

public class SelectCouponListAty_ViewBinding implements Unbinder {
  private SelectCouponListAty target;

  /**
   * Holds the back_RL view so unbind can remove its listener.
   */
  private View view2131296391;

  /**
   * Holds the submit_LLT view for the same reason.
   */
  private View view2131297428;

  @UiThread
  public SelectCouponListAty_ViewBinding(SelectCouponListAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCouponListAty_ViewBinding(final SelectCouponListAty target, View source) {
    this.target = target;

    View view;
    // A required-view lookup throws if the id is missing from the layout, naming the field in its
    // message.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    // Debouncing ignores rapid repeat clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_LLT, "method 'onClick'");
    view2131297428 = view;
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
    SelectCouponListAty target = this.target;
    // target doubles as the bound flag; once it is null, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.dataRv = null;
    target.dataSRF = null;

    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131297428.setOnClickListener(null);
    view2131297428 = null;
  }
}
