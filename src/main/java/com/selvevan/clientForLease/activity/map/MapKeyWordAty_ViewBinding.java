/*
 * ButterKnife binder for MapKeyWordAty. The constructor looks up each required view and writes it
 * into the activity's fields. It also routes clicks on back_RL to onClick through a debouncing
 * listener. unbind clears those fields and the click listener, and it may be called only once.
 */
package com.selvevan.clientForLease.activity.map;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.flowlayout.TagFlowLayout;

public class MapKeyWordAty_ViewBinding implements Unbinder {
  private MapKeyWordAty target;

  private View backRLView;

  public MapKeyWordAty_ViewBinding(MapKeyWordAty target) {
    // Searches the window's decor view, so every bound id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MapKeyWordAty_ViewBinding(final MapKeyWordAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when its id is missing, rather than leaving the
    // field null.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search_ET, "field 'searchET'", EditText.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_Tv, "field 'backTv'", TextView.class);
    target.historyLLT = Utils.findRequiredViewAsType(source, R.id.history_LLT, "field 'historyLLT'", LinearLayout.class);
    target.historyTFL = Utils.findRequiredViewAsType(source, R.id.history_TFL, "field 'historyTFL'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRLView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MapKeyWordAty target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.searchET = null;
    target.backTv = null;
    target.historyLLT = null;
    target.historyTFL = null;

    // Removing the listener drops the view's reference to the activity.
    backRLView.setOnClickListener(null);
    backRLView = null;
  }
}
