/*
 * Draws an arc that starts at 12 o'clock and sweeps clockwise in proportion to current, with the
 * whole-number value and a unit centred when a unit is set. setPercentData replaces any running
 * animation with a ValueAnimator, which sends each frame through setCurrentData and so redraws.
 * The animator is kept in a field so setStop and the next setPercentData can cancel it. The
 * completion callback receives the computed duration and fires only when the animation ends on its
 * own.
 */
package com.bm.pollutionmap.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * A ring that fills clockwise to a percentage. setPercentData animates from the current value to the target at
 * 50 ms per percent (a full ring in 5 s) and calls the {@link CompleteInterface} when it gets there; setStop
 * halts it without calling.
 */
public class CirclePercentBar extends View {

    /**
     * Duration grows linearly with distance: going from 20 to 80 takes 60 × 50 = 3000 ms.
     */
    private static final long MS_PER_PERCENT = 50;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * The percentage currently drawn; values above 100 draw a full ring but are still printed as
     * given.
     */
    private float current;
    /**
     * An empty unit means no centre text is drawn.
     */
    private String unit = "";
    private ValueAnimator animator;
    private CompleteInterface completeListener;

    public CirclePercentBar(Context context) {
        this(context, null);
    }

    public CirclePercentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public void setComCompleteListener(CompleteInterface listener) {
        completeListener = listener;
    }

    public void setCurrentData(float percent) {
        current = percent;
        invalidate();
    }

    public void setPercentData(float target, String unit, Interpolator interpolator) {
        // Cancels any earlier run first, so two animators never write current at once and the
        // earlier one never reports completion.
        setStop();
        this.unit = unit == null ? "" : unit;
        // Zero when the target equals current, which gives an instant animation.
        final long duration = (long) (Math.abs(target - current) * MS_PER_PERCENT);
        animator = ValueAnimator.ofFloat(current, target);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> setCurrentData((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            // Animator.cancel() also delivers onAnimationEnd, so this flag is what stops a
            // cancelled run from looking complete.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && completeListener != null) {
                    completeListener.complete(duration);
                }
            }
        });
        animator.start();
    }

    public void setStop() {
        if (animator != null) {
            animator.cancel();
            // Cleared so that a second call to setStop does nothing.
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke width so the ring's outer edge meets the square bounds instead
        // of being cut off.
        float half = ringPaint.getStrokeWidth() / 2;
        // Uses the shorter side, which centres a square ring in a view that is not square.
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        // A start angle of -90 degrees is the top; current 50 sweeps 180 degrees.
        canvas.drawArc(oval, -90, 360 * Math.min(current, 100f) / 100f, false, ringPaint);
        if (!unit.isEmpty()) {
            // Shifting by half of ascent plus descent puts the middle of the text on the view's
            // centre. The value is truncated, so 42.9 shows as 42.
            canvas.drawText((int) current + unit, getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    public interface CompleteInterface {
        void complete(float duration);
    }
}
