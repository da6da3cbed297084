/*
 * Formats left-axis values: below 100 with two decimals (3.14159 → "3.14"), from 100 on as whole
 * numbers (123.6 → "124").
 */
package com.galbenia.activity.ui.map.carbon

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

class EnergyLeftAxisValueFormatter : IndexAxisValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return if (value < 100) String.format("%.2f", value) else String.format("%.0f", value)
    }
}
