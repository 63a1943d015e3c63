/*
 * Connects ButlerServiceFrg to its layout. The constructor looks up each required view by id,
 * assigns it to the fragment's field and attaches debounced click listeners that forward to
 * onClick. unbind reverses this once, nulling the fields and removing the listeners.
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

public class ButlerServiceFrg_ViewBinding implements Unbinder {
  private ButlerServiceFrg target;

  /**
   * Kept so unbind can clear the listener on the address-row view; the next field does the same
   * for the submit button.
   */
  private View view7f09044b;

  private View view7f090496;

  @UiThread
  public ButlerServiceFrg_ViewBinding(final ButlerServiceFrg target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup fail, with the field named in the
    // message.
    target.dataELV = Utils.findRequiredViewAsType(source, R.id.data_ELV, "field 'dataELV'", KevinExpandableListView.class);
    target.descET = Utils.findRequiredViewAsType(source, R.id.desc_ET, "field 'descET'", EditText.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_Rv, "field 'imgRv'", RecyclerView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_Tv, "field 'addressTv'", TextView.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone_ET, "field 'phoneET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_house_LLT, "method 'onClick'");
    view7f09044b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_STV, "method 'onClick'");
    view7f090496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ButlerServiceFrg target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataELV = null;
    target.descET = null;
    target.imgRv = null;
    target.addressTv = null;
    target.phoneET = null;

    view7f09044b.setOnClickListener(null);
    view7f09044b = null;
    view7f090496.setOnClickListener(null);
    view7f090496 = null;
  }
}
