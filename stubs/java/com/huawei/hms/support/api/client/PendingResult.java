// Plain stand-in for the old Huawei HMS push API (com.huawei.hms), whose device service can't run here: a call's result, handed to the callback when it is set.
package com.huawei.hms.support.api.client;

public class PendingResult<R> {
    private final R mResult;

    public PendingResult(R pResult) {
        mResult = pResult;
    }

    public void setResultCallback(ResultCallback<R> pCallback) {
        pCallback.onResult(mResult);
    }
}
