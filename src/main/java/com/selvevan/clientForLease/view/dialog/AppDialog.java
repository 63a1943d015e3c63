/*
 * Creates, but does not show, a loading dialog that displays the given message on a transparent
 * window background. The caller must call show() and later dismiss() on the returned Dialog.
 */
package com.selvevan.clientForLease.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selvevan.clientForLease.R;

public class AppDialog {

    public static Dialog loadingDialog(Context context, String msg) {
        View LoginByMsgView = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);// 加载布局
        TextView loadingTv = (TextView) LoginByMsgView.findViewById(R.id.loading_Tv);
        loadingTv.setText(msg);

        Dialog loadingDialog = new Dialog(context, R.style.GifLoadingFordialogStyle);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog.setContentView(LoginByMsgView);
        // A back press cannot close this dialog, so the caller owns its dismissal.
        loadingDialog.setCancelable(false);

        return loadingDialog;
    }
}
