/*
 * Axis formatter that labels a position with an entry's year.
 */
package com.galbenia.activity.ui.home.risk

import com.galbenia.activity.bean.IndexChart
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

class SportsSectionFragmentInitChartDataClosure1x1(val list: List<IndexChart>) : IndexAxisValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // Adding 0.5 before truncating rounds the value, and the modulo wraps the index. For
        // example, 2.6 with three entries gives index 0.
        return this.list[((value + 0.5f).toInt()) % this.list.size].year
    }
}
