/*
 * Connects MyBankCardAty to its layout: it looks up six views by id and assigns them to the
 * activity's fields, and routes clicks on back_RL and add_RL to the activity's onClick through
 * DebouncingOnClickListener. unbind undoes this by clearing the fields and detaching both
 * listeners.
 */
package com.selvevan.clientForLease.activity.mine.water_balance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

/**
 * @description 我的银行卡
 */
public class MyBankCardAty_ViewBinding implements Unbinder {
    private MyBankCardAty target;

    /**
     * Both clickable views are kept here so unbind can remove their listeners.
     */
    private View view2131296391;
    private View view2131296342;

    public MyBankCardAty_ViewBinding(MyBankCardAty target) {
        // With only the activity given, the window's decor view serves as the root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    public MyBankCardAty_ViewBinding(final MyBankCardAty target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if its id is missing from the layout, and the quoted text
        // names the field or method involved.
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.bankCardIv = Utils.findRequiredViewAsType(source, R.id.bank_Card_Iv, "field 'bankCardIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_Tv, "field 'tipTv'", TextView.class);
        target.bankRv = Utils.findRequiredViewAsType(source, R.id.bank_Rv, "field 'bankRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        view2131296391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_RL, "method 'onClick'");
        view2131296342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyBankCardAty target = this.target;
        // A second call throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.statusBar = null;
        target.backIv = null;
        target.bankCardIv = null;
        target.titleTv = null;
        target.tipTv = null;
        target.bankRv = null;

        view2131296391.setOnClickListener(null);
        view2131296391 = null;
        view2131296342.setOnClickListener(null);
        view2131296342 = null;
    }
}
