/*
 * Draws four vertical bars that grow and shrink without end, centred on a light rounded
 * background. There is one ValueAnimator per bar. Each one writes its bar's height into the shared
 * lineHeight array and calls invalidate. onDraw reads that array and spreads the bars evenly
 * across the padded width. The animators list owns the running animators: detaching cancels and
 * empties it, and attaching restarts them only when it is empty, so attaching does not add a
 * second set.
 */
package com.galbenia.activity.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.min

class LineWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 画笔配置
    private val linePaint = Paint().apply {
        // The stroke width equals lineWidth, which onDraw subtracts when it spaces the bars, so
        // the spacing math assumes the two are the same.
        color = ContextCompat.getColor(context, android.R.color.black)
        strokeWidth = 4f
    }


    /**
     * Fills the rounded background, which onDraw paints before the bars.
     */
    private val bgPaint = Paint().apply {  color = Color.parseColor("#E9EFFE")}
    // 线条参数
    private val lineWidth = 4f
    /**
     * onDraw recomputes this from the current width before reading it.
     */
    private var lineSpacing = 25f // 线条间距
    /**
     * The indexes match lineHeightRanges and lineStartTimes. Each value starts at 20, the lower
     * bound of every range.
     */
    private val lineHeight = floatArrayOf(20f, 20f, 20f, 20f) // 初始高度

    // 每根线条的跳动范围（左侧和右侧两根线高度较小，中间两根较大）
    private val lineHeightRanges = arrayOf(
        Pair(20f, 30f), // 第一根线：小范围跳动
        Pair(20f, 50f), // 第二根线：大范围跳动
        Pair(20f, 50f), // 第三根线：大范围跳动
        Pair(20f, 30f)  // 第四根线：小范围跳动
    )

    // 每根线条的起跳延迟（实现参差感），单位：毫秒
    private val lineStartTimes = longArrayOf(0, 100, 200, 300)

    // 单根线条动画周期时长
    private val lineDuration = 500L // 单根线条上下跳动的总周期

    // 动画
    private val animators = mutableListOf<ValueAnimator>()

    // 初始化动画
    init {
        // Animations start on construction, before the view is attached or measured; detaching
        // cancels and clears them and attaching again restarts them.
        startAnimations()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After construction the list is already full, so the first attach does not start
        // duplicates; only a re-attach after a detach restarts them.
        if (animators.isEmpty()) startAnimations()
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops the update listeners from calling invalidate on a detached view.
        animators.forEach { it.cancel() }
        animators.clear()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 1. 获取父布局传递的宽高尺寸和测量模式
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // 2. 定义默认宽高（像素）
        val defaultWidth = 120
        // These defaults are used when the parent gives no limit, or are capped by its AT_MOST
        // size.
        val defaultHeight = 120

        // 3. 计算最终宽高
        val finalWidth = when (widthMode) {
            // 给定精确值：取父容器提供的尺寸
            MeasureSpec.EXACTLY -> widthSize
            // 最大值：默认值不超过父容器提供的尺寸
            MeasureSpec.AT_MOST -> min(defaultWidth, widthSize)
            // 未指定：使用默认值
            else -> defaultWidth
        }

        val finalHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(defaultHeight, heightSize)
            else -> defaultHeight
        }

        // 4. 设置最终的测量尺寸（必须调用，否则宽高无效）
        setMeasuredDimension(finalWidth, finalHeight)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The background covers the whole view and ignores padding; the corner radii are 14 px
        // horizontal and 17 px vertical.
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), 14f, 17f, bgPaint)
        val centerY = height / 2f
        // 重新计算线条间距，确保均分画布
        lineSpacing = (width-(lineWidth*4)-paddingEnd-paddingStart) / 3f // 4根线 → 3个间隔
        val startX = paddingStart + lineWidth // 首根线条起始X

        repeat(4) {
            // Each bar is symmetric about centerY: with height 120 and a bar height of 50, it runs
            // from y 35 to 85.
            for (i in 0 until 4) {
                // 计算当前线条的中心X坐标（匀速分布）
                val x = startX + i * lineSpacing
                // 当前线条高度（随动画实时更新）
                val currentHeight = lineHeight[i]
                // 绘制上下对称的线条（从中心向上/下延伸）
                canvas.drawLine(
                    x,
                    centerY - currentHeight / 2, // 上半部分
                    x,
                    centerY + currentHeight / 2, // 下半部分
                    linePaint
                )
            }
        }
    }

    // 为每根线条单独启动动画
    private fun startAnimations() {
        for (i in 0 until 4) {
            // 创建针对当前线条的动画（使用该线条的专属高度范围）
            val animator = ValueAnimator.ofFloat(lineHeightRanges[i].first, lineHeightRanges[i].second).apply {
                duration = lineDuration
                startDelay = lineStartTimes[i] // 起跳延迟（实现参差）
                // With REVERSE and INFINITE, a middle bar goes from 20 to 50 in 500 ms and back in
                // 500 ms. The start delays of 0 to 300 ms shift only the first cycle, so the bars
                // stay out of phase.
                repeatMode = ValueAnimator.REVERSE // 反向跳动（上下往复）
                repeatCount = ValueAnimator.INFINITE // 无限循环

                addUpdateListener { animation ->
                    lineHeight[i] = animation.animatedValue as Float
                    invalidate()
                }
            }
            animator.start()
            animators.add(animator)
        }
    }
}
