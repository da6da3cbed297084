package com.galbenia.activity.utils

import android.content.res.Resources
import android.util.TypedValue

/** dp to px with the system display metrics. */
object DensityUtils {
    fun dp2px(dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)
}
