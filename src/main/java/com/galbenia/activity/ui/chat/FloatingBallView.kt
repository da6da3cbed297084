/*
 * Draws a floating ball, either a bitmap or a filled circle when no bitmap is set, and lets the
 * user drag it inside a ConstraintLayout parent by changing its margins. A touch that never moves
 * more than 5 pixels counts as a click. After a drag, the ball slides to the nearer horizontal
 * edge. Three seconds later a posted runnable fades and narrows it into a half-hidden state. The
 * next touch-down cancels that runnable and animates the ball back to full view. onDraw reads the
 * side, hidden flag, ratio and alpha fields that the touch handling and animators update.
 */
package com.galbenia.activity.ui.chat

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

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Sets the view's size, because onMeasure always reports a square of twice this value; the
     * default of 60 gives 120 by 120 pixels.
     */
    private var radius = 60f
    private val imageBounds = RectF()
    private var ballImage: Bitmap? = null
    private var onClickListener: (() -> Unit)? = null
    
    // 触摸相关变量
    private var isDragging = false
    /**
     * These hold raw screen coordinates and are updated only after a move passes the threshold, so
     * small moves add up until they cross it.
     */
    private var lastX = 0f
    private var lastY = 0f
    
    // 自动贴边相关变量
    private var isLeftSideSticking = false
    /**
     * This is set as soon as an animation starts, not when it ends, and it guards both animate
     * methods against running twice.
     */
    private var isHalfHidden = false
    private var edgeDetectionHandler = Handler(Looper.getMainLooper())
    private var edgeDetectionRunnable: Runnable? = null
    private var hiddenRatio = 1.0f // 裁剪比例，1.0为全显，0.0为完全隐藏
    /**
     * This is applied only to the paint in onDraw, so it fades what is drawn, while View's own
     * alpha property stays as it is.
     */
    private var alpha = 255 // 透明度，0-255
    private var animationDuration = 300L // 动画持续时间

    init {
        paint.color = Color.BLUE
        paint.style = Paint.Style.FILL
        elevation = 10f
        isClickable = true
        isFocusable = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        // 应用透明度
        paint.alpha = alpha
        
        // The bitmap is scaled into drawRect rather than cropped, so in the half-hidden state the
        // whole image is squeezed. For example, a width of 120 and a ratio of 0.67 give 80.4
        // pixels, placed at 0 to 80.4 on the left side or 39.6 to 120 on the right side.
        ballImage?.let {
            // 如果是半隐藏状态，只显示部分图片
            val visibleWidth = if (isHalfHidden) {
                width * hiddenRatio
            } else {
                width.toFloat()
            }
            
            val drawRect = if (isLeftSideSticking) {
                RectF(0f, 0f, visibleWidth, height.toFloat())
            } else {
                RectF(width - visibleWidth, 0f, width.toFloat(), height.toFloat())
            }
            
            canvas.drawBitmap(it, null, drawRect, paint)
        } ?: run {
            // 如果没有设置图片，绘制默认圆形
            val x = if (isLeftSideSticking) radius else width - radius
            // Because the view is 2 times radius wide, both x choices put the centre in the
            // middle. Only the drawn radius shrinks, for example from 60 to 40.2 at a ratio of
            // 0.67.
            val y = height / 2f
            
            // 如果是半隐藏状态，只显示部分圆形
            val drawRadius = if (isHalfHidden) radius * hiddenRatio else radius
            canvas.drawCircle(x, y, drawRadius, paint)
        }
    }

    /**
     * The measure specs are ignored, so the parent's constraints cannot resize the ball.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (radius * 2).toInt()
        setMeasuredDimension(size, size)
    }

    /**
     * 设置悬浮球颜色
     */
    fun setBallColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /**
     * 设置大小
     */
    fun setSize(radiusInPixels: Float) {
        radius = radiusInPixels
        requestLayout()
    }

    /**
     * 设置图片
     */
    fun setBallImage(image: Bitmap) {
        ballImage = image
        invalidate()
    }

    /**
     * 设置点击事件
     */
    fun setOnBallClickListener(listener: () -> Unit) {
        onClickListener = listener
    }

    /**
     * 实现触摸事件处理
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX
        val y = event.rawY

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The drag flag is reset on every press. Returning true for ACTION_DOWN is what
                // makes the later MOVE and UP events reach this view.
                isDragging = false
                lastX = x
                lastY = y
                // 取消之前的边缘检测
                cancelEdgeDetection()
                // 如果当前处于半隐藏状态，恢复到全显状态
                if (isHalfHidden) {
                    animateToFullVisible()
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = x - lastX
                val dy = y - lastY
                
                // 如果移动距离超过阈值，认为是拖动
                if (Math.abs(dx) > 5 || Math.abs(dy) > 5) {
                    // Once set, this stays true until the next press, so an UP that follows any
                    // real drag is never treated as a click.
                    isDragging = true
                    
                    // 获取父布局
                    val parent = parent as? ConstraintLayout
                    if (parent != null) {
                        // 更新位置
                        val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                        // The margins move by the finger's delta and are then clamped. For
                        // example, with a parent 1080 wide and a ball 120 wide, leftMargin is kept
                        // between 0 and 960.
                        layoutParams.leftMargin += dx.toInt()
                        layoutParams.topMargin += dy.toInt()
                        
                        // 限制在父布局范围内
                        if (layoutParams.leftMargin < 0) {
                            layoutParams.leftMargin = 0
                        } else if (layoutParams.leftMargin + width > parent.width) {
                            layoutParams.leftMargin = parent.width - width
                        }
                        
                        if (layoutParams.topMargin < 0) {
                            layoutParams.topMargin = 0
                        } else if (layoutParams.topMargin + height > parent.height) {
                            layoutParams.topMargin = parent.height - height
                        }
                        
                        setLayoutParams(layoutParams)
                    }
                    // The anchor moves only after a move is applied, so the next delta is measured
                    // from here.
                    lastX = x
                    lastY = y
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                // A press without a drag fires the click listener. After a drag, the ball snaps to
                // an edge instead.
                if (!isDragging) {
                    // 如果没有拖动，认为是点击事件
                    onClickListener?.invoke()
                } else {
                    // 检查是否需要贴边
                    checkIfStickToEdge()
                }
                return true
            }
            else -> {
                // Other actions, including ACTION_CANCEL, go to View's default handling and do not
                // trigger a snap.
                return super.onTouchEvent(event)
            }
        }
    }

    /**
     * 检查是否需要贴边
     */
    private fun checkIfStickToEdge() {
        val parent = parent as? ConstraintLayout ?: return
        val layoutParams = layoutParams as? ConstraintLayout.LayoutParams ?: return
        
        // 判断离左侧还是右侧更近
        val isCloserToLeft = layoutParams.leftMargin < parent.width / 2
        // The side is stored before the slide starts so onDraw anchors the ball to that edge. For
        // example, in a parent 1080 wide, a leftMargin of 500 is below 540, so the ball goes left
        // to 0; otherwise it goes to parent width minus its own width.
        isLeftSideSticking = isCloserToLeft
        
        // 计算目标位置
        val targetLeftMargin = if (isCloserToLeft) 0 else parent.width - width
        
        // 创建动画效果
        val animator = ValueAnimator.ofInt(layoutParams.leftMargin, targetLeftMargin)
        animator.duration = 200
        animator.interpolator = DecelerateInterpolator()
        // Each frame writes into the same LayoutParams object and asks for a new layout, so the
        // margin follows the animation over 200 ms.
        animator.addUpdateListener { animation ->
            layoutParams.leftMargin = animation.animatedValue as Int
            requestLayout()
        }
        // The slide runs on its own while the three-second hide countdown starts at once, counted
        // from the start of the snap.
        animator.start()
        
        // 调度边缘检测
        scheduleEdgeDetection()
    }
    
    /**
     * 调度边缘检测，3秒后隐藏
     */
    private fun scheduleEdgeDetection() {
        // 取消之前的检测
        cancelEdgeDetection()
        
        // 创建新的检测任务
        edgeDetectionRunnable = Runnable {
            // 3秒后隐藏
            animateToHalfHidden()
        }
        
        // 延迟3秒执行
        edgeDetectionHandler.postDelayed(edgeDetectionRunnable!!, 3000)
    }
    
    /**
     * 取消边缘检测
     */
    private fun cancelEdgeDetection() {
        // The pending hide is removed and the reference cleared, so a second call does nothing and
        // a touch-down before three seconds keeps the ball fully shown.
        edgeDetectionRunnable?.let {
            edgeDetectionHandler.removeCallbacks(it)
            edgeDetectionRunnable = null
        }
    }
    
    /**
     * 动画过渡到半隐藏状态
     */
    private fun animateToHalfHidden() {
        // The ratio and alpha animations run side by side with the same duration and each redraws
        // the view on every frame.
        if (isHalfHidden) return
        
        // 裁剪动画
        val cropAnimator = ValueAnimator.ofFloat(1.0f, 0.67f)
        cropAnimator.duration = animationDuration
        cropAnimator.interpolator = DecelerateInterpolator()
        cropAnimator.addUpdateListener { animation ->
            hiddenRatio = animation.animatedValue as Float
            invalidate()
        }
        cropAnimator.start()
        
        // 透明度动画
        val alphaAnimator = ValueAnimator.ofInt(255, 153)
        alphaAnimator.duration = animationDuration
        alphaAnimator.interpolator = DecelerateInterpolator()
        alphaAnimator.addUpdateListener { animation ->
            alpha = animation.animatedValue as Int
            invalidate()
        }
        alphaAnimator.start()
        
        // The flag flips right away, so the reverse animation always starts from 0.67 and 153 even
        // if this one has not finished.
        isHalfHidden = true
    }
    
    /**
     * 动画过渡到全显状态
     */
    private fun animateToFullVisible() {
        // Nothing happens unless the ball is half hidden, so a touch-down on a fully shown ball
        // does not restart any animation.
        if (!isHalfHidden) return
        
        // 裁剪动画
        val cropAnimator = ValueAnimator.ofFloat(0.67f, 1.0f)
        cropAnimator.duration = animationDuration
        cropAnimator.interpolator = DecelerateInterpolator()
        cropAnimator.addUpdateListener { animation ->
            hiddenRatio = animation.animatedValue as Float
            invalidate()
        }
        cropAnimator.start()
        
        // 透明度动画
        val alphaAnimator = ValueAnimator.ofInt(153, 255)
        alphaAnimator.duration = animationDuration
        alphaAnimator.interpolator = DecelerateInterpolator()
        alphaAnimator.addUpdateListener { animation ->
            alpha = animation.animatedValue as Int
            invalidate()
        }
        alphaAnimator.start()
        
        // Cleared at once, the same as in animateToHalfHidden, so a later three-second runnable
        // can hide the ball again.
        isHalfHidden = false
    }
}
