/*
 * Connects ModifyPwdAty to its layout by finding each required view by id, storing it in the
 * activity's package-private fields, and attaching debouncing click listeners that all forward to
 * ModifyPwdAty.onClick. The views that have listeners are also kept in this object so that unbind
 * can remove the listeners and release every reference.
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

public class ModifyPwdAty_ViewBinding implements Unbinder {
  private ModifyPwdAty target;

  /**
   * Kept only so unbind can detach the click listeners; back_RL and soft_Tv have no field in the
   * activity and are held here alone.
   */
  private View getSmsSTVView;
  private View submitSTVView;
  private View agreeTvView;
  private View backRLView;
  private View softTvView;

  public ModifyPwdAty_ViewBinding(ModifyPwdAty target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdAty_ViewBinding(final ModifyPwdAty target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup fails with an exception naming the field if the id is absent, so
    // the layout must contain all these ids.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone_ET, "field 'phoneET'", EditText.class);
    target.smsET = Utils.findRequiredViewAsType(source, R.id.sms_ET, "field 'smsET'", EditText.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // SuperTextView.
    view = Utils.findRequiredView(source, R.id.get_sms_STV, "field 'getSmsSTV' and method 'onClick'");
    target.getSmsSTV = Utils.castView(view, R.id.get_sms_STV, "field 'getSmsSTV'", SuperTextView.class);
    getSmsSTVView = view;
    // Every click listener calls the same target.onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pwdET = Utils.findRequiredViewAsType(source, R.id.pwd_ET, "field 'pwdET'", EditText.class);
    target.pwdAgainET = Utils.findRequiredViewAsType(source, R.id.pwd_again_ET, "field 'pwdAgainET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_STV, "field 'submitSTV' and method 'onClick'");
    target.submitSTV = Utils.castView(view, R.id.submit_STV, "field 'submitSTV'", SuperTextView.class);
    submitSTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_Tv, "field 'agreeTv' and method 'onClick'");
    target.agreeTv = Utils.castView(view, R.id.agree_Tv, "field 'agreeTv'", TextView.class);
    agreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_RL and soft_Tv only get listeners and are never assigned to fields in the activity.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.soft_Tv, "method 'onClick'");
    softTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Can be called only once: the first call clears target, and any later call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ModifyPwdAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first ensures that a second unbind call reaches the guard above.
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.phoneET = null;
    target.smsET = null;
    target.getSmsSTV = null;
    target.pwdET = null;
    target.pwdAgainET = null;
    target.submitSTV = null;
    target.agreeTv = null;

    // Removing each listener stops clicks from reaching the activity after unbind.
    getSmsSTVView.setOnClickListener(null);
    getSmsSTVView = null;
    submitSTVView.setOnClickListener(null);
    submitSTVView = null;
    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
    backRLView.setOnClickListener(null);
    backRLView = null;
    softTvView.setOnClickListener(null);
    softTvView = null;
  }
}
