/*
 * Attaches WalletPayCcbAty's title bar, progress bar and WebView to its fields and routes taps on
 * the back area to its onClick; unbind clears them all. The required-view helpers throw at bind
 * time if the layout lacks any listed id or a view has the wrong type, naming the field in the
 * message.
 */
package com.selvevan.clientForLease.activity.mine.ccb_bank;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class WalletPayCcbAty_ViewBinding implements Unbinder {
  private WalletPayCcbAty target;

  private View backRL;

  public WalletPayCcbAty_ViewBinding(WalletPayCcbAty target) {
    // Uses the window's decor view, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WalletPayCcbAty_ViewBinding(final WalletPayCcbAty target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.loadingPB = Utils.findRequiredViewAsType(source, R.id.loading_PB, "field 'loadingPB'", ProgressBar.class);
    // findRequiredViewAsType checks the found view against WebView, so a different view type under
    // this id fails here rather than later.
    target.houseWB = Utils.findRequiredViewAsType(source, R.id.house_WB, "field 'houseWB'", WebView.class);
    backRL = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    // The debouncing listener swallows rapid repeat taps on the back area.
    backRL.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The screen's onClick takes no argument, so the tapped view is dropped here.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WalletPayCcbAty target = this.target;
    // target is cleared just below, so calling unbind twice reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.loadingPB = null;
    // Releases the WebView reference held by the screen; onDestroy separately destroys the view
    // through the same field.
    target.houseWB = null;

    // Removing the listener lets the back view stop referencing the screen after unbinding.
    backRL.setOnClickListener(null);
    backRL = null;
  }
}
