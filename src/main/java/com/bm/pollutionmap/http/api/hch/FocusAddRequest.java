/*
 * Posts "FocusAdd" with a user id, a target id and a boolean target kind, and returns the
 * inherited resp.
 */
package com.bm.pollutionmap.http.api.hch;

import com.bm.pollutionmap.http.api.BaseApi;
import java.util.LinkedHashMap;

/** Follows a water body (isWater) or report on the old detail screens. */
public class FocusAddRequest extends BaseApi<BaseApi.Response> {

    private String userId;
    private String id;
    private boolean isWater;

    /**
     * The user id comes first, then the target id, the reverse of the comment and detail calls
     * here, which take the id before the user.
     */
    public FocusAddRequest(String userId, String id, boolean isWater) {
        super("FocusAdd");
        this.userId = userId;
        this.id = id;
        this.isWater = isWater;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        map.put("id", id);
        // true maps to "1", false to "0".
        map.put("type", isWater ? "1" : "0");
        return map;
    }

    @Override
    public BaseApi.Response parseData(String data) {
        return resp;
    }
}
