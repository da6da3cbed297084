// Plain stand-in for the old Baidu map SDK v2 (com.baidu.mapapi / com.baidu.platform), a native map service that can't run here: a geocoding result (type 0 geocode, 1 reverse geocode).
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKAddrInfo {
    public int type;
    public GeoPoint geoPt;
    public MKGeocoderAddressComponent addressComponents;
}
