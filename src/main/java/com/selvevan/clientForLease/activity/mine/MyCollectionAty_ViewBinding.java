/*
 * Binds eight views of a MyCollectionAty into its fields. The back area is both stored as a
 * RelativeLayout field and given a debounced click listener that calls the activity's onClick.
 * unbind clears all eight fields, detaches that listener and throws if the binding was already
 * cleared.
 */
package com.selvevan.clientForLease.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class MyCollectionAty_ViewBinding implements Unbinder {
    private MyCollectionAty target;

    private View backRLView;

    @UiThread
    public MyCollectionAty_ViewBinding(MyCollectionAty target) {
        // Searches from the decor view, so every bound id must be in the activity's view tree or
        // the constructor throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectionAty_ViewBinding(final MyCollectionAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        // The description names both uses, so the error for a missing back_RL mentions the field
        // and the click method.
        view = Utils.findRequiredView(source, R.id.back_RL, "field 'backRL' and method 'onClick'");
        // castView checks that the found view is a RelativeLayout and fails during binding if the
        // layout declares another type.
        target.backRL = Utils.castView(view, R.id.back_RL, "field 'backRL'", RelativeLayout.class);
        backRLView = view;
        // Debounced, so a fast double tap on back reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.generalIv = Utils.findRequiredViewAsType(source, R.id.general_Iv, "field 'generalIv'", ImageView.class);
        target.generalTv = Utils.findRequiredViewAsType(source, R.id.general_Tv, "field 'generalTv'", TextView.class);
        target.generalLLT = Utils.findRequiredViewAsType(source, R.id.general_LLT, "field 'generalLLT'", LinearLayout.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_Rv, "field 'dataRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectionAty target = this.target;
        // A second call finds target already null and throws instead of succeeding silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.backRL = null;
        target.titleTv = null;
        target.generalIv = null;
        target.generalTv = null;
        target.generalLLT = null;
        target.dataRv = null;

        // The listener lives on the view, not on the field, so it is detached through backRLView
        // even though target.backRL was nulled above.
        backRLView.setOnClickListener(null);
        backRLView = null;
    }
}
