/*
 * Converts density-independent pixels to physical pixels using the display density.
 */
package com.selvevan.clientForLease.utils;

import android.content.Context;

/**
 * dp 与 px 换算.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dip2px(context, dp);
    }
}
