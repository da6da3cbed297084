/*
 * Requests industry sites near a city and turns each row of "list" into an IndustryType holding an
 * id, a type id, a name and coordinates. islast travels as "1" or "0". parseData never fills the
 * value field of IndustryType, so it stays 0.0 on every parsed item.
 */
package com.bm.pollutionmap.http.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取威蓝指数附近行业类型
 */
public class GetWeiLanIndexIndustryApi extends BaseApi<List<GetWeiLanIndexIndustryApi.IndustryType>> {
    String cityId;
    boolean islast;

    /**
     * @param cityId 城市id
     */
    public GetWeiLanIndexIndustryApi(String cityId, boolean islast) {
        super("UjJWMFZSMlYwVjJWcFRHRnVXbWhwVTJoMVgwbHVaSFZ6ZEhKcFpYTmZWalJmTUEK");
        this.cityId = cityId;
        this.islast = islast;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("cityid", cityId);
        map.put("islast", islast ? "1" : "0");

        return map;
    }

    @Override
    public List<IndustryType> parseData(String serverData) {
        List<IndustryType> list = new ArrayList<>();
        Map<String, Object> map = jsonToMap(serverData);
        List<List<String>> arrays = (List<List<String>>) map.get("list");
        for (List<String> array : arrays) {
            IndustryType it = new IndustryType();
            it.id = array.get(0);
            it.type = array.get(1);  //类型id
            it.industry = array.get(2);
            // Column 3 is latitude and column 4 is longitude. parseDouble throws
            // NumberFormatException on a blank or non-numeric value, which ends parsing of the
            // whole list.
            it.latitude = Double.parseDouble(array.get(3));
            it.longitude = Double.parseDouble(array.get(4));
            list.add(it);
        }
        return list;
    }

    /**
     * A non-static inner class, so each instance holds a reference to the request that created it.
     * Code outside this class needs an enclosing instance to construct one.
     */
    public class IndustryType {
        public String id;
        public String type;
        public String industry; //名称
        public double latitude;
        public double longitude;
        public double value;
    }
}
