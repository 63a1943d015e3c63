/*
 * Assigns HousePayFrg's generalIv, generalTv, generalLLT, dataRv and dataSRF fields from the views
 * with matching ids in the given layout, and sets them back to null on unbind. Each lookup goes
 * through findRequiredViewAsType, so a missing or wrongly typed view fails at bind time rather
 * than later. Because the target reference is cleared before the fields are, calling unbind a
 * second time throws IllegalStateException.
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

public class HousePayFrg_ViewBinding implements Unbinder {
    private HousePayFrg target;

    @UiThread
    public HousePayFrg_ViewBinding(HousePayFrg target, View source) {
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
        HousePayFrg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.dataRv = null;
        target.dataSRF = null;
    }
}
