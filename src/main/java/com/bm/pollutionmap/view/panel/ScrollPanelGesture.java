/*
 * Drives a panel's vertical translation from touch events passed on by its host view.
 * onInterceptTouchEvent decides whether a drag belongs to the panel. onTouchEvent then moves the
 * panel step by step and animates it to the nearer end on release. Every move goes through report,
 * which turns the translation into an open share for the IScroller. The closed offset is worked
 * out again from the panel's current height each time, so a resized panel keeps correct bounds.
 */
package com.bm.pollutionmap.view.panel;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Moves a panel up and down with vertical drags: the panel slides between fully open (no offset) and closed
 * (only the bottom part down to the collapsed offset shows), and settles at the nearer end on release. The
 * {@link IScroller} says whether the panel's content can still scroll (then a downward drag is the content's)
 * and hears the open share (1 open, 0 closed) as the panel moves.
 */
public class ScrollPanelGesture {

    public interface IScroller {
        void setScrollRate(float rate, boolean scrollUp);

        int getMinTitleHeight();

        int getMaxTitleHeight();

        boolean canScroll();
    }

    private final View panel;
    private final int touchSlop;
    private IScroller scroller;
    private float downY, lastY;
    private boolean dragging;

    public ScrollPanelGesture(View panel) {
        this.panel = panel;
        touchSlop = ViewConfiguration.get(panel.getContext()).getScaledTouchSlop();
    }

    public void setScroller(IScroller scroller) {
        this.scroller = scroller;
    }

    private float collapsedOffset() {
        // When closed, a third of the panel stays visible, or the scroller's minimum title height
        // if that is larger: a 900 px panel with a 200 px title closes to an offset of 600.
        int visible = Math.max(scroller == null ? 0 : scroller.getMinTitleHeight(), panel.getHeight() / 3);
        return Math.max(0, panel.getHeight() - visible);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                // The panel counts as open only at exactly zero translation.
                boolean open = panel.getTranslationY() == 0;
                boolean contentScrolls = scroller != null && scroller.canScroll();
                // While the panel is open, an upward drag, or any drag while the content can still
                // scroll, is left to the content. In every other state a move past the slop takes
                // the gesture.
                if (Math.abs(dy) > touchSlop && !(open && (dy < 0 || contentScrolls))) {
                    dragging = true;
                    // Restarting from this point stops the slop distance from making the panel
                    // jump on the first move.
                    lastY = ev.getRawY();
                }
                break;
        }
        return dragging;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moves by the change since the last event. Raw screen coordinates are used
                // because the panel moves under the finger, which would shift its local y.
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                moveTo(panel.getTranslationY() + dy, dy < 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The panel settles open when it is less than halfway to closed: with a 600 px
                // closed offset, 250 opens and 350 closes.
                boolean up = panel.getTranslationY() < collapsedOffset() / 2;
                panel.animate().translationY(up ? 0 : collapsedOffset()).setDuration(200)
                        .setUpdateListener(a -> report(up)).start();
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float offset, boolean up) {
        // Clamped between 0 and collapsedOffset, so the panel goes neither above open nor below
        // closed.
        panel.setTranslationY(Math.max(0, Math.min(offset, collapsedOffset())));
        report(up);
    }

    private void report(boolean up) {
        float max = collapsedOffset();
        if (scroller != null) {
            // The open share is 1 at zero offset and 0 when fully closed; offset 150 of 600 gives
            // 0.75. A range of zero counts as open.
            scroller.setScrollRate(max == 0 ? 1f : 1f - panel.getTranslationY() / max, up);
        }
    }
}
