/*
 * Builds a four-row vertical on-screen keyboard from fixed digit and letter arrays, plus a caps
 * key that flips the case of keys. The constructor walks two cursors through the arrays. Each
 * KeyButton gets the next string as both its text and its value, goes through registerDigitKey or
 * registerLetterKey, and is appended to a KeyRow, and each finished row is added to this view. The
 * caps key's listener is attached last. It toggles upperCase, rewrites the text and value of every
 * key from getCacheKeys, and swaps the caps icons.
 */
package com.symetor.keyboard.b;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.symetor.keyboard.a.Key;
import com.symetor.keyboard.a.KeyButton;
import com.symetor.keyboard.a.KeyRow;
import com.symetor.keyboard.a.KeyboardBase;
import com.symetor.keyboard.a.IconLoader;
import com.symetor.keyboard.a.SpecialKey;

public class KeyboardLayout extends KeyboardBase {

    /**
     * 小写的q到p(10个)，小写的a到l(9个)，小写的z到m(7个)
     */
    private String[] letterKeys = {"q", "w", "e", "r", "t", "y", "u", "i", "o", "p",
            "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"};
    /**
     * Row one uses all ten entries in this order, so the top row reads 1 to 9 then 0.
     */
    private String[] digitKeys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};
    /**
     * Cursor into letterKeys, advanced once per letter key across rows two to four. It ends at 26,
     * the array length, so one more letter key would index past the end.
     */
    int letterIndex = 0;
    int digitIndex = 0;
    /**
     * Current case state; false means the layout starts lowercase, and only the caps listener
     * changes it.
     */
    private boolean upperCase = false;

    /**
     * Rows are built top to bottom and the cursors carry over between rows, so reordering rows or
     * key calls changes which characters land where.
     */
    public KeyboardLayout(Context context) {
        super(context);
        this.setOrientation(KeyboardLayout.VERTICAL);
        letterIndex = 0;
        digitIndex = 0;

        // 第1行，10个键位，1-9和0
        KeyRow row1 = new KeyRow(getContext());
        // Java evaluates arguments left to right, so the post-increment runs first and digitIndex
        // - 1 points back at the same entry. With digitIndex at 0, the first argument reads "1"
        // and digitIndex becomes 1, so the second reads digitKeys[0], "1" again, making text and
        // value equal.
        row1.addKey(registerDigitKey(new KeyButton(getContext(), digitKeys[digitIndex++],
                digitKeys[digitIndex - 1], 0, 1.0f)));
        row1.addKey(registerDigitKey(new KeyButton(getContext(), digitKeys[digitIndex++],
                digitKeys[digitIndex - 1], 0, 1.0f)));
        row1.addKey(registerDigitKey(new KeyButton(getContext(), digitKeys[digitIndex++],
                digitKeys[digitIndex - 1], 0, 1.0f)));
        row1.addKey(registerDigitKey(new KeyButton(getContext(), digitKeys[digitIndex++],
                digitKeys[digitIndex - 1], 0, 1.0f)));
        row1.addKey(registerDigitKey(new KeyButton(getContext(), digitKeys[digitIndex++],
                digitKeys[digitIndex - 1], 0, 1.0f)));
        row1.addKey(registerDigitKey(new KeyButton(getContext(), digitKeys[digitIndex++],
                digitKeys[digitIndex - 1], 0, 1.0f)));
        row1.addKey(registerDigitKey(new KeyButton(getContext(), digitKeys[digitIndex++],
                digitKeys[digitIndex - 1], 0, 1.0f)));
        row1.addKey(registerDigitKey(new KeyButton(getContext(), digitKeys[digitIndex++],
                digitKeys[digitIndex - 1], 0, 1.0f)));
        row1.addKey(registerDigitKey(new KeyButton(getContext(), digitKeys[digitIndex++],
                digitKeys[digitIndex - 1], 0, 1.0f)));
        row1.addKey(registerDigitKey(new KeyButton(getContext(), digitKeys[digitIndex++],
                digitKeys[digitIndex - 1], 0, 1.0f)));
        this.addView(row1);

        // 第2行，Q-P
        KeyRow row2 = new KeyRow(getContext());
        // Row two takes letterKeys[0] through [9], q to p.
        row2.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row2.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row2.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row2.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row2.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row2.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row2.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row2.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row2.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row2.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        this.addView(row2);

        // 第3行，大小写切换，A-L(9个)
        KeyRow row3 = new KeyRow(getContext());
        // The caps key has empty text, a null value and the caps-lock keycode, and is not passed
        // to registerLetterKey. It is held in a local so the listener below can be attached to it.
        Key key_upper = new SpecialKey(getContext(), "", null, KeyEvent.KEYCODE_CAPS_LOCK, 1.0f,
                IconLoader.loadDrawable("up_case.png"), IconLoader.loadDrawable("up_case_press.png"));
        row3.addKey(key_upper);
        // Row three continues the letter cursor from 10 to 18, a to l, after the caps key.
        row3.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row3.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row3.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row3.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row3.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row3.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row3.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row3.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row3.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        this.addView(row3);

        // 第4行，空格，Z-M(7个)，删除
        KeyRow row4 = new KeyRow(getContext());
        // Space has an empty label but the value " " and the space keycode, and is not registered.
        // Its float argument is 0.95, as is the delete key's, against 1.0 for character keys.
        row4.addKey(new KeyButton(getContext(), "", " ", KeyEvent.KEYCODE_SPACE, 0.95f, IconLoader.loadDrawable("letter_space.png"), IconLoader.loadDrawable("letter_space_press.png")));//空格
        // Row four takes letterKeys[19] through [25], z to m, which uses up the array.
        row4.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row4.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row4.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row4.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row4.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row4.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));
        row4.addKey(registerLetterKey(new KeyButton(getContext(), letterKeys[letterIndex++],
                letterKeys[letterIndex - 1], 0, 1.0f)));

        Drawable drawable = IconLoader.loadDrawable("letter_delete.png");
        Drawable focusDrawable = IconLoader.loadDrawable("letter_delete_press.png");
        // Delete follows the caps key's pattern: empty text, null value, a keycode, and the normal
        // and pressed icons loaded just above.
        Key key_delete = new SpecialKey(getContext(), "", null, KeyEvent.KEYCODE_DEL, 0.95f, drawable, focusDrawable);
        row4.addKey(key_delete);
        this.addView(row4);

        // The listener is set after every row is built, so all registered keys exist before the
        // first toggle.
        key_upper.setPrivateOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("keyboard-testing", "mIsUpper: " + upperCase);
                upperCase = !upperCase;

                // Text and value are each rewritten: with upperCase now true, "q" becomes "Q" for
                // both, while digits come back unchanged because they have no case.
                for(Key key : getCacheKeys()) {
                    String valueStr = key.getText().toString();
                    String valueStr2 = key.getValue().toString();
                    key.updateTextAndValue(upperCase?valueStr.toUpperCase():valueStr.toLowerCase(), upperCase?valueStr2.toUpperCase():valueStr2.toLowerCase());
                }
                // When upper case is on, the pressed image is passed first and the normal one
                // second. Turning it off reverses the pair, so the caps key's icons follow the
                // state.
                String src = upperCase ? "up_case_press.png" : "up_case.png";
                String dst = upperCase ? "up_case.png" : "up_case_press.png";
                ((Key)v).updateIcons(src, dst);
            }
        });
    }
}
