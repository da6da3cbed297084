/*
 * Carries the values of one report as a plain mutable bean: ten text fields and a numeric
 * latitude/longitude pair. Each getter returns its field as stored and each setter overwrites it
 * with no checking, trimming or conversion. Nulls and empty strings therefore pass straight
 * through, and callers must validate before use.
 */
package com.bm.pollutionmap.bean;

public class SubmitReportBean {
    private String userid;
    private String name;
    private String spaceid;
    private String areaid;
    private String address;
    /**
     * A single String, not a list; this bean applies no format or splitting to it.
     */
    private String pics;
    private String remember;
    private String jianyi;
    private String nowwz;
    private String historywz;
    /**
     * Primitive double, so an unset coordinate reads as 0.0 rather than null, and a bean never
     * given a position cannot be told apart from one placed at latitude 0.
     */
    private double lat;
    /**
     * Same default as lat: 0.0 when setLng was never called.
     */
    private double lng;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpaceid() {
        return spaceid;
    }

    public void setSpaceid(String spaceid) {
        this.spaceid = spaceid;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getRemember() {
        return remember;
    }

    public void setRemember(String remember) {
        this.remember = remember;
    }

    public String getJianyi() {
        return jianyi;
    }

    public void setJianyi(String jianyi) {
        this.jianyi = jianyi;
    }

    public String getNowwz() {
        return nowwz;
    }

    public void setNowwz(String nowwz) {
        this.nowwz = nowwz;
    }

    public String getHistorywz() {
        return historywz;
    }

    public void setHistorywz(String historywz) {
        this.historywz = historywz;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
