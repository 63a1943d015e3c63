/*
 * Binds MyEquitiesFrg's four views from its inflated layout in the constructor and nulls them in
 * unbind. The stored target is cleared first, so a repeated unbind is detected and rejected with
 * an exception.
 */
package com.selvevan.clientForLease.activity.mine.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class MyEquitiesFrg_ViewBinding implements Unbinder {
  private MyEquitiesFrg target;

  @UiThread
  public MyEquitiesFrg_ViewBinding(MyEquitiesFrg target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an error naming the field.
    target.equitiesIv = Utils.findRequiredViewAsType(source, R.id.equities_Iv, "field 'equitiesIv'", ImageView.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEquitiesFrg target = this.target;
    // Reached on a second unbind, after the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.equitiesIv = null;
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
  }
}
