/*
 * Looks up QuestionSuccessAty's views under a root view and stores them in its fields. Clicks on
 * the points-mall row and the back area are routed to onClick. unbind clears the fields and
 * removes both listeners.
 */
package com.selvevan.clientForLease.activity.questionnaire;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class QuestionSuccessAty_ViewBinding implements Unbinder {
  private QuestionSuccessAty target;

  private View view2131297179;

  private View view2131296391;

  @UiThread
  public QuestionSuccessAty_ViewBinding(QuestionSuccessAty target) {
    // The root defaults to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionSuccessAty_ViewBinding(final QuestionSuccessAty target, View source) {
    this.target = target;

    View view;
    // statusBar is taken as a plain View, so no type check is made for it.
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_Tv, "field 'descTv'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.points_mall_LLT, "field 'pointsMallLLT' and method 'onClick'");
    target.pointsMallLLT = Utils.castView(view, R.id.points_mall_LLT, "field 'pointsMallLLT'", LinearLayout.class);
    // view2131297179 and view2131296391 keep the clickable views so unbind can remove their
    // listeners after the target fields are cleared.
    view2131297179 = view;
    // Both listeners ignore rapid repeat taps and pass the tapped view, whose id selects the
    // branch in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionSuccessAty target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.descTv = null;
    target.pointsMallLLT = null;

    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
