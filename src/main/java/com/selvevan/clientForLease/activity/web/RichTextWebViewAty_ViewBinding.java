/*
 * Looks up each view field of RichTextWebViewAty by its layout id with ButterKnife, checking the
 * type where one is given, and attaches a debounced click on back_RL that calls onClick. unbind
 * nulls all thirteen fields and removes that listener, after which the activity must not touch its
 * views.
 */
package com.selvevan.clientForLease.activity.web;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.CustomWebView;

public class RichTextWebViewAty_ViewBinding implements Unbinder {
  private RichTextWebViewAty target;

  private View view7f090087;

  public RichTextWebViewAty_ViewBinding(RichTextWebViewAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public RichTextWebViewAty_ViewBinding(final RichTextWebViewAty target, View source) {
    this.target = target;

    View view;
    // statusBar is bound as a plain View, while the others are cast to their declared types. A
    // missing id, or a view of another type, fails binding with the quoted field name in the
    // message.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    // webView must be a CustomWebView in the layout, while contentWV only needs to be a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CustomWebView.class);
    target.contentWV = Utils.findRequiredViewAsType(source, R.id.content_WV, "field 'contentWV'", WebView.class);
    target.contentNSV = Utils.findRequiredViewAsType(source, R.id.content_NSV, "field 'contentNSV'", NestedScrollView.class);
    target.captionTv = Utils.findRequiredViewAsType(source, R.id.caption_Tv, "field 'captionTv'", TextView.class);
    target.authorTv = Utils.findRequiredViewAsType(source, R.id.author_Tv, "field 'authorTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_Tv, "field 'timeTv'", TextView.class);
    target.itemSDV = Utils.findRequiredViewAsType(source, R.id.item_SDV, "field 'itemSDV'", SimpleDraweeView.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    // view7f090087 holds the back view so that unbind can detach its listener.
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
    RichTextWebViewAty target = this.target;
    // unbind may run once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.webView = null;
    target.contentWV = null;
    target.contentNSV = null;
    target.captionTv = null;
    target.authorTv = null;
    target.timeTv = null;
    target.itemSDV = null;
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;

    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
