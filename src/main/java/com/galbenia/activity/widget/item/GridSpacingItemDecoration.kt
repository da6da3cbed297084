/*
 * Splits one spacing value between neighbouring cells by column, so every gap between columns
 * totals the spacing.
 */
package com.galbenia.activity.widget.item

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps of spacing px between the cells of a grid of [spanCount] columns; with [includeEdge] the outer
 * edges get the same gap.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    spacing: Number,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    private val spacing = spacing.toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // The column is the position modulo spanCount, so each item is taken as one span wide.
        val column = position % spanCount
        if (includeEdge) {
            // With 3 columns and spacing 30, columns get left/right 30/10, 20/20 and 10/30: 30 at
            // every gap and outer edge.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            // Without edges the same columns get 0/20, 10/10 and 20/0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
