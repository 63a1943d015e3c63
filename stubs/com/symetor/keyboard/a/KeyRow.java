// Stand-in for the CCB secure keyboard (com.symetor.keyboard, not served): only the members this app calls, written from its callers.
package com.symetor.keyboard.a;

import android.content.Context;
import android.widget.LinearLayout;

/** A horizontal row of keys. */
public class KeyRow extends LinearLayout {

    public KeyRow(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void addKey(Key key) {
        addView(key);
    }
}
