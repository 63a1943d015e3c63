/*
 * Binds six views of a CleaningAty into the activity's fields and hooks a debounced listener on
 * the back area that calls the activity's no-argument onClick. unbind nulls the same six fields,
 * detaches the listener and refuses a second call.
 */
package com.selvevan.clientForLease.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class CleaningAty_ViewBinding implements Unbinder {
    private CleaningAty target;

    private View backRLView;

    @UiThread
    public CleaningAty_ViewBinding(CleaningAty target) {
        // Searches from the window's decor view, so all six ids and back_RL must be in the
        // activity's view tree or construction throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CleaningAty_ViewBinding(final CleaningAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        // back_RL is looked up only for its click; it goes into backRLView, not onto the activity,
        // so unbind can detach the listener later.
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        backRLView = view;
        // Rapid repeat taps are debounced, so a double tap finishes the activity through one
        // onClick call.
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
        CleaningAty target = this.target;
        // Reads the target into a local before clearing the field, so a repeat call sees null and
        // throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;

        // Removing the listener releases the anonymous class's captured reference to the activity.
        backRLView.setOnClickListener(null);
        backRLView = null;
    }
}
