// Stand-in for the zbar QR scanner (cn.bertsir.zbar, not served): only the members this app calls, written from its callers.
package cn.bertsir.zbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The camera is a device and is not opened: start/stop only keep state. A decoded text
 * reaches the ScanCallback only when code hands one in through onDecoded while started.
 */
public class CameraPreview extends FrameLayout {
    private ScanCallback callback;
    private boolean started;

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanCallback(ScanCallback callback) {
        this.callback = callback;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    /** Toggles the torch (there is no torch here). */
    public void setFlash() {
    }

    /** Where a decoder hands its text; passes it to the callback while the preview runs. */
    public void onDecoded(String result) {
        if (started && callback != null) {
            callback.onScanResult(result);
        }
    }
}
