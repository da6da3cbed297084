/*
 * Holds an id, code, name and sortLetters for one country, and extends SortModel so it can be
 * passed wherever a SortModel is expected.
 */
package com.bm.pollutionmap.bean;

import com.bm.pollutionmap.view.citylist.SortModel;

public class CountryCodeBean extends SortModel {
    private String id;
    private String code;
    private String name;
    /**
     * A private field of this class, so the value set here is the one these accessors read; it is
     * a separate field from anything declared in the superclass.
     */
    private String sortLetters;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
