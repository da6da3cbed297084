/*
 * Draws sticky group headers for a RecyclerView from a callback that gives each adapter position a
 * group id and title. getItemOffsets reserves a header's height above each row that starts a
 * group, onDraw paints headers into that space, and onDrawOver paints the top row's header pinned
 * at the top padding, pushed up when the next group arrives.
 */
package com.galbenia.activity.widget.item

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Group headers for a list: a title bar above the first row of each group (rows of a group share the group id),
 * and the current group's title pinned at the top while scrolling.
 */
class CustomItemDecoration(context: Context, private val callback: TitleDecorationCallback) :
    RecyclerView.ItemDecoration() {

    interface TitleDecorationCallback {
        fun getGroupId(position: Int): String
        fun getGroupTitle(position: Int): String
    }

    private val density = context.resources.displayMetrics.density
    private val titleHeight = (28 * density).toInt()
    private val bgPaint = Paint().apply { color = Color.parseColor("#F5F5F5") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 13 * context.resources.displayMetrics.scaledDensity
    }

    /**
     * A row starts a group when it is the first row or its id differs from the row before, so the
     * callback is also asked about position - 1.
     */
    private fun isFirstInGroup(position: Int) =
        position == 0 || callback.getGroupId(position) != callback.getGroupId(position - 1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) outRect.top = titleHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
                // The header fills the gap reserved above the child, ending at the child's top.
                drawTitle(c, parent, child.top - titleHeight, callback.getGroupTitle(position))
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val first = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(first)
        if (position == RecyclerView.NO_POSITION) return
        var top = parent.paddingTop
        val next = position + 1
        // When the next row starts a new group and the top row's bottom comes within one header
        // height of the top, the pinned header follows that bottom: with an 84 px header and the
        // bottom at 50, it spans -34 to 50.
        if (next < (parent.adapter?.itemCount ?: 0) && isFirstInGroup(next) && first.bottom < top + titleHeight) {
            top = first.bottom - titleHeight
        }
        drawTitle(c, parent, top, callback.getGroupTitle(position))
    }

    private fun drawTitle(c: Canvas, parent: RecyclerView, top: Int, title: String) {
        c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(), (parent.width - parent.paddingRight).toFloat(),
            (top + titleHeight).toFloat(), bgPaint)
        val baseline = top + titleHeight / 2f - (textPaint.ascent() + textPaint.descent()) / 2
        c.drawText(title, parent.paddingLeft + 16 * density, baseline, textPaint)
    }
}
