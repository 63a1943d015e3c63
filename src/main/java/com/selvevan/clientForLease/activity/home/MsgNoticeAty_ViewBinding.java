package com.selvevan.clientForLease.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgNoticeAty_ViewBinding implements Unbinder {
  private MsgNoticeAty target;

  private View view2131296391;

  private View view2131297227;

  @UiThread
  public MsgNoticeAty_ViewBinding(MsgNoticeAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgNoticeAty_ViewBinding(final MsgNoticeAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_RL, "field 'backRL' and method 'onClick'");
    target.backRL = Utils.castView(view, R.id.back_RL, "field 'backRL'", RelativeLayout.class);
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_Tv, "field 'numTv'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.read_Tv, "field 'readTv' and method 'onClick'");
    target.readTv = Utils.castView(view, R.id.read_Tv, "field 'readTv'", TextView.class);
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.msgSRL = Utils.findRequiredViewAsType(source, R.id.msg_SRL, "field 'msgSRL'", SmartRefreshLayout.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.msgRv = Utils.findRequiredViewAsType(source, R.id.msg_Rv, "field 'msgRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgNoticeAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRL = null;
    target.backIv = null;
    target.statusBar = null;
    target.numTv = null;
    target.readTv = null;
    target.msgSRL = null;
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.msgRv = null;

    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
  }
}
