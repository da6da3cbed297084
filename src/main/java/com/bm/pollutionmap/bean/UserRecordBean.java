/*
 * Holds one record tied to a company as private strings, each accessor storing or returning its
 * field unchanged. year and time are separate fields that nothing here keeps consistent, and soure
 * keeps that spelling in both accessor names.
 */
package com.bm.pollutionmap.bean;

public class UserRecordBean {
    private String recordId;
    private String companyId;
    private String year;
    /**
     * Text, so ordering records by it as strings works only when all values share one fixed-width
     * format; "9" sorts after "10".
     */
    private String time;
    private String soure;
    private String type;
    private String companyName;
    private String keyId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSoure() {
        return soure;
    }

    public void setSoure(String soure) {
        this.soure = soure;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }
}
