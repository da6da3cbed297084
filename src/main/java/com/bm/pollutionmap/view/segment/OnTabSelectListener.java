/*
 * Two callbacks, each given a tab position: one for select, one for reselect.
 */
package com.bm.pollutionmap.view.segment;

public interface OnTabSelectListener {
    void onTabSelect(int position);
    void onTabReselect(int position);
}
