/*
 * A 55dp image that can be dragged inside its parent and reports taps to a listener. onTouchEvent
 * records the start position and time on DOWN. On MOVE it switches to dragging once the finger
 * passes the system touch slop, then moves the view. On UP it either treats a short, still touch
 * as a click through performClick, or animates a dragged view to the nearest edge with snapToEdge.
 * The drag fields are shared state that each DOWN resets.
 */
package com.galbenia.activity.widget.float_

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.galbenia.activity.R
import com.galbenia.activity.ext.dip2px
import kotlin.math.abs

class FloatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var isDragging = false
    /**
     * The view's position at touch-down, in parent coordinates. The touch fields below hold raw
     * screen coordinates, and only their difference is added to these.
     */
    private var initialX = 0f
    private var initialY = 0f
    private var initialTouchX = 0f
    private var initialTouchY = 0f

    // For click handling
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var touchStartTime = 0L
    /**
     * A touch held for 200 ms or longer never counts as a click, even without movement.
     */
    private val CLICK_DURATION_THRESHOLD = 200 // milliseconds

    // Click listener
    private var clickListener: OnFloatingViewClickListener? = null

    init {
        // Make the view clickable
        isClickable = true
        isFocusable = true

        alpha = 1.0f

        val imageView = ImageView(context).apply {
            layoutParams = LayoutParams(dip2px(55), dip2px(55))
            setImageResource(R.mipmap.ipe_blue_ai)
        }

        addView(imageView)
    }

    fun setOnFloatingViewClickListener(listener: OnFloatingViewClickListener) {
        clickListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = x
                initialY = y
                initialTouchX = event.rawX
                initialTouchY = event.rawY
                isDragging = false
                touchStartTime = System.currentTimeMillis()
                // Returning true here is needed to receive the following MOVE and UP events.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - initialTouchX
                val dy = event.rawY - initialTouchY

                if (!isDragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    isDragging = true
                }

                if (isDragging) {
                    val parentView = parent as? ViewGroup
                    // The bounds keep the whole view inside the parent. For example, with a parent
                    // 1080 wide and a view 165 wide, x stays in 0..915.
                    val maxX = (parentView?.width ?: 0) - width.toFloat()
                    val maxY = (parentView?.height ?: 0) - height.toFloat()
                    // Adding the finger's total movement to the start position keeps the view
                    // under the finger without a jump.
                    x = (initialX + dx).coerceIn(0f, maxX)
                    y = (initialY + dy).coerceIn(0f, maxY)
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                val touchDuration = System.currentTimeMillis() - touchStartTime
                val dx = abs(event.rawX - initialTouchX)
                val dy = abs(event.rawY - initialTouchY)

                // Check if this was a click (not a drag and quick touch)
                if (!isDragging && touchDuration < CLICK_DURATION_THRESHOLD &&
                    dx < touchSlop && dy < touchSlop
                ) {
                    // This is a click, perform it
                    performClick()
                    return true
                }

                // If it was dragged, snap to edge
                if (isDragging) {
                    snapToEdge()
                }
                // UP is consumed even for a long still press, so that case neither clicks nor
                // snaps.
                return true
            }
        }
        // Other actions, such as CANCEL, go to the default handling, and isDragging stays set
        // until the next DOWN.
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        // The listener runs before the default click handling.
        clickListener?.onFloatingViewClick()
        return super.performClick()
    }

    private fun snapToEdge() {
        val parentView = parent as? ViewGroup ?: return
        val parentWidth = parentView.width
        val parentHeight = parentView.height
        val distToLeft = x
        val distToRight = parentWidth - (x + width)
        val distToTop = y
        val distToBottom = parentHeight - (y + height)

        // Only the axis of the single nearest edge moves. For a 1080x1920 parent and a 165x165
        // view at (800, 300), the distances are 800, 115, 300 and 1455, so x becomes 915 and y
        // stays 300. On ties, left wins over right and top over bottom.
        val minDist = minOf(distToLeft, distToRight, distToTop, distToBottom)
        val newX: Float = when {
            minDist == distToLeft -> 0f
            minDist == distToRight -> (parentWidth - width).toFloat()
            else -> x
        }
        val newY: Float = when {
            minDist == distToTop -> 0f
            minDist == distToBottom -> (parentHeight - height).toFloat()
            else -> y
        }
        animate().x(newX).y(newY).setDuration(200).start()
    }
}
