// Stand-in for the aboomy banner (not served): only the members this app calls, written from its
// callers. The centre page is full size; side pages shrink towards MIN_SCALE.
package com.to.aboomy.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleInTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = 1 - Math.min(1, Math.abs(position)) * (1 - MIN_SCALE);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
