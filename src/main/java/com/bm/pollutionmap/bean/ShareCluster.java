/*
 * Pairs an image URL and an int count with a latitude/longitude position.
 */
package com.bm.pollutionmap.bean;

public class ShareCluster {
    public String imageUrl;
    public int count;
    public double latitude;
    public double longitude;
}
