/*
 * Connects QuestionSurveyAty's @BindView fields and its @OnClick handler to views found under a
 * source view, following ButterKnife's binding pattern. The one-argument constructor uses the
 * activity's window decor view as that source. Each required lookup throws if the id is missing or
 * the view has the wrong type, and the description string names the field or method in the error.
 * Both click targets call target.onClick through a DebouncingOnClickListener, and unbind clears
 * the fields and listeners exactly once.
 */
package com.selvevan.clientForLease.activity.questionnaire;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class QuestionSurveyAty_ViewBinding implements Unbinder {
  private QuestionSurveyAty target;

  /**
   * Kept only so that unbind can remove the click listeners it set.
   */
  private View viewBackRL;

  private View viewFootSubmit;

  public QuestionSurveyAty_ViewBinding(QuestionSurveyAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionSurveyAty_ViewBinding(final QuestionSurveyAty target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
    target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
    target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
    target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
    target.contentNSV = Utils.findRequiredViewAsType(source, R.id.content_NSV, "field 'contentNSV'", NestedScrollView.class);
    target.dataBG = Utils.findRequiredViewAsType(source, R.id.data_BG, "field 'dataBG'", ImageView.class);
    target.contentFL = Utils.findRequiredViewAsType(source, R.id.content_FL, "field 'contentFL'", FrameLayout.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_Iv, "field 'headIv'", ImageView.class);
    target.bottomFL = Utils.findRequiredViewAsType(source, R.id.bottom_FL, "field 'bottomFL'", FrameLayout.class);
    target.footIv = Utils.findRequiredViewAsType(source, R.id.foot_Iv, "field 'footIv'", ImageView.class);
    target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
    viewBackRL = view;
    // The debouncing listener ignores clicks that follow another too quickly, so a fast double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.foot_Submit_STV, "method 'onClick'");
    viewFootSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionSurveyAty target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.backIv = null;
    target.titleTv = null;
    target.generalIv = null;
    target.generalTv = null;
    target.generalLLT = null;
    target.contentNSV = null;
    target.dataBG = null;
    target.contentFL = null;
    target.headIv = null;
    target.bottomFL = null;
    target.footIv = null;
    target.dataRv = null;

    // The listeners are removed so the clicked views no longer call the activity that owned them.
    viewBackRL.setOnClickListener(null);
    viewBackRL = null;
    viewFootSubmit.setOnClickListener(null);
    viewFootSubmit = null;
  }
}
