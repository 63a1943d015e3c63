/*
 * Binds the confirmation screen's status bar, back icon and title into HouseInspectSuccessAty and
 * routes its two clickable views to onClick. Required lookups report the named field or method
 * when a view is absent. The two click views are kept, so unbind can detach their listeners and
 * clear the fields it set.
 */
package com.selvevan.clientForLease.activity.index.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class HouseInspectSuccessAty_ViewBinding implements Unbinder {
    private HouseInspectSuccessAty target;

    private View backView;
    private View myInspectView;

    public HouseInspectSuccessAty_ViewBinding(HouseInspectSuccessAty target) {
        // Uses the activity window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public HouseInspectSuccessAty_ViewBinding(final HouseInspectSuccessAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        backView = view;
        // Debounced listener: repeat taps that arrive before it re-enables are dropped, so one
        // rapid double tap on the entry starts MsgNoticeAty once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.my_inspect_LLT, "method 'onClick'");
        myInspectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HouseInspectSuccessAty target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;

        backView.setOnClickListener(null);
        backView = null;
        myInspectView.setOnClickListener(null);
        myInspectView = null;
    }
}
