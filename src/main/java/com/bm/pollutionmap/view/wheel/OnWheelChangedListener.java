/*
 * WheelView calls this from setCurrentItem with the previous and the new item index.
 */
package com.bm.pollutionmap.view.wheel;

/**
 * Told when a wheel's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
