/*
 * Labels each x position with the key of the energy item at that index, wrapping by the list size:
 * position 5 over 3 items gives item 2.
 */
package com.galbenia.activity.ui.map.carbon

import com.bm.pollutionmap.bean.EnergyDetailBean
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

class EnergyXAxisValueFormatter(private val datas: List<EnergyDetailBean.EnergyItem>) : IndexAxisValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return datas[(value % datas.size).toInt()].key
    }
}
