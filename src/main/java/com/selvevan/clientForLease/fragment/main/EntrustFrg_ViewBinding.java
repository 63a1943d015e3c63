/*
 * Wires an EntrustFrg to its layout: five views are looked up and stored in its fields, and two
 * clickable views get debounced listeners that forward to EntrustFrg.onClick, which picks the
 * action by view id. unbind undoes all of it once; EntrustFrg calls it from onDestroyView.
 */
package com.selvevan.clientForLease.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EntrustFrg_ViewBinding implements Unbinder {
  private EntrustFrg target;

  /**
   * Kept only so unbind can detach the contact_store_STV listener; view2131296694 does the same
   * for entrusted_rental_STV.
   */
  private View view2131296561;

  private View view2131296694;

  public EntrustFrg_ViewBinding(final EntrustFrg target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes these lookups throw IllegalStateException
    // while the fragment's view is being bound.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.entrustUrlIv = Utils.findRequiredViewAsType(source, R.id.entrustUrl_Iv, "field 'entrustUrlIv'", ImageView.class);
    target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.contact_store_STV, "method 'onClick'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.entrusted_rental_STV, "method 'onClick'");
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EntrustFrg target = this.target;
    // target is nulled first, so a second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.entrustUrlIv = null;
    target.dataSRF = null;

    // Dropping the listeners stops these views from calling into the fragment after its view is
    // destroyed.
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
  }
}
