// Stand-in for ConsecutiveScroller (com.donkingliang.consecutivescroller), which no registry here serves: a ViewPager that can sit inside a ConsecutiveScrollerLayout (sized to its height there).
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Adds nothing to ViewPager in this stub; the library's version lets the ConsecutiveScrollerLayout
 * scroll the current page's content.
 */
public class ConsecutiveViewPager extends ViewPager {
    public ConsecutiveViewPager(Context context) {
        super(context);
    }

    public ConsecutiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
