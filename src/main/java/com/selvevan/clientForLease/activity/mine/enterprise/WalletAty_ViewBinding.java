/*
 * Wires WalletAty's views to its fields and sends clicks on five views to WalletAty.onClick.
 * unbind() undoes the wiring once; a second call throws. The one-argument constructor looks up
 * every view under the window's decor view.
 */
package com.selvevan.clientForLease.activity.mine.enterprise;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class WalletAty_ViewBinding implements Unbinder {
    private WalletAty target;

    private View viewBackRL;
    private View viewRightTv;
    private View viewAllTv;
    private View viewBankRL;
    private View viewSubmitSTV;

    @UiThread
    public WalletAty_ViewBinding(WalletAty target) {
        // The decor view is the root for every id lookup, so all the ids must be in the activity's
        // own layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletAty_ViewBinding(final WalletAty target, View source) {
        this.target = target;

        View view;
        // Throws when the layout has no view with this id, so a missing id fails at bind time
        // rather than later.
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        // right_Tv is both a field and a click target, so it is looked up once, cast to TextView
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.right_Tv, "field 'rightTv' and method 'onClick'");
        target.rightTv = Utils.castView(view, R.id.right_Tv, "field 'rightTv'", TextView.class);
        viewRightTv = view;
        // The debouncing listener collapses rapid repeated taps, which keeps a double tap on
        // submit from sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_Tv, "field 'balanceTv'", TextView.class);
        target.priceET = Utils.findRequiredViewAsType(source, R.id.price_ET, "field 'priceET'", EditText.class);
        target.bankTv = Utils.findRequiredViewAsType(source, R.id.bank_Tv, "field 'bankTv'", TextView.class);
        // Views that only take clicks are kept in fields so that unbind can remove their
        // listeners.
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        viewBackRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_Tv, "method 'onClick'");
        viewAllTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_RL, "method 'onClick'");
        viewBankRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_STV, "method 'onClick'");
        viewSubmitSTV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalletAty target = this.target;
        // A second unbind throws here, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields makes use after unbind fail fast with a null view instead of
        // touching a detached one.
        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.rightTv = null;
        target.balanceTv = null;
        target.priceET = null;
        target.bankTv = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the activity alive.
        viewBackRL.setOnClickListener(null);
        viewBackRL = null;
        viewRightTv.setOnClickListener(null);
        viewRightTv = null;
        viewAllTv.setOnClickListener(null);
        viewAllTv = null;
        viewBankRL.setOnClickListener(null);
        viewBankRL = null;
        viewSubmitSTV.setOnClickListener(null);
        viewSubmitSTV = null;
    }
}
