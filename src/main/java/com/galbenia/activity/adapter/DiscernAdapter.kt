/*
 * Adds a public setter that forwards a tapped position to the parent adapter's setPos.
 */
package com.galbenia.activity.adapter

/**
 * Recognition results of the share editor: the older list, with setClickPosition for the tap
 * toggle.
 */
class DiscernAdapter : com.bm.pollutionmap.adapter.DiscernAdapter() {
    fun setClickPosition(position: Int) = setPos(position)
}
