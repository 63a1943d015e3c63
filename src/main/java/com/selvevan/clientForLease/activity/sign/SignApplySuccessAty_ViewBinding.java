/*
 * Fills SignApplySuccessAty's status bar, back icon and title fields from the layout. It sends
 * clicks on the back area and the my-contracts area to onClick(View) through debounced listeners.
 * unbind clears the fields and listeners and may only be called once.
 */
package com.selvevan.clientForLease.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class SignApplySuccessAty_ViewBinding implements Unbinder {
  private SignApplySuccessAty target;

  private View backRLView;

  private View myContractLLTView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set first.
   */
  public SignApplySuccessAty_ViewBinding(SignApplySuccessAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignApplySuccessAty_ViewBinding(final SignApplySuccessAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    // These two views get no activity field; they are kept here only so unbind can detach their
    // listeners. A missing id throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_contract_LLT, "method 'onClick'");
    myContractLLTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignApplySuccessAty target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;

    backRLView.setOnClickListener(null);
    backRLView = null;
    myContractLLTView.setOnClickListener(null);
    myContractLLTView = null;
  }
}
