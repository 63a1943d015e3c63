/*
 * Binds the eight view fields of HousingTypeChoiceAty from its layout, including the list, the
 * refresh layout and the empty-state panel, and sends a debounced click on the back row to the
 * screen's onClick. unbind nulls those fields and the listener, and throws if it is called a
 * second time.
 */
package com.selvevan.clientForLease.activity.home;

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

public class HousingTypeChoiceAty_ViewBinding implements Unbinder {
  private HousingTypeChoiceAty target;

  /**
   * Kept only so that unbind can remove the back row's listener.
   */
  private View view7f090087;

  public HousingTypeChoiceAty_ViewBinding(HousingTypeChoiceAty target) {
    // Searches from the window's decor view, so the screen's content view must already be set; a
    // missing id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public HousingTypeChoiceAty_ViewBinding(final HousingTypeChoiceAty target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    // The empty-state panel and its icon and text are bound separately. The screen sets the text
    // and icon once and afterwards toggles only this container.
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    // The dataSRL field is bound from the msg_SRL id, so the layout must give its refresh layout
    // that id.
    target.dataSRL = Utils.findRequiredViewAsType(source, R.id.msg_SRL, "field 'dataSRL'", SmartRefreshLayout.class);
    // The back row is bound only as a click source; no screen field stores it.
    view7f090087 = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view7f090087.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HousingTypeChoiceAty target = this.target;
    // Guards against a repeated unbind, because target is cleared on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.dataRv = null;
    target.dataSRL = null;

    // Removing the listener drops the anonymous class that captured target, so the back row no
    // longer reaches the screen.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
