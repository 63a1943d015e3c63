/*
 * Wires IndexMoreAty's five annotated view fields and its back-row click to views under a source
 * root, and reverses all of it in unbind. Each lookup fails if its id is absent. The typed lookups
 * also check that the view has the expected class.
 */
package com.selvevan.clientForLease.activity.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class IndexMoreAty_ViewBinding implements Unbinder {
  private IndexMoreAty target;

  private View view2131296391;

  public IndexMoreAty_ViewBinding(IndexMoreAty target) {
    // Defaults the root to the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IndexMoreAty_ViewBinding(final IndexMoreAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.developIv = Utils.findRequiredViewAsType(source, R.id.develop_Iv, "field 'developIv'", ImageView.class);
    target.developedTipTv = Utils.findRequiredViewAsType(source, R.id.developed_tip_Tv, "field 'developedTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    // Taps pass through a debouncing listener, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    IndexMoreAty target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.developIv = null;
    target.developedTipTv = null;

    // Clearing the listener drops the last link from the view back to the activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
