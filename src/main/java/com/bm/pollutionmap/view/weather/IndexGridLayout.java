/*
 * A GridView set up in the constructor with four columns, a transparent selector and a faint
 * divider paint. onMeasure and dispatchDraw then change how it is sized and what is painted over
 * the cells.
 */
package com.bm.pollutionmap.view.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * A grid of adapter items in a set number of columns that grows to show all its rows (it sits in scrolling
 * screens). Unless setNeedDividerLine(false), thin lines separate the cells.
 */
public class IndexGridLayout extends GridView {

    private final Paint dividerPaint = new Paint();
    private boolean needDividerLine = true;

    public IndexGridLayout(Context context) {
        this(context, null);
    }

    public IndexGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dividerPaint.setColor(0x1F000000);
        setNumColumns(4);
        // A transparent selector hides the press and focus highlight on cells.
        setSelector(android.R.color.transparent);
    }

    public void setColumnCount(int count) {
        setNumColumns(count);
    }

    public void setNeedDividerLine(boolean need) {
        needDividerLine = need;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size passed is the largest a MeasureSpec can hold, since the top two bits carry the
        // mode. Passing it as AT_MOST makes GridView measure every row instead of fitting a
        // scrolling parent's height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the lines lie over the cell backgrounds.
        super.dispatchDraw(canvas);
        if (!needDividerLine) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each cell gets lines on its right and bottom edges only. The last column and last
            // row therefore get an outer line, while the top and left edges get none.
            canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), dividerPaint);
            canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), dividerPaint);
        }
    }
}
