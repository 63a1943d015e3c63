/*
 * Connects a MoveHouseBannerAty's four view fields and sends clicks on back_RL and apply_STV to
 * its onClick. The constructors find each view under a root view, which by default is the window's
 * decor view, and any missing id or wrong type fails at once. unbind clears the fields and both
 * listeners, and it may run only once.
 */
package com.selvevan.clientForLease.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class MoveHouseBannerAty_ViewBinding implements Unbinder {
  private MoveHouseBannerAty target;

  /**
   * Kept so unbind can detach this view's listener, because the activity has no field for back_RL.
   */
  private View backRlView;

  private View applyView;

  public MoveHouseBannerAty_ViewBinding(MoveHouseBannerAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoveHouseBannerAty_ViewBinding(final MoveHouseBannerAty target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    // moveHouseIv is bound here but is not otherwise used in the activity's code.
    target.moveHouseIv = Utils.findRequiredViewAsType(source, R.id.moveHouse_Iv, "field 'moveHouseIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // apply_STV is bound only for clicks. Its type is not checked, because no field receives it.
    view = Utils.findRequiredView(source, R.id.apply_STV, "method 'onClick'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoveHouseBannerAty target = this.target;
    // Clearing target before the other fields makes any repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.moveHouseIv = null;

    // Detaching both listeners drops the anonymous classes that hold the activity.
    backRlView.setOnClickListener(null);
    backRlView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
