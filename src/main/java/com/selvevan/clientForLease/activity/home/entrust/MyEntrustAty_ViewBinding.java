/*
 * Connects MyEntrustAty's view fields to the views in its layout, sends taps on the back area to
 * its no-argument onClick, and undoes all of it in unbind. The one-argument constructor searches
 * the activity window's decor view, so the layout must already be set. The two-argument
 * constructor does the lookups, so the activity's fields can be used only after construction.
 * unbind nulls those fields and detaches the listener, and it may run only once.
 */
package com.selvevan.clientForLease.activity.home.entrust;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvevan.clientForLease.R;

public class MyEntrustAty_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Null afterwards marks the binding as cleared, which is why
     * a second unbind throws.
     */
    private MyEntrustAty target;

    /**
     * The back area has no field on the activity. It is kept here only so unbind can remove its
     * click listener.
     */
    private View viewBackRL;

    @UiThread
    public MyEntrustAty_ViewBinding(MyEntrustAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEntrustAty_ViewBinding(final MyEntrustAty target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is not found under source, and the quoted text
        // names the field in the message. The typed variant also throws when the view is not of
        // the given class.
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
        target.dataSRL = Utils.findRequiredViewAsType(source, R.id.data_SRL, "field 'dataSRL'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        viewBackRL = view;
        // The listener closes over the final target. The back view therefore keeps the activity
        // reachable until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        MyEntrustAty target = this.target;
        // Guards against a second unbind, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.dataRv = null;
        target.dataSRL = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // class.
        viewBackRL.setOnClickListener(null);
        viewBackRL = null;
    }
}
