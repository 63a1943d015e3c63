/*
 * Binds RoomFaceFirstAty's status bar, back icon, title and three input fields from the layout.
 * Clicks on back_RL and next_step_STV go to its onClick through debouncing listeners. Only the two
 * clickable views are kept, so unbind can detach their listeners after nulling the fields; calling
 * unbind twice throws.
 */
package com.selvevan.clientForLease.activity.mine.face.roommate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class RoomFaceFirstAty_ViewBinding implements Unbinder {
  private RoomFaceFirstAty target;

  private View view7f090087;

  private View view7f090341;

  /**
   * Uses the decor view of the activity's window as the search root.
   */
  public RoomFaceFirstAty_ViewBinding(RoomFaceFirstAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomFaceFirstAty_ViewBinding(final RoomFaceFirstAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    // These three fields are what nextStep reads, so a missing or wrongly typed id fails here at
    // binding time.
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone_ET, "field 'phoneET'", EditText.class);
    target.nameET = Utils.findRequiredViewAsType(source, R.id.name_ET, "field 'nameET'", EditText.class);
    target.idCardET = Utils.findRequiredViewAsType(source, R.id.idCard_ET, "field 'idCardET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step_STV, "method 'onClick'");
    view7f090341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoomFaceFirstAty target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.phoneET = null;
    target.nameET = null;
    target.idCardET = null;

    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090341.setOnClickListener(null);
    view7f090341 = null;
  }
}
