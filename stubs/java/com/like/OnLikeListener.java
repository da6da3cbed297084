// Stand-in for LikeButton's OnLikeListener (com.like), which no registry here serves.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
