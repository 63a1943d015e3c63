/*
 * Wires the activity's seven views into its fields and routes clicks on the back row to onClick,
 * undoing both in unbind.
 */
package com.selvevan.clientForLease.activity.mine.bill.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selvevan.clientForLease.R;

public class RentRefundAty_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run, which is how a second unbind is detected.
     */
    private RentRefundAty target;

    /**
     * Kept only so unbind can remove the click listener from the back row, which has no field of
     * its own in the activity.
     */
    private View view2131296391;

    @UiThread
    public RentRefundAty_ViewBinding(RentRefundAty target) {
        // For an activity the source is the window's decor view, so ids are looked up across the
        // whole inflated content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RentRefundAty_ViewBinding(final RentRefundAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.tabSTL = Utils.findRequiredViewAsType(source, R.id.tab_STL, "field 'tabSTL'", SlidingTabLayout.class);
        target.dataVP = Utils.findRequiredViewAsType(source, R.id.data_VP, "field 'dataVP'", ViewPager.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
        target.selectHouseLLT = Utils.findRequiredViewAsType(source, R.id.select_house_LLT, "field 'selectHouseLLT'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        view2131296391 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession and passes one
        // through to onClick, which finishes the activity.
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
        RentRefundAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind throw instead of repeating the
        // cleanup.
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.tabSTL = null;
        target.dataVP = null;
        target.nameTv = null;
        target.selectHouseLLT = null;

        // Removing the listener drops its reference to the activity, so the view can no longer
        // call onClick after unbinding.
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
    }
}
