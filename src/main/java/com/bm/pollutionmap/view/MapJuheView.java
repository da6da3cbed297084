/*
 * Draws a cluster marker as a square TextView with a filled circle behind its centred white text.
 * Subclasses change fillPaint or override drawCircle to draw other shapes under the same text.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A round map marker for a cluster of points: a filled circle with its text (the count) in the middle.
 */
public class MapJuheView extends AppCompatTextView {

    protected final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapJuheView(Context context) {
        this(context, null);
    }

    public MapJuheView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // An 8 dp padding keeps the text inside the circle's edge.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        fillPaint.setColor(0xCC3E8EF7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the larger side so the circle fits the text. For example, text measuring 40 x 24
        // gives a 40 x 40 view.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is drawn before the text, so the text stays on top.
        drawCircle(canvas);
        super.onDraw(canvas);
    }

    protected void drawCircle(Canvas canvas) {
        // The radius is half the smaller side, so the circle touches the edges of the view.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, fillPaint);
    }
}
