/*
 * Wraps one GradientDrawable: each setter configures it, or stores a field for size and angle, and
 * returns this for chaining. The Drawable overrides forward bounds, drawing, alpha and colour
 * filter to the inner shape. The orientation is worked out inside setGradientColors, so
 * setGradientAngle has to be called before it.
 */
package com.mibelix.common.widget.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * A shape background set up in a chain of calls (shape, size, corners, fill, stroke, gradient); it
 * draws a GradientDrawable built from them.
 */
public class ShapeDrawable extends Drawable {

    private final GradientDrawable shape = new GradientDrawable();
    /**
     * In Drawable terms -1 means no intrinsic size, so the view's own size decides the bounds.
     */
    private int width = -1;
    private int height = -1;
    private int angle;

    /** One of GradientDrawable.RECTANGLE, OVAL, LINE, RING. */
    public ShapeDrawable setShape(int shapeType) {
        shape.setShape(shapeType);
        return this;
    }

    /** The intrinsic size; -1 (or a LayoutParams constant) fills the view. */
    public ShapeDrawable setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ShapeDrawable setRadius(int radius) {
        shape.setCornerRadius(radius);
        return this;
    }

    public ShapeDrawable setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // GradientDrawable wants an x and a y radius per corner, clockwise from top left, so each
        // value fills two slots.
        shape.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        return this;
    }

    public ShapeDrawable setSolidColor(int color) {
        shape.setColor(color);
        return this;
    }

    public ShapeDrawable setStroke(int width, int color, float dashWidth, float dashGap) {
        // A dashWidth of 0 draws a solid stroke.
        shape.setStroke(width, color, dashWidth, dashGap);
        return this;
    }

    /** The gradient direction in degrees, a multiple of 45 (0: left to right). */
    public ShapeDrawable setGradientAngle(int angle) {
        this.angle = angle;
        return this;
    }

    public ShapeDrawable setGradientColors(int[] colors) {
        GradientDrawable.Orientation[] orientations = {GradientDrawable.Orientation.LEFT_RIGHT,
                GradientDrawable.Orientation.BL_TR, GradientDrawable.Orientation.BOTTOM_TOP,
                GradientDrawable.Orientation.BR_TL, GradientDrawable.Orientation.RIGHT_LEFT,
                GradientDrawable.Orientation.TR_BL, GradientDrawable.Orientation.TOP_BOTTOM,
                GradientDrawable.Orientation.TL_BR};
        // The angle is folded into 0 to 359 and divided by 45, rounding down: 90 picks BOTTOM_TOP,
        // -90 becomes 270 and picks TOP_BOTTOM, and 100 is treated like 90.
        shape.setOrientation(orientations[((angle % 360 + 360) % 360) / 45]);
        shape.setColors(colors);
        return this;
    }

    public void intoBackground(View view) {
        view.setBackground(this);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // The inner shape only learns its size through this forwarding; without it the shape would
        // draw at zero size.
        shape.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        shape.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        shape.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shape.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, so the view never treats this background as opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
