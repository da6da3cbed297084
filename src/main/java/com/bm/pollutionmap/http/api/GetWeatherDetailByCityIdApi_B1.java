/*
 * Sends the same parameters as the six-day forecast ("CityId" and "Jid"), but calls the "_B1"
 * endpoint and maps the whole reply onto one WeatherBean rather than a list.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.WeatherBean;
import java.util.LinkedHashMap;

/** Weather details of a city (or of its monitoring point). */
public class GetWeatherDetailByCityIdApi_B1 extends BaseApi<WeatherBean> {

    private String cityId;
    private String pointId;

    public GetWeatherDetailByCityIdApi_B1(String cityId, String pointId) {
        super("GetWeatherDetailByCityId_B1");
        this.cityId = cityId;
        this.pointId = pointId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("CityId", cityId);
        map.put("Jid", pointId);
        return map;
    }

    @Override
    public WeatherBean parseData(String data) {
        // gson fills only the WeatherBean fields whose names match keys in the reply; the other
        // fields keep their defaults.
        return gson.fromJson(data, WeatherBean.class);
    }
}
