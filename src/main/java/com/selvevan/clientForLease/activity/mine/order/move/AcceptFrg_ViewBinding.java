/*
 * Connects an AcceptFrg to its inflated view. The constructor looks up five views by ID and stores
 * them in the fragment's fields, and unbind clears those fields and drops the back reference. Each
 * instance can be unbound only once.
 */
package com.selvevan.clientForLease.activity.mine.order.move;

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

public class AcceptFrg_ViewBinding implements Unbinder {
  private AcceptFrg target;

  @UiThread
  public AcceptFrg_ViewBinding(AcceptFrg target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the ID is absent from source or the
    // view is not of the requested type.
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    target.dataSRL = Utils.findRequiredViewAsType(source, R.id.data_SRL, "field 'dataSRL'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptFrg target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.dataRv = null;
    target.dataSRL = null;
  }
}
