/*
 * Connects HotWaterFrg's annotated view fields to views found by id under the given root. It also
 * routes taps on select_Year_LLT to target.onClick through a debouncing listener. unbind reverses
 * both: it nulls each bound field on the fragment and detaches the listener. Because target is
 * cleared first, a second unbind throws IllegalStateException.
 */
package com.selvevan.clientForLease.activity.mine.intellect.power;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class HotWaterFrg_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind uses that as its already-cleared marker.
     */
    private HotWaterFrg target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View selectYearView;
    @UiThread
    public HotWaterFrg_ViewBinding(final HotWaterFrg target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the layout has no view with that id or it has the wrong
        // type; the quoted text names the field in that error.
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_Tv, "field 'statusTv'", TextView.class);
        target.statusRL = Utils.findRequiredViewAsType(source, R.id.status_RL, "field 'statusRL'", RelativeLayout.class);
        target.yearsTv = Utils.findRequiredViewAsType(source, R.id.years_Tv, "field 'yearsTv'", TextView.class);
        target.readingTv = Utils.findRequiredViewAsType(source, R.id.reading_Tv, "field 'readingTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_Tv, "field 'priceTv'", TextView.class);
        target.dateRv = Utils.findRequiredViewAsType(source, R.id.date_Rv, "field 'dateRv'", RecyclerView.class);
        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.contentLLT = Utils.findRequiredViewAsType(source, R.id.content_LLT, "field 'contentLLT'", LinearLayout.class);
        target.itemGeneralIv = Utils.findRequiredViewAsType(source, R.id.item_General_Iv, "field 'itemGeneralIv'", ImageView.class);
        target.itemGeneralTv = Utils.findRequiredViewAsType(source, R.id.item_General_Tv, "field 'itemGeneralTv'", TextView.class);
        target.itemGeneralLLT = Utils.findRequiredViewAsType(source, R.id.item_General_LLT, "field 'itemGeneralLLT'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.select_Year_LLT, "method 'onClick'");
        selectYearView = view;
        // Repeated taps in quick succession are dropped, so the picker's show is not triggered
        // twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotWaterFrg target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusTv = null;
        target.statusRL = null;
        target.yearsTv = null;
        target.readingTv = null;
        target.priceTv = null;
        target.dateRv = null;
        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.contentLLT = null;
        target.itemGeneralIv = null;
        target.itemGeneralTv = null;
        target.itemGeneralLLT = null;

        // Detaching the listener releases its reference to the fragment.
        selectYearView.setOnClickListener(null);
        selectYearView = null;
    }
}
