/*
 * Binds EnterpriseFaceFirstAty's ButterKnife fields to the views in its layout and sends clicks on
 * the image and on the back area to the activity's onClick(View). The constructor looks up each
 * view by id and stores it on the target. It also keeps the two clickable views in its own fields
 * so that unbind can detach their listeners later. unbind clears every field and listener and may
 * run only once.
 */
package com.selvevan.clientForLease.activity.mine.face.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;

public class EnterpriseFaceFirstAty_ViewBinding implements Unbinder {
  private EnterpriseFaceFirstAty target;

  private View view7f09025a;

  private View view7f090087;

  public EnterpriseFaceFirstAty_ViewBinding(EnterpriseFaceFirstAty target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseFaceFirstAty_ViewBinding(final EnterpriseFaceFirstAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.house_Name_Tv, "field 'houseNameTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_Tv, "field 'phoneTv'", TextView.class);
    target.idCardTv = Utils.findRequiredViewAsType(source, R.id.idCard_Tv, "field 'idCardTv'", TextView.class);
    // The image is both a bound field and a click source. It is fetched once as a plain View, cast
    // for the field, and also kept for listener removal. The description string names both uses so
    // that a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.img_SDV, "field 'imgSDV' and method 'onClick'");
    target.imgSDV = Utils.castView(view, R.id.img_SDV, "field 'imgSDV'", SimpleDraweeView.class);
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_Tv, "field 'tipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseFaceFirstAty target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.houseNameTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.idCardTv = null;
    target.imgSDV = null;
    target.tipTv = null;

    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
  }
}
