/*
 * Wires a ReserveSecondAty to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches debounced click listeners that forward to the
 * activity's onClick(View). unbind reverses this by clearing those fields and detaching the
 * listeners, and it may run only once.
 */
package com.selvevan.clientForLease.activity.reserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;
import com.tencent.smtt.sdk.WebView;

public class ReserveSecondAty_ViewBinding implements Unbinder {
  private ReserveSecondAty target;

  /**
   * Kept only so unbind can detach its listener; readRB itself is also stored on the activity.
   */
  private View readRBView;

  private View nextStepSTVView;

  private View backRLView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs.
   */
  public ReserveSecondAty_ViewBinding(ReserveSecondAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReserveSecondAty_ViewBinding(final ReserveSecondAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    // findRequiredView throws IllegalStateException naming this description if the id is missing,
    // so every view here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.read_RB, "field 'readRB' and method 'onClick'");
    target.readRB = Utils.castView(view, R.id.read_RB, "field 'readRB'", RadioButton.class);
    readRBView = view;
    // The read button, the next-step button and the back area all forward to the same onClick,
    // which tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.next_step_STV, "field 'nextStepSTV' and method 'onClick'");
    target.nextStepSTV = Utils.castView(view, R.id.next_step_STV, "field 'nextStepSTV'", SuperTextView.class);
    nextStepSTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReserveSecondAty target = this.target;
    // A second unbind fails here because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.readRB = null;
    target.webView = null;
    target.nextStepSTV = null;

    // The listeners are detached because each one captures target and would otherwise keep the
    // activity reachable from its views.
    readRBView.setOnClickListener(null);
    readRBView = null;
    nextStepSTVView.setOnClickListener(null);
    nextStepSTVView = null;
    backRLView.setOnClickListener(null);
    backRLView = null;
  }
}
