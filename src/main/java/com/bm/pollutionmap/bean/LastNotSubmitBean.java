/*
 * Holds a guijiId together with a track of AMap LatLng points and a list of Img entries, each with
 * a url, a title and its own lat/lng.
 */
package com.bm.pollutionmap.bean;

import com.amap.api.maps.model.LatLng;
import java.util.List;

public class LastNotSubmitBean {
    private String guijiId;
    private List<LatLng> latLngList;
    private List<Img> list;

    public String getGuijiId() {
        return guijiId;
    }

    public void setGuijiId(String guijiId) {
        this.guijiId = guijiId;
    }

    public List<LatLng> getLatLngList() {
        return latLngList;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getLatLngList.
     */
    public void setLatLngList(List<LatLng> latLngList) {
        this.latLngList = latLngList;
    }

    public List<Img> getList() {
        return list;
    }

    public void setList(List<Img> list) {
        this.list = list;
    }

    public static class Img {
        public String url;
        public String title;
        /**
         * Img coordinates are primitive doubles, so an Img never given a position reads 0,0.
         */
        public double lat;
        public double lng;
    }
}
