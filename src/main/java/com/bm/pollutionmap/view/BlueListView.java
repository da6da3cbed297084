/*
 * Registers itself as its own scroll listener and forwards every scroll event to one
 * MyOnScrollChangedListener. It adds two derived facts: whether the last row is fully on screen,
 * and the scroll direction, which is reported only when it flips. The direction comes from
 * comparing the first visible position and its top edge with the previous event's values, kept in
 * lastFirst and lastTop. A flag set through setCanScroll blocks drags but not taps.
 */
package com.bm.pollutionmap.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that tells its {@link MyOnScrollChangedListener} about scrolling, whether the last row's bottom is shown
 * and when the scroll direction changes; setCanScroll(false) stops the user from scrolling it.
 */
public class BlueListView extends ListView implements AbsListView.OnScrollListener {

    private MyOnScrollChangedListener listener;
    private boolean canScroll = true;
    /**
     * Stays null until the first real movement, so the first movement always reports a direction.
     */
    private Boolean directionDown;
    private int lastFirst;
    private int lastTop;

    public BlueListView(Context context) {
        this(context, null);
    }

    public BlueListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes this object the ListView's scroll listener; a later setOnScrollListener call would
        // replace it and stop all forwarding.
        super.setOnScrollListener(this);
    }

    public void setMyOnScrollChangedListener(MyOnScrollChangedListener listener) {
        this.listener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, the list never intercepts, so children keep their touch events.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only move events are swallowed, so down and up still reach the list and row taps keep
        // working.
        if (!canScroll && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (listener != null) {
            listener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With no listener, direction tracking is skipped too, so lastFirst and lastTop may be
        // stale when a listener is set later.
        if (listener == null) return;
        View first = getChildAt(0);
        int top = first == null ? 0 : first.getTop();
        if (firstVisibleItem != lastFirst || top != lastTop) {
            // Down means the content moves up: either a later first position, or the same position
            // with its top edge higher. For example, first 3 at top -10 changing to first 3 at top
            // -40 counts as down.
            boolean down = firstVisibleItem > lastFirst || (firstVisibleItem == lastFirst && top < lastTop);
            if (directionDown == null || directionDown != down) {
                directionDown = down;
                listener.onScrollDirectionChanged(down);
            }
            lastFirst = firstVisibleItem;
            lastTop = top;
        }
        View last = getChildAt(getChildCount() - 1);
        // True only when the last adapter row is on screen and its bottom sits within the padded
        // height. For example, height 1000, bottom padding 20 and a last child bottom of 980 count
        // as true.
        boolean lastItemBottom = totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount
                && last != null && last.getBottom() <= getHeight() - getPaddingBottom();
        // Both overloads are called on every scroll event, the plain one first.
        listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, lastItemBottom);
    }

    public interface MyOnScrollChangedListener extends AbsListView.OnScrollListener {
        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, boolean lastItemBottom);

        void onScrollDirectionChanged(boolean isDirectionDown);
    }
}
