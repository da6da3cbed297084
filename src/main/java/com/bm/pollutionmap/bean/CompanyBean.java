/*
 * Public-field holder for one company entry with ids, names, place, counts and a focus flag.
 * distance, lat and lng are doubles that read 0 until set.
 */
package com.bm.pollutionmap.bean;

public class CompanyBean {
    public String id;
    public String keyId;
    public String companyId;
    public String companyName;
    public String cityName;
    public String provinceName;
    public String addedTime;
    public String newYears;
    public String recordsCount;
    public String hc;
    public double distance;
    public double lat;
    public double lng;
    public int unreadCount;
    public boolean isFocused;
}
