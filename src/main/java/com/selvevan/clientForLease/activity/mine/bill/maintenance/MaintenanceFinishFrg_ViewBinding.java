/*
 * Connects MaintenanceFinishFrg's five view fields to views in an inflated layout and clears them
 * again. The constructor looks up each id in source and casts the view to the field's type,
 * failing with the field name if a view is absent. unbind sets every field and the stored target
 * to null, so a second unbind call throws.
 */
package com.selvevan.clientForLease.activity.mine.bill.maintenance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaintenanceFinishFrg_ViewBinding implements Unbinder {
    private MaintenanceFinishFrg target;

    public MaintenanceFinishFrg_ViewBinding(MaintenanceFinishFrg target, View source) {
        this.target = target;

        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local variable, which allows the field to be cleared before
        // the view references are set to null.
        MaintenanceFinishFrg target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.dataRv = null;
        target.dataSRF = null;
    }
}
