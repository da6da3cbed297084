/*
 * Sends "GetAllAirPoint" for one index and turns the reply into an AirPointBean. The reply is read
 * as a map whose rows are handed one by one to GetAirPointApi.parseCountBean. GetAirPointApi_V2
 * reuses the same static parser with its own city id.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.AirPointBean;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Air values of all cities for one index; rows as in GetAirPointApi under "CityMonitorPoint". */
public class GetAllAirPointApi extends BaseApi<AirPointBean> {

    private String indexName;

    public GetAllAirPointApi(String indexName) {
        super("GetAllAirPoint");
        this.indexName = indexName;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("IndexName", indexName);
        return map;
    }

    @Override
    public AirPointBean parseData(String data) {
        // "0" is passed as the city id because this reply covers all cities, not one.
        return points(jsonToMap(data), "0");
    }

    /**
     * Package-private and static so GetAirPointApi_V2 can share it. The map must hold "M" as a
     * String and "CityMonitorPoint" as a list of string lists; the casts are unchecked, so any
     * other shape fails here.
     */
    @SuppressWarnings("unchecked")
    static AirPointBean points(Map<String, Object> map, String cityId) {
        AirPointBean result = new AirPointBean();
        result.message = (String) map.get("M");
        List<AirPointBean.PointAQIBean> list = new ArrayList<>();
        // Each row keeps its reply order, and the same cityId is passed to every parseCountBean
        // call.
        for (List<String> row : (List<List<String>>) map.get("CityMonitorPoint")) list.add(GetAirPointApi.parseCountBean(row, cityId));
        result.list = list;
        return result;
    }
}
