/*
 * Builds and shows a fluent popup dialog with an optional title, an optional message, an ok button
 * and a cancel button. The constructor captures only the context and display. builder() inflates
 * the layout, hides every part and creates the Dialog, so it must run before any setter,
 * setCancelable or show(). Setters fill views and raise flags that setLayout() turns into
 * visibility when show() runs. Both buttons run the caller's listener and then dismiss the dialog.
 */
package com.selvevan.clientForLease.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;

public class DialogUtils {
    private Context context;
    private Dialog dialog;
    private Display display;
    private TextView titleTv, msgTv;
    private SuperTextView okSTV, cancelSTV;
    private ImageView alertIv;

    /**
     * Reset by setGone() and read only in setLayout(), so visibility changes take effect on the
     * next show().
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public DialogUtils(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Every call inflates a new view and creates a new Dialog, so settings made before a repeated
     * builder() call are lost.
     */
    public DialogUtils builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_dialog_utils, null);
        titleTv    = view.findViewById(R.id.title_Tv);
        alertIv    = view.findViewById(R.id.alert_Iv);
        msgTv      = view.findViewById(R.id.msg_Tv);
        cancelSTV = view.findViewById(R.id.cancel_STV);
        okSTV     = view.findViewById(R.id.ok_STV);

        setGone();

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    /**
     * This dereferences the views directly, so builder() must already have run.
     */
    public DialogUtils setGone() {
        titleTv.setVisibility(View.GONE);
        msgTv.setVisibility(View.GONE);
        cancelSTV.setVisibility(View.GONE);
        okSTV.setVisibility(View.GONE);

        showTitle  = false;
        showMsg    = false;
        showPosBtn = false;
        showNegBtn = false;
        return this;
    }

    public DialogUtils setTitle(String title) {
        showTitle = true;
        // A null or empty title is set as a single space.
        if (TextUtils.isEmpty(title)) {
            titleTv.setText(" ");
        } else {
            titleTv.setText(title);
        }
        return this;
    }


    public DialogUtils setMsg(String msg) {
        showMsg = true;
        if (TextUtils.isEmpty(msg)) {
            msgTv.setText("");
        } else {
            msgTv.setText(msg);
        }
        return this;
    }


    public DialogUtils setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }


    public DialogUtils setPositiveButton(String text,
                                         final View.OnClickListener listener) {

        return setPositiveButton(text, -1, listener);
    }


    public DialogUtils setPositiveButton(
            String text, int textColor,
            final View.OnClickListener listener) {

        showPosBtn = true;


        // Only an exact empty string takes the first branch; a null text is passed to setText as
        // given.
        if ("".equals(text)) {
            okSTV.setText("");
        } else {
            okSTV.setText(text);
        }

        // textColor is a color resource id resolved by ContextCompat.getColor; passing -1 picks
        // the white resource.
        int colorId = textColor == -1 ? R.color.white : textColor;
        okSTV.setTextColor(ContextCompat.getColor(context, colorId));

        // The caller's listener runs first and then the dialog closes. A null listener makes the
        // button only dismiss.
        okSTV.setOnClickListener(view -> {
            if(listener != null){
                listener.onClick(view);
            }

            dismiss();
        });

        return this;
    }


    public DialogUtils setNegativeButton(String text,
                                         final View.OnClickListener listener) {
        return setNegativeButton(text, -1, listener);
    }

    public DialogUtils setNegativeButton(
            String text, int textColor,
            final View.OnClickListener listener) {

        showNegBtn = true;

        if ("".equals(text)) {
            cancelSTV.setText("");
        } else {
            cancelSTV.setText(text);
        }

        // Passing -1 picks the default color resource for the cancel button; any other value must
        // be a color resource id.
        int colorId = textColor == -1 ? R.color.color_FF666666 : textColor;
        cancelSTV.setTextColor(ContextCompat.getColor(context, colorId));

        cancelSTV.setOnClickListener(v -> {
            if(listener != null){
                listener.onClick(v);
            }

            dismiss();
        });

        return this;
    }

    /**
     * When neither a title nor a message was set, both stay hidden.
     */
    private void setLayout() {

        if (showTitle) {
            titleTv.setVisibility(View.VISIBLE);
        }

        if (showMsg) {
            msgTv.setVisibility(View.VISIBLE);
        }


        // When no button was set, the ok button is shown blank and bound only to dismiss,
        // replacing any earlier listener so a tap can still close the dialog.
        if (!showPosBtn && !showNegBtn) {
            okSTV.setText("");
            okSTV.setVisibility(View.VISIBLE);
            okSTV.setOnClickListener(view -> dismiss());
        }

        // Each remaining branch shows exactly the buttons whose setters ran since the last
        // setGone().
        if (showPosBtn && showNegBtn) {
            okSTV.setVisibility(View.VISIBLE);
            cancelSTV.setVisibility(View.VISIBLE);
        }

        if (showPosBtn && !showNegBtn) {
            okSTV.setVisibility(View.VISIBLE);

        }

        if (!showPosBtn && showNegBtn) {
            cancelSTV.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        setLayout();
        dialog.show();
    }

    public boolean isShowing() {
        // Returns false until builder() has created the dialog.
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
