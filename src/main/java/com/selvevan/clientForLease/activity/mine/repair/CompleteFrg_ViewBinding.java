/*
 * Connects CompleteFrg's five view fields to the views with matching ids in the layout, and sets
 * them back to null when unbind is called.
 */
package com.selvevan.clientForLease.activity.mine.repair;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompleteFrg_ViewBinding implements Unbinder {
    private CompleteFrg target;

    public CompleteFrg_ViewBinding(CompleteFrg target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, with the field named in
        // the message.
        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CompleteFrg target = this.target;
        // Clearing target before the fields makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, checks in CompleteFrg such as dataSRF == null find the view gone.
        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.dataRv = null;
        target.dataSRF = null;
    }
}
