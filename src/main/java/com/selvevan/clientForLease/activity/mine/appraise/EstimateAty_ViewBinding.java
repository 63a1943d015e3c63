/*
 * Binds the rating screen's views into EstimateAty fields and sends clicks on the submit and back
 * controls to its onClick, then undoes both in unbind. The constructor must run after the
 * activity's layout is in place, because each required lookup searches the given root and throws
 * at once if an id is missing or has the wrong type. The two clickable views are also kept in
 * private fields so unbind can detach their listeners. unbind clears the activity's references
 * first and can run only once.
 */
package com.selvevan.clientForLease.activity.mine.appraise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.ShadowLayout;
import com.selvevan.clientForLease.view.rating_bar.NiceRatingBar;

public class EstimateAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private EstimateAty target;

  /**
   * Submit control held apart from target.submitSTV so its listener can still be detached after
   * that activity field is nulled.
   */
  private View viewSubmitSTV;

  /**
   * The back control has no activity field, so this is the only reference that lets unbind reach
   * it.
   */
  private View viewBackRL;

  /**
   * Searches from the window's decor view, so the whole activity hierarchy is covered. The window
   * must already hold the inflated layout.
   */
  public EstimateAty_ViewBinding(EstimateAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public EstimateAty_ViewBinding(final EstimateAty target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description for the exception message. A layout change that drops or
    // renames an id therefore fails here, not later as a null field inside the activity.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_Tv, "field 'typeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
    target.HousekeepingRL = Utils.findRequiredViewAsType(source, R.id.Housekeeping_RL, "field 'HousekeepingRL'", RelativeLayout.class);
    // Each rating category binds a container and a NiceRatingBar. All but Housekeeping also bind a
    // TextView.
    target.HousekeepingNRB = Utils.findRequiredViewAsType(source, R.id.Housekeeping_NRB, "field 'HousekeepingNRB'", NiceRatingBar.class);
    target.HousingEnvironmentRL = Utils.findRequiredViewAsType(source, R.id.Housing_environment_RL, "field 'HousingEnvironmentRL'", RelativeLayout.class);
    target.HousingEnvironmentNRB = Utils.findRequiredViewAsType(source, R.id.Housing_environment_NRB, "field 'HousingEnvironmentNRB'", NiceRatingBar.class);
    target.HousingEnvironmentTv = Utils.findRequiredViewAsType(source, R.id.Housing_environment_Tv, "field 'HousingEnvironmentTv'", TextView.class);
    target.PropertyEnvironmentRL = Utils.findRequiredViewAsType(source, R.id.Property_environment_RL, "field 'PropertyEnvironmentRL'", RelativeLayout.class);
    target.PropertyEnvironmentNRB = Utils.findRequiredViewAsType(source, R.id.Property_environment_NRB, "field 'PropertyEnvironmentNRB'", NiceRatingBar.class);
    target.PropertyEnvironmentTv = Utils.findRequiredViewAsType(source, R.id.Property_environment_Tv, "field 'PropertyEnvironmentTv'", TextView.class);
    target.surroundingRL = Utils.findRequiredViewAsType(source, R.id.surrounding_RL, "field 'surroundingRL'", RelativeLayout.class);
    target.surroundingNRB = Utils.findRequiredViewAsType(source, R.id.surrounding_NRB, "field 'surroundingNRB'", NiceRatingBar.class);
    target.surroundingTv = Utils.findRequiredViewAsType(source, R.id.surrounding_Tv, "field 'surroundingTv'", TextView.class);
    target.occupancySatisfactionRL = Utils.findRequiredViewAsType(source, R.id.occupancy_satisfaction_RL, "field 'occupancySatisfactionRL'", RelativeLayout.class);
    target.occupancySatisfactionNRB = Utils.findRequiredViewAsType(source, R.id.occupancy_satisfaction_NRB, "field 'occupancySatisfactionNRB'", NiceRatingBar.class);
    target.occupancySatisfactionTv = Utils.findRequiredViewAsType(source, R.id.occupancy_satisfaction_Tv, "field 'occupancySatisfactionTv'", TextView.class);
    target.onlineOperationRL = Utils.findRequiredViewAsType(source, R.id.online_operation_RL, "field 'onlineOperationRL'", RelativeLayout.class);
    target.onlineOperationNRB = Utils.findRequiredViewAsType(source, R.id.online_operation_NRB, "field 'onlineOperationNRB'", NiceRatingBar.class);
    target.onlineOperationTv = Utils.findRequiredViewAsType(source, R.id.online_operation_Tv, "field 'onlineOperationTv'", TextView.class);
    target.inputET = Utils.findRequiredViewAsType(source, R.id.input_ET, "field 'inputET'", EditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_Tv, "field 'numTv'", TextView.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    target.submitSL = Utils.findRequiredViewAsType(source, R.id.submit_SL, "field 'submitSL'", ShadowLayout.class);
    // Looked up once as a plain View so the same object fills the field and gets the listener. The
    // cast to LinearLayout throws if the layout uses another type for this id.
    view = Utils.findRequiredView(source, R.id.submit_STV, "field 'submitSTV' and method 'onClick'");
    target.submitSTV = Utils.castView(view, R.id.submit_STV, "field 'submitSTV'", LinearLayout.class);
    viewSubmitSTV = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_RL has only a click binding. onClick tells the two sources apart by view id.
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    viewBackRL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EstimateAty target = this.target;
    // A second call throws rather than passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null.
    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.typeTv = null;
    target.nameTv = null;
    target.HousekeepingRL = null;
    target.HousekeepingNRB = null;
    target.HousingEnvironmentRL = null;
    target.HousingEnvironmentNRB = null;
    target.HousingEnvironmentTv = null;
    target.PropertyEnvironmentRL = null;
    target.PropertyEnvironmentNRB = null;
    target.PropertyEnvironmentTv = null;
    target.surroundingRL = null;
    target.surroundingNRB = null;
    target.surroundingTv = null;
    target.occupancySatisfactionRL = null;
    target.occupancySatisfactionNRB = null;
    target.occupancySatisfactionTv = null;
    target.onlineOperationRL = null;
    target.onlineOperationNRB = null;
    target.onlineOperationTv = null;
    target.inputET = null;
    target.numTv = null;
    target.dataRv = null;
    target.submitSL = null;
    target.submitSTV = null;

    // Listeners are removed last. Each anonymous listener holds target, so detaching them cuts the
    // views' link back to the activity.
    viewSubmitSTV.setOnClickListener(null);
    viewSubmitSTV = null;
    viewBackRL.setOnClickListener(null);
    viewBackRL = null;
  }
}
