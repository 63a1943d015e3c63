/*
 * Looks up five views of a CancelFrg layout under a given root view and stores them in the
 * fragment's fields, then sets those fields back to null in unbind. Unbind can run only once after
 * the constructor, because a second call throws.
 */
package com.selvevan.clientForLease.activity.mine.order.move;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CancelFrg_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind. Null afterwards marks the binding as
   * already released.
   */
  private CancelFrg target;

  public CancelFrg_ViewBinding(CancelFrg target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the fragment's layout must contain all five ids.
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    target.dataSRL = Utils.findRequiredViewAsType(source, R.id.data_SRL, "field 'dataSRL'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CancelFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.dataRv = null;
    target.dataSRL = null;
  }
}
