/*
 * Once started with a target position, this scroller lines that item up with the list's top edge.
 * Only the vertical preference is overridden, so horizontal scrolling keeps the default.
 */
package com.galbenia.activity.ui.climate

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Smooth scroller that stops with the target item at the top of the list. */
class TopSnappedSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
