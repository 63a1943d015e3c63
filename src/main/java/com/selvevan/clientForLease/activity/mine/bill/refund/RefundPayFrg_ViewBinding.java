/*
 * Binds five views of a RefundPayFrg layout (a header icon, text and row, plus a list inside a
 * refresh layout) into the fragment's fields when constructed, and clears them again in unbind.
 * Each lookup throws with the quoted field name if the id is missing from the source view or has a
 * different type.
 */
package com.selvevan.clientForLease.activity.mine.bill.refund;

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

public class RefundPayFrg_ViewBinding implements Unbinder {
    private RefundPayFrg target;

    @UiThread
    public RefundPayFrg_ViewBinding(RefundPayFrg target, View source) {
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
        // unbind may run only once: the target is detached before the fields are cleared, so a
        // second call finds null and throws instead of clearing again.
        RefundPayFrg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.dataRv = null;
        target.dataSRF = null;
    }
}
