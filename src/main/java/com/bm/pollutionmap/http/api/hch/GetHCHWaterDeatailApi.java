/*
 * Requests "GetHCHWaterDeatail" for an id and a user id and passes the reply text through
 * unparsed, so the caller decodes it.
 */
package com.bm.pollutionmap.http.api.hch;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** One black-water body ("N", "V", "L", "D", "G", ...); the callback gets the reply text. */
public class GetHCHWaterDeatailApi extends BaseApi<String> {

    private String id;
    private String userId;

    public GetHCHWaterDeatailApi(String id, String userId) {
        super("GetHCHWaterDeatail");
        this.id = id;
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("id", id);
        map.put("userid", userId);
        return map;
    }

    @Override
    public String parseData(String data) {
        // Returns data as is; no Gson step runs, so a malformed reply surfaces only where the
        // caller parses it.
        return data;
    }
}
