/*
 * Finds the four views NewHouseFrg needs inside a root view and stores them in its fields, then
 * clears those fields on unbind. Each lookup is required: a missing id or a view of another class
 * throws, with the description string naming the field.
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

public class NewHouseFrg_ViewBinding implements Unbinder {
  private NewHouseFrg target;

  public NewHouseFrg_ViewBinding(NewHouseFrg target, View source) {
    this.target = target;

    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.newHouseRv = Utils.findRequiredViewAsType(source, R.id.new_house_Rv, "field 'newHouseRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewHouseFrg target = this.target;
    // Unbinding works only once. The target reference is nulled first, so a second call throws
    // here instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.newHouseRv = null;
  }
}
