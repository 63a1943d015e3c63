/*
 * Gives EntrustedRentalAty its status bar, back icon, title, tab strip and custom pager by ID
 * lookup, and sends taps on back_RL to the activity's no-argument onClick. These fields must be
 * set before initParams wires the pager to the strip. unbind() nulls all five fields, removes the
 * listener, and refuses to run twice.
 */
package com.selvevan.clientForLease.activity.home.entrust;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.CustomViewPager;

public class EntrustedRentalAty_ViewBinding implements Unbinder {
  private EntrustedRentalAty target;

  private View backView;

  public EntrustedRentalAty_ViewBinding(EntrustedRentalAty target) {
    // The window's decor view is the search root, so this must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  public EntrustedRentalAty_ViewBinding(final EntrustedRentalAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.entrustSTL = Utils.findRequiredViewAsType(source, R.id.entrust_STL, "field 'entrustSTL'", SlidingTabLayout.class);
    // customVP is checked against CustomViewPager, so the layout must use that class for this ID.
    target.customVP = Utils.findRequiredViewAsType(source, R.id.custom_VP, "field 'customVP'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EntrustedRentalAty target = this.target;
    // The null check turns a second unbind() into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.entrustSTL = null;
    target.customVP = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
