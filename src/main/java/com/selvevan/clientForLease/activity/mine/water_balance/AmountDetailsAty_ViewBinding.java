/*
 * Connects AmountDetailsAty's view fields and its back-button click to views in the activity's
 * layout, and later disconnects them. The one-argument constructor searches the window's decor
 * view. The two-argument constructor looks up each id in the given source view and fails if a
 * required view is missing or has the wrong type. unbind clears every field and the click
 * listener, and may be called only once.
 */
package com.selvevan.clientForLease.activity.mine.water_balance;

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

public class AmountDetailsAty_ViewBinding implements Unbinder {
  private AmountDetailsAty target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View backRl;

  @UiThread
  public AmountDetailsAty_ViewBinding(AmountDetailsAty target) {
    // Searching the decor view covers the activity's entire content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmountDetailsAty_ViewBinding(final AmountDetailsAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRl = view;
    // A click on back_RL calls target.onClick, which finishes the activity; the debouncing
    // listener drops clicks that follow in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AmountDetailsAty target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of clearing twice.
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

    // Removing the listener drops its reference to the activity before backRl itself is released.
    backRl.setOnClickListener(null);
    backRl = null;
  }
}
