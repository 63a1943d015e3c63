/*
 * Binds HousekeepingAty's status spacer, back icon, title, progress bar and WebView, and routes
 * taps on the back row to onClick. unbind clears all of them. Each lookup fails when its id is
 * missing from the layout, so this must run after the content view is set.
 */
package com.selvevan.clientForLease.activity.index;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class HousekeepingAty_ViewBinding implements Unbinder {
  private HousekeepingAty target;

  private View view2131296391;

  public HousekeepingAty_ViewBinding(HousekeepingAty target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public HousekeepingAty_ViewBinding(final HousekeepingAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.loadingPB = Utils.findRequiredViewAsType(source, R.id.loading_PB, "field 'loadingPB'", ProgressBar.class);
    // This WebView reference is the one HousekeepingAty later destroys and nulls in onDestroy.
    target.houseWB = Utils.findRequiredViewAsType(source, R.id.house_WB, "field 'houseWB'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    // The debouncing listener ignores rapid repeat taps, so finish is not requested twice in a
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HousekeepingAty target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.loadingPB = null;
    target.houseWB = null;

    // Removing the listener stops the back row from calling into the released activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
