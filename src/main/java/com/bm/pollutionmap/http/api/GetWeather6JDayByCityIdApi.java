/*
 * Requests a six-day forecast for a city, optionally narrowed to a monitoring point, and returns
 * the rows as WeatherBean objects.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.WeatherBean;
import java.util.LinkedHashMap;
import java.util.List;

/** Six-day forecast of a city (or of its monitoring point). */
public class GetWeather6JDayByCityIdApi extends BaseApi<List<WeatherBean>> {

    private String cityId;
    private String pointId;

    public GetWeather6JDayByCityIdApi(String cityId, String pointId) {
        super("GetWeather6JDayByCityId");
        this.cityId = cityId;
        this.pointId = pointId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("CityId", cityId);
        // The point id travels under "Jid", and the key is added even when pointId is null.
        map.put("Jid", pointId);
        return map;
    }

    @Override
    public List<WeatherBean> parseData(String data) {
        // gsonList is given "L" as the key that holds the forecast rows.
        return gsonList(data, "L", WeatherBean.class);
    }
}
