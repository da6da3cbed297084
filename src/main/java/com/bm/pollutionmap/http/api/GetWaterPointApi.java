/*
 * Builds the "GetWaterPoint" request from a valley or city, a keyword, three int filters and a
 * history switch, and maps the reply onto one WaterPointBean with Gson.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.WaterPointBean;
import java.util.LinkedHashMap;

/** Water monitoring points of a valley or city for the water map filter. */
public class GetWaterPointApi extends BaseApi<WaterPointBean> {

    private String valleyId;
    private String cityId;
    private String searchKey;
    private int typeId;
    private int levelId;
    private int qingdanId;
    /**
     * A string, not a boolean or int, so the caller supplies the exact text the endpoint receives
     * under "ishistory".
     */
    private String isHistory;

    public GetWaterPointApi(String valleyId, String cityId, String searchKey, int typeId, int levelId, int qingdanId, String isHistory) {
        super("GetWaterPoint");
        this.valleyId = valleyId;
        this.cityId = cityId;
        this.searchKey = searchKey;
        this.typeId = typeId;
        this.levelId = levelId;
        this.qingdanId = qingdanId;
        this.isHistory = isHistory;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("valleyid", valleyId);
        map.put("cityid", cityId);
        map.put("keyword", searchKey);
        // The three int filters are stringified, e.g. levelId 0 becomes "0". The string values,
        // valley and city ids included, go in as passed, null included.
        map.put("typeid", String.valueOf(typeId));
        map.put("levelid", String.valueOf(levelId));
        map.put("qingdanid", String.valueOf(qingdanId));
        map.put("ishistory", isHistory);
        return map;
    }

    @Override
    public WaterPointBean parseData(String data) {
        return gson.fromJson(data, WaterPointBean.class);
    }
}
