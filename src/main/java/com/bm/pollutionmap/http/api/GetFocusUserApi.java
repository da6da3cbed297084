/*
 * Requests "GetFocusUser" for one user, and maps the reply's "L" array onto UserInfo items through
 * gsonList.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.UserInfo;
import java.util.LinkedHashMap;
import java.util.List;

/** The users a user follows. */
public class GetFocusUserApi extends BaseApi<List<UserInfo>> {

    private String userId;

    public GetFocusUserApi(String userId) {
        super("GetFocusUser");
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // Lower-case "userid", and it is the only key added; no paging parameter is sent with this
        // request.
        map.put("userid", userId);
        return map;
    }

    @Override
    public List<UserInfo> parseData(String data) {
        return gsonList(data, "L", UserInfo.class);
    }
}
