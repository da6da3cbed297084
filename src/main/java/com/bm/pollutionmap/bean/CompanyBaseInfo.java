/*
 * Plain title and value pair for one line of company base information, both strings stored exactly
 * as set.
 */
package com.bm.pollutionmap.bean;

public class CompanyBaseInfo {
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
