/*
 * Has only getters, so its four fields stay null or 0 unless filled from outside the class.
 */
package com.bm.pollutionmap.bean;

/** One country's row of a global carbon indicator ranking. */
public class GlobalListBean {
    private String countryname;
    private String indexName;
    private String indexValue;
    /**
     * A double, so printing it with String.valueOf adds a trailing .0.
     */
    private double year;

    public String getCountryname() {
        return countryname;
    }

    public String getIndexName() {
        return indexName;
    }

    public String getIndexValue() {
        return indexValue;
    }

    public double getYear() {
        return year;
    }
}
