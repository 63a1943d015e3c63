/*
 * Connects EducationInfoAty to its layout with ButterKnife. The constructor stores eight views in
 * the activity's fields and attaches a debouncing click listener to six clickable views, each of
 * which forwards the tap to target.onClick. The clickable views are also kept in this object's
 * fields so that unbind can detach their listeners. unbind clears everything the constructor set
 * and works once; a second call throws.
 */
package com.selvevan.clientForLease.activity.mine.set.user_info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class EducationInfoAty_ViewBinding implements Unbinder {
  private EducationInfoAty target;

  private View view2131296391;

  private View view2131296671;

  private View view2131296688;

  private View view2131296769;

  private View view2131297539;

  private View view2131297303;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole view tree of the
   * activity.
   */
  public EducationInfoAty_ViewBinding(EducationInfoAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public EducationInfoAty_ViewBinding(final EducationInfoAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in that error.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.educationTv = Utils.findRequiredViewAsType(source, R.id.education_Tv, "field 'educationTv'", TextView.class);
    target.schoolET = Utils.findRequiredViewAsType(source, R.id.school_ET, "field 'schoolET'", EditText.class);
    target.enrollmentTv = Utils.findRequiredViewAsType(source, R.id.enrollment_Tv, "field 'enrollmentTv'", TextView.class);
    target.graduationTv = Utils.findRequiredViewAsType(source, R.id.graduation_Tv, "field 'graduationTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_Tv, "field 'typeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    // The debouncing listener drops a click that arrives before it re-enables itself on the next
    // main-thread pass. This keeps quick double taps from, for example, running saveInfo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.education_LLT, "method 'onClick'");
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enrollment_LLT, "method 'onClick'");
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.graduation_LLT, "method 'onClick'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_LLT, "method 'onClick'");
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button: onClick routes its id to saveInfo.
    view = Utils.findRequiredView(source, R.id.save_STV, "method 'onClick'");
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a repeated call reaches
    // the throw instead of clearing twice.
    EducationInfoAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.educationTv = null;
    target.schoolET = null;
    target.enrollmentTv = null;
    target.graduationTv = null;
    target.typeTv = null;

    // Removing each listener stops these views from holding a reference back to the activity
    // through target.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
  }
}
