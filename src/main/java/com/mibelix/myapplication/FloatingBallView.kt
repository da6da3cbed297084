/*
 * Draws a ball that can be dragged, either a filled circle or a supplied bitmap, and moves it by
 * changing its ConstraintLayout margins as the finger moves. A touch that never moves more than 5
 * px counts as a click and calls the registered callback. A drag instead slides the ball to the
 * nearer left or right edge of the parent. Sliding to an edge starts a 3-second timer that shrinks
 * and fades the drawing, and the next touch cancels that timer and restores full size. onDraw
 * reads the hiddenRatio, alpha and isLeftSideSticking fields that the animators write.
 */
package com.mibelix.myapplication

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

class FloatingBallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Radius in pixels. onMeasure sizes the view to its diameter, so the default 60 gives a
     * 120×120 view.
     */
    private var radius: Float = 60f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLUE
        style = Paint.Style.FILL
    }
    
    // 是否正在被拖动
    private var isDragging = false
    // 上一次触摸位置
    private var lastX = 0f
    private var lastY = 0f
    // 点击回调
    private var onClickListener: (() -> Unit)? = null
    // 球体图标
    private var ballImage: Bitmap? = null
    /**
     * Set as soon as the half-hide animation starts and cleared as soon as the restore starts. It
     * stops either animation from running twice in a row.
     */
    private var isHalfHidden = false
    private val imageBounds = RectF()
    /**
     * Share of the width or radius that gets drawn: 1 when fully visible, 0.67 when half hidden.
     */
    private var hiddenRatio = 1f
    /**
     * Paint alpha applied on each draw: 255 normally, 153 when half hidden.
     */
    private var alpha = 255
    private var animationDuration = 300L
    /**
     * Bound to the main looper, so the delayed half-hide runs on the UI thread.
     */
    private var edgeDetectionHandler = Handler(Looper.getMainLooper())
    private var edgeDetectionRunnable: Runnable? = null
    /**
     * Set by the last edge snap. It picks the side that onDraw anchors the shrunk image or circle
     * to.
     */
    private var isLeftSideSticking = false

    init {
        // 设置阴影高度
        elevation = 10f
        // 设置可点击
        isClickable = true
        isFocusable = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        paint.alpha = alpha
        
        if (ballImage != null) {
            // Example: width 120 at ratio 0.67 gives an 80.4 px wide target rect, starting at x=0
            // when stuck left or at x=39.6 when stuck right.
            val hiddenWidth = if (isHalfHidden) width * hiddenRatio else width.toFloat()
            val src = null
            val dst = if (isLeftSideSticking) {
                // 吸附左边时图片缩放到左侧区域
                RectF(0f, 0f, hiddenWidth, height.toFloat())
            } else {
                // 吸附右边时图片缩放到右侧区域
                RectF(width - hiddenWidth, 0f, width.toFloat(), height.toFloat())
            }
            canvas.drawBitmap(ballImage!!, src, dst, paint)
        } else {
            // The center stays one radius from the stuck side while the drawn radius shrinks, e.g.
            // from 60 to 40.2 at ratio 0.67.
            val adjustedRadius = if (isHalfHidden) radius * hiddenRatio else radius
            val cx = if (isLeftSideSticking) radius else width - radius
            canvas.drawCircle(cx, height / 2f, adjustedRadius, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming measure specs are ignored, and the view is always a square the size of the
        // ball's diameter.
        val size = (radius * 2).toInt()
        setMeasuredDimension(size, size)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Raw screen coordinates are used because the view itself moves during a drag, which would
        // shift coordinates taken relative to the view.
        val touchX = event.rawX
        val touchY = event.rawY

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = false
                lastX = touchX
                lastY = touchY
                // 取消边缘检测
                cancelEdgeDetection()
                // 如果当前是半隐藏状态，立即恢复全显示
                if (isHalfHidden) {
                    animateToFullVisible()
                }
                // Returning true on DOWN claims the gesture, so the MOVE and UP events reach this
                // view.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = touchX - lastX
                val deltaY = touchY - lastY
                
                // lastX and lastY change only after a move passes 5 px on either axis, so small
                // moves add up: three 2 px moves make 6 px and start the drag.
                if (Math.abs(deltaX) > 5 || Math.abs(deltaY) > 5) {
                    isDragging = true
                    val parent = parent as? ConstraintLayout
                    if (parent != null) {
                        val params = layoutParams as ConstraintLayout.LayoutParams
                        
                        // 更新位置
                        params.leftMargin += deltaX.toInt()
                        params.topMargin += deltaY.toInt()
                        
                        // 确保不超出父容器边界
                        if (params.leftMargin < 0) {
                            params.leftMargin = 0
                        } else if (params.leftMargin + width > parent.width) {
                            params.leftMargin = parent.width - width
                        }
                        
                        if (params.topMargin < 0) {
                            params.topMargin = 0
                        } else if (params.topMargin + height > parent.height) {
                            params.topMargin = parent.height - height
                        }
                        
                        // Assigning layoutParams again makes the view lay out at the new margins.
                        layoutParams = params
                    }
                    
                    lastX = touchX
                    lastY = touchY
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                // A gesture whose moves never passed the threshold counts as a click. Any drag
                // snaps to an edge instead.
                if (!isDragging) {
                    // 只有在不是拖动的情况下才触发点击
                    onClickListener?.invoke()
                } else {
                    // 吸附到屏幕边缘
                    checkIfStickToEdge()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    // 吸附到较近的一侧边缘
    private fun checkIfStickToEdge() {
        val parent = parent as? ConstraintLayout ?: return
        val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
        
        // 位于父容器左半边时吸附左边，否则吸附右边
        isLeftSideSticking = params.leftMargin < parent.width / 2
        val targetMargin = if (isLeftSideSticking) {
            0  // 完全吸附到左边
        } else {
            parent.width - width  // 完全吸附到右边
        }
        
        // Each animation frame writes straight into the same params object, and requestLayout
        // applies the new margin.
        ValueAnimator.ofInt(params.leftMargin, targetMargin).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                params.leftMargin = animator.animatedValue as Int
                requestLayout()
            }
            start()
        }
        
        // 启动边缘检测
        scheduleEdgeDetection()
    }

    private fun scheduleEdgeDetection() {
        // Cancelling first leaves at most one pending half-hide runnable.
        cancelEdgeDetection()
        edgeDetectionRunnable = Runnable {
            animateToHalfHidden()
        }
        edgeDetectionHandler.postDelayed(edgeDetectionRunnable!!, 3000) // 3秒后触发
    }

    private fun cancelEdgeDetection() {
        edgeDetectionRunnable?.let {
            edgeDetectionHandler.removeCallbacks(it)
            edgeDetectionRunnable = null
        }
    }

    private fun animateToHalfHidden() {
        // The ratio and alpha animators run in parallel over animationDuration, and each frame
        // invalidates to redraw. The flag flips at once, before they finish.
        if (isHalfHidden) return
        
        // 创建“半隐藏”动画：
        // 1. 隐藏比例 hiddenRatio 从 1f 缓慢降到 0.67f
        // 2. alpha 从 255 降到 153
        ValueAnimator.ofFloat(1f, 0.67f).apply {
            duration = animationDuration
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                hiddenRatio = animator.animatedValue as Float
                invalidate()
            }
            start()
        }
        
        ValueAnimator.ofInt(255, 153).apply {
            duration = animationDuration
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                alpha = animator.animatedValue as Int
                invalidate()
            }
            start()
        }
        
        isHalfHidden = true
    }

    private fun animateToFullVisible() {
        // Reverses both half-hide animations in parallel and clears the flag right away, so a
        // touch during the fade-out still restores the ball.
        if (!isHalfHidden) return
        
        // 创建“恢复全显示”动画：
        // 反向从 0.67f 到 1f 等
        ValueAnimator.ofFloat(0.67f, 1f).apply {
            duration = animationDuration
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                hiddenRatio = animator.animatedValue as Float
                invalidate()
            }
            start()
        }
        
        ValueAnimator.ofInt(153, 255).apply {
            duration = animationDuration
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                alpha = animator.animatedValue as Int
                invalidate()
            }
            start()
        }
        
        isHalfHidden = false
    }

    // 设置球体颜色
    fun setBallColor(color: Int) {
        paint.color = color
        invalidate()
    }

    // 设置球体大小（单位：像素）
    fun setSize(radiusInPixels: Float) {
        // requestLayout is needed because onMeasure derives the view size from the radius.
        radius = radiusInPixels
        requestLayout()
    }

    // 设置球体图标
    fun setBallImage(image: Bitmap) {
        ballImage = image
        invalidate()
    }

    // 设置点击回调
    fun setOnBallClickListener(listener: () -> Unit) {
        onClickListener = listener
    }
}
