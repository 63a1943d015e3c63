/*
 * Binds WaterMeterAty's header, meter status, refreshable list and empty-state panel fields to
 * views found by id under a root view. It also sends taps on the back row to onClick. unbind sets
 * every bound field back to null and removes the listener. The one-argument constructor uses the
 * window's decor view as the root. A binding can be unbound only once.
 */
package com.selvevan.clientForLease.activity.mine.intellect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaterMeterAty_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null check in unbind relies on this.
   */
  private WaterMeterAty target;

  /**
   * Kept only so that unbind can detach the listener set on it.
   */
  private View backRlView;

  @UiThread
  public WaterMeterAty_ViewBinding(WaterMeterAty target) {
    // The decor view is the root for every id lookup below, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterMeterAty_ViewBinding(final WaterMeterAty target, View source) {
    this.target = target;

    // Every lookup throws if its id is absent. The typed ones also throw if the view is not of the
    // named class, and the quoted label names the field in that error.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.meterRL = Utils.findRequiredViewAsType(source, R.id.meter_RL, "field 'meterRL'", RelativeLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_Tv, "field 'statusTv'", TextView.class);
    target.electricityTv = Utils.findRequiredViewAsType(source, R.id.electricity_Tv, "field 'electricityTv'", TextView.class);
    target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRlView = view;
    // The debouncing listener ignores taps that come in a quick burst, so a fast double tap calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterMeterAty target = this.target;
    // A repeated unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.meterRL = null;
    target.statusTv = null;
    target.electricityTv = null;
    target.dataSRF = null;
    target.dataRv = null;
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;

    // Removing the listener drops its hold on the activity, which the anonymous listener captured.
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
