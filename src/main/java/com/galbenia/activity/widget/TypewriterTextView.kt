/*
 * Reveals a text on the main thread one character at a time, showing ever longer prefixes with a
 * pause between steps. The buffer currentText, the cursor index and the isPrinting flag are shared
 * by the public calls and the single coroutine held in printJob. startPrinting resets the buffer
 * and the cursor. appendText extends the buffer and restarts the loop only if it has stopped.
 * resumePrinting continues from the cursor. A height change beyond a density-scaled threshold is
 * reported through a callback. Detaching stops the loop but keeps the buffer and the cursor.
 */
package com.galbenia.activity.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlin.math.abs

class TypewriterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // ======================== 配置参数 ========================
    private var delay = 50L
    /**
     * startTyping cancels any earlier job before launching a new one, so only one loop writes the
     * text at a time.
     */
    private var printJob: Job? = null
    /**
     * This is the length of the next prefix to show. After the full text "ab" has been shown, it
     * stands at 3.
     */
    private var index = 0
    private val currentText = StringBuilder()
    private var isPrinting = false

    // 高度变化监听器
    private var onHeightChangedListener: (() -> Unit)? = null
    /**
     * Because it starts at 0, the first layout taller than the threshold fires the listener.
     */
    private var lastHeight = 0  // 上一次的高度

    // 高度变化阈值（避免抖动）
    private var heightChangeThreshold = 5

    // 使用独立的协程作用域，避免泄漏
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    init {
        // 将dp转换为px，确保不同分辨率下效果一致
        heightChangeThreshold = (heightChangeThreshold * context.resources.displayMetrics.density).toInt()
    }

    // ======================== 外部可调用方法 ========================

    /**
     * 设置高度变化监听器
     */
    fun setOnHeightChangedListener(listener: () -> Unit) {
        onHeightChangedListener = listener
    }

    /**
     * 重写onSizeChanged方法，监听高度变化
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 检测高度是否发生有效变化（超过阈值）
        if (abs(h - lastHeight) > heightChangeThreshold) {
            lastHeight = h
            onHeightChangedListener?.invoke()
        }
    }

    /**
     * 设置打字速度（毫秒/字）
     * @param speed 延迟时间（ms），必须 > 0
     */
    fun setTypingSpeed(speed: Long) {
        // A zero or negative speed throws IllegalArgumentException.
        require(speed > 0) { "打字速度必须大于0" }
        delay = speed
    }

    /**
     * 开始打印新文本
     * @param text 要打印的文字
     */
    fun startPrinting(text: String) {
        // The old loop is cancelled before the buffer is cleared, so it cannot read a half-reset
        // buffer.
        stopPrinting()

        currentText.apply {
            setLength(0)
            append(text)
        }

        index = 0
        isPrinting = true
        startTyping()
    }

    /**
     * 追加文字（二次连接）
     * @param text 追加的文本内容
     */
    fun appendText(text: String) {
        if (text.isEmpty()) return

        currentText.append(text)

        // A running loop sees the new characters, because its while condition rereads the length
        // on every pass. A finished loop restarts at index 3 after "ab" plus "c", and shows "abc".
        if (!isPrinting) {
            isPrinting = true
            startTyping()
        }
    }

    /**
     * 停止打字动画
     */
    fun stopPrinting() {
        isPrinting = false
        // The prefix already shown stays on screen.
        printJob?.cancel()
        printJob = null
    }

    /**
     * 恢复中断的打字
     */
    fun resumePrinting() {
        if (!isPrinting && index < currentText.length) {
            isPrinting = true
            startTyping()
        }
    }

    // ======================== 内部实现 ========================

    /**
     * 启动协程式打字循环
     */
    private fun startTyping() {
        printJob?.cancel()  // 确保之前的任务已清理

        printJob = coroutineScope.launch {
            // The loop ends when the full text has been shown, or when stopPrinting clears the
            // flag.
            while (index <= currentText.length && isPrinting) {
                try {
                    setText(
                        currentText.substring(0, index),
                        BufferType.NORMAL
                    )
                    index++

                    // 检查是否继续打印
                    if (index <= currentText.length) {
                        // 如果延时很小，使用yield而不是delay
                        if (delay <= 16) { // 约60fps的情况
                            // With 16 ms or less there is no timed pause, so the text can appear
                            // within a few frames.
                            yield() // 让出CPU但不延时
                        } else {
                            delay(delay)
                        }
                    } else {
                        // 确保状态正确
                        isPrinting = false
                    }

                } catch (e: Exception) {
                    // Cancellation is rethrown so that cancel ends the coroutine instead of being
                    // swallowed; any other error ends printing.
                    if (e is CancellationException) throw e
                    isPrinting = false
                    e.printStackTrace()
                }
            }

        }
    }

    // ======================== 生命周期安全处理 ========================

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping the only job frees the scope's work; the scope stays open for later startPrinting calls.
        stopPrinting()
    }

}
