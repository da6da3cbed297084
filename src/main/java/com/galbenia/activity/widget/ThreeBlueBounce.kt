/*
 * Animates three dots by redrawing itself: each draw sizes the dots from the clock and, while
 * running, schedules the next frame 16 ms later through the drawable's callback. start and stop
 * switch that loop on and off, and visibility changes call them.
 */
package com.galbenia.activity.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import kotlin.math.abs

/**
 * A loading drawable: three blue dots that grow and shrink one after another.
 */
class ThreeBlueBounce : Drawable(), Animatable {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF2C62F6.toInt() }
    private var running = false
    private val frame = Runnable { invalidateSelf() }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Three dots of diameter width/3 fit side by side, and the height caps their size; the
        // centres sit at left + r, 3r and 5r.
        val radius = minOf(b.width() / 6f, b.height() / 2f)
        val time = SystemClock.uptimeMillis() % 1400 / 1400f
        for (i in 0 until 3) {
            // Each dot lags the previous one by 0.16 of the 1400 ms cycle, and its scale rises
            // from 0 to 1 and back over one cycle: at time 0.5 the scales are 1, 0.68 and 0.36.
            val phase = (time - i * 0.16f + 1f) % 1f
            val scale = 1f - abs(phase * 2 - 1f)
            canvas.drawCircle(b.left + radius * (1 + 2 * i), b.exactCenterY(), radius * scale, paint)
        }
        if (running) scheduleSelf(frame, SystemClock.uptimeMillis() + 16)
    }

    override fun start() {
        running = true
        invalidateSelf()
    }

    override fun stop() {
        running = false
        unscheduleSelf(frame)
    }

    override fun isRunning() = running

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        if (visible) start() else stop()
        return super.setVisible(visible, restart)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
