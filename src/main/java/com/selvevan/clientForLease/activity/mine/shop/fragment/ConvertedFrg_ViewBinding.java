/*
 * Holds the view binding for ConvertedFrg. The constructor finds five views by id in the inflated
 * layout and assigns them to the fragment, and unbind sets them back to null. Clearing the stored
 * target first lets a second unbind be detected.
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

public class ConvertedFrg_ViewBinding implements Unbinder {
  private ConvertedFrg target;

  @UiThread
  public ConvertedFrg_ViewBinding(ConvertedFrg target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with an error that names the field, so
    // the layout must supply all five.
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.convertedRv = Utils.findRequiredViewAsType(source, R.id.converted_Rv, "field 'convertedRv'", RecyclerView.class);
    target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertedFrg target = this.target;
    // The first unbind cleared target, so any later call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.convertedRv = null;
    target.dataSRF = null;
  }
}
