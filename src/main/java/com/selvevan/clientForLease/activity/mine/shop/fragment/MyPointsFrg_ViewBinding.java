/*
 * Connects MyPointsFrg to its layout views. The constructor finds each required view by id in the
 * root view and stores it in the fragment's field. For the four clickable views it installs a
 * DebouncingOnClickListener that forwards to the fragment's onClick. Those four views are also
 * kept in the viewSource fields so unbind can detach their listeners. unbind nulls every bound
 * field and listener and may run only once; a second call throws IllegalStateException.
 */
package com.selvevan.clientForLease.activity.mine.shop.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPointsFrg_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private MyPointsFrg target;

  private View viewSource;

  private View viewSource0;

  private View viewSource1;

  private View viewSource2;

  /**
   * A required view missing from source makes the lookup throw, so the layout must contain every
   * id used here.
   */
  public MyPointsFrg_ViewBinding(final MyPointsFrg target, View source) {
    this.target = target;

    View view;
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_Tv, "field 'integralTv'", TextView.class);
    // The description string names both the field and the click method for the error message
    // raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.explanation_LLT, "field 'explanationLLT' and method 'onClick'");
    target.explanationLLT = Utils.castView(view, R.id.explanation_LLT, "field 'explanationLLT'", LinearLayout.class);
    viewSource = view;
    // Debouncing filters rapid repeat clicks, so a fast double tap on a filter does not start two
    // record requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_STV, "field 'allSTV' and method 'onClick'");
    target.allSTV = Utils.castView(view, R.id.all_STV, "field 'allSTV'", SuperTextView.class);
    viewSource0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.obtained_STV, "field 'obtainedSTV' and method 'onClick'");
    target.obtainedSTV = Utils.castView(view, R.id.obtained_STV, "field 'obtainedSTV'", SuperTextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.used_STV, "field 'usedSTV' and method 'onClick'");
    target.usedSTV = Utils.castView(view, R.id.used_STV, "field 'usedSTV'", SuperTextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    // dataELV and msgSRL are bound here as well, which initParams relies on.
    target.dataELV = Utils.findRequiredViewAsType(source, R.id.data_ELV, "field 'dataELV'", ExpandableListView.class);
    target.msgSRL = Utils.findRequiredViewAsType(source, R.id.msg_SRL, "field 'msgSRL'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPointsFrg target = this.target;
    // Guards against releasing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integralTv = null;
    target.explanationLLT = null;
    target.allSTV = null;
    target.obtainedSTV = null;
    target.usedSTV = null;
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.dataELV = null;
    target.msgSRL = null;

    // Listeners are removed so these views no longer reference the fragment through the forwarding
    // click handlers.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource0.setOnClickListener(null);
    viewSource0 = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
