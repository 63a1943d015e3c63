/*
 * Binds views of the RoomFaceThirdAty layout to fields on the activity and sends clicks from four
 * views to its single onClick method. unbind undoes all of this. The constructor must run first,
 * and unbind may run only once. The four View fields keep the clicked views so their listeners can
 * still be cleared after the target's fields are nulled.
 */
package com.selvevan.clientForLease.activity.mine.face.roommate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;

public class RoomFaceThirdAty_ViewBinding implements Unbinder {
  private RoomFaceThirdAty target;

  private View imgSDVView;
  private View backSTVView;
  private View nextStepSTVView;
  private View backRLView;

  public RoomFaceThirdAty_ViewBinding(RoomFaceThirdAty target) {
    // Binds against the activity's window decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RoomFaceThirdAty_ViewBinding(final RoomFaceThirdAty target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent from the layout; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.img_SDV, "field 'imgSDV' and method 'onClick'");
    target.imgSDV = Utils.castView(view, R.id.img_SDV, "field 'imgSDV'", SimpleDraweeView.class);
    imgSDVView = view;
    // All four listeners call the same onClick, so the activity has to tell the views apart by id.
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_STV, "field 'backSTV' and method 'onClick'");
    target.backSTV = Utils.castView(view, R.id.back_STV, "field 'backSTV'", SuperTextView.class);
    backSTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_STV, "field 'nextStepSTV' and method 'onClick'");
    target.nextStepSTV = Utils.castView(view, R.id.next_step_STV, "field 'nextStepSTV'", SuperTextView.class);
    nextStepSTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_RL gets a click listener but no target field. That is why unbind clears backRLView but
    // has no matching field to null on the activity.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoomFaceThirdAty target = this.target;
    // Nulling target before anything else makes a second unbind fail here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.imgSDV = null;
    target.backSTV = null;
    target.nextStepSTV = null;

    // Listeners are detached so these views stop holding references into the unbound activity.
    imgSDVView.setOnClickListener(null);
    imgSDVView = null;
    backSTVView.setOnClickListener(null);
    backSTVView = null;
    nextStepSTVView.setOnClickListener(null);
    nextStepSTVView = null;
    backRLView.setOnClickListener(null);
    backRLView = null;
  }
}
