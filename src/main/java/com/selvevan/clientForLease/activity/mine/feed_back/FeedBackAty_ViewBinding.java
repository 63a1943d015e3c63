/*
 * Connects a FeedBackAty to its views: the constructor looks up each required view under a root
 * view, stores it in the activity's fields, and routes clicks on the right text view and on the
 * back container to the activity's onClick(View). That method receives the clicked view, so it can
 * tell the two sources apart. Both clicked views are also held in this object so that unbind can
 * later detach their listeners. unbind may run only once after construction; it nulls every field
 * it set and removes both listeners.
 */
package com.selvevan.clientForLease.activity.mine.feed_back;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selvevan.clientForLease.R;

public class FeedBackAty_ViewBinding implements Unbinder {
    private FeedBackAty target;
    private View view7f080160;
    private View view7f080190;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs, or the lookups below fail.
     */
    public FeedBackAty_ViewBinding(FeedBackAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackAty_ViewBinding(final FeedBackAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not found under source, so a layout missing any
        // of these views fails here instead of leaving a null field.
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_Tv, "field 'rightTv' and method 'onClick'");
        target.rightTv = Utils.castView(view, R.id.right_Tv, "field 'rightTv'", TextView.class);
        view7f080190 = view;
        // The debouncing listener drops a repeat click that arrives in quick succession, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.feedSTL = Utils.findRequiredViewAsType(source, R.id.feed_STL, "field 'feedSTL'", SlidingTabLayout.class);
        target.feedVP = Utils.findRequiredViewAsType(source, R.id.feed_VP, "field 'feedVP'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        view7f080160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading the target into a local and nulling the field first makes a second unbind fail
        // with IllegalStateException instead of silently clearing nothing.
        FeedBackAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.rightTv = null;
        target.feedSTL = null;
        target.feedVP = null;

        view7f080190.setOnClickListener(null);
        view7f080190 = null;
        view7f080160.setOnClickListener(null);
        view7f080160 = null;
    }
}
