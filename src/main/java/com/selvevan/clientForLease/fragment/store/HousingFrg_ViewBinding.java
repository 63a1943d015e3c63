/*
 * Connects the five HousingFrg view fields to views in its layout and later releases them. The
 * constructor finds each view in source by id and casts it to the field's type, naming the field
 * in the error if the view is missing or of another type. unbind clears the target reference
 * before nulling those fields.
 */
package com.selvevan.clientForLease.fragment.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HousingFrg_ViewBinding implements Unbinder {
    private HousingFrg target;

    public HousingFrg_ViewBinding(HousingFrg target, View source) {
        this.target = target;

        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HousingFrg target = this.target;
        // A second unbind finds target already null and throws, so the fields are cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.generalLLT = null;
        target.generalIv = null;
        target.generalTv = null;
        target.dataRv = null;
        target.dataSRF = null;
    }
}
