/*
 * Binds the eleven view fields of LookCouponExchangeAty by id. right_Tv and go_Record_Tv each get
 * both a field and a click listener, and both listeners call the activity's onClick(View), which
 * switches on the view id. unbind nulls every field and removes both listeners.
 */
package com.selvevan.clientForLease.activity.mine.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;

public class LookCouponExchangeAty_ViewBinding implements Unbinder {
  private LookCouponExchangeAty target;

  private View rightTvView;

  private View goRecordTvView;

  public LookCouponExchangeAty_ViewBinding(LookCouponExchangeAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookCouponExchangeAty_ViewBinding(final LookCouponExchangeAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    // One lookup serves two uses: the view is cast into the field and also receives the listener,
    // so the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.right_Tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = Utils.castView(view, R.id.right_Tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view is what lets onClick tell right_Tv from go_Record_Tv by id.
        target.onClick(p0);
      }
    });
    target.imgSDV = Utils.findRequiredViewAsType(source, R.id.img_SDV, "field 'imgSDV'", SimpleDraweeView.class);
    target.exchangeCodeTv = Utils.findRequiredViewAsType(source, R.id.exchange_Code_Tv, "field 'exchangeCodeTv'", TextView.class);
    target.lookLLT = Utils.findRequiredViewAsType(source, R.id.look_LLT, "field 'lookLLT'", LinearLayout.class);
    target.exchangeLLT = Utils.findRequiredViewAsType(source, R.id.exchange_LLT, "field 'exchangeLLT'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.go_Record_Tv, "field 'goRecordTv' and method 'onClick'");
    target.goRecordTv = Utils.castView(view, R.id.go_Record_Tv, "field 'goRecordTv'", TextView.class);
    goRecordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.desc1Tv = Utils.findRequiredViewAsType(source, R.id.desc1_Tv, "field 'desc1Tv'", TextView.class);
    target.desc2Tv = Utils.findRequiredViewAsType(source, R.id.desc2_Tv, "field 'desc2Tv'", TextView.class);
    target.desc3Tv = Utils.findRequiredViewAsType(source, R.id.desc3_Tv, "field 'desc3Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    LookCouponExchangeAty target = this.target;
    // Binding can be cleared only once; the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.rightTv = null;
    target.imgSDV = null;
    target.exchangeCodeTv = null;
    target.lookLLT = null;
    target.exchangeLLT = null;
    target.goRecordTv = null;
    target.desc1Tv = null;
    target.desc2Tv = null;
    target.desc3Tv = null;

    // The listeners are detached through the saved views, because the activity fields were already
    // nulled above.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    goRecordTvView.setOnClickListener(null);
    goRecordTvView = null;
  }
}
