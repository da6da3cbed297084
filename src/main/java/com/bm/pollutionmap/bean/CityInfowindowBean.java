/*
 * Holds the name, year, value and unit of one figure as separate strings, so a caller can join
 * value and unit when showing it.
 */
package com.bm.pollutionmap.bean;

public class CityInfowindowBean {
    private String name;
    private String year;
    private String val;
    /**
     * Kept apart from val, so a missing unit can stay null without touching the value.
     */
    private String unit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
