/*
 * Asks "GetEarlyWarningContentByCityType" for a warning by type id and city id and parses the
 * reply into the same WeatherWarningContent as the by-id call.
 */
package com.bm.pollutionmap.http.api.weather;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** The text of the current warning of a type in a city. */
public class GetEarlyWarningContentByCityTypeApi extends BaseApi<GetEarlyWarningContentByCityIdApi.WeatherWarningContent> {

    private String typeId;
    private String cityId;

    public GetEarlyWarningContentByCityTypeApi(String typeId, String cityId) {
        super("GetEarlyWarningContentByCityType");
        this.typeId = typeId;
        this.cityId = cityId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // Both ids are sent as strings, unchecked.
        map.put("typeid", typeId);
        map.put("cityid", cityId);
        return map;
    }

    @Override
    public GetEarlyWarningContentByCityIdApi.WeatherWarningContent parseData(String data) {
        // Because the holder class lives in the by-id call, a change to its fields affects both
        // calls.
        return gson.fromJson(data, GetEarlyWarningContentByCityIdApi.WeatherWarningContent.class);
    }
}
