/*
 * Binds ReservedFinishFrg's five annotated view fields by id from the inflated view and clears
 * them again on unbind. findRequiredViewAsType throws if a view is missing or of another type,
 * naming the field in the message.
 */
package com.selvevan.clientForLease.activity.mine.appoint;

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

public class ReservedFinishFrg_ViewBinding implements Unbinder {
    private ReservedFinishFrg target;

    @UiThread
    public ReservedFinishFrg_ViewBinding(ReservedFinishFrg target, View source) {
        this.target = target;

        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.reFinishRv = Utils.findRequiredViewAsType(source, R.id.reserved_finish_Rv, "field 'reFinishRv'", RecyclerView.class);
        target.reFinishSRF = Utils.findRequiredViewAsType(source, R.id.reserved_finish_SRF, "field 'reFinishSRF'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ReservedFinishFrg target = this.target;
        // Calling unbind a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, the fragment's request callbacks find reFinishSRF null and return
        // without touching views.
        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.reFinishRv = null;
        target.reFinishSRF = null;
    }
}
