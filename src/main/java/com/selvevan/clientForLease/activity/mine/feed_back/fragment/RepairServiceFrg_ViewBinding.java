/*
 * Connects RepairServiceFrg to its layout. The constructor finds each required view, stores it in
 * the fragment's fields, and routes clicks on the house selector and submit button to its onClick.
 * unbind undoes this and can run only once.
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

public class RepairServiceFrg_ViewBinding implements Unbinder {
  private RepairServiceFrg target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View selectHouseView;
  private View submitView;

  @UiThread
  public RepairServiceFrg_ViewBinding(final RepairServiceFrg target, View source) {
    this.target = target;

    View view;
    // Looks up each view by id and type, naming the field it fills.
    target.dataELV = Utils.findRequiredViewAsType(source, R.id.data_ELV, "field 'dataELV'", KevinExpandableListView.class);
    target.descET = Utils.findRequiredViewAsType(source, R.id.desc_ET, "field 'descET'", EditText.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_Rv, "field 'imgRv'", RecyclerView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_Tv, "field 'addressTv'", TextView.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone_ET, "field 'phoneET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_house_LLT, "method 'onClick'");
    selectHouseView = view;
    // Clicks go through DebouncingOnClickListener before reaching the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_STV, "method 'onClick'");
    submitView = view;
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
    RepairServiceFrg target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataELV = null;
    target.descET = null;
    target.imgRv = null;
    target.addressTv = null;
    target.phoneET = null;

    // Removes the listeners so the views stop calling the fragment.
    selectHouseView.setOnClickListener(null);
    selectHouseView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
