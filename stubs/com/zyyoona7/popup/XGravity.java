// Stand-in for EasyPopup (not served): only the members this app calls, written from its callers.
// Horizontal place of the popup against its anchor.
package com.zyyoona7.popup;

public final class XGravity {
    public static final int CENTER = 0;
    // popup's right edge on the anchor's left edge
    public static final int LEFT = 1;
    // popup's left edge on the anchor's right edge
    public static final int RIGHT = 2;
    public static final int ALIGN_LEFT = 3;
    public static final int ALIGN_RIGHT = 4;
}
