/*
 * setColorLevel turns the low and high levels into colours and setSetText stores the label; both
 * only trigger a redraw. onDraw fills the padded area with a horizontal gradient between the two
 * colours, rounded into a pill, and centres the text on it.
 */
package com.galbenia.activity.widget.weather

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.bm.pollutionmap.bean.AirLevel

/**
 * A day's air quality pill: a rounded bar shading from the colour of the low air level to that of the high one
 * (grey when there is no level), with the AQI text on it.
 */
class AqiGradientView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
    }
    private val bar = RectF()
    private var text = ""
    private var lowColor = Color.LTGRAY
    private var highColor = Color.LTGRAY

    fun setSetText(text: String?) {
        this.text = text.orEmpty()
        invalidate()
    }

    fun setColorLevel(low: Int, high: Int) {
        lowColor = levelColor(low)
        highColor = levelColor(high)
        invalidate()
    }

    /**
     * Levels are 1-based positions in AirLevel's order, so level 1 takes the first entry. Zero,
     * negatives, or levels past the last entry give light grey.
     */
    private fun levelColor(level: Int): Int =
        if (level in 1..AirLevel.values().size) AirLevel.values()[level - 1].color else Color.LTGRAY

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bar.set(paddingLeft.toFloat(), paddingTop.toFloat(), (width - paddingRight).toFloat(), (height - paddingBottom).toFloat())
        // Built on each draw, so it follows the current size and colours.
        barPaint.shader = LinearGradient(bar.left, 0f, bar.right, 0f, lowColor, highColor, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(bar, bar.height() / 2, bar.height() / 2, barPaint)
        // Centres the text vertically: with ascent -10 and descent 3, the baseline is 3.5 px below
        // the middle.
        canvas.drawText(text, bar.centerX(), bar.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
    }
}
