/*
 * Connects the fragment's fields to their layout views by id and routes clicks on the house row
 * and the submit button to onClick. findRequiredView and findRequiredViewAsType fail when the
 * layout lacks a view. unbind clears the view fields and the click listeners and may run only
 * once; a second call throws IllegalStateException.
 */
package com.selvevan.clientForLease.activity.mine.feed_back.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.KevinExpandableListView;

public class FinancialPaymentFrg_ViewBinding implements Unbinder {
    private FinancialPaymentFrg target;

    /**
     * The clickable views are kept so that unbind can remove the listeners set on them.
     */
    private View view2131297355;
    private View view2131297430;

    public FinancialPaymentFrg_ViewBinding(final FinancialPaymentFrg target, View source) {
        this.target = target;

        View view;
        target.dataELV = Utils.findRequiredViewAsType(source, R.id.data_ELV, "field 'dataELV'", KevinExpandableListView.class);
        target.descET = Utils.findRequiredViewAsType(source, R.id.desc_ET, "field 'descET'", EditText.class);
        target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_Rv, "field 'imgRv'", RecyclerView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_Tv, "field 'addressTv'", TextView.class);
        target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone_ET, "field 'phoneET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.select_house_LLT, "method 'onClick'");
        view2131297355 = view;
        // A debouncing listener drops clicks that arrive in quick succession, so a fast double tap
        // on submit starts only one upload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_STV, "method 'onClick'");
        view2131297430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FinancialPaymentFrg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first marks the binding as released, which is what the check
        // above detects on a repeat call.
        this.target = null;

        target.dataELV = null;
        target.descET = null;
        target.imgRv = null;
        target.addressTv = null;
        target.phoneET = null;

        view2131297355.setOnClickListener(null);
        view2131297355 = null;
        view2131297430.setOnClickListener(null);
        view2131297430 = null;
    }
}
