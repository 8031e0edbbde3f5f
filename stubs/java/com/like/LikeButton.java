// Small working replacement for the like-button library's LikeButton (not served here): a tap
// flips the state and reports liked or unLiked; the state shows as a solid circle, red when liked
// and grey when not.
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class LikeButton extends View {
    private final GradientDrawable circle = new GradientDrawable();
    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setShape(GradientDrawable.OVAL);
        setBackground(circle);
        setLiked(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setLiked(!liked);
                if (onLikeListener != null) {
                    if (liked) {
                        onLikeListener.liked(LikeButton.this);
                    } else {
                        onLikeListener.unLiked(LikeButton.this);
                    }
                }
            }
        });
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        circle.setColor(liked ? Color.RED : Color.GRAY);
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }
}
