/*
 * Posts "GetReportListOthUnFollow" with the same user id, target id and type string as
 * GetReportListOthFollowAPI; parseData returns the inherited resp.
 */
package com.bm.pollutionmap.http.api.hch;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** Unfollows a report, black-water body, observation or river (type "0".."3"). */
public class GetReportListOthUnFollowAPI extends BaseApi<BaseApi.Response> {

    private String userId;
    private String id;
    private String type;

    /**
     * The argument order matches the follow call, user id first, so both can be built from the
     * same values.
     */
    public GetReportListOthUnFollowAPI(String userId, String id, String type) {
        super("GetReportListOthUnFollow");
        this.userId = userId;
        this.id = id;
        this.type = type;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        map.put("id", id);
        // type is forwarded verbatim, without validation.
        map.put("type", type);
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        return resp;
    }
}
