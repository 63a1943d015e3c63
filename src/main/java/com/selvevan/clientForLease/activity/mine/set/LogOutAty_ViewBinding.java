/*
 * Binds LogOutAty's header, phone, code, timer and submit views to its fields and routes clicks on
 * the timer text, submit button and back area to its onClick. timeTv and loginSTV are both fields
 * and click targets, so each is looked up once and then type-checked. unbind clears the seven
 * fields and the three listeners and can be called only once.
 */
package com.selvevan.clientForLease.activity.mine.set;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.ClearEditText;

public class LogOutAty_ViewBinding implements Unbinder {
  private LogOutAty target;

  /**
   * Kept only for unbind, which detaches the listener from each clicked view.
   */
  private View view2131297475;

  private View view2131296973;

  private View view2131296391;

  public LogOutAty_ViewBinding(LogOutAty target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LogOutAty_ViewBinding(final LogOutAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.phoneCET = Utils.findRequiredViewAsType(source, R.id.phone_CET, "field 'phoneCET'", EditText.class);
    target.codeCET = Utils.findRequiredViewAsType(source, R.id.code_CET, "field 'codeCET'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.time_Tv, "field 'timeTv' and method 'onClick'");
    // castView checks that the found view is a TextView and throws otherwise, naming timeTv in the
    // message.
    target.timeTv = Utils.castView(view, R.id.time_Tv, "field 'timeTv'", TextView.class);
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_STV, "field 'loginSTV' and method 'onClick'");
    target.loginSTV = Utils.castView(view, R.id.login_STV, "field 'loginSTV'", SuperTextView.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogOutAty target = this.target;
    // The first unbind nulls target, so a repeat call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.phoneCET = null;
    target.codeCET = null;
    target.timeTv = null;
    target.loginSTV = null;

    // Each listener holds the activity through target, so removing it keeps the views from holding
    // the activity.
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
