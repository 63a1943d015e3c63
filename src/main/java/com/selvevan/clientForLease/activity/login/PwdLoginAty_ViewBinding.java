/*
 * Connects PwdLoginAty's layout views to its fields and sends clicks on the login button and the
 * back area to the activity's onClick. The constructor must run after the layout is set, because
 * each lookup requires its view to exist. unbind() reverses all of it: it nulls the fields,
 * removes both click listeners and allows only one call.
 */
package com.selvevan.clientForLease.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.ClearEditText;

public class PwdLoginAty_ViewBinding implements Unbinder {
    private PwdLoginAty target;

    /**
     * These two are kept only so unbind() can detach their click listeners.
     */
    private View view7f0902cd;
    private View view7f090087;

    @UiThread
    public PwdLoginAty_ViewBinding(PwdLoginAty target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PwdLoginAty_ViewBinding(final PwdLoginAty target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field when the ID is missing from
        // the layout, rather than leaving the field null.
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.accountCET = Utils.findRequiredViewAsType(source, R.id.account_CET, "field 'accountCET'", ClearEditText.class);
        target.pwdCET = Utils.findRequiredViewAsType(source, R.id.pwd_CET, "field 'pwdCET'", ClearEditText.class);
        target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_Tv, "field 'errorTv'", TextView.class);
        // The login view is found once, then cast to SuperTextView for the field and also used for
        // the click binding.
        view = Utils.findRequiredView(source, R.id.login_STV, "field 'loginSTV' and method 'onClick'");
        target.loginSTV = Utils.castView(view, R.id.login_STV, "field 'loginSTV'", SuperTextView.class);
        view7f0902cd = view;
        // The debouncing listener drops repeat taps that come too quickly, so a double tap cannot
        // start two login checks at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.checkRB = Utils.findRequiredViewAsType(source, R.id.check_RB, "field 'checkRB'", CheckBox.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_Tv, "field 'tipTv'", TextView.class);
        target.codeIv = Utils.findRequiredViewAsType(source, R.id.code_Iv, "field 'codeIv'", ImageView.class);
        // The back area has no field and is bound only for its click, passing the view so onClick
        // can switch on its ID.
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        view7f090087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PwdLoginAty target = this.target;
        // Clearing target first makes a second unbind() call throw instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.accountCET = null;
        target.pwdCET = null;
        target.errorTv = null;
        target.loginSTV = null;
        target.checkRB = null;
        target.tipTv = null;
        target.codeIv = null;

        view7f0902cd.setOnClickListener(null);
        view7f0902cd = null;
        view7f090087.setOnClickListener(null);
        view7f090087 = null;
    }
}
