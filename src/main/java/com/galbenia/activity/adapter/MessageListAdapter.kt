package com.galbenia.activity.adapter

/**
 * Message rows of the message centre (swipe-to-delete when isSwipe): the older list, with
 * setOnDeleteClickListener for the delete button.
 */
class MessageListAdapter(isSwipe: Boolean) : com.bm.pollutionmap.adapter.MessageListAdapter(isSwipe) {
    fun setOnDeleteClickListener(listener: OnSwipeListener) = setOnDelListener(listener)
}
