/*
 * Connects HydroPowerEnergyAty's annotated view fields to views found by id and routes taps on
 * back_RL to target.onClick through a debouncing listener. unbind nulls those fields and detaches
 * the listener. A second unbind throws IllegalStateException.
 */
package com.selvevan.clientForLease.activity.mine.intellect.power;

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

public class HydroPowerEnergyAty_ViewBinding implements Unbinder {
    private HydroPowerEnergyAty target;

    /**
     * Kept so that unbind can detach the back row's listener.
     */
    private View backRLView;

    @UiThread
    public HydroPowerEnergyAty_ViewBinding(HydroPowerEnergyAty target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HydroPowerEnergyAty_ViewBinding(final HydroPowerEnergyAty target, View source) {
        this.target = target;

        View view;
        // Looked up without a type check because the field is a plain View.
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.tabSTL = Utils.findRequiredViewAsType(source, R.id.tab_STL, "field 'tabSTL'", SlidingTabLayout.class);
        target.dataVP = Utils.findRequiredViewAsType(source, R.id.data_VP, "field 'dataVP'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        backRLView = view;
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
        HydroPowerEnergyAty target = this.target;
        // Guards against a second unbind; target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.tabSTL = null;
        target.dataVP = null;

        backRLView.setOnClickListener(null);
        backRLView = null;
    }
}
