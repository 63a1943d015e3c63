/*
 * Connects MaintainFinishFrg's placeholder image, placeholder text, placeholder container,
 * RecyclerView and refresh layout to views looked up by id in the fragment's root, and sets them
 * back to null in unbind. Each lookup is required, so a missing id throws with the field name in
 * the message.
 */
package com.selvevan.clientForLease.activity.mine.appraise.maintain;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaintainFinishFrg_ViewBinding implements Unbinder {
  private MaintainFinishFrg target;

  public MaintainFinishFrg_ViewBinding(MaintainFinishFrg target, View source) {
    this.target = target;

    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MaintainFinishFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of repeating the work.
    this.target = null;

    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.dataRv = null;
    target.dataSRF = null;
  }
}
