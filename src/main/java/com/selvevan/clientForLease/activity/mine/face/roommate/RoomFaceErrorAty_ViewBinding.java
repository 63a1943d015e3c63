/*
 * Connects RoomFaceErrorAty to its layout. It finds each required view by id, casts it into the
 * activity's fields, and routes clicks on img_SDV, back_STV, reSubmit_STV and back_RL to the
 * activity's onClick through ButterKnife's debouncing listener. The clickable views are kept so
 * unbind can remove their listeners and drop every reference; a second unbind throws.
 */
package com.selvevan.clientForLease.activity.mine.face.roommate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;

public class RoomFaceErrorAty_ViewBinding implements Unbinder {
  private RoomFaceErrorAty target;

  private View view7f09025a;

  private View view7f090089;

  private View view7f0903c7;

  private View view7f090087;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public RoomFaceErrorAty_ViewBinding(RoomFaceErrorAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomFaceErrorAty_ViewBinding(final RoomFaceErrorAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants throw when the id is absent or the view has the
    // wrong type, and the message names the field.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    // A single lookup serves both the field and the click listener, and the view is kept so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.img_SDV, "field 'imgSDV' and method 'onClick'");
    target.imgSDV = Utils.castView(view, R.id.img_SDV, "field 'imgSDV'", SimpleDraweeView.class);
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_STV, "field 'backSTV' and method 'onClick'");
    target.backSTV = Utils.castView(view, R.id.back_STV, "field 'backSTV'", SuperTextView.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reSubmit_STV, "field 'reSubmitSTV' and method 'onClick'");
    target.reSubmitSTV = Utils.castView(view, R.id.reSubmit_STV, "field 'reSubmitSTV'", SuperTextView.class);
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_Tv, "field 'msgTv'", TextView.class);
    // back_RL is bound only for clicks, so no activity field holds it.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoomFaceErrorAty target = this.target;
    // target also serves as the bound flag. It is cleared first, so a repeated unbind fails here
    // instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.imgSDV = null;
    target.backSTV = null;
    target.reSubmitSTV = null;
    target.msgTv = null;

    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
