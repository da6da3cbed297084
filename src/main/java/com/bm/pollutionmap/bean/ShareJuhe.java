/*
 * Holds a named point with coordinates, cover image URLs and four int counts; it is Serializable,
 * so the coverImageUrls list must be serializable too.
 */
package com.bm.pollutionmap.bean;

import java.io.Serializable;
import java.util.List;

public class ShareJuhe implements Serializable {
    public int id;
    public String name;
    public double latitude;
    public double longitude;
    public List<String> coverImageUrls;
    public int count;
    public int reportCount;
    public int observeCount;
    public int officialHchCount;
}
