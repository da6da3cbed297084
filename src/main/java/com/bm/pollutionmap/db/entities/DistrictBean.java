/*
 * An id and name pair for one district, built by DistrictDao and fixed once constructed. getIdKey
 * returns the same id as getId.
 */
package com.bm.pollutionmap.db.entities;

import java.io.Serializable;

/**
 * A district row of the local space table.
 */
public class DistrictBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;

    public DistrictBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    /** The key the server knows the district by: its space id. */
    public String getIdKey() {
        return id;
    }

    public String getName() {
        return name;
    }
}
