/*
 * Maps each regex match to a new array of spans: bold, the fixed colour #ff437ede and an 18-dip
 * absolute size, with one fresh set per match.
 */
package com.galbenia.activity.ui.carbon

import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import com.drake.spannable.span.ColorSpan
import kotlin.text.MatchResult

internal object CarbonSnapshotActivityRefreshCarUITitleStrClosure : Function1<MatchResult, Any> {
    override fun invoke(matchResult: MatchResult): Any {
        return arrayOf<Any>(
            StyleSpan(Typeface.BOLD),
            ColorSpan("#ff437ede"),
            AbsoluteSizeSpan(18, true)
        )
    }
}
