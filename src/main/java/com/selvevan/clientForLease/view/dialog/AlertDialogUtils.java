/*
 * Builds and shows a fluent custom alert dialog with an optional title, an optional message and up
 * to two buttons. The constructor only captures the context and default display. builder()
 * inflates the layout, hides every part and creates the Dialog, so it must run before any setter,
 * setCancelable or show(). Each setter fills a view and raises a flag, and show() reads those
 * flags in setLayout() to decide what becomes visible. Both button handlers run the caller's
 * listener first and then dismiss the dialog.
 */
package com.selvevan.clientForLease.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.selvevan.clientForLease.R;

public class AlertDialogUtils {
    private Context context;
    private Dialog dialog;
    private Display display;
    private TextView titleTv, msgTv;
    private SuperTextView posSTV, negSTV;
    private LinearLayout layoutLLT;

    /**
     * Raised by the matching setters and cleared by setGone(). setLayout() reads them only when
     * show() runs, so a setter called after show() changes text but not visibility until the next
     * show().
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public AlertDialogUtils(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AlertDialogUtils builder() {
        // Each call inflates a fresh view and creates a new Dialog, which discards any earlier
        // dialog along with its settings.
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        layoutLLT = (LinearLayout) view.findViewById(R.id.layout_LLT);
        titleTv = view.findViewById(R.id.title_Tv);
        msgTv = view.findViewById(R.id.msg_Tv);
        negSTV = view.findViewById(R.id.neg_STV);
        posSTV = view.findViewById(R.id.pos_STV);

        setGone();
        dialog = new Dialog(context,R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // The width is 80% of the display width, so a 1080 px display gives 864 px, and the height
        // follows the content.
        layoutLLT.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }


    /**
     * The null check lets this run before builder() without failing; in that case only the flags
     * are reset.
     */
    public AlertDialogUtils setGone() {
        if(layoutLLT != null){
            titleTv.setVisibility(View.GONE);
            msgTv.setVisibility(View.GONE);
            negSTV.setVisibility(View.GONE);
            posSTV.setVisibility(View.GONE);
        }
        showTitle  = false;
        showMsg    = false;
        showPosBtn = false;
        showNegBtn = false;
        return this;
    }


    public AlertDialogUtils setTitle(String title) {
        showTitle = true;
        // A null or empty title falls back to a fixed default title text instead of leaving the
        // header blank.
        if (TextUtils.isEmpty(title)) {
            titleTv.setText("提示");
        } else {
            titleTv.setText(title);
        }
        return this;
    }


    public AlertDialogUtils setMsg(String msg) {
        showMsg = true;
        if (TextUtils.isEmpty(msg)) {
            msgTv.setText("");
        } else {
            msgTv.setText(msg);
        }
        return this;
    }


    public AlertDialogUtils setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }


    public AlertDialogUtils setPositiveButton(String text,
                                              final View.OnClickListener listener) {

        return setPositiveButton(text, -1, listener);
    }


    public AlertDialogUtils setPositiveButton(
            String text, int textColor,
            final View.OnClickListener listener) {
        showPosBtn = true;

        // Only an exact empty string takes this branch; a null text is passed to setText
        // unchanged.
        if ("".equals(text)) {
            posSTV.setText("");
        } else {
            posSTV.setText(text);
        }

        // textColor is a color resource id, not a color value, because it goes through
        // ContextCompat.getColor. Passing -1 selects the white resource.
        int colorId = textColor == -1 ? R.color.white : textColor;
        posSTV.setTextColor(ContextCompat.getColor(context, colorId));

        // The caller's listener runs before dismiss(). With a null listener, the button only
        // closes the dialog.
        posSTV.setOnClickListener(view -> {
            if(listener != null){
                listener.onClick(view);
            }
            dismiss();
        });

        return this;
    }


    public AlertDialogUtils setNegativeButton(String text,
                                              final View.OnClickListener listener) {
        return setNegativeButton(text, -1, listener);
    }

    public AlertDialogUtils setNegativeButton(
            String text, int textColor,
            final View.OnClickListener listener) {
        showNegBtn = true;

        if ("".equals(text)) {
            negSTV.setText("");
        } else {
            negSTV.setText(text);
        }

        // Passing -1 selects the default color resource for the negative button; any other value
        // must be a color resource id.
        int colorId = textColor == -1 ? R.color.color_FF9F7C50 : textColor;
        negSTV.setTextColor(ContextCompat.getColor(context, colorId));

        negSTV.setOnClickListener(view -> {
            if(listener != null){
                listener.onClick(view);
            }
            dismiss();
        });

        return this;
    }

    private void setLayout() {
        // When neither a title nor a message was set, an empty title is still made visible.
        if (!showTitle && !showMsg) {
            titleTv.setText("");
            titleTv.setVisibility(View.VISIBLE);
        }

        if (showTitle) {
            titleTv.setVisibility(View.VISIBLE);
        }

        if (showMsg) {
            msgTv.setVisibility(View.VISIBLE);
        }

        // When no button was configured, the positive button is shown blank and wired only to
        // dismiss, so a tap can still close the dialog.
        if (!showPosBtn && !showNegBtn) {
            posSTV.setText("");
            posSTV.setVisibility(View.VISIBLE);
            posSTV.setOnClickListener(view -> dismiss());
        }

        if (showPosBtn && showNegBtn) {
            posSTV.setVisibility(View.VISIBLE);
            negSTV.setVisibility(View.VISIBLE);
        }

        if (showPosBtn && !showNegBtn) {
            posSTV.setVisibility(View.VISIBLE);

        }

        if (!showPosBtn && showNegBtn) {
            negSTV.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        setLayout();
        dialog.show();
    }

    public boolean isShowing() {
        // Returns false before builder() has created the dialog.
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
