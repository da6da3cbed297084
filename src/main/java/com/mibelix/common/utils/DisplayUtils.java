/*
 * The dp conversion is handed to DensityUtil; the sp conversion uses scaledDensity, so it follows
 * the user's font size.
 */
package com.mibelix.common.utils;

import android.content.Context;

import com.bm.pollutionmap.util.DensityUtil;

/** Unit conversions against the context's display. */
public class DisplayUtils {

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 13sp at
        // scaledDensity 2.75 is 35.75, which gives 36.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
