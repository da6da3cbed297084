// Plain stand-in for the old Baidu location SDK (com.baidu.location), a native location service that can't run here: how to locate.
package com.baidu.location;

public class LocationClientOption {
    private boolean mOpenGps;
    private String mCoorType;
    private int mScanSpan;

    public void setOpenGps(boolean pOpenGps) {
        mOpenGps = pOpenGps;
    }

    public void setCoorType(String pCoorType) {
        mCoorType = pCoorType;
    }

    public void setScanSpan(int pScanSpan) {
        mScanSpan = pScanSpan;
    }
}
