/*
 * Connects PassWordLockAty's bound view fields and its click handler to the views under a given
 * root, and undoes that wiring in unbind. The constructor looks up each required view by id and
 * stores it, cast, into the target's field. Four of these views also get a
 * DebouncingOnClickListener that forwards to target.onClick, and they are kept in the numbered
 * fields so unbind can detach their listeners. Each binding can be unbound once.
 */
package com.selvevan.clientForLease.activity.mine.intellect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;

public class PassWordLockAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses it to detect a second call.
   */
  private PassWordLockAty target;

  private View view2131296368;

  private View view2131297444;

  private View view2131296391;

  private View view2131296971;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set,
   * otherwise the required lookups fail.
   */
  public PassWordLockAty_ViewBinding(PassWordLockAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public PassWordLockAty_ViewBinding(final PassWordLockAty target, View source) {
    this.target = target;

    View view;
    target.tabLLT = Utils.findRequiredViewAsType(source, R.id.tab_LLT, "field 'tabLLT'", LinearLayout.class);
    target.tabBar = Utils.findRequiredView(source, R.id.tab_Bar, "field 'tabBar'");
    target.tabBackIv = Utils.findRequiredViewAsType(source, R.id.tab_Back_Iv, "field 'tabBackIv'", ImageView.class);
    target.tabTitleTv = Utils.findRequiredViewAsType(source, R.id.tab_Title_Tv, "field 'tabTitleTv'", TextView.class);
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    // applyPwd_TV is both a field and a click source, so it is looked up once, cast into the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.applyPwd_TV, "field 'applyPwdTV' and method 'onClick'");
    target.applyPwdTV = Utils.castView(view, R.id.applyPwd_TV, "field 'applyPwdTV'", TextView.class);
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.contentFL = Utils.findRequiredViewAsType(source, R.id.content_FL, "field 'contentFL'", FrameLayout.class);
    target.onlineIv = Utils.findRequiredViewAsType(source, R.id.online_Iv, "field 'onlineIv'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_Tv, "field 'statusTv'", TextView.class);
    target.electricityTv = Utils.findRequiredViewAsType(source, R.id.electricity_Tv, "field 'electricityTv'", TextView.class);
    target.customPwdSTV = Utils.findRequiredViewAsType(source, R.id.custom_passWord_STV, "field 'customPwdSTV'", SuperTextView.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.contentLLT = Utils.findRequiredViewAsType(source, R.id.content_LLT, "field 'contentLLT'", LinearLayout.class);
    // The back areas and the record button have no field in the activity; they are only kept here
    // so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.tab_Back_RL, "method 'onClick'");
    view2131297444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lock_record_STV, "method 'onClick'");
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PassWordLockAty target = this.target;
    // A second unbind throws instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLLT = null;
    target.tabBar = null;
    target.tabBackIv = null;
    target.tabTitleTv = null;
    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.applyPwdTV = null;
    target.contentFL = null;
    target.onlineIv = null;
    target.statusTv = null;
    target.electricityTv = null;
    target.customPwdSTV = null;
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.contentLLT = null;

    // Listeners are detached from the kept views before those references are dropped, so the
    // activity's handler is no longer reachable from them.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
  }
}
