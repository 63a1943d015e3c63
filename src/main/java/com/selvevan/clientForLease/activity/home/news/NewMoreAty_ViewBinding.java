/*
 * Binds NewMoreAty's view fields from its layout and routes clicks on the back row to onClick,
 * then clears both in unbind. The single-argument constructor searches the activity's whole window
 * through its decor view. Each lookup is required, so a missing or wrongly typed view fails
 * immediately with the field or method name in the message. The clicked view is stored so its
 * listener can be removed later, and a second unbind throws.
 */
package com.selvevan.clientForLease.activity.home.news;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMoreAty_ViewBinding implements Unbinder {
  private NewMoreAty target;

  private View view2131296391;

  public NewMoreAty_ViewBinding(NewMoreAty target) {
    // Delegates to the two-argument constructor with the window's decor view as the root for all
    // id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public NewMoreAty_ViewBinding(final NewMoreAty target, View source) {
    this.target = target;

    View view;
    // These assignments need NewMoreAty's view fields to be non-private.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    target.dataSRL = Utils.findRequiredViewAsType(source, R.id.data_SRL, "field 'dataSRL'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    // The debouncing listener skips rapid repeat clicks, so back cannot call finish several times
    // from one fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewMoreAty target = this.target;
    // target is nulled on the first call, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.dataRv = null;
    target.dataSRL = null;

    // Detaching the listener releases its captured reference to the activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
