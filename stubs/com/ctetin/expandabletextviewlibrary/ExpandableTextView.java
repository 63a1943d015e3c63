// Stand-in for ExpandableTextView (not served): only the members this app calls, written from its
// callers. setContent shows the text folded to a few lines; a tap unfolds or folds it.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    private static final int FOLDED_LINES = 4;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A tap anywhere on the view toggles here; the library toggles through its appended expand
        // or collapse link.
        setOnClickListener(v -> fold(!expanded));
    }

    public void setContent(String content) {
        setText(content);
        fold(false);
    }

    private void fold(boolean expand) {
        expanded = expand;
        setMaxLines(expand ? Integer.MAX_VALUE : FOLDED_LINES);
        setEllipsize(expand ? null : TextUtils.TruncateAt.END);
    }
}
