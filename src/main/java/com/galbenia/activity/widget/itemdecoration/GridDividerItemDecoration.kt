/*
 * Spaces grid cells with the same per-column split as an edge-less grid, taking the column count
 * from the GridLayoutManager.
 */
package com.galbenia.activity.widget.itemdecoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of 4 dp between the cells of a grid, none on its outer edges.
 */
class GridDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * 4 dp rounded to whole pixels.
     */
    private val space = (4 * context.resources.displayMetrics.density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Without a GridLayoutManager the list counts as one column: no side gaps, and a gap above
        // every row but the first.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        if (position >= spanCount) outRect.top = space
    }
}
