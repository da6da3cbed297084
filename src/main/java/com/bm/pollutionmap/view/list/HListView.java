/*
 * Lays the adapter's children out in one row and scrolls that row sideways through the view's own
 * scroll offset. onMeasure lets each child take its natural width and sizes the view to the
 * tallest child. onLayout places the children left to right and clamps the scroll to the new
 * content width. A horizontal move past the touch slop takes over the gesture, drags then shift
 * the offset directly, and release starts an OverScroller fling that computeScroll advances frame
 * by frame, always between 0 and maxScroll.
 */
package com.bm.pollutionmap.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * A horizontal list: the adapter's items side by side, scrolled sideways by dragging or flinging.
 */
public class HListView extends AdapterView<ListAdapter> {

    private final OverScroller scroller;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private float lastX;
    private boolean dragging;

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are asked for a wrap-content height within this view's height spec, less the
        // vertical padding.
        int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), LayoutParams.WRAP_CONTENT);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified width lets each child be as wide as it wants, so the row can be wider
            // than the view and is scrolled.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The width is taken from the spec as given, and the height is the tallest child plus
        // padding, limited by the spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // After a layout change the content may be shorter, so the offset is clamped to the new
        // maximum.
        scrollTo(Math.min(getScrollX(), maxScroll()), 0);
    }

    private int maxScroll() {
        // Content width is the last child's right edge plus right padding: children ending at 500
        // with padding 10 in a 300 px view allow 210 px of scroll. The result is 0 when the
        // content fits.
        int content = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight() + getPaddingRight();
        return Math.max(0, content - getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                // A down during a fling stops it and claims the gesture at once, so that touch
                // halts the list and does not reach a child as a tap.
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // lastX is not updated on smaller moves, so the slop is measured from the down
                // point; vertical motion is ignored.
                if (Math.abs(ev.getX() - lastX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                }
                break;
        }
        // Returning true takes the rest of the gesture away from the child that was touched.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives a positive dx and scrolls toward the end of the row.
                int dx = (int) (lastX - ev.getX());
                lastX = ev.getX();
                // Stops parents such as a vertical scroller from taking the gesture once the row
                // is being dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollTo(Math.max(0, Math.min(getScrollX() + dx, maxScroll())), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second, and it is negated below because a leftward
                // fling (negative velocity) must raise the scroll x.
                velocityTracker.computeCurrentVelocity(1000);
                // The fling is limited to the range 0 to maxScroll, with no overscroll.
                scroller.fling(getScrollX(), 0, (int) -velocityTracker.getXVelocity(), 0, 0, maxScroll(), 0, 0);
                // The tracker is released here and obtained again on the next event, so each
                // gesture measures its own velocity.
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                // The redraw makes the framework call computeScroll, which starts stepping the
                // fling.
                postInvalidateOnAnimation();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        // While the fling runs, each frame moves to its current position and schedules the next
        // one; once it ends, the offset stays where it stopped.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }
}
