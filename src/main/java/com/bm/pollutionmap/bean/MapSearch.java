/*
 * Immutable keyword with a search flag, both fixed in the constructor and read through getters
 * only.
 */
package com.bm.pollutionmap.bean;

public class MapSearch {
    private String keyword;
    private boolean search;

    public MapSearch(String keyword, boolean search) {
        this.keyword = keyword;
        this.search = search;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isSearch() {
        return search;
    }
}
