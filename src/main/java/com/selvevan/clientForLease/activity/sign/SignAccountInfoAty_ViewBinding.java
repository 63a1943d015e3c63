/*
 * Looks up the bill screen's status bar, title bar, empty-placeholder views and bill RecyclerView
 * into SignAccountInfoAty's fields. It routes clicks on the back area to the activity's
 * no-argument onClick through a debounced listener. unbind nulls these fields, removes the
 * listener, and throws if run a second time.
 */
package com.selvevan.clientForLease.activity.sign;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class SignAccountInfoAty_ViewBinding implements Unbinder {
  private SignAccountInfoAty target;

  private View backRLView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public SignAccountInfoAty_ViewBinding(SignAccountInfoAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignAccountInfoAty_ViewBinding(final SignAccountInfoAty target, View source) {
    this.target = target;

    View view;
    // Every id is required; a missing one throws IllegalStateException with the given description.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is discarded because the activity's handler takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SignAccountInfoAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.dataRv = null;

    // Removing the listener drops its captured reference to the activity.
    backRLView.setOnClickListener(null);
    backRLView = null;
  }
}
