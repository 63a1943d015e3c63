/*
 * Binds the boutique-house activity's views from a root view into its fields and attaches one
 * debounced click handler to back_RL. The constructor assigns fifteen target fields in a fixed
 * order. It keeps only the back_RL view, which is not stored on the target, so unbind() can later
 * detach its listener. unbind() may run only once; it nulls every bound field and then removes
 * that listener.
 */
package com.selvevan.clientForLease.activity.index.house;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BoutiqueHouseAty_ViewBinding implements Unbinder {
  private BoutiqueHouseAty target;

  /**
   * The only view that gets a listener. The binding holds it because the activity has no field for
   * back_RL.
   */
  private View view2131296391;

  /**
   * Searches from the decor view, so the activity's content must be set before construction.
   */
  public BoutiqueHouseAty_ViewBinding(BoutiqueHouseAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public BoutiqueHouseAty_ViewBinding(final BoutiqueHouseAty target, View source) {
    this.target = target;

    View view;
    // contentFL is looked up and cast as a LinearLayout, so changing that widget's type in the
    // layout makes binding throw.
    target.contentFL = Utils.findRequiredViewAsType(source, R.id.content_FL, "field 'contentFL'", LinearLayout.class);
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search_ET, "field 'searchET'", EditText.class);
    target.navLLT = Utils.findRequiredViewAsType(source, R.id.nav_LLT, "field 'navLLT'", LinearLayout.class);
    // The five filter check boxes are bound as fields only. Any click handling for them has to be
    // set up by the activity itself.
    target.siteCB = Utils.findRequiredViewAsType(source, R.id.site_CB, "field 'siteCB'", CheckBox.class);
    target.houseTypeCB = Utils.findRequiredViewAsType(source, R.id.house_type_CB, "field 'houseTypeCB'", CheckBox.class);
    target.rentCB = Utils.findRequiredViewAsType(source, R.id.rent_CB, "field 'rentCB'", CheckBox.class);
    target.screenCB = Utils.findRequiredViewAsType(source, R.id.screen_CB, "field 'screenCB'", CheckBox.class);
    target.sortCB = Utils.findRequiredViewAsType(source, R.id.sort_CB, "field 'sortCB'", CheckBox.class);
    target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_Rv, "field 'searchRv'", RecyclerView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    // The description names only the method, because back_RL is never assigned to a target field.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onClick(), so the activity cannot tell which view was tapped. That
        // works only while back_RL is the sole clickable view bound here.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BoutiqueHouseAty target = this.target;
    // Guards against double unbinding, which would otherwise reach a null listener reference
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFL = null;
    target.statusBar = null;
    target.backIv = null;
    target.searchET = null;
    target.navLLT = null;
    target.siteCB = null;
    target.houseTypeCB = null;
    target.rentCB = null;
    target.screenCB = null;
    target.sortCB = null;
    target.dataSRF = null;
    target.searchRv = null;
    target.generalLLT = null;
    target.generalIv = null;
    target.generalTv = null;

    // Detaches the back_RL listener so the view no longer keeps the activity reachable through the
    // anonymous class.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
