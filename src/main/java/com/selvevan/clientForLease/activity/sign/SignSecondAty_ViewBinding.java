/*
 * Uses ButterKnife to link the views of a signing form screen to fields of SignSecondAty and to
 * send taps to its single onClick method. The two-argument constructor finds each view by resource
 * id under a source view and assigns it to the activity. Where a view takes taps, the constructor
 * also wraps the tap in a DebouncingOnClickListener and keeps the view in one of this binding's
 * own fields. unbind later uses those fields to detach the listeners and clears the activity's
 * view fields. The constructor needs the layout already inflated, and unbind may run only once for
 * each binding.
 */
package com.selvevan.clientForLease.activity.sign;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class SignSecondAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeat unbind is
   * detected.
   */
  private SignSecondAty target;

  /**
   * Each View field below holds a view that got a click listener here, kept only so unbind can
   * remove that listener.
   */
  private View urgentSexTvView;

  private View urgentShipTvView;

  private View cohabitSexTvView;

  private View backRLView;

  private View lastStepSTVView;

  private View nextStepSTVView;

  private View cohabitTipLLTView;

  public SignSecondAty_ViewBinding(SignSecondAty target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SignSecondAty_ViewBinding(final SignSecondAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the quoted text names the field
    // in that error.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.rentNameTv = Utils.findRequiredViewAsType(source, R.id.rent_Name_Tv, "field 'rentNameTv'", TextView.class);
    target.rentPhoneTv = Utils.findRequiredViewAsType(source, R.id.rent_Phone_Tv, "field 'rentPhoneTv'", TextView.class);
    target.rentCardTv = Utils.findRequiredViewAsType(source, R.id.rent_Card_Tv, "field 'rentCardTv'", TextView.class);
    target.rentAddressET = Utils.findRequiredViewAsType(source, R.id.rent_Address_ET, "field 'rentAddressET'", EditText.class);
    target.rentUnitET = Utils.findRequiredViewAsType(source, R.id.rent_Unit_ET, "field 'rentUnitET'", EditText.class);
    target.urgentNameET = Utils.findRequiredViewAsType(source, R.id.urgent_name_ET, "field 'urgentNameET'", EditText.class);
    // This view is both an activity field and a click source, so it is looked up once, cast for
    // the field, and saved for unbind.
    view = Utils.findRequiredView(source, R.id.urgent_Sex_Tv, "field 'urgentSexTv' and method 'onClick'");
    target.urgentSexTv = Utils.castView(view, R.id.urgent_Sex_Tv, "field 'urgentSexTv'", TextView.class);
    urgentSexTvView = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until a reset posted
    // to the main thread runs, so a fast double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click source calls this same onClick, so the activity must branch on the id of v.
        target.onClick(v);
      }
    });
    target.urgentPhoneET = Utils.findRequiredViewAsType(source, R.id.urgent_phone_ET, "field 'urgentPhoneET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.urgent_ship_Tv, "field 'urgentShipTv' and method 'onClick'");
    target.urgentShipTv = Utils.castView(view, R.id.urgent_ship_Tv, "field 'urgentShipTv'", TextView.class);
    urgentShipTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cohabitTipIv = Utils.findRequiredViewAsType(source, R.id.cohabit_Tip_Iv, "field 'cohabitTipIv'", ImageView.class);
    target.cohabitNameET = Utils.findRequiredViewAsType(source, R.id.cohabit_Name_ET, "field 'cohabitNameET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cohabit_Sex_Tv, "field 'cohabitSexTv' and method 'onClick'");
    target.cohabitSexTv = Utils.castView(view, R.id.cohabit_Sex_Tv, "field 'cohabitSexTv'", TextView.class);
    cohabitSexTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cohabitIDET = Utils.findRequiredViewAsType(source, R.id.cohabit_ID_ET, "field 'cohabitIDET'", EditText.class);
    target.cohabitPhoneET = Utils.findRequiredViewAsType(source, R.id.cohabit_phone_ET, "field 'cohabitPhoneET'", EditText.class);
    target.cohabitAddressET = Utils.findRequiredViewAsType(source, R.id.cohabit_address_ET, "field 'cohabitAddressET'", EditText.class);
    target.cohabitUnitET = Utils.findRequiredViewAsType(source, R.id.cohabit_unit_ET, "field 'cohabitUnitET'", EditText.class);
    // Views from here on get no activity field; they are found only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_step_STV, "method 'onClick'");
    lastStepSTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_STV, "method 'onClick'");
    nextStepSTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cohabit_Tip_LLT, "method 'onClick'");
    cohabitTipLLTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the activity's fields can still be
    // nulled below.
    SignSecondAty target = this.target;
    // The first unbind sets target to null, so calling unbind again lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views, so they can be freed
    // after the screen goes away.
    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.rentNameTv = null;
    target.rentPhoneTv = null;
    target.rentCardTv = null;
    target.rentAddressET = null;
    target.rentUnitET = null;
    target.urgentNameET = null;
    target.urgentSexTv = null;
    target.urgentPhoneET = null;
    target.urgentShipTv = null;
    target.cohabitTipIv = null;
    target.cohabitNameET = null;
    target.cohabitSexTv = null;
    target.cohabitIDET = null;
    target.cohabitPhoneET = null;
    target.cohabitAddressET = null;
    target.cohabitUnitET = null;

    // Each listener holds the activity through target, so removing it stops a view that outlives
    // the screen from keeping the activity reachable.
    urgentSexTvView.setOnClickListener(null);
    urgentSexTvView = null;
    urgentShipTvView.setOnClickListener(null);
    urgentShipTvView = null;
    cohabitSexTvView.setOnClickListener(null);
    cohabitSexTvView = null;
    backRLView.setOnClickListener(null);
    backRLView = null;
    lastStepSTVView.setOnClickListener(null);
    lastStepSTVView = null;
    nextStepSTVView.setOnClickListener(null);
    nextStepSTVView = null;
    cohabitTipLLTView.setOnClickListener(null);
    cohabitTipLLTView = null;
  }
}
