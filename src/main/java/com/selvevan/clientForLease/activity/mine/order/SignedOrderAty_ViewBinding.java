/*
 * Connects SignedOrderAty's eight annotated view fields to the layout and wires only the back row,
 * to the activity's no-argument onClick. The constructor fills the fields straight from the
 * window's views, and unbind nulls them and detaches the back listener. List rows and the sign
 * dialog get their listeners inside the activity itself, not here.
 */
package com.selvevan.clientForLease.activity.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SignedOrderAty_ViewBinding implements Unbinder {
    private SignedOrderAty target;

    /**
     * Only the back row is clicked through this class, so it is the one listener unbind has to
     * remove.
     */
    private View backView;

    @UiThread
    public SignedOrderAty_ViewBinding(SignedOrderAty target) {
        // Searches the whole decor view, so setContentView must have run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignedOrderAty_ViewBinding(final SignedOrderAty target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted field name if the id is missing, and the
        // typed version also throws if the view is not of the given class.
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        backView = view;
        // The debouncing listener ignores repeated back taps in quick succession, so finish is
        // called once per tap burst.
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
        SignedOrderAty target = this.target;
        // A second unbind call throws, because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.dataRv = null;
        target.dataSRF = null;

        // Detaching the listener releases the anonymous class that captures the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
