/*
 * Wires LookPDFAty's status bar, back icon, title text and PDFView from the layout with
 * ButterKnife, and routes clicks on back_RL to onClick. unbind undoes both, so the activity's view
 * fields are null afterwards.
 */
package com.selvevan.clientForLease.activity.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.selvevan.clientForLease.R;

public class LookPDFAty_ViewBinding implements Unbinder {
  private LookPDFAty target;

  private View view7f090087;

  public LookPDFAty_ViewBinding(LookPDFAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookPDFAty_ViewBinding(final LookPDFAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    // The clicked view is kept in view7f090087 so unbind can remove its listener.
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread's next
    // pass.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LookPDFAty target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.pdfView = null;

    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
