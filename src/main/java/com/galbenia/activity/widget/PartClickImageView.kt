/*
 * Lets an image react to taps in one rectangle only: each touch rebuilds the rectangle in view
 * coordinates and either consumes the event or passes it to the normal image view handling.
 */
package com.galbenia.activity.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image of which only one rectangle is clickable. setClickRange takes the rectangle's left, top, width and
 * height, in the picture's own pixels (mode 0, mapped through the image matrix) or in the view's pixels
 * (mode 1); a tap inside it calls the [OnRangeClickListener].
 */
class PartClickImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    interface OnRangeClickListener {
        fun onRangeClick(view: View?)
    }

    private val range = RectF()
    private var mode = 0
    private var listener: OnRangeClickListener? = null

    fun setClickRange(left: Float, top: Float, width: Float, height: Float, mode: Int) {
        range.set(left, top, left + width, top + height)
        this.mode = mode
    }

    fun setOnRangeClickListener(listener: OnRangeClickListener?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A copy keeps the stored range unmapped. Mode 0 maps it through the image matrix, and
        // both modes are then shifted by the padding, so a mode 1 left of 10 with 8 px left
        // padding starts at x 18.
        val target = RectF(range)
        if (mode == 0) imageMatrix.mapRect(target)
        target.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        // Every touch inside is consumed, the down included, so the gesture stays here and the
        // listener is called once, on the up.
        if (!target.contains(event.x, event.y)) return super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP) listener?.onRangeClick(this)
        return true
    }
}
