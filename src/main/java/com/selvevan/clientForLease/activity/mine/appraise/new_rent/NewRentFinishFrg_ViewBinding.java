/*
 * Looks up the five views NewRentFinishFrg uses (placeholder, list and refresh container) under
 * the given root and stores them in its fields; unbind nulls them again. The fragment binds in
 * onCreateView and unbinds in onDestroyView, so these fields are only non-null while its view
 * exists.
 */
package com.selvevan.clientForLease.activity.mine.appraise.new_rent;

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

public class NewRentFinishFrg_ViewBinding implements Unbinder {
  private NewRentFinishFrg target;

  @UiThread
  public NewRentFinishFrg_ViewBinding(NewRentFinishFrg target, View source) {
    this.target = target;

    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    // The fragment's refresh, paging and empty-state logic all act on these two views.
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRentFinishFrg target = this.target;
    // Fails on a second unbind, since the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.dataRv = null;
    target.dataSRF = null;
  }
}
