/*
 * Binds a HouseHandoverAty's views by id and wires its back area to the activity's onClick(), then
 * undoes both in unbind(). The constructor fills each annotated field with a required lookup,
 * which throws if the id is missing or the view has the wrong type. Only one clickable view is
 * kept in a field, so that unbind() can detach its listener.
 */
package com.selvevan.clientForLease.activity.mine.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class HouseHandoverAty_ViewBinding implements Unbinder {
  private HouseHandoverAty target;

  private View view2131296391;

  @UiThread
  public HouseHandoverAty_ViewBinding(HouseHandoverAty target) {
    // The decor view serves as the lookup root, so the activity's layout has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseHandoverAty_ViewBinding(final HouseHandoverAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.houseNumberTv = Utils.findRequiredViewAsType(source, R.id.house_number_Tv, "field 'houseNumberTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_Tv, "field 'timeTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_Tv, "field 'balanceTv'", TextView.class);
    target.meterNumberTv = Utils.findRequiredViewAsType(source, R.id.meter_number_Tv, "field 'meterNumberTv'", TextView.class);
    target.meterReadingTv = Utils.findRequiredViewAsType(source, R.id.meter_reading_Tv, "field 'meterReadingTv'", TextView.class);
    target.waterNumberTv = Utils.findRequiredViewAsType(source, R.id.water_number_Tv, "field 'waterNumberTv'", TextView.class);
    target.waterReadingTv = Utils.findRequiredViewAsType(source, R.id.water_reading_Tv, "field 'waterReadingTv'", TextView.class);
    target.dataTv = Utils.findRequiredViewAsType(source, R.id.data_Tv, "field 'dataTv'", TextView.class);
    target.zlDataRv = Utils.findRequiredViewAsType(source, R.id.zl_data_Rv, "field 'zlDataRv'", RecyclerView.class);
    target.wtDataRv = Utils.findRequiredViewAsType(source, R.id.wt_data_Rv, "field 'wtDataRv'", RecyclerView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_Tv, "field 'resultTv'", TextView.class);
    // The handler calls the no-argument onClick(), since only this one view is bound to it. The
    // debouncing listener ignores a repeat tap that arrives before the first has been handled.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseHandoverAty target = this.target;
    // Clearing this.target before the views makes unbind() usable once; a second call throws here.
    // Detaching the listener at the end drops the listener's reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.houseNumberTv = null;
    target.timeTv = null;
    target.balanceTv = null;
    target.meterNumberTv = null;
    target.meterReadingTv = null;
    target.waterNumberTv = null;
    target.waterReadingTv = null;
    target.dataTv = null;
    target.zlDataRv = null;
    target.wtDataRv = null;
    target.resultTv = null;

    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
