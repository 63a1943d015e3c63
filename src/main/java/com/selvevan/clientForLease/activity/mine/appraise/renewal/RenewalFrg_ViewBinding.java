/*
 * Connects RenewalFrg's five view fields to views in its layout and later clears them. The
 * constructor, reached through ButterKnife.bind in onCreateView, looks up each view by id and
 * checks its type. unbind, called from onDestroyView, nulls them again and throws if called twice.
 */
package com.selvevan.clientForLease.activity.mine.appraise.renewal;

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

public class RenewalFrg_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings were already cleared.
   */
  private RenewalFrg target;

  @UiThread
  public RenewalFrg_ViewBinding(RenewalFrg target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has a different class, naming
    // the field from the quoted text.
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalFrg target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the fragment's dataSRF checks make late network responses return
    // early.
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.dataRv = null;
    target.dataSRF = null;
  }
}
