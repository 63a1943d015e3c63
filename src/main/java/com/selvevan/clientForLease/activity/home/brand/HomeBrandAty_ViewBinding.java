/*
 * Binds the views of the HomeBrandAty screen to its fields and wires its back button, then undoes
 * all of that on unbind. The constructor looks up each view by resource ID in the given root view
 * and assigns it straight into the activity's fields. It also keeps the back-row view so that
 * unbind can detach its click listener. Each instance supports exactly one unbind.
 */
package com.selvevan.clientForLease.activity.home.brand;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeBrandAty_ViewBinding implements Unbinder {
  private HomeBrandAty target;

  private View backRlView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public HomeBrandAty_ViewBinding(HomeBrandAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeBrandAty_ViewBinding(final HomeBrandAty target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the ID is missing from the layout. The
    // quoted description names the field in that exception message.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRlView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap on the back row calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeBrandAty target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.dataRv = null;
    target.dataSRF = null;

    // Detaching the listener drops the anonymous class's reference to the activity as well as the
    // view reference.
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
