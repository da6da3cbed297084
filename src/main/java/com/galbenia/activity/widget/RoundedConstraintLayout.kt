/*
 * Clips its children to a rounded rectangle of its own size and can draw a border along the same
 * outline. The outline is rebuilt on each dispatchDraw, the children are drawn inside the clip,
 * and the border is drawn afterwards, over them.
 */
package com.galbenia.activity.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A constraint layout whose content is clipped to rounded corners (12 dp), with an optional border drawn over it.
 */
class RoundedConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val radius = 12 * resources.displayMetrics.density
    private val clip = Path()
    private val bounds = RectF()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    init {
        setWillNotDraw(false)
    }

    fun setStrokeWidth(width: Float) {
        strokePaint.strokeWidth = width
        invalidate()
    }

    fun setStrokeColor(color: Int) {
        strokePaint.color = color
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        // The clip is undone before the border is drawn, so only the children are clipped.
        canvas.save()
        canvas.clipPath(clip)
        super.dispatchDraw(canvas)
        canvas.restore()
        // A width of 0, the paint's default, means no border. Insetting by half the width keeps
        // the whole stroke inside the view: a 4 px stroke is centred 2 px in, so its outer edge
        // lies on the view's edge.
        if (strokePaint.strokeWidth > 0) {
            val half = strokePaint.strokeWidth / 2
            bounds.inset(half, half)
            canvas.drawRoundRect(bounds, radius, radius, strokePaint)
        }
    }
}
