/*
 * Dims the whole view except a centred square, which it outlines in white. Each draw rebuilds one
 * path from the full view and the square and fills it with the even-odd rule, so the square,
 * covered twice, stays clear.
 */
package com.galbenia.activity.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The camera screen's mask: the preview is dimmed except a square window in the middle, which is outlined.
 */
class MaskView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val dimPaint = Paint().apply { color = 0x99000000.toInt() }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val window = RectF()
    private val path = Path().apply { fillType = Path.FillType.EVEN_ODD }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The square's side is 70% of the shorter side, centred: a 1000 x 600 view gives a 420 px
        // square from (290, 90) to (710, 510).
        val size = minOf(width, height) * 0.7f
        window.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        path.reset()
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        path.addRect(window, Path.Direction.CW)
        canvas.drawPath(path, dimPaint)
        canvas.drawRect(window, framePaint)
    }
}
