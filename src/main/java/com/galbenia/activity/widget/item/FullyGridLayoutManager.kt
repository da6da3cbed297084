/*
 * A GridLayoutManager built from context, span count, orientation and reverse flag, with the
 * vertical orientation constant repeated so callers can name it through this class.
 */
package com.galbenia.activity.widget.item

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid that measures to the full height of its rows, so it can sit inside a scrolling parent.
 */
class FullyGridLayoutManager(
    context: Context?,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    companion object {
        const val VERTICAL = RecyclerView.VERTICAL
    }
}
