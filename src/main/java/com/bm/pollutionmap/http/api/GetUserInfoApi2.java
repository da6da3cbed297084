/*
 * Requests "GetUserInfo2" for one user and maps the reply onto the same UserCenterBean that
 * GetUserInfoApi fills, so fields absent from this reply stay at their Gson defaults, such as
 * null.
 */
package com.bm.pollutionmap.http.api;

import com.bm.pollutionmap.bean.UserCenterBean;
import java.util.LinkedHashMap;

/** The public profile of a user. */
public class GetUserInfoApi2 extends BaseApi<UserCenterBean> {

    private String userId;

    public GetUserInfoApi2(String userId) {
        super("GetUserInfo2");
        this.userId = userId;
    }

    @Override
    public LinkedHashMap<String, String> getRequestParams() {
        LinkedHashMap<String, String> map = super.getRequestParams();
        map.put("userid", userId);
        return map;
    }

    @Override
    public UserCenterBean parseData(String data) {
        return gson.fromJson(data, UserCenterBean.class);
    }
}
