/*
 * Generated ButterKnife binding. The constructor looks up the five annotated views by id and
 * assigns them to the fragment's fields. It also wires the house row and the submit button to the
 * fragment's onClick through debouncing listeners. unbind clears those fields and listeners, and
 * it may run only once.
 */
package com.selvevan.clientForLease.activity.mine.feed_back.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.KevinExpandableListView;

public class HousingQualityFrg_ViewBinding implements Unbinder {
  private HousingQualityFrg target;

  /**
   * Views with click listeners, kept so unbind can detach those listeners.
   */
  private View view2131297355;

  private View view2131297430;

  public HousingQualityFrg_ViewBinding(final HousingQualityFrg target, View source) {
    this.target = target;

    View view;
    target.dataELV = Utils.findRequiredViewAsType(source, R.id.data_ELV, "field 'dataELV'", KevinExpandableListView.class);
    target.descET = Utils.findRequiredViewAsType(source, R.id.desc_ET, "field 'descET'", EditText.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_Rv, "field 'imgRv'", RecyclerView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_Tv, "field 'addressTv'", TextView.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone_ET, "field 'phoneET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_house_LLT, "method 'onClick'");
    view2131297355 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_STV, "method 'onClick'");
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HousingQualityFrg target = this.target;
    // A second call throws, because the first call sets target to null.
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
