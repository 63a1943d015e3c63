/*
 * Binds MainAty's radio group and its three tab buttons to the activity's fields by id, and
 * releases them on unbind.
 */
package com.selvevan.clientForLease.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class MainAty_ViewBinding implements Unbinder {
    private MainAty target;


    @UiThread
    public MainAty_ViewBinding(MainAty target) {
        // The decor view is the root, so ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainAty_ViewBinding(final MainAty target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the fields are
        // non-null once the constructor returns.
        target.tabRG = Utils.findRequiredViewAsType(source, R.id.tab_RG, "field 'tabRG'", RadioGroup.class);
        target.indexRB = Utils.findRequiredViewAsType(source, R.id.index_RB, "field 'indexRB'", RadioButton.class);
        target.newsRB = Utils.findRequiredViewAsType(source, R.id.news_RB, "field 'newsRB'", RadioButton.class);
        target.mineRB = Utils.findRequiredViewAsType(source, R.id.mine_RB, "field 'mineRB'", RadioButton.class);
    }

    @Override
    public void unbind() {
        MainAty target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabRG = null;
        target.indexRB = null;
        target.newsRB = null;
        target.mineRB = null;
    }
}
