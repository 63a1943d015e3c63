/*
 * Connects CityAty's annotated fields and its back-row click to views found under a source view,
 * and undoes all of it in unbind. The constructor must run after the activity's content is set,
 * because each required lookup fails when its id is absent from the layout.
 */
package com.selvevan.clientForLease.activity.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class CityAty_ViewBinding implements Unbinder {
  private CityAty target;

  private View view2131296391;

  public CityAty_ViewBinding(CityAty target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public CityAty_ViewBinding(final CityAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.developedTipTv = Utils.findRequiredViewAsType(source, R.id.developed_tip_Tv, "field 'developedTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick, so a quick double
    // tap closes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CityAty target = this.target;
    // A second unbind throws instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.developedTipTv = null;

    // Removing the listener stops the back row from calling into the released activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
