/*
 * A vertical LinearLayout that passes its touches to a ScrollPanelGesture, which then moves the
 * whole view.
 */
package com.bm.pollutionmap.view.panel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A vertical panel over the map that the user can drag open and closed; see {@link ScrollPanelGesture}.
 */
public class ScrollPanelView extends LinearLayout {

    private final ScrollPanelGesture gesture;

    public ScrollPanelView(Context context) {
        this(context, null);
    }

    public ScrollPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        gesture = new ScrollPanelGesture(this);
    }

    public void setScroller(ScrollPanelGesture.IScroller scroller) {
        gesture.setScroller(scroller);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The gesture decides first; if it does not claim the touch, the normal intercept rules
        // apply and the children keep it.
        return gesture.onInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every touch that reaches this view goes to the gesture, which always consumes it, so
        // taps on empty parts of the panel do not pass through to views below.
        return gesture.onTouchEvent(ev);
    }
}
