/*
 * Looks up EnterpriseFaceFailAty's status bar, title, message text, picture view and both buttons
 * in the window. Clicks on the picture, the give-up button, the resubmit button and the back area
 * all go to the activity's single onClick, whose switch tells them apart by view id. unbind drops
 * these references and listeners and can run only once.
 */
package com.selvevan.clientForLease.activity.mine.face.enterprise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;

public class EnterpriseFaceFailAty_ViewBinding implements Unbinder {
    private EnterpriseFaceFailAty target;

    /**
     * Each clickable view is kept here so unbind can remove its listener.
     */
    private View view7f090059;
    private View view7f090541;
    private View view7f090546;
    private View view7f09054b;

    public EnterpriseFaceFailAty_ViewBinding(EnterpriseFaceFailAty target) {
        // Searches from the window's decor view, so every id in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public EnterpriseFaceFailAty_ViewBinding(final EnterpriseFaceFailAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        // img_SDV must be a SimpleDraweeView; any other view type under this id raises an
        // exception naming imgSDV.
        view = Utils.findRequiredView(source, R.id.img_SDV, "field 'imgSDV' and method 'onClick'");
        target.imgSDV = Utils.castView(view, R.id.img_SDV, "field 'imgSDV'", SimpleDraweeView.class);
        view7f090541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_STV, "field 'backSTV' and method 'onClick'");
        target.backSTV = Utils.castView(view, R.id.back_STV, "field 'backSTV'", SuperTextView.class);
        view7f090059 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reSubmit_STV, "field 'reSubmitSTV' and method 'onClick'");
        target.reSubmitSTV = Utils.castView(view, R.id.reSubmit_STV, "field 'reSubmitSTV'", SuperTextView.class);
        view7f090546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_Tv, "field 'msgTv'", TextView.class);
        // back_RL has no field in the activity and is reachable only through view7f09054b.
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        view7f09054b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EnterpriseFaceFailAty target = this.target;
        // Throws on a second call, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.imgSDV = null;
        target.backSTV = null;
        target.reSubmitSTV = null;
        target.msgTv = null;

        // Removing the listeners drops the anonymous classes that capture the activity.
        view7f090541.setOnClickListener(null);
        view7f090541 = null;
        view7f090059.setOnClickListener(null);
        view7f090059 = null;
        view7f090546.setOnClickListener(null);
        view7f090546 = null;
        view7f09054b.setOnClickListener(null);
        view7f09054b = null;
    }
}
