/*
 * Wires the views of a ShopDescAty layout into that activity's fields and sends taps on two of
 * them to its onClick(View), then undoes both in unbind. The constructor looks up each view by id
 * under the given root view. A missing or wrongly typed required view throws, quoting the field or
 * method name. The two clickable views are kept so that unbind can detach their listeners later.
 * unbind may run only once: it clears the target first, so a second call throws.
 */
package com.selvevan.clientForLease.activity.mine.shop;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.CustomWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ShopDescAty_ViewBinding implements Unbinder {
    private ShopDescAty target;

    private View view2131296702;
    private View view2131296391;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be
     * set when this runs.
     */
    public ShopDescAty_ViewBinding(ShopDescAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopDescAty_ViewBinding(final ShopDescAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.contentLLT = Utils.findRequiredViewAsType(source, R.id.content_LLT, "field 'contentLLT'", LinearLayout.class);
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
        target.contentNSV = Utils.findRequiredViewAsType(source, R.id.content_NSV, "field 'contentNSV'", NestedScrollView.class);
        target.contentWB = Utils.findRequiredViewAsType(source, R.id.content_WB, "field 'contentWB'", CustomWebView.class);
        // exchange_STV is both a field and a click target, so it is found once as a plain View,
        // cast to SuperTextView for the field, and kept in view2131296702 for unbind.
        view = Utils.findRequiredView(source, R.id.exchange_STV, "field 'exchangeSTV' and method 'onClick'");
        target.exchangeSTV = Utils.castView(view, R.id.exchange_STV, "field 'exchangeSTV'", SuperTextView.class);
        view2131296702 = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.adViewBanner = Utils.findRequiredViewAsType(source, R.id.adViewBanner, "field 'adViewBanner'", Banner.class);
        target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_Tv, "field 'integralTv'", TextView.class);
        target.exchangeNumTv = Utils.findRequiredViewAsType(source, R.id.exchangeNum_Tv, "field 'exchangeNumTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
        // back_RL is a click target with no field, so its view is held only in view2131296391 so
        // that its listener can be removed.
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        view2131296391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopDescAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before touching the fields makes a repeated unbind throw at the check
        // above instead of running twice.
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.contentLLT = null;
        target.dataSRF = null;
        target.contentNSV = null;
        target.contentWB = null;
        target.exchangeSTV = null;
        target.adViewBanner = null;
        target.integralTv = null;
        target.exchangeNumTv = null;
        target.nameTv = null;

        // Detaching the listeners stops the held views from calling back into the activity after
        // unbinding.
        view2131296702.setOnClickListener(null);
        view2131296702 = null;
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
    }
}
