/*
 * Connects EnterpriseFaceSuccessAty's fields to its layout and sends clicks on back_STV and
 * back_RL to onClick(View). Each clickable view is kept so that unbind can drop its listener.
 * unbind also clears the four fields, and a second call throws.
 */
package com.selvevan.clientForLease.activity.mine.face.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;

public class EnterpriseFaceSuccessAty_ViewBinding implements Unbinder {
  private EnterpriseFaceSuccessAty target;

  private View view7f090089;

  private View view7f090087;

  public EnterpriseFaceSuccessAty_ViewBinding(EnterpriseFaceSuccessAty target) {
    // Passes the decor view as the lookup root, which works only after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseFaceSuccessAty_ViewBinding(final EnterpriseFaceSuccessAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    // back_STV is both a SuperTextView field and a click target. It is fetched once as a View,
    // cast for the field, and kept for unbinding. A wrong view type fails in castView.
    view = Utils.findRequiredView(source, R.id.back_STV, "field 'backSTV' and method 'onClick'");
    target.backSTV = Utils.castView(view, R.id.back_STV, "field 'backSTV'", SuperTextView.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back_RL has no field on the activity, so it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseFaceSuccessAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.backSTV = null;

    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
