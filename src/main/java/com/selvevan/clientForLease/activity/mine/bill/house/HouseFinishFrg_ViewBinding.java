/*
 * Connects HouseFinishFrg's five view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind. The constructor looks up each id with
 * findRequiredViewAsType, which fails when a view is missing or has another type, so the layout
 * must provide all five. unbind may run only once: it drops the stored target first, so a second
 * call throws IllegalStateException instead of touching the fragment again.
 */
package com.selvevan.clientForLease.activity.mine.bill.house;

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

public class HouseFinishFrg_ViewBinding implements Unbinder {
    private HouseFinishFrg target;

    @UiThread
    public HouseFinishFrg_ViewBinding(HouseFinishFrg target, View source) {
        this.target = target;

        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseFinishFrg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.dataRv = null;
        target.dataSRF = null;
    }
}
