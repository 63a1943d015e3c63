/*
 * Connects a FeedBackSuccessAty to its views: the constructor stores the status bar, back icon,
 * title, and right text view in the activity, then sends clicks on the right text view and the
 * back container to the activity's onClick(View). That method switches on the clicked view's id,
 * so both listeners pass the view through unchanged. The two clicked views are kept here so unbind
 * can remove their listeners. unbind may run only once after construction.
 */
package com.selvevan.clientForLease.activity.mine.feed_back;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class FeedBackSuccessAty_ViewBinding implements Unbinder {
    private FeedBackSuccessAty target;
    private View view7f080190;
    private View view7f080160;

    public FeedBackSuccessAty_ViewBinding(FeedBackSuccessAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackSuccessAty_ViewBinding(final FeedBackSuccessAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        // The right text view is both a stored field and a click source, so one lookup serves
        // both, and castView checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.right_Tv, "field 'rightTv' and method 'onClick'");
        target.rightTv = Utils.castView(view, R.id.right_Tv, "field 'rightTv'", TextView.class);
        view7f080190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        view7f080160 = view;
        // The debouncing listener drops a repeat click that arrives in quick succession, so a
        // double tap on back calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling the stored target first makes any second unbind throw IllegalStateException.
        FeedBackSuccessAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.rightTv = null;

        view7f080190.setOnClickListener(null);
        view7f080190 = null;
        view7f080160.setOnClickListener(null);
        view7f080160 = null;
    }
}
