/*
 * Butter Knife binding for SignThirdAty: the constructor looks up each required view, assigns it
 * to the activity's fields and attaches debouncing click listeners on five views, each forwarding
 * to target.onClick. unbind clears those fields and listeners; a second call throws
 * IllegalStateException because target is already null.
 */
package com.selvevan.clientForLease.activity.sign;

import android.support.annotation.CallSuper;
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

public class SignThirdAty_ViewBinding implements Unbinder {
  private SignThirdAty target;

  /**
   * Each of these keeps a clicked view so unbind can detach its listener.
   */
  private View view7f090296;

  private View view7f0903e4;

  private View view7f090087;

  private View view7f09037b;

  private View view7f090341;

  @UiThread
  public SignThirdAty_ViewBinding(SignThirdAty target) {
    // With no source given, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignThirdAty_ViewBinding(final SignThirdAty target, View source) {
    this.target = target;

    View view;
    // The findRequired and castView helpers throw when a view is missing or of another type,
    // naming the quoted field in the message.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rent_Time_Tv, "field 'rentTimeTv' and method 'onClick'");
    target.rentTimeTv = Utils.castView(view, R.id.rent_Time_Tv, "field 'rentTimeTv'", TextView.class);
    view7f0903e4 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rentPeriodET = Utils.findRequiredViewAsType(source, R.id.rent_period_ET, "field 'rentPeriodET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pay_type_Tv, "field 'payTypeTv' and method 'onClick'");
    target.payTypeTv = Utils.castView(view, R.id.pay_type_Tv, "field 'payTypeTv'", TextView.class);
    view7f09037b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rentInfoLLT = Utils.findRequiredViewAsType(source, R.id.rent_Info_LLT, "field 'rentInfoLLT'", LinearLayout.class);
    target.priceCaseRv = Utils.findRequiredViewAsType(source, R.id.priceCase_Rv, "field 'priceCaseRv'", RecyclerView.class);
    // back_RL, last_step_STV and next_step_STV are bound only for clicks and are not stored in
    // activity fields.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_step_STV, "method 'onClick'");
    view7f090296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_STV, "method 'onClick'");
    view7f090341 = view;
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
    SignThirdAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.rentTimeTv = null;
    target.rentPeriodET = null;
    target.payTypeTv = null;
    target.rentInfoLLT = null;
    target.priceCaseRv = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
    view7f09037b.setOnClickListener(null);
    view7f09037b = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f090341.setOnClickListener(null);
    view7f090341 = null;
  }
}
