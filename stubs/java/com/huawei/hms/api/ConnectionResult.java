// Plain stand-in for the old Huawei HMS push API (com.huawei.hms), whose device service can't run here: why a connection failed.
package com.huawei.hms.api;

public class ConnectionResult {
    public static final int SERVICE_MISSING = 1;

    private final int mErrorCode;

    public ConnectionResult(int pErrorCode) {
        mErrorCode = pErrorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
