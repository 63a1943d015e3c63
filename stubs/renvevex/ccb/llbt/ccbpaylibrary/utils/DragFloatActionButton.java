// Stand-in for the CCB gov-pay library (renvevex.ccb.llbt.ccbpaylibrary, not served): only the members this app calls, written from its callers.
package renvevex.ccb.llbt.ccbpaylibrary.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The floating close button of the pay page (a plain image view; no dragging). */
public class DragFloatActionButton extends ImageView {

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
