/*
 * Binds the My Appraise screen's header views and four row icons into MyAppraiseAty fields. It
 * attaches one debouncing click listener to each of five clickable ids, and every listener calls
 * the same onClick. The constructor needs the activity's layout already set, because each required
 * lookup throws when its id is missing or has the wrong type. unbind nulls the fields, detaches
 * every stored listener, and can be called only once.
 */
package com.selvevan.clientForLease.activity.mine.appraise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class MyAppraiseAty_ViewBinding implements Unbinder {
  private MyAppraiseAty target;

  /**
   * The clickable containers have no activity fields, so they are stored only here for unbind to
   * reach.
   */
  private View viewBackRL;

  private View viewContinueRentLLT;

  private View viewNewRentLLT;

  private View viewQuiteRentLLT;

  private View viewWxRentLLT;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public MyAppraiseAty_ViewBinding(MyAppraiseAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAppraiseAty_ViewBinding(final MyAppraiseAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    // The icons are bound for the activity to use. Taps are handled on the row containers (the LLT
    // ids), not on these images.
    target.newRentIv = Utils.findRequiredViewAsType(source, R.id.new_rent_Iv, "field 'newRentIv'", ImageView.class);
    target.continueRentIv = Utils.findRequiredViewAsType(source, R.id.continue_rent_Iv, "field 'continueRentIv'", ImageView.class);
    target.quiteRentIv = Utils.findRequiredViewAsType(source, R.id.quite_rent_Iv, "field 'quiteRentIv'", ImageView.class);
    target.wxRentIv = Utils.findRequiredViewAsType(source, R.id.wx_rent_Iv, "field 'wxRentIv'", ImageView.class);
    // All five listeners forward to one onClick, which picks the action by view id. A new row
    // needs a lookup here, a case in onClick and a detach in unbind.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    viewBackRL = view;
    // Debouncing drops a repeat tap made before the first is handled, so a double tap opens one
    // screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_rent_LLT, "method 'onClick'");
    viewNewRentLLT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_rent_LLT, "method 'onClick'");
    viewContinueRentLLT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quite_rent_LLT, "method 'onClick'");
    viewQuiteRentLLT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_rent_LLT, "method 'onClick'");
    viewWxRentLLT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAppraiseAty target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.newRentIv = null;
    target.continueRentIv = null;
    target.quiteRentIv = null;
    target.wxRentIv = null;

    // Each anonymous listener holds target, so removing them releases the views' reference to the
    // activity.
    viewBackRL.setOnClickListener(null);
    viewBackRL = null;
    viewNewRentLLT.setOnClickListener(null);
    viewNewRentLLT = null;
    viewContinueRentLLT.setOnClickListener(null);
    viewContinueRentLLT = null;
    viewQuiteRentLLT.setOnClickListener(null);
    viewQuiteRentLLT = null;
    viewWxRentLLT.setOnClickListener(null);
    viewWxRentLLT = null;
  }
}
