// Stand-in for the CCB secure keyboard (com.symetor.keyboard, not served): only the members this app calls, written from its callers.
package com.symetor.keyboard.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One key: a label, the value it stands for, and optional normal/pressed icons. */
public class Key extends TextView {
    private String value;

    public Key(Context context, String text, String value, int keyCode, float weight, Drawable icon, Drawable pressedIcon) {
        super(context);
        this.value = value;
        setText(text);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight));
        setIcons(icon, pressedIcon);
    }

    public String getValue() {
        return value;
    }

    public void updateTextAndValue(String text, String value) {
        setText(text);
        this.value = value;
    }

    /** Loads the named icons through IconLoader: the first at rest, the second pressed. */
    public void updateIcons(String icon, String pressedIcon) {
        setIcons(IconLoader.loadDrawable(icon), IconLoader.loadDrawable(pressedIcon));
    }

    public void setPrivateOnClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    private void setIcons(Drawable icon, Drawable pressedIcon) {
        if (icon == null) {
            return;
        }
        StateListDrawable states = new StateListDrawable();
        if (pressedIcon != null) {
            states.addState(new int[]{android.R.attr.state_pressed}, pressedIcon);
        }
        states.addState(new int[0], icon);
        setBackground(states);
    }
}
