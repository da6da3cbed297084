/*
 * Each default method returns the other's result, so an implementation must override at least one
 * of getIconPath and getImagePath.
 */
package com.bm.pollutionmap.view.weather;

/**
 * A pager adapter whose pages are pictures, so a {@link com.bm.pollutionmap.view.DragViewPagerIndicator} can show
 * their thumbnails. Implementations give the path under either name.
 */
public interface DragViewPagerIndicatorAdapter {

    int getItemPosition(Object object);

    default String getIconPath(int position) {
        return getImagePath(position);
    }

    default String getImagePath(int position) {
        return getIconPath(position);
    }
}
