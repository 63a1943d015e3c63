/*
 * Connects MyAppointAty to its layout. It finds the status bar, back icon, title, tab layout and
 * pager by id, stores them in the activity's fields, and sends clicks on back_RL to onClick.
 * unbind nulls those fields and removes the back listener, and it throws if called a second time.
 */
package com.selvevan.clientForLease.activity.mine.appoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selvevan.clientForLease.R;

public class MyAppointAty_ViewBinding implements Unbinder {
    private MyAppointAty target;

    private View backRLView;

    @UiThread
    public MyAppointAty_ViewBinding(MyAppointAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAppointAty_ViewBinding(final MyAppointAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        // Lookup throws if appoint_STL or data_VP is missing from activity_my_appoint_aty or has
        // another view type.
        target.appointSTL = Utils.findRequiredViewAsType(source, R.id.appoint_STL, "field 'appointSTL'", SlidingTabLayout.class);
        target.dataVP = Utils.findRequiredViewAsType(source, R.id.data_VP, "field 'dataVP'", ViewPager.class);
        // The back view is needed only for its listener, so it is kept in backRLView rather than
        // in the activity, which lets unbind detach it.
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        backRLView = view;
        // Debouncing lets a quick double tap call finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAppointAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target makes a second unbind fail at the check above.
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.appointSTL = null;
        target.dataVP = null;

        // Detaching the listener drops the last reference it holds to the activity.
        backRLView.setOnClickListener(null);
        backRLView = null;
    }
}
