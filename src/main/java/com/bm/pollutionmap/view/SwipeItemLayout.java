/*
 * Touch handling runs in two stages: onInterceptTouchEvent watches a gesture until it turns
 * clearly horizontal and then takes it, and onTouchEvent moves the content by its translationX,
 * clamped between 0 (closed) and minus the widest menu child (open), then settle animates to the
 * nearer end. onLayout pins the menu children to the right edge, where the content, drawn last by
 * FrameLayout, covers them.
 */
package com.bm.pollutionmap.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row whose last child (the content) can be swiped left to uncover the other children (the menu) at its
 * right. Releasing past half the menu's width opens it, otherwise it closes; the delegate hears when a swipe
 * starts to open and when the row has opened or closed.
 */
public class SwipeItemLayout extends FrameLayout {

    private final int touchSlop;
    private SwipeItemLayoutDelegate delegate;
    private boolean swipeAble = true;
    /**
     * Whether the current gesture has been taken as a horizontal swipe; cleared on each down and
     * on release.
     */
    private boolean dragging;
    /**
     * Finger position and content translation at touch down; moves are measured from these, and
     * settle uses downOffset to tell a new opening from a row that was already open.
     */
    private float downX, downY, downOffset;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(SwipeItemLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setSwipeAble(boolean swipeAble) {
        this.swipeAble = swipeAble;
    }

    public void closeWithAnim() {
        settle(false);
    }

    private View content() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    private int menuWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            width = Math.max(width, getChildAt(i).getWidth());
        }
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount() - 1; i++) {
            View menu = getChildAt(i);
            // Right-aligns each menu child inside the padding and keeps FrameLayout's top: in a
            // 400 px row with no padding, a 120 px menu goes to 280..400.
            int r = right - left - getPaddingRight();
            menu.layout(r - menu.getMeasuredWidth(), menu.getTop(), r, menu.getTop() + menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeAble || content() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOffset = content().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Only a move past the slop that is more horizontal than vertical is taken, so
                // vertical list scrolling passes through; once taken, the parent is told not to
                // intercept.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // After this returns true, later events go straight to onTouchEvent, so the
                    // start-open report comes once per gesture, and only for a leftward drag from
                    // closed.
                    if (downOffset == 0 && dx < 0 && delegate != null) delegate.onSwipeItemLayoutStartOpen(this);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (!swipeAble || content == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downOffset = content.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Clamped to [-menu width, 0]: with a 120 px menu, moving 150 px left from closed
                // gives -120, and moving 50 px right from open gives -70.
                float offset = Math.max(-menuWidth(), Math.min(0, downOffset + ev.getX() - downX));
                content.setTranslationX(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Opens when more than half the menu shows: -70 with a 120 px menu is 70 > 60, so
                // it opens.
                settle(-content.getTranslationX() > menuWidth() / 2f);
                return true;
            default:
                return true;
        }
    }

    private void settle(final boolean open) {
        View content = content();
        if (content == null) return;
        float target = open ? -menuWidth() : 0;
        // Already at the target: no animation and no Closed report, and Opened is reported only
        // when the gesture started somewhere else.
        if (content.getTranslationX() == target) {
            if (open && downOffset != target && delegate != null) delegate.onSwipeItemLayoutOpened(this);
            return;
        }
        // After 200 ms the delegate hears Opened or Closed; each settle replaces the listener on
        // the content's animator.
        content.animate().translationX(target).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (delegate == null) return;
                if (open) delegate.onSwipeItemLayoutOpened(SwipeItemLayout.this);
                else delegate.onSwipeItemLayoutClosed(SwipeItemLayout.this);
            }
        }).start();
    }

    public interface SwipeItemLayoutDelegate {
        void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout);

        void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout);

        void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout);
    }
}
