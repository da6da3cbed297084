/*
 * Holds seven string fields, id, n, c, haD, idKey, projectName and year, each with a getter and
 * setter and no checks.
 */
package com.bm.pollutionmap.bean;

public class Rubbish_plant_pop {
    private String id;
    private String n;
    private String c;
    private String haD;
    /**
     * idKey and id are separate fields; nothing here ties one value to the other.
     */
    private String idKey;
    private String projectName;
    /**
     * year is text like the other fields, so comparing years needs parsing; as strings, values of
     * different length can order unexpectedly, for example "999" sorts after "2000".
     */
    private String year;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getHaD() {
        return haD;
    }

    public void setHaD(String haD) {
        this.haD = haD;
    }

    public String getIdKey() {
        return idKey;
    }

    public void setIdKey(String idKey) {
        this.idKey = idKey;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
