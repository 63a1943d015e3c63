/*
 * Binds the five view fields of MaintenancePayFrg to views looked up by id under a given root, and
 * sets them back to null on unbind. Utils.findRequiredViewAsType finds each id and casts the view
 * to the given class. The quoted field text is what it reports when a view is missing or has the
 * wrong type.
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

public class MaintenancePayFrg_ViewBinding implements Unbinder {
    private MaintenancePayFrg target;

    public MaintenancePayFrg_ViewBinding(MaintenancePayFrg target, View source) {
        this.target = target;

        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MaintenancePayFrg target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes this binding single use.
        this.target = null;

        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.dataRv = null;
        target.dataSRF = null;
    }
}
