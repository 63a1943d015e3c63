/*
 * Connects an IndexFrg to its inflated layout. The constructor finds each required view under
 * source by resource id, stores it in a fragment field, and attaches click listeners that all
 * forward to the fragment's single onClick. Twelve views become fragment fields and sixteen
 * receive listeners; search_LLT and scan_RL are both. The listener views are also kept in this
 * object so unbind can detach them later. Build it once with the fragment and its root view, then
 * call unbind exactly once; afterwards every bound fragment field is null.
 */
package com.selvevan.clientForLease.fragment.main;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.library.DotsIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.CustomViewPager;
import com.youth.banner.Banner;

public class IndexFrg_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled at the start of unbind; a null value is how unbind detects
     * that it already ran.
     */
    private IndexFrg target;

    /**
     * References to the sixteen listener views; most have no field on the fragment, so these are
     * the only handles unbind has for removing their listeners.
     */
    private View viewAppartmentLLT;
    private View viewLocationLLT;
    private View viewApartmentMoreLLT;
    private View viewSearchLLT;
    private View viewScanRL;
    private View viewPartyBuildingIv;
    private View viewFineLLT;
    private View viewBoutiqueLLT;
    private View viewWholeLLT;
    private View viewRentingLLT;
    private View viewSharingLLT;
    private View viewStoreLLT;
    private View viewHousekeepingLLT;
    private View viewRepairLLT;
    private View viewMoreLLT;
    private View viewQinIv;

    /**
     * Each lookup throws if source has no view with that id, and the AsType and castView variants
     * also throw if the view is of another class; the quoted descriptions name the field or method
     * in that error. A throw part way leaves the earlier fields already set on target.
     */
    public IndexFrg_ViewBinding(final IndexFrg target, View source) {
        this.target = target;

        // Scratch variable reused for every view that needs a listener, with or without a cast.
        View view;
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
        // statusBar is bound as a plain View, so no class is checked.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
        // One lookup serves both roles, so the description mentions the field and the onClick
        // method together.
        view = Utils.findRequiredView(source, R.id.search_LLT, "field 'searchLLT' and method 'onClick'");
        target.searchLLT = Utils.castView(view, R.id.search_LLT, "field 'searchLLT'", LinearLayout.class);
        viewSearchLLT = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous click's
        // reset has run on the main thread, so a fast second tap on any debounced view is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same target.onClick with the clicked view, so that
                // method has to tell the views apart by p0's id.
                target.onClick(p0);
            }
        });
        // The id scan_RL is stored in target.searchRL, so the field and the id carry different
        // names; lookup errors cite 'searchRL'.
        view = Utils.findRequiredView(source, R.id.scan_RL, "field 'searchRL' and method 'onClick'");
        target.searchRL = Utils.castView(view, R.id.scan_RL, "field 'searchRL'", RelativeLayout.class);
        viewScanRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.adViewPager = Utils.findRequiredViewAsType(source, R.id.ad_ViewPager, "field 'adViewPager'", Banner.class);
        target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dotsIndicator, "field 'dotsIndicator'", DotsIndicator.class);
        target.apartmentRv = Utils.findRequiredViewAsType(source, R.id.apartment_RV, "field 'apartmentRv'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.dataVP = Utils.findRequiredViewAsType(source, R.id.dataVP, "field 'dataVP'", CustomViewPager.class);
        // From here on, views are looked up only for a click listener and never assigned to the
        // fragment, so viewAppartmentLLT is the sole reference this binding holds.
        view = Utils.findRequiredView(source, R.id.appartment_LLT, "method 'onClick'");
        viewAppartmentLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_LLT, "method 'onClick'");
        viewLocationLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apartment_more_LLT, "method 'onClick'");
        viewApartmentMoreLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.party_building_Iv, "method 'onClick'");
        viewPartyBuildingIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fine_LLT, "method 'onClick'");
        viewFineLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.boutique_LLT, "method 'onClick'");
        viewBoutiqueLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.whole_LLT, "method 'onClick'");
        viewWholeLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.renting_LLT, "method 'onClick'");
        viewRentingLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sharing_LLT, "method 'onClick'");
        viewSharingLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.store_LLT, "method 'onClick'");
        viewStoreLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.housekeeping_LLT, "method 'onClick'");
        viewHousekeepingLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.repair_LLT, "method 'onClick'");
        viewRepairLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_LLT, "method 'onClick'");
        viewMoreLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last of the fourteen click-only views; a new clickable view needs its own field above
        // and a detach step in unbind, or its listener is never removed.
        view = Utils.findRequiredView(source, R.id.qin_Iv, "method 'onClick'");
        viewQinIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Fragment fields are cleared before listeners, and the listener order here is independent of
     * the constructor's; neither order changes the result.
     */
    @Override
    public void unbind() {
        // Read into a local first so the field can be nulled at once while the rest of the method
        // still reaches the fragment.
        IndexFrg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling before the clearing steps means a second call throws even if this one stopped
        // part way.
        this.target = null;

        // After this block, fragment code that runs later must expect these fields to be null.
        target.dataSRF = null;
        target.statusBar = null;
        target.appBarLayout = null;
        target.toolbar = null;
        target.addressTv = null;
        target.searchLLT = null;
        target.searchRL = null;
        target.adViewPager = null;
        target.dotsIndicator = null;
        target.apartmentRv = null;
        target.tabLayout = null;
        target.dataVP = null;

        // None of these views can be null here: the constructor either stored all sixteen or threw
        // before returning this binding.
        viewAppartmentLLT.setOnClickListener(null);
        viewAppartmentLLT = null;
        viewLocationLLT.setOnClickListener(null);
        viewLocationLLT = null;
        viewApartmentMoreLLT.setOnClickListener(null);
        viewApartmentMoreLLT = null;
        viewSearchLLT.setOnClickListener(null);
        viewSearchLLT = null;
        viewScanRL.setOnClickListener(null);
        viewScanRL = null;
        viewPartyBuildingIv.setOnClickListener(null);
        viewPartyBuildingIv = null;
        viewFineLLT.setOnClickListener(null);
        viewFineLLT = null;
        viewBoutiqueLLT.setOnClickListener(null);
        viewBoutiqueLLT = null;
        viewWholeLLT.setOnClickListener(null);
        viewWholeLLT = null;
        viewRentingLLT.setOnClickListener(null);
        viewRentingLLT = null;
        viewSharingLLT.setOnClickListener(null);
        viewSharingLLT = null;
        viewStoreLLT.setOnClickListener(null);
        viewStoreLLT = null;
        viewHousekeepingLLT.setOnClickListener(null);
        viewHousekeepingLLT = null;
        viewRepairLLT.setOnClickListener(null);
        viewRepairLLT = null;
        viewMoreLLT.setOnClickListener(null);
        viewMoreLLT = null;
        viewQinIv.setOnClickListener(null);
        viewQinIv = null;
    }
}
