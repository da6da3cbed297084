/*
 * Draws count dots centred in the view, their size and spacing scaled by screen density.
 * setUpWithViewPager reads the page count and current page and reads them again on every page
 * change. onMeasure, onDraw and onTouchEvent all place dots through dotX, so drawing and hit
 * testing agree. A tap only marks a dot selected and calls the listener; moving the pager is left
 * to the listener.
 */
package com.mibelix.common.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of a ViewPager, the current page's dot filled. Tapping a dot tells
 * the listener which page it stands for.
 */
public class CircleIndicatorView extends View {

    public interface OnIndicatorClickListener {
        void onSelected(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count;
    private int selected;
    private OnIndicatorClickListener listener;

    public CircleIndicatorView(Context context) {
        this(context, null);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // At density 2 the radius is 6px and the space between dots is 16px.
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void setOnIndicatorClickListener(OnIndicatorClickListener listener) {
        this.listener = listener;
    }

    /** Follows the pager's page count and current page from now on. */
    public void setUpWithViewPager(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        // An adapter that is set later is picked up only on the next page change.
        count = adapter == null ? 0 : adapter.getCount();
        selected = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                PagerAdapter current = pager.getAdapter();
                count = current == null ? 0 : current.getCount();
                selected = position;
                requestLayout();
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width fits count dots plus the gaps between them: 3 dots at density 2 need 3*12 +
        // 2*16 = 68px plus padding, and no dots leaves only the padding.
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float dotX(int index) {
        float total = count * 2 * radius + Math.max(0, count - 1) * spacing;
        // Centres the row in the actual width: 68px of dots in a 100px view puts the centres at
        // 22, 50 and 78.
        return (getWidth() - total) / 2 + radius + index * (2 * radius + spacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.WHITE : Color.argb(0x80, 0xFF, 0xFF, 0xFF));
            canvas.drawCircle(dotX(i), getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && count > 0) {
            for (int i = 0; i < count; i++) {
                // Each dot takes taps within radius plus half a gap of its centre, 14px either
                // side at density 2, so the zones of neighbouring dots meet.
                if (Math.abs(event.getX() - dotX(i)) <= radius + spacing / 2) {
                    selected = i;
                    invalidate();
                    if (listener != null) listener.onSelected(i);
                    break;
                }
            }
        }
        // Consuming the touch whenever there are dots is what lets ACTION_UP reach this view,
        // because the down event has to be taken first.
        return count > 0;
    }
}
