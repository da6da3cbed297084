// Plain stand-in for the old Huawei HMS push API (com.huawei.hms), whose device service can't run here: no error can be resolved by the user.
package com.huawei.hms.api;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public boolean isUserResolvableError(int pErrorCode) {
        return false;
    }
}
