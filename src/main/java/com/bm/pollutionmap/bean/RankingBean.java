/*
 * Holds one ranking row: ranking, spaceName, year, value and unit, each as a mutable string with
 * its own getter and setter.
 */
package com.bm.pollutionmap.bean;

public class RankingBean {
    /**
     * ranking and value are text, not numbers, so ordering them needs parsing first; compared as
     * strings, "10" sorts before "9".
     */
    private String ranking;
    private String spaceName;
    private String year;
    private String value;
    private String unit;

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
