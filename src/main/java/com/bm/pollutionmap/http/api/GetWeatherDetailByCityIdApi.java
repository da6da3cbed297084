/*
 * Fetches the weather details for one weather city id and maps the whole reply onto a single
 * WeatherBean with gson; only "CityId" is added to the inherited parameters.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.WeatherBean;
import java.util.LinkedHashMap;

/** Weather details of a weather city id. */
public class GetWeatherDetailByCityIdApi extends BaseApi<WeatherBean> {

    private String cityId;

    public GetWeatherDetailByCityIdApi(String cityId) {
        super("GetWeatherDetailByCityId");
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
        // The reply is mapped as one object, not as a list.
        return gson.fromJson(data, WeatherBean.class);
    }
}
