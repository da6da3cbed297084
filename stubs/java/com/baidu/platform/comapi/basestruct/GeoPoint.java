// Plain stand-in for the old Baidu map SDK v2 (com.baidu.mapapi / com.baidu.platform), a native map service that can't run here: a point in micro-degrees.
package com.baidu.platform.comapi.basestruct;

public class GeoPoint {
    private final int mLatitudeE6;
    private final int mLongitudeE6;

    public GeoPoint(int pLatitudeE6, int pLongitudeE6) {
        mLatitudeE6 = pLatitudeE6;
        mLongitudeE6 = pLongitudeE6;
    }

    public int getLatitudeE6() {
        return mLatitudeE6;
    }

    public int getLongitudeE6() {
        return mLongitudeE6;
    }
}
