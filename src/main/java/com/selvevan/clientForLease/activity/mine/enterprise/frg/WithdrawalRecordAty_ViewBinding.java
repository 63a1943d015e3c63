/*
 * Connects WithdrawalRecordAty to its layout: the constructors copy five views into the activity's
 * fields and attach a click listener on the back row that forwards to the activity's onClick.
 * unbind reverses both steps.
 */
package com.selvevan.clientForLease.activity.mine.enterprise.frg;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.selvevan.clientForLease.R;

public class WithdrawalRecordAty_ViewBinding implements Unbinder {
    private WithdrawalRecordAty target;

    private View backRLView;

    public WithdrawalRecordAty_ViewBinding(WithdrawalRecordAty target) {
        // Uses the window's decor view as the root, so this must run after the activity's content
        // view has been set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalRecordAty_ViewBinding(final WithdrawalRecordAty target, View source) {
        this.target = target;

        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.tabSTL = Utils.findRequiredViewAsType(source, R.id.tab_STL, "field 'tabSTL'", SlidingTabLayout.class);
        target.dataVP = Utils.findRequiredViewAsType(source, R.id.data_VP, "field 'dataVP'", ViewPager.class);

        View view;
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        // Kept only so unbind can remove the listener afterwards.
        backRLView = view;
        // Butter Knife's debouncing listener ignores quick repeat taps, so a double tap on back
        // does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawalRecordAty target = this.target;
        // A second unbind throws here, because target is cleared on the first call.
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
