/*
 * Public-field record of a photo's path, name, label and lat/lng, with coordinates defaulting to
 * 0.0.
 */
package com.bm.pollutionmap.bean;

public class PhotoBean {
    public String path;
    public String name;
    public String label;
    public double lat;
    public double lng;
}
