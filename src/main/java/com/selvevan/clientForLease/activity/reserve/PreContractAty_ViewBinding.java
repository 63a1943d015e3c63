/*
 * Connects PreContractAty's view fields and click handlers to its layout and later disconnects
 * them. The constructor finds each id under the root, casts the views to their field types and
 * assigns them. It attaches debouncing listeners to read_RB, next_step_STV and back_RL that
 * forward to target.onClick. unbind clears the fields and listeners and throws if called again.
 */
package com.selvevan.clientForLease.activity.reserve;

import android.support.annotation.UiThread;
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

public class PreContractAty_ViewBinding implements Unbinder {
  private PreContractAty target;

  private View readRBView;
  private View nextStepSTVView;
  private View backRLView;

  @UiThread
  public PreContractAty_ViewBinding(PreContractAty target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreContractAty_ViewBinding(final PreContractAty target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    View view;
    // read_RB serves as both a field and a click source; castView checks that the found view is a
    // RadioButton.
    view = Utils.findRequiredView(source, R.id.read_RB, "field 'readRB' and method 'onClick'");
    target.readRB = Utils.castView(view, R.id.read_RB, "field 'readRB'", RadioButton.class);
    readRBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WebView is bound as a field only, with no listener.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.next_step_STV, "field 'nextStepSTV' and method 'onClick'");
    target.nextStepSTV = Utils.castView(view, R.id.next_step_STV, "field 'nextStepSTV'", SuperTextView.class);
    nextStepSTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_RL is looked up only for its listener and stored so unbind can detach it.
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
  public void unbind() {
    PreContractAty target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.readRB = null;
    target.webView = null;
    target.nextStepSTV = null;

    // Detaches every listener set in the constructor so the views no longer reference the
    // activity.
    readRBView.setOnClickListener(null);
    readRBView = null;
    nextStepSTVView.setOnClickListener(null);
    nextStepSTVView = null;
    backRLView.setOnClickListener(null);
    backRLView = null;
  }
}
