/*
 * Binds QuiteRentFinishFrg's views to its fields with ButterKnife and clears them again. That
 * fragment creates this binding through ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView. Each lookup fails at bind time if the id is missing or has another type. After
 * unbind the fragment's dataSRF is null, and its network callbacks and finishRefreshLoad test for
 * exactly that.
 */
package com.selvevan.clientForLease.activity.mine.appraise.quit_rent;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuiteRentFinishFrg_ViewBinding implements Unbinder {
  private QuiteRentFinishFrg target;

  public QuiteRentFinishFrg_ViewBinding(QuiteRentFinishFrg target, View source) {
    this.target = target;

    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QuiteRentFinishFrg target = this.target;
    // Calling unbind twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.dataRv = null;
    target.dataSRF = null;
  }
}
