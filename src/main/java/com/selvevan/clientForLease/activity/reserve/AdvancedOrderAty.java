/*
 * Shows a booking confirmation screen with a two-hour payment countdown and a payment-method
 * dialog. initParams starts a CountDownTimer that writes the remaining time into payTimeTv once a
 * second. It then builds the pay dialog and a tip dialog; the tip dialog is shown at once, and its
 * confirm button opens the pay dialog. In the pay dialog, the radio group stores the chosen method
 * in the shared type field, and the confirm button reads that field to pick a toast before opening
 * ReserveSuccessAty. onDestroy cancels the timer.
 */
package com.selvevan.clientForLease.activity.reserve;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.TimeUtils;
import com.selvevan.clientForLease.utils.ToolsUtils;

/**
 * describe 预订单确认
 */
public class AdvancedOrderAty extends BaseAty {

    /**
     * View fields filled by AdvancedOrderAty_ViewBinding and set back to null by its unbind.
     */
    ImageView backIv;
    TextView  titleTv;
    TextView payTimeTv;
    TextView houseInfoTv;
    TextView housePriceTv;
    TextView startTimeTv;
    TextView deadlineTv;
    TextView endTimeTv;
    TextView cycleTv;
    TextView depositTv;
    View     statusBar;

    /**
     * Created and started in initParams; onDestroy cancels it and drops the reference so no
     * further ticks write into payTimeTv.
     */
    TimerUtils timerUtils = null;
    Dialog     payDialog  = null;
    /**
     * These belong to the pay dialog's layout, not the activity layout, so they stay null until
     * initDialog has run.
     */
    TextView   priceTv;
    RadioGroup payRG;
    /**
     * Payment method code "1", "2" or "3" set by the radio group; while no button has been checked
     * it stays empty, and the confirm button then shows no toast but still navigates.
     */
    String     type       = "";
    Dialog     tipDialog  = null;

    /**
     * Receives clicks forwarded by the ViewBinding listeners; the submit case depends on payDialog
     * having been built in initParams.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.submit_STV:
                payDialog.show();
                break;
        }
    }


    @Override
    protected void initParams() {
        // 2 * 60 * 60 * 1000 = 7,200,000 ms, that is two hours, with a tick every 1000 ms.
        timerUtils = new TimerUtils(payTimeTv, 2 * 60 * 60 * 1000, 1000);
        timerUtils.start();
        //init statusBar
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("预订单确认");
        // initDialog must come first: the tip dialog is shown immediately and its confirm button
        // shows payDialog, and setPrice writes into priceTv, which initDialog looks up.
        initDialog();
        initTip();
        setPrice("200");
    }

    private void initTip() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_pay_tip, null);
        tipDialog = new Dialog(this, R.style.AlertDialogCommont);
        tipDialog.setContentView(view);
        tipDialog.setCancelable(false);
        view.findViewById(R.id.cancel_STV).setOnClickListener(v -> tipDialog.dismiss());
        view.findViewById(R.id.pos_STV).setOnClickListener(v -> {
            tipDialog.dismiss();
            payDialog.show();
        });
        tipDialog.show();
    }

    /**
     * Prefixes the yen sign, so "200" becomes "¥200"; the builder carries no spans.
     */
    private void setPrice(String price) {
        String priceStr = "¥" + price;
        SpannableStringBuilder style = new SpannableStringBuilder(priceStr);
        priceTv.setText(style);
    }

    private void initDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_pay, null);
        payDialog = new Dialog(this, R.style.AlertDialogCommont);
        payDialog.setContentView(view);
        // Not cancelable, so the back key leaves it open and only cancel_RL or sure_STV close it.
        payDialog.setCancelable(false);
        priceTv = view.findViewById(R.id.price_Tv);
        payRG = view.findViewById(R.id.pay_RG);
        view.findViewById(R.id.cancel_RL).setOnClickListener(v -> {
            payDialog.dismiss();
        });
        // Each known radio id maps to one code; any other id leaves type unchanged.
        payRG.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.weChat_RB) {
                type = "1";
            }
            if (checkedId == R.id.aliPay_RB) {
                type = "2";
            }
            if (checkedId == R.id.dragon_RB) {
                type = "3";
            }
        });
        view.findViewById(R.id.sure_STV).setOnClickListener(v -> {
            payDialog.dismiss();
            if ("1".equals(type)) {
                showToast("微信支付");
            }
            if ("2".equals(type)) {
                showToast("支付宝支付");
            }
            if ("3".equals(type)) {
                showToast("龙支付");
            }
            // Runs for every type value, after the dialog is dismissed.
            startToActivity(ReserveSuccessAty.class);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advanced_order_aty;
    }

    /**
     * Countdown that writes the remaining time into the given TextView; the view is disabled while
     * counting and enabled again when finished.
     */
    class TimerUtils extends CountDownTimer {
        private TextView mTextView;

        public TimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mTextView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTextView.setEnabled(false);
            String currentTime;
            try {
                // Milliseconds become whole seconds as a string, e.g. 7,199,000 ms gives "7199";
                // if formatting throws, the trace is printed and the previous text remains.
                currentTime = TimeUtils.getSecondString(millisUntilFinished / 1000 + "");
                mTextView.setText(currentTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish() {
            mTextView.setEnabled(true);
            String sec = "00:00:00";
            mTextView.setText(sec);
        }
    }


}
