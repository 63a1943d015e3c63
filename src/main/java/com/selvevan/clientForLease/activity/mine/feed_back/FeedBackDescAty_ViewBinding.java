/*
 * Connects a FeedBackDescAty to its views: the constructor finds each view the detail screen fills
 * in (title bar, record text fields, picture grid and its container, and the handler fields) and
 * stores it in the activity's matching field. Only the back container gets a click listener, and
 * it calls the activity's no-argument onClick. That view is kept in this object so unbind can
 * remove its listener. unbind may run only once; it nulls every field the constructor set.
 */
package com.selvevan.clientForLease.activity.mine.feed_back;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class FeedBackDescAty_ViewBinding implements Unbinder {
    private FeedBackDescAty target;
    private View view7f080160;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs.
     */
    public FeedBackDescAty_ViewBinding(FeedBackDescAty target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackDescAty_ViewBinding(final FeedBackDescAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        // findRequiredViewAsType throws when the id is missing under source or the found view is
        // not of the given class. A layout change that drops or retypes any of these views
        // therefore fails at bind time.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_Tv, "field 'statusTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_Tv, "field 'contentTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_Tv, "field 'descTv'", TextView.class);
        target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_Rv, "field 'imgRv'", RecyclerView.class);
        target.imgLLT = Utils.findRequiredViewAsType(source, R.id.img_LLT, "field 'imgLLT'", LinearLayout.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_Tv, "field 'addressTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_Tv, "field 'phoneTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_Tv, "field 'timeTv'", TextView.class);
        target.handleNameTv = Utils.findRequiredViewAsType(source, R.id.handle_Name_Tv, "field 'handleNameTv'", TextView.class);
        target.handleNumTv = Utils.findRequiredViewAsType(source, R.id.handle_Num_Tv, "field 'handleNumTv'", TextView.class);
        target.handleResultTv = Utils.findRequiredViewAsType(source, R.id.handle_Result_Tv, "field 'handleResultTv'", TextView.class);
        target.handleTimeTv = Utils.findRequiredViewAsType(source, R.id.handle_Time_Tv, "field 'handleTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        view7f080160 = view;
        // The listener ignores the clicked view and calls the no-argument onClick, since back is
        // the screen's only clickable binding; repeat clicks in quick succession are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling the stored target before clearing fields makes any second unbind throw
        // IllegalStateException.
        FeedBackDescAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.nameTv = null;
        target.statusTv = null;
        target.contentTv = null;
        target.descTv = null;
        target.imgRv = null;
        target.imgLLT = null;
        target.addressTv = null;
        target.phoneTv = null;
        target.timeTv = null;
        target.handleNameTv = null;
        target.handleNumTv = null;
        target.handleResultTv = null;
        target.handleTimeTv = null;

        // Removing the listener releases the reference from the view back to the activity held by
        // the anonymous class.
        view7f080160.setOnClickListener(null);
        view7f080160 = null;
    }
}
