/*
 * Looks up the views of HouseTypeApplyAty by resource ID and stores them in the activity's fields.
 * It routes clicks on the date, time, back and see views to the activity's onClick(View), which
 * receives the clicked view. The constructor must run after the layout is in place, because every
 * lookup is required. unbind() later clears every field and listener, and it may be called only
 * once per binding.
 */
package com.selvevan.clientForLease.activity.home.brand;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;

public class HouseTypeApplyAty_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null here marks the binding as already cleared.
   */
  private HouseTypeApplyAty target;

  /**
   * Kept so unbind() can detach the listeners; the date and time views are also stored as target
   * fields, while back and see are not.
   */
  private View selectDateView;
  private View selectTimeView;
  private View backView;
  private View seeView;

  public HouseTypeApplyAty_ViewBinding(HouseTypeApplyAty target) {
    // Uses the window's decor view as the root, so the activity's content view has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HouseTypeApplyAty_ViewBinding(final HouseTypeApplyAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the ID is missing from
    // the layout or the view has the wrong type.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.imgSDV = Utils.findRequiredViewAsType(source, R.id.img_SDV, "field 'imgSDV'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_Tv, "field 'priceTv'", TextView.class);
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone_ET, "field 'phoneET'", EditText.class);
    // Found once as a plain View so the same instance serves as both the typed field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.select_date_Tv, "field 'selectDateTv' and method 'onClick'");
    target.selectDateTv = Utils.castView(view, R.id.select_date_Tv, "field 'selectDateTv'", TextView.class);
    selectDateView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_time_Tv, "field 'selectTimeTv' and method 'onClick'");
    target.selectTimeTv = Utils.castView(view, R.id.select_time_Tv, "field 'selectTimeTv'", TextView.class);
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentET = Utils.findRequiredViewAsType(source, R.id.content_ET, "field 'contentET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_STV, "method 'onClick'");
    seeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled so the views can still be cleared below.
    HouseTypeApplyAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.imgSDV = null;
    target.nameTv = null;
    target.priceTv = null;
    target.phoneET = null;
    target.selectDateTv = null;
    target.selectTimeTv = null;
    target.contentET = null;

    // Removing the listeners breaks the views' references to the activity through the anonymous
    // listeners.
    selectDateView.setOnClickListener(null);
    selectDateView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    backView.setOnClickListener(null);
    backView = null;
    seeView.setOnClickListener(null);
    seeView = null;
  }
}
