/*
 * Wires the StoreSearchAty layout views into that activity's fields and sends taps on cancel_Tv to
 * its no-argument onClick, then undoes both in unbind. Views are looked up by id under the given
 * root view. A missing or wrongly typed required view throws, quoting the field or method name.
 * cancel_Tv has no field, so its view is held in view2131296486 only so that its listener can be
 * detached later. unbind is single use: it nulls target first, so a second call throws.
 */
package com.selvevan.clientForLease.activity.mine.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreSearchAty_ViewBinding implements Unbinder {
    private StoreSearchAty target;

    private View view2131296486;

    /**
     * Lookups run against the window's decor view, so the activity's layout must already be set.
     */
    public StoreSearchAty_ViewBinding(StoreSearchAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreSearchAty_ViewBinding(final StoreSearchAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.keyET = Utils.findRequiredViewAsType(source, R.id.key_ET, "field 'keyET'", EditText.class);
        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.cancel_Tv, "method 'onClick'");
        view2131296486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls onClick() without the view because that method takes no argument;
                // debouncing lets only one of two rapid taps through.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        StoreSearchAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.keyET = null;
        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.dataRv = null;
        target.dataSRF = null;

        view2131296486.setOnClickListener(null);
        view2131296486 = null;
    }
}
