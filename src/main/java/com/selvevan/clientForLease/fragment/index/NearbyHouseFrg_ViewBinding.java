/*
 * Looks up the four views NearbyHouseFrg uses by id and assigns them to its fields, then clears
 * them again on unbind. Each lookup fails with an exception if the view is missing or has another
 * type.
 */
package com.selvevan.clientForLease.fragment.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class NearbyHouseFrg_ViewBinding implements Unbinder {
  private NearbyHouseFrg target;

  public NearbyHouseFrg_ViewBinding(NearbyHouseFrg target, View source) {
    this.target = target;

    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.nearbyRv = Utils.findRequiredViewAsType(source, R.id.nearby_Rv, "field 'nearbyRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NearbyHouseFrg target = this.target;
    // A second unbind throws because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.nearbyRv = null;
  }
}
