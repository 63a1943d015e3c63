/*
 * Connects NewRentFrg's five view fields to the views with matching ids inside a given root view.
 * The constructor fills the fields and unbind sets them back to null, so the fragment's bound
 * fields are non-null only between those two calls.
 */
package com.selvevan.clientForLease.activity.mine.appraise.new_rent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewRentFrg_ViewBinding implements Unbinder {
    private NewRentFrg target;

    @UiThread
    public NewRentFrg_ViewBinding(NewRentFrg target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or has another view type, so a
        // layout lacking any of these views fails at bind time.
        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewRentFrg target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.dataRv = null;
        target.dataSRF = null;
    }
}
