/*
 * Attaches NewsFrg's layout views to its fields, sends clicks on read_Tv to onClick, and undoes
 * both in unbind. Every lookup is required, so a missing id fails at bind time with a message
 * naming the field. The read_Tv view is also kept in view2131297227 so its listener can be removed
 * later.
 */
package com.selvevan.clientForLease.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsFrg_ViewBinding implements Unbinder {
  private NewsFrg target;

  private View view2131297227;

  public NewsFrg_ViewBinding(final NewsFrg target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_Tv, "field 'numTv'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.read_Tv, "field 'readTv' and method 'onClick'");
    target.readTv = Utils.castView(view, R.id.read_Tv, "field 'readTv'", TextView.class);
    view2131297227 = view;
    // The DebouncingOnClickListener filters out repeated rapid clicks before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.msgSRL = Utils.findRequiredViewAsType(source, R.id.msg_SRL, "field 'msgSRL'", SmartRefreshLayout.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.msgRv = Utils.findRequiredViewAsType(source, R.id.msg_Rv, "field 'msgRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsFrg target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.numTv = null;
    target.readTv = null;
    target.msgSRL = null;
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.msgRv = null;

    // Removing the listener drops its reference to the fragment.
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
  }
}
