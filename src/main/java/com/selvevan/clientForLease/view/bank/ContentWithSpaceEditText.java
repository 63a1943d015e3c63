/*
 * An EditText that reformats its own content after every user edit. afterTextChanged passes the
 * text to format, which strips it to digits and X, trims it to 18 characters, reinserts spaces
 * after the 6th and 14th and keeps the cursor at the same raw position. The replacement runs with
 * mFormatting set, so the watcher ignores the change it causes itself.
 */
package com.selvevan.clientForLease.view.bank;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 输入时自动按段加空格的输入框; 分段为身份证号 6-8-4 (只收数字和 X).
 * getTextWithoutSpace 取去掉空格的内容.
 */
public class ContentWithSpaceEditText extends AppCompatEditText {

    /**
     * MAX_LENGTH must equal the sum of GROUPS. The grouping loop indexes GROUPS by group number
     * and would run past the end if more characters were allowed.
     */
    private static final int[] GROUPS = {6, 8, 4};
    private static final int MAX_LENGTH = 18;

    /**
     * True only while format replaces the text, so the nested watcher callbacks skip both flags.
     */
    private boolean mFormatting;
    /**
     * Set by beforeTextChanged for each edit and consumed by format within the same edit.
     */
    private boolean mDeletedSpace;

    public ContentWithSpaceEditText(Context context) {
        super(context);
        init();
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContentWithSpaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 只删掉一个空格时, 顺带删掉它前面的字符, 否则空格会被补回来光标不动
                mDeletedSpace = !mFormatting && count == 1 && after == 0 && s.charAt(start) == ' ';
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mFormatting) {
                    format(s);
                }
            }
        });
    }

    public String getTextWithoutSpace() {
        return getText().toString().replace(" ", "");
    }

    private void format(Editable s) {
        String text = s.toString();
        // A negative selection end, meaning no selection, is treated as a cursor at the end.
        int cursor = getSelectionEnd() < 0 ? text.length() : getSelectionEnd();
        StringBuilder raw = new StringBuilder();
        int rawCursor = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = Character.toUpperCase(text.charAt(i));
            // A lowercase x is uppercased and kept. X is accepted at any position, not only the
            // last.
            if ((c >= '0' && c <= '9') || c == 'X') {
                raw.append(c);
                if (i < cursor) {
                    rawCursor++;
                }
            }
        }
        // Example: with the cursor just after the space in "123456 7", backspace leaves "1234567"
        // with rawCursor 6. Removing raw index 5 gives "123457" with the cursor at 5, so the digit
        // before the space is deleted instead.
        if (mDeletedSpace && rawCursor > 0) {
            raw.deleteCharAt(rawCursor - 1);
            rawCursor--;
        }
        if (raw.length() > MAX_LENGTH) {
            raw.setLength(MAX_LENGTH);
        }
        rawCursor = Math.min(rawCursor, raw.length());
        StringBuilder out = new StringBuilder();
        int newCursor = 0;
        int group = 0;
        int inGroup = 0;
        for (int i = 0; i < raw.length(); i++) {
            if (inGroup == GROUPS[group]) {
                out.append(' ');
                group++;
                inGroup = 0;
            }
            out.append(raw.charAt(i));
            inGroup++;
            // newCursor ends just after the last raw character that came before the cursor, so it
            // steps past any space inserted before that character.
            if (i < rawCursor) {
                newCursor = out.length();
            }
        }
        // Replacing only on a real change stops the reformat loop and leaves text and cursor alone
        // when nothing moved.
        if (!out.toString().equals(text)) {
            mFormatting = true;
            s.replace(0, s.length(), out);
            mFormatting = false;
            setSelection(newCursor);
        }
    }
}
