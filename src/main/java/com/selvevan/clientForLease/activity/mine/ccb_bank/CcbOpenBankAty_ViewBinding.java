/*
 * Attaches CcbOpenBankAty's layout views to its fields and routes taps on the back area to its
 * onClick; unbind undoes both. The required-view helpers throw at bind time if the layout lacks
 * any listed id, and the quoted field or method name appears in the message.
 */
package com.selvevan.clientForLease.activity.mine.ccb_bank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class CcbOpenBankAty_ViewBinding implements Unbinder {
  private CcbOpenBankAty target;

  private View backRL;

  public CcbOpenBankAty_ViewBinding(CcbOpenBankAty target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CcbOpenBankAty_ViewBinding(final CcbOpenBankAty target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    backRL = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps, so finish is not triggered several times in
    // quick succession.
    backRL.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CcbOpenBankAty target = this.target;
    // target is nulled below, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;

    // Clearing the listener drops the inner class's reference to the screen.
    backRL.setOnClickListener(null);
    backRL = null;
  }
}
