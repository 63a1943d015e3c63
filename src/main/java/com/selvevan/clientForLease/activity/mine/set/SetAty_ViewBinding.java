/*
 * Connects SetAty to its layout. It fills the five view fields the activity reads and routes
 * clicks on back, change password, about us, log-off and logout to the activity's single onClick,
 * which switches on the view id. log_off_RL and logout_STV are fields as well as click targets
 * because SetAty toggles their visibility. unbind undoes all of this exactly once.
 */
package com.selvevan.clientForLease.activity.mine.set;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;

public class SetAty_ViewBinding implements Unbinder {
    private SetAty target;

    private View viewBackRL;
    private View viewModifyPwdRL;
    private View viewAboutUsRL;
    private View viewLogOffRL;
    private View viewLogoutSTV;

    @UiThread
    public SetAty_ViewBinding(SetAty target) {
        // Falls back to the window's decor view, so views anywhere in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetAty_ViewBinding(final SetAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.log_off_RL, "field 'logOffRL' and method 'onClick'");
        // castView checks that the view is a RelativeLayout, matching the field's type; a mismatch
        // throws with the field name in the message.
        target.logOffRL = Utils.castView(view, R.id.log_off_RL, "field 'logOffRL'", RelativeLayout.class);
        viewLogOffRL = view;
        // Each view gets its own debouncing listener, which drops extra clicks that arrive before
        // the previous click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout_STV, "field 'logoutSTV' and method 'onClick'");
        target.logoutSTV = Utils.castView(view, R.id.logout_STV, "field 'logoutSTV'", SuperTextView.class);
        viewLogoutSTV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        viewBackRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that are only click targets are not stored on the activity; the private fields
        // here exist just so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.modify_pwd_RL, "method 'onClick'");
        viewModifyPwdRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_us_RL, "method 'onClick'");
        viewAboutUsRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SetAty target = this.target;
        // A second call throws because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.logOffRL = null;
        target.logoutSTV = null;

        // Listeners are cleared before the references, so the anonymous classes that hold target
        // no longer tie the activity to its views.
        viewBackRL.setOnClickListener(null);
        viewBackRL = null;
        viewModifyPwdRL.setOnClickListener(null);
        viewModifyPwdRL = null;
        viewAboutUsRL.setOnClickListener(null);
        viewAboutUsRL = null;
        viewLogOffRL.setOnClickListener(null);
        viewLogOffRL = null;
        viewLogoutSTV.setOnClickListener(null);
        viewLogoutSTV = null;
    }
}
