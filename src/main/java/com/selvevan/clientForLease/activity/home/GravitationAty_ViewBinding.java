/*
 * Binds the four view fields of GravitationAty from its layout and sends a debounced click on the
 * back row to the screen's no-argument onClick. unbind nulls those fields and the listener, and
 * throws if it is called a second time.
 */
package com.selvevan.clientForLease.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.to.aboomy.banner.Banner;

public class GravitationAty_ViewBinding implements Unbinder {
  private GravitationAty target;

  /**
   * Kept only so that unbind can remove the back row's listener.
   */
  private View view7f090087;

  public GravitationAty_ViewBinding(GravitationAty target) {
    // Searches from the window's decor view, so the screen's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GravitationAty_ViewBinding(final GravitationAty target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // No screen field stores this view; it is bound here only as a click source.
    view7f090087 = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view7f090087.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GravitationAty target = this.target;
    // Guards against a repeated unbind, because target is cleared on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.banner = null;

    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
