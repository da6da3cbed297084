/*
 * Sends "CityList" with the type, id and page index, and reads the followed cities from the "L"
 * array of the reply into CityBean objects.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.db.entities.CityBean;
import java.util.LinkedHashMap;
import java.util.List;

/** The followed cities of the user. */
public class CityListApi extends BaseApi<List<CityBean>> {

    private String type;
    private String id;
    private int pageIndex;

    public CityListApi(String type, String id, int pageIndex) {
        super("CityList");
        this.type = type;
        this.id = id;
        this.pageIndex = pageIndex;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("type", type);
        map.put("id", id);
        // The page index is sent as decimal text, for example 2 becomes "2".
        map.put("pageindex", String.valueOf(pageIndex));
        return map;
    }

    @Override
    public List<CityBean> parseData(String data) {
        // gsonList maps each element under the "L" key to a CityBean.
        return gsonList(data, "L", CityBean.class);
    }
}
