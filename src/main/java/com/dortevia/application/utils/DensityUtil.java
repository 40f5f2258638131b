/*
 * Converts between dp, sp and px, using the display metrics of the given Context's resources.
 */
package com.dortevia.application.utils;

import android.content.Context;

/**
 * dp、sp与px之间的换算
 */
public class DensityUtil {
    public static int dip_to_px(Context context, int dpValue) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float dip_to_px(Context context, float dpValue) {
        // The float overload returns the result without rounding.
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2dp(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().density;
    }

    public static float px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font scale, so for the same px this can differ from
        // px2dp.
        return pxValue / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
