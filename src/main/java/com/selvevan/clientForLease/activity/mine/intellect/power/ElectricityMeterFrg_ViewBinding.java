/*
 * Binds the fragment's view fields by resource id and wires the year-selection row to the
 * fragment's onClick; unbind reverses this. Each findRequiredViewAsType call fails with the quoted
 * field name if the view is missing or has the wrong type. The clickable row is kept in
 * view2131297347 so unbind can detach its listener.
 */
package com.selvevan.clientForLease.activity.mine.intellect.power;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class ElectricityMeterFrg_ViewBinding implements Unbinder {
    private ElectricityMeterFrg target;
    /**
     * Holds the clickable row so unbind can remove its listener and drop the reference.
     */
    private View view2131297347;

    public ElectricityMeterFrg_ViewBinding(final ElectricityMeterFrg target, View source) {
        this.target = target;
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_Tv, "field 'statusTv'", TextView.class);
        target.statusRL = Utils.findRequiredViewAsType(source, R.id.status_RL, "field 'statusRL'", RelativeLayout.class);
        target.yearsTv = Utils.findRequiredViewAsType(source, R.id.years_Tv, "field 'yearsTv'", TextView.class);
        target.readingTv = Utils.findRequiredViewAsType(source, R.id.reading_Tv, "field 'readingTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_Tv, "field 'priceTv'", TextView.class);
        target.dateRv = Utils.findRequiredViewAsType(source, R.id.date_Rv, "field 'dateRv'", RecyclerView.class);
        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.contentLLT = Utils.findRequiredViewAsType(source, R.id.content_LLT, "field 'contentLLT'", LinearLayout.class);
        target.itemGeneralIv = Utils.findRequiredViewAsType(source, R.id.item_General_Iv, "field 'itemGeneralIv'", ImageView.class);
        target.itemGeneralTv = Utils.findRequiredViewAsType(source, R.id.item_General_Tv, "field 'itemGeneralTv'", TextView.class);
        target.itemGeneralLLT = Utils.findRequiredViewAsType(source, R.id.item_General_LLT, "field 'itemGeneralLLT'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.select_Year_LLT, "method 'onClick'");
        view2131297347 = view;
        // DebouncingOnClickListener filters out taps that arrive in quick succession, so onClick
        // is not called twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ElectricityMeterFrg target = this.target;
        // Clearing target before releasing the views makes unbind one-shot, and a second call
        // throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's view fields are null; getData's response handler checks
        // statusTv so late responses do not touch them.
        target.statusTv = null;
        target.statusRL = null;
        target.yearsTv = null;
        target.readingTv = null;
        target.priceTv = null;
        target.dateRv = null;
        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.contentLLT = null;
        target.itemGeneralIv = null;
        target.itemGeneralTv = null;
        target.itemGeneralLLT = null;

        // The listener is removed so the row no longer calls into the fragment after unbinding.
        view2131297347.setOnClickListener(null);
        view2131297347 = null;
    }
}
