/*
 * Binds IndexSearchAty's annotated fields to views looked up by id under a source view, and routes
 * clicks on back_RL to target.onClick() through a debouncing listener. The lookups are required
 * ones, so the layout must already be set when the constructor runs. unbind() reverses the binding
 * by nulling every bound field and detaching the click listener, and it throws if called a second
 * time.
 */
package com.selvevan.clientForLease.activity.index;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.flowlayout.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndexSearchAty_ViewBinding implements Unbinder {
  private IndexSearchAty target;

  /**
   * Holds the back_RL view so unbind() can remove its listener.
   */
  private View view7f08011b;

  @UiThread
  public IndexSearchAty_ViewBinding(IndexSearchAty target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexSearchAty_ViewBinding(final IndexSearchAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search_ET, "field 'searchET'", EditText.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_Tv, "field 'backTv'", TextView.class);
    target.contentLLT = Utils.findRequiredViewAsType(source, R.id.content_LLT, "field 'contentLLT'", LinearLayout.class);
    target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.searchResultRv = Utils.findRequiredViewAsType(source, R.id.search_result_Rv, "field 'searchResultRv'", RecyclerView.class);
    target.historyLLT = Utils.findRequiredViewAsType(source, R.id.history_LLT, "field 'historyLLT'", LinearLayout.class);
    target.historyTFL = Utils.findRequiredViewAsType(source, R.id.history_TFL, "field 'historyTFL'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view7f08011b = view;
    // The debouncing listener drops repeated taps in quick succession before they reach onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    IndexSearchAty target = this.target;
    // The target is cleared just below, so a second unbind() hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.searchET = null;
    target.backTv = null;
    target.contentLLT = null;
    target.dataSRF = null;
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.searchResultRv = null;
    target.historyLLT = null;
    target.historyTFL = null;

    view7f08011b.setOnClickListener(null);
    view7f08011b = null;
  }
}
