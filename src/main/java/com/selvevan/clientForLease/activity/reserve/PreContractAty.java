/*
 * Shows the booking contract screen and lets the user continue only after ticking the terms radio
 * button. The next-step button's colours follow the button's state: initParams sets them once, and
 * each read_RB click sets them again. Pressing next step either shows a toast or opens
 * AdvancedOrderAty.
 */
package com.selvevan.clientForLease.activity.reserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.tencent.smtt.sdk.WebView;

/**
 * describe 合房预订合同
 */
public class PreContractAty extends BaseAty {

    ImageView     backIv;
    TextView      titleTv;
    RadioButton   readRB;
    WebView       webView;
    SuperTextView nextStepSTV;
    View          statusBar;


    @Override
    protected void initParams() {
        // Sets the button colours for the initial checked state before any interaction.
        setButtonColor();
        //init statusBar
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("合房预订合同");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.read_RB:
                setButtonColor();
                break;
            case R.id.next_step_STV:
                // The colour change alone does not block taps, so the checked state is tested
                // again here.
                if (!readRB.isChecked()) {
                    showToast("请勾选条款!");
                    return;
                }
                startToActivity(AdvancedOrderAty.class);
                break;
        }
    }

    /**
     * Picks one of two colour pairs for the text and fill from readRB's current state.
     */
    public void setButtonColor() {
        if (readRB.isChecked()) {
            nextStepSTV.setTextColor(ToolsUtils.getColor(this, R.color.white));
            nextStepSTV.setSolid(ToolsUtils.getColor(this, R.color.color_FF9F7C50));
        } else {
            nextStepSTV.setTextColor(ToolsUtils.getColor(this, R.color.color_FF666666));
            nextStepSTV.setSolid(ToolsUtils.getColor(this, R.color.color_FFE9E9E9));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_contract_aty;
    }


}
