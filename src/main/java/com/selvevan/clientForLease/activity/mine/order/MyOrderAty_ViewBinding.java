/*
 * Connects MyOrderAty's annotated fields to views in its layout and attaches click listeners that
 * forward to its onClick. The constructor writes each found view straight into the activity's
 * package-visible fields, so those fields are usable only between construction and unbind. unbind
 * nulls them and detaches every listener it set.
 */
package com.selvevan.clientForLease.activity.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class MyOrderAty_ViewBinding implements Unbinder {
    private MyOrderAty target;

    /**
     * Keeps the four clicked views so unbind can remove their listeners. The back and moving rows
     * are held only here, because the activity has no field for them.
     */
    private View signView;
    private View repairView;
    private View backView;
    private View movingView;

    @UiThread
    public MyOrderAty_ViewBinding(MyOrderAty target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderAty_ViewBinding(final MyOrderAty target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field in that error.
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        View view;
        // The sign row is both a field and a click source, so it is looked up once, then cast and
        // stored for both uses.
        view = Utils.findRequiredView(source, R.id.sign_LLT, "field 'signLLT' and method 'onClick'");
        target.signLLT = Utils.castView(view, R.id.sign_LLT, "field 'signLLT'", LinearLayout.class);
        signView = view;
        // ButterKnife's debouncing listener drops repeated taps that arrive in quick succession,
        // so one tap opens the next screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.repair_LLT, "field 'repairLLT' and method 'onClick'");
        target.repairLLT = Utils.castView(view, R.id.repair_LLT, "field 'repairLLT'", LinearLayout.class);
        repairView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.moving_LLT, "method 'onClick'");
        movingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderAty target = this.target;
        // Calling unbind a second time throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.signLLT = null;
        target.repairLLT = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reach it.
        signView.setOnClickListener(null);
        signView = null;
        repairView.setOnClickListener(null);
        repairView = null;
        backView.setOnClickListener(null);
        backView = null;
        movingView.setOnClickListener(null);
        movingView = null;
    }
}
