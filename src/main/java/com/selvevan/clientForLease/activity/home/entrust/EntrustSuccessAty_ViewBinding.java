/*
 * Binds the status bar, back icon and title of EntrustSuccessAty and makes taps on the back_RL
 * container call the activity's no-argument onClick, which finishes it. unbind() clears those
 * fields and the listener, and throws if called a second time.
 */
package com.selvevan.clientForLease.activity.home.entrust;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class EntrustSuccessAty_ViewBinding implements Unbinder {
  private EntrustSuccessAty target;

  private View backView;

  public EntrustSuccessAty_ViewBinding(EntrustSuccessAty target) {
    // The decor view is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EntrustSuccessAty_ViewBinding(final EntrustSuccessAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    // back_RL has no field; backView keeps it only so unbind() can remove the listener.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EntrustSuccessAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
