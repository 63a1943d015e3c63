/*
 * Connects SignInfoCheckAty to its layout. It looks up each required view by id into the
 * activity's fields and attaches debounced click listeners on three views that all call the
 * activity's onClick. unbind reverses all of this. The one-argument constructor searches the
 * activity window's decor view, so the layout must already be set when the binding is created.
 */
package com.selvevan.clientForLease.activity.sign;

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

public class SignInfoCheckAty_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind so a second unbind can be detected.
   */
  private SignInfoCheckAty target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View backRlView;
  private View zlBillLltView;
  private View submitStvView;

  @UiThread
  public SignInfoCheckAty_ViewBinding(SignInfoCheckAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInfoCheckAty_ViewBinding(final SignInfoCheckAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so each of these views must exist in
    // activity_sign_info_check_aty.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    // findRequiredViewAsType also checks that the found view has the stated class before storing
    // it.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.houseInfoTv = Utils.findRequiredViewAsType(source, R.id.house_info_Tv, "field 'houseInfoTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_Name_Tv, "field 'userNameTv'", TextView.class);
    target.userPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_Phone_Tv, "field 'userPhoneTv'", TextView.class);
    target.userCardTv = Utils.findRequiredViewAsType(source, R.id.user_Card_Tv, "field 'userCardTv'", TextView.class);
    target.userAddressTv = Utils.findRequiredViewAsType(source, R.id.user_Address_Tv, "field 'userAddressTv'", TextView.class);
    target.userUnitTv = Utils.findRequiredViewAsType(source, R.id.user_Unit_Tv, "field 'userUnitTv'", TextView.class);
    target.zlTimeTv = Utils.findRequiredViewAsType(source, R.id.zl_Time_Tv, "field 'zlTimeTv'", TextView.class);
    target.zlCycleTv = Utils.findRequiredViewAsType(source, R.id.zl_Cycle_Tv, "field 'zlCycleTv'", TextView.class);
    target.zlPayTv = Utils.findRequiredViewAsType(source, R.id.zl_Pay_Tv, "field 'zlPayTv'", TextView.class);
    target.costRv = Utils.findRequiredViewAsType(source, R.id.cost_Rv, "field 'costRv'", RecyclerView.class);
    target.urgentNameTv = Utils.findRequiredViewAsType(source, R.id.urgent_name_Tv, "field 'urgentNameTv'", TextView.class);
    target.urgentSexTv = Utils.findRequiredViewAsType(source, R.id.urgent_sex_Tv, "field 'urgentSexTv'", TextView.class);
    target.urgentPhoneTv = Utils.findRequiredViewAsType(source, R.id.urgent_phone_Tv, "field 'urgentPhoneTv'", TextView.class);
    target.urgentShipTv = Utils.findRequiredViewAsType(source, R.id.urgent_ship_Tv, "field 'urgentShipTv'", TextView.class);
    target.liveNameTv = Utils.findRequiredViewAsType(source, R.id.live_Name_Tv, "field 'liveNameTv'", TextView.class);
    target.liveSexTv = Utils.findRequiredViewAsType(source, R.id.live_Sex_Tv, "field 'liveSexTv'", TextView.class);
    target.liveCardTv = Utils.findRequiredViewAsType(source, R.id.live_Card_Tv, "field 'liveCardTv'", TextView.class);
    target.livePhoneTv = Utils.findRequiredViewAsType(source, R.id.live_Phone_Tv, "field 'livePhoneTv'", TextView.class);
    target.liveAddressTv = Utils.findRequiredViewAsType(source, R.id.live_Address_Tv, "field 'liveAddressTv'", TextView.class);
    target.liveUnitTv = Utils.findRequiredViewAsType(source, R.id.live_Unit_Tv, "field 'liveUnitTv'", TextView.class);
    // The description string ("method 'onClick'") is used only in the error raised when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRlView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, which helps stop a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method; onClick tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zl_Bill_LLT, "method 'onClick'");
    zlBillLltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_STV, "method 'onClick'");
    submitStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInfoCheckAty target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer points at the activity once unbind
    // returns.
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.houseInfoTv = null;
    target.userNameTv = null;
    target.userPhoneTv = null;
    target.userCardTv = null;
    target.userAddressTv = null;
    target.userUnitTv = null;
    target.zlTimeTv = null;
    target.zlCycleTv = null;
    target.zlPayTv = null;
    target.costRv = null;
    target.urgentNameTv = null;
    target.urgentSexTv = null;
    target.urgentPhoneTv = null;
    target.urgentShipTv = null;
    target.liveNameTv = null;
    target.liveSexTv = null;
    target.liveCardTv = null;
    target.livePhoneTv = null;
    target.liveAddressTv = null;
    target.liveUnitTv = null;

    // Listeners are removed so the views stop holding callbacks into the activity.
    backRlView.setOnClickListener(null);
    backRlView = null;
    zlBillLltView.setOnClickListener(null);
    zlBillLltView = null;
    submitStvView.setOnClickListener(null);
    submitStvView = null;
  }
}
