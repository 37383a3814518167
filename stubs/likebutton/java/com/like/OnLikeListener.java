package com.like;

/**
 * Stand-in for the listener of the library com.github.jd-alexander:LikeButton, which the registry
 * does not serve.
 */
public interface OnLikeListener {

    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
