/*
 * Connects a PersonFaceFirstAty's view fields to the views in its window and sends clicks on the
 * picture, the add row and the back area to the activity's onClick. Every lookup throws if the id
 * is missing or the view has the wrong type, so the activity's content view must already be set
 * when the constructor runs. unbind later clears the fields and removes the three click listeners,
 * and it can run only once.
 */
package com.selvevan.clientForLease.activity.mine.face;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;

/**
 * Implements Unbinder so the activity can release its views with a single unbind call; a second
 * call throws.
 */
public class PersonFaceFirstAty_ViewBinding implements Unbinder {
    private PersonFaceFirstAty target;

    /**
     * Each clickable view is kept here so unbind can remove its listener; the back area has no
     * field in the activity, so this is its only reference.
     */
    private View view7f09054b;
    private View view7f0900ad;
    private View view7f090576;

    public PersonFaceFirstAty_ViewBinding(PersonFaceFirstAty target) {
        // Uses the window's decor view as the search root, so any id anywhere in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public PersonFaceFirstAty_ViewBinding(final PersonFaceFirstAty target, View source) {
        this.target = target;

        View view;
        target.statusBar = Utils.findRequiredView(source, R.id.status_Bar, "field 'statusBar'");
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_Iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.houseNameTv = Utils.findRequiredViewAsType(source, R.id.house_Name_Tv, "field 'houseNameTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_Tv, "field 'phoneTv'", TextView.class);
        target.idCardTv = Utils.findRequiredViewAsType(source, R.id.idCard_Tv, "field 'idCardTv'", TextView.class);
        // One view serves as both field and click source, so it is looked up once and then cast;
        // if the cast fails, the description text names imgIv in the error.
        view = Utils.findRequiredView(source, R.id.img_Iv, "field 'imgIv' and method 'onClick'");
        target.imgIv = Utils.castView(view, R.id.img_Iv, "field 'imgIv'", SimpleDraweeView.class);
        view7f090576 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick, so a double tap
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_LLT, "field 'addLLT' and method 'onClick'");
        target.addLLT = Utils.castView(view, R.id.add_LLT, "field 'addLLT'", LinearLayout.class);
        view7f0900ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.roommateRv = Utils.findRequiredViewAsType(source, R.id.roommate_Rv, "field 'roommateRv'", RecyclerView.class);
        target.emptyLLT = Utils.findRequiredViewAsType(source, R.id.empty_LLT, "field 'emptyLLT'", LinearLayout.class);
        // back_RL is bound only for clicks; no activity field receives it.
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
        PersonFaceFirstAty target = this.target;
        // target is cleared right after this check, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBar = null;
        target.backIv = null;
        target.titleTv = null;
        target.houseNameTv = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.idCardTv = null;
        target.imgIv = null;
        target.addLLT = null;
        target.roommateRv = null;
        target.emptyLLT = null;

        // Removing the listeners drops the anonymous classes, which capture the activity as
        // target.
        view7f090576.setOnClickListener(null);
        view7f090576 = null;
        view7f0900ad.setOnClickListener(null);
        view7f0900ad = null;
        view7f09054b.setOnClickListener(null);
        view7f09054b = null;
    }
}
