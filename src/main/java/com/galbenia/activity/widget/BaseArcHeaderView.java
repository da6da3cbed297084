package com.galbenia.activity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A header background whose bottom edge is an outward arc, filled with the shader a subclass gives. The shader
 * is built on the first draw after resetShader; subclasses read their colours in readAttributes.
 */
public abstract class BaseArcHeaderView extends View {

    private static final int[] ATTRS = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.useLevel,
            android.R.attr.angle, android.R.attr.centerX};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Shader shader;

    public BaseArcHeaderView(Context context) {
        this(context, null);
    }

    public BaseArcHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseArcHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS, defStyle, 0);
        readAttributes(context, typedArray);
        typedArray.recycle();
    }

    public abstract void readAttributes(Context context, TypedArray typedArray);

    public abstract Shader getShader();

    public void resetShader() {
        shader = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shader == null) {
            shader = getShader();
        }
        paint.setShader(shader);
        float arc = getHeight() / 5f;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth(), getHeight() - arc);
        path.quadTo(getWidth() / 2f, getHeight() + arc, 0, getHeight() - arc);
        path.close();
        canvas.drawPath(path, paint);
    }
}
