/*
 * Sends "GetAllAirWeaning" with a city id, a search key and a level, and reads the "L" array into
 * WeaningWeatherBean warnings, covering all cities or one city's stations.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.WeaningWeatherBean;
import java.util.LinkedHashMap;
import java.util.List;

/** Weather warnings of all cities, or of one city's stations. */
public class GetAllAirWeaningApi extends BaseApi<List<WeaningWeatherBean>> {

    private String cityId;
    private String searchKey;
    private int level;

    public GetAllAirWeaningApi(String cityId, String searchKey, int level) {
        super("GetAllAirWeaning");
        this.cityId = cityId;
        this.searchKey = searchKey;
        this.level = level;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("cityid", cityId);
        // The search key goes under "keystr", as in the temperature requests.
        map.put("keystr", searchKey);
        // The level is sent as decimal text, for example 1 becomes "1".
        map.put("level", String.valueOf(level));
        return map;
    }

    @Override
    public List<WeaningWeatherBean> parseData(String data) {
        // Each element of "L" becomes one WeaningWeatherBean.
        return gsonList(data, "L", WeaningWeatherBean.class);
    }
}
