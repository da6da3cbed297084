// Stand-in for Drake Net (com.drake.net), which no registry here serves: a counter on the main looper that calls finish when it reaches end.
package com.drake.net.time

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/** Counts from [start] to [end], one step each [period] after [initialDelay]. */
class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0,
) {
    private val handler = Handler(Looper.getMainLooper())
    private var count = start
    private var onFinish: (Interval.(Long) -> Unit)? = null
    private val tick = object : Runnable {
        override fun run() {
            if (count == end) {
                onFinish?.invoke(this@Interval, count)
                return
            }
            // Steps only upward in this stub; the library counts down when start is above end.
            count++
            handler.postDelayed(this, unit.toMillis(period))
        }
    }

    fun finish(block: Interval.(Long) -> Unit): Interval = apply { onFinish = block }

    /** Stops counting when [owner] is destroyed. */
    fun life(owner: LifecycleOwner): Interval = apply {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) handler.removeCallbacks(tick)
        })
    }

    fun start(): Interval = apply {
        count = start
        handler.postDelayed(tick, unit.toMillis(initialDelay))
    }
}
