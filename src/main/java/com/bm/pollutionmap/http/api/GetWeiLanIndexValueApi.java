/*
 * Asks the server for the index value at a tapped position. It sends the coordinates, the city id,
 * a monitoring point id and the index key. The result pairs the returned V value with the
 * coordinates that were sent, so the caller gets back the position it asked about rather than one
 * read from the response.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取点击位置的威蓝指数值
 */
public class GetWeiLanIndexValueApi extends BaseApi<GetWeiLanIndexValueApi.IndexValue> {
    String indexname;
    String cityid;
    int monitoringpointid;
    double longitude;
    double latitude;

    /**
     * @param cityid 城市id
     * @param latitude 纬度
     * @param longitude 经度
     * @param indexname 指数key
     */
    public GetWeiLanIndexValueApi(String cityid, int monitoringpointid, String indexname, double latitude, double longitude) {
        super("WjJWMFNaMlYwU1VSWFZtRnNkV1UK");
        this.indexname = indexname;
        this.cityid  = cityid;
        this.monitoringpointid = monitoringpointid;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("lat", String.valueOf(latitude));
        map.put("lng", String.valueOf(longitude));
        map.put("cityid", cityid);
        map.put("monitoringpointid", String.valueOf(monitoringpointid));
        map.put("indexname", indexname);
        return map;
    }

    @Override
    public IndexValue parseData(String serverData) {
        IndexValue value = new IndexValue();
        try {
            JSONObject object = new JSONObject(serverData);
            // optDouble yields NaN when V is missing or not a number, so value is then non-null
            // but NaN. If the body is not JSON, the catch leaves all three fields unset: value
            // stays null and both coordinates stay 0.0.
            value.value = object.optDouble("V");
            value.latitude = latitude;
            value.longitude = longitude;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    public class IndexValue {
        public double latitude;
        public double longitude;
        public Double value;
    }
}
