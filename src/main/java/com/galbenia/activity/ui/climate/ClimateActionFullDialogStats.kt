/*
 * Loads the current user's statistics and writes two labelled values into the given TextViews. The
 * action count and the total with the activity's unit each follow a fixed label and are styled as
 * 15dp bold green spans.
 */
package com.galbenia.activity.ui.climate

import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.widget.TextView

import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.galbenia.activity.R
import com.galbenia.activity.config.AppConfig
import com.galbenia.activity.net.CarbonUtils

internal class ClimateActionFullDialogStats(
    val countView: TextView,
    val activity: ClimateActionSendActivity,
    val totalView: TextView
) {
    /**
     * Suspends until the statistics fetch returns and only then touches either view. A failed
     * fetch leaves both texts unchanged.
     */
    suspend fun run() {
        val response = CarbonUtils.fetchUserStatistics(AppConfig.userId)
        countView.text = activity.getString(R.string.climate_action_actions)
            .addSpan(
                activity.getString(R.string.climate_action_times, response.count),
                arrayOf<CharacterStyle>(
                    AbsoluteSizeSpan(15, true),
                    ColorSpan("#90FF00"),
                    StyleSpan(Typeface.BOLD)
                )
            )
        // The total is shown as the raw response value, a space, then activity.unit.
        totalView.text = activity.getString(R.string.climate_action_total)
            .addSpan(
                "${response.total} ${activity.unit}",
                arrayOf<CharacterStyle>(
                    AbsoluteSizeSpan(15, true),
                    ColorSpan("#90FF00"),
                    StyleSpan(Typeface.BOLD)
                )
            )
    }
}
