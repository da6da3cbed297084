/*
 * Shows a star that flips on each click; the isLiked setter swaps the image, and the click handler
 * then calls the listener method matching the new state.
 */
package com.galbenia.activity.widget.link

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A like toggle shown as a filled or an empty star. A tap flips it and tells the [OnLikeListener]; setting
 * isLiked in code changes the look only.
 */
class LikeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var listener: OnLikeListener? = null

    var isLiked = false
        set(value) {
            field = value
            setImageResource(if (value) android.R.drawable.star_big_on else android.R.drawable.star_big_off)
        }

    init {
        // Assigning in init runs the setter, so the empty star shows from the start; the initial
        // value alone sets no image.
        isLiked = false
        setOnClickListener {
            isLiked = !isLiked
            if (isLiked) listener?.liked(this) else listener?.unLiked(this)
        }
    }

    fun setOnLikeListener(listener: OnLikeListener?) {
        this.listener = listener
    }
}
