/*
 * Keeps the value in progress. setProgress clamps it and reports it with isFromUser false, while
 * touches map the x position to a value through moveTo and report it with true. xOf does the
 * reverse mapping for drawing, and both use the same track ends, inset from the padding by the
 * thumb radius. onDraw lays out, top to bottom, the indicator text, the track with the thumb, and
 * the tick texts.
 */
package com.galbenia.activity.widget.seekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.galbenia.activity.R
import java.text.DecimalFormat

/**
 * A slider with one thumb between a minimum and maximum (0 to 100 unless set, in code or by rsb_min/rsb_max). Above the thumb its indicator
 * shows the value (in the given decimal format) or the text set on [leftSeekBar]; tick mark texts, when given,
 * are written evenly under the track. Dragging reports the value to the [OnRangeChangedListener].
 */
class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /** The thumb; its indicator shows [setIndicatorText]'s text when one is set. */
    inner class SeekBar {
        /**
         * Null means the formatted value is shown.
         */
        internal var indicatorText: String? = null

        fun setIndicatorText(text: String?) {
            indicatorText = text
            invalidate()
        }
    }

    /**
     * The only thumb; the listener gets its value as both left and right.
     */
    val leftSeekBar = SeekBar()

    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E6E6E6") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3E8EF7") }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
    }
    private val thumbRadius = 9 * density
    private val track = RectF()
    private var minProgress = 0f
    private var maxProgress = 100f
    private var progress = 0f
    private var format = DecimalFormat("0")
    private var tickMarks: Array<out CharSequence?>? = null
    private var listener: OnRangeChangedListener? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar).apply {
            // Attributes left out keep the defaults of 0 and 100.
            minProgress = getFloat(R.styleable.RangeSeekBar_rsb_min, minProgress)
            maxProgress = getFloat(R.styleable.RangeSeekBar_rsb_max, maxProgress)
            recycle()
        }
    }

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    fun setIndicatorTextDecimalFormat(pattern: String) {
        format = DecimalFormat(pattern)
        invalidate()
    }

    fun setMinProgress(min: Float) {
        minProgress = min
        setProgress(progress)
    }

    fun setMaxProgress(max: Float) {
        maxProgress = max
        setProgress(progress)
    }

    fun setTickMarkTextArray(texts: Array<out CharSequence?>?) {
        tickMarks = texts
        invalidate()
    }

    fun setProgress(value: Float) {
        // maxOf keeps the range valid when the maximum is below the minimum, since coerceIn throws
        // on an inverted range; the value then sticks to the minimum. The listener is told even if
        // the value did not change.
        progress = value.coerceIn(minProgress, maxOf(minProgress, maxProgress))
        invalidate()
        listener?.onRangeChanged(this, progress, progress, false)
    }

    private fun left() = paddingLeft + thumbRadius
    private fun right() = width - paddingRight - thumbRadius
    private fun xOf(value: Float): Float {
        val span = maxProgress - minProgress
        // For example, with min 0, max 100 and ends at 20 and 220 px, value 25 sits at 20 + 0.25 ×
        // 200 = 70. An empty range puts the thumb at the left end.
        return left() + if (span <= 0) 0f else (value - minProgress) / span * (right() - left())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Room for the thumb plus four text heights, covering the indicator above and the tick
        // texts below.
        val height = (thumbRadius * 2 + textPaint.textSize * 4).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The track centre sits 1.6 text sizes plus the thumb radius below the top padding,
        // leaving space for the indicator text.
        val cy = paddingTop + textPaint.textSize * 1.6f + thumbRadius
        val half = 2 * density
        track.set(left(), cy - half, right(), cy + half)
        canvas.drawRoundRect(track, half, half, trackPaint)
        val x = xOf(progress)
        // The same rectangle, cut at the thumb, draws the filled part.
        track.right = x
        canvas.drawRoundRect(track, half, half, progressPaint)
        canvas.drawCircle(x, cy, thumbRadius, progressPaint)
        canvas.drawCircle(x, cy, thumbRadius - 2 * density, thumbPaint)
        canvas.drawText(leftSeekBar.indicatorText ?: format.format(progress), x, cy - thumbRadius - 4 * density, textPaint)
        tickMarks?.takeIf { it.isNotEmpty() }?.let { marks ->
            val baseline = cy + thumbRadius + textPaint.textSize + 4 * density
            marks.forEachIndexed { i, text ->
                val tx = if (marks.size == 1) left() else left() + i * (right() - left()) / (marks.size - 1)
                canvas.drawText(text?.toString().orEmpty(), tx, baseline, textPaint)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTouch(this, true)
                listener?.onStartTrackingTouch(this, true)
                moveTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveTo(event.x)
                listener?.onStopTouch(this, true)
                listener?.onStopTrackingTouch(this, true)
            }
        }
        // Consuming every event keeps the rest of the gesture coming here.
        return true
    }

    private fun moveTo(x: Float) {
        val span = right() - left()
        val ratio = if (span <= 0) 0f else ((x - left()) / span).coerceIn(0f, 1f)
        var value = minProgress + ratio * (maxProgress - minProgress)
        // With tick marks, the value snaps to whole numbers; for example, 2.6 becomes 3.
        if (!tickMarks.isNullOrEmpty()) value = Math.round(value).toFloat()
        // Only a real change redraws and notifies.
        if (value != progress) {
            progress = value
            invalidate()
            listener?.onRangeChanged(this, progress, progress, true)
        }
    }
}
