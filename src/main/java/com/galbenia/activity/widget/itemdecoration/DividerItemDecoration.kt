/*
 * Reserves one pixel below each row but the last in getItemOffsets and fills that pixel in onDraw,
 * across the parent's width less padding and margin on each side.
 */
package com.galbenia.activity.widget.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A 1 px grey line under every row of a vertical list but the last, inset [marginDp] dp on both sides.
 */
class DividerItemDecoration @JvmOverloads constructor(context: Context, marginDp: Int = 0) :
    RecyclerView.ItemDecoration() {

    /**
     * Rounded to whole pixels: 15 dp at density 1.5 is 22.5, plus 0.5 gives 23 px.
     */
    private val margin = (marginDp * context.resources.displayMetrics.density + 0.5f).toInt()
    private val paint = Paint().apply { color = 0xFFE5E5E5.toInt() }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With an empty adapter count - 1 is -1, so no row gets a gap.
        if (position != RecyclerView.NO_POSITION && position < count - 1) outRect.bottom = 1
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        val left = parent.paddingLeft + margin
        val right = parent.width - parent.paddingRight - margin
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            // The line follows the row's bottom margin and translation, so it moves with animated
            // rows.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin + child.translationY.toInt()
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + 1).toFloat(), paint)
        }
    }
}
