/*
 * Connects LockRecordAty's annotated view fields and its back-button click handler to the real
 * views. The constructor finds each view by id in the source view, the window's decor view by
 * default, and assigns it to the target. Butter Knife's required lookups throw if an id is
 * missing. unbind reverses this by clearing the fields and the click listener, and may be called
 * only once.
 */
package com.selvevan.clientForLease.activity.mine.intellect;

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

public class LockRecordAty_ViewBinding implements Unbinder {
    /**
     * target is non-null from construction until unbind; null means the bindings have been
     * cleared.
     */
    private LockRecordAty target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View backRLView;

    public LockRecordAty_ViewBinding(LockRecordAty target) {
        // With one argument, lookups search the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public LockRecordAty_ViewBinding(final LockRecordAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        backRLView = view;
        // The debouncing listener forwards a click to target.onClick while ignoring rapid repeat
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        LockRecordAty target = this.target;
        // A second unbind call throws here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.dataSRF = null;
        target.dataRv = null;

        // Removing the listener stops the view from holding on to the activity through the
        // anonymous listener.
        backRLView.setOnClickListener(null);
        backRLView = null;
    }
}
