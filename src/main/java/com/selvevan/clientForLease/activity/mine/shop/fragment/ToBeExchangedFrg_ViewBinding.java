/*
 * Holds the view bindings for ToBeExchangedFrg. The constructor finds five views in the source
 * view by id and assigns them to the fragment's fields, and unbind clears those fields again.
 */
package com.selvevan.clientForLease.activity.mine.shop.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ToBeExchangedFrg_ViewBinding implements Unbinder {
  private ToBeExchangedFrg target;

  public ToBeExchangedFrg_ViewBinding(ToBeExchangedFrg target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, citing the quoted field name, when the id is missing or the
    // view has another type.
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.toBeExchangedRv = Utils.findRequiredViewAsType(source, R.id.toBeExchanged_Rv, "field 'toBeExchangedRv'", RecyclerView.class);
    target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ToBeExchangedFrg target = this.target;
    // target is nulled right after this check, so a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.toBeExchangedRv = null;
    target.dataSRF = null;
  }
}
