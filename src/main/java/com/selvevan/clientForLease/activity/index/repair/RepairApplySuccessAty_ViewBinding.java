/*
 * Binds RepairApplySuccessAty's status bar, back icon and title fields. It sends taps on the back
 * area, the home button and the repair list button to the activity's single onClick(View), which
 * tells them apart by view id. Construction must finish before initParams uses the fields. unbind
 * nulls them and removes all three listeners, and may run only once.
 */
package com.selvevan.clientForLease.activity.index.repair;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class RepairApplySuccessAty_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind. A second unbind then finds null and throws.
     */
    private RepairApplySuccessAty target;

    /**
     * These three views have no fields on the activity. They are kept only so unbind can detach
     * their listeners.
     */
    private View viewBackRL;
    private View viewHomeSTV;
    private View viewMyRepairSTV;

    @UiThread
    public RepairApplySuccessAty_ViewBinding(RepairApplySuccessAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairApplySuccessAty_ViewBinding(final RepairApplySuccessAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        viewBackRL = view;
        // p0 is the tapped view, passed on so onClick can switch on its id. All three listeners
        // call that same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_STV, "method 'onClick'");
        viewHomeSTV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_repair_STV, "method 'onClick'");
        viewMyRepairSTV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RepairApplySuccessAty target = this.target;
        // Fails loudly rather than touching views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;

        // Each view loses its listener, so the closure over target no longer holds the activity.
        viewBackRL.setOnClickListener(null);
        viewBackRL = null;
        viewHomeSTV.setOnClickListener(null);
        viewHomeSTV = null;
        viewMyRepairSTV.setOnClickListener(null);
        viewMyRepairSTV = null;
    }
}
