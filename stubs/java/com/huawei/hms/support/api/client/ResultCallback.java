// Plain stand-in for the old Huawei HMS push API (com.huawei.hms), whose device service can't run here: told the result of a call.
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {
    void onResult(R pResult);
}
