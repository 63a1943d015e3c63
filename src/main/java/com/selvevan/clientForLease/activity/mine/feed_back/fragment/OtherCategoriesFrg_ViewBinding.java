/*
 * Connects OtherCategoriesFrg to its layout. The constructor looks up five required views by id
 * and assigns them to the fragment's fields. It then routes clicks on the house row and the submit
 * button to the fragment's onClick through debouncing listeners. unbind reverses this by clearing
 * the fields and both listeners, and it can run only once.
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

public class OtherCategoriesFrg_ViewBinding implements Unbinder {
  private OtherCategoriesFrg target;

  /**
   * Kept so unbind can remove the house row's click listener.
   */
  private View view2131297355;

  /**
   * Kept so unbind can remove the submit button's click listener.
   */
  private View view2131297430;

  @UiThread
  public OtherCategoriesFrg_ViewBinding(final OtherCategoriesFrg target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the layout
    // or the view has another type.
    target.dataELV = Utils.findRequiredViewAsType(source, R.id.data_ELV, "field 'dataELV'", KevinExpandableListView.class);
    target.descET = Utils.findRequiredViewAsType(source, R.id.desc_ET, "field 'descET'", EditText.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_Rv, "field 'imgRv'", RecyclerView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_Tv, "field 'addressTv'", TextView.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone_ET, "field 'phoneET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_house_LLT, "method 'onClick'");
    view2131297355 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_STV, "method 'onClick'");
    view2131297430 = view;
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
    OtherCategoriesFrg target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataELV = null;
    target.descET = null;
    target.imgRv = null;
    target.addressTv = null;
    target.phoneET = null;

    view2131297355.setOnClickListener(null);
    view2131297355 = null;
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
  }
}
