/*
 * Expands a GridView to the full height of its cells so that a scrolling parent, not the grid,
 * does the scrolling.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A grid that grows to show all its cells, for use inside a scrolling parent.
 */
public class ExtraGridView extends GridView {

    public ExtraGridView(Context context) {
        super(context);
    }

    public ExtraGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring AT_MOST with a very large height makes the grid measure every cell and report
        // their total height. The size is shifted right by 2 because a MeasureSpec keeps its mode
        // in the top two bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
