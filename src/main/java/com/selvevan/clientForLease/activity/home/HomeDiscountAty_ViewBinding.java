/*
 * Binds the four view fields of HomeDiscountAty from its layout and sends a debounced click on the
 * back row to the screen's onClick with the clicked view. unbind nulls those fields and the
 * listener, and throws if it is called again.
 */
package com.selvevan.clientForLease.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class HomeDiscountAty_ViewBinding implements Unbinder {
  private HomeDiscountAty target;

  /**
   * Kept only so that unbind can remove the back row's listener.
   */
  private View view7f090087;

  public HomeDiscountAty_ViewBinding(HomeDiscountAty target) {
    // Searches from the window's decor view, so the screen's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeDiscountAty_ViewBinding(final HomeDiscountAty target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.moveHouseIv = Utils.findRequiredViewAsType(source, R.id.moveHouseIv, "field 'moveHouseIv'", ImageView.class);
    // This view is a click source only. The screen's onClick matches it by the back_RL id, so that
    // id must stay the same in both places.
    view7f090087 = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view7f090087.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeDiscountAty target = this.target;
    // Guards against a repeated unbind, because target is cleared on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.moveHouseIv = null;

    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
