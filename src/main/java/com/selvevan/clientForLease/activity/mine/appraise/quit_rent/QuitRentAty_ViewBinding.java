/*
 * Attaches QuitRentAty's view fields and its back-button click to the views under a root view, and
 * detaches them on unbind. The one-argument constructor uses the activity window's decor view as
 * that root. The two-argument constructor looks up each required view and wires back_RL to
 * onClick. unbind nulls the fields and removes the click listener, and may run only once.
 */
package com.selvevan.clientForLease.activity.mine.appraise.quit_rent;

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

public class QuitRentAty_ViewBinding implements Unbinder {
    private QuitRentAty target;

    /**
     * Kept only so unbind can remove the listener set on it.
     */
    private View backRLView;

    @UiThread
    public QuitRentAty_ViewBinding(QuitRentAty aty) {
        this(aty, aty.getWindow().getDecorView());
    }

    @UiThread
    public QuitRentAty_ViewBinding(final QuitRentAty target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field or method, if the layout lacks that id.
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.appraiseSTL = Utils.findRequiredViewAsType(source, R.id.appraise_STL, "field 'appraiseSTL'", SlidingTabLayout.class);
        target.dataVP = Utils.findRequiredViewAsType(source, R.id.data_VP, "field 'dataVP'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        backRLView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // reset, so a quick double tap finishes the activity once.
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
        QuitRentAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.appraiseSTL = null;
        target.dataVP = null;

        // Removing the listener also drops the anonymous class's reference to the captured target.
        backRLView.setOnClickListener(null);
        backRLView = null;
    }

}
