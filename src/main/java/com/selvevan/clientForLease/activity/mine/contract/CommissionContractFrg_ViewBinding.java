/*
 * Links CommissionContractFrg's five view fields to views found by id in the given root, and fails
 * at once, naming the field, if a view is missing or of the wrong type. unbind nulls those fields
 * and may run only once.
 */
package com.selvevan.clientForLease.activity.mine.contract;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommissionContractFrg_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; null after unbind, and that is how a second call is detected.
     */
    private CommissionContractFrg target;

    public CommissionContractFrg_ViewBinding(CommissionContractFrg target, View source) {
        this.target = target;

        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CommissionContractFrg target = this.target;
        // A second unbind throws IllegalStateException instead of running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.dataRv = null;
        target.dataSRF = null;
    }
}
