/*
 * WheelView signals the start on the first drag or release, and the finish once its settle
 * animation has ended.
 */
package com.bm.pollutionmap.view.wheel;

/**
 * Told when the user starts turning a wheel and when it has come to rest.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
