/*
 * Connects WaterElectricityBalanceAty to its layout. It assigns eleven view fields by id, and it
 * attaches a DebouncingOnClickListener to six views, each of which forwards to the activity's
 * onClick. Two of those views, balance_LLT and withdrawal_Record_LLT, are also stored in fields,
 * so they are looked up once and then cast. unbind clears every field and detaches all six
 * listeners, and it may run only once.
 */
package com.selvevan.clientForLease.activity.mine.water_balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @description 水电费余额
 */
public class WaterElectricityBalanceAty_ViewBinding implements Unbinder {
    private WaterElectricityBalanceAty target;
    /**
     * Holds the six clickable views, so that unbind can remove their listeners even for views that
     * have no field in the activity.
     */
    private View view2131296396;
    private View view2131297623;
    private View view2131296391;
    private View view2131297285;
    private View view2131297230;
    private View view2131296409;

    public WaterElectricityBalanceAty_ViewBinding(WaterElectricityBalanceAty target) {
        // With only the activity given, the window's decor view serves as the root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    public WaterElectricityBalanceAty_ViewBinding(final WaterElectricityBalanceAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_Tv, "field 'rightTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_Tv, "field 'priceTv'", TextView.class);
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
        // A single lookup serves both the field and the click handler; castView then checks that
        // the view is a LinearLayout before it is assigned.
        view = Utils.findRequiredView(source, R.id.balance_LLT, "field 'balanceLLT' and method 'onClick'");
        target.balanceLLT = Utils.castView(view, R.id.balance_LLT, "field 'balanceLLT'", LinearLayout.class);
        view2131296396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // bankView is bound as a plain View, with no type check.
        target.bankView = Utils.findRequiredView(source, R.id.bank_View, "field 'bankView'");
        view = Utils.findRequiredView(source, R.id.withdrawal_Record_LLT, "field 'withdrawalRecordLLT' and method 'onClick'");
        target.withdrawalRecordLLT = Utils.castView(view, R.id.withdrawal_Record_LLT, "field 'withdrawalRecordLLT'", LinearLayout.class);
        view2131297623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bankTv = Utils.findRequiredViewAsType(source, R.id.bank_Tv, "field 'bankTv'", TextView.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_Tv, "field 'balanceTv'", TextView.class);
        // back_RL, right_RL, recharge_RL and bank_RL only receive clicks and are not stored in the
        // activity.
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        view2131296391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_RL, "method 'onClick'");
        view2131297285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recharge_RL, "method 'onClick'");
        view2131297230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_RL, "method 'onClick'");
        view2131296409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WaterElectricityBalanceAty target = this.target;
        // A second call throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.rightTv = null;
        target.priceTv = null;
        target.dataSRF = null;
        target.balanceLLT = null;
        target.bankView = null;
        target.withdrawalRecordLLT = null;
        target.bankTv = null;
        target.balanceTv = null;

        // Detaching each listener drops its reference to the activity, and nulling the field
        // releases the view.
        view2131296396.setOnClickListener(null);
        view2131296396 = null;
        view2131297623.setOnClickListener(null);
        view2131297623 = null;
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
        view2131297285.setOnClickListener(null);
        view2131297285 = null;
        view2131297230.setOnClickListener(null);
        view2131297230 = null;
        view2131296409.setOnClickListener(null);
        view2131296409 = null;
    }
}
