/*
 * Binds SignatureWebAty's view fields and its back-button click, following the Butter Knife
 * Unbinder contract. The constructor looks up each view by id, failing if one is missing, and
 * routes back_RL clicks to target.onClick through a debouncing listener. unbind clears the fields
 * and the listener once and refuses a second call.
 */
package com.selvevan.clientForLease.activity.web.sign_contract;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class SignatureWebAty_ViewBinding implements Unbinder {
    private SignatureWebAty target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View viewBackRL;

    @UiThread
    public SignatureWebAty_ViewBinding(SignatureWebAty target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignatureWebAty_ViewBinding(final SignatureWebAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.loadingPB = Utils.findRequiredViewAsType(source, R.id.loading_PB, "field 'loadingPB'", ProgressBar.class);
        target.signWV = Utils.findRequiredViewAsType(source, R.id.sign_WV, "field 'signWV'", WebView.class);
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        viewBackRL = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps triggers a single
        // close.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SignatureWebAty target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.loadingPB = null;
        target.signWV = null;

        viewBackRL.setOnClickListener(null);
        viewBackRL = null;
    }
}
