/*
 * Builds the "GetIndustryLayer" request, which filters polluting-source points by pollutant, data,
 * exceedance and explanation flags and by a map rectangle, keyword, city and user, then maps the
 * reply onto a LayerPointBean with Gson. The constructor fixes every filter. getRequestParams only
 * turns them into strings and adds them in a fixed key order after the base parameters.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.LayerPointBean;
import java.util.LinkedHashMap;

/** Polluting sources with online data on the map, in a city or in a rectangle. */
public class GetIndustryLayerApi extends BaseApi<LayerPointBean> {

    private int pollutant;
    private int hasData;
    private int overproof;
    private int explained;
    /**
     * The four coordinates are the bottom-left and top-right corners of the rectangle, sent as
     * "lat_leftdown"/"lng_leftdown" and "lat_rightup"/"lng_rightup".
     */
    private double leftLat;
    private double leftLng;
    private double rightLat;
    private double rightLng;
    private String searchKey;
    private String cityId;
    private String userId;

    public GetIndustryLayerApi(int pollutant, int hasData, int overproof, int explained, double leftLat, double leftLng, double rightLat, double rightLng, String searchKey, String cityId, String userId) {
        super("GetIndustryLayer");
        this.pollutant = pollutant;
        this.hasData = hasData;
        this.overproof = overproof;
        this.explained = explained;
        this.leftLat = leftLat;
        this.leftLng = leftLng;
        this.rightLat = rightLat;
        this.rightLng = rightLng;
        this.searchKey = searchKey;
        this.cityId = cityId;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // The four int filters are stringified, e.g. overproof 1 becomes "1".
        map.put("pollutant", String.valueOf(pollutant));
        map.put("hasdata", String.valueOf(hasData));
        map.put("overproof", String.valueOf(overproof));
        map.put("explained", String.valueOf(explained));
        // String.valueOf prints the double in Java's default form, e.g. 30.5 becomes "30.5" and
        // 116.0 becomes "116.0".
        map.put("lat_leftdown", String.valueOf(leftLat));
        map.put("lng_leftdown", String.valueOf(leftLng));
        map.put("lat_rightup", String.valueOf(rightLat));
        map.put("lng_rightup", String.valueOf(rightLng));
        // Keyword, city id and user id go in as passed; a null is stored as a null value rather
        // than left out.
        map.put("keyword", searchKey);
        map.put("cityid", cityId);
        map.put("userid", userId);
        return map;
    }

    @Override
    public LayerPointBean parseData(String data) {
        return gson.fromJson(data, LayerPointBean.class);
    }
}
