/*
 * Hands the height query to DensityUtil and returns its pixel value unchanged.
 */
package com.mibelix.common.utils;

import android.content.Context;

import com.bm.pollutionmap.util.DensityUtil;

/** Screen size in pixels. */
public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return DensityUtil.getScreenHeight(context);
    }
}
