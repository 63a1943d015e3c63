/*
 * Connects the activity's view fields to views found by id under a root view, and routes clicks on
 * back_RL to the activity's onClick. unbind undoes both.
 */
package com.selvevan.clientForLease.activity.home.search;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeSearchHouseAty_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null marks the bindings as already cleared.
     */
    private HomeSearchHouseAty target;

    /**
     * Kept so unbind can remove its click listener.
     */
    private View backRLView;

    public HomeSearchHouseAty_ViewBinding(HomeSearchHouseAty target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HomeSearchHouseAty_ViewBinding(final HomeSearchHouseAty target, View source) {
        this.target = target;

        View view;
        // These lookups throw when the id is missing or the view has the wrong type, and the
        // quoted text names the field or method in the error.
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.searchET = Utils.findRequiredViewAsType(source, R.id.search_ET, "field 'searchET'", EditText.class);
        target.backTv = Utils.findRequiredViewAsType(source, R.id.back_Tv, "field 'backTv'", TextView.class);
        target.contentNSV = Utils.findRequiredViewAsType(source, R.id.content_NSV, "field 'contentNSV'", NestedScrollView.class);
        target.brandLLT = Utils.findRequiredViewAsType(source, R.id.brand_LLT, "field 'brandLLT'", LinearLayout.class);
        target.brandRv = Utils.findRequiredViewAsType(source, R.id.brand_Rv, "field 'brandRv'", RecyclerView.class);
        target.houseLLT = Utils.findRequiredViewAsType(source, R.id.house_LLT, "field 'houseLLT'", LinearLayout.class);
        target.houseRv = Utils.findRequiredViewAsType(source, R.id.house_Rv, "field 'houseRv'", RecyclerView.class);
        target.noSearchResultLLT = Utils.findRequiredViewAsType(source, R.id.no_search_result_LLT, "field 'noSearchResultLLT'", LinearLayout.class);
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        backRLView = view;
        // Drops clicks that arrive before the first one is handled, so a double tap on back calls
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        HomeSearchHouseAty target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.searchET = null;
        target.backTv = null;
        target.contentNSV = null;
        target.brandLLT = null;
        target.brandRv = null;
        target.houseLLT = null;
        target.houseRv = null;
        target.noSearchResultLLT = null;
        target.dataSRF = null;

        // The listener is removed so the view no longer holds a path into the activity.
        backRLView.setOnClickListener(null);
        backRLView = null;
    }
}
