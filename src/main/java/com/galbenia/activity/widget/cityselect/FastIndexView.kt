/*
 * Draws the letters A to Z in equal cells down the view and turns touches into letters. Each touch
 * maps its y to a cell, highlights it and reports the letter when the cell changes; lifting or
 * cancelling clears the highlight and reports completion.
 */
package com.galbenia.activity.widget.cityselect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The letter index beside the city list: touching or sliding over a letter reports it to the
 * [OnLetterUpdateListener]; letting go reports onComplete.
 */
class FastIndexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnLetterUpdateListener {
        fun onLetterUpdate(index: String?)
        fun onComplete()
    }

    private val letters = ('A'..'Z').map { it.toString() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 11 * resources.displayMetrics.scaledDensity
    }
    private var listener: OnLetterUpdateListener? = null
    private var touched = -1

    fun setListener(listener: OnLetterUpdateListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = height / letters.size.toFloat()
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == touched) 0xFF3E8EF7.toInt() else Color.GRAY
            // Subtracting half of ascent plus descent moves the baseline so that each letter is
            // centred vertically in its cell.
            canvas.drawText(letter, width / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // The cell is the y fraction of the height times 26, clamped: at height 520, y 130
                // gives 6.5, so cell 6 and "G"; sliding above or below the bar reports A or Z.
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                if (index != touched) {
                    touched = index
                    listener?.onLetterUpdate(letters[index])
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touched = -1
                listener?.onComplete()
                invalidate()
            }
        }
        // Every event is consumed so the view keeps receiving the moves and the up.
        return true
    }
}
