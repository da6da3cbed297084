/*
 * Extends ScrollView to pass each change of scroll position to an optional listener. When
 * full-page mode is on, it also snaps to the nearest multiple of its own height after a touch
 * ends.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A scroll view that reports its scroll position to an {@link OnScrollListener}; with setScrollFullPage(true) a
 * released scroll settles on the nearest whole page.
 */
public class BlueScrollView extends ScrollView {

    private OnScrollListener onScrollListener;
    private boolean scrollFullPage;

    public BlueScrollView(Context context) {
        this(context, null);
    }

    public BlueScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setScrollFullPage(boolean scrollFullPage) {
        this.scrollFullPage = scrollFullPage;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Only the new offsets are passed on; the old values are dropped.
            onScrollListener.onScroll(l, t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Normal handling, including any fling, runs first, and the snap is applied after it.
        boolean handled = super.onTouchEvent(ev);
        int action = ev.getActionMasked();
        // The check for getHeight() > 0 avoids dividing by zero before layout.
        if (scrollFullPage && getHeight() > 0 && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            // A page is the view's own height. With height 800 and scrollY 1300 the ratio is
            // 1.625, which rounds to page 2, so the view settles at 1600.
            int page = Math.round(getScrollY() / (float) getHeight());
            smoothScrollTo(0, page * getHeight());
        }
        return handled;
    }

    public interface OnScrollListener {
        void onScroll(int scrollX, int scrollY);
    }
}
