/*
 * Requests "GetIndustryInfo" for a source id, an int type and a user, and maps the reply onto one
 * IndustryInfo with Gson.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.IndustryInfo;
import java.util.LinkedHashMap;

/** Details of a polluting source. */
public class GetIndustryInfoApi extends BaseApi<IndustryInfo> {

    private String industryId;
    private int type;
    private String userId;

    public GetIndustryInfoApi(String industryId, int type, String userId) {
        super("GetIndustryInfo");
        this.industryId = industryId;
        this.type = type;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("industryid", industryId);
        // The type is the only int and is stringified here, e.g. 2 becomes "2"; the two ids go in
        // as passed.
        map.put("type", String.valueOf(type));
        map.put("userid", userId);
        return map;
    }

    @Override
    public IndustryInfo parseData(String data) {
        return gson.fromJson(data, IndustryInfo.class);
    }
}
