/*
 * Wires WithdrawalAffirmAty's header, record views and list to its fields, and routes the back,
 * refuse and agree views to its onClick. unbind() clears the fields and listeners once and throws
 * if it is called again.
 */
package com.selvevan.clientForLease.activity.mine.enterprise;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;

public class WithdrawalAffirmAty_ViewBinding implements Unbinder {
    private WithdrawalAffirmAty target;

    private View viewBackRL;
    private View viewRefuseSTV;
    private View viewAgreeSTV;

    @UiThread
    public WithdrawalAffirmAty_ViewBinding(WithdrawalAffirmAty target) {
        // Uses the window's decor view as the root, so every id must be in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawalAffirmAty_ViewBinding(final WithdrawalAffirmAty target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the layout lacks the id, so layout and field changes must
        // be made together.
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.headSDV = Utils.findRequiredViewAsType(source, R.id.head_SDV, "field 'headSDV'", SimpleDraweeView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_Tv, "field 'priceTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_Tv, "field 'timeTv'", TextView.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
        // These three views are click targets only; they are kept in fields so unbind can detach
        // their listeners.
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        viewBackRL = view;
        // The debounced listener collapses quick repeat taps, so one tap opens one confirm dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.refuse_STV, "method 'onClick'");
        viewRefuseSTV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agree_STV, "method 'onClick'");
        viewAgreeSTV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawalAffirmAty target = this.target;
        // The guard makes a second unbind fail loudly instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.headSDV = null;
        target.nameTv = null;
        target.priceTv = null;
        target.timeTv = null;
        target.dataRv = null;

        // Detaching the listeners releases the closures that reference target.
        viewBackRL.setOnClickListener(null);
        viewBackRL = null;
        viewRefuseSTV.setOnClickListener(null);
        viewRefuseSTV = null;
        viewAgreeSTV.setOnClickListener(null);
        viewAgreeSTV = null;
    }
}
