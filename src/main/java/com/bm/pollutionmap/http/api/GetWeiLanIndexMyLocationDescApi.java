/*
 * Sends an AQI value and maps each row of the response's "list" array into a WeiLanIndexDesc
 * holding an id, an image and a text. The three columns are read as strings without any check, so
 * each row needs at least three entries.
 */
package com.bm.pollutionmap.http.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取威蓝指数我的地点文案（文章）
 */
public class GetWeiLanIndexMyLocationDescApi extends BaseApi<List<GetWeiLanIndexMyLocationDescApi.WeiLanIndexDesc>> {
    int aqi;

    public GetWeiLanIndexMyLocationDescApi(int aqi) {
        super("UjJWMFZSMlYwVjJWcFRHRnVXbWhwVTJoMVgwMTVURzlqWVhScGIyNUVaWE5qY21saVpWOVdORjh3");
        this.aqi = aqi;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // The int is converted with String.valueOf, so 75 is sent as "75".
        map.put("aqi", String.valueOf(aqi));
        return map;
    }

    @Override
    public List<WeiLanIndexDesc> parseData(String serverData) {
        List<WeiLanIndexDesc> list = new ArrayList<>();
        Map<String, Object> map = jsonToMap(serverData);
        List<List<String>> arrays = (List<List<String>>) map.get("list");
        for (List<String> array : arrays) {
            WeiLanIndexDesc bean = new WeiLanIndexDesc();
            bean.id = array.get(0);
            bean.image = array.get(1);
            bean.desc = array.get(2);
            list.add(bean);
        }
        return list;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to the request object that
     * built it.
     */
    public class WeiLanIndexDesc {
        public String id;
        public String image;
        public String desc;
    }
}
