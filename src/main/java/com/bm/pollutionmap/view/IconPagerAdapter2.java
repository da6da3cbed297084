/*
 * Gives a page's picture path under two method names. Each default only calls the other, so
 * implementations must override at least one.
 */
package com.bm.pollutionmap.view;

/**
 * A pager adapter whose pages have a picture, shown as its icon by {@link ViewPagerIndicator}. Implementations
 * give the picture under either name.
 */
public interface IconPagerAdapter2 {

    default String getIconPath(int index) {
        return getIconUrl(index);
    }

    default String getIconUrl(int index) {
        return getIconPath(index);
    }
}
