/*
 * Maps each regex match to a new array holding a bold style span and a 20-dip absolute size span,
 * so every match gets its own span objects.
 */
package com.galbenia.activity.ui.carbon

import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import kotlin.text.MatchResult

internal object CarbonSnapshotActivityCreateCarMarketBitmapShowTextClosure : Function1<MatchResult, Any> {
    override fun invoke(matchResult: MatchResult): Any {
        return arrayOf<Any>(
            StyleSpan(Typeface.BOLD),
            AbsoluteSizeSpan(20, true),
        )
    }
}
