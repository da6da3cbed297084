/*
 * Gates ViewPager's own touch handling on one flag: with canScroll false the pager neither
 * intercepts nor consumes touches, so its pages' children still get taps while setCurrentItem
 * keeps changing pages.
 */
package com.bm.pollutionmap.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A view pager whose swiping can be turned off with setCanScroll(false); pages then change only in code.
 */
public class ShareViewPager extends ViewPager {

    private boolean canScroll = true;

    public ShareViewPager(Context context) {
        super(context);
    }

    public ShareViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also leaves the gesture unclaimed, so it goes back up to the parent.
        return canScroll && super.onTouchEvent(ev);
    }
}
