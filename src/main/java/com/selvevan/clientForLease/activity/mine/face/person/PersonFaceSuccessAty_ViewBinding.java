/*
 * Connects PersonFaceSuccessAty to its layout. It fills the status bar, back icon and title fields
 * and routes taps on back_RL and back_STV to onClick, which closes the screen for either id.
 * unbind nulls those fields, detaches both listeners and throws if it runs a second time.
 */
package com.selvevan.clientForLease.activity.mine.face.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class PersonFaceSuccessAty_ViewBinding implements Unbinder {
  private PersonFaceSuccessAty target;

  /**
   * Kept only so that unbind can remove the click listener, since the activity has no field for
   * this view.
   */
  private View view7f090087;

  private View view7f090089;

  public PersonFaceSuccessAty_ViewBinding(PersonFaceSuccessAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonFaceSuccessAty_ViewBinding(final PersonFaceSuccessAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view7f090087 = view;
    // Rapid repeat taps are debounced, so finish is requested once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_STV, "method 'onClick'");
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonFaceSuccessAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;

    // Removing the listeners stops the views from holding the activity after unbinding.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
  }
}
