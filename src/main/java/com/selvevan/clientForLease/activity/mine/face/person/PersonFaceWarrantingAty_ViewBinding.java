/*
 * Binds PersonFaceWarrantingAty's status bar, back icon, title and preview fields, and wires
 * back_RL, the only clickable view, to the activity's no-argument onClick. unbind clears those
 * fields, detaches the listener and throws if called again.
 */
package com.selvevan.clientForLease.activity.mine.face.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;

public class PersonFaceWarrantingAty_ViewBinding implements Unbinder {
  private PersonFaceWarrantingAty target;

  private View view7f090087;

  public PersonFaceWarrantingAty_ViewBinding(PersonFaceWarrantingAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout lacking any of these ids throws here with the quoted
   * description.
   */
  public PersonFaceWarrantingAty_ViewBinding(final PersonFaceWarrantingAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.imgSDV = Utils.findRequiredViewAsType(source, R.id.img_SDV, "field 'imgSDV'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's onClick takes no parameters.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PersonFaceWarrantingAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.imgSDV = null;

    // Detaching the listener drops its captured reference to the activity.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
