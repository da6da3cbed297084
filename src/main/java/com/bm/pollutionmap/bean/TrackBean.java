/*
 * Stores four public string fields for one track entry, read and written directly with no
 * accessors.
 */
package com.bm.pollutionmap.bean;

public class TrackBean {
    public String id;
    public String name;
    public String time;
    public String hc;
}
