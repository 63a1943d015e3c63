/*
 * Looks up AboutUsAty's status bar, back icon and title views and routes clicks on the back, user
 * agreement and privacy rows to its onClick. unbind reverses this: it clears the three fields and
 * detaches the three click listeners, and may run only once per binding.
 */
package com.selvevan.clientForLease.activity.mine.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class AboutUsAty_ViewBinding implements Unbinder {
  private AboutUsAty target;

  /**
   * The three clicked views are kept only so unbind can detach their listeners; they are not
   * fields of the activity.
   */
  private View view2131296391;

  private View view2131297577;

  private View view2131297389;

  public AboutUsAty_ViewBinding(AboutUsAty target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsAty_ViewBinding(final AboutUsAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_RL, "method 'onClick'");
    view2131297577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.software_RL, "method 'onClick'");
    view2131297389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsAty target = this.target;
    // target becomes null on the first unbind, so a second call throws instead of dereferencing
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;

    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131297577.setOnClickListener(null);
    view2131297577 = null;
    view2131297389.setOnClickListener(null);
    view2131297389 = null;
  }
}
