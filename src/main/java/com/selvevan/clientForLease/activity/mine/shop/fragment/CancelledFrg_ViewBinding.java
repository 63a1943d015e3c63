/*
 * Holds the view binding for CancelledFrg. The constructor looks up five views in the fragment's
 * inflated layout and stores them in its fields, and unbind clears them. The target reference is
 * the only state and also guards against a second unbind.
 */
package com.selvevan.clientForLease.activity.mine.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CancelledFrg_ViewBinding implements Unbinder {
  private CancelledFrg target;

  @UiThread
  public CancelledFrg_ViewBinding(CancelledFrg target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent from source or the
    // view has another type, so the layout must contain all five views.
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.canceledRv = Utils.findRequiredViewAsType(source, R.id.canceled_Rv, "field 'canceledRv'", RecyclerView.class);
    target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelledFrg target = this.target;
    // target is cleared before the fields, so a repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.canceledRv = null;
    target.dataSRF = null;
  }
}
