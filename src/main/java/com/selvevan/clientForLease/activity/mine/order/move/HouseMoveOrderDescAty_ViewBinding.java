/*
 * Fills HouseMoveOrderDescAty's fourteen view fields by id from the activity's window or a
 * supplied root view. It also attaches a click handler on the back row that calls the activity's
 * onClick. unbind sets every field it filled back to null, removes that handler and drops its
 * reference to the activity, so a second unbind throws.
 */
package com.selvevan.clientForLease.activity.mine.order.move;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;

public class HouseMoveOrderDescAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind detects a repeated call by finding it null.
   */
  private HouseMoveOrderDescAty target;

  /**
   * Reference to the back row, held only so unbind can detach the listener.
   */
  private View backRL;

  public HouseMoveOrderDescAty_ViewBinding(HouseMoveOrderDescAty target) {
    // Searches the whole window's decor view, so the activity's content view must be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public HouseMoveOrderDescAty_ViewBinding(final HouseMoveOrderDescAty target, View source) {
    this.target = target;

    View view;
    // statusBar is looked up without a type check because its field is a plain View. Every other
    // lookup also casts to the declared widget type and throws if the id is absent or the type
    // differs.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.statusSTV = Utils.findRequiredViewAsType(source, R.id.status_STV, "field 'statusSTV'", SuperTextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_Tv, "field 'startTv'", TextView.class);
    target.startFloorTv = Utils.findRequiredViewAsType(source, R.id.start_floor_Tv, "field 'startFloorTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.end_Tv, "field 'endTv'", TextView.class);
    target.endFloorTv = Utils.findRequiredViewAsType(source, R.id.end_floor_Tv, "field 'endFloorTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_Tv, "field 'timeTv'", TextView.class);
    target.handleTv = Utils.findRequiredViewAsType(source, R.id.handle_Tv, "field 'handleTv'", TextView.class);
    target.handleTimeTv = Utils.findRequiredViewAsType(source, R.id.handle_time_Tv, "field 'handleTimeTv'", TextView.class);
    target.handleLLT = Utils.findRequiredViewAsType(source, R.id.handle_LLT, "field 'handleLLT'", LinearLayout.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_Tv, "field 'resultTv'", TextView.class);
    target.resultLLT = Utils.findRequiredViewAsType(source, R.id.result_LLT, "field 'resultLLT'", LinearLayout.class);
    // The back row has no field in the activity; it is found only to attach the click handler. The
    // description string names the method for the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRL = view;
    // Debounced so several fast taps trigger a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HouseMoveOrderDescAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are set to null, so any later unbind call fails at once instead of
    // touching the activity again.
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.statusSTV = null;
    target.startTv = null;
    target.startFloorTv = null;
    target.endTv = null;
    target.endFloorTv = null;
    target.timeTv = null;
    target.handleTv = null;
    target.handleTimeTv = null;
    target.handleLLT = null;
    target.resultTv = null;
    target.resultLLT = null;

    // Removing the listener drops the anonymous handler that holds the activity, so the row can no
    // longer reach it.
    backRL.setOnClickListener(null);
    backRL = null;
  }
}
