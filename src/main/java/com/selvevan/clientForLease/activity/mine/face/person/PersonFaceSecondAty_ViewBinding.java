/*
 * Binds PersonFaceSecondAty to its layout. The constructor fills the status bar, back icon, title,
 * preview and warrant fields. Clicks on warrant_STV, back_RL and upload_RL go to the activity's
 * onClick(View), whose switch on the view id picks the action. unbind releases the fields and
 * listeners and may be called only once, and a layout lacking any of these ids throws during
 * construction.
 */
package com.selvevan.clientForLease.activity.mine.face.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;

public class PersonFaceSecondAty_ViewBinding implements Unbinder {
  private PersonFaceSecondAty target;

  private View view7f090545;

  private View view7f090087;

  private View view7f090512;

  public PersonFaceSecondAty_ViewBinding(PersonFaceSecondAty target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PersonFaceSecondAty_ViewBinding(final PersonFaceSecondAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.imgSDV = Utils.findRequiredViewAsType(source, R.id.img_SDV, "field 'imgSDV'", SimpleDraweeView.class);
    // The warrant control is both stored and wired for clicks from one lookup, and castView checks
    // that it is a SuperTextView.
    view = Utils.findRequiredView(source, R.id.warrant_STV, "field 'warrantSTV' and method 'onClick'");
    target.warrantSTV = Utils.castView(view, R.id.warrant_STV, "field 'warrantSTV'", SuperTextView.class);
    view7f090545 = view;
    // Debouncing suppresses a fast second tap, which keeps warrant from starting
    // PersonFaceWarrantingAty twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_RL, "method 'onClick'");
    view7f090512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonFaceSecondAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.imgSDV = null;
    target.warrantSTV = null;

    view7f090545.setOnClickListener(null);
    view7f090545 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090512.setOnClickListener(null);
    view7f090512 = null;
  }
}
