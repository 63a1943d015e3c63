/*
 * Wires HouseMoveConfirmAty's view fields and clicks to its inflated layout. The constructor looks
 * up each required view by id in source and assigns it straight to the activity's package-visible
 * fields. It then attaches debouncing listeners to back_RL and submit_STV, and both listeners
 * forward to target.onClick, which switches on the view id. unbind reverses all of this and may
 * run only once.
 */
package com.selvevan.clientForLease.activity.mine.house_moving;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class HouseMoveConfirmAty_ViewBinding implements Unbinder {
  private HouseMoveConfirmAty target;

  /**
   * Keeps the back_RL view so unbind can detach its listener.
   */
  private View view2131296391;

  /**
   * Keeps the submit_STV view so unbind can detach its listener.
   */
  private View view2131297430;

  public HouseMoveConfirmAty_ViewBinding(HouseMoveConfirmAty target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HouseMoveConfirmAty_ViewBinding(final HouseMoveConfirmAty target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the layout, instead of leaving the field
    // null.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_Tv, "field 'startTv'", TextView.class);
    target.startFloorTv = Utils.findRequiredViewAsType(source, R.id.start_floor_Tv, "field 'startFloorTv'", TextView.class);
    target.endRoomTv = Utils.findRequiredViewAsType(source, R.id.endRoom_Tv, "field 'endRoomTv'", TextView.class);
    target.endFloorTv = Utils.findRequiredViewAsType(source, R.id.end_floor_Tv, "field 'endFloorTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_Tv, "field 'timeTv'", TextView.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.user_Tv, "field 'userTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_Tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    // The debouncing listener filters out rapid repeated clicks, so a double tap on submit does
    // not reach onClick twice.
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
    HouseMoveConfirmAty target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.startTv = null;
    target.startFloorTv = null;
    target.endRoomTv = null;
    target.endFloorTv = null;
    target.timeTv = null;
    target.userTv = null;
    target.phoneTv = null;

    // Removing the listeners drops the anonymous classes' captured reference to target.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
  }
}
