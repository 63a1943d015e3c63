/*
 * Connects AttestationAty's fields to views found by id and sends clicks on the back area and the
 * submit button to its onClick(View), passing the clicked view so onClick can switch on its id.
 * The constructor does every lookup and listener hookup in one pass, and unbind undoes it and may
 * be called only once.
 */
package com.selvevan.clientForLease.activity.mine.set.attestation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.bank.ContentWithSpaceEditText;

public class AttestationAty_ViewBinding implements Unbinder {
  private AttestationAty target;

  private View backRlView;
  private View submitStvView;

  public AttestationAty_ViewBinding(AttestationAty target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AttestationAty_ViewBinding(final AttestationAty target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout; the quoted string names the
    // field or method in that error.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.nameET = Utils.findRequiredViewAsType(source, R.id.name_ET, "field 'nameET'", EditText.class);
    target.idET = Utils.findRequiredViewAsType(source, R.id.id_ET, "field 'idET'", ContentWithSpaceEditText.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRlView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, which keeps a quick double tap from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_STV, "method 'onClick'");
    submitStvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttestationAty target = this.target;
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.nameET = null;
    target.idET = null;

    // Listeners are removed and the references dropped so the views no longer point back at the
    // activity after unbinding.
    backRlView.setOnClickListener(null);
    backRlView = null;
    submitStvView.setOnClickListener(null);
    submitStvView = null;
  }
}
