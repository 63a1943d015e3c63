/*
 * Binds the fine-details activity's views from a root view into the activity's fields and wires
 * six clickable views to the activity's onClick(View). The constructor looks up each id in a fixed
 * order and assigns the matching target field. For each clickable view it installs a debouncing
 * listener and keeps its own reference to that view. unbind() must be called at most once; it
 * nulls every target field, then uses those kept references to detach the listeners.
 */
package com.selvevan.clientForLease.activity.index.community;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FineDetailsAty_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind(), and its null value
   * is how a second unbind() call is detected.
   */
  private FineDetailsAty target;

  /**
   * Keeps the back_RL view so unbind() can remove its listener after the target's own field is
   * cleared. The next five fields do the same for other_LLT, house_type_CB, area_CB, rent_CB and
   * direction_CB.
   */
  private View view2131296391;

  private View view2131297124;

  private View view2131296819;

  private View view2131296379;

  private View view2131297245;

  private View view2131296652;

  /**
   * Uses the window's decor view as the search root, so every id anywhere in the activity's layout
   * can be found. The content view must already be set, or the first required lookup throws.
   */
  public FineDetailsAty_ViewBinding(FineDetailsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException carrying the quoted description if the id is
   * missing or the view has the wrong type. Assignments run in order, so a failure partway through
   * leaves the earlier target fields already set.
   */
  public FineDetailsAty_ViewBinding(final FineDetailsAty target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, its cast and its
    // listener setup.
    View view;
    target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.firstRL = Utils.findRequiredViewAsType(source, R.id.first_RL, "field 'firstRL'", RelativeLayout.class);
    target.secondRL = Utils.findRequiredViewAsType(source, R.id.second_RL, "field 'secondRL'", RelativeLayout.class);
    target.fineSDV = Utils.findRequiredViewAsType(source, R.id.fine_SDV, "field 'fineSDV'", SimpleDraweeView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.searchRL = Utils.findRequiredViewAsType(source, R.id.search_RL, "field 'searchRL'", RelativeLayout.class);
    // The description names both the field and the handler, so a missing back_RL is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.back_RL, "field 'backRL' and method 'onClick'");
    // castView re-checks the view already found as a RelativeLayout, rather than searching for the
    // id again.
    target.backRL = Utils.castView(view, R.id.back_RL, "field 'backRL'", RelativeLayout.class);
    view2131296391 = view;
    // All six listeners forward to the same target.onClick(v) and pass the tapped view, so the
    // activity must tell them apart by the view's id. The debouncing base class collapses rapid
    // repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    // Bound as a plain View with no type check, so any widget type with this id is accepted.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.currentFloorTv = Utils.findRequiredViewAsType(source, R.id.current_floor_Tv, "field 'currentFloorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.other_LLT, "field 'otherLLT' and method 'onClick'");
    target.otherLLT = Utils.castView(view, R.id.other_LLT, "field 'otherLLT'", LinearLayout.class);
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fineRv = Utils.findRequiredViewAsType(source, R.id.fine_Rv, "field 'fineRv'", RecyclerView.class);
    // The filter check boxes get click listeners and not checked-change listeners, so onClick runs
    // on every tap whether or not the checked state flips.
    view = Utils.findRequiredView(source, R.id.house_type_CB, "field 'houseTypeCB' and method 'onClick'");
    target.houseTypeCB = Utils.castView(view, R.id.house_type_CB, "field 'houseTypeCB'", CheckBox.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_CB, "field 'areaCB' and method 'onClick'");
    target.areaCB = Utils.castView(view, R.id.area_CB, "field 'areaCB'", CheckBox.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rent_CB, "field 'rentCB' and method 'onClick'");
    target.rentCB = Utils.castView(view, R.id.rent_CB, "field 'rentCB'", CheckBox.class);
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.direction_CB, "field 'directionCB' and method 'onClick'");
    target.directionCB = Utils.castView(view, R.id.direction_CB, "field 'directionCB'", CheckBox.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FineDetailsAty target = this.target;
    // A second unbind() fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer points at the activity, even if a later step fails.
    this.target = null;

    // Nulling the view fields stops the activity from keeping the inflated views reachable after
    // unbinding.
    target.dataSRF = null;
    target.appBarLayout = null;
    target.firstRL = null;
    target.secondRL = null;
    target.fineSDV = null;
    target.toolBar = null;
    target.searchRL = null;
    target.backRL = null;
    target.backIv = null;
    target.titleTv = null;
    target.statusBar = null;
    target.currentFloorTv = null;
    target.otherLLT = null;
    target.fineRv = null;
    target.houseTypeCB = null;
    target.areaCB = null;
    target.rentCB = null;
    target.directionCB = null;

    // Listeners are detached through the binding's own references, because the target's fields
    // were nulled just above. Without this, each view would keep a listener holding the activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
  }
}
