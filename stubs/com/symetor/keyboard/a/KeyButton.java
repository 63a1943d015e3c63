// Stand-in for the CCB secure keyboard (com.symetor.keyboard, not served): only the members this app calls, written from its callers.
package com.symetor.keyboard.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A character key. */
public class KeyButton extends Key {

    public KeyButton(Context context, String text, String value, int keyCode, float weight) {
        super(context, text, value, keyCode, weight, null, null);
    }

    public KeyButton(Context context, String text, String value, int keyCode, float weight, Drawable icon, Drawable pressedIcon) {
        super(context, text, value, keyCode, weight, icon, pressedIcon);
    }
}
