/*
 * Connects a MineFrg to its inflated layout. The constructor looks up required views under source
 * by id, assigns 33 of them to fragment fields and attaches debouncing click listeners to 29, all
 * forwarding to the fragment's single onClick. Seventeen views are both field and listener,
 * sixteen are field only, and twelve are listener only. Every listener view is also held in this
 * object so unbind can remove its listener. The instance is built once per view hierarchy and
 * unbound exactly once, which leaves all 33 fragment fields null.
 */
package com.selvevan.clientForLease.fragment.main;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvevan.clientForLease.R;

public class MineFrg_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses null here to reject repeat
     * calls.
     */
    private MineFrg target;

    /**
     * The 29 listener views, declared in alphabetical order rather than lookup order; unbind
     * detaches them in this declared order.
     */
    private View viewAccountBalanceLLT;
    private View viewCardLLT;
    private View viewCcbLLT;
    private View viewChooseHouseLLT;
    private View viewCleaningLLT;
    private View viewCouponLLT;
    private View viewMineKeyLLT;
    private View viewMineSmokeLLT;
    private View viewMineWaterLLT;
    private View viewMovingLLT;
    private View viewMyAppointmentLLT;
    private View viewMyBalanceLLT;
    private View viewMyBillLLT;
    private View viewMyCollectLLT;
    private View viewMyContractLLT;
    private View viewMyEvaluateLLT;
    private View viewMyOrderLLT;
    private View viewMyPointsLLT;
    private View viewMyReservationLLT;
    private View viewMyServiceRL;
    private View viewMySetRL;
    /**
     * Both are click-only; neither view is assigned to the fragment.
     */
    private View viewPersonalLLT;
    private View viewPersonalInfoRL;
    private View viewPriceDetailedLLT;
    private View viewRechargeLLT;
    private View viewRepairLLT;
    private View viewRzStatusLLT;
    private View viewTabMsgRL;
    private View viewWattHourLLT;

    /**
     * A missing id or a view of the wrong class makes the matching Utils call throw, naming the
     * field or method from its description string; fields assigned before that point stay set on
     * target, and no Unbinder is returned to clear them.
     */
    public MineFrg_ViewBinding(final MineFrg target, View source) {
        this.target = target;

        View view;
        // The first seven lookups are field-only: each is cast to its declared class and gets no
        // listener.
        target.mineRL = Utils.findRequiredViewAsType(source, R.id.mine_RL, "field 'mineRL'", RelativeLayout.class);
        target.topRL = Utils.findRequiredViewAsType(source, R.id.top_RL, "field 'topRL'", RelativeLayout.class);
        target.topIv = Utils.findRequiredViewAsType(source, R.id.top_Iv, "field 'topIv'", ImageView.class);
        // The view at my_head_SDV has to be a SimpleDraweeView in the layout, or this cast throws
        // at bind time.
        target.myHeadSDV = Utils.findRequiredViewAsType(source, R.id.my_head_SDV, "field 'myHeadSDV'", SimpleDraweeView.class);
        target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_Tv, "field 'nickNameTv'", TextView.class);
        // rz_status_STV only fills a field; the separate id rz_status_LLT carries the listener.
        target.rzStatusSTV = Utils.findRequiredViewAsType(source, R.id.rz_status_STV, "field 'rzStatusSTV'", SuperTextView.class);
        // personal_info_Tv is field-only, while the distinct id personal_info_RL gets a listener
        // and no field.
        target.personalInfoTv = Utils.findRequiredViewAsType(source, R.id.personal_info_Tv, "field 'personalInfoTv'", TextView.class);
        // card_LLT starts the run of views that are both field and click source; each is found
        // once, cast to LinearLayout, kept in its own view field and given its own listener.
        view = Utils.findRequiredView(source, R.id.card_LLT, "field 'cardLLT' and method 'onClick'");
        target.cardLLT = Utils.castView(view, R.id.card_LLT, "field 'cardLLT'", LinearLayout.class);
        viewCardLLT = view;
        // Debouncing means a second tap, on this or any other debounced view, is ignored until the
        // reset posted by the first tap runs on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All listeners call the same onClick, so MineFrg has to distinguish them by p0's
                // id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_LLT, "field 'couponLLT' and method 'onClick'");
        target.couponLLT = Utils.castView(view, R.id.coupon_LLT, "field 'couponLLT'", LinearLayout.class);
        viewCouponLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // my_balance_LLT and recharge_LLT are separate ids with separate listeners; both reach the
        // same onClick.
        view = Utils.findRequiredView(source, R.id.my_balance_LLT, "field 'myBalanceLLT' and method 'onClick'");
        target.myBalanceLLT = Utils.castView(view, R.id.my_balance_LLT, "field 'myBalanceLLT'", LinearLayout.class);
        viewMyBalanceLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recharge_LLT, "field 'rechargeLLT' and method 'onClick'");
        target.rechargeLLT = Utils.castView(view, R.id.recharge_LLT, "field 'rechargeLLT'", LinearLayout.class);
        viewRechargeLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_collect_LLT, "field 'myCollectLLT' and method 'onClick'");
        target.myCollectLLT = Utils.castView(view, R.id.my_collect_LLT, "field 'myCollectLLT'", LinearLayout.class);
        viewMyCollectLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each of these follows one pattern: findRequiredView, castView to LinearLayout, keep the
        // view, attach a listener; changing the pattern for one view means editing unbind too.
        view = Utils.findRequiredView(source, R.id.my_bill_LLT, "field 'myBillLLT' and method 'onClick'");
        target.myBillLLT = Utils.castView(view, R.id.my_bill_LLT, "field 'myBillLLT'", LinearLayout.class);
        viewMyBillLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_contract_LLT, "field 'myContractLLT' and method 'onClick'");
        target.myContractLLT = Utils.castView(view, R.id.my_contract_LLT, "field 'myContractLLT'", LinearLayout.class);
        viewMyContractLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_appointment_LLT, "field 'myAppointmentLLT' and method 'onClick'");
        target.myAppointmentLLT = Utils.castView(view, R.id.my_appointment_LLT, "field 'myAppointmentLLT'", LinearLayout.class);
        viewMyAppointmentLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_evaluate_LLT, "field 'myEvaluateLLT' and method 'onClick'");
        target.myEvaluateLLT = Utils.castView(view, R.id.my_evaluate_LLT, "field 'myEvaluateLLT'", LinearLayout.class);
        viewMyEvaluateLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // repair_LLT is also used by the IndexFrg binding; there is no clash because each binding
        // searches only its own source tree.
        view = Utils.findRequiredView(source, R.id.repair_LLT, "field 'repairLLT' and method 'onClick'");
        target.repairLLT = Utils.castView(view, R.id.repair_LLT, "field 'repairLLT'", LinearLayout.class);
        viewRepairLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.moving_LLT, "field 'movingLLT' and method 'onClick'");
        target.movingLLT = Utils.castView(view, R.id.moving_LLT, "field 'movingLLT'", LinearLayout.class);
        viewMovingLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cleaning_LLT, "field 'cleaningLLT' and method 'onClick'");
        target.cleaningLLT = Utils.castView(view, R.id.cleaning_LLT, "field 'cleaningLLT'", LinearLayout.class);
        viewCleaningLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_order_LLT, "field 'myOrderLLT' and method 'onClick'");
        target.myOrderLLT = Utils.castView(view, R.id.my_order_LLT, "field 'myOrderLLT'", LinearLayout.class);
        viewMyOrderLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // priceDetailedLLT ends the block of LinearLayouts bound as both field and listener,
        // before the field-only houseLifeLLT and selectHouseTv.
        view = Utils.findRequiredView(source, R.id.price_detailed_LLT, "field 'priceDetailedLLT' and method 'onClick'");
        target.priceDetailedLLT = Utils.castView(view, R.id.price_detailed_LLT, "field 'priceDetailedLLT'", LinearLayout.class);
        viewPriceDetailedLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // houseLifeLLT and selectHouseTv are field-only, so unbind nulls them but has no listener
        // to remove.
        target.houseLifeLLT = Utils.findRequiredViewAsType(source, R.id.house_life_LLT, "field 'houseLifeLLT'", LinearLayout.class);
        target.selectHouseTv = Utils.findRequiredViewAsType(source, R.id.select_house_Tv, "field 'selectHouseTv'", TextView.class);
        // chooseHouseLLT is both field and listener; its view is kept in viewChooseHouseLLT for
        // unbind.
        view = Utils.findRequiredView(source, R.id.choose_house_LLT, "field 'chooseHouseLLT' and method 'onClick'");
        target.chooseHouseLLT = Utils.castView(view, R.id.choose_house_LLT, "field 'chooseHouseLLT'", LinearLayout.class);
        viewChooseHouseLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Six field-only lookups follow; mineBar and topStatusBar use findRequiredView without a
        // type, so any View class is accepted.
        target.mineRv = Utils.findRequiredViewAsType(source, R.id.mine_RV, "field 'mineRv'", RecyclerView.class);
        target.myNSV = Utils.findRequiredViewAsType(source, R.id.my_NSV, "field 'myNSV'", NestedScrollView.class);
        // The field name mTitleTv differs from its id mine_title_Tv, and a lookup error cites the
        // field name.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mine_title_Tv, "field 'mTitleTv'", TextView.class);
        target.mineBar = Utils.findRequiredView(source, R.id.mine_Bar, "field 'mineBar'");
        target.topStatusBar = Utils.findRequiredView(source, R.id.top_status_bar, "field 'topStatusBar'");
        // dataSRF is bound as a SmartRefreshLayout; it shares its name with the IndexFrg binding's
        // field, but each belongs to its own fragment.
        target.dataSRF = Utils.findRequiredViewAsType(source, R.id.data_SRF, "field 'dataSRF'", SmartRefreshLayout.class);
        // Lookup order mixes the three kinds freely; it only decides which fields are already set
        // if a later lookup throws.
        view = Utils.findRequiredView(source, R.id.account_balance_LLT, "field 'accountBalanceLLT' and method 'onClick'");
        target.accountBalanceLLT = Utils.castView(view, R.id.account_balance_LLT, "field 'accountBalanceLLT'", LinearLayout.class);
        viewAccountBalanceLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tabMsgRL is the only RelativeLayout cast among the field-and-listener views; unReadSTV
        // below is field-only.
        view = Utils.findRequiredView(source, R.id.tab_msg_RL, "field 'tabMsgRL' and method 'onClick'");
        target.tabMsgRL = Utils.castView(view, R.id.tab_msg_RL, "field 'tabMsgRL'", RelativeLayout.class);
        viewTabMsgRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.unReadSTV = Utils.findRequiredViewAsType(source, R.id.un_read_STV, "field 'unReadSTV'", SuperTextView.class);
        // The remaining twelve views are click-only: each is found, kept in its view field and
        // given a listener, but never assigned to MineFrg.
        view = Utils.findRequiredView(source, R.id.ccb_LLT, "method 'onClick'");
        viewCcbLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mine_key_LLT, mine_smoke_LLT and mine_water_LLT are three click-only ids whose views are
        // kept only for listener removal.
        view = Utils.findRequiredView(source, R.id.mine_key_LLT, "method 'onClick'");
        viewMineKeyLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_smoke_LLT, "method 'onClick'");
        viewMineSmokeLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_water_LLT, "method 'onClick'");
        viewMineWaterLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_points_LLT, "method 'onClick'");
        viewMyPointsLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_reservation_LLT, "method 'onClick'");
        viewMyReservationLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // my_service_RL and my_set_RL are never cast because they have no field; any View class
        // works for a click-only lookup.
        view = Utils.findRequiredView(source, R.id.my_service_RL, "method 'onClick'");
        viewMyServiceRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_set_RL, "method 'onClick'");
        viewMySetRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_LLT, "method 'onClick'");
        viewPersonalLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_info_RL, "method 'onClick'");
        viewPersonalInfoRL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Pairs with the field-only rz_status_STV above: that id fills a field, this one only
        // takes clicks.
        view = Utils.findRequiredView(source, R.id.rz_status_LLT, "method 'onClick'");
        viewRzStatusLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // watt_hour_LLT is the last lookup; a view added after it needs a matching field above and
        // a detach step in unbind.
        view = Utils.findRequiredView(source, R.id.watt_hour_LLT, "method 'onClick'");
        viewWattHourLLT = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Field clearing follows the constructor's assignment order, while listener removal follows
     * the alphabetical field order; either order gives the same end state.
     */
    @Override
    public void unbind() {
        // Copied to a local so this.target can be cleared at once while the fragment stays
        // reachable for the nulling below.
        MineFrg target = this.target;
        // Throwing here, before any view is touched, keeps a second call from calling
        // setOnClickListener on view fields that the first call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 33 fragment fields are nulled, including the 17 that are also listener views; their
        // listeners are removed separately below through this object's own references.
        target.mineRL = null;
        target.topRL = null;
        target.topIv = null;
        target.myHeadSDV = null;
        target.nickNameTv = null;
        target.rzStatusSTV = null;
        target.personalInfoTv = null;
        target.cardLLT = null;
        target.couponLLT = null;
        target.myBalanceLLT = null;
        target.rechargeLLT = null;
        target.myCollectLLT = null;
        target.myBillLLT = null;
        target.myContractLLT = null;
        target.myAppointmentLLT = null;
        target.myEvaluateLLT = null;
        target.repairLLT = null;
        target.movingLLT = null;
        target.cleaningLLT = null;
        target.myOrderLLT = null;
        target.priceDetailedLLT = null;
        target.houseLifeLLT = null;
        target.selectHouseTv = null;
        target.chooseHouseLLT = null;
        target.mineRv = null;
        target.myNSV = null;
        target.mTitleTv = null;
        target.mineBar = null;
        target.topStatusBar = null;
        target.dataSRF = null;
        // accountBalanceLLT, tabMsgRL and unReadSTV are nulled last, matching the order in which
        // the constructor assigned them.
        target.accountBalanceLLT = null;
        target.tabMsgRL = null;
        target.unReadSTV = null;

        // Each view is non-null here because the constructor stored all 29 before returning;
        // removing the listener drops the anonymous class that captured the fragment.
        viewAccountBalanceLLT.setOnClickListener(null);
        viewAccountBalanceLLT = null;
        viewCardLLT.setOnClickListener(null);
        viewCardLLT = null;
        viewCcbLLT.setOnClickListener(null);
        viewCcbLLT = null;
        viewChooseHouseLLT.setOnClickListener(null);
        viewChooseHouseLLT = null;
        viewCleaningLLT.setOnClickListener(null);
        viewCleaningLLT = null;
        viewCouponLLT.setOnClickListener(null);
        viewCouponLLT = null;
        viewMineKeyLLT.setOnClickListener(null);
        viewMineKeyLLT = null;
        viewMineSmokeLLT.setOnClickListener(null);
        viewMineSmokeLLT = null;
        viewMineWaterLLT.setOnClickListener(null);
        viewMineWaterLLT = null;
        viewMovingLLT.setOnClickListener(null);
        viewMovingLLT = null;
        viewMyAppointmentLLT.setOnClickListener(null);
        viewMyAppointmentLLT = null;
        viewMyBalanceLLT.setOnClickListener(null);
        viewMyBalanceLLT = null;
        viewMyBillLLT.setOnClickListener(null);
        viewMyBillLLT = null;
        viewMyCollectLLT.setOnClickListener(null);
        viewMyCollectLLT = null;
        viewMyContractLLT.setOnClickListener(null);
        viewMyContractLLT = null;
        viewMyEvaluateLLT.setOnClickListener(null);
        viewMyEvaluateLLT = null;
        viewMyOrderLLT.setOnClickListener(null);
        viewMyOrderLLT = null;
        viewMyPointsLLT.setOnClickListener(null);
        viewMyPointsLLT = null;
        viewMyReservationLLT.setOnClickListener(null);
        viewMyReservationLLT = null;
        viewMyServiceRL.setOnClickListener(null);
        viewMyServiceRL = null;
        viewMySetRL.setOnClickListener(null);
        viewMySetRL = null;
        viewPersonalLLT.setOnClickListener(null);
        viewPersonalLLT = null;
        viewPersonalInfoRL.setOnClickListener(null);
        viewPersonalInfoRL = null;
        viewPriceDetailedLLT.setOnClickListener(null);
        viewPriceDetailedLLT = null;
        viewRechargeLLT.setOnClickListener(null);
        viewRechargeLLT = null;
        viewRepairLLT.setOnClickListener(null);
        viewRepairLLT = null;
        viewRzStatusLLT.setOnClickListener(null);
        viewRzStatusLLT = null;
        viewTabMsgRL.setOnClickListener(null);
        viewTabMsgRL = null;
        // Last of the 29 detach steps; after it this binding holds no views and no fragment.
        viewWattHourLLT.setOnClickListener(null);
        viewWattHourLLT = null;
    }
}
