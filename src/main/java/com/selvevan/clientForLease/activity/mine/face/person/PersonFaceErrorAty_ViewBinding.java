/*
 * Attaches a PersonFaceErrorAty to its layout. The two-argument constructor looks up each required
 * view by id and stores it in the activity's fields. It then routes clicks on the picture, both
 * back controls and the resubmit control to the activity's onClick(View), and unbind reverses all
 * of it. The single-argument constructor searches the window's decor view, so the content view
 * must already be set. A missing id or a view of the wrong type throws, and the message carries
 * the quoted field or method description.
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

public class PersonFaceErrorAty_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which sets it to null so that a second unbind can be
   * detected.
   */
  private PersonFaceErrorAty target;

  /**
   * Each view field keeps a clicked view so that unbind can still detach its listener after the
   * activity's fields are cleared.
   */
  private View view7f09025a;

  private View view7f090087;

  private View view7f090089;

  private View view7f0903c7;

  public PersonFaceErrorAty_ViewBinding(PersonFaceErrorAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonFaceErrorAty_ViewBinding(final PersonFaceErrorAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    // The picture is both stored as a field and wired for clicks, so one lookup serves both, and
    // castView checks that it is a SimpleDraweeView.
    view = Utils.findRequiredView(source, R.id.img_SDV, "field 'imgSDV' and method 'onClick'");
    target.imgSDV = Utils.castView(view, R.id.img_SDV, "field 'imgSDV'", SimpleDraweeView.class);
    view7f09025a = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_Tv, "field 'msgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_STV, "method 'onClick'");
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reSubmit_STV, "method 'onClick'");
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonFaceErrorAty target = this.target;
    // A second call throws instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.imgSDV = null;
    target.msgTv = null;

    // Clearing each listener breaks the reference from the view to the activity that the anonymous
    // listener holds.
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
  }
}
