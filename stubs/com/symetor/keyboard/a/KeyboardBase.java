// Stand-in for the CCB secure keyboard (com.symetor.keyboard, not served): only the members this app calls, written from its callers.
package com.symetor.keyboard.a;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** Keyboard body; keeps the registered digit and letter keys (getCacheKeys) for case switching. */
public class KeyboardBase extends LinearLayout {
    private final List<Key> cacheKeys = new ArrayList<>();

    public KeyboardBase(Context context) {
        super(context);
    }

    public Key registerDigitKey(Key key) {
        cacheKeys.add(key);
        return key;
    }

    public Key registerLetterKey(Key key) {
        cacheKeys.add(key);
        return key;
    }

    public List<Key> getCacheKeys() {
        return cacheKeys;
    }
}
