/*
 * Connects PartyInfoAty's seven annotated fields, including the CustomWebView, to views in its
 * layout and sends back-area clicks to its onClick. Every lookup is required, so a missing id or
 * wrong view type fails at bind time rather than later. unbind nulls all seven fields, removes the
 * listener and throws if it is called a second time.
 */
package com.selvevan.clientForLease.activity.index.party;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.CustomWebView;

public class PartyInfoAty_ViewBinding implements Unbinder {
  private PartyInfoAty target;

  private View backRL;

  /**
   * Binds against the activity window's decor view, so it has to run after the layout has been
   * set.
   */
  public PartyInfoAty_ViewBinding(PartyInfoAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartyInfoAty_ViewBinding(final PartyInfoAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.captionTv = Utils.findRequiredViewAsType(source, R.id.caption_Tv, "field 'captionTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_Tv, "field 'timeTv'", TextView.class);
    target.itemSDV = Utils.findRequiredViewAsType(source, R.id.item_SDV, "field 'itemSDV'", SimpleDraweeView.class);
    // Requires a CustomWebView at this id; a plain WebView in the layout would fail the type
    // check.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", CustomWebView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyInfoAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.captionTv = null;
    target.timeTv = null;
    target.itemSDV = null;
    // If unbind runs before PartyInfoAty.onDestroy, this null makes the null check there skip the
    // WebView teardown.
    target.webView = null;

    // Detaches the debounced listener so the back view stops referencing the activity.
    backRL.setOnClickListener(null);
    backRL = null;
  }
}
