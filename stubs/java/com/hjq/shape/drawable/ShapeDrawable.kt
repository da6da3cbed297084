// Stand-in for ShapeView's ShapeDrawable (com.hjq.shape), which no registry here serves: a GradientDrawable with a
// solid colour, corner radii and an optional drop shadow, set as a view's background.
package com.hjq.shape.drawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeDrawable : GradientDrawable() {

    var solidColor: Int = 0
        @JvmName("solidColor") set(value) {
            field = value
            setColor(value)
        }

    var radius: Number = 0
        @JvmName("radius") set(value) {
            field = value
            cornerRadius = value.toFloat()
        }

    var shadowColor: Int = 0
    var shadowSize: Int = 0
    var shadowOffsetX: Int = 0
    var shadowOffsetY: Int = 0

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setSolidColor(color: Int): ShapeDrawable = apply { solidColor = color }

    fun setRadius(radius: Number): ShapeDrawable = apply { this.radius = radius }

    fun setRadius(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float): ShapeDrawable = apply {
        cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }

    fun intoBackground(view: View) {
        view.background = this
    }

    override fun draw(canvas: Canvas) {
        if (shadowSize <= 0) {
            super.draw(canvas)
            return
        }
        val size = shadowSize.toFloat()
        val rect = RectF(bounds).apply { inset(size, size) }
        shadowPaint.color = solidColor
        shadowPaint.setShadowLayer(size, shadowOffsetX.toFloat(), shadowOffsetY.toFloat(), shadowColor)
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), shadowPaint)
    }
}
