// Plain stand-in for the old Baidu map SDK v2 (com.baidu.mapapi / com.baidu.platform), a native map service that can't run here: geocoding reaches no service, so each request answers onGetAddrResult with no result and an error code.
package com.baidu.mapapi.search;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKSearch {
    public static final int ERROR_RESULT_NOT_FOUND = 100;

    private MKSearchListener mListener;

    public boolean init(BMapManager pManager, MKSearchListener pListener) {
        mListener = pListener;
        return true;
    }

    public int reverseGeocode(GeoPoint pPoint) {
        // The listener is answered at once, before this method returns, whereas Baidu's search
        // delivers its answer later.
        mListener.onGetAddrResult(null, ERROR_RESULT_NOT_FOUND);
        return 0;
    }

    public int geocode(String pAddress, String pCity) {
        mListener.onGetAddrResult(null, ERROR_RESULT_NOT_FOUND);
        return 0;
    }
}
