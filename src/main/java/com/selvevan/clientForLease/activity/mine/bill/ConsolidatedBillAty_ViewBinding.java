/*
 * Connects ConsolidatedBillAty to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields and attaches click listeners that all forward to target.onClick, and
 * unbind reverses this. Views that are only clicked, not stored on the activity, are kept here too
 * so their listeners can be removed later. The activity's view fields are null until this binding
 * is constructed, and unbind may run only once.
 */
package com.selvevan.clientForLease.activity.mine.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class ConsolidatedBillAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a repeated call.
   */
  private ConsolidatedBillAty target;

  /**
   * These fields keep each view that received a listener (the three stored rows, the back button,
   * the reserve row and the combined-payment row), so unbind can detach them.
   */
  private View view7f0900b2;

  private View view7f0900b3;

  private View view7f0900b4;

  private View view7f0900b5;

  private View view7f09056b;

  private View view7f090087;

  public ConsolidatedBillAty_ViewBinding(ConsolidatedBillAty target) {
    // Without an explicit root, the window's decor view is searched, so every id below must exist
    // somewhere in the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public ConsolidatedBillAty_ViewBinding(final ConsolidatedBillAty target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent from source, and the AsType and castView
    // variants also check the view's class, so a layout mismatch fails here rather than later in
    // initParams.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bill_house_LLT, "field 'billHouseLLT' and method 'onClick'");
    target.billHouseLLT = Utils.castView(view, R.id.bill_house_LLT, "field 'billHouseLLT'", LinearLayout.class);
    view7f0900b2 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; every listener hands the clicked
    // view to the single onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_rent_refund_LLT, "field 'billRentRefundLLT' and method 'onClick'");
    target.billRentRefundLLT = Utils.castView(view, R.id.bill_rent_refund_LLT, "field 'billRentRefundLLT'", LinearLayout.class);
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_repair_LLT, "field 'billRepairLLT' and method 'onClick'");
    target.billRepairLLT = Utils.castView(view, R.id.bill_repair_LLT, "field 'billRepairLLT'", LinearLayout.class);
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_RL, bill_reserve_LLT and zh_life_LLT are bound only for clicks; the activity has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_reserve_LLT, "method 'onClick'");
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zh_life_LLT, "method 'onClick'");
    view7f09056b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsolidatedBillAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.billHouseLLT = null;
    target.billRentRefundLLT = null;
    target.billRepairLLT = null;

    // Listeners are removed before the references are dropped, so a view that outlives the binding
    // no longer calls into the activity.
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f09056b.setOnClickListener(null);
    view7f09056b = null;
  }
}
