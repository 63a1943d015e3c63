/*
 * Binds WebViewH5Aty's views in the Butter Knife style. The constructor finds each required view,
 * casts it, and assigns it to the activity's fields. It then attaches a debounced click listener
 * on back_RL that calls onClick. unbind clears the fields and the listener, and a second call
 * throws.
 */
package com.selvevan.clientForLease.activity.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class WebViewH5Aty_ViewBinding implements Unbinder {
  private WebViewH5Aty target;

  /**
   * Holds the back_RL view only so that unbind can detach its listener.
   */
  private View view;

  public WebViewH5Aty_ViewBinding(WebViewH5Aty target) {
    // Uses the window's decor view as the root, which requires the layout to be inflated already.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewH5Aty_ViewBinding(final WebViewH5Aty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.loadingPB = Utils.findRequiredViewAsType(source, R.id.loading_PB, "field 'loadingPB'", ProgressBar.class);
    target.houseWB = Utils.findRequiredViewAsType(source, R.id.house_WB, "field 'houseWB'", WebView.class);
    // back_RL is not stored on the activity; only its click handler is wired here.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewH5Aty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.loadingPB = null;
    target.houseWB = null;

    view.setOnClickListener(null);
    view = null;
  }
}
