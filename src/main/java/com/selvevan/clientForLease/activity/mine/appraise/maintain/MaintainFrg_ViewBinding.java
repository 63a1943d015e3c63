/*
 * Connects a MaintainFrg to five views found under a given root view and later detaches them. The
 * constructor looks up each view by its resource id, casts it to the expected type and stores it
 * straight into the fragment's fields. unbind nulls those same fields so the fragment stops
 * holding the view tree.
 */
package com.selvevan.clientForLease.activity.mine.appraise.maintain;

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

public class MaintainFrg_ViewBinding implements Unbinder {
  private MaintainFrg target;

  @UiThread
  public MaintainFrg_ViewBinding(MaintainFrg target, View source) {
    this.target = target;

    // Each lookup is required: a missing or wrongly typed view stops binding with an exception
    // whose message carries the quoted field description.
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainFrg target = this.target;
    // Clearing the target first makes a second unbind call fail here instead of silently repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.dataRv = null;
    target.dataSRF = null;
  }
}
