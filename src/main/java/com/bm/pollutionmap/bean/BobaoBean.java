/*
 * Holds a share id, an image string, a coordinate pair and a red flag.
 */
package com.bm.pollutionmap.bean;

public class BobaoBean {
    private String shareId;
    private String img;
    /**
     * lat and lng are boxed Double, so they are null until set; assigning getLat() to a primitive
     * double while it is null throws NullPointerException.
     */
    private Double lat;
    private Double lng;
    private boolean red;

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public boolean isRed() {
        return red;
    }

    public void setRed(boolean red) {
        this.red = red;
    }
}
