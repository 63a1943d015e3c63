/*
 * Connects MaintenanceReportAty to its layout. The constructor finds each view by id under the
 * source view, assigns it to the activity's matching field, and attaches a debounced click
 * listener to back_RL that calls onClick. unbind reverses this: it clears every field and the
 * listener, and a second call throws.
 */
package com.selvevan.clientForLease.activity.mine.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class MaintenanceReportAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as cleared.
   */
  private MaintenanceReportAty target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View backRlView;

  /**
   * Searches the window's decor view, so the layout must already be set on the activity when this
   * runs.
   */
  public MaintenanceReportAty_ViewBinding(MaintenanceReportAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceReportAty_ViewBinding(final MaintenanceReportAty target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, throws here; the quoted field name is used only
    // in the error message.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_Tv, "field 'statusTv'", TextView.class);
    target.houseInfoTv = Utils.findRequiredViewAsType(source, R.id.house_info_Tv, "field 'houseInfoTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
    target.applyTimeTv = Utils.findRequiredViewAsType(source, R.id.apply_time_Tv, "field 'applyTimeTv'", TextView.class);
    target.repairAreaTv = Utils.findRequiredViewAsType(source, R.id.repair_area_Tv, "field 'repairAreaTv'", TextView.class);
    target.repairPositionTv = Utils.findRequiredViewAsType(source, R.id.repair_position_Tv, "field 'repairPositionTv'", TextView.class);
    target.atHomeTv = Utils.findRequiredViewAsType(source, R.id.at_home_Tv, "field 'atHomeTv'", TextView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_Tv, "field 'msgTv'", EditText.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_Rv, "field 'imgRv'", RecyclerView.class);
    target.kcAreaTv = Utils.findRequiredViewAsType(source, R.id.kc_area_Tv, "field 'kcAreaTv'", TextView.class);
    target.kcPosTv = Utils.findRequiredViewAsType(source, R.id.kc_pos_Tv, "field 'kcPosTv'", TextView.class);
    target.kcMsgTv = Utils.findRequiredViewAsType(source, R.id.kc_msg_Tv, "field 'kcMsgTv'", EditText.class);
    target.kcImgRv = Utils.findRequiredViewAsType(source, R.id.kc_img_Rv, "field 'kcImgRv'", RecyclerView.class);
    target.kcRepairProTv = Utils.findRequiredViewAsType(source, R.id.kc_repair_pro_Tv, "field 'kcRepairProTv'", TextView.class);
    target.kcHitchTv = Utils.findRequiredViewAsType(source, R.id.kc_hitch_Tv, "field 'kcHitchTv'", TextView.class);
    target.kcTimeTv = Utils.findRequiredViewAsType(source, R.id.kc_time_Tv, "field 'kcTimeTv'", TextView.class);
    target.repairProjectRv = Utils.findRequiredViewAsType(source, R.id.repair_project_Rv, "field 'repairProjectRv'", RecyclerView.class);
    target.kcPriceTv = Utils.findRequiredViewAsType(source, R.id.kc_price_Tv, "field 'kcPriceTv'", TextView.class);
    // The debounced listener filters rapid repeated taps, so several quick taps on back trigger
    // onClick only once.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MaintenanceReportAty target = this.target;
    // Guards against unbinding twice; target is read and cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.statusTv = null;
    target.houseInfoTv = null;
    target.nameTv = null;
    target.applyTimeTv = null;
    target.repairAreaTv = null;
    target.repairPositionTv = null;
    target.atHomeTv = null;
    target.msgTv = null;
    target.imgRv = null;
    target.kcAreaTv = null;
    target.kcPosTv = null;
    target.kcMsgTv = null;
    target.kcImgRv = null;
    target.kcRepairProTv = null;
    target.kcHitchTv = null;
    target.kcTimeTv = null;
    target.repairProjectRv = null;
    target.kcPriceTv = null;

    // Removes the listener so the back view no longer holds a reference to the activity.
    backRlView.setOnClickListener(null);
    backRlView = null;
  }
}
