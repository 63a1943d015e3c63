/*
 * Connects QualificationInfoAty's annotated view fields and click handler to the views of its
 * window, and releases them again. Each field is looked up by id, with a description naming the
 * field passed to the lookup. The five clickable views get a debouncing listener that forwards the
 * clicked view to target.onClick, whose switch tells them apart by id. unbind clears the target,
 * every field and every listener, and can succeed only once.
 */
package com.selvevan.clientForLease.activity.mine.set.user_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class QualificationInfoAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been cleared.
   */
  private QualificationInfoAty target;

  /**
   * The five click views are kept only so that unbind can remove their listeners.
   */
  private View backRLView;

  private View urgentSexLLTView;

  private View urgentShipLLTView;

  private View liveSexLLTView;

  private View saveSTVView;

  /**
   * Uses the activity's decor view as the root for every lookup, so the layout with these ids must
   * already be set on the window.
   */
  @UiThread
  public QualificationInfoAty_ViewBinding(QualificationInfoAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualificationInfoAty_ViewBinding(final QualificationInfoAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not found in the layout, and the AsType variant also
    // checks that the view has the expected class.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.userAddressET = Utils.findRequiredViewAsType(source, R.id.user_Address_ET, "field 'userAddressET'", EditText.class);
    target.userUnitET = Utils.findRequiredViewAsType(source, R.id.user_Unit_ET, "field 'userUnitET'", EditText.class);
    target.urgentNameET = Utils.findRequiredViewAsType(source, R.id.urgent_Name_ET, "field 'urgentNameET'", EditText.class);
    target.urgentSexTv = Utils.findRequiredViewAsType(source, R.id.urgent_Sex_Tv, "field 'urgentSexTv'", TextView.class);
    target.urgentPhoneET = Utils.findRequiredViewAsType(source, R.id.urgent_Phone_ET, "field 'urgentPhoneET'", EditText.class);
    target.urgentShipTv = Utils.findRequiredViewAsType(source, R.id.urgent_ship_Tv, "field 'urgentShipTv'", TextView.class);
    target.liveNameET = Utils.findRequiredViewAsType(source, R.id.live_Name_ET, "field 'liveNameET'", EditText.class);
    target.liveSexTv = Utils.findRequiredViewAsType(source, R.id.live_Sex_Tv, "field 'liveSexTv'", TextView.class);
    target.liveIdCardET = Utils.findRequiredViewAsType(source, R.id.live_IdCard_ET, "field 'liveIdCardET'", EditText.class);
    target.livePhoneET = Utils.findRequiredViewAsType(source, R.id.live_Phone_ET, "field 'livePhoneET'", EditText.class);
    target.liveAddressET = Utils.findRequiredViewAsType(source, R.id.live_Address_ET, "field 'liveAddressET'", EditText.class);
    target.liveUnitET = Utils.findRequiredViewAsType(source, R.id.live_Unit_ET, "field 'liveUnitET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRLView = view;
    // Each handler is wrapped in ButterKnife's debouncing listener, which ignores a click that
    // follows another too quickly and otherwise calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.urgent_Sex_LLT, "method 'onClick'");
    urgentSexLLTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.urgent_ship_LLT, "method 'onClick'");
    urgentShipLLTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_Sex_LLT, "method 'onClick'");
    liveSexLLTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_STV, "method 'onClick'");
    saveSTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call set target to null. The
   * activity's view fields are nulled, and the kept views lose their listeners so they no longer
   * call into it.
   */
  @Override
  @CallSuper
  public void unbind() {
    QualificationInfoAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.userAddressET = null;
    target.userUnitET = null;
    target.urgentNameET = null;
    target.urgentSexTv = null;
    target.urgentPhoneET = null;
    target.urgentShipTv = null;
    target.liveNameET = null;
    target.liveSexTv = null;
    target.liveIdCardET = null;
    target.livePhoneET = null;
    target.liveAddressET = null;
    target.liveUnitET = null;

    backRLView.setOnClickListener(null);
    backRLView = null;
    urgentSexLLTView.setOnClickListener(null);
    urgentSexLLTView = null;
    urgentShipLLTView.setOnClickListener(null);
    urgentShipLLTView = null;
    liveSexLLTView.setOnClickListener(null);
    liveSexLLTView = null;
    saveSTVView.setOnClickListener(null);
    saveSTVView = null;
  }
}
