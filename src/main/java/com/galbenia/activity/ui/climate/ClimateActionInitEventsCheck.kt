/*
 * Asks the server whether this is the user's first day and sets the activity's image source from
 * the answer, then shows tips or starts image selection.
 */
package com.galbenia.activity.ui.climate

import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.net.CarbonUtils

internal class ClimateActionInitEventsCheck(val activity: ClimateActionSendActivity) {
    suspend fun run() {
        val response = CarbonUtils.fetchFirstDay(AppConfig.userId)
        // Only the value 1 counts as first; any other value takes the image-selection path.
        if (response.isFirst == 1) {
            activity.imgSource = 2
            activity.showTipsDialog(
                "",
                response.des,
                "\u6ce8\u610f\uff1a",
                response.notice
            )
        } else {
            activity.imgSource = 1
            activity.selectImage(true)
        }
    }
}
