/*
 * Each tap flips a star image and tells the listener; unlike the library, XML attributes reach
 * only FrameLayout and pick no icon.
 */
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for the like button of the library com.github.jd-alexander:LikeButton, which the
 * registry does not serve: a star that a tap switches on or off, without animation.
 */
public class LikeButton extends FrameLayout implements View.OnClickListener {

    private ImageView icon;
    private boolean isChecked;
    private OnLikeListener likeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setLiked(false);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        setLiked(!isChecked);
        if (likeListener != null) {
            if (isChecked) {
                likeListener.liked(this);
            } else {
                likeListener.unLiked(this);
            }
        }
    }

    public void setLiked(Boolean status) {
        isChecked = status;
        icon.setImageResource(status ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    public boolean isLiked() {
        return isChecked;
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        this.likeListener = likeListener;
    }
}
