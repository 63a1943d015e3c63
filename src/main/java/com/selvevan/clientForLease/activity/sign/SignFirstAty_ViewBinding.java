/*
 * Connects SignFirstAty to its layout for ButterKnife: it looks up each annotated view under a
 * source view, stores it in the activity's field, and routes clicks on four views to the
 * activity's onClick. unbind reverses this by nulling the fields and removing the listeners, and
 * it can succeed only once.
 */
package com.selvevan.clientForLease.activity.sign;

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

public class SignFirstAty_ViewBinding implements Unbinder {
    /**
     * Held until unbind; once unbind sets it to null, the bindings count as cleared.
     */
    private SignFirstAty target;

    /**
     * The four clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131296391;
    private View view2131297358;
    private View view2131297354;
    private View view2131297089;

    @UiThread
    public SignFirstAty_ViewBinding(SignFirstAty target) {
        // Uses the window's decor view as the root that is searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignFirstAty_ViewBinding(final SignFirstAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field when an id is missing from the
        // layout, so a layout change fails here instead of as a later null.
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_Tv, "field 'unitTv'", TextView.class);
        target.floorTv = Utils.findRequiredViewAsType(source, R.id.floor_Tv, "field 'floorTv'", TextView.class);
        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        view2131296391 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on the next-step
        // button does not start SignSecondAty twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_unit_LLT, "method 'onClick'");
        view2131297358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_floor_LLT, "method 'onClick'");
        view2131297354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_step_STV, "method 'onClick'");
        view2131297089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignFirstAty target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.unitTv = null;
        target.floorTv = null;
        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.dataRv = null;

        // Detaching the listeners drops the views' references to the activity held through each
        // listener's captured target.
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
        view2131297358.setOnClickListener(null);
        view2131297358 = null;
        view2131297354.setOnClickListener(null);
        view2131297354 = null;
        view2131297089.setOnClickListener(null);
        view2131297089 = null;
    }
}
