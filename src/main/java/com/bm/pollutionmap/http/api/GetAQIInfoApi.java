/*
 * Sends "GetAQIInfo" with the city id, the user's coordinates and user id, and parses the whole
 * reply into one AirBean.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.AirBean;
import java.util.LinkedHashMap;

/** Current air quality of a city at the user's position. */
public class GetAQIInfoApi extends BaseApi<AirBean> {

    private String cityId;
    private double latitude;
    private double longitude;
    private String userId;

    public GetAQIInfoApi(String cityId, double latitude, double longitude, String userId) {
        super("GetAQIInfo");
        this.cityId = cityId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("cityid", cityId);
        // Coordinates are sent with String.valueOf, so 39.9 becomes "39.9" and a whole number such
        // as 116.0 keeps its ".0".
        map.put("lat", String.valueOf(latitude));
        // Longitude goes under "lng", after latitude, because the map keeps insertion order.
        map.put("lng", String.valueOf(longitude));
        map.put("userid", userId);
        return map;
    }

    @Override
    public AirBean parseData(String data) {
        return gson.fromJson(data, AirBean.class);
    }
}
