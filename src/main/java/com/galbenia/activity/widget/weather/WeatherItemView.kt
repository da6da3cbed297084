/*
 * setData rebuilds the column from scratch each time: it clears the children and adds one centred
 * text per field, with the reused chart, 80 dp tall, between the high and low temperatures. The
 * range and neighbours are passed through to the chart so its curves meet those of the adjacent
 * columns.
 */
package com.galbenia.activity.widget.weather

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.bm.pollutionmap.bean.WeatherBean

/**
 * One day of a [WeatherView]: week, date, day weather, the temperature curves, high and low, night weather.
 */
class WeatherItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var weather: WeatherBean? = null
    private val chart = TempChart(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setData(weather: WeatherBean, previous: WeatherBean?, next: WeatherBean?, min: Int, max: Int) {
        this.weather = weather
        removeAllViews()
        addText(weather.week)
        addText(weather.time)
        // Weather states show the text of their string resource; missing fields show as empty
        // text.
        addText(weather.weatherState?.let { context.getString(it.resId) })
        addText("${weather.topTemp}°")
        chart.setData(min, max, previous, weather, next)
        addView(chart, LayoutParams(LayoutParams.MATCH_PARENT, (80 * resources.displayMetrics.density).toInt()))
        addText("${weather.bottomTemp}°")
        addText(weather.weatherNightState?.let { context.getString(it.resId) })
        addText(weather.wind)
    }

    private fun addText(text: String?) {
        addView(TextView(context).apply {
            gravity = Gravity.CENTER
            this.text = text.orEmpty()
        })
    }
}
