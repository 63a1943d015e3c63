/*
 * Copies five views of the withdrawal-info fragment (an icon, a text, a row, a list and its
 * refresh layout) from a root view into the fragment's fields, and clears those fields again on
 * unbind.
 */
package com.selvevan.clientForLease.activity.mine.enterprise.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawalInfoFrg_ViewBinding implements Unbinder {
    private WithdrawalInfoFrg target;

    /**
     * Each lookup uses Butter Knife's required lookup, which throws if the id is missing under
     * source or the view is not of the given class, so the fragment's layout must contain all five
     * ids.
     */
    public WithdrawalInfoFrg_ViewBinding(WithdrawalInfoFrg target, View source) {
        this.target = target;

        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WithdrawalInfoFrg target = this.target;
        // target is cleared right after this check, so a second unbind call fails here instead of
        // nulling fields of a fragment that is no longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.dataRv = null;
        target.dataSRF = null;
    }
}
