/*
 * Requests "GetLiveIndexDetail" for one index, city, day and user plus a point id, and maps the
 * reply onto a single LivingBean with Gson.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.LivingBean;
import java.util.LinkedHashMap;

/** One living index of a city on a day. */
public class GetLiveIndexDetailApi extends BaseApi<LivingBean> {

    private String indexId;
    private String cityId;
    private String day;
    private String userId;
    private int pointId;

    public GetLiveIndexDetailApi(String indexId, String cityId, String day, String userId, int pointId) {
        super("GetLiveIndexDetail");
        this.indexId = indexId;
        this.cityId = cityId;
        this.day = day;
        this.userId = userId;
        this.pointId = pointId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("indexid", indexId);
        map.put("cityid", cityId);
        map.put("day", day);
        map.put("userid", userId);
        // The int point id is sent under the key "Jid", e.g. 0 becomes "0". The other values go in
        // as the caller passed them, with day in whatever text form the caller chose.
        map.put("Jid", String.valueOf(pointId));
        return map;
    }

    @Override
    public LivingBean parseData(String data) {
        return gson.fromJson(data, LivingBean.class);
    }
}
