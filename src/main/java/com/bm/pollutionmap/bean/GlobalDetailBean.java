/*
 * Holds one country's value of a named index, with the value as a string and the year as a double.
 */
package com.bm.pollutionmap.bean;

public class GlobalDetailBean {
    private String countryname;
    private String indexName;
    private String indexValue;
    /**
     * A double, so a year of 2020 reads back as "2020.0" through String.valueOf; callers
     * formatting it should cast to int or use a format.
     */
    private double year;

    public String getCountryname() {
        return countryname;
    }

    public void setCountryname(String countryname) {
        this.countryname = countryname;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getIndexValue() {
        return indexValue;
    }

    public void setIndexValue(String indexValue) {
        this.indexValue = indexValue;
    }

    public double getYear() {
        return year;
    }

    public void setYear(double year) {
        this.year = year;
    }
}
