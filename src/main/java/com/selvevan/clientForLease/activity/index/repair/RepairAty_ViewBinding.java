/*
 * Binds RepairAty's repair form. This covers the image list, the name, phone, description and
 * remark inputs, the housing, time, repair area, specific area and waiting-repair text views, two
 * tip texts, and the status bar. Five of those text views are also tap targets. Together with the
 * back area and the submit button, seven views send clicks to onClick(View), which branches on the
 * id. The constructor must run before the activity touches these fields. unbind nulls every field
 * and detaches all seven listeners, and may run only once.
 */
package com.selvevan.clientForLease.activity.index.repair;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvevan.clientForLease.R;

public class RepairAty_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a repeated unbind throws.
     */
    private RepairAty target;

    /**
     * One holder per clickable view. unbind can then detach each listener even after the
     * activity's own field for that view is nulled.
     */
    private View viewBackRL;
    private View viewTimeTv;
    private View viewHousingInfoTv;
    private View viewRepairAreaTv;
    private View viewSpecificAreaTv;
    private View viewWaitingRepairTv;
    private View viewSubmitSTV;

    @UiThread
    public RepairAty_ViewBinding(RepairAty target) {
        // Searches the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairAty_ViewBinding(final RepairAty target, View source) {
        this.target = target;

        View view;
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_Rv, "field 'imgRv'", RecyclerView.class);
        target.nameET = Utils.findRequiredViewAsType(source, R.id.name_ET, "field 'nameET'", EditText.class);
        target.phoneET = Utils.findRequiredViewAsType(source, R.id.phone_ET, "field 'phoneET'", EditText.class);
        target.picNumTv = Utils.findRequiredViewAsType(source, R.id.pic_num_Tv, "field 'picNumTv'", TextView.class);
        // A view that is both a field and a click target is looked up once and then cast. A
        // missing id throws with both roles named in the message; a view of the wrong class throws
        // with the field named.
        view = Utils.findRequiredView(source, R.id.housing_info_Tv, "field 'housingInfoTv' and method 'onClick'");
        target.housingInfoTv = Utils.castView(view, R.id.housing_info_Tv, "field 'housingInfoTv'", TextView.class);
        viewHousingInfoTv = view;
        // The listener holds the final target, so this view keeps the activity reachable until
        // unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.descET = Utils.findRequiredViewAsType(source, R.id.desc_ET, "field 'descET'", EditText.class);
        target.remarksET = Utils.findRequiredViewAsType(source, R.id.remarks_ET, "field 'remarksET'", EditText.class);
        view = Utils.findRequiredView(source, R.id.time_Tv, "field 'timeTv' and method 'onClick'");
        target.timeTv = Utils.castView(view, R.id.time_Tv, "field 'timeTv'", TextView.class);
        viewTimeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.carefulTipTv = Utils.findRequiredViewAsType(source, R.id.careful_tip_Tv, "field 'carefulTipTv'", TextView.class);
        target.carefulTv = Utils.findRequiredViewAsType(source, R.id.careful_Tv, "field 'carefulTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.waiting_repair_Tv, "field 'waitingRepairTv' and method 'onClick'");
        target.waitingRepairTv = Utils.castView(view, R.id.waiting_repair_Tv, "field 'waitingRepairTv'", TextView.class);
        viewWaitingRepairTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Every lookup searches source independently, so the order of these assignments does not
        // affect which view each field gets.
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        view = Utils.findRequiredView(source, R.id.repair_area_Tv, "field 'repairAreaTv' and method 'onClick'");
        target.repairAreaTv = Utils.castView(view, R.id.repair_area_Tv, "field 'repairAreaTv'", TextView.class);
        viewRepairAreaTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.specific_area_Tv, "field 'specificAreaTv' and method 'onClick'");
        target.specificAreaTv = Utils.castView(view, R.id.specific_area_Tv, "field 'specificAreaTv'", TextView.class);
        viewSpecificAreaTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back area has no activity field. It is only found and given a listener.
        view = Utils.findRequiredView(source, R.id.back_RL, "method 'onClick'");
        viewBackRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Submit goes through the same onClick as the field taps, and the view id picks the
        // branch.
        view = Utils.findRequiredView(source, R.id.submit_STV, "method 'onClick'");
        viewSubmitSTV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RepairAty target = this.target;
        // Guard for a repeated unbind, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled before the listeners are removed. This works because the holders below
        // keep their own references to the views.
        target.backIv = null;
        target.titleTv = null;
        target.imgRv = null;
        target.nameET = null;
        target.phoneET = null;
        target.picNumTv = null;
        target.housingInfoTv = null;
        target.descET = null;
        target.remarksET = null;
        target.timeTv = null;
        target.carefulTipTv = null;
        target.carefulTv = null;
        target.waitingRepairTv = null;
        target.statusBar = null;
        target.repairAreaTv = null;
        target.specificAreaTv = null;

        // Clearing each listener breaks the path from the view back to the activity.
        viewBackRL.setOnClickListener(null);
        viewBackRL = null;
        viewTimeTv.setOnClickListener(null);
        viewTimeTv = null;
        viewHousingInfoTv.setOnClickListener(null);
        viewHousingInfoTv = null;
        viewRepairAreaTv.setOnClickListener(null);
        viewRepairAreaTv = null;
        viewSpecificAreaTv.setOnClickListener(null);
        viewSpecificAreaTv = null;
        viewWaitingRepairTv.setOnClickListener(null);
        viewWaitingRepairTv = null;
        viewSubmitSTV.setOnClickListener(null);
        viewSubmitSTV = null;
    }
}
