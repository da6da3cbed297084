/*
 * Sends "GetCity" with a type, a parent id and a page index, and reads the "L" array of the reply
 * into CityBean entries.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.db.entities.CityBean;
import java.util.LinkedHashMap;
import java.util.List;

/** Cities of a kind (type "1" all, "2" hot) under a parent id. */
public class GetCityApi extends BaseApi<List<CityBean>> {

    private String type;
    private String id;
    private int pageIndex;

    public GetCityApi(String type, String id, int pageIndex) {
        super("GetCity");
        this.type = type;
        this.id = id;
        this.pageIndex = pageIndex;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("type", type);
        map.put("id", id);
        // The page index is sent as decimal text, for example 1 becomes "1".
        map.put("pageindex", String.valueOf(pageIndex));
        return map;
    }

    @Override
    public List<CityBean> parseData(String data) {
        // Each element under "L" becomes one CityBean.
        return gsonList(data, "L", CityBean.class);
    }
}
