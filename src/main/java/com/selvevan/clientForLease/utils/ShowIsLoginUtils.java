/*
 * Shows a one-button alert asking the user to log in again, and when the dialog reports position 1
 * it clears the stored login data, calls exitApp and opens the login screen. The constructor shows
 * the alert at once, and the class passes itself to DialogMaker as the button callback, so clicks
 * come back to onButtonClicked.
 */
package com.selvevan.clientForLease.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.selvevan.clientForLease.activity.login.LoginAty;
import com.selvevan.clientForLease.view.dialog.DialogMaker;

public class ShowIsLoginUtils extends Dialog implements DialogMaker.DialogCallBack{

    private Context context;
    /**
     * Holds the dialog returned by DialogMaker. This Dialog subclass is itself never shown here.
     */
    protected Dialog dialog;

    public ShowIsLoginUtils(Context context,int index){
        super(context);
        this.context = context;
        show_Is_Login(index);

    }

    /**
     * 0表示密码修改  重新登录
     * 1表示登录失效  立即登录
     * @param index
     */
    public void show_Is_Login(int index){
        // Only 0 and 1 show anything; any other index leaves the object created with no dialog.
        switch (index){
            case 0:
                showAlertDialog("温馨提示", "您的密码已修改，请重新登录！", new String[]{"重新登录"}, false, true, "");
                break;

            case  1:
                showAlertDialog("",  "登录失效,请重新登录",
                        new String[]{"立即登录"}, false, true, "");
                break;
        }
    }

    @Override
    public void onButtonClicked(Dialog dialog, int position, Object tag) {
        // Only position 1 acts; other positions do nothing, and cancelling the dialog is ignored
        // as well.
        switch (position) {
            //清除用户信息
            case 1:
                AppSystemTools.clearLoginMsg(context);
                AppSystemTools.exitApp();
                Intent intent=new Intent(context, LoginAty.class);
                intent.putExtra("isWho", "MainAty");
                intent.putExtra("value", "MineFrg");
                context.startActivity(intent);
                break;
        }
    }

    @Override
    public void onCancelDialog(Dialog dialog, Object tag) {

    }


    /**
     * 显示提示框
     *
     * @param title 提示框标题
     * @param msg 提示框信息内容
     * @param buttons 提示框上的按钮
     * @param cancelable 能不能取消
     * @param outsideCancelable 点外部能否取消对话框
     * @param tag javabean标签
     * @return
     */
    public Dialog showAlertDialog(String title, String msg, String[] buttons,
                                    boolean cancelable, boolean outsideCancelable, Object tag) {
        // A new dialog is made only when none exists or the last one is hidden, so repeated calls
        // while it shows return the same one instead of stacking.
        if(dialog==null||!dialog.isShowing()){
            dialog = DialogMaker.showCommonAlertDialog(context, title, msg, buttons,
                    this, cancelable, outsideCancelable, tag);
        }
        return dialog;
    }
}
