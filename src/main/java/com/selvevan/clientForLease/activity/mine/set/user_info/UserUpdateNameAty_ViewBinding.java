/*
 * Binds UserUpdateNameAty's four view fields under a root view and routes taps on back and submit
 * to its onClick through debounced listeners. unbind detaches both listeners and clears the
 * fields, and a second call throws.
 */
package com.selvevan.clientForLease.activity.mine.set.user_info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.view.ClearEditText;

public class UserUpdateNameAty_ViewBinding implements Unbinder {
    private UserUpdateNameAty target;

    private View view2131296391;
    private View view2131297430;

    public UserUpdateNameAty_ViewBinding(UserUpdateNameAty target) {
        // The decor view is used as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public UserUpdateNameAty_ViewBinding(final UserUpdateNameAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        // Lookup fails unless the view with this id is a ClearEditText.
        target.nameCET = Utils.findRequiredViewAsType(source, R.id.name_CET, "field 'nameCET'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        view2131296391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_STV, "method 'onClick'");
        view2131297430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserUpdateNameAty target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.nameCET = null;

        // Removing the listeners stops these views from calling back into a finished activity.
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
        view2131297430.setOnClickListener(null);
        view2131297430 = null;
    }
}
