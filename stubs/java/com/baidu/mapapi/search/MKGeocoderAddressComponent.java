// Plain stand-in for the old Baidu map SDK v2 (com.baidu.mapapi / com.baidu.platform), a native map service that can't run here: the parts of an address.
package com.baidu.mapapi.search;

public class MKGeocoderAddressComponent {
    public String city;
    public String district;
    public String street;
}
