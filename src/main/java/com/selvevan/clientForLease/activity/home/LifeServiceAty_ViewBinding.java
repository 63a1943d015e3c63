/*
 * Connects a LifeServiceAty's views to its fields and sends clicks on four views to its onClick,
 * using ButterKnife's Utils lookups under a root view. The one-argument constructor uses the
 * window's decor view as that root, and the two-argument constructor does the lookups, which fail
 * if an id is missing or has the wrong type. The four clickable views are kept in fields so unbind
 * can detach their listeners later.
 */
package com.selvevan.clientForLease.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class LifeServiceAty_ViewBinding implements Unbinder {
  private LifeServiceAty target;

  /**
   * Held only so unbind can clear this view's listener. The same view is also stored in the
   * activity as serviceRepairLLT.
   */
  private View serviceRepairView;

  private View backRlView;

  private View serviceMovingView;

  private View serviceCleaningView;

  public LifeServiceAty_ViewBinding(LifeServiceAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public LifeServiceAty_ViewBinding(final LifeServiceAty target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    View view;
    // The description names both the field and the method, so an error from a failed lookup
    // mentions both uses of this id.
    view = Utils.findRequiredView(source, R.id.service_repair_LLT, "field 'serviceRepairLLT' and method 'onClick'");
    target.serviceRepairLLT = Utils.castView(view, R.id.service_repair_LLT, "field 'serviceRepairLLT'", LinearLayout.class);
    serviceRepairView = view;
    // Every listener forwards to the one onClick method, which must tell the views apart by their
    // ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back_RL has no activity field. Only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_moving_LLT, "method 'onClick'");
    serviceMovingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_cleaning_LLT, "method 'onClick'");
    serviceCleaningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LifeServiceAty target = this.target;
    // unbind works once only: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.serviceRepairLLT = null;

    // Listeners are removed as well as references, so the views no longer hold the activity
    // through the anonymous listeners.
    serviceRepairView.setOnClickListener(null);
    serviceRepairView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;
    serviceMovingView.setOnClickListener(null);
    serviceMovingView = null;
    serviceCleaningView.setOnClickListener(null);
    serviceCleaningView = null;
  }
}
