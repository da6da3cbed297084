/*
 * Cycles a one-line text view through a list. setTextContent resets it to the first line and, with
 * two or more lines, schedules the runnable, which shows the next line, slides it up from one view
 * height below and reposts itself every 3 s.
 */
package com.galbenia.activity.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line ticker: the lines given to setTextContent are shown in turn, each for three seconds, rolling up
 * from below.
 */
class ScrollTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var lines: List<String> = emptyList()
    private var index = 0
    private val next = object : Runnable {
        override fun run() {
            if (lines.isEmpty()) return
            index = (index + 1) % lines.size
            text = lines[index]
            translationY = height.toFloat()
            animate().translationY(0f).setDuration(300).start()
            postDelayed(this, 3000)
        }
    }

    init {
        maxLines = 1
    }

    fun setTextContent(content: List<String>?) {
        // Dropping the pending step first keeps only one cycle running when the content is
        // replaced.
        removeCallbacks(next)
        lines = content ?: emptyList()
        index = 0
        text = lines.firstOrNull() ?: ""
        if (lines.size > 1) postDelayed(next, 3000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(next)
    }
}
