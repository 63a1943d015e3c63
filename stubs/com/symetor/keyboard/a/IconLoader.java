// Stand-in for the CCB secure keyboard (com.symetor.keyboard, not served): only the members this app calls, written from its callers.
package com.symetor.keyboard.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** The SDK's key images are not here: every name gives a plain grey drawable. */
public class IconLoader {

    public static Drawable loadDrawable(String name) {
        return new ColorDrawable(Color.LTGRAY);
    }
}
