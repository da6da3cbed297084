/*
 * Axis formatter that shows values below 1 as "1" and rounds all other values, so 0.3 gives "1"
 * and 2.6 gives "3".
 */
package com.galbenia.activity.ui.home.risk

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import kotlin.math.roundToInt

class SportsSectionFragmentGenerateBarDataClosure2:IndexAxisValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        value.let {
            return if (it<1F){
                1F.toInt().toString()
            }else it.roundToInt().toString()
        }

    }
}
