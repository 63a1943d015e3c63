/*
 * Connects AutographAty's fields to the views in its layout and sends clicks on the three buttons
 * to its onClick. The constructor looks up each view by id, casts it to the field's type and
 * attaches a debouncing click listener. unbind reverses this: it nulls the fields and removes the
 * listeners, and it can run only once per binding.
 */
package com.selvevan.clientForLease.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.signaturepad.SignatureView;

public class AutographAty_ViewBinding implements Unbinder {
  private AutographAty target;

  private View defineTvView;
  private View rewriteTvView;
  private View backTvView;

  @UiThread
  public AutographAty_ViewBinding(AutographAty target) {
    // The one-argument form binds against the activity's decor view, so the whole window is
    // searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutographAty_ViewBinding(final AutographAty target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is not found. The description string names the field
    // and method in that error.
    target.nameSP = Utils.findRequiredViewAsType(source, R.id.name_SP, "field 'nameSP'", SignatureView.class);
    view = Utils.findRequiredView(source, R.id.define_Tv, "field 'defineTv' and method 'onClick'");
    target.defineTv = Utils.castView(view, R.id.define_Tv, "field 'defineTv'", SuperTextView.class);
    // The button views are kept so that unbind can detach their listeners later.
    defineTvView = view;
    // A debouncing listener ignores a click that follows right after another one, so a quick
    // double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rewrite_Tv, "field 'rewriteTv' and method 'onClick'");
    target.rewriteTv = Utils.castView(view, R.id.rewrite_Tv, "field 'rewriteTv'", SuperTextView.class);
    rewriteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_Tv, "field 'backTv' and method 'onClick'");
    target.backTv = Utils.castView(view, R.id.back_Tv, "field 'backTv'", SuperTextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_Tv, "field 'tipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutographAty target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameSP = null;
    target.defineTv = null;
    target.rewriteTv = null;
    target.backTv = null;
    target.tipTv = null;

    defineTvView.setOnClickListener(null);
    defineTvView = null;
    rewriteTvView.setOnClickListener(null);
    rewriteTvView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
