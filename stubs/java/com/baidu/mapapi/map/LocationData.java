// Plain stand-in for the old Baidu map SDK v2 (com.baidu.mapapi / com.baidu.platform), a native map service that can't run here: a position shown on the map.
package com.baidu.mapapi.map;

public class LocationData {
    public double latitude;
    public double longitude;
}
