/*
 * Connects a SeeMapAty screen to its layout. The constructors look up each required view by
 * resource id, store it in the screen's fields, and attach debouncing click listeners that pass
 * the clicked view to the screen's onClick. unbind reverses this: it nulls every field it set and
 * detaches the three listeners, and it may succeed only once per binding.
 */
package com.selvevan.clientForLease.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;

public class SeeMapAty_ViewBinding implements Unbinder {
  private SeeMapAty target;

  /**
   * Holds the call row so that unbind can detach its listener; the same view is also stored in the
   * screen's callLLT field.
   */
  private View view7f0900db;

  private View view7f0901fe;

  private View view7f090087;

  /**
   * Searches from the window's decor view, so the content view must already be set before this
   * runs; Utils.findRequiredView throws when an id is not found.
   */
  public SeeMapAty_ViewBinding(SeeMapAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeeMapAty_ViewBinding(final SeeMapAty target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.contentLLT = Utils.findRequiredViewAsType(source, R.id.content_LLT, "field 'contentLLT'", LinearLayout.class);
    // The call row is looked up once as a plain View and then cast for the field, so one lookup
    // serves both the field and the click binding. The description string is what the library
    // reports in its error if the id is missing.
    view7f0900db = Utils.findRequiredView(source, R.id.call_LLT, "field 'callLLT' and method 'onClick'");
    target.callLLT = Utils.castView(view7f0900db, R.id.call_LLT, "field 'callLLT'", LinearLayout.class);
    view7f0900db.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_Tv, "field 'phoneTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_Tv, "field 'descTv'", TextView.class);
    // Bound the same way as the call row; both rows and the back row share the screen's single
    // onClick, which must tell them apart by view id.
    view7f0901fe = Utils.findRequiredView(source, R.id.go_Here_STV, "field 'goHereSTV' and method 'onClick'");
    target.goHereSTV = Utils.castView(view7f0901fe, R.id.go_Here_STV, "field 'goHereSTV'", SuperTextView.class);
    view7f0901fe.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back row is bound only as a click source, with no screen field, so unbind has no screen
    // field to null for it.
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
    SeeMapAty target = this.target;
    // A second unbind fails here, before any field is touched, because target was cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.mapView = null;
    target.contentLLT = null;
    target.callLLT = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.descTv = null;
    target.goHereSTV = null;

    // Clearing the listeners drops the anonymous classes that captured target, so the views no
    // longer reach the screen through them.
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
