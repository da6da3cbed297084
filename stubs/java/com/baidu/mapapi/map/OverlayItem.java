// Plain stand-in for the old Baidu map SDK v2 (com.baidu.mapapi / com.baidu.platform), a native map service that can't run here: a marker at a point, with title, snippet and drawable.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class OverlayItem {
    private final GeoPoint mPoint;
    private final String mTitle;
    private final String mSnippet;
    private Drawable mMarker;

    public OverlayItem(GeoPoint pPoint, String pTitle, String pSnippet) {
        mPoint = pPoint;
        mTitle = pTitle;
        mSnippet = pSnippet;
    }

    public void setMarker(Drawable pMarker) {
        mMarker = pMarker;
    }
}
