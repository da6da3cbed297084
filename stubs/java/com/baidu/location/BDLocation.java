// Plain stand-in for the old Baidu location SDK (com.baidu.location), a native location service that can't run here: a located position.
package com.baidu.location;

public class BDLocation {
    private final double mLatitude;
    private final double mLongitude;

    public BDLocation(double pLatitude, double pLongitude) {
        mLatitude = pLatitude;
        mLongitude = pLongitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
