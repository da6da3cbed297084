/*
 * Saves the bitmap as climate_action.png using the activity's context.
 */
package com.galbenia.activity.ui.climate

import android.graphics.Bitmap

import com.galbenia.activity.ext.saveBitmap

internal class ClimateActionShareTask(
    val bitmap: Bitmap,
    val activity: ClimateActionSendActivity
) {
    fun run() {
        bitmap.saveBitmap(activity.mContext, "climate_action.png")
    }
}
