/*
 * Wires EnterpriseFaceFourAty's four view fields from its layout and sends clicks on the back area
 * to the activity's no-argument onClick. unbind clears those fields and the back listener, and may
 * run only once.
 */
package com.selvevan.clientForLease.activity.mine.face.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;

public class EnterpriseFaceFourAty_ViewBinding implements Unbinder {
  private EnterpriseFaceFourAty target;

  private View view7f090087;

  public EnterpriseFaceFourAty_ViewBinding(EnterpriseFaceFourAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseFaceFourAty_ViewBinding(final EnterpriseFaceFourAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.imgSDV = Utils.findRequiredViewAsType(source, R.id.img_SDV, "field 'imgSDV'", SimpleDraweeView.class);
    // back_RL is only a click source, not a field, so it is kept here just to remove its listener
    // in unbind. The debouncing listener collapses rapid repeated taps.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseFaceFourAty target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.imgSDV = null;

    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
