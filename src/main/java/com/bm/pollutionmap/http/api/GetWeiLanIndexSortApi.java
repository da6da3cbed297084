/*
 * Asks for the rank of an AQI value within a city or the whole country, chosen by the type
 * constant, and returns the Rate field as an Integer.
 */
package com.bm.pollutionmap.http.api;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取威蓝指数地点排
 */
public class GetWeiLanIndexSortApi extends BaseApi<Integer> {

    String cityid;
    String aqi;
    /**
     * Expected to be TYPE_CITY or TYPE_COUNTRY; it is sent as its number without any check.
     */
    int type;

    /**
     * 城市
     */
    public static final int TYPE_CITY = 1;
    /**
     * 全国
     */
    public static final int TYPE_COUNTRY = 2;

    public GetWeiLanIndexSortApi(String cityid, String aqi, int type) {
        super("UjJWMFVSMlYwVW1GMFpVSjVRVkZKVm1Gc2RXVmZWalJmTUEK");
        this.cityid = cityid;
        this.aqi = aqi;
        this.type = type;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("cityid", cityid);
        map.put("aqi", aqi);
        map.put("type", String.valueOf(type));
        return map;
    }

    @Override
    public Integer parseData(String serverData) {
        try {
            JSONObject jObject = new JSONObject(serverData);
            // optInt gives 0 when Rate is missing or not numeric, and invalid JSON also ends at
            // the return 0 below. Callers therefore cannot tell a zero rank from a failed parse.
            int sort = jObject.optInt("Rate");
            return sort;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
