/*
 * Bill hub screen. After setting up the status bar and title, it hides the rent, refund and repair
 * entries unless the stored safe type is empty or "1". onClick then routes each tapped entry to
 * its bill screen. The view fields are filled by ConsolidatedBillAty_ViewBinding, which also wires
 * each entry's click to onClick.
 */
package com.selvevan.clientForLease.activity.mine.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.bill.house.HouseBillAty;
import com.selvevan.clientForLease.activity.mine.bill.life_bill.MyLifeBillAty;
import com.selvevan.clientForLease.activity.mine.bill.maintenance.MaintenanceBillAty;
import com.selvevan.clientForLease.activity.mine.bill.refund.RentRefundAty;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 合并账单
 */
public class ConsolidatedBillAty extends BaseAty {

    /**
     * Assigned from the layout by ConsolidatedBillAty_ViewBinding and set back to null by its
     * unbind, so they hold views only while the binding is active.
     */
    View statusBar;

    ImageView backIv;

    TextView titleTv;

    LinearLayout billHouseLLT;

    LinearLayout billRentRefundLLT;

    LinearLayout billRepairLLT;

    /**
     * 界面初始化
     */
    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this,mImmersionBar,statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("我的账单");

        // An empty safe type or "1" keeps every entry. Any other value, for example "2", hides the
        // three rows below, while the reserve and combined-payment rows stay visible.
        if(!StringTools.isEmpty(PreferenceUtils.getSafeType(this)) && !"1".equals(PreferenceUtils.getSafeType(this))){
            billHouseLLT.setVisibility(View.GONE); //房租账单
            billRentRefundLLT.setVisibility(View.GONE); //租金退款
            billRepairLLT.setVisibility(View.GONE); //报修账单
        }

    }

    public void onClick(View view){
        // Every click, back included, first posts a sticky event with an empty isWho. EventBus
        // keeps only the latest sticky event per event type, so this replaces whatever value an
        // earlier screen left for the next screen to read.
        MsgEventUtils msgEventUtils = new MsgEventUtils();
        msgEventUtils.setIsWho("");
        EventBus.getDefault().postSticky(msgEventUtils);

        switch (view.getId()){
            case R.id.back_RL:
                finish();
                break;
            case R.id.bill_house_LLT: //房租账单
                startToActivity(HouseBillAty.class);
                break;
            case R.id.bill_rent_refund_LLT: //租金退款
                startToActivity(RentRefundAty.class);
                break;
            case R.id.bill_repair_LLT: //报修账单
                startToActivity(MaintenanceBillAty.class);
                break;
            // This row opens no screen and only shows the not-yet-available notice.
            case R.id.bill_reserve_LLT: //暂未开放
                ToolsUtils.showUndeveloped(this);
                break;
            case R.id.zh_life_LLT: //综合缴费
                startToActivity(MyLifeBillAty.class);
                break;

        }
    }


    /**
     * 获取布局文件id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_consolidated_bill_aty;
    }
}
