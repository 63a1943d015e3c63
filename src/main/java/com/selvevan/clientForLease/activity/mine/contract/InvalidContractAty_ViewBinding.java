/*
 * Connects InvalidContractAty's annotated fields to the views found by id under a root view. If
 * any required view is missing it fails at once, and it sends clicks on back_RL to the activity's
 * onClick. unbind nulls those fields, removes the listener and clears the target, so a second
 * unbind throws.
 */
package com.selvevan.clientForLease.activity.mine.contract;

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

public class InvalidContractAty_ViewBinding implements Unbinder {
  private InvalidContractAty target;

  /**
   * Keeps the back_RL view so unbind can remove its click listener.
   */
  private View view2131296391;

  @UiThread
  public InvalidContractAty_ViewBinding(InvalidContractAty target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvalidContractAty_ViewBinding(final InvalidContractAty target, View source) {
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
    view2131296391 = view;
    // The debouncing listener drops taps that arrive too quickly after one already being handled.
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
    InvalidContractAty target = this.target;
    // target is null only after an earlier unbind, so calling it twice is an error.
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
  }
}
