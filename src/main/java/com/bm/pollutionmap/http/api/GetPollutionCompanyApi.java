/*
 * Requests "GetPollutionCompany" for a source, an index and a user, and parses the reply into an
 * untyped map rather than a bean.
 */
package com.bm.pollutionmap.http.api;

import com.google.gson.reflect.TypeToken;
import java.util.HashMap;
import java.util.LinkedHashMap;

/** Details of a polluting company as a map ("Name", "Url", "FK", "FKLink", "DetailArray", ...). */
public class GetPollutionCompanyApi extends BaseApi<HashMap<String, Object>> {

    private String industryId;
    private String indexId;
    private String userId;

    public GetPollutionCompanyApi(String industryId, String indexId, String userId) {
        super("GetPollutionCompany");
        this.industryId = industryId;
        this.indexId = indexId;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("industryid", industryId);
        map.put("indexid", indexId);
        map.put("userid", userId);
        return map;
    }

    @Override
    public HashMap<String, Object> parseData(String data) {
        // The anonymous TypeToken subclass keeps the generic map type at runtime. With Object
        // values, Gson yields Double for numbers, maps for objects and lists for arrays, so
        // {"FK":1} gives 1.0.
        return gson.fromJson(data, new TypeToken<HashMap<String, Object>>() {
        }.getType());
    }
}
