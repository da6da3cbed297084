/*
 * Fetches the current weather for a city and builds a WeatherBean by hand from the short keys of
 * the reply. parseData checks the status key "S" first, then copies each value into its field, and
 * takes cityId from the request rather than from the reply.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.WeatherBean;
import java.util.LinkedHashMap;
import java.util.Map;

/** Current weather of a city; the same reply as the new code's GetWeatherInfoByCityid. */
public class GetWeatherInfoByCityIdApi extends BaseApi<WeatherBean> {

    private String cityId;

    public GetWeatherInfoByCityIdApi(String cityId) {
        super("GetWeatherInfoByCityid");
        this.cityId = cityId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("CityId", cityId);
        return map;
    }

    @Override
    public WeatherBean parseData(String data) {
        Map<String, Object> map = jsonToMap(data);
        // Only the String "1" passes. A missing "S" or any other value, including a numeric 1,
        // makes the result null.
        if (!"1".equals(map.get("S"))) return null;
        WeatherBean bean = new WeatherBean();
        bean.cityId = cityId;
        // Each cast expects a String value. An absent key gives null, while a number or a nested
        // object would throw ClassCastException.
        bean.desc = (String) map.get("M");
        bean.currentTemp = (String) map.get("T");
        bean.setWeatherCode((String) map.get("I"));
        bean.humidity = (String) map.get("H");
        bean.windspeed = (String) map.get("Ws");
        bean.wind = (String) map.get("W");
        bean.sunRise = (String) map.get("Up");
        bean.sunSet = (String) map.get("Dn");
        bean.time = (String) map.get("P");
        bean.pa = (String) map.get("pr");
        return bean;
    }
}
