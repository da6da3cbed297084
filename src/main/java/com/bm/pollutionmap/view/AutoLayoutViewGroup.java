/*
 * Flow layout: onMeasure runs through the children in order, wrapping when the next one would pass
 * the content width, and reports the widest row and the total height. onLayout repeats the same
 * wrapping rule with the final width and places each child. Both passes skip GONE children, and
 * the two loops must keep the same rule or children would fall outside the measured size. The gap
 * setters request a new layout.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new row when a row is full. paddingHor is the gap between
 * children of a row, paddingVer the gap between rows; setMargin sets both.
 */
public class AutoLayoutViewGroup extends ViewGroup {

    private int paddingHor;
    private int paddingVer;

    public AutoLayoutViewGroup(Context context) {
        this(context, null);
    }

    public AutoLayoutViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both gaps start at 8dp, turned into pixels with the screen density.
        paddingHor = paddingVer = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setPaddingHor(int paddingHor) {
        this.paddingHor = paddingHor;
        requestLayout();
    }

    public void setPaddingVer(int paddingVer) {
        this.paddingVer = paddingVer;
        requestLayout();
    }

    public void setMargin(int margin) {
        paddingHor = paddingVer = margin;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, every child stays on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Measures each child against the group's specs, less its padding.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The x > 0 test keeps a child wider than the row from leaving an empty row before it;
            // it gets a row of its own. With width 300, gaps of 8 and three children 120 wide, the
            // first ends at x 128 and the second at 256; the third would reach 376 > 300, so it
            // starts row two at y = rowHeight + 8.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + paddingVer;
                rowHeight = 0;
            }
            x += w + paddingHor;
            // The gap after the last child of a row is not counted as used width.
            usedWidth = Math.max(usedWidth, x - paddingHor);
            rowHeight = Math.max(rowHeight, h);
        }
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // The last row adds its height with no gap after it.
        int height = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final bounds rather than the measure spec, so the rows match onMeasure only
        // when the group gets the width it measured for.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + paddingVer;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x, top = getPaddingTop() + y;
            child.layout(left, top, left + w, top + h);
            x += w + paddingHor;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
