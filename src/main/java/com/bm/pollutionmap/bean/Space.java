/*
 * Holds a place with id, fid, name, coordinates, sortLetters and an int type; it extends SortModel
 * and is Serializable.
 */
package com.bm.pollutionmap.bean;

import com.bm.pollutionmap.view.citylist.SortModel;

import java.io.Serializable;

/**
 * Java serialization writes this class's fields, but fields declared in SortModel are written only
 * if SortModel itself is Serializable; otherwise they come back as its no-arg constructor sets
 * them.
 */
public class Space extends SortModel implements Serializable {
    private String id;
    private String fid;
    private String name;
    private double latitude;
    private double longitude;
    /**
     * sortLetters is declared here with its own accessors, so these getters and setters read and
     * write this class's field.
     */
    private String sortLetters;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
