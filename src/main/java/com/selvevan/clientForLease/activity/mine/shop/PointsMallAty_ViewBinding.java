/*
 * Connects PointsMallAty to its layout. It fills fourteen view fields, including the
 * SmartRefreshLayout and RecyclerView, and routes clicks from six views to the activity's onClick.
 * right_Tv is both a field and a click target. back_RL, integral_des_Tv, sales_volume_RL,
 * integral_RL and convertible_RL are click targets only, and are kept in private fields solely for
 * unbind. unbind clears everything, and only once.
 */
package com.selvevan.clientForLease.activity.mine.shop;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvevan.clientForLease.R;

public class PointsMallAty_ViewBinding implements Unbinder {
    private PointsMallAty target;

    private View viewBackRL;
    private View viewRightTv;
    private View viewIntegralDesTv;
    private View viewSalesVolumeRL;
    private View viewIntegralRL;
    private View viewConvertibleRL;

    @UiThread
    public PointsMallAty_ViewBinding(PointsMallAty target) {
        // The single-argument form searches the activity's whole decor view, so a binding made
        // before the content is set would find none of these ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointsMallAty_ViewBinding(final PointsMallAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        // right_Tv is looked up once and used twice: castView stores it as a TextView field, and
        // the raw View keeps the listener reference for unbind.
        view = Utils.findRequiredView(source, R.id.right_Tv, "field 'rightTv' and method 'onClick'");
        target.rightTv = Utils.castView(view, R.id.right_Tv, "field 'rightTv'", TextView.class);
        viewRightTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These lookups are all-or-nothing. If the layout lacks any of these ids, the constructor
        // throws, and the listeners set later in it are never installed.
        target.myIntegralTv = Utils.findRequiredViewAsType(source, R.id.myIntegral_Tv, "field 'myIntegralTv'", TextView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.searchET = Utils.findRequiredViewAsType(source, R.id.search_ET, "field 'searchET'", EditText.class);
        target.salesVolumeTv = Utils.findRequiredViewAsType(source, R.id.sales_volume_Tv, "field 'salesVolumeTv'", TextView.class);
        target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_Tv, "field 'integralTv'", TextView.class);
        target.convertibleTv = Utils.findRequiredViewAsType(source, R.id.convertible_Tv, "field 'convertibleTv'", TextView.class);
        // dataSRF and dataRv are only stored here; nothing in this binding configures refreshing
        // or adapters.
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        // Every view forwards to the same onClick and passes the tapped view as its argument.
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        viewBackRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.integral_des_Tv, "method 'onClick'");
        viewIntegralDesTv = view;
        // Like the others, this listener captures the final target parameter rather than the
        // field, so it keeps calling the activity after unbind clears this.target, until the
        // listener itself is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sales_volume_RL, "method 'onClick'");
        viewSalesVolumeRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.integral_RL, "method 'onClick'");
        viewIntegralRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.convertible_RL, "method 'onClick'");
        viewConvertibleRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PointsMallAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat call fail fast with an IllegalStateException.
        this.target = null;

        // After this point each of these fields is null on the activity.
        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.rightTv = null;
        target.myIntegralTv = null;
        target.generalTv = null;
        target.generalIv = null;
        target.searchET = null;
        target.salesVolumeTv = null;
        target.integralTv = null;
        target.convertibleTv = null;
        target.dataSRF = null;
        target.dataRv = null;
        target.generalLLT = null;

        // Detaching the listeners drops the last references from the views back to the activity.
        // The private fields are then nulled, so this binding holds no views either.
        viewBackRL.setOnClickListener(null);
        viewBackRL = null;
        viewRightTv.setOnClickListener(null);
        viewRightTv = null;
        viewIntegralDesTv.setOnClickListener(null);
        viewIntegralDesTv = null;
        viewSalesVolumeRL.setOnClickListener(null);
        viewSalesVolumeRL = null;
        viewIntegralRL.setOnClickListener(null);
        viewIntegralRL = null;
        viewConvertibleRL.setOnClickListener(null);
        viewConvertibleRL = null;
    }
}
