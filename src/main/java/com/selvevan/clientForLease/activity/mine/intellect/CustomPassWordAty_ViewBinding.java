/*
 * Binds the views of CustomPassWordAty's password screen to its fields and sends clicks from three
 * views to its onClick, under ButterKnife's Unbinder contract. The constructor finds every view
 * under one root and keeps the activity. unbind reverses both steps and must run once, after
 * construction.
 */
package com.selvevan.clientForLease.activity.mine.intellect;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class CustomPassWordAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private CustomPassWordAty target;

  /**
   * Keeps each click source so unbind can remove its listener; back_RL and submit_STV are held
   * only here, since the activity has no field for them.
   */
  private View getCodeTvView2131231699;

  private View backRlView2131230889;

  private View submitStvView2131231378;

  public CustomPassWordAty_ViewBinding(CustomPassWordAty target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CustomPassWordAty_ViewBinding(final CustomPassWordAty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under the root or, for the typed variants, the view
    // has another class; the quoted text names the member in that error.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.newPassWordET = Utils.findRequiredViewAsType(source, R.id.new_PassWord_ET, "field 'newPassWordET'", EditText.class);
    target.againPassWordET = Utils.findRequiredViewAsType(source, R.id.again_PassWord_ET, "field 'againPassWordET'", EditText.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_Tv, "field 'phoneTv'", TextView.class);
    target.codeET = Utils.findRequiredViewAsType(source, R.id.code_ET, "field 'codeET'", EditText.class);
    // One lookup serves both as the getCodeTv field, after a cast to TextView, and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.get_code_Tv, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_Tv, "field 'getCodeTv'", TextView.class);
    getCodeTvView2131231699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so a single onClick can tell the three sources apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRlView2131230889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_STV, "method 'onClick'");
    submitStvView2131231378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomPassWordAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.newPassWordET = null;
    target.againPassWordET = null;
    target.phoneTv = null;
    target.codeET = null;
    target.getCodeTv = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener keeps
    // through target.
    getCodeTvView2131231699.setOnClickListener(null);
    getCodeTvView2131231699 = null;
    backRlView2131230889.setOnClickListener(null);
    backRlView2131230889 = null;
    submitStvView2131231378.setOnClickListener(null);
    submitStvView2131231378 = null;
  }
}
