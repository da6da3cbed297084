// Plain stand-in for the old Huawei HMS push API (com.huawei.hms), whose device service can't run here: names an API a client is built with.
package com.huawei.hms.api;

public class Api {
    private final String mName;

    public Api(String pName) {
        mName = pName;
    }
}
