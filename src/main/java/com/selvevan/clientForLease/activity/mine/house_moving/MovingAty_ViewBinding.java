/*
 * Connects MovingAty's fields to views in its layout by id and sends clicks on eight views to
 * MovingAty.onClick. The constructor looks up every required view, casts the typed ones into the
 * activity's fields, and keeps each clickable view so its listener can be removed later. unbind
 * undoes this: it clears the activity's fields and the listeners, and a second call throws because
 * the target is already gone.
 */
package com.selvevan.clientForLease.activity.mine.house_moving;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.ClearEditText;

public class MovingAty_ViewBinding implements Unbinder {
  private MovingAty target;

  /**
   * These are kept only so unbind can remove their listeners; back, floor, tip and next-step views
   * have no field in the activity.
   */
  private View viewTimeTv;
  private View viewSelectCartonTv;
  private View viewMovingCB;
  private View viewBackRL;
  private View viewStartFloorRL;
  private View viewEndFloorRL;
  private View viewTipLLT;
  private View viewNextStepSTV;

  public MovingAty_ViewBinding(MovingAty target) {
    // Uses the activity's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MovingAty_ViewBinding(final MovingAty target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from the layout raises an exception naming the field, rather
    // than leaving the field null.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.startCET = Utils.findRequiredViewAsType(source, R.id.start_CET, "field 'startCET'", ClearEditText.class);
    target.startFloorTv = Utils.findRequiredViewAsType(source, R.id.start_floor_Tv, "field 'startFloorTv'", TextView.class);
    target.endCET = Utils.findRequiredViewAsType(source, R.id.end_CET, "field 'endCET'", ClearEditText.class);
    target.endFloorTv = Utils.findRequiredViewAsType(source, R.id.end_floor_Tv, "field 'endFloorTv'", TextView.class);
    // time_Tv is both a field and a click target, so it is looked up once, cast for the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.time_Tv, "field 'timeTv' and method 'onClick'");
    target.timeTv = Utils.castView(view, R.id.time_Tv, "field 'timeTv'", TextView.class);
    viewTimeTv = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a double tap cannot open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.userCET = Utils.findRequiredViewAsType(source, R.id.user_CET, "field 'userCET'", EditText.class);
    target.phoneCET = Utils.findRequiredViewAsType(source, R.id.phone_CET, "field 'phoneCET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_carton_Tv, "field 'selectCartonTv' and method 'onClick'");
    target.selectCartonTv = Utils.castView(view, R.id.select_carton_Tv, "field 'selectCartonTv'", TextView.class);
    viewSelectCartonTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.moving_CB, "field 'movingCB' and method 'onClick'");
    target.movingCB = Utils.castView(view, R.id.moving_CB, "field 'movingCB'", CheckBox.class);
    viewMovingCB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This view only routes clicks; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    viewBackRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_floor_RL, "method 'onClick'");
    viewStartFloorRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_floor_RL, "method 'onClick'");
    viewEndFloorRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tip_LLT, "method 'onClick'");
    viewTipLLT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_STV, "method 'onClick'");
    viewNextStepSTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later call fail on the null check instead of running twice.
    MovingAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.startCET = null;
    target.startFloorTv = null;
    target.endCET = null;
    target.endFloorTv = null;
    target.timeTv = null;
    target.userCET = null;
    target.phoneCET = null;
    target.selectCartonTv = null;
    target.movingCB = null;

    // Removing the listeners drops the views' references to the activity, since each listener
    // calls back into target.
    viewTimeTv.setOnClickListener(null);
    viewTimeTv = null;
    viewSelectCartonTv.setOnClickListener(null);
    viewSelectCartonTv = null;
    viewMovingCB.setOnClickListener(null);
    viewMovingCB = null;
    viewBackRL.setOnClickListener(null);
    viewBackRL = null;
    viewStartFloorRL.setOnClickListener(null);
    viewStartFloorRL = null;
    viewEndFloorRL.setOnClickListener(null);
    viewEndFloorRL = null;
    viewTipLLT.setOnClickListener(null);
    viewTipLLT = null;
    viewNextStepSTV.setOnClickListener(null);
    viewNextStepSTV = null;
  }
}
