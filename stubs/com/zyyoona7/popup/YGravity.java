// Stand-in for EasyPopup (not served): only the members this app calls, written from its callers.
// Vertical place of the popup against its anchor.
package com.zyyoona7.popup;

public final class YGravity {
    public static final int CENTER = 0;
    public static final int ABOVE = 1;
    public static final int BELOW = 2;
    public static final int ALIGN_TOP = 3;
    public static final int ALIGN_BOTTOM = 4;
}
