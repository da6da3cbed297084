package com.galbenia.activity.ext

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * 防重复点击监听，对 View.OnClickListener 的简单封装
 */
fun View.setSafeClick(block: (View) -> Unit) {
    // Without an interval stored on this view, clickInterval reads -1, so every tap passes the
    // check. An interval set earlier by the other overload stays in the tag and still applies.
    setOnClickListener { if (shouldTriggerClick()) block(this) }
}

/**
 * 判断是否需要触发点击事件
 * @return true 表示需要执行点击逻辑，false 表示跳过
 */
private fun View.shouldTriggerClick(): Boolean {
    val currentTime = System.currentTimeMillis()
    // lastClickTime is updated on every tap, including skipped ones. A burst of taps spaced closer
    // than the interval therefore keeps being suppressed until a gap of at least the interval
    // occurs.
    val shouldTrigger = currentTime - lastClickTime >= clickInterval
    lastClickTime = currentTime
    return shouldTrigger
}

/**
 * 获取点击间隔时间（毫秒），保存在 View 的 tag 中
 */
private var View.clickInterval: Long
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else -1L
    set(value) = setTag(1123461123, value)

/**
 * 获取上一次点击时间（毫秒），保存在 View 的 tag 中
 */
private var View.lastClickTime: Long
    get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else 0L
    set(value) = setTag(1123460103, value)

// ==================== 携带间隔时间的防重复点击扩展 ====================

/**
 * 防重复点击监听，支持自定义间隔时间
 * @param interval 点击间隔时间（毫秒），默认 600ms
 * @param block 点击回调
 */
fun View.setSafeClick(interval: Long = 600, block: (View) -> Unit) {
    // The interval is stored on the view's tag when the listener is registered, so each view keeps
    // its own interval.
    clickInterval = interval
    setOnClickListener { if (shouldTriggerClick()) block(this) }
}
fun setGradientBackground(root: View, normalRender: GradientDrawable.() -> Unit) {
    GradientDrawable().apply(normalRender).let { drawable ->
        root.background = drawable  // 使用View的setter
    }

}
