/*
 * Connects PersonalAty to its layout. Nine views are looked up into the activity's fields, and
 * save_STV, update_Tv and back_RL forward clicks to the activity's onClick. save_STV and update_Tv
 * are both fields and click targets, so each is found once, type-checked by castView, stored, and
 * given a listener. unbind clears the fields and listeners and can run only once.
 */
package com.selvevan.clientForLease.activity.mine.set;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;

public class PersonalAty_ViewBinding implements Unbinder {
    private PersonalAty target;

    private View viewBackRL;
    private View viewUpdateTv;
    private View viewSaveSTV;

    @UiThread
    public PersonalAty_ViewBinding(PersonalAty target) {
        // Uses the window's decor view as the lookup root, which covers everything the activity
        // has set as content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalAty_ViewBinding(final PersonalAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.headSDV = Utils.findRequiredViewAsType(source, R.id.head_SDV, "field 'headSDV'", SimpleDraweeView.class);
        // findRequiredViewAsType both finds and casts. A view of another class under this id makes
        // the bind fail immediately, with a message naming nickNameET.
        target.nickNameET = Utils.findRequiredViewAsType(source, R.id.nickName_ET, "field 'nickNameET'", EditText.class);
        target.emailET = Utils.findRequiredViewAsType(source, R.id.email_ET, "field 'emailET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.save_STV, "field 'saveSTV' and method 'onClick'");
        // The same View object serves as the field and as the listener owner. viewSaveSTV keeps it
        // so unbind can detach the listener even after the field is nulled.
        target.saveSTV = Utils.castView(view, R.id.save_STV, "field 'saveSTV'", SuperTextView.class);
        viewSaveSTV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_Tv, "field 'phoneTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.update_Tv, "field 'updateTv' and method 'onClick'");
        target.updateTv = Utils.castView(view, R.id.update_Tv, "field 'updateTv'", TextView.class);
        viewUpdateTv = view;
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
    }

    @Override
    public void unbind() {
        PersonalAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first turns a second unbind into an IllegalStateException instead of a
        // second pass over views that are already cleared.
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.headSDV = null;
        target.nickNameET = null;
        target.emailET = null;
        target.saveSTV = null;
        target.phoneTv = null;
        target.updateTv = null;

        // Each listener captures the activity, so it is detached before the view reference is
        // dropped; otherwise the view would keep the activity reachable.
        viewBackRL.setOnClickListener(null);
        viewBackRL = null;
        viewUpdateTv.setOnClickListener(null);
        viewUpdateTv = null;
        viewSaveSTV.setOnClickListener(null);
        viewSaveSTV = null;
    }
}
