/*
 * Fills the three general views of EnterpriseEntrustFrg from a supplied root view, and unbind()
 * nulls them again. There is no decor-view constructor and no click binding, so the caller passes
 * the fragment's inflated view.
 */
package com.selvevan.clientForLease.activity.home.entrust;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class EnterpriseEntrustFrg_ViewBinding implements Unbinder {
  private EnterpriseEntrustFrg target;

  public EnterpriseEntrustFrg_ViewBinding(EnterpriseEntrustFrg target, View source) {
    this.target = target;

    // A missing ID or wrong view type here throws IllegalStateException naming the field.
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EnterpriseEntrustFrg target = this.target;
    // A second unbind() fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
  }
}
