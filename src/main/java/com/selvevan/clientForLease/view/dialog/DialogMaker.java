/*
 * Builds and immediately shows a styled confirm dialog with an optional title, a scrolling message
 * and one or two buttons. Clicks and cancels are reported through DialogCallBack, together with a
 * caller-supplied dialogId. The button and scroll views are held in static fields, so each call
 * overwrites those set by the previous call. getContentWidth measures how wide a string would
 * render in a given TextView.
 */
package com.selvevan.clientForLease.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.base.App;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

public class DialogMaker {
    private static SuperTextView submitSTV, cancelSTV;
    private static ScrollView contentSV;


    public static Dialog showCommonAlertDialog(final Context context, String title, String message, String[] buttons, final DialogCallBack callBack, boolean cancelable, boolean dismiss, final Object dialogId) {
        final Dialog dialog = new Dialog(context, R.style.DialogNoTitleStyleTranslucentBg);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert_layout, null);

        TextView titleTv = view.findViewById(R.id.pop_title_Tv);
        TextView contentTv = view.findViewById(R.id.pop_content_Tv);
        submitSTV = view.findViewById(R.id.submit_STV);
        cancelSTV = view.findViewById(R.id.cancel_STV);
        contentSV = view.findViewById(R.id.content_SV);

        // One listener serves both buttons and tells them apart by the Integer tag set below. The
        // callback runs before the optional dismiss; with dismiss false, the dialog stays open
        // until the caller closes it.
        View.OnClickListener ocl = v -> {
            if (callBack != null) {
                callBack.onButtonClicked(dialog, (Integer) v.getTag(), dialogId);
            }
            if (dismiss) {
                dialog.dismiss();
            }
        };

        if (StringTools.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        }

        // An empty message hides both the text and its ScrollView, so no empty scroll area
        // remains.
        if (StringTools.isEmpty(message)) {
            contentTv.setVisibility(View.GONE);
            contentSV.setVisibility(View.GONE);
        } else {
            contentTv.setText(message);
            contentSV.setVisibility(View.VISIBLE);
            contentTv.setVisibility(View.VISIBLE);
        }

        cancelSTV.setSolid(ToolsUtils.getColor(context, R.color.color_FFE8E8E8));
        cancelSTV.setTextColor(ToolsUtils.getColor(context, R.color.color_FF999999));
        cancelSTV.setCorner(2.1311653E09F);

        submitSTV.setSolid(ToolsUtils.getColor(context, R.color.color_FF9F7C50));
        submitSTV.setTextColor(ToolsUtils.getColor(context, R.color.white));
        submitSTV.setCorner(context.getResources().getDimensionPixelSize(R.dimen.dp_5));

        // With null buttons, no listeners or texts are set. An array whose length is neither 1 nor
        // 2 gets listeners, but its text and visibility stay as inflated.
        if (buttons != null) {
            int size = buttons.length;
            // The tags become the buttonId. For buttons {"OK", "Cancel"}, buttons[0] labels the
            // submit button (id 1) and buttons[1] labels the cancel button (id 0), so tapping OK
            // reports 1.
            cancelSTV.setTag(0);
            submitSTV.setTag(1);

            cancelSTV.setOnClickListener(ocl);
            submitSTV.setOnClickListener(ocl);

            if (size == 1) {
                cancelSTV.setVisibility(View.GONE);
                submitSTV.setVisibility(View.VISIBLE);
                submitSTV.setText(buttons[0]);
            }

            if (size == 2) {
                cancelSTV.setVisibility(View.VISIBLE);
                submitSTV.setVisibility(View.VISIBLE);
                submitSTV.setText(buttons[0]);
                cancelSTV.setText(buttons[1]);
            }
        }

        view.requestLayout();
        // This fires on a back press when cancelable is true; outside touches cannot cancel the
        // dialog because of the next line.
        dialog.setOnCancelListener(dialog1 -> {
            if (callBack != null) {
                callBack.onCancelDialog((Dialog) dialog1, dialogId);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);


        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams wl = window.getAttributes();

        // The width leaves a 200 px total margin and the height is half the screen, so a 1080x1920
        // screen gives an 880x960 px window.
        wl.width = App.getInstance().screenW - 200;

        wl.height = App.getInstance().screenH / 2;

        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);

        dialog.show();
        return dialog;
    }

    public static float getContentWidth(String content, TextView textView) {
        if (textView == null || TextUtils.isEmpty(content)) {
            return 0;
        }
        // Measures with a new Paint set only to the view's text size, then scales the result by
        // textScaleX. A null view or empty content returns 0.
        return getContentWidthWithSize(content, textView.getTextSize()) * textView.getTextScaleX();
    }

    private static float getContentWidthWithSize(String content, float size) {
        Paint paint = new Paint();
        paint.setTextSize(size);
        return paint.measureText(content);
    }

    /**
     * onButtonClicked receives 0 for the cancel button and 1 for the submit button. onCancelDialog
     * is called when the dialog is cancelled rather than closed by a button.
     */
    public interface DialogCallBack {
        void onButtonClicked(Dialog dialog, int buttonId, Object dialogId);
        void onCancelDialog(Dialog dialog, Object dialogId);
    }
}
