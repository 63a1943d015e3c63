/*
 * Connects a personal entrust fragment's layout to its fields and its click handling. The
 * constructor finds each required view under the given root and stores a typed reference on the
 * fragment. It attaches debounced listeners that all forward to the fragment's single
 * onClick(View). The clickable views are also kept here so unbind() can later detach their
 * listeners and null the fragment's view fields. Bind once the fragment's view exists, and call
 * unbind() only once when that view goes away.
 */
package com.selvevan.clientForLease.activity.home.entrust;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.stx.xhb.xbanner.XBanner;

public class PersonalEntrustFrg_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind() sets it to null, and that null is how a second unbind() call is
   * detected.
   */
  private PersonalEntrustFrg target;

  /**
   * Views that have click listeners, kept only so unbind() can remove those listeners; most of
   * them, such as the LLT rows and submit, have no matching field on the fragment.
   */
  private View sendCodeView;
  private View myEntrustView;
  private View lookTimeView;
  private View addressView;
  private View storeView;
  private View submitView;

  /**
   * Takes the root view explicitly because a fragment has no window to search. Each required
   * lookup fails if the id is missing under source or the view has another type, so a layout
   * change surfaces here at bind time rather than as a later null.
   */
  public PersonalEntrustFrg_ViewBinding(final PersonalEntrustFrg target, View source) {
    this.target = target;

    View view;
    target.personalXB = Utils.findRequiredViewAsType(source, R.id.personal_XB, "field 'personalXB'", XBanner.class);
    target.numEntrustTv = Utils.findRequiredViewAsType(source, R.id.num_entrust_Tv, "field 'numEntrustTv'", TextView.class);
    target.nameET = Utils.findRequiredViewAsType(source, R.id.name_ET, "field 'nameET'", EditText.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone_ET, "field 'phoneET'", EditText.class);
    target.smsET = Utils.findRequiredViewAsType(source, R.id.sms_ET, "field 'smsET'", EditText.class);
    // One lookup serves both the sendCodeTv field and its listener: the raw view is cast for the
    // field and kept untyped in sendCodeView.
    view = Utils.findRequiredView(source, R.id.send_code_Tv, "field 'sendCodeTv' and method 'onClick'");
    target.sendCodeTv = Utils.castView(view, R.id.send_code_Tv, "field 'sendCodeTv'", TextView.class);
    sendCodeView = view;
    // Every listener calls the same target.onClick, so the fragment must tell clicks apart by the
    // passed view, usually its id; the debouncing base class filters out rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_Tv, "field 'timeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_Tv, "field 'addressTv'", TextView.class);
    target.addressDesET = Utils.findRequiredViewAsType(source, R.id.address_des_ET, "field 'addressDesET'", EditText.class);
    target.storeTv = Utils.findRequiredViewAsType(source, R.id.store_Tv, "field 'storeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_entrust_Tv, "method 'onClick'");
    myEntrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_time_LLT, "method 'onClick'");
    lookTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_LLT, "method 'onClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_LLT, "method 'onClick'");
    storeView = view;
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
  public void unbind() {
    PersonalEntrustFrg target = this.target;
    // Clearing this.target before touching any view means a repeated call fails fast here instead
    // of working on an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalXB = null;
    target.numEntrustTv = null;
    target.nameET = null;
    target.phoneET = null;
    target.smsET = null;
    target.sendCodeTv = null;
    target.timeTv = null;
    target.addressTv = null;
    target.addressDesET = null;
    target.storeTv = null;

    // Removing listeners drops each view's reference to its anonymous class, which captures the
    // fragment, so detached views no longer keep the fragment reachable.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    myEntrustView.setOnClickListener(null);
    myEntrustView = null;
    lookTimeView.setOnClickListener(null);
    lookTimeView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    storeView.setOnClickListener(null);
    storeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
