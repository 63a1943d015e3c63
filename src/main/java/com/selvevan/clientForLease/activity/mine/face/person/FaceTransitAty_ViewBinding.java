/*
 * Attaches FaceTransitAty's status bar, back icon and title fields, and sends clicks on the back
 * area and start button to its onClick through debouncing listeners. Required lookups throw if a
 * view is missing or of the wrong type. unbind nulls the three fields and detaches both listeners,
 * and it throws if called a second time.
 */
package com.selvevan.clientForLease.activity.mine.face.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class FaceTransitAty_ViewBinding implements Unbinder {
  private FaceTransitAty target;

  private View backRLView;

  private View startSTVView;

  @UiThread
  public FaceTransitAty_ViewBinding(FaceTransitAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceTransitAty_ViewBinding(final FaceTransitAty target, View source) {
    this.target = target;

    View view;
    // Plain View lookup with no cast, because the field is declared as View.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_STV, "method 'onClick'");
    startSTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceTransitAty target = this.target;
    // target is nulled just below, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;

    backRLView.setOnClickListener(null);
    backRLView = null;
    startSTVView.setOnClickListener(null);
    startSTVView = null;
  }
}
