/*
 * Binds WebFactoryAty's views in the Butter Knife style. The constructor looks up each required
 * view under a root view, casts it, and assigns it into the activity's package-visible fields. It
 * also routes back_RL clicks to onViewClicked. unbind reverses all of this and may be called only
 * once.
 */
package com.selvevan.clientForLease.activity.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.tencent.smtt.sdk.WebView;

public class WebFactoryAty_ViewBinding implements Unbinder {
  private WebFactoryAty target;

  /**
   * Keeps the back_RL view so that unbind can remove its click listener.
   */
  private View view;

  public WebFactoryAty_ViewBinding(WebFactoryAty target) {
    // Uses the window's decor view as the root, so this needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public WebFactoryAty_ViewBinding(final WebFactoryAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.back_RL, "field 'backRL' and method 'onViewClicked'");
    target.backRL = Utils.castView(view, R.id.back_RL, "field 'backRL'", RelativeLayout.class);
    this.view = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_View, "field 'lineView'");
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loading_PB, "field 'loadingBar'", ProgressBar.class);
    target.loadingWV = Utils.findRequiredViewAsType(source, R.id.loading_WV, "field 'loadingWV'", WebView.class);
  }

  @Override
  public void unbind() {
    WebFactoryAty target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backRL = null;
    target.backIv = null;
    target.titleTv = null;
    target.lineView = null;
    target.loadingBar = null;
    target.loadingWV = null;

    view.setOnClickListener(null);
    view = null;
  }
}
