/*
 * Both methods hand off to DensityUtil, and the width call passes null where a context would go.
 */
package com.mibelix.common.utils;

import com.bm.pollutionmap.util.DensityUtil;

/** Sizes against the device's display, for code without a context at hand. */
public class SizeUtil {

    public static int getScreenWidth() {
        return DensityUtil.getScreenWidth(null);
    }

    public static int dp2px(float dp) {
        return DensityUtil.dp2px(dp);
    }
}
