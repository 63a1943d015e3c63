/*
 * Connects WaterFrg's annotated fields to views inside the source view, looking each one up by id
 * and type, and routes clicks on the year row to target.onClick. unbind reverses this: it nulls
 * every bound field and removes the click listener, and it works only once, because a second call
 * finds no target and throws.
 */
package com.selvevan.clientForLease.activity.mine.intellect.power;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class WaterFrg_ViewBinding implements Unbinder {
  private WaterFrg target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View selectYearLLTView;

  @UiThread
  public WaterFrg_ViewBinding(final WaterFrg target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with a message naming the field, instead
    // of leaving the field null.
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_Tv, "field 'statusTv'", TextView.class);
    target.statusRL = Utils.findRequiredViewAsType(source, R.id.status_RL, "field 'statusRL'", RelativeLayout.class);
    target.yearsTv = Utils.findRequiredViewAsType(source, R.id.years_Tv, "field 'yearsTv'", TextView.class);
    target.readingTv = Utils.findRequiredViewAsType(source, R.id.reading_Tv, "field 'readingTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_Tv, "field 'priceTv'", TextView.class);
    target.dateRv = Utils.findRequiredViewAsType(source, R.id.date_Rv, "field 'dateRv'", RecyclerView.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.contentLLT = Utils.findRequiredViewAsType(source, R.id.content_LLT, "field 'contentLLT'", LinearLayout.class);
    target.itemGeneralIv = Utils.findRequiredViewAsType(source, R.id.item_General_Iv, "field 'itemGeneralIv'", ImageView.class);
    target.itemGeneralTv = Utils.findRequiredViewAsType(source, R.id.item_General_Tv, "field 'itemGeneralTv'", TextView.class);
    target.itemGeneralLLT = Utils.findRequiredViewAsType(source, R.id.item_General_LLT, "field 'itemGeneralLLT'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_Year_LLT, "method 'onClick'");
    selectYearLLTView = view;
    // The debouncing listener drops a second click that comes right after the first, so one tap
    // opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WaterFrg target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusTv = null;
    target.statusRL = null;
    target.yearsTv = null;
    target.readingTv = null;
    target.priceTv = null;
    target.dateRv = null;
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.contentLLT = null;
    target.itemGeneralIv = null;
    target.itemGeneralTv = null;
    target.itemGeneralLLT = null;

    // Removing the listener drops its reference to the fragment, so the year row no longer calls
    // onClick after unbind.
    selectYearLLTView.setOnClickListener(null);
    selectYearLLTView = null;
  }
}
