/*
 * Shows the second booking application step, which requires ticked terms and a stored login token.
 * A next-step click with the terms unticked shows a toast. Otherwise skipAty checks the stored
 * token: if it is empty, skipAty sets type to "1", fills the reusable dialog with the login prompt
 * and shows it; if not, it opens PreContractAty. The dialog's confirm button dismisses the dialog
 * and, when type is "1", starts LoginAty with two extras naming this screen.
 */
package com.selvevan.clientForLease.activity.reserve;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;
import com.tencent.smtt.sdk.WebView;

/**
 * describe 预订申请
 */
public class ReserveSecondAty extends BaseAty {

    ImageView     backIv;
    TextView      titleTv;
    RadioButton   readRB;
    WebView       webView;
    SuperTextView nextStepSTV;
    View          statusBar;
    /**
     * The dialog and its views are created in initDialog and reused for every prompt.
     */
    Dialog      realDialog = null;
    TextView    popContentTv;
    SuperTextView posSTV;
    /**
     * Selects what the dialog's confirm button does; "1" means go to login.
     */
    String      type       = "";
    /**
     * Dialog messages; the text is set on popContentTv just before the dialog is shown.
     */
    String noLogin      = "账号未登录\n请先登录";
    String noRealName   = "您的账号尚未实名认证\n" +
            "签约申请需完成实名认证";

    @Override
    protected void initParams() {
        setButtonColor();
        //init statusBar
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("预订申请");
        initDialog();
    }

    private void initDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_reserve_real_name, null);
        realDialog = new Dialog(this, R.style.AlertDialogCommont);
        realDialog.setContentView(view);
        // Cancelable, so the back key or an outside tap closes it without running the confirm
        // action.
        realDialog.setCancelable(true);
        popContentTv = view.findViewById(R.id.content_Tv);
        posSTV = view.findViewById(R.id.pos_STV);
        posSTV.setOnClickListener(v -> {
            realDialog.dismiss();
            if ("1".equals(type)) {
                Intent intent = new Intent();
                intent.setClass(this, LoginAty.class);
                // Passes two string extras that identify this screen to LoginAty.
                intent.putExtra("isWho", "ReserveSecondAty");
                intent.putExtra("value", "reserveSecondAty");
                startActivity(intent);
            }
            if ("2".equals(type)) {

            }
        });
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
                if (!readRB.isChecked()) {
                    showToast("请勾选条款!");
                    return;
                }
                skipAty();
                break;
        }
    }

    private void skipAty() {
        // An empty stored token is treated as not logged in; the text and the button label are set
        // on each call because the dialog is shared.
        if (StringTools.isEmpty(PreferenceUtils.getTokenId(this))) {
            type = "1";
            popContentTv.setText(noLogin);
            posSTV.setText("去登录");
            realDialog.show();
        } else {
            startToActivity(PreContractAty.class);
        }
    }

    /**
     * Picks one of two colour pairs for the next-step button from readRB's current state.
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
        return R.layout.activity_reserve_second_aty;
    }


}
