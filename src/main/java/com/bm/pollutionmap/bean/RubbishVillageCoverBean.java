/*
 * Holds one point's id, image URL, isfl string, lat/lng position and istj flag, each with a getter
 * and setter.
 */
package com.bm.pollutionmap.bean;

public class RubbishVillageCoverBean {
    private String id;
    private String imgUrl;
    /**
     * isfl is kept as a String while istj is a boolean, so the two are tested differently: one by
     * string equality, the other directly.
     */
    private String isfl;
    private double lat;
    private double lng;
    private boolean istj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIsfl() {
        return isfl;
    }

    public void setIsfl(String isfl) {
        this.isfl = isfl;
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

    public boolean isIstj() {
        return istj;
    }

    public void setIstj(boolean istj) {
        this.istj = istj;
    }
}
