/*
 * Binds the payWB field of AliPayH5Aty to the WebView with id pay_WB through ButterKnife, and
 * clears it again on unbind.
 */
package com.selvevan.clientForLease.activity.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class AliPayH5Aty_ViewBinding implements Unbinder {
  private AliPayH5Aty target;

  public AliPayH5Aty_ViewBinding(AliPayH5Aty target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliPayH5Aty_ViewBinding(AliPayH5Aty target, View source) {
    this.target = target;

    target.payWB = Utils.findRequiredViewAsType(source, R.id.pay_WB, "field 'payWB'", WebView.class);
  }

  @Override
  public void unbind() {
    AliPayH5Aty target = this.target;
    // A second unbind fails fast instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payWB = null;
  }
}
