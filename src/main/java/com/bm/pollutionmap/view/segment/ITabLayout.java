/*
 * Implemented by tab layouts that can reapply their tab styles when asked.
 */
package com.bm.pollutionmap.view.segment;

public interface ITabLayout {
    void updateTabStyles();
}
