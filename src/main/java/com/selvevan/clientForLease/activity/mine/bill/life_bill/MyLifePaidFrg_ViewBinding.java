/*
 * Binds MyLifePaidFrg's five view fields from the given root view, each looked up by id and
 * required to exist with the expected type. A missing view fails at bind time with a message
 * naming the field. unbind sets every field back to null and refuses a second call. The fragment's
 * network callbacks check for that null paidSRF, so a late response stops before touching any
 * view.
 */
package com.selvevan.clientForLease.activity.mine.bill.life_bill;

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

public class MyLifePaidFrg_ViewBinding implements Unbinder {
  private MyLifePaidFrg target;

  @UiThread
  public MyLifePaidFrg_ViewBinding(MyLifePaidFrg target, View source) {
    this.target = target;

    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    target.paidSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'paidSRF'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLifePaidFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes any repeated unbind throw instead of
    // running again.
    this.target = null;

    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.dataRv = null;
    target.paidSRF = null;
  }
}
