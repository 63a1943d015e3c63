// Stand-in for the zbar QR scanner (cn.bertsir.zbar, not served): only the members this app calls, written from its callers.
package cn.bertsir.zbar;

import android.graphics.Bitmap;

/** The native zbar decoder is not here, so a picture decodes to nothing (null). */
public class QRUtils {
    private static final QRUtils INSTANCE = new QRUtils();

    public static QRUtils getInstance() {
        return INSTANCE;
    }

    public String decodeQRcode(Bitmap bitmap) {
        return null;
    }
}
