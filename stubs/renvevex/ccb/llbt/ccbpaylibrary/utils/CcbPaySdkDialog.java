// Stand-in for the CCB gov-pay library (renvevex.ccb.llbt.ccbpaylibrary, not served): only the members this app calls, written from its callers.
package renvevex.ccb.llbt.ccbpaylibrary.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/** Message dialog with one confirm button; the trace id, if any, goes under the message. */
public class CcbPaySdkDialog {
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public CcbPaySdkDialog(Context context) {
        builder = new AlertDialog.Builder(context).setCancelable(false);
    }

    public void setTitle(String title) {
        builder.setTitle(title);
    }

    public void setMessage(String message, String traceId) {
        builder.setMessage(TextUtils.isEmpty(traceId) ? message : message + "\n" + traceId);
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        builder.setPositiveButton(text, (d, which) -> listener.onYesClick());
    }

    public void show() {
        dialog = builder.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
