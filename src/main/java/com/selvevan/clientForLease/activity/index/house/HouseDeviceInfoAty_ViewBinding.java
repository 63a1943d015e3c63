/*
 * Binds the house-device-info activity's status bar, back icon, title and device list from a root
 * view into its fields. It also attaches a debounced click on back_RL that calls the activity's
 * no-argument onClick(). The binding keeps the back_RL view itself so that unbind() can detach the
 * listener. unbind() may be called only once.
 */
package com.selvevan.clientForLease.activity.index.house;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class HouseDeviceInfoAty_ViewBinding implements Unbinder {
  private HouseDeviceInfoAty target;

  /**
   * Held only so unbind() can clear back_RL's listener, since the activity has no field for that
   * view.
   */
  private View view2131296391;

  /**
   * Uses the decor view, so the activity's layout must be set before the binding is made.
   */
  public HouseDeviceInfoAty_ViewBinding(HouseDeviceInfoAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseDeviceInfoAty_ViewBinding(final HouseDeviceInfoAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.deviceRv = Utils.findRequiredViewAsType(source, R.id.device_Rv, "field 'deviceRv'", RecyclerView.class);
    // The description names only the method, because back_RL is not copied into any activity
    // field.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The no-argument call matches HouseDeviceInfoAty.onClick(), which finishes the activity.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HouseDeviceInfoAty target = this.target;
    // A second call throws here, before the fields are nulled again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.deviceRv = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
