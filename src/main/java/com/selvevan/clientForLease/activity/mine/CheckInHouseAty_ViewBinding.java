/*
 * Wires a CheckInHouseAty to its layout. The constructor looks up seven views by id and stores
 * them in the activity's fields. It then attaches debounced click listeners to the back area and
 * the start button, and both pass the tapped view to the activity's onClick. unbind reverses this
 * by nulling the fields and detaching both listeners, and it works only once per binding.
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

public class CheckInHouseAty_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings are already gone, so a second unbind
     * throws.
     */
    private CheckInHouseAty target;

    /**
     * Kept only so unbind can detach the listeners later; these two views are not stored in any
     * field of the activity.
     */
    private View backRLView;
    private View startSTVView;

    @UiThread
    public CheckInHouseAty_ViewBinding(CheckInHouseAty target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckInHouseAty_ViewBinding(final CheckInHouseAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.houseAddressTv = Utils.findRequiredViewAsType(source, R.id.house_Address_Tv, "field 'houseAddressTv'", TextView.class);
        target.waterLLT = Utils.findRequiredViewAsType(source, R.id.water_LLT, "field 'waterLLT'", LinearLayout.class);
        target.waterRv = Utils.findRequiredViewAsType(source, R.id.water_Rv, "field 'waterRv'", RecyclerView.class);
        target.billRv = Utils.findRequiredViewAsType(source, R.id.bill_Rv, "field 'billRv'", RecyclerView.class);
        // Each required lookup throws if the id is absent, so a layout without back_RL or
        // start_STV fails when the binding is built, not on the first tap.
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        backRLView = view;
        // The debounced listener ignores a tap that follows another too closely, and it passes the
        // clicked view on so the single handler is told which view was pressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_STV, "method 'onClick'");
        startSTVView = view;
        // Same handler as the back area, so both buttons reach one onClick and are told apart only
        // by the view argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInHouseAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.houseAddressTv = null;
        target.waterLLT = null;
        target.waterRv = null;
        target.billRv = null;

        // Detaching the listeners drops their hold on the activity, which the anonymous classes
        // capture through the final target parameter.
        backRLView.setOnClickListener(null);
        backRLView = null;
        startSTVView.setOnClickListener(null);
        startSTVView = null;
    }
}
