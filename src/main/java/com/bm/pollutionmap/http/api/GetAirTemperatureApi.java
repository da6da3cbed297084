/*
 * Sends "GetAirTemperature" with a city id, a search key and a level, and reads the "L" array into
 * TemperaturePointBean entries.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.TemperaturePointBean;
import java.util.LinkedHashMap;
import java.util.List;

/** Temperature points of a city. */
public class GetAirTemperatureApi extends BaseApi<List<TemperaturePointBean>> {

    private String cityId;
    private String searchKey;
    private int level;

    public GetAirTemperatureApi(String cityId, String searchKey, int level) {
        super("GetAirTemperature");
        this.cityId = cityId;
        this.searchKey = searchKey;
        this.level = level;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("cityid", cityId);
        // The search key goes under "keystr"; GetBlackWaterPointApi sends its key as "keyword"
        // instead.
        map.put("keystr", searchKey);
        // The level is sent as decimal text, for example 3 becomes "3".
        map.put("level", String.valueOf(level));
        return map;
    }

    @Override
    public List<TemperaturePointBean> parseData(String data) {
        return gsonList(data, "L", TemperaturePointBean.class);
    }
}
