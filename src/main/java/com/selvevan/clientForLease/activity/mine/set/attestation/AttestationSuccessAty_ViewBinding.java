/*
 * Connects AttestationSuccessAty's fields to views found by id and sends clicks on the back area
 * to its argument-free onClick, which only finishes the page. Every lookup and the listener are
 * set up in the constructor; unbind clears them and must be called at most once.
 */
package com.selvevan.clientForLease.activity.mine.set.attestation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class AttestationSuccessAty_ViewBinding implements Unbinder {
  private AttestationSuccessAty target;

  private View backRlView;

  public AttestationSuccessAty_ViewBinding(AttestationSuccessAty target) {
    // Searches the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AttestationSuccessAty_ViewBinding(final AttestationSuccessAty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, naming the field in the error.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_Tv, "field 'typeTv'", TextView.class);
    target.idNumberTv = Utils.findRequiredViewAsType(source, R.id.idNumber_Tv, "field 'idNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRlView = view;
    // The clicked view is not passed on, because the target method takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AttestationSuccessAty target = this.target;
    // Calling unbind a second time throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.nameTv = null;
    target.typeTv = null;
    target.idNumberTv = null;

    // Removing the listener drops its reference to the activity before the view field is cleared.
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
