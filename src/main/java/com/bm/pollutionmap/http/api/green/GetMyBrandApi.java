/*
 * Requests "GetMyBrand" for a user id and turns the reply's "L" entry into Brandfollowbean items
 * through the inherited gsonList.
 */
package com.bm.pollutionmap.http.api.green;

import com.bm.pollutionmap.bean.Brandfollowbean;
import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;
import java.util.List;

/** The brands the user follows. */
public class GetMyBrandApi extends BaseApi<List<Brandfollowbean>> {

    private String userId;

    public GetMyBrandApi(String userId) {
        super("GetMyBrand");
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // Only the user id is added; no paging parameter is sent, so the call asks for a single
        // unpaged list.
        map.put("userid", userId);
        return map;
    }

    @Override
    public List<Brandfollowbean> parseData(String data) {
        return gsonList(data, "L", Brandfollowbean.class);
    }
}
