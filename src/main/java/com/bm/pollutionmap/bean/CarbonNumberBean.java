/*
 * Plain holder for one figure tied to a place and a year: a combined city-and-province name, the
 * year, a target and a value, all kept as strings.
 */
package com.bm.pollutionmap.bean;

public class CarbonNumberBean {
    private String cityAndProvinceName;
    private String year;
    private String target;
    /**
     * Stored as text like target, so comparing the value with the target means the caller parses
     * both; a null or non-numeric text is stored as given.
     */
    private String value;

    public String getCityAndProvinceName() {
        return cityAndProvinceName;
    }

    public void setCityAndProvinceName(String cityAndProvinceName) {
        this.cityAndProvinceName = cityAndProvinceName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
