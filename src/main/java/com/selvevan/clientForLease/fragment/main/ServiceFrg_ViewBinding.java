/*
 * Attaches ServiceFrg's status bar, title and repair entry to its fields, and sends clicks from
 * the repair, moving and cleaning entries to the same onClick, which tells them apart by view id.
 * Only the repair entry is also a fragment field. The three clicked views are kept in
 * view2131297364, view2131297363 and view2131297362 so their listeners can be cleared in unbind.
 */
package com.selvevan.clientForLease.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class ServiceFrg_ViewBinding implements Unbinder {
  private ServiceFrg target;

  private View view2131297364;

  private View view2131297363;

  private View view2131297362;

  public ServiceFrg_ViewBinding(final ServiceFrg target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    // The repair view serves as both a field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.service_repair_LLT, "field 'serviceRepairLLT' and method 'onClick'");
    target.serviceRepairLLT = Utils.castView(view, R.id.service_repair_LLT, "field 'serviceRepairLLT'", LinearLayout.class);
    view2131297364 = view;
    // Each listener passes the clicked view p0 so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_moving_LLT, "method 'onClick'");
    view2131297363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_cleaning_LLT, "method 'onClick'");
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceFrg target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.titleTv = null;
    target.serviceRepairLLT = null;

    // All three listeners are removed, so none of them still points at the fragment after unbind.
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
  }
}
