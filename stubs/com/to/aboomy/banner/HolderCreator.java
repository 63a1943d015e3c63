// Stand-in for the aboomy banner (not served): only the members this app calls, written from its
// callers.
package com.to.aboomy.banner;

import android.content.Context;
import android.view.View;

public interface HolderCreator {
    View createView(Context context, int index, Object o);
}
