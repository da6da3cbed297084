/*
 * Holds one monitoring reading as private strings behind accessors that pass values through
 * unchanged. The measured value, standard, istandard and multiple are all text. Any comparison,
 * such as whether value exceeds standard, needs both parsed to numbers first.
 */
package com.bm.pollutionmap.bean;

public class UserOnlineDataBean {
    private String monitoringointsId;
    private String monitoringointsName;
    /**
     * As text, "9.5" compares greater than "10.2" with String.compareTo, so use Double.parseDouble
     * before comparing; it fails on null or non-numeric text.
     */
    private String value;
    private String standard;
    private String istandard;
    /**
     * Kept exactly as given; this class never computes it from value and standard.
     */
    private String multiple;
    private String indexName;
    private String time;
    private String companyName;
    private String companyId;
    /**
     * Kept apart from value, so a reading and its unit must be joined by the caller.
     */
    private String unit;
    /**
     * A separate string beside companyId and monitoringointsId; this bean does not combine them.
     */
    private String keyId;

    public String getMonitoringointsId() {
        return monitoringointsId;
    }

    public void setMonitoringointsId(String monitoringointsId) {
        this.monitoringointsId = monitoringointsId;
    }

    public String getMonitoringointsName() {
        return monitoringointsName;
    }

    public void setMonitoringointsName(String monitoringointsName) {
        this.monitoringointsName = monitoringointsName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getIstandard() {
        return istandard;
    }

    public void setIstandard(String istandard) {
        this.istandard = istandard;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }
}
