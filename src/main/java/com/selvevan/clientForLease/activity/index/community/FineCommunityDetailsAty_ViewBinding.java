/*
 * Connects the views of the activity's layout to fields of a FineCommunityDetailsAty and sends
 * clicks on four views to its onClick, then undoes both in unbind. The constructor looks up each
 * required view under a root view, casts it to its field's type, and attaches a debouncing
 * listener to each clickable view. Each clickable view is also kept in a private field so unbind
 * can detach its listener. Call unbind once after construction; a second call throws. Between the
 * two calls the activity's fields refer to the layout's views.
 */
package com.selvevan.clientForLease.activity.index.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;
import com.stx.xhb.xbanner.XBanner;

public class FineCommunityDetailsAty_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set by the constructor and cleared by unbind, where null
     * means the bindings were already released.
     */
    private FineCommunityDetailsAty target;

    /**
     * Views that received a click listener, kept only so unbind can remove the listener from each
     * of them.
     */
    private View view7f090067;
    private View view7f090087;
    private View view7f0900db;
    private View view7f09053b;

    /**
     * Uses the window's decor view as the search root, so each id is looked up across the whole
     * window content. The activity's content view must already be set, or the required lookups
     * fail.
     */
    public FineCommunityDetailsAty_ViewBinding(FineCommunityDetailsAty target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails with an exception if its id is missing under source. The quoted
     * description names the field or method that needed the view.
     */
    public FineCommunityDetailsAty_ViewBinding(final FineCommunityDetailsAty target, View source) {
        this.target = target;

        View view;
        target.contentFL = Utils.findRequiredViewAsType(source, R.id.content_FL, "field 'contentFL'", LinearLayout.class);
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.defaultIv = Utils.findRequiredViewAsType(source, R.id.default_Iv, "field 'defaultIv'", ImageView.class);
        target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_Tv, "field 'priceTv'", TextView.class);
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_Tv, "field 'areaTv'", TextView.class);
        target.directionTv = Utils.findRequiredViewAsType(source, R.id.direction_Tv, "field 'directionTv'", TextView.class);
        target.houseTypeTv = Utils.findRequiredViewAsType(source, R.id.house_Type_Tv, "field 'houseTypeTv'", TextView.class);
        target.floorTv = Utils.findRequiredViewAsType(source, R.id.floor_Tv, "field 'floorTv'", TextView.class);
        target.elevatorTv = Utils.findRequiredViewAsType(source, R.id.elevator_Tv, "field 'elevatorTv'", TextView.class);
        target.smartLockTv = Utils.findRequiredViewAsType(source, R.id.smartLock_Tv, "field 'smartLockTv'", TextView.class);
        target.greenTv = Utils.findRequiredViewAsType(source, R.id.green_Tv, "field 'greenTv'", TextView.class);
        target.yearsTv = Utils.findRequiredViewAsType(source, R.id.years_Tv, "field 'yearsTv'", TextView.class);
        target.decorationTv = Utils.findRequiredViewAsType(source, R.id.decoration_Tv, "field 'decorationTv'", TextView.class);
        target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.create_time_Tv, "field 'createTimeTv'", TextView.class);
        target.villageSDV = Utils.findRequiredViewAsType(source, R.id.village_SDV, "field 'villageSDV'", SimpleDraweeView.class);
        target.villageTv = Utils.findRequiredViewAsType(source, R.id.village_Tv, "field 'villageTv'", TextView.class);
        target.mapViewSDV = Utils.findRequiredViewAsType(source, R.id.mapView_SDV, "field 'mapViewSDV'", SimpleDraweeView.class);
        target.peripheryTv = Utils.findRequiredViewAsType(source, R.id.periphery_Tv, "field 'peripheryTv'", TextView.class);
        target.iconRv = Utils.findRequiredViewAsType(source, R.id.icon_Rv, "field 'iconRv'", RecyclerView.class);
        // all_STV is both a field and a click target. It is found once, cast to SuperTextView for
        // the field, and that same view gets the listener.
        view = Utils.findRequiredView(source, R.id.all_STV, "field 'allSTV' and method 'onClick'");
        target.allSTV = Utils.castView(view, R.id.all_STV, "field 'allSTV'", SuperTextView.class);
        view7f090067 = view;
        // The debouncing listener ignores further clicks until it re-enables itself, so a quick
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures target, so the view holds a reference to the
                // activity until unbind clears the listener.
                target.onClick(p0);
            }
        });
        target.deviceLLT = Utils.findRequiredViewAsType(source, R.id.device_LLT, "field 'deviceLLT'", LinearLayout.class);
        // back_RL, call_LLT and village_details_LLT get no activity field, only a listener. The
        // activity's onClick tells the four views apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        view7f090087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.call_LLT, "method 'onClick'");
        view7f0900db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.village_details_LLT, "method 'onClick'");
        view7f09053b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FineCommunityDetailsAty target = this.target;
        // Guards against unbinding twice or before binding, failing loudly instead of silently
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind call hits the null check above.
        this.target = null;

        // Nulling each field drops the activity's references to the old layout's views.
        target.contentFL = null;
        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.defaultIv = null;
        target.xBanner = null;
        target.priceTv = null;
        target.areaTv = null;
        target.directionTv = null;
        target.houseTypeTv = null;
        target.floorTv = null;
        target.elevatorTv = null;
        target.smartLockTv = null;
        target.greenTv = null;
        target.yearsTv = null;
        target.decorationTv = null;
        target.createTimeTv = null;
        target.villageSDV = null;
        target.villageTv = null;
        target.mapViewSDV = null;
        target.peripheryTv = null;
        target.iconRv = null;
        target.allSTV = null;
        target.deviceLLT = null;

        // Removing each listener breaks the view-to-activity reference held by the captured target
        // before the stored view is dropped.
        view7f090067.setOnClickListener(null);
        view7f090067 = null;
        view7f090087.setOnClickListener(null);
        view7f090087 = null;
        view7f0900db.setOnClickListener(null);
        view7f0900db = null;
        view7f09053b.setOnClickListener(null);
        view7f09053b = null;
    }
}
