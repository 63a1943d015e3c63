/*
 * Binds eight views of a MyReservationAty, including the refresh layout and the list, into the
 * activity's fields. It attaches a debounced listener to the back area that calls the activity's
 * onClick. unbind may run at most once: it nulls all eight fields, removes the listener and drops
 * its reference to the activity.
 */
package com.selvevan.clientForLease.activity.mine;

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

public class MyReservationAty_ViewBinding implements Unbinder {
    private MyReservationAty target;

    private View backRLView;

    @UiThread
    public MyReservationAty_ViewBinding(MyReservationAty target) {
        // Uses the window's decor view as the root, so all eight ids and back_RL must be in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyReservationAty_ViewBinding(final MyReservationAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        // The view found under data_SRF must be a SmartRefreshLayout, or binding fails with a
        // message naming dataSRF.
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        backRLView = view;
        // The debounced listener ignores a tap that follows another too closely, so a double tap
        // on back calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyReservationAty target = this.target;
        // A second unbind finds target null and throws IllegalStateException instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.generalLLT = null;
        target.generalIv = null;
        target.generalTv = null;
        target.dataSRF = null;
        target.dataRv = null;

        // Detaching the listener releases the activity, which the anonymous class holds through
        // the final target parameter.
        backRLView.setOnClickListener(null);
        backRLView = null;
    }
}
