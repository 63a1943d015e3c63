/*
 * Connects a MyFrg instance to the views inside a given root view and to its single click handler,
 * then later removes those links. The constructor looks up each view by its R.id, checks its type,
 * and stores it in the matching field of the target. For the 24 clickable views it also keeps its
 * own reference and installs a debouncing listener that forwards every click to target.onClick.
 * unbind reverses both steps and may run only once per instance, because it clears the target
 * reference and throws if it finds it already cleared.
 */
package com.selvevan.clientForLease.fragment.main;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.clientForLease.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each instance is tied to exactly one target and one set of views. After unbind this instance
 * cannot be reused, so binding again needs a new instance.
 */
public class MyFrg_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as the marker that the
     * bindings were already cleared.
     */
    private MyFrg target;

    /**
     * Each of these 24 fields holds a clickable view only so that unbind can detach its listener.
     * Ten of the same views are also stored in target fields; the other 14 exist nowhere else in
     * this class.
     */
    private View view2131297062;
    private View view2131297056;
    private View view2131297356;
    private View view2131296296;
    private View view2131297022;
    private View view2131297266;
    private View view2131297024;
    private View view2131296494;
    private View view2131296398;
    private View view2131297440;
    private View view2131296786;
    private View view2131297178;
    private View view2131296641;
    private View view2131297050;
    private View view2131297048;
    private View view2131297065;
    private View view2131297040;
    private View view2131297044;
    private View view2131297052;
    private View view2131297047;
    private View view2131297064;
    private View view2131296515;
    private View view2131297071;
    private View view2131297063;

    /**
     * Every lookup is required. If source has no view with one of these ids, or a typed lookup
     * finds a view of another class, the library throws and the constructor stops partway, leaving
     * the earlier fields of target already assigned. The quoted strings only describe the field or
     * method in that error message.
     */
    public MyFrg_ViewBinding(final MyFrg target, View source) {
        this.target = target;

        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
        target.contentNSV = Utils.findRequiredViewAsType(source, R.id.content_NSV, "field 'contentNSV'", NestedScrollView.class);
        target.tabLLT = Utils.findRequiredViewAsType(source, R.id.tab_LLT, "field 'tabLLT'", LinearLayout.class);
        target.tabRL = Utils.findRequiredViewAsType(source, R.id.tab_RL, "field 'tabRL'", RelativeLayout.class);
        // tabStatusBar and contentStatusBar are fetched without a type check, so they are stored
        // as plain View.
        target.tabStatusBar = Utils.findRequiredView(source, R.id.tabStatusBar, "field 'tabStatusBar'");
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_Tv, "field 'titleTv'", TextView.class);
        target.unReadSTV = Utils.findRequiredViewAsType(source, R.id.unRead_STV, "field 'unReadSTV'", SuperTextView.class);
        target.myBlackMsgIv = Utils.findRequiredViewAsType(source, R.id.my_black_msg_Iv, "field 'myBlackMsgIv'", ImageView.class);
        target.myBlackSetIv = Utils.findRequiredViewAsType(source, R.id.my_black_set_Iv, "field 'myBlackSetIv'", ImageView.class);
        target.contentStatusBar = Utils.findRequiredView(source, R.id.contentStatusBar, "field 'contentStatusBar'");
        target.headPortraitSDV = Utils.findRequiredViewAsType(source, R.id.head_portrait_SDV, "field 'headPortraitSDV'", SimpleDraweeView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_Tv, "field 'nameTv'", TextView.class);
        target.verifyStatusTv = Utils.findRequiredViewAsType(source, R.id.verifyStatus_Tv, "field 'verifyStatusTv'", TextView.class);
        target.vipFL = Utils.findRequiredViewAsType(source, R.id.vip_FL, "field 'vipFL'", FrameLayout.class);
        target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_Tv, "field 'levelTv'", TextView.class);
        target.levelNumTv = Utils.findRequiredViewAsType(source, R.id.level_num_Tv, "field 'levelNumTv'", TextView.class);
        target.myIv = Utils.findRequiredViewAsType(source, R.id.my_Iv, "field 'myIv'", ImageView.class);
        target.myContractTv = Utils.findRequiredViewAsType(source, R.id.my_contract_Tv, "field 'myContractTv'", TextView.class);
        // For views that are both a field and a click source, the lookup happens once.
        // findRequiredView returns the view, then castView checks that it is a LinearLayout before
        // it goes into myKeyLLT, so the field and the listener holder refer to the same object.
        view2131297062 = Utils.findRequiredView(source, R.id.my_key_LLT, "field 'myKeyLLT' and method 'onClick'");
        target.myKeyLLT = Utils.castView(view2131297062, R.id.my_key_LLT, "field 'myKeyLLT'", LinearLayout.class);
        // DebouncingOnClickListener suppresses rapid repeat clicks after one it has accepted, so a
        // quick double tap here does not reach onClick twice.
        view2131297062.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the constructor's final target parameter, not
                // the field. Clearing this.target in unbind therefore does not release the
                // fragment; only removing the listener does.
                target.onClick(v);
            }
        });
        target.myCardIv = Utils.findRequiredViewAsType(source, R.id.my_card_Iv, "field 'myCardIv'", ImageView.class);
        target.myCardTv = Utils.findRequiredViewAsType(source, R.id.my_card_Tv, "field 'myCardTv'", TextView.class);
        target.myHouseTv = Utils.findRequiredViewAsType(source, R.id.my_house_Tv, "field 'myHouseTv'", TextView.class);
        target.companyLLT = Utils.findRequiredViewAsType(source, R.id.company_LLT, "field 'companyLLT'", LinearLayout.class);
        target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_Tv, "field 'companyTv'", TextView.class);
        // rectangleRV is only located here; no adapter or layout manager is set on it in this
        // class.
        target.rectangleRV = Utils.findRequiredViewAsType(source, R.id.rectangle_RV, "field 'rectangleRV'", RecyclerView.class);
        target.myEmptyLLT = Utils.findRequiredViewAsType(source, R.id.my_empty_LLT, "field 'myEmptyLLT'", LinearLayout.class);
        view2131297056 = Utils.findRequiredView(source, R.id.my_face_LLT, "field 'myFaceLLT' and method 'onClick'");
        target.myFaceLLT = Utils.castView(view2131297056, R.id.my_face_LLT, "field 'myFaceLLT'", LinearLayout.class);
        view2131297056.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // myHouseLLT, unlike selectHouseTv just below it, is stored without a click listener.
        target.myHouseLLT = Utils.findRequiredViewAsType(source, R.id.my_house_LLT, "field 'myHouseLLT'", LinearLayout.class);
        view2131297356 = Utils.findRequiredView(source, R.id.select_house_Tv, "field 'selectHouseTv' and method 'onClick'");
        target.selectHouseTv = Utils.castView(view2131297356, R.id.select_house_Tv, "field 'selectHouseTv'", TextView.class);
        view2131297356.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131296296 = Utils.findRequiredView(source, R.id.Refresh_STV, "field 'RefreshSTV' and method 'onClick'");
        target.RefreshSTV = Utils.castView(view2131296296, R.id.Refresh_STV, "field 'RefreshSTV'", SuperTextView.class);
        view2131296296.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131297022 = Utils.findRequiredView(source, R.id.moveInto_STV, "field 'moveIntoSTV' and method 'onClick'");
        target.moveIntoSTV = Utils.castView(view2131297022, R.id.moveInto_STV, "field 'moveIntoSTV'", SuperTextView.class);
        view2131297022.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131297266 = Utils.findRequiredView(source, R.id.repair_LLT, "field 'repairLLT' and method 'onClick'");
        target.repairLLT = Utils.castView(view2131297266, R.id.repair_LLT, "field 'repairLLT'", LinearLayout.class);
        view2131297266.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131297024 = Utils.findRequiredView(source, R.id.moving_LLT, "field 'movingLLT' and method 'onClick'");
        target.movingLLT = Utils.castView(view2131297024, R.id.moving_LLT, "field 'movingLLT'", LinearLayout.class);
        view2131297024.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131296494 = Utils.findRequiredView(source, R.id.ccb_LLT, "field 'ccbLLT' and method 'onClick'");
        target.ccbLLT = Utils.castView(view2131296494, R.id.ccb_LLT, "field 'ccbLLT'", LinearLayout.class);
        view2131296494.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131296398 = Utils.findRequiredView(source, R.id.ban_jia_LLT, "field 'banJiaLLT' and method 'onClick'");
        target.banJiaLLT = Utils.castView(view2131296398, R.id.ban_jia_LLT, "field 'banJiaLLT'", LinearLayout.class);
        view2131296398.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131297440 = Utils.findRequiredView(source, R.id.switch_Tv, "field 'switchTv' and method 'onClick'");
        target.switchTv = Utils.castView(view2131297440, R.id.switch_Tv, "field 'switchTv'", TextView.class);
        view2131297440.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on the views are click sources only. MyFrg gets no field for them, so the
        // private field is the only reference kept and the sole means for unbind to remove the
        // listener.
        view2131296786 = Utils.findRequiredView(source, R.id.head_LLT, "method 'onClick'");
        view2131296786.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All 24 listeners call the same target.onClick, so the view passed in as v is the
                // only thing that tells which of these sources was tapped.
                target.onClick(v);
            }
        });
        view2131297178 = Utils.findRequiredView(source, R.id.points_exchange_LLT, "method 'onClick'");
        view2131297178.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131296641 = Utils.findRequiredView(source, R.id.detailed_LLT, "method 'onClick'");
        view2131296641.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131297050 = Utils.findRequiredView(source, R.id.my_coupon_LLT, "method 'onClick'");
        view2131297050.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // my_contract_LLT is a separate id from my_contract_Tv, which was bound earlier as a field
        // only; just this one receives clicks.
        view2131297048 = Utils.findRequiredView(source, R.id.my_contract_LLT, "method 'onClick'");
        view2131297048.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131297065 = Utils.findRequiredView(source, R.id.my_order_LLT, "method 'onClick'");
        view2131297065.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131297040 = Utils.findRequiredView(source, R.id.my_bill_LLT, "method 'onClick'");
        view2131297040.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Likewise my_card_LLT is the click source, while my_card_Iv and my_card_Tv above are
        // fields without listeners.
        view2131297044 = Utils.findRequiredView(source, R.id.my_card_LLT, "method 'onClick'");
        view2131297044.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131297052 = Utils.findRequiredView(source, R.id.my_energy_LLT, "method 'onClick'");
        view2131297052.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131297047 = Utils.findRequiredView(source, R.id.my_contact_LLT, "method 'onClick'");
        view2131297047.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131297064 = Utils.findRequiredView(source, R.id.my_opinion_LLT, "method 'onClick'");
        view2131297064.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131296515 = Utils.findRequiredView(source, R.id.cleaning_LLT, "method 'onClick'");
        view2131296515.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // my_set_RL and my_msg_RL get listeners only, while myBlackSetIv and myBlackMsgIv, bound
        // near the top, are fields only.
        view2131297071 = Utils.findRequiredView(source, R.id.my_set_RL, "method 'onClick'");
        view2131297071.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131297063 = Utils.findRequiredView(source, R.id.my_msg_RL, "method 'onClick'");
        view2131297063.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must follow a successful constructor call and be called no more than once; a second call
     * throws IllegalStateException before touching anything.
     */
    @Override
    public void unbind() {
        // Reading the field into a local first lets the method null this.target early while still
        // reaching the fragment's fields for the clearing below.
        MyFrg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the other steps is what makes a repeated call hit the
        // check above instead of running the clearing again.
        this.target = null;

        // Only the 36 fields this class assigned are cleared; other state on MyFrg is left as it
        // is, and the 14 click-only views had no target field to clear.
        target.dataSRF = null;
        target.contentNSV = null;
        target.tabLLT = null;
        target.tabRL = null;
        target.tabStatusBar = null;
        target.titleTv = null;
        target.unReadSTV = null;
        target.myBlackMsgIv = null;
        target.myBlackSetIv = null;
        target.contentStatusBar = null;
        target.headPortraitSDV = null;
        target.nameTv = null;
        target.verifyStatusTv = null;
        target.vipFL = null;
        target.levelTv = null;
        target.levelNumTv = null;
        target.myIv = null;
        target.myContractTv = null;
        target.myKeyLLT = null;
        target.myCardIv = null;
        target.myCardTv = null;
        target.myHouseTv = null;
        target.companyLLT = null;
        target.companyTv = null;
        target.rectangleRV = null;
        target.myEmptyLLT = null;
        target.myFaceLLT = null;
        target.myHouseLLT = null;
        target.selectHouseTv = null;
        target.RefreshSTV = null;
        target.moveIntoSTV = null;
        target.repairLLT = null;
        target.movingLLT = null;
        target.ccbLLT = null;
        target.banJiaLLT = null;
        target.switchTv = null;

        // Listeners are removed before the references are dropped. Each anonymous listener holds
        // the fragment, so a view that outlives this binding would otherwise keep MyFrg reachable
        // and still forward clicks to it.
        view2131297062.setOnClickListener(null);
        view2131297062 = null;
        view2131297056.setOnClickListener(null);
        view2131297056 = null;
        view2131297356.setOnClickListener(null);
        view2131297356 = null;
        view2131296296.setOnClickListener(null);
        view2131296296 = null;
        view2131297022.setOnClickListener(null);
        view2131297022 = null;
        view2131297266.setOnClickListener(null);
        view2131297266 = null;
        view2131297024.setOnClickListener(null);
        view2131297024 = null;
        view2131296494.setOnClickListener(null);
        view2131296494 = null;
        view2131296398.setOnClickListener(null);
        view2131296398 = null;
        view2131297440.setOnClickListener(null);
        view2131297440 = null;
        view2131296786.setOnClickListener(null);
        view2131296786 = null;
        view2131297178.setOnClickListener(null);
        view2131297178 = null;
        view2131296641.setOnClickListener(null);
        view2131296641 = null;
        view2131297050.setOnClickListener(null);
        view2131297050 = null;
        view2131297048.setOnClickListener(null);
        view2131297048 = null;
        view2131297065.setOnClickListener(null);
        view2131297065 = null;
        view2131297040.setOnClickListener(null);
        view2131297040 = null;
        view2131297044.setOnClickListener(null);
        view2131297044 = null;
        view2131297052.setOnClickListener(null);
        view2131297052 = null;
        view2131297047.setOnClickListener(null);
        view2131297047 = null;
        view2131297064.setOnClickListener(null);
        view2131297064 = null;
        view2131296515.setOnClickListener(null);
        view2131296515 = null;
        view2131297071.setOnClickListener(null);
        view2131297071 = null;
        // After the last pair, all 24 private fields are null, so this instance holds no views
        // once unbind returns.
        view2131297063.setOnClickListener(null);
        view2131297063 = null;
    }
}
