/*
 * Connects UserInfoAty's view fields to views found under a root view and forwards taps on six of
 * them to its onClick. The constructor looks up each view by id, and Utils fails when a view is
 * missing or has the wrong type. Each clickable view is kept in a field so that unbind can detach
 * its listener. unbind clears the activity's fields and listeners, and a second call throws.
 */
package com.selvevan.clientForLease.activity.mine.set.user_info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;

public class UserInfoAty_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private UserInfoAty target;

    /**
     * These views are kept only so unbind can remove their listeners.
     */
    private View view2131296787;
    private View view2131297074;
    private View view2131296391;
    private View view2131296837;
    private View view2131297219;
    private View view2131296672;

    public UserInfoAty_ViewBinding(UserInfoAty target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoAty_ViewBinding(final UserInfoAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        // head_SDV is both a bound field and a click source. It is looked up once as a View and
        // then cast to SimpleDraweeView.
        view = Utils.findRequiredView(source, R.id.head_SDV, "field 'headSDV' and method 'onClick'");
        target.headSDV = Utils.castView(view, R.id.head_SDV, "field 'headSDV'", SimpleDraweeView.class);
        view2131296787 = view;
        // The debouncing listener filters rapid repeated clicks before calling target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_Tv, "field 'phoneTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        view2131296391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.name_LLT, "method 'onClick'");
        view2131297074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_Card_RL, "method 'onClick'");
        view2131296837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qualification_RL, "method 'onClick'");
        view2131297219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.education_RL, "method 'onClick'");
        view2131296672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoAty target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbind.
        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.headSDV = null;
        target.nameTv = null;
        target.phoneTv = null;

        view2131296787.setOnClickListener(null);
        view2131296787 = null;
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
        view2131297074.setOnClickListener(null);
        view2131297074 = null;
        view2131296837.setOnClickListener(null);
        view2131296837 = null;
        view2131297219.setOnClickListener(null);
        view2131297219 = null;
        view2131296672.setOnClickListener(null);
        view2131296672 = null;
    }
}
