/*
 * Connects EnterpriseFaceThirdAty's annotated fields and click handler to its views. The
 * one-argument constructor binds against the activity window's decor view. The two-argument
 * constructor looks up each required view, failing if one is missing or of the wrong type, stores
 * it on the target, and routes clicks on the image, the authorize button and the back area to
 * target.onClick through debouncing listeners. unbind clears those fields and listeners and may be
 * called only once.
 */
package com.selvevan.clientForLease.activity.mine.face.enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;

public class EnterpriseFaceThirdAty_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private EnterpriseFaceThirdAty target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View imgSDVView;

  private View warrantSTVView;

  private View backRLView;

  @UiThread
  public EnterpriseFaceThirdAty_ViewBinding(EnterpriseFaceThirdAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseFaceThirdAty_ViewBinding(final EnterpriseFaceThirdAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    // The description names both the field and the method, so a missing view reports both uses in
    // its error.
    view = Utils.findRequiredView(source, R.id.img_SDV, "field 'imgSDV' and method 'onClick'");
    target.imgSDV = Utils.castView(view, R.id.img_SDV, "field 'imgSDV'", SimpleDraweeView.class);
    imgSDVView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.warrant_STV, "field 'warrantSTV' and method 'onClick'");
    target.warrantSTV = Utils.castView(view, R.id.warrant_STV, "field 'warrantSTV'", SuperTextView.class);
    warrantSTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_RL has no field, only a click route, so only its view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseFaceThirdAty target = this.target;
    // A second call throws here, because target was nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.imgSDV = null;
    target.warrantSTV = null;

    imgSDVView.setOnClickListener(null);
    imgSDVView = null;
    warrantSTVView.setOnClickListener(null);
    warrantSTVView = null;
    backRLView.setOnClickListener(null);
    backRLView = null;
  }
}
