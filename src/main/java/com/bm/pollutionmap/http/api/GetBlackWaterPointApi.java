/*
 * Sends "GetBlackWaterPoint" with area, city, search key, following user and type, and parses the
 * whole reply into one WaterPointBean. The same request serves area lists and a user's followed
 * points.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.WaterPointBean;
import java.util.LinkedHashMap;

/** Black and smelly water points of an area, or the ones a user follows. */
public class GetBlackWaterPointApi extends BaseApi<WaterPointBean> {

    private String areaId;
    private String cityId;
    private String searchKey;
    private String focusUserId;
    private int type;

    public GetBlackWaterPointApi(String areaId, String cityId, String searchKey, String focusUserId, int type) {
        super("GetBlackWaterPoint");
        this.areaId = areaId;
        this.cityId = cityId;
        this.searchKey = searchKey;
        this.focusUserId = focusUserId;
        this.type = type;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("areaid", areaId);
        map.put("cityid", cityId);
        // The search key goes under "keyword", unlike the "keystr" key that the air and
        // temperature requests use.
        map.put("keyword", searchKey);
        // The following user goes under "userid"; it picks out the points that user follows.
        map.put("userid", focusUserId);
        // The type is sent as decimal text.
        map.put("type", String.valueOf(type));
        return map;
    }

    @Override
    public WaterPointBean parseData(String data) {
        // The whole reply maps to one WaterPointBean, with no "L" list read here.
        return gson.fromJson(data, WaterPointBean.class);
    }
}
