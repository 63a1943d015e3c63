/*
 * Binds EnterpriseFaceSecondAty's status bar, back icon and title fields, and sends clicks on the
 * back area and the start button to onClick(View), which switches on the view id. Both clickable
 * views are kept only so that unbind can detach their listeners. unbind clears everything and
 * works only once.
 */
package com.selvevan.clientForLease.activity.mine.face.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class EnterpriseFaceSecondAty_ViewBinding implements Unbinder {
  private EnterpriseFaceSecondAty target;

  private View view7f090087;

  private View view7f09047d;

  public EnterpriseFaceSecondAty_ViewBinding(EnterpriseFaceSecondAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseFaceSecondAty_ViewBinding(final EnterpriseFaceSecondAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    // Neither back_RL nor start_STV is a field on the activity, so the error description names
    // only the method. A missing view fails with that text.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_STV, "method 'onClick'");
    view7f09047d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseFaceSecondAty target = this.target;
    // A repeated unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;

    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f09047d.setOnClickListener(null);
    view7f09047d = null;
  }
}
