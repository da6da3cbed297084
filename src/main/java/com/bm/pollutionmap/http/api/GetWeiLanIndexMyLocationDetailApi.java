/*
 * Sends a city id, coordinates and an AQI, then reads a flat response object describing three
 * points. These are the best point (Min* keys), the worst point (Max* keys) and the surrounding
 * one (FY* keys). For each point it stores a name, a description, an integer id and a LatLng built
 * from separate lat and lng strings. Rate is copied as text without parsing.
 */
package com.bm.pollutionmap.http.api;

import com.amap.api.maps.model.LatLng;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 获取威蓝指数地点详情
 */
public class GetWeiLanIndexMyLocationDetailApi extends BaseApi<GetWeiLanIndexMyLocationDetailApi.WeiLanIndexDetail> {
    String cityId;
    double latitude;
    double longitude;
    int aqi;

    public GetWeiLanIndexMyLocationDetailApi(String cityId, double latitude, double longitude, int aqi) {
        super("UjJWMFZSMlYwVjJWcFRHRnVXbWhwVTJoMVgwMTVURzlqWVhScGIyNUVaWFJoYVd4ZlZqUmZNQQo");
        this.cityId = cityId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.aqi = aqi;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("cityid", cityId);
        map.put("lat", String.valueOf(latitude));
        map.put("lng", String.valueOf(longitude));
        map.put("aqi", String.valueOf(aqi));
        return map;
    }

    @Override
    public WeiLanIndexDetail parseData(String serverData) {
        Map<String, Object> map = jsonToMap(serverData);
        WeiLanIndexDetail detail = new WeiLanIndexDetail();
        // Each value is cast to String, so parsing relies on jsonToMap returning these keys as
        // strings.
        detail.rate = (String) map.get("Rate");
        detail.bestPoint = (String) map.get("MinN");
        detail.bestDesc = (String) map.get("MinS");
        // Integer.parseInt throws NumberFormatException on a missing or non-numeric id. Nothing
        // here catches it, so one bad id fails the whole parse.
        detail.bestPointId = Integer.parseInt((String) map.get("MinId"));
        // LatLng takes latitude first, so MinLat must come before MinLng; swapping them would
        // place the point at the wrong position.
        detail.bestPointLatLng = new LatLng(Double.parseDouble((String) map.get("MinLat")), Double.parseDouble((String) map.get("MinLng")));
        detail.badPoint = (String) map.get("MaxN");
        detail.badDesc = (String) map.get("MaxS");
        detail.badPointId = Integer.parseInt((String) map.get("MaxId"));
        detail.badPointLatLng = new LatLng(Double.parseDouble((String) map.get("MaxLat")), Double.parseDouble((String) map.get("MaxLng")));
        detail.roundPoint = (String) map.get("FYN");
        detail.roundDesc = (String) map.get("FYS");
        detail.roundPointId = Integer.parseInt((String) map.get("FYId"));
        detail.roundPointLatLng = new LatLng(Double.parseDouble((String) map.get("FYLat")), Double.parseDouble((String) map.get("FYLng")));
        return detail;
    }

    /**
     * Three groups share one layout of name, id, description and position: best, worst and
     * surrounding.
     */
    public class WeiLanIndexDetail {
        /**
         * 排
         */
        public String rate;
        //最好
        public String bestPoint;
        public int bestPointId;
        public String bestDesc;
        public LatLng bestPointLatLng;
        //最差
        public String badPoint;
        public int badPointId;
        public String badDesc;
        public LatLng badPointLatLng;
        //周边值
        public String roundPoint;
        public int roundPointId;
        public String roundDesc;
        public LatLng roundPointLatLng;
    }
}
