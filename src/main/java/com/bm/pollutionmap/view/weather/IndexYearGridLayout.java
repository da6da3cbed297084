/*
 * Inherits everything from IndexGridLayout, including its four default columns, full-height
 * measuring and cell lines.
 */
package com.bm.pollutionmap.view.weather;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The year calendar's grid of day cells.
 */
public class IndexYearGridLayout extends IndexGridLayout {

    public IndexYearGridLayout(Context context) {
        super(context);
    }

    public IndexYearGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
