/*
 * setData stores the shared temperature range and the three days, then redraws. onDraw parses each
 * day's high and low and draws each curve through drawCurve, which maps temperatures to heights
 * with tempToY. A day whose temperature is missing or unparsable gets no point and no line towards
 * it.
 */
package com.galbenia.activity.widget.weather

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.bm.pollutionmap.bean.WeatherBean

/**
 * One day's column of the forecast temperature curves: the day's high and low as points in the middle, heights
 * scaled between the range's lowest and highest temperature, with lines running half way towards the previous
 * and next days' points so adjacent columns join into two curves.
 */
class TempChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val highPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFAA33")
        strokeWidth = 2 * density
    }
    private val lowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#3E8EF7")
        strokeWidth = 2 * density
    }
    private var min = 0
    private var max = 0
    private var previous: WeatherBean? = null
    private var current: WeatherBean? = null
    private var next: WeatherBean? = null

    fun setData(min: Int, max: Int, previous: WeatherBean?, current: WeatherBean, next: WeatherBean?) {
        this.min = min
        this.max = max
        this.previous = previous
        this.current = current
        this.next = next
        invalidate()
    }

    /**
     * Strips the degree sign, so "23°" gives 23.
     */
    private fun temp(value: String?): Float? = value?.replace("°", "")?.trim()?.toFloatOrNull()

    private fun tempToY(temp: Float): Float {
        val top = 6 * density
        val bottom = height - 6 * density
        // At least 1, so an equal minimum and maximum do not cause a division by zero.
        val span = (max - min).coerceAtLeast(1)
        // For example, with min 10, max 30 and a height of 200 px at density 2, the ends are 12
        // and 188, so 20° lands at 188 - 0.5 × 176 = 100.
        return bottom - (temp - min) / span * (bottom - top)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val day = current ?: return
        drawCurve(canvas, temp(previous?.topTemp), temp(day.topTemp), temp(next?.topTemp), highPaint)
        drawCurve(canvas, temp(previous?.bottomTemp), temp(day.bottomTemp), temp(next?.bottomTemp), lowPaint)
    }

    private fun drawCurve(canvas: Canvas, before: Float?, value: Float?, after: Float?, paint: Paint) {
        value ?: return
        val cx = width / 2f
        val cy = tempToY(value)
        // Each side line ends on the column edge at the midpoint of the two days' heights. The
        // neighbouring column draws from the same midpoint, so the pieces meet.
        before?.let { canvas.drawLine(0f, (tempToY(it) + cy) / 2, cx, cy, paint) }
        after?.let { canvas.drawLine(cx, cy, width.toFloat(), (tempToY(it) + cy) / 2, paint) }
        canvas.drawCircle(cx, cy, 3 * density, paint)
    }
}
