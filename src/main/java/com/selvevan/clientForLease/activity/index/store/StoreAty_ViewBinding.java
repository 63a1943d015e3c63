/*
 * Binds StoreAty's header, empty-hint and list views, and routes back-area taps to its no-argument
 * onClick, which closes the screen. StoreAty's initParams uses these fields, so construction must
 * come first. unbind nulls them, detaches the listener, and may run only once.
 */
package com.selvevan.clientForLease.activity.index.store;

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

public class StoreAty_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which makes a repeated call throw.
     */
    private StoreAty target;

    /**
     * The back area has no field on the activity. It is kept only so unbind can clear its
     * listener.
     */
    private View viewBackRL;

    @UiThread
    public StoreAty_ViewBinding(StoreAty target) {
        // Searches the window's decor view, so the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreAty_ViewBinding(final StoreAty target, View source) {
        this.target = target;

        View view;
        // statusBar is fetched as a plain View. The others are checked against their class, and a
        // mismatch throws with the field name.
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        viewBackRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the argument-free onClick, since the back area is the only view routed
                // here.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        StoreAty target = this.target;
        // Guard: target is already null after a first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.dataRv = null;

        // Removes the listener so the view stops holding StoreAty through the closure.
        viewBackRL.setOnClickListener(null);
        viewBackRL = null;
    }
}
