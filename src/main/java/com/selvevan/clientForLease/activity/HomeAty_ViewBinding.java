/*
 * Wires HomeAty's tab radio group and its four radio buttons to the activity's fields by view id,
 * and clears them again on unbind.
 */
package com.selvevan.clientForLease.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class HomeAty_ViewBinding implements Unbinder {
    private HomeAty target;


    @UiThread
    public HomeAty_ViewBinding(HomeAty target) {
        // Uses the activity's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeAty_ViewBinding(final HomeAty target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type, so
        // a layout mismatch fails at bind time.
        target.tabRG = Utils.findRequiredViewAsType(source, R.id.tab_RG, "field 'tabRG'", RadioGroup.class);
        target.homeRB = Utils.findRequiredViewAsType(source, R.id.home_RB, "field 'homeRB'", RadioButton.class);
        target.serviceRB = Utils.findRequiredViewAsType(source, R.id.service_RB, "field 'serviceRB'", RadioButton.class);
        target.entrustRB = Utils.findRequiredViewAsType(source, R.id.entrust_RB, "field 'entrustRB'", RadioButton.class);
        target.myRB = Utils.findRequiredViewAsType(source, R.id.my_RB, "field 'myRB'", RadioButton.class);
    }

    @Override
    public void unbind() {
        HomeAty target = this.target;
        // A second unbind throws. target is nulled first so the binding cannot be used again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabRG = null;
        target.homeRB = null;
        target.serviceRB = null;
        target.entrustRB = null;
        target.myRB = null;
    }
}
