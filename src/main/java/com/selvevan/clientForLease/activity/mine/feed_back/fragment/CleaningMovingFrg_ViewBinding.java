/*
 * Attaches CleaningMovingFrg's annotated views and click handlers to a root view, and detaches
 * them again. The constructor looks each view up by id, failing if it is missing or of the wrong
 * type, and sends clicks on the house row and the submit button through debouncing listeners to
 * target.onClick. unbind nulls those fields and removes both listeners.
 */
package com.selvevan.clientForLease.activity.mine.feed_back.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.KevinExpandableListView;

public class CleaningMovingFrg_ViewBinding implements Unbinder {
  private CleaningMovingFrg target;

  /**
   * Both click views are kept so unbind can remove their listeners.
   */
  private View selectHouseView;

  private View submitView;

  @UiThread
  public CleaningMovingFrg_ViewBinding(final CleaningMovingFrg target, View source) {
    this.target = target;

    View view;
    target.dataELV = Utils.findRequiredViewAsType(source, R.id.data_ELV, "field 'dataELV'", KevinExpandableListView.class);
    target.descET = Utils.findRequiredViewAsType(source, R.id.desc_ET, "field 'descET'", EditText.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_Rv, "field 'imgRv'", RecyclerView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_Tv, "field 'addressTv'", TextView.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone_ET, "field 'phoneET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_house_LLT, "method 'onClick'");
    selectHouseView = view;
    // The debouncing listener drops a click that quickly follows another, so one tap runs onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_STV, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CleaningMovingFrg target = this.target;
    // A second unbind call fails here, because target was already set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataELV = null;
    target.descET = null;
    target.imgRv = null;
    target.addressTv = null;
    target.phoneET = null;

    // Removing the listeners drops their references to the fragment, which is what unbinding is
    // meant to release.
    selectHouseView.setOnClickListener(null);
    selectHouseView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
