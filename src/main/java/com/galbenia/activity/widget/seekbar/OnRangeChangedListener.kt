/*
 * RangeSeekBar calls both start methods on touch down and both stop methods on release, with true
 * as the flag. Only onRangeChanged must be implemented.
 */
package com.galbenia.activity.widget.seekbar

/**
 * Told when a [RangeSeekBar]'s value changes and when the user starts and stops dragging it (under either pair
 * of names).
 */
interface OnRangeChangedListener {
    fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean)

    fun onStartTouch(view: RangeSeekBar?, isLeft: Boolean) {}

    fun onStopTouch(view: RangeSeekBar?, isLeft: Boolean) {}

    fun onStartTrackingTouch(seekBar: RangeSeekBar?, isFromUser: Boolean) {}

    fun onStopTrackingTouch(seekBar: RangeSeekBar?, isFromUser: Boolean) {}
}
