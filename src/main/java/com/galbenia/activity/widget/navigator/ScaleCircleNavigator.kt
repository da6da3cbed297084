/*
 * Draws the page circles itself instead of using child views: build clears any children, page
 * callbacks store the current page and swipe fraction, and onDraw sizes and colours each circle
 * from them. Taps are matched to the nearest circle on release.
 */
package com.galbenia.activity.widget.navigator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import kotlin.math.abs

/**
 * A page indicator of circles in a row: the current page's circle is larger and in the selected colour, and the
 * circles grow and shrink as the pages are swiped. Tapping a circle reports its index.
 */
@SuppressLint("ViewConstructor")
class ScaleCircleNavigator(context: Context) : CommonNavigator(context) {

    interface OnCircleClickListener {
        fun onCircleClick(index: Int)
    }

    private val density = context.resources.displayMetrics.density
    private val minRadius = 3 * density
    private val maxRadius = 4.5f * density
    private val spacing = 8 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var circleCount = 0
    private var normalColor = Color.LTGRAY
    private var selectedColor = Color.GRAY
    private var position = 0
    private var offset = 0f
    private var listener: OnCircleClickListener? = null

    init {
        // ViewGroups skip onDraw by default, so drawing is switched on here.
        setWillNotDraw(false)
    }

    fun setCircleCount(count: Int) {
        circleCount = count
        invalidate()
    }

    fun setNormalCircleColor(color: Int) {
        normalColor = color
        invalidate()
    }

    fun setSelectedCircleColor(color: Int) {
        selectedColor = color
        invalidate()
    }

    fun setCircleClickListener(listener: OnCircleClickListener?) {
        this.listener = listener
    }

    override fun build() {
        removeAllViews()
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        this.position = position
        offset = 0f
        invalidate()
    }

    private fun centerX(index: Int): Float {
        // The row is circleCount slots of one maximum diameter with spacing between, centred: 5
        // circles at density 2 give 5 × 18 + 4 × 16 = 154 px, so in a 300 px view the centres
        // start at 82 and step 34.
        val total = circleCount * maxRadius * 2 + (circleCount - 1) * spacing
        return (width - total) / 2 + maxRadius + index * (maxRadius * 2 + spacing)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until circleCount) {
            // The current page's circle gets weight 1 - offset and the next one offset, so both
            // resize smoothly during a swipe: at position 2 and offset 0.3, circle 2 has radius 3
            // + 1.5 × 0.7 = 4.05 dp; any circle with weight 0.5 or more takes the selected colour.
            val weight = when (i) {
                position -> 1 - offset
                position + 1 -> offset
                else -> 0f
            }
            paint.color = if (weight >= 0.5f) selectedColor else normalColor
            canvas.drawCircle(centerX(i), height / 2f, minRadius + (maxRadius - minRadius) * weight, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val index = (0 until circleCount).minByOrNull { abs(centerX(it) - event.x) }
            // A tap counts when it lands within half a slot pitch of the nearest centre, so taps
            // in a gap go to the closer circle.
            if (index != null && abs(centerX(index) - event.x) <= maxRadius + spacing / 2) {
                listener?.onCircleClick(index)
            }
        }
        return true
    }
}
