/*
 * Sends a city id to a fixed endpoint and turns each row of the reply's "L" array into an
 * AlertBean holding an id, an image and a message.
 */
package com.bm.pollutionmap.http.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取 预警 首页轮播
 *
 */
public class GetHomeAlertListApi extends BaseApi<List<GetHomeAlertListApi.AlertBean>> {

    public GetHomeAlertListApi(String CityId) {
        super("U1c1a1pTVzVrWlhoZlIyVjBXZwo");
        this.CityId = CityId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // The city id goes out under the key id.
        map.put("id", CityId);
        return map;
    }

    @Override
    public List<AlertBean> parseData(String data) {
        Map<String, Object> map = jsonToMap(data);
        List<AlertBean> result = new ArrayList<AlertBean>();
        // The cast is unchecked; a missing "L" key throws NullPointerException in the loop.
        for (List<String> l:(List<List<String>>)map.get("L")) {
            result.add(parseLivingIndex(l));
        }
        return result;
    }

    /**
     * Positional: [0] id, [1] image, [2] message; for example ["5","a.png","m"] gives id "5".
     * Fewer than three entries throws IndexOutOfBoundsException.
     */
    public static AlertBean parseLivingIndex(List<String> l) {
        AlertBean bean = new AlertBean();
        bean.id = l.get(0);
        bean.image = l.get(1);
        bean.message = l.get(2);
        return bean;
    }

    /**
     * 城市ID
     */
    String CityId;

    /**
     * A plain holder with public fields, filled only by parseLivingIndex here.
     */
    public static class AlertBean {
        public String id;
        public String image;
        public String message;
    }
}
