/*
 * Draws outlined text by keeping a second, detached text view as its outline layer. That view is
 * given the same size, gravity, bounds and padding during measure, layout and draw, and is drawn
 * with a stroking paint just before this view's own text, so the filled text sits on the white
 * outline.
 */
package com.galbenia.activity.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text with a white outline: the border text given to setBorderText (normally the same text) is drawn as an
 * outline under the text itself.
 */
class StrokeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val border = AppCompatTextView(context).apply {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 3 * resources.displayMetrics.density
        setTextColor(Color.WHITE)
    }

    fun setBorderText(text: CharSequence?) {
        border.text = text
        requestLayout()
    }

    fun setStrokeTypeface(typeface: Typeface?, style: Int?) {
        if (style == null) {
            border.typeface = typeface
            this.typeface = typeface
        } else {
            border.setTypeface(typeface, style)
            setTypeface(typeface, style)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // textSize is in pixels while this setter takes sp, so dividing by the scaled density
        // carries the size over unchanged.
        border.textSize = textSize / resources.displayMetrics.scaledDensity
        border.gravity = gravity
        border.layoutParams = layoutParams
        // EXACTLY specs force the outline view to this view's measured size, so both texts wrap
        // and align the same way.
        border.measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        border.layout(0, 0, right - left, bottom - top)
    }

    override fun onDraw(canvas: Canvas) {
        border.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        border.draw(canvas)
        super.onDraw(canvas)
    }
}
