/*
 * Binds a ScanAty's views and click handlers to its layout, and removes them again. The
 * constructor looks up each required view by id in the given root, which is the activity's decor
 * view by default, and stores it into the activity's fields. It attaches debouncing click
 * listeners to the album, back and flash views, and all three forward to the same onViewClicked
 * handler. Those three views are kept here so that unbind can detach their listeners. unbind may
 * run only once after construction.
 */
package com.selvevan.clientForLease.activity.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bertsir.zbar.CameraPreview;
import cn.bertsir.zbar.view.ScanView;

import com.selvevan.clientForLease.R;

public class ScanAty_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks the binding as cleared.
   */
  private ScanAty target;

  /**
   * Each clickable view is remembered only so that unbind can remove its listener. The back and
   * flash views have no field on the activity.
   */
  private View albumIvView;
  private View backRLView;
  private View flashIvView;

  public ScanAty_ViewBinding(ScanAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanAty_ViewBinding(final ScanAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'cameraPreview'", CameraPreview.class);
    target.scanView = Utils.findRequiredViewAsType(source, R.id.scanView, "field 'scanView'", ScanView.class);
    // The album view is looked up once and then used twice, cast into its field and given the
    // listener, so its description string names both uses.
    view = Utils.findRequiredView(source, R.id.album_Iv, "field 'albumIv' and method 'onViewClicked'");
    target.albumIv = Utils.castView(view, R.id.album_Iv, "field 'albumIv'", ImageView.class);
    albumIvView = view;
    // The debouncing listener ignores repeated clicks that come in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onViewClicked'");
    backRLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flash_Iv, "method 'onViewClicked'");
    flashIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanAty target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.cameraPreview = null;
    target.scanView = null;
    target.albumIv = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // an anonymous listener that captures the activity.
    albumIvView.setOnClickListener(null);
    albumIvView = null;
    backRLView.setOnClickListener(null);
    backRLView = null;
    flashIvView.setOnClickListener(null);
    flashIvView = null;
  }
}
