/*
 * Keeps the frame in cropRect, in view pixels, and redraws it on every change. On ACTION_DOWN the
 * touch handling decides whether the gesture resizes a corner (corner 0–3) or moves the whole
 * frame (moving). Each later move applies under that mode until the finger lifts. Then both are
 * reset and the listener gets a copy of the frame. A touch that starts outside the frame and away
 * from the corners is refused, so views beneath can take it.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A crop frame drawn over a picture: the outside is dimmed, dragging inside moves the frame and dragging a
 * corner resizes it, within the view. The listener hears when a drag starts and gets the frame when it ends.
 */
public class CropImageView2 extends View {

    /**
     * Coordinates are relative to this view. setCropRect copies the given rect and getCropRect
     * returns copies, so callers never hold this instance.
     */
    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dim = new Path();
    /**
     * How close a touch must be to a corner, on both axes, to grab it: 24 dp.
     */
    private final float touchSlop;
    /**
     * The smallest width and height a resize may leave: 48 dp.
     */
    private final float minSize;
    private OnMoveFinishListener onMoveFinishListener;
    /**
     * Index of the grabbed corner, or -1 for none; set on down and cleared on up or cancel.
     */
    private int corner = -1;
    private boolean moving;
    private float lastX, lastY;

    public CropImageView2(Context context) {
        this(context, null);
    }

    public CropImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minSize = 48 * density;
        dimPaint.setColor(0x80000000);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        // Even-odd filling of the view rect plus the frame rect leaves the inside of the frame
        // unpainted, so only the outside is dimmed.
        dim.setFillType(Path.FillType.EVEN_ODD);
    }

    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        invalidate();
    }

    public RectF getCropRect() {
        return new RectF(cropRect);
    }

    public void setOnMoveFinishListener(OnMoveFinishListener listener) {
        onMoveFinishListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dim.reset();
        dim.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dim.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(dim, dimPaint);
        canvas.drawRect(cropRect, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Corners are checked before the inside, so a touch near a corner, even inside the
                // frame, resizes rather than moves.
                corner = findCorner(x, y);
                moving = corner < 0 && cropRect.contains(x, y);
                // Returning false on down means no further events of this gesture reach this view.
                if (corner < 0 && !moving) return false;
                lastX = x;
                lastY = y;
                if (onMoveFinishListener != null) {
                    onMoveFinishListener.onMoveStart();
                    // Both start callbacks are called, one after the other.
                    onMoveFinishListener.onStartMove();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the previous event, not from the down point, so each
                // move applies only the change since the last event.
                float dx = x - lastX, dy = y - lastY;
                lastX = x;
                lastY = y;
                if (moving) {
                    // Clamps the step so the frame stays inside the view. With width 1000, left
                    // 100 and right 900, a dx of 150 becomes 100 and the right edge stops at 1000.
                    dx = Math.max(-cropRect.left, Math.min(dx, getWidth() - cropRect.right));
                    dy = Math.max(-cropRect.top, Math.min(dy, getHeight() - cropRect.bottom));
                    cropRect.offset(dx, dy);
                } else {
                    // Resizing uses the absolute finger position rather than the delta.
                    resizeCorner(x, y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                corner = -1;
                moving = false;
                if (onMoveFinishListener != null) {
                    onMoveFinishListener.onMoveFinish(getCropRect());
                }
                return true;
            default:
                // Other actions, such as extra pointers, are consumed without any effect.
                return true;
        }
    }

    /** Corners are numbered 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left; -1 when none is near. */
    private int findCorner(float x, float y) {
        float[][] points = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
        for (int i = 0; i < points.length; i++) {
            // Corners are checked in index order, so when the frame is smaller than twice the
            // slop, the first matching corner wins.
            if (Math.abs(points[i][0] - x) < touchSlop && Math.abs(points[i][1] - y) < touchSlop) return i;
        }
        return -1;
    }

    private void resizeCorner(float x, float y) {
        // The finger position is clamped to the view, so no edge can leave it.
        x = Math.max(0, Math.min(x, getWidth()));
        y = Math.max(0, Math.min(y, getHeight()));
        // Corners 0 and 3 own the left edge, and the others own the right; an edge stops minSize
        // short of the opposite one. With right at 500 and minSize 144, left stays at 356 or less
        // even if the finger goes further.
        if (corner == 0 || corner == 3) cropRect.left = Math.min(x, cropRect.right - minSize);
        else cropRect.right = Math.max(x, cropRect.left + minSize);
        if (corner == 0 || corner == 1) cropRect.top = Math.min(y, cropRect.bottom - minSize);
        else cropRect.bottom = Math.max(y, cropRect.top + minSize);
    }

    public interface OnMoveFinishListener {
        void onMoveFinish(RectF cropRect);

        default void onMoveStart() {
        }

        default void onStartMove() {
        }
    }
}
