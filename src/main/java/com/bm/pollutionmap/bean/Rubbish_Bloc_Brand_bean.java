/*
 * Holds one entry's id, name, logo, catiScore, catiRanking and a lat/lng position, each readable
 * and writable through its own accessor pair.
 */
package com.bm.pollutionmap.bean;

public class Rubbish_Bloc_Brand_bean {
    private String id;
    private String name;
    private String logo;
    /**
     * catiScore and catiRanking are strings, so numeric use needs parsing first.
     */
    private String catiScore;
    private String catiRanking;
    /**
     * lat and lng default to 0.0, so an entry whose position was never set reads as 0,0.
     */
    private double lat;
    private double lng;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCatiScore() {
        return catiScore;
    }

    public void setCatiScore(String catiScore) {
        this.catiScore = catiScore;
    }

    public String getCatiRanking() {
        return catiRanking;
    }

    public void setCatiRanking(String catiRanking) {
        this.catiRanking = catiRanking;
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
