/*
 * Requests "UserSign_V_List" for one user, and maps the reply onto a single CurrentWeekScore with
 * Gson, not onto a list.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.CurrentWeekScore;
import java.util.LinkedHashMap;

/** The user's sign-ins of the current week. */
public class GetSignListApi extends BaseApi<CurrentWeekScore> {

    private String userId;

    public GetSignListApi(String userId) {
        super("UserSign_V_List");
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        // Capitalised "UserId", matching the score requests rather than the lower-case "userid" of
        // the profile ones.
        map.put("UserId", userId);
        return map;
    }

    @Override
    public CurrentWeekScore parseData(String data) {
        return gson.fromJson(data, CurrentWeekScore.class);
    }
}
