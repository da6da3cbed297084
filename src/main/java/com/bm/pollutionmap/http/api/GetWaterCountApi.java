/*
 * Requests water-quality counts for a space id and search keyword. It reads the message from "M"
 * and builds one WaterCount per row of "L". parseData hands each row to the static parseCountBean,
 * which can also parse a row outside a request. A row has twelve positional columns: a city id, a
 * name, two coordinates, seven count columns and a total.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.WaterCountList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 水质统计信息
 */
public class GetWaterCountApi extends BaseApi<WaterCountList> {

    String spaceId;
    String searchKey;
    String level;

    public GetWaterCountApi(String spaceId, String searchKey) {
        super("UjJWMFZSMlYwVjJGMFpYSmZRMjkxYm5RCg");
        this.spaceId = spaceId;
        this.searchKey = searchKey;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> params = super.getRequestParams();
        params.put("SpaceId", spaceId);
        params.put("keystr", searchKey);
        return params;
    }

    @Override
    public WaterCountList parseData(String serverData) {
        WaterCountList wcl = new WaterCountList();
        Map<String, Object> map = jsonToMap(serverData);
        // toString throws NullPointerException if the response has no "M" key, so a message must
        // always be present.
        wcl.message = map.get("M").toString();
        wcl.list = new ArrayList<>();

        List<List<String>> arrays = (List<List<String>>) map.get("L");
        for (List<String> array : arrays) {
            WaterCountList.WaterCount bean = parseCountBean(array);
            wcl.list.add(bean);
        }
        return wcl;
    }

    /**
     * Numeric columns go through Integer.parseInt and Double.parseDouble, so a blank or
     * non-numeric value throws NumberFormatException and aborts the whole list. Longitude comes
     * before latitude in the row. For example, ["110000","X","116.4","39.9",...] gives cityid
     * 110000, longitude 116.4 and latitude 39.9.
     */
    public static WaterCountList.WaterCount parseCountBean(List<String> s) {
        WaterCountList.WaterCount bean = new WaterCountList.WaterCount();
        bean.setCityid(Integer.parseInt(s.get(0)));
        bean.setCityName(s.get(1));
        bean.setLongitude(Double.parseDouble(s.get(2)));
        bean.setLatitude(Double.parseDouble(s.get(3)));
        bean.setWaterI(Integer.parseInt(s.get(4)));
        bean.setWaterII(Integer.parseInt(s.get(5)));
        bean.setWaterIII(Integer.parseInt(s.get(6)));
        bean.setWaterIV(Integer.parseInt(s.get(7)));
        bean.setWaterV(Integer.parseInt(s.get(8)));
        bean.setWaterVI(Integer.parseInt(s.get(9)));
        bean.setWaterVII(Integer.parseInt(s.get(10)));
        bean.setTotalCount(Integer.parseInt(s.get(11)));
        return bean;
    }
}
