/*
 * A LikeButton calls one of these after each tap, chosen by its new state.
 */
package com.galbenia.activity.widget.link

/**
 * Told when the user likes or un-likes with a [LikeButton].
 */
interface OnLikeListener {
    fun liked(likeButton: LikeButton)
    fun unLiked(likeButton: LikeButton)
}
