/*
 * Binds HouseInspectAty's views by id into its fields and routes its five clickable views to its
 * onClick method. Each lookup is required, and its description string names the field or method in
 * the error reported when a view is absent. The views given click listeners are kept, so unbind
 * can detach them and clear every field it set; a binding can be unbound once.
 */
package com.selvevan.clientForLease.activity.index.house;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;

public class HouseInspectAty_ViewBinding implements Unbinder {
    private HouseInspectAty target;

    private View selectYearView;
    private View selectTimeView;
    private View backView;
    private View appointmentView;
    private View keeperView;

    public HouseInspectAty_ViewBinding(HouseInspectAty target) {
        // Without an explicit root, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public HouseInspectAty_ViewBinding(final HouseInspectAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.itemSDV = Utils.findRequiredViewAsType(source, R.id.item_SDV, "field 'itemSDV'", SimpleDraweeView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_Tv, "field 'priceTv'", TextView.class);
        target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone_ET, "field 'phoneET'", EditText.class);
        // This view is both a field and a click target. It is found once, cast to TextView for the
        // field, and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.select_year_Tv, "field 'selectYearTv' and method 'onClick'");
        target.selectYearTv = Utils.castView(view, R.id.select_year_Tv, "field 'selectYearTv'", TextView.class);
        selectYearView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
        // double tap calls onClick once. On the submit button, that means one double tap sends one
        // appointment request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_time_Tv, "field 'selectTimeTv' and method 'onClick'");
        target.selectTimeTv = Utils.castView(view, R.id.select_time_Tv, "field 'selectTimeTv'", TextView.class);
        selectTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.keeperSDV = Utils.findRequiredViewAsType(source, R.id.keeper_SDV, "field 'keeperSDV'", SimpleDraweeView.class);
        target.houseKeeperTv = Utils.findRequiredViewAsType(source, R.id.house_keeper_Tv, "field 'houseKeeperTv'", TextView.class);

        // Views used only for clicks get no field in the activity, only a local reference kept
        // here.
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.appointment_house_STV, "method 'onClick'");
        appointmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.keeper_LLT, "method 'onClick'");
        keeperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HouseInspectAty target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.itemSDV = null;
        target.nameTv = null;
        target.priceTv = null;
        target.phoneET = null;
        target.selectYearTv = null;
        target.selectTimeTv = null;
        target.keeperSDV = null;
        target.houseKeeperTv = null;
        // Listeners are removed so these views no longer call back into the activity after
        // unbinding.
        selectYearView.setOnClickListener(null);
        selectYearView = null;
        selectTimeView.setOnClickListener(null);
        selectTimeView = null;
        backView.setOnClickListener(null);
        backView = null;
        appointmentView.setOnClickListener(null);
        appointmentView = null;
        keeperView.setOnClickListener(null);
        keeperView = null;
    }
}
