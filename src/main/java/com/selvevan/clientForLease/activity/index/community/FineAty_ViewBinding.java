/*
 * Connects FineAty's view fields to the views in its layout and sends back_RL clicks to
 * FineAty.onClick, and unbind undoes both. Each lookup uses a required-view helper and passes a
 * description string for its error message. unbind clears every field and the click listener and
 * throws if it is called a second time.
 */
package com.selvevan.clientForLease.activity.index.community;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FineAty_ViewBinding implements Unbinder {
  private FineAty target;

  private View view7f090087;

  public FineAty_ViewBinding(FineAty target) {
    // Searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FineAty_ViewBinding(final FineAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search_ET, "field 'searchET'", EditText.class);
    target.navLLT = Utils.findRequiredViewAsType(source, R.id.nav_LLT, "field 'navLLT'", LinearLayout.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.fineSRF = Utils.findRequiredViewAsType(source, R.id.fine_SRF, "field 'fineSRF'", SmartRefreshLayout.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view7f090087 = view;
    // The debouncing listener drops rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FineAty target = this.target;
    // A second call finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.searchET = null;
    target.navLLT = null;
    target.generalLLT = null;
    target.generalIv = null;
    target.generalTv = null;
    target.fineSRF = null;
    target.dataRv = null;

    // Removing the listener drops the anonymous class's captured reference to target, so the view
    // no longer holds the activity.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
