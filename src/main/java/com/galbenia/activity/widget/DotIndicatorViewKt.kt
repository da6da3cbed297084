/*
 * Extension properties that convert a dp amount to pixels using the system display metrics, either
 * as a raw Float or rounded to the nearest Int.
 */
package com.galbenia.activity.widget

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

val Number.dpFloat
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )

val Number.dp
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).roundToInt()
