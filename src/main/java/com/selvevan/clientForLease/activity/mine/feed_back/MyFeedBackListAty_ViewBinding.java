/*
 * Butter Knife binding for MyFeedBackListAty. The constructor looks up each annotated view under a
 * root view, stores it in the activity's fields, and wires the back_RL row to the activity's
 * onClick. unbind reverses this by clearing the fields and the listener, so the activity's views
 * can be released.
 */
package com.selvevan.clientForLease.activity.mine.feed_back;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class MyFeedBackListAty_ViewBinding implements Unbinder {
    private MyFeedBackListAty target;

    private View backRLView;

    @UiThread
    public MyFeedBackListAty_ViewBinding(MyFeedBackListAty target) {
        // Uses the window's decor view as the root, so every bound id must be found in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFeedBackListAty_ViewBinding(final MyFeedBackListAty target, View source) {
        this.target = target;

        // findRequiredView throws if an id is missing, so a layout lacking any of these views
        // fails at bind time instead of leaving a null field.
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        backRLView = view;
        // DebouncingOnClickListener drops a second click that arrives in quick succession, so a
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MyFeedBackListAty target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.dataRv = null;
        target.dataSRF = null;

        // The listener is detached because it holds a reference to the activity through target.
        backRLView.setOnClickListener(null);
        backRLView = null;
    }
}
