/*
 * seHourView must run first: setHourlyData hands the data to that chart, and every scroll change
 * passes the chart the current offset and the scrollable range.
 */
package com.galbenia.activity.widget.weather

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import com.bm.pollutionmap.bean.TempBean

/**
 * Horizontal scroller of the 24-hour chart: hands the hourly data to its [HourlyView] and tells it the scroll
 * offset and range, so the chart's marker follows the scrolling.
 */
class IndexHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    private var hourlyView: HourlyView? = null

    fun seHourView(hourlyView: HourlyView) {
        this.hourlyView = hourlyView
    }

    fun setHourlyData(list: List<TempBean>) {
        // An empty list leaves the current chart as it is.
        if (list.isEmpty()) return
        hourlyView?.setData(list)
        // Posted so the range is read after the new data has been laid out.
        post { updateOffset() }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        updateOffset()
    }

    private fun updateOffset() {
        // Content width minus visible width: 2400 px of chart in a 1080 px view gives 1320.
        val range = computeHorizontalScrollRange() - computeHorizontalScrollExtent()
        hourlyView?.setScrollOffset(computeHorizontalScrollOffset().toFloat(), range.toFloat())
    }
}
