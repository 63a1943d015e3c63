/*
 * Connects LoginAty to its layout. Each bound field is looked up by id in the source view and cast
 * to its declared type. The four clickable views pass taps to target.onClick through debounced
 * listeners. unbind reverses this by nulling every field and listener so the views no longer hold
 * the activity, and it may run only once.
 */
package com.selvevan.clientForLease.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.ClearEditText;

public class LoginAty_ViewBinding implements Unbinder {

  private LoginAty target;

  private View timeTvView;
  private View loginSTVView;
  private View backRLView;
  private View pwdLoginTvView;

  /**
   * Uses the window's decor view as the search root, so every id must be in the activity's view
   * hierarchy.
   */
  public LoginAty_ViewBinding(LoginAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginAty_ViewBinding(final LoginAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names the field it was looking
    // for.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.phoneCET = Utils.findRequiredViewAsType(source, R.id.phone_CET, "field 'phoneCET'", ClearEditText.class);
    target.codeCET = Utils.findRequiredViewAsType(source, R.id.code_CET, "field 'codeCET'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.time_Tv, "field 'timeTv' and method 'onClick'");
    target.timeTv = Utils.castView(view, R.id.time_Tv, "field 'timeTv'", TextView.class);
    // Kept so unbind can detach the listener. back_RL and pwdLogin_Tv have no target field and are
    // held only for this purpose.
    timeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_Tv, "field 'errorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_STV, "field 'loginSTV' and method 'onClick'");
    target.loginSTV = Utils.castView(view, R.id.login_STV, "field 'loginSTV'", SuperTextView.class);
    loginSTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_Tv, "field 'tipTv'", TextView.class);
    target.checkRB = Utils.findRequiredViewAsType(source, R.id.check_RB, "field 'checkRB'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwdLogin_Tv, "method 'onClick'");
    pwdLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginAty target = this.target;
    // target is nulled right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.phoneCET = null;
    target.codeCET = null;
    target.timeTv = null;
    target.errorTv = null;
    target.loginSTV = null;
    target.tipTv = null;
    target.checkRB = null;

    timeTvView.setOnClickListener(null);
    timeTvView = null;
    loginSTVView.setOnClickListener(null);
    loginSTVView = null;
    backRLView.setOnClickListener(null);
    backRLView = null;
    pwdLoginTvView.setOnClickListener(null);
    pwdLoginTvView = null;
  }
}
