/*
 * Connects PartyBuildingAty's annotated fields to the views in its layout and sends clicks on the
 * back area to its onClick method. Every lookup is required, so a missing id or a view of the
 * wrong type fails at bind time, and the field name appears in the message. The one-argument
 * constructor binds against the activity window's decor view. unbind reverses the work and can run
 * only once.
 */
package com.selvevan.clientForLease.activity.index.party;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartyBuildingAty_ViewBinding implements Unbinder {
  private PartyBuildingAty target;

  /**
   * Kept so that unbind can detach the click listener from the back area.
   */
  private View backRL;

  public PartyBuildingAty_ViewBinding(PartyBuildingAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartyBuildingAty_ViewBinding(final PartyBuildingAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
    target.partyBuildingRv = Utils.findRequiredViewAsType(source, R.id.party_building_Rv, "field 'partyBuildingRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    backRL = view;
    // DebouncingOnClickListener drops repeated clicks that arrive too close together, so rapid
    // taps on back do not call onClick several times.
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
    PartyBuildingAty target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.dataSRF = null;
    target.partyBuildingRv = null;

    // Removing the listener stops the back view from holding the activity through the anonymous
    // listener.
    backRL.setOnClickListener(null);
    backRL = null;
  }
}
