// Plain stand-in for the old Baidu location SDK (com.baidu.location), a native location service that can't run here: told each located position.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation pLocation);

    void onReceivePoi(BDLocation pLocation);
}
