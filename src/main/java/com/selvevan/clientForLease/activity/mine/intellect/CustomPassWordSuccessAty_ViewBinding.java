/*
 * Connects the status bar, back icon and title of CustomPassWordSuccessAty to its fields and
 * routes its back-area click to onClick. unbind reverses both steps.
 */
package com.selvevan.clientForLease.activity.mine.intellect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class CustomPassWordSuccessAty_ViewBinding implements Unbinder {
  private CustomPassWordSuccessAty target;

  private View backRlView2131230889;

  public CustomPassWordSuccessAty_ViewBinding(CustomPassWordSuccessAty target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CustomPassWordSuccessAty_ViewBinding(final CustomPassWordSuccessAty target, View source
      ) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    // back_RL has no field on the activity. It is kept here only so unbind can detach its
    // listener, and its click calls the no-argument onClick.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRlView2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CustomPassWordSuccessAty target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;

    backRlView2131230889.setOnClickListener(null);
    backRlView2131230889 = null;
  }
}
