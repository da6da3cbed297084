// Stand-in for LikeButton (com.like), which no registry here serves: a heart that a tap toggles between liked (red)
// and not liked (grey), telling its OnLikeListener.
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class LikeButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setLiked(!liked);
            if (listener != null) {
                if (liked) {
                    listener.liked(this);
                } else {
                    listener.unLiked(this);
                }
            }
        });
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        invalidate();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float s = Math.min(w, h) * 0.8f;
        float l = (w - s) / 2;
        float t = (h - s) / 2;
        heart.reset();
        heart.moveTo(l + s / 2, t + s * 0.3f);
        heart.cubicTo(l + s / 2, t, l, t, l, t + s * 0.3f);
        heart.cubicTo(l, t + s * 0.6f, l + s / 2, t + s * 0.8f, l + s / 2, t + s);
        heart.cubicTo(l + s / 2, t + s * 0.8f, l + s, t + s * 0.6f, l + s, t + s * 0.3f);
        heart.cubicTo(l + s, t, l + s / 2, t, l + s / 2, t + s * 0.3f);
        heart.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A flat path in fixed red or grey, with none of the library's icon drawables, burst
        // animation or XML attributes.
        paint.setColor(liked ? 0xFFFF4D4F : 0xFFCCCCCC);
        canvas.drawPath(heart, paint);
    }
}
