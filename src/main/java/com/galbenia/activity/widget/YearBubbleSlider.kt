/*
 * Draws a horizontal year picker: a white band, a track with one dot per year, a thumb on the
 * selected year, and a rounded bubble with an arrow that shows that year above the thumb. Years
 * come in through setYears or setYearsFromString, which drop blank entries, choose a selected
 * index and notify the listener. onDraw and updateSelection both take their geometry from
 * getTrackLayout, and indexToX spaces the indices evenly over it, so touch positions map back to
 * the dots that were drawn. A drag changes and redraws the selection, but the listener is told
 * only on ACTION_UP.
 */
package com.galbenia.activity.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Figma “年份切换” 泡泡滑动条：
 * - 顶部蓝色气泡显示当前选中年份，指针固定在气泡中间
 * - 下面是年份轨道
 * - 气泡中线下方 10dp 起是一个白色背景条，用于“拉动条”背景
 *
 * 使用方式（底部弹框里）：
 * ```
 * bubbleSlider.setDefaultYear("2000")
 * bubbleSlider.setYearsFromString(yearsEdt.text.toString())
 * bubbleSlider.setOnYearSelectedListener { year, _ -> ... }
 * ```
 */
class YearBubbleSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Holds only non-blank years; selectedIndex stays 0 while this is empty and otherwise within
     * 0..lastIndex, which onDraw relies on for years[selectedIndex].
     */
    private val years = mutableListOf<String>()
    private var selectedIndex = 0
    /**
     * Receives the selected year string and its index in years.
     */
    private var yearSelectedListener: ((String, Int) -> Unit)? = null

    /**
     * Round caps extend each drawn line by half the stroke width past its end points.
     */
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#C4D0E0")
        strokeWidth = dpToPx(4f)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#C4D0E0")
        strokeWidth = dpToPx(4f)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val dotCenterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#437EDE")
        style = Paint.Style.FILL
    }

    private val dotFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#CBD4E0")
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(1.2f)
    }

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textAlign = Paint.Align.CENTER
        textSize = spToPx(11f)
    }

    private val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#437EDE")
        style = Paint.Style.FILL
    }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val bubbleTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = spToPx(12f)
        isFakeBoldText = true
    }

    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFFFFF")
        style = Paint.Style.FILL
        // The shadow on this circle is drawn through the software layer set in init, because older
        // hardware-accelerated canvases draw shadow layers only for text.
        setShadowLayer(dpToPx(3f), 0f, 0f, Color.parseColor("#4A437EDE"))
    }

    private val thumbCenterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#437EDE")
        style = Paint.Style.FILL
    }

    /**
     * These are pixel sizes, computed once from the display density when the view is constructed.
     */
    private val horizontalInset = dpToPx(18f)
    private val bubbleHeight = dpToPx(20f)
    private val bubbleCorner = dpToPx(17f)
    private val bubbleTextPadding = dpToPx(14f)
    private val arrowHeight = dpToPx(8f)
    private val arrowHalfWidth = dpToPx(5f)
    private val dotRadius = dpToPx(3f)
    private val dotInnerRadius = dpToPx(2f)
    private val thumbRadius = dpToPx(8f)
    private val thumbInnerRadius = dpToPx(4f)
    private val topMargin = dpToPx(2f)
    private val labelGap = dpToPx(2f)
    private val labelOffset = dpToPx(10f)
    private val bottomPadding = dpToPx(10f)
    /**
     * These are recomputed on every onDraw; drawThumb reads trackY, so it is only valid after
     * onDraw has set it.
     */
    private var bandY = 0f
    private var trackY = 0f
    private var yearTextY = 0f

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /** 设置默认选中的年份值（字符串，如"2000"），会选中对应索引，不存在时保持不变 */
    fun setDefaultYear(defaultYear: String) {
        // Does nothing until setYears or setYearsFromString has filled the list, so call it after
        // them.
        if (years.isEmpty()) return

        // 直接选中对应的年份
        val index = years.indexOf(defaultYear)
        if (index >= 0) {
            selectedIndex = index
            // Notifies even when the index is unchanged, but notifySelection drops the call while
            // the view is detached.
            notifySelection(false)
            invalidate()
        }
        // 如果找不到年份，保持不变
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = suggestedMinimumWidth
        val measuredWidth = resolveSize(desiredWidth, widthMeasureSpec)
        // The fixed parts add up to 60dp (2+20+8+8+2+10+10), plus the label line height and
        // vertical padding; at density 2 that is 120px plus text.
        val defaultHeight =
            (paddingTop + topMargin + bubbleHeight + arrowHeight +
                thumbRadius + labelGap + labelOffset +
                (labelPaint.fontMetrics.bottom - labelPaint.fontMetrics.top) +
                bottomPadding + paddingBottom).roundToInt()
        // With wrap_content, resolveSize caps the width at suggestedMinimumWidth, so the width
        // normally comes from an exact or match_parent spec.
        val measuredHeight = resolveSize(defaultHeight, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (years.isEmpty()) return

        // Puts the track 37dp below paddingTop (2+20+8+2+8-3).
        trackY = paddingTop +
            topMargin +
            bubbleHeight +
            arrowHeight +
            labelGap +
            thumbRadius - dpToPx(3f)

        // fontMetrics.top is negative, so subtracting it lowers the baseline until the top of the
        // text sits labelOffset below the track.
        yearTextY = trackY + labelOffset - labelPaint.fontMetrics.top

        // bandY is paddingTop + 12dp, so the white band starts 22dp below paddingTop and runs to
        // the bottom edge.
        bandY = paddingTop + topMargin + bubbleHeight / 2f

        val bandTop = bandY + dpToPx(10f)
        val bandBottom = height.toFloat()
        canvas.drawRect(0f, bandTop, width.toFloat(), bandBottom, backgroundPaint)

        val trackLayout = getTrackLayout()
        // When the label and bubble insets leave no room, only the band is drawn.
        if (trackLayout.pointStartX >= trackLayout.pointEndX) return

        val selectedX = indexToX(selectedIndex, trackLayout.pointStartX, trackLayout.pointEndX)

        canvas.drawLine(
            trackLayout.lineStartX,
            trackY,
            trackLayout.lineEndX,
            trackY,
            trackPaint
        )
        canvas.drawLine(
            trackLayout.lineStartX,
            trackY,
            selectedX,
            trackY,
            progressPaint
        )

        // Each year gets a 3dp white disc with a 2dp blue centre.
        for (i in years.indices) {
            val x = indexToX(i, trackLayout.pointStartX, trackLayout.pointEndX)
            canvas.drawCircle(x, trackY, dotRadius, dotFillPaint)
            canvas.drawCircle(x, trackY, dotInnerRadius, dotCenterPaint)

            if (shouldShowLabel(i)) {
                canvas.drawText(years[i], x, yearTextY, labelPaint)
            }
        }

        // The thumb is drawn after the dots so it covers the selected one, and the bubble is drawn
        // last so it sits on top.
        drawThumb(canvas, selectedX)

        drawBubble(
            canvas = canvas,
            centerX = selectedX,
            text = years[selectedIndex],
            trackStart = trackLayout.pointStartX,
            trackEnd = trackLayout.pointEndX
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (years.isEmpty()) return false

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the horizontal drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                updateSelection(event.x, fromUser = true, notify = false)
            }
            MotionEvent.ACTION_MOVE -> updateSelection(event.x, fromUser = true, notify = false)
            MotionEvent.ACTION_UP -> {
                // Commits the selection and notifies the listener, even if the index did not
                // change during the gesture.
                updateSelection(event.x, fromUser = true, notify = true)
                performClick()
                parent?.requestDisallowInterceptTouchEvent(false)
            }
            // Cancel releases the parent without notifying, and leaves the selection where the
            // last move put it.
            MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
            else -> return super.onTouchEvent(event)
        }
        return true
    }

    /**
     * Always reports the click as handled after running the default click handling.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    val selectedYear: String?
        get() = years.getOrNull(selectedIndex)

    fun setOnYearSelectedListener(listener: ((String, Int) -> Unit)?) {
        yearSelectedListener = listener
    }

    /**
     * Example: ["1999", "", "2000"] with default "1998" gives years [1999, 2000] and index 1,
     * because a missing or blank default selects the last year.
     */
    fun setYears(yearList: List<String>, defaultYear: String? = null) {
        years.clear()
        years.addAll(yearList.filter { it.isNotBlank() })
        if (years.isEmpty()) {
            selectedIndex = 0
            invalidate()
            return
        }

        selectedIndex = if (defaultYear.isNullOrBlank()) {
            years.lastIndex
        } else {
            years.indexOf(defaultYear).takeIf { it >= 0 } ?: years.lastIndex
        }
        notifySelection(fromUser = false)
        invalidate()
    }

    fun setYearsFromString(yearData: String, defaultYear: String? = null) {
        // Splits on runs of ASCII commas, full-width commas or whitespace, so "1998, 1999，2000"
        // gives three years; the filter drops the empty piece that a leading separator produces.
        val parsed = yearData
            .split(Regex("[,，\\s]+"))
            .filter { it.isNotBlank() }
        setYears(parsed, defaultYear)
    }

    private fun updateSelection(x: Float, fromUser: Boolean, notify: Boolean) {
        if (years.isEmpty()) return

        val trackLayout = getTrackLayout()
        if (trackLayout.pointStartX >= trackLayout.pointEndX) return

        // Clamping means touches beyond either end select the first or last year.
        val targetX = x.coerceIn(trackLayout.pointStartX, trackLayout.pointEndX)
        // Example: with pointStartX 100, pointEndX 500 and 5 years, x=260 gives 160/400*4 = 1.6,
        // which rounds to index 2.
        val newIndex = if (years.size == 1) {
            0
        } else {
            ((targetX - trackLayout.pointStartX) /
                (trackLayout.pointEndX - trackLayout.pointStartX) * years.lastIndex)
                .roundToInt()
                .coerceIn(0, years.lastIndex)
        }

        // Redraws only when the index actually changes.
        if (newIndex != selectedIndex) {
            selectedIndex = newIndex
            invalidate()
        }

        if (notify) {
            notifySelection(fromUser = fromUser)
        }
    }

    private fun notifySelection(fromUser: Boolean) {
        // Programmatic changes are dropped while the view is detached; user changes are always
        // delivered.
        if (!fromUser && !isAttachedToWindow) return
        years.getOrNull(selectedIndex)?.let { year ->
            yearSelectedListener?.invoke(year, selectedIndex)
        }
    }

    /**
     * The line span sits 18dp inside the padding. The dot span is pulled further in so that the
     * first and last labels, centred on their dots, stay inside the line span, and so that a
     * bubble at least 46dp wide stays inside the padded width.
     */
    private fun getTrackLayout(): TrackLayout {
        val firstLabelInset = years.firstOrNull()?.let { labelPaint.measureText(it) / 2f } ?: 0f
        val lastLabelInset = years.lastOrNull()?.let { labelPaint.measureText(it) / 2f } ?: 0f
        val maxBubbleHalfWidth = years.maxOfOrNull { year ->
            val requiredWidth = max(
                dpToPx(46f),
                bubbleTextPaint.measureText(year) + bubbleTextPadding * 2
            )
            requiredWidth / 2f
        } ?: 0f

        val trackStartX = paddingLeft + horizontalInset
        val trackEndX = width - paddingRight - horizontalInset
        // Example: width 1000px at density 2 with no padding gives trackStartX 36; a 60px first
        // label makes 66, which beats the bubble half-width of 46, so pointStartX is 66.
        val pointStartX = max(trackStartX + firstLabelInset, paddingLeft + maxBubbleHalfWidth)
        val pointEndX = min(trackEndX - lastLabelInset, width - paddingRight - maxBubbleHalfWidth)

        return TrackLayout(trackStartX, trackEndX, pointStartX, pointEndX)
    }

    private fun indexToX(index: Int, trackStart: Float, trackEnd: Float): Float {
        // A single year is centred on the span.
        if (years.size <= 1) return (trackStart + trackEnd) / 2f
        // Example: 66 to 934 with 5 years gives a step of 217, so index 2 is at 500.
        return trackStart + (trackEnd - trackStart) / years.lastIndex * index
    }

    private fun shouldShowLabel(index: Int): Boolean {
        // Counting from the right always labels the last year and then every other one; with 6
        // years, indices 5, 3 and 1 are labelled.
        val fromRight = years.lastIndex - index
        return fromRight % 2 == 0
    }

    private fun drawThumb(canvas: Canvas, centerX: Float) {
        // Uses trackY from the latest onDraw: a shadowed 8dp white disc with a 4dp blue centre.
        canvas.drawCircle(centerX, trackY, thumbRadius, thumbPaint)
        canvas.drawCircle(centerX, trackY, thumbInnerRadius, thumbCenterPaint)
    }

    private fun drawBubble(
        canvas: Canvas,
        centerX: Float,
        text: String,
        trackStart: Float,
        trackEnd: Float
    ) {
        val textWidth = bubbleTextPaint.measureText(text)
        // The width is the text plus 14dp on each side, capped at 44dp; at density 2, 50px of text
        // gives min(88, 106) = 88px.
        val bubbleWidth = min(
            dpToPx(44f),
            textWidth + bubbleTextPadding * 2
        )
        val halfWidth = bubbleWidth / 2f

        val bubbleTop = paddingTop + dpToPx(6f)
        val bubbleBottom = bubbleTop + bubbleHeight

        canvas.drawRoundRect(
            centerX - halfWidth,
            bubbleTop,
            centerX + halfWidth,
            bubbleBottom,
            bubbleCorner,
            bubbleCorner,
            bubblePaint
        )

        // The arrow starts 4dp above the bubble bottom so it joins the rounded base, and its tip
        // ends arrowHeight below that start.
        val arrowTop = bubbleBottom - dpToPx(4f)
        val arrowPath = Path().apply {
            moveTo(centerX - arrowHalfWidth, arrowTop)
            lineTo(centerX + arrowHalfWidth, arrowTop)
            lineTo(centerX, arrowTop + arrowHeight)
            close()
        }
        canvas.drawPath(arrowPath, bubblePaint)

        // Centres the glyphs vertically by moving the baseline down by half of ascent plus descent
        // (ascent is negative).
        val textY = (bubbleTop + bubbleBottom) / 2f -
            (bubbleTextPaint.fontMetrics.ascent + bubbleTextPaint.fontMetrics.descent) / 2f
        canvas.drawText(text, centerX, textY, bubbleTextPaint)
    }

    private fun dpToPx(value: Float): Float = value * resources.displayMetrics.density

    private fun spToPx(value: Float): Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            value,
            resources.displayMetrics
        )

    /**
     * The line fields bound the drawn track, while the point fields bound where the dots, thumb
     * and bubble centre can go.
     */
    data class TrackLayout(
        val lineStartX: Float,
        val lineEndX: Float,
        val pointStartX: Float,
        val pointEndX: Float
    )
}
