/*
 * Connects SecurityProtocolAty to its layout. The constructor finds each required view in source,
 * assigns it to the activity's fields, and routes clicks on back_RL, cancel_STV and submit_STV to
 * target.onClick. The single-argument constructor uses the activity window's decor view as source.
 * unbind undoes all of this by clearing the fields and listeners so the views are no longer held,
 * and it may run only once.
 */
package com.selvevan.clientForLease.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecurityProtocolAty_ViewBinding implements Unbinder {
    private SecurityProtocolAty target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View backRLView;
    private View cancelSTVView;
    private View submitSTVView;

    @UiThread
    public SecurityProtocolAty_ViewBinding(SecurityProtocolAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecurityProtocolAty_ViewBinding(final SecurityProtocolAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with a message naming the field when an id is absent, so these
        // ids must stay in activity_security_protocol.
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.signSTL = Utils.findRequiredViewAsType(source, R.id.sign_STL, "field 'signSTL'", ShadowLayout.class);
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_Iv, "field 'imgIv'", ImageView.class);
        target.lineView = Utils.findRequiredView(source, R.id.line_View, "field 'lineView'");
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        backRLView = view;
        // DebouncingOnClickListener ignores repeat clicks until its reset has been posted to the
        // main thread, so a quick double tap on submit runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_STV, "method 'onClick'");
        cancelSTVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_STV, "method 'onClick'");
        submitSTVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SecurityProtocolAty target = this.target;
        // target is nulled below on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.signSTL = null;
        target.imgIv = null;
        target.lineView = null;
        target.dataSRF = null;

        // Removing the listeners drops their references to target.
        backRLView.setOnClickListener(null);
        backRLView = null;
        cancelSTVView.setOnClickListener(null);
        cancelSTVView = null;
        submitSTVView.setOnClickListener(null);
        submitSTVView = null;
    }
}
