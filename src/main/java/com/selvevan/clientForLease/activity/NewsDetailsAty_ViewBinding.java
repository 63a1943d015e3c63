/*
 * Connects NewsDetailsAty's status bar, title and message views to its fields by id, routes clicks
 * on the back area to its onClick, and undoes both in unbind.
 */
package com.selvevan.clientForLease.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class NewsDetailsAty_ViewBinding implements Unbinder {
    private NewsDetailsAty target;

    private View viewBackRL;

    @UiThread
    public NewsDetailsAty_ViewBinding(NewsDetailsAty target) {
        // Binds against the window's decor view, so ids are looked up across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailsAty_ViewBinding(final NewsDetailsAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.newsTitleTv = Utils.findRequiredViewAsType(source, R.id.news_title_Tv, "field 'newsTitleTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_Tv, "field 'timeTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_Tv, "field 'contentTv'", TextView.class);
        // The back area has no field in the activity. The view is kept in viewBackRL only so that
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        viewBackRL = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap calls onClick, and therefore finish, once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        NewsDetailsAty target = this.target;
        // A second unbind throws. target is nulled first so the binding is single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.newsTitleTv = null;
        target.timeTv = null;
        target.contentTv = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        viewBackRL.setOnClickListener(null);
        viewBackRL = null;
    }
}
