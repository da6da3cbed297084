/*
 * Holds an id, name, photo count and sort value. It implements Serializable, so it can be passed
 * in serialized form; its fields are all Strings and ints, which serialize as they are.
 */
package com.bm.pollutionmap.bean;

import java.io.Serializable;

public class CorporationBean implements Serializable {
    private String id;
    private String name;
    private int photoNumber;
    /**
     * An int that defaults to 0, so entries never given a sort value all share 0 and tie when
     * ordered by it.
     */
    private int sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPhotoNumber() {
        return photoNumber;
    }

    public void setPhotoNumber(int photoNumber) {
        this.photoNumber = photoNumber;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
